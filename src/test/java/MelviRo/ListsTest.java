package MelviRo;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JScrollPane;

import org.junit.Test;

public class ListsTest {
  /** The buttons inside a container, in the order they were added, leaving out scroll bars'. */
  static ArrayList buttons(Container container) {
    ArrayList found = new ArrayList();
    Component[] children = container.getComponents();
    for (int i = 0; i < children.length; i++) {
      if (children[i] instanceof AbstractButton) found.add(children[i]);
      else if (children[i] instanceof Container && !(children[i] instanceof JScrollPane)) found.addAll(buttons((Container)children[i]));
    }
    return found;
  }

  @Test
  public void emptyTransferBoxesTakeItemsAndMoveThem() {
    HPTransferBox[] boxes = {new HPTransferBox(), new HPTransferBox("Left", "Right")};
    for (int i = 0; i < boxes.length; i++) {
      DefaultListModel left = (DefaultListModel)boxes[i].getListOne().getModel();
      left.addElement("a");
      left.addElement("b");
      boxes[i].getListOne().setSelectedIndex(1);
      ((AbstractButton)buttons(boxes[i]).get(0)).doClick();
      assertEquals(1, left.size());
      assertEquals("b", boxes[i].getListTwo().getModel().getElementAt(0));
    }
  }
}
