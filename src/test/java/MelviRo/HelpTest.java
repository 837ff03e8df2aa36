package MelviRo;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JLabel;

import org.junit.Test;

public class HelpTest {
  @Test
  public void helpPanelHasBannerOnTopAndContentToTheBottom() {
    HPHelp help = new HPHelp("Help", new JLabel("Text"), new Insets(1, 2, 3, 4), Color.yellow);
    help.setSize(300, 200);
    help.doLayout();
    assertEquals(new Rectangle(0, 0, 300, 44), help.getBanner().getBounds());
    assertEquals("Help", help.getBanner().getTitle());
    assertEquals(new Rectangle(0, 45, 300, 155), help.getContentPane().getBounds());
    assertEquals(new Insets(1, 2, 3, 4), help.getContentPane().getInsets());
    assertEquals(Color.yellow, help.getContentPane().getBackground());
  }
}
