package MelviRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

import org.junit.Test;

public class TablesTest {
  /** Paints the table as its UI would, so a renderer lookup that fails is seen here. */
  static void paint(JTable table) {
    table.setSize(table.getPreferredSize());
    BufferedImage image = new BufferedImage(table.getWidth(), table.getHeight(), BufferedImage.TYPE_INT_RGB);
    image.getGraphics().setClip(0, 0, table.getWidth(), table.getHeight());
    table.paint(image.getGraphics());
  }

  /** Clicks the header through its mouse listeners at x, as a user would. */
  static void clickHeader(JTable table, int x) {
    JTableHeader header = table.getTableHeader();
    header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false));
  }

  @Test
  public void checkTableHeaderChecksAndClearsEveryRow() {
    HPCheckTable table = new HPCheckTable(3, 2);
    paint(table);
    clickHeader(table, 5);
    assertEquals(3, table.getCheckedRows().size());
    clickHeader(table, 5);
    assertEquals(0, table.getCheckedRows().size());
  }

  @Test
  public void summaryTotalsFollowEditsNegativeSumsIncluded() {
    HPSummaryTable right = new HPSummaryTable(new Object[][] {{"x", -2, -3}, {"y", 1, 1}}, new Object[] {"Name", "A", "B"}, HPSummaryTable.RIGHT);
    TableModel model = right.getModel();
    assertEquals("Totals", model.getColumnName(3));
    assertEquals(-5.0, model.getValueAt(0, 3));
    model.setValueAt(4, 0, 1);
    assertEquals(1.0, model.getValueAt(0, 3));

    HPSummaryTable bottom = new HPSummaryTable(new Object[][] {{1, 2}, {3, -4}}, new Object[] {"A", "B"}, HPSummaryTable.BOTTOM);
    model = bottom.getModel();
    assertEquals(3, model.getRowCount());
    assertEquals(-2.0, model.getValueAt(2, 1));
    model.setValueAt(10, 0, 0);
    assertEquals(13.0, model.getValueAt(2, 0));

    HPSummaryTable empty = new HPSummaryTable(3, 2, HPSummaryTable.RIGHT);
    paint(empty);
    assertNull(empty.getValueAt(0, 2));
  }
}
