/*
 * Checks how HPFrame stacks its masthead, menu bar and content, including after they are replaced.
 * Checks how HPMasthead rebuilds its title image when the title, subtitle or colour changes.
 * Checks how HPSplashScreen shows its parts, centres itself and hides. Windows that are made
 * visible are disposed in finally blocks, so a failed assertion does not leave them open.
 */
package MelviRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Rule;
import org.junit.Test;

public class FrameTest {
  /**
   * EventThread runs each test inside invokeAndWait and rethrows whatever the test threw, so
   * failures still reach JUnit.
   */
  @Rule
  public EventThread onEventThread = new EventThread();

  private static JMenuBar menuBar() {
    JMenuBar bar = new JMenuBar();
    bar.add(new JMenu("File"));
    return bar;
  }

  /** Masthead at the top at its preferred height, the menu bar under it, the content under that. */
  private static void assertStacked(HPFrame frame, Component masthead, Component bar, Component content) {
    JRootPane root = frame.getRootPane();
    Insets insets = root.getInsets();
    // Each part sits in a different parent, so its bounds are converted into the root pane's
    // coordinates before they are compared.
    Rectangle m = SwingUtilities.convertRectangle(masthead.getParent(), masthead.getBounds(), root);
    Rectangle b = SwingUtilities.convertRectangle(bar.getParent(), bar.getBounds(), root);
    Rectangle c = SwingUtilities.convertRectangle(content.getParent(), content.getBounds(), root);
    assertEquals(new Rectangle(insets.left, insets.top, root.getWidth() - insets.left - insets.right,
        masthead.getPreferredSize().height), m);
    assertEquals(m.y + m.height, b.y);
    // The bar only needs a positive height, but its width must equal the masthead's.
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
      // A SMALL masthead is expected to come out 41 pixels high once the frame is shown.
      assertEquals(41, masthead.getHeight());
      assertStacked(frame, masthead, frame.getJMenuBar(), frame.getContentPane());
      // Swapping the content pane and the menu bar after the frame is shown must keep the
      // stacking; validate lays the frame out again before the check.
      frame.setContentPane(new JPanel());
      frame.setJMenuBar(menuBar());
      frame.validate();
      assertStacked(frame, masthead, frame.getJMenuBar(), frame.getContentPane());
    } finally {
      frame.dispose();
    }
    // With a null masthead the frame supplies its own. It is 57 pixels high, the same height the
    // LARGE bar reports in the next test.
    HPFrame plain = new HPFrame(null, "Default");
    assertEquals(57, plain.getMasthead().getPreferredSize().height);
    assertTrue(plain.getRootPane().getMaximumSize().width >= plain.getMasthead().getPreferredSize().width);
  }

  /**
   * Reads the top-right pixel of the title image, which the tests expect to carry the bar colour.
   * The cast expects the masthead to have drawn the image as a BufferedImage.
   */
  private static int corner(HPMasthead masthead) {
    BufferedImage title = (BufferedImage)masthead.getTitleImage();
    return title.getRGB(title.getWidth() - 1, 0);
  }

  @Test
  public void mastheadBarsRebuildTheirTitleImageAndHoldTheCallersParts() {
    HPMasthead large = new HPMasthead("Product", (Image)null, HPMasthead.LARGE);
    assertEquals(57, large.getPreferredSize().height);
    // A LARGE masthead built from a title and a null image is expected to have no right panel.
    assertNull(large.getRightPanel());

    HPMasthead small = new HPMasthead(Color.blue, null, "Product", "Sub title", null, HPMasthead.SMALL);
    assertEquals(41, small.getPreferredSize().height);
    assertEquals(Color.blue.getRGB(), corner(small));
    // The width and height are kept so the later changes can be shown to grow or shrink the
    // rebuilt image.
    int width = small.getTitleImage().getWidth(null), height = small.getTitleImage().getHeight(null);
    small.setTitle("A much longer product name");
    assertTrue(small.getTitleImage().getWidth(null) > width);
    small.setSubtitle(null);
    assertTrue(small.getTitleImage().getHeight(null) < height);
    small.setBarColor(Color.red);
    assertEquals(Color.red.getRGB(), corner(small));

    JButton button = new JButton("Help");
    small.getRightPanel().add(button);
    small.setSize(900, 41);
    // Painting into an offscreen image lays out the bar. After that, the right panel must be
    // non-empty and lie inside the last 174 pixels of the 900-wide bar. Its background must follow
    // the bar colour.
    small.paint(new BufferedImage(900, 41, BufferedImage.TYPE_INT_RGB).getGraphics());
    Rectangle right = small.getRightPanel().getBounds();
    assertTrue(right.x > 900 - 174 && right.x + right.width < 900 && right.width > 0);
    assertEquals(Color.red, small.getRightPanel().getBackground());

    Image given = new BufferedImage(40, 10, BufferedImage.TYPE_INT_RGB);
    HPMasthead supplied = new HPMasthead(given, null, HPMasthead.LARGE);
    supplied.setBarColor(Color.red);
    // A caller's image is returned as is, even after the bar colour changes or the bar is painted.
    assertSame(given, supplied.getTitleImage());
    large.setTitleImage(given);
    large.setSize(900, 57);
    large.paint(new BufferedImage(900, 57, BufferedImage.TYPE_INT_RGB).getGraphics());
    assertSame(given, large.getTitleImage());
  }

  @Test
  public void splashScreenShowsItsPartsCentredAndHidesAfterTheDelay() throws Exception {
    HPSplashScreen splash = new HPSplashScreen("Product", "Edition", null);
    JLabel[] labels = {new JLabel("Registered"), new JLabel("Version"), new JLabel("Copyright")};
    splash.getRegistrationPanel().add(labels[0]);
    splash.getMiddlePanel().add(labels[1]);
    splash.getCopyrightPanel().add(labels[2]);
    splash.setVisible(true, 500);
    try {
      for (int i = 0; i < labels.length; i++)
        assertTrue(labels[i].isShowing() && labels[i].getWidth() > 0);
      // The first three labels found, in add order, must each carry an icon with a positive width.
      List images = Components.find(splash.getContentPane(), JLabel.class);
      for (int i = 0; i < 3; i++)
        assertTrue(((JLabel)images.get(i)).getIcon().getIconWidth() > 0);
      // The splash hides itself on this thread, so events are pumped while it is waited for.
      final SecondaryLoop waiting = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
      Timer poll = new Timer(100, new ActionListener() {
        int ticks;
        public void actionPerformed(ActionEvent e) {
          // Exits the nested loop once the splash has hidden, or after 50 ticks of 100 ms (about
          // five seconds). This way a splash that never hides ends in a failed assertion rather
          // than a hang.
          if (!splash.isVisible() || ++ticks == 50) waiting.exit();
        }
      });
      poll.start();
      waiting.enter();
      poll.stop();
      assertFalse(splash.isVisible());
      Point centre = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
      // A one-pixel tolerance allows for the rounding down when an odd width or height is halved.
      assertEquals(centre.x, splash.getX() + splash.getWidth() / 2, 1);
      assertEquals(centre.y, splash.getY() + splash.getHeight() / 2, 1);
    } finally {
      splash.dispose();
    }
  }
}
