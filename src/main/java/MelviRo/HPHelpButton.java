/*
 * A small button showing the help.png image from the graphics resources.
 */
package MelviRo;

import javax.swing.ImageIcon;

public class HPHelpButton extends HPSmallButton {
  public HPHelpButton() {
    MelviRoUtility util = new MelviRoUtility();
    setIcon(new ImageIcon(util.loadImage("help.png")));
  }
}
