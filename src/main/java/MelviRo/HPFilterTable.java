/*
 * Shows a table in a scroll pane, with a search field or combo box and Reset and Filter buttons
 * above it. Construction snapshots the model's rows, its column names and each column's renderer
 * and editor. Filter deletes rows from the live model when none of their cells contain the search
 * text, ignoring case. Filtering starts from the rows currently shown, so two filters in a row
 * narrow the result until Reset. Reset loads a copy of the snapshot back into the model and
 * reapplies the renderers and editors.
 */
package MelviRo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class HPFilterTable extends JComponent {
  private JTable table;
  private JComponent search;
  private DefaultTableModel tablemodel;
  /**
   * Rows as they were at construction, and the column names handed back with them on reset.
   */
  private Vector data, columns;
  /**
   * Kept per column index because setDataVector fires a structure change. After that, a JTable
   * that creates its columns from the model builds new columns that lack these renderers and
   * editors.
   */
  private TableCellRenderer renderers[];
  private TableCellEditor editors[];

  public HPFilterTable(JTable table) throws Exception {
    init(table, new JTextField());
  }

  public HPFilterTable(JTable table, JComboBox options) throws Exception {
    init(table, options);
  }

  private void init(JTable incomingTable, JComponent incomingSelect) throws Exception {
    setLayout(new BorderLayout(0, 5));
    search = incomingSelect;
    table = incomingTable;
    // A model of any other type fails the cast and is reported as this plain Exception.
    try { tablemodel = (DefaultTableModel)table.getModel(); }
    catch (Exception exception) { throw new Exception("The table model needs to be or extend a DefaultTableModel."); }

    int columnCount = table.getColumnCount();
    // Cloning copies the outer list, so later removeRow calls on the model don't shrink the
    // snapshot.
    data = (Vector)tablemodel.getDataVector().clone();
    renderers = new TableCellRenderer[columnCount];
    editors = new TableCellEditor[columnCount];
    columns = new Vector();
    for (int i = 0; i < columnCount; i++) {
      TableColumn currentColumn = table.getColumnModel().getColumn(i);
      columns.add(tablemodel.getColumnName(i));
      renderers[i] = currentColumn.getCellRenderer();
      editors[i] = currentColumn.getCellEditor();
    }

    add(new JScrollPane(table), BorderLayout.CENTER);

    JPanel searchPanel = new JPanel();
    searchPanel.setLayout(new BoxLayout(searchPanel, BoxLayout.X_AXIS));
    searchPanel.add(search);
    searchPanel.add(Box.createRigidArea(new Dimension(10, 0)));
    searchPanel.add(Box.createHorizontalGlue());
    HPSmallButton resetButton = new HPSmallButton("Reset");
    resetButton.addActionListener(new ResetAction());
    searchPanel.add(resetButton);
    searchPanel.add(Box.createRigidArea(new Dimension(5, 0)));
    HPSmallButton filterButton = new HPSmallButton("Filter");
    filterButton.addActionListener(new FilterAction());
    searchPanel.add(filterButton);
    add(searchPanel, BorderLayout.NORTH);
  }

  public class FilterAction implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
      boolean rowMatches;
      String searchText;

      if (search instanceof JComboBox)
        searchText = (String)((JComboBox)search).getSelectedItem();
      else
        searchText = ((JTextField)search).getText();
      for (int i = 0; i < table.getRowCount(); i++) {
        rowMatches = false;
        for (int j = 0; j < table.getColumnCount(); j++) {
          // A null cell reads as empty text.
          Object cell = table.getValueAt(i, j);
          String currentData = cell == null ? "" : cell.toString().toLowerCase();
          // An empty search string is found at index 0 of every cell, so it keeps every row.
          if (currentData.indexOf(searchText.toLowerCase()) > -1) {
            rowMatches = true;
            break;
          }
        }
        if (!rowMatches) {
          tablemodel.removeRow(i);
          // Step back so the row that moved up into index i is tested next. With rows A, B, C and
          // B removed at i = 1, C becomes row 1 and is checked once i returns to 1.
          i--;
        }
      }
    }
  }

  public class ResetAction implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
      // A fresh clone is passed so the model never holds the snapshot list itself and a later
      // Filter can't remove from it.
      tablemodel.setDataVector((Vector)data.clone(), columns);
      for (int i = 0; i < table.getColumnCount(); i++) {
        TableColumn currentColumn = table.getColumnModel().getColumn(i);
        currentColumn.setCellRenderer(renderers[i]);
        currentColumn.setCellEditor(editors[i]);
      }
    }
  }
}
