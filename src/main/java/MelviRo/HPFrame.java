/*
 * Builds an undecorated frame whose root pane is an HPRootPane holding a masthead, using a default
 * masthead when none is given. The FRAME decoration style lets the look and feel's root pane draw
 * the window decorations in place of the system's.
 */
package MelviRo;

import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;

public class HPFrame extends JFrame {
  private HPMasthead masthead;

  public HPFrame(HPMasthead mast) throws HeadlessException {
    super();
    init(mast);
  }

  public HPFrame(HPMasthead mast, GraphicsConfiguration gc) {
    super(gc);
    init(mast);
  }

  public HPFrame(HPMasthead mast, String title) throws HeadlessException {
    super(title);
    init(mast);
  }

  public HPFrame(HPMasthead mast, String title, GraphicsConfiguration gc) {
    super(title, gc);
    init(mast);
  }

  public void init(HPMasthead mast) {
    masthead = (mast != null) ? mast : new HPMasthead(null, null, null, null, null, HPMasthead.LARGE);
    // Must run before the frame becomes displayable, which holds because each constructor calls
    // init first.
    setUndecorated(true);
    JRootPane rootPane = new HPRootPane(masthead);
    setRootPane(rootPane);
    rootPane.setWindowDecorationStyle(JRootPane.FRAME);
  }

  public JComponent getMasthead() {
    return masthead;
  }
}
