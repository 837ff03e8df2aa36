/*
 * Paints a solid bar with its title in white 24-point Arial, as wide as its parent and as high as
 * a configurable height. The bar colour is the one set, or a theme colour when the look and feel
 * has a particular name, or else a fixed colour.
 */
package MelviRo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class HPHelpBanner extends JComponent {
  private String title;
  private Color barcolor, textcolor;
  private Font font;
  private int leftpad = 18, height = 44;

  public HPHelpBanner(String title) {
    this(title, null);
  }

  public HPHelpBanner(String title, Color barColor) {
    barcolor = barColor;
    this.title = title;
    font = new Font("Arial", Font.PLAIN, 24);
    textcolor = new Color(255, 255, 255);
  }

  public void paintComponent(Graphics g) {
    Dimension size = getSize();
    // The text baseline sits a third of the ascent below the centre.
    int halfHeight = size.height / 2;
    Color barColor;
    if (barcolor != null)
      barColor = barcolor;
    else if (UIManager.getLookAndFeel().getName().equals("HP One Voice"))
      barColor = UIManager.getColor("Theme.themeDefault");
    else
      barColor = new Color(117, 145, 172);

    g.setColor(barColor);
    g.fillRect(0, 0, size.width, size.height);
    g.setColor(textcolor);
    g.setFont(font);
    FontMetrics metrics = g.getFontMetrics();
    int ascent = metrics.getAscent();

    // With a 44-high bar and an ascent of 21, the baseline is at 22 + 7 = 29.
    g.drawString(title, leftpad, halfHeight + ascent / 3);
  }

  public Color getBarColor() {
    return barcolor;
  }

  /**
   * The setters only store values; the change shows at the next paint or layout.
   */
  public void setBarColor(Color barColor) {
    barcolor = barColor;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String newTitle) {
    title = newTitle;
  }

  public Font getFont() {
    return font;
  }

  public void setFont(Font newFont) {
    font = newFont;
  }

  public Color getTextColor() {
    return textcolor;
  }

  public void setTextColor(Color newColor) {
    textcolor = newColor;
  }

  /**
   * Overrides Component.getHeight, so callers get this configured height, not the current bounds.
   */
  public int getHeight() {
    return height;
  }

  public void setHeight(int newHeight) {
    height = newHeight;
  }

  /**
   * Requires a parent; the width follows the parent's current width.
   */
  public Dimension getPreferredSize() {
    Dimension size = getParent().getSize();
    size.height = height;
    return size;
  }
  
  public Dimension getMinimumSize() {
    return getPreferredSize();
  }
  
  public Dimension getMaximumSize() {
    return getPreferredSize();
  }
}
