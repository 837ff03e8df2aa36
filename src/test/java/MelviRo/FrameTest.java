package MelviRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class FrameTest {
  private static JMenuBar menuBar() {
    JMenuBar bar = new JMenuBar();
    bar.add(new JMenu("File"));
    return bar;
  }

  /** Masthead at the top at its preferred height, the menu bar under it, the content under that. */
  private static void assertStacked(HPFrame frame, Component masthead, Component bar, Component content) {
    JRootPane root = frame.getRootPane();
    Insets insets = root.getInsets();
    Rectangle m = SwingUtilities.convertRectangle(masthead.getParent(), masthead.getBounds(), root);
    Rectangle b = SwingUtilities.convertRectangle(bar.getParent(), bar.getBounds(), root);
    Rectangle c = SwingUtilities.convertRectangle(content.getParent(), content.getBounds(), root);
    assertEquals(new Rectangle(insets.left, insets.top, root.getWidth() - insets.left - insets.right,
        masthead.getPreferredSize().height), m);
    assertEquals(m.y + m.height, b.y);
    assertTrue(b.height > 0 && b.width == m.width);
    assertEquals(b.y + b.height, c.y);
    assertEquals(root.getHeight() - insets.bottom, c.y + c.height);
  }

  @Test
  public void frameStacksMastheadMenuAndContentAlsoAfterReplacingThem() {
    HPMasthead masthead = new HPMasthead("My Product", "Sub title", null, HPMasthead.SMALL);
    HPFrame frame = new HPFrame(masthead, "Frame");
    frame.setJMenuBar(menuBar());
    frame.getContentPane().add(new JLabel("Content"));
    frame.setSize(700, 400);
    frame.setVisible(true);
    try {
      assertEquals(41, masthead.getHeight());
      assertStacked(frame, masthead, frame.getJMenuBar(), frame.getContentPane());
      frame.setContentPane(new JPanel());
      frame.setJMenuBar(menuBar());
      frame.validate();
      assertStacked(frame, masthead, frame.getJMenuBar(), frame.getContentPane());
    } finally {
      frame.dispose();
    }
    assertEquals(57, new HPFrame(null, "Default").getMasthead().getPreferredSize().height);
  }
}
