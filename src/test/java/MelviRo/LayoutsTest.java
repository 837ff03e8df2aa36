/*
 * Checks HPColumnLayout spreading components over ratio-sized columns and HPFormLayout pairing
 * fields with generated labels and command buttons. Checks HPTitledBorder drawing a title band
 * above the look and feel's border, and HPTray adding and removing its content. Each test sets a
 * size and calls doLayout or paints into an image, so no window is shown.
 */
package MelviRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;

import org.junit.Rule;
import org.junit.Test;

public class LayoutsTest {
  @Rule
  public EventThread onEventThread = new EventThread();

  @Test
  public void columnLayoutStartsInsideTheInsets() {
    // Two equal columns with a 5-pixel gap; the Integer constraint names the column.
    JPanel panel = new JPanel(new HPColumnLayout(new int[] {1, 1}, 5));
    panel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
    Component left = new JLabel("Left"), right = new JLabel("Right");
    panel.add(left, Integer.valueOf(0));
    panel.add(right, Integer.valueOf(1));
    panel.setSize(400, 200);
    panel.doLayout();
    // The 20-pixel border plus the 5-pixel gap puts the first column at x 25 and y 25. The right
    // column ends 25 from the edge, within one pixel.
    assertEquals(25, left.getX());
    assertEquals(25, left.getY());
    assertEquals(left.getX() + left.getWidth() + 5, right.getX());
    assertEquals(25, 400 - right.getX() - right.getWidth(), 1);
  }

  @Test
  public void columnLayoutSharesTheWidthByRatioClampsAndRefuses() {
    int[][] ratios = {{1, 2, 4}, {1, 1, 1}};
    // The expected widths are for a 400-wide panel with 5-pixel gaps. For ratios 1:2:4, the left
    // gap plus 53, 5, 110, 5 and 216 ends at 394, within a pixel of 395, which is the edge less
    // the right gap. For 1:1:1, the last column is 129, four wider than the others.
    int[][] widths = {{53, 110, 216}, {125, 125, 129}};
    for (int r = 0; r < ratios.length; r++) {
      JPanel panel = new JPanel(new HPColumnLayout(ratios[r], 5));
      Component[] columns = new Component[3];
      for (int c = 0; c < 3; c++) {
        columns[c] = new JLabel("Column");
        panel.add(columns[c], Integer.valueOf(c));
      }
      panel.setSize(400, 200);
      panel.doLayout();
      for (int c = 0; c < 3; c++)
        assertEquals(widths[r][c], columns[c].getWidth());
      assertEquals(columns[1].getX(), columns[0].getX() + columns[0].getWidth() + 5);
      assertEquals(395, columns[2].getX() + columns[2].getWidth(), 1);
    }

    JPanel panel = new JPanel(new HPColumnLayout(new int[] {1, 2, 4}, 5));
    Component first = new JLabel("First"), beyond = new JLabel("Beyond"), below = new JLabel("Below"), widest = new JLabel("Widest");
    // Out-of-range constraints are clamped. -1 lands in the first column at x 5, and 7 in the last
    // column at 5 + 53 + 5 + 110 + 5 = 178.
    panel.add(first, Integer.valueOf(-1));
    panel.add(beyond, Integer.valueOf(7));
    panel.add(below, Integer.valueOf(0));
    // Added without a constraint, this label is expected in the last column, stacked under the one
    // already there.
    panel.add(widest);
    panel.setSize(400, 200);
    panel.doLayout();
    assertEquals(5, first.getX());
    assertEquals(first.getY() + first.getHeight(), below.getY());
    assertEquals(5 + 53 + 5 + 110 + 5, beyond.getX());
    assertEquals(beyond.getX(), widest.getX());
    assertEquals(beyond.getY() + beyond.getHeight(), widest.getY());
    try {
      // A String constraint is refused with IllegalArgumentException, even one that spells a
      // number.
      panel.add(new JLabel("Text"), "1");
      fail();
    } catch (IllegalArgumentException refused) {
    }
  }

  @Test
  public void formLayoutLabelsFieldsLinesUpButtonsAlertsAndRemoves() {
    HPFormLayout layout = new HPFormLayout();
    JPanel form = new JPanel(layout);
    JTextField name = new JTextField(10), city = new JTextField(10);
    JButton ok = new JButton("OK"), cancel = new JButton("Cancel");
    form.add(name, "Name");
    form.add(city, "City");
    form.add(ok, HPFormLayout.COMMANDBUTTON);
    form.add(cancel, HPFormLayout.COMMANDBUTTON);
    form.setSize(400, 300);
    form.doLayout();
    // The layout adds a JLabel for each string constraint; the first two found belong to Name and
    // City.
    List labels = Components.find(form, JLabel.class);
    JLabel nameLabel = (JLabel)labels.get(0), cityLabel = (JLabel)labels.get(1);
    assertEquals("Name", nameLabel.getText());
    assertEquals(name.getY(), nameLabel.getY());
    assertEquals(city.getY(), cityLabel.getY());
    assertTrue(city.getY() > name.getY() + name.getHeight());
    assertTrue(nameLabel.getX() + nameLabel.getWidth() < name.getX());
    // Command buttons sit on one row below the fields, aligned right. Cancel ends at 390 of the
    // 400 width, and OK sits 5 pixels before it.
    assertEquals(390, cancel.getX() + cancel.getWidth());
    assertEquals(cancel.getX(), ok.getX() + ok.getWidth() + 5);
    assertTrue(ok.getY() == cancel.getY() && ok.getY() > city.getY() + city.getHeight());

    layout.setAlert(city);
    assertEquals(new Color(204, 0, 0), cityLabel.getForeground());
    // Removing a field also removes its label; the remaining order shows each label placed right
    // after its field.
    form.remove(city);
    assertNull(cityLabel.getParent());
    assertEquals(Arrays.asList(name, nameLabel, ok, cancel), Arrays.asList(form.getComponents()));
  }

  private static BufferedImage white(int width, int height) {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, width, height);
    return image;
  }

  @Test
  public void titledBorderDrawsTheTitleAboveTheLookAndFeelsBorder() {
    JPanel panel = new JPanel();
    HPTitledBorder border = new HPTitledBorder("Title", 4, 6);
    Border base = UIManager.getBorder("TitledBorder.border");
    Insets baseInsets = base.getBorderInsets(panel);
    // The band is the height of the titled-border font plus 4. The insets add the band and 6 more
    // to the base border's top, and add 6 to every other side.
    int band = panel.getFontMetrics(UIManager.getFont("TitledBorder.font")).getHeight() + 4;
    assertEquals(new Insets(baseInsets.top + band + 6, baseInsets.left + 6, baseInsets.bottom + 6, baseInsets.right + 6),
        border.getBorderInsets(panel));

    BufferedImage titled = white(200, 100), plain = white(200, 100);
    border.paintBorder(panel, titled.getGraphics(), 0, 0, 200, 100);
    // The reference picture is the base border alone, shifted down by the band. Every pixel below
    // the band must match it exactly, and at least one pixel inside the band must be non-white.
    base.paintBorder(panel, plain.getGraphics(), 0, band, 200, 100 - band);
    boolean title = false;
    for (int y = 0; y < 100; y++)
      for (int x = 0; x < 200; x++)
        if (y < band) title |= titled.getRGB(x, y) != Color.white.getRGB();
        else assertEquals(plain.getRGB(x, y), titled.getRGB(x, y));
    assertTrue(title);
  }

  @Test
  public void trayToggleOpenAndCloseShowAndHideTheContent() {
    HPTray tray = new HPTray("Tray");
    JPanel content = tray.getContentPane();
    tray.setSize(200, 300);
    tray.doLayout();
    Component titlebar = tray.getComponent(0);
    // The content fills the tray below the title bar, which is the tray's first child.
    assertEquals(new Rectangle(0, titlebar.getHeight(), 200, 300 - titlebar.getHeight()), content.getBounds());
    JCheckBox toggle = (JCheckBox)Components.find(tray, JCheckBox.class).get(0);
    // Clicking the toggle takes the content out. openTray and closeTray must keep the check box's
    // state in step with the content.
    toggle.doClick();
    assertNull(content.getParent());
    tray.openTray();
    assertSame(tray, content.getParent());
    assertTrue(toggle.isSelected());
    tray.closeTray();
    assertNull(content.getParent());
    assertFalse(toggle.isSelected());
    toggle.doClick();
    assertSame(tray, content.getParent());
  }
}
