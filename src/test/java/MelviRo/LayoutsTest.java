package MelviRo;

import static org.junit.Assert.assertEquals;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class LayoutsTest {
  @Test
  public void columnLayoutStartsInsideTheInsets() {
    JPanel panel = new JPanel(new HPColumnLayout(new int[] {1, 1}, 5));
    panel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
    Component left = new JLabel("Left"), right = new JLabel("Right");
    panel.add(left, Integer.valueOf(0));
    panel.add(right, Integer.valueOf(1));
    panel.setSize(400, 200);
    panel.doLayout();
    assertEquals(25, left.getX());
    assertEquals(25, left.getY());
    assertEquals(left.getX() + left.getWidth() + 5, right.getX());
    assertEquals(25, 400 - right.getX() - right.getWidth(), 1);
  }
}
