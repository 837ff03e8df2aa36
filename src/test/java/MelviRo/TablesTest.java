/*
 * Checks HPCheckTable's check-all header, HPSummaryTable's running totals, HPSortTable's renderers
 * and header sorting for each type, and HPFilterTable's text and combo box filters with reset.
 * Tables are driven as a user would drive them, through header clicks and filter buttons. They are
 * read back through column, which lists a column's values in view order.
 */
package MelviRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.junit.Rule;
import org.junit.Test;

public class TablesTest {
  @Rule
  public EventThread onEventThread = new EventThread();

  /** Paints the table as its UI would, so a renderer lookup that fails is seen here. */
  static void paint(JTable table) {
    table.setSize(table.getPreferredSize());
    BufferedImage image = new BufferedImage(table.getWidth(), table.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    // The clip covers the whole table, so every cell is painted through its renderer.
    g.setClip(0, 0, table.getWidth(), table.getHeight());
    table.paint(g);
  }

  /** Clicks a column's header through the header's mouse listeners, as a user would. */
  static void clickHeader(JTable table, int column) {
    JTableHeader header = table.getTableHeader();
    // Two pixels into the column's header cell and five down keeps the click inside that column's
    // header rectangle.
    int x = header.getHeaderRect(column).x + 2;
    header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false));
  }

  static List column(JTable table, int column) {
    ArrayList values = new ArrayList();
    for (int row = 0; row < table.getRowCount(); row++)
      values.add(table.getValueAt(row, column));
    return values;
  }

  @Test
  public void checkTableHeaderChecksAndClearsEveryRow() {
    HPCheckTable table = new HPCheckTable(3, 2);
    paint(table);
    // The first click on column 0's header checks all three rows, and the second clears them.
    clickHeader(table, 0);
    assertEquals(3, table.getCheckedRows().size());
    clickHeader(table, 0);
    assertEquals(0, table.getCheckedRows().size());
    // With no rows, the column class falls back to Object.
    assertEquals(Object.class, new HPCheckTable(0, 2).getColumnClass(1));
  }

  @Test
  public void summaryTotalsFollowEditsNegativeSumsIncluded() {
    HPSummaryTable right = new HPSummaryTable(new Object[][] {{"x", -2, -3}, {"y", 1, 1}}, new Object[] {"Name", "A", "B"}, HPSummaryTable.RIGHT);
    TableModel model = right.getModel();
    assertEquals("Totals", model.getColumnName(3));
    // RIGHT adds a Totals column at index 3 holding each row's sum: -2 + -3 = -5.0. Setting column
    // A to 4 then gives 4 + -3 = 1.0.
    assertEquals(-5.0, model.getValueAt(0, 3));
    model.setValueAt(4, 0, 1);
    assertEquals(1.0, model.getValueAt(0, 3));

    HPSummaryTable bottom = new HPSummaryTable(new Object[][] {{1, 2}, {3, -4}}, new Object[] {"A", "B"}, HPSummaryTable.BOTTOM);
    model = bottom.getModel();
    assertEquals(3, model.getRowCount());
    // BOTTOM adds a third row of column sums: 2 + -4 = -2.0. After the first cell is set to 10,
    // that column's sum is 10 + 3 = 13.0.
    assertEquals(-2.0, model.getValueAt(2, 1));
    model.setValueAt(10, 0, 0);
    assertEquals(13.0, model.getValueAt(2, 0));

    HPSummaryTable empty = new HPSummaryTable(3, 2, HPSummaryTable.RIGHT);
    paint(empty);
    // A blank 3 by 2 table must paint, and its totals column holds null rather than zero.
    assertNull(empty.getValueAt(0, 2));
    assertEquals(Object.class, new HPSummaryTable(0, 2, HPSummaryTable.RIGHT).getColumnClass(0));
  }

  private static HPSortTable sortTable() {
    // Each column holds one type, so each column picks a different renderer and a different
    // comparison when sorted.
    Icon icon = new ImageIcon(new MelviRoUtility().loadImage("help.png"));
    return new HPSortTable(new Object[][] {
        {"b", 2, 1.5, true, new Date(2000), icon},
        {"c", 1, 3.5, false, new Date(1000), icon},
        {"a", 3, 2.5, false, new Date(3000), icon}}, new Object[] {"Name", "Count", "Price", "Done", "Day", "Icon"});
  }

  @Test
  public void sortTableSortsByTheClickedHeaderAndReversesOnTheNextClick() {
    HPSortTable table = sortTable();
    Class[] renderers = {HPSortTable.PaddedRenderer.class, HPSortTable.NumberRenderer.class, HPSortTable.DoubleRenderer.class,
        HPSortTable.BooleanRenderer.class, HPSortTable.DateRenderer.class, HPSortTable.IconRenderer.class};
    for (int i = 0; i < renderers.length; i++)
      assertEquals(renderers[i], table.getColumnModel().getColumn(i).getCellRenderer().getClass());

    DefaultTableCellRenderer header = (DefaultTableCellRenderer)table.getColumnModel().getColumn(1).getHeaderRenderer();
    clickHeader(table, 1);
    // The first click sorts ascending and sets an arrow icon on that column's header renderer
    // only. A second click sorts descending with a different icon.
    assertEquals(Arrays.asList(1, 2, 3), column(table, 1));
    Icon up = header.getIcon();
    assertNotNull(up);
    assertNull(((DefaultTableCellRenderer)table.getColumnModel().getColumn(0).getHeaderRenderer()).getIcon());
    clickHeader(table, 1);
    assertEquals(Arrays.asList(3, 2, 1), column(table, 1));
    assertNotNull(header.getIcon());
    assertNotSame(up, header.getIcon());
    // Painting after the rows have moved shows that every cell still renders.
    paint(table);
  }

  @Test
  public void sortTableComparesEachColumnByItsType() {
    HPSortTable table = sortTable();
    clickHeader(table, 2);
    assertEquals(Arrays.asList(1.5, 2.5, 3.5), column(table, 2));
    clickHeader(table, 3);
    // Booleans sort false before true, dates by time, and strings alphabetically.
    assertEquals(Arrays.asList(false, false, true), column(table, 3));
    clickHeader(table, 4);
    assertEquals(Arrays.asList(new Date(1000), new Date(2000), new Date(3000)), column(table, 4));
    clickHeader(table, 0);
    assertEquals(Arrays.asList("a", "b", "c"), column(table, 0));

    HPSortTable missing = new HPSortTable(new Object[][] {{null}, {"b"}, {"a"}}, new Object[] {"Name"});
    // A null value sorts before any string, and a sorted row must still accept editing.
    assertEquals(Arrays.asList(null, "a", "b"), column(missing, 0));
    assertTrue(missing.editCellAt(1, 0));
    assertEquals(0, new HPSortTable(0, 2).getRowCount());
  }

  private static JTable people() {
    return new JTable(new DefaultTableModel(new Object[][] {{"Alice", "Paris"}, {"Bob", "Alicante"}, {"Carol", "Rome"}},
        new Object[] {"Name", "City"}));
  }

  @Test
  public void filterTableKeepsMatchingRowsAndResetBringsThemBack() throws Exception {
    JTable table = people();
    TableCellRenderer renderer = new DefaultTableCellRenderer();
    // The custom renderer and the null in Carol's city check that filtering copes with null cells
    // and keeps the column's renderer.
    table.getColumnModel().getColumn(1).setCellRenderer(renderer);
    table.setValueAt(null, 2, 1);
    HPFilterTable filter = new HPFilterTable(table);
    JTextField field = (JTextField)Components.find(filter, JTextField.class).get(0);
    List buttons = Components.find(filter, HPSmallButton.class);
    // Button 1 applies the filter and button 0 resets it. The match ignores case and looks at
    // every column: ALI finds Alice by name and Bob through Alicante.
    field.setText("ALI");
    ((HPSmallButton)buttons.get(1)).doClick();
    assertEquals(Arrays.asList("Alice", "Bob"), column(table, 0));
    field.setText("ice");
    ((HPSmallButton)buttons.get(1)).doClick();
    assertEquals(Arrays.asList("Alice"), column(table, 0));
    ((HPSmallButton)buttons.get(0)).doClick();
    assertEquals(Arrays.asList("Alice", "Bob", "Carol"), column(table, 0));
    assertSame(renderer, table.getColumnModel().getColumn(1).getCellRenderer());
  }

  @Test
  public void filterTableTakesAComboBoxAndRefusesOtherModels() throws Exception {
    JTable table = people();
    JComboBox combo = new JComboBox(new Object[] {"Paris", "Rome"});
    // With a combo box, the selected item is the filter text, so Rome keeps only Carol.
    HPFilterTable filter = new HPFilterTable(table, combo);
    combo.setSelectedItem("Rome");
    ((HPSmallButton)Components.find(filter, HPSmallButton.class).get(1)).doClick();
    assertEquals(Arrays.asList("Carol"), column(table, 0));
    try {
      // HPSortTable's model is not a DefaultTableModel, so the filter's constructor throws with
      // this message.
      new HPFilterTable(sortTable());
      fail();
    } catch (Exception refused) {
      assertEquals("The table model needs to be or extend a DefaultTableModel.", refused.getMessage());
    }
  }
}
