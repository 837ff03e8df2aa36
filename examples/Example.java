import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import MelviRo.HPBulletList;
import MelviRo.HPFrame;
import MelviRo.HPHelpButton;
import MelviRo.HPMasthead;
import MelviRo.HPSortTable;
import MelviRo.HPSplashScreen;
import MelviRo.HPTray;

/**
 * The library's one example: a splash screen, then a frame with a masthead, a File menu, a tray
 * holding a bullet list, and a sort table.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    HPSplashScreen splash = new HPSplashScreen("MelviRo", "Example", null);
    JLabel note = new JLabel("Example only");
    note.setForeground(Color.white);
    splash.getCopyrightPanel().add(note);
    splash.setVisible(true, 2000);
    // The sleep matches the splash delay, so the frame is queued only after the splash has had its
    // time on screen.
    Thread.sleep(2000);
    SwingUtilities.invokeLater(Example::showFrame);
  }

  static void showFrame() {
    HPMasthead masthead = new HPMasthead("MelviRo", "Component library", null, HPMasthead.SMALL);
    masthead.getRightPanel().add(new HPHelpButton());
    HPFrame frame = new HPFrame(masthead, "MelviRo example");
    JMenu file = new JMenu("File");
    file.add(new JMenuItem("Exit")).addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { System.exit(0); }
    });
    JMenuBar menuBar = new JMenuBar();
    menuBar.add(file);
    frame.setJMenuBar(menuBar);

    // A raw list of plain strings, each of which becomes one numbered bullet.
    ArrayList items = new ArrayList();
    items.add("Trays");
    items.add("Tables");
    HPTray tray = new HPTray("Parts");
    tray.getContentPane().add(new HPBulletList(items, "In this example", HPBulletList.NUMERICAL));
    HPSortTable table = new HPSortTable(new Object[][] {{"Tray", 3}, {"Table", 1}, {"List", 2}}, new Object[] {"Part", "Count"});
    frame.getContentPane().add(tray, BorderLayout.WEST);
    frame.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
    frame.setSize(700, 400);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
  }
}
