/*
 * Holds image and font helpers that share no state. loadImage reads a picture from the graphics
 * resources next to this class, and chooseFont picks an installed font family. createTextImage
 * renders white text on a coloured bar into an image just large enough for it.
 */
package MelviRo;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;

public class MelviRoUtility {
  public Image loadImage(String fileName) {
    byte buffer[] = new byte[1024];

    try {
      // A path without a leading slash resolves against this class's package, so the file is read
      // from MelviRo/graphics.
      BufferedInputStream is = new BufferedInputStream(getClass().getResourceAsStream("graphics/"+fileName));
      ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
      int bytesRead;

      // If reading throws, buffer keeps this 1024-byte array, so an ImageIcon is still built and
      // no exception reaches the caller.
      // read returning 0 or -1 both end the loop.
      while ( (bytesRead = is.read( buffer )) > 0 )
        baos.write(buffer, 0, bytesRead);

      is.close();
      baos.flush();

      buffer = baos.toByteArray();
    } catch (IOException exception) { System.err.println(exception.toString()); }

    return new ImageIcon(buffer).getImage();
  }

  public String chooseFont() {
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    String fonts[] = ge.getAvailableFontFamilyNames();

    String defaultFont = "Futura", subFont = "Arial";
    ArrayList selectedFonts = new ArrayList();

    for (int i = 0; i < fonts.length; i++) {
      String font = fonts[i];
      if (font.toLowerCase().indexOf(defaultFont.toLowerCase()) > -1)
        selectedFonts.add(font);
    }

    String selectedFont;
    if (selectedFonts.isEmpty())
      selectedFont = subFont;
    else {
      selectedFont = (String)selectedFonts.get(0);
      // The first candidate wins unless one mentions book or bk, in which case the last such one
      // does. For example, Futura, Futura Bk and Futura Book Italic yield Futura Book Italic.
      for (Iterator iter = selectedFonts.iterator(); iter.hasNext(); ) {
        String font = (String)iter.next();
        if (font.toLowerCase().indexOf("book") > -1 || font.toLowerCase().indexOf("bk") > -1)
          selectedFont = font;
      }
    }

    return selectedFont;
  }

  public Image createTextImage(String fontName, String mainText, String subText, Color barColor, int mainTextSize, int subTextSize, int subTextAlignment) {
    // A 1 by 1 image supplies a Graphics2D only for measuring text before the real size is known.
    Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
    Font mainFont = new Font(fontName, Font.PLAIN, mainTextSize), subFont = new Font(fontName, Font.PLAIN, subTextSize);
    FontMetrics mainMetrics = g.getFontMetrics(mainFont), subMetrics = g.getFontMetrics(subFont);

    int mainHeight = mainMetrics.getAscent() + 1;
    int height = mainHeight;
    int width = mainMetrics.stringWidth(mainText);
    // Each line takes its font's ascent plus one pixel, so ascents 29 and 11 give a 42-pixel
    // image.
    if (subText != null) {
      height += subMetrics.getAscent() + 1;
      width = Math.max(width, subMetrics.stringWidth(subText));
    }

    // An empty main text with no sub text gives width 0, which BufferedImage rejects with an
    // exception.
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g2 = image.createGraphics();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    g2.setColor(barColor);
    g2.fillRect(0, 0, width, height);

    g2.setColor(new Color(255, 255, 255));
    g2.setFont(mainFont);
    g2.drawString(mainText, 0, mainHeight - mainMetrics.getDescent());
    if (subText != null) {
      // Right alignment with an image width of 200 and a sub text 120 wide starts the sub text at
      // x 80.
      int subX = 0;
      // 0 aligns the sub text left, anything else aligns it right
      if (subTextAlignment == 0)
        subX = 0;
      else
        subX = width - subMetrics.stringWidth(subText);

      g2.setFont(subFont);
      // The sub text's baseline is the bottom of the image less the main font's descent.
      g2.drawString(subText, subX, height - mainMetrics.getDescent());
    }

    return image;
  }
}
