/*
 * Loads each image bundled with the library by name and checks that it has a positive size. Then
 * checks the images that the masthead and the help button pick up on their own.
 */
package MelviRo;

import static org.junit.Assert.assertTrue;

import java.awt.Image;

import javax.swing.Icon;

import org.junit.Rule;
import org.junit.Test;

public class ImagesTest {
  @Rule
  public EventThread onEventThread = new EventThread();

  @Test
  public void bundledImagesLoad() {
    String[] names = {"largelogo.png", "smalllogo.png", "largemasthead.jpg", "smallmasthead.jpg", "inventlogo.png",
        "splashscreen.jpg", "help.png", "columnup.gif", "columndown.gif", "right.gif", "left.gif", "up.gif",
        "down.gif", "trayopen.gif", "trayclose.gif"};
    for (int i = 0; i < names.length; i++) {
      Image image = new MelviRoUtility().loadImage(names[i]);
      assertTrue(names[i], image.getWidth(null) > 0 && image.getHeight(null) > 0);
    }
    HPMasthead masthead = new HPMasthead("Title", (Image)null, HPMasthead.SMALL);
    // The small logo must be shorter than the 41 pixels a SMALL masthead is high.
    assertTrue(masthead.getLogo().getHeight(null) > 0 && masthead.getLogo().getHeight(null) < 41);
    assertTrue(masthead.getPicture().getWidth(null) > 0);
    Icon help = new HPHelpButton().getIcon();
    // The help button's icon is expected to be 16 by 16.
    assertTrue(help.getIconWidth() == 16 && help.getIconHeight() == 16);
  }
}
