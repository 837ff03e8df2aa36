/*
 * Builds a borderless startup window: a colored top band with a logo image, a large splash
 * picture, and a lower band holding a product title image and three empty panels that callers
 * fetch and fill. Every constructor passes its arguments to init, which fills each missing one
 * with a default before it lays out the content pane from top to bottom. setVisible packs the
 * window and centers it on the screen each time. It can also hide the window after a delay, using
 * a background thread that hands the hide back to the event thread.
 */
package MelviRo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class HPSplashScreen extends JWindow {

  /**
   * Pixel sizes used by init for the borders, the top band's minimum size and the vertical gaps
   * between parts.
   */
  private final int minwidth = 300;
  private final int minheight = 510;
  private final int topmin = 95;
  private final int bottommin = 195;
  private final int toppad = 26;
  private final int leftpad = 23;
  private final int pad = 10;
  private final int productGap = 26;
  private final int registrationGap = 15;
  private final int middleGap = 20;
  private final int gutter = 5;

  private JPanel middlePanel;
  private JPanel registrationPanel;
  private JPanel copyrightPanel;
  private MelviRoUtility utility = new MelviRoUtility();

  public HPSplashScreen (String productName, String product, Image splashImage) {
    init(null,null,productName,product,null,splashImage);
  }

  public HPSplashScreen (String productName, Image splashImage) {
    init(null,null,productName,null,null,splashImage);
  }

  public HPSplashScreen (Image productImage, Image splashImage) {
    init(null,null,null,null,productImage,splashImage);

  }

  public HPSplashScreen (Color topBackground, Image hpImage, String productName, String product, Image splashImage) {
    init(topBackground,hpImage,productName,product,null,splashImage);
  }

  public HPSplashScreen (Color topBackground, Image hpImage, String productName, Image splashImage) {
    init(topBackground,hpImage,productName,null,null,splashImage);
  }

  public HPSplashScreen (Color topBackground, Image hpImage, Image productImage, Image splashImage) {
    init(topBackground,hpImage,null,null,productImage,splashImage);
  }

  private void init (Color topBackground, Image hpImage, String productName, String product, Image productImage, Image splashImage) {
    // A look and feel with this exact name supplies Theme.* colors; any other look and feel falls
    // back to a fixed RGB color and the window color.
    boolean hpui = UIManager.getLookAndFeel().getName().equals("HP One Voice");
    // A missing product name becomes the literal Title, so makeTitleImage always has text to draw.
    String myProductName = "Title";
    if (productName!=null) {
      myProductName = productName;
    }
    Color background = topBackground;
    if (background==null) {
        if (hpui) {
          background = UIManager.getColor("Theme.themeColor");
        } else {
          background = new Color(0,51,102);
        }
    }
    Image myHPImage = hpImage;
    if (myHPImage==null) {
      myHPImage = utility.loadImage("inventlogo.png");
    }
    Image mysplashImage = splashImage;
    if (mysplashImage==null) {
      mysplashImage = utility.loadImage("splashscreen.jpg");
    }
    Image myProductImage = productImage;
    if (myProductImage==null) {
      // A title image is drawn only when no product image was given, on the band color, so it
      // blends into the lower band, which uses the same color.
      myProductImage = makeTitleImage(myProductName,product,background);
    }

    Color bottomBackground;
    if (hpui) {
      bottomBackground = UIManager.getColor("Theme.white");
    } else {
      bottomBackground = UIManager.getColor("window");
    }

    // Create components
    JComponent pane = (JComponent)getContentPane();
    pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
    pane.setBackground(bottomBackground);
    pane.setBorder(BorderFactory.createEmptyBorder(gutter, gutter, gutter, gutter));

    // logo
    JPanel topPanel = new JPanel();
    topPanel.setBackground(background);
    topPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    // Every child of the content pane uses RIGHT_ALIGNMENT so that BoxLayout lines them up on one
    // edge.
    topPanel.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
    topPanel.setBorder(BorderFactory.createEmptyBorder(toppad, leftpad, toppad, 0));
    // Keeps the top band at least minwidth by topmin pixels when the window is packed.
    topPanel.setMinimumSize(new Dimension(minwidth, topmin));
    topPanel.add(new JLabel(new ImageIcon(myHPImage)));
    pane.add(topPanel);
    pane.add(Box.createRigidArea(new Dimension(0, gutter)));
    // splash image
    JLabel splash = new JLabel(new ImageIcon(mysplashImage));
    splash.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
    pane.add(splash);
    pane.add(Box.createRigidArea(new Dimension(0, gutter)));
    // lower panel
    JPanel lowPanel = new JPanel();
    lowPanel.setBackground(background);
    lowPanel.setLayout(new BoxLayout(lowPanel, BoxLayout.Y_AXIS));
    lowPanel.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
    lowPanel.setBorder(BorderFactory.createEmptyBorder(pad, pad, pad, pad));
    // An unbounded maximum size lets the lower band take the full width of the box and any extra
    // height.
    lowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    {
      // product image
      JLabel logo = new JLabel(new ImageIcon(myProductImage));
      logo.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
      lowPanel.add (logo);
      lowPanel.add (Box.createRigidArea(new Dimension(0, productGap)));
      // registration panel
      registrationPanel = new JPanel();
      registrationPanel.setBackground(background);
      registrationPanel.setLayout(new BoxLayout(registrationPanel, BoxLayout.Y_AXIS));
      registrationPanel.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
      lowPanel.add (registrationPanel);
      lowPanel.add (Box.createRigidArea(new Dimension(0, registrationGap)));
      // middle panel
      middlePanel = new JPanel();
      middlePanel.setBackground(background);
      middlePanel.setLayout(new BoxLayout(middlePanel, BoxLayout.Y_AXIS));
      middlePanel.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
      lowPanel.add (middlePanel);
      lowPanel.add (Box.createRigidArea(new Dimension(0, middleGap)));
      // copyright panel
      copyrightPanel = new JPanel();
      copyrightPanel.setBackground(background);
      copyrightPanel.setLayout(new BoxLayout(copyrightPanel, BoxLayout.Y_AXIS));
      copyrightPanel.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
      lowPanel.add (copyrightPanel);
    }
    pane.add(lowPanel);
    pack();
  }

  public void setVisible(boolean show) {
    // Overrides the inherited method so that a plain show or hide also packs and centers, with no
    // delayed hide.
    setVisible(show,0);
  }

  public void setVisible(boolean show, final int splashDelay) {
    pack();
    if (show) {
      Point center = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
      Dimension sz = getSize();
      // Centers on the screen center point from the graphics environment, using the size pack has
      // just fixed.
      setLocation(center.x - sz.width / 2, center.y - sz.height / 2);
    }
    super.setVisible(show);
    // With a positive delay a background thread waits, then has the event thread hide the window;
    // a delay of 0 leaves it shown.
    if (splashDelay>0) {
      // hide the window again after the delay
      Thread splashThread = new Thread() {
        public void run() {
          // An interrupt ends the wait early, and the window is still hidden.
          try { Thread.sleep(splashDelay); } catch (Exception e) {}
          // The hide runs on the event thread and goes through this class's setVisible with false,
          // which packs and hides without starting another thread.
          SwingUtilities.invokeLater(new Runnable() { public void run() { setVisible(false); } });
        }
      };
      splashThread.start();
    }
  }

  public JPanel getMiddlePanel() {
    return (middlePanel);
  }

  public JPanel getRegistrationPanel() {
    return (registrationPanel);
  }

  public JPanel getCopyrightPanel() {
    return (copyrightPanel);
  }

  private Image makeTitleImage(String productName, String product, Color background) {
    String font = utility.chooseFont();
    int fontpoint =22;
    // A second product line shrinks the name from 22 to 18 points; the other arguments go to
    // MelviRoUtility.createTextImage unchanged.
    if (product!=null) fontpoint=18;
    return utility.createTextImage(font,productName,product,background,fontpoint,12,Font.BOLD);
  }

}
