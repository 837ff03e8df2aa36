/*
 * Shows a table with an extra totals line that keeps itself up to date: either a Totals column
 * added on the right, holding each row's sum, or a row added at the bottom, holding each column's
 * sum. init adds the extra column or row to the given Vectors and fills in the first totals. Only
 * after that does it register TotalListener, so these first writes trigger no recalculation. From
 * then on, each reported cell change makes the listener recompute the sum for that row or column
 * and write it back through setValueAt, with a flag to skip the event its own write fires.
 */
package MelviRo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.BorderUIResource;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class HPSummaryTable extends JTable {

    /**
     * Values for side: RIGHT adds a totals column, and any other value, not only BOTTOM, adds a
     * totals row.
     */
    public static final int RIGHT=0;
    public static final int BOTTOM=1;

    private SummaryTableModel summaryTableModel;
    private int totalSide;

    public HPSummaryTable(int numRows, int numColumns, int side) {
        this(new Object[numRows][numColumns], new Object[numColumns], side);
    }

    /**
     * Copies into new Vectors, so the caller's arrays stay unchanged, unlike with the Vector
     * constructor.
     */
    public HPSummaryTable(Object[][] rowData, Object[] columnNames, int side) {
        int colCount = columnNames.length;
        int rowCount = rowData.length;
        Vector myColumnNames = new Vector();
        for (int c=0;c<colCount;c++) {
            myColumnNames.add(columnNames[c]);
        }
        Vector myData = new Vector();
        for (int r=0;r<rowCount;r++) {
            Vector myRow = new Vector();
            for (int c=0;c<colCount;c++) {
                myRow.add(rowData[r][c]);
            }
            myData.add(myRow);
        }
        init (myData,myColumnNames,side);
    }

    /**
     * init changes both Vectors in place, appending the totals column or row to them.
     */
    public HPSummaryTable(Vector dataVector, Vector columnIdentifiers, int side) {
        init (dataVector, columnIdentifiers, side);
    }

    private void init (Vector data, Vector columns, int side) {
        // data model
        totalSide = side;
        if (totalSide==RIGHT) {
            columns.add("Totals");
            for (int r=0;r<data.size();r++) {
                Vector myRow = (Vector)data.get(r);
                // A 0 placeholder fills the new cell, so every row has the extra column before the
                // model reads it.
                myRow.add(new Double(0));
            }
        } else {
            Vector myRow = new Vector();
            for (int c = 0; c < columns.size(); c++) {
                myRow.add(new Double(0));
            }
            // The totals row goes last; totalColumn relies on this when it skips the last row.
            data.add(myRow);
        }
        summaryTableModel = new
                SummaryTableModel(this,data, columns);
        setModel(summaryTableModel);

        // renderers & initial totals
        if (totalSide==RIGHT) {
            TableColumn column = getColumnModel().getColumn(summaryTableModel.getColumnCount()-1);
            // Only the Totals column gets the bold renderer; in bottom mode the totals row uses
            // the default renderers.
            column.setCellRenderer(new TotalRenderer());
            for (int i = 0; i < data.size(); i++) {
                // A row whose sum is 0 gets null, which replaces the placeholder and shows as
                // blank.
                summaryTableModel.setValueAt(totalRow(i),i,summaryTableModel.getColumnCount()-1);
            }
        } else {
            for (int i = 0; i < columns.size(); i++) {
                summaryTableModel.setValueAt(totalColumn(i),summaryTableModel.getRowCount()-1,i);
            }
        }

        // listener for totals
        summaryTableModel.addTableModelListener(new TotalListener());
    }

    /**
     * Adds the numeric cells of a row, skipping the last column, which is the total itself. A sum
     * of 0 returns null, so an empty row shows blank.
     */
    public Double totalRow (int row) {
        double total = 0;
        for (int col=0;col<summaryTableModel.getColumnCount()-1;col++) {
            Object myValue = summaryTableModel.getValueAt(row,col);
            if (myValue instanceof Integer ||
                    myValue instanceof Double ||
                    myValue instanceof Float ||
                    myValue instanceof Long ||
                    myValue instanceof Short
                    ) {
                // Strings, nulls and other types add nothing, so a row holding 2, "x" and 3 totals
                // 5.0.
                total += ((Number)myValue).doubleValue();
            }
        }
        return(total!=0 ? new Double(total) : null);
    }

    /**
     * Adds the numeric cells of a column, skipping the last row, which holds the totals. Rows 2
     * and 3 give 5.0; a sum of 0, as in an empty column, gives null.
     */
    public Double totalColumn (int col) {
        double total = 0;
        for (int row=0;row<summaryTableModel.getRowCount()-1;row++) {
            Object myValue = summaryTableModel.getValueAt(row,col);
            if (myValue instanceof Integer ||
                    myValue instanceof Double ||
                    myValue instanceof Float ||
                    myValue instanceof Long ||
                    myValue instanceof Short
                    ) {
                total += ((Number)myValue).doubleValue();
            }
        }
        return(total!=0 ? new Double(total) : null);
    }

    //====================================================================================
    // total renderer
    public static class TotalRenderer extends DefaultTableCellRenderer {
        public TotalRenderer() {
            setHorizontalAlignment(SwingConstants.RIGHT);
            // White is set once here; DefaultTableCellRenderer keeps it as the background for
            // unselected cells.
            setBackground(Color.white);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Graphic properties
            setFont(UIManager.getFont("Label.font").deriveFont(Font.BOLD));
            if (!hasFocus) {
                setBorder(new BorderUIResource(BorderFactory.createEmptyBorder(0, 5, 0, 5)));
            }

            return this;
        }
    }

    //====================================================================================
    // listener to update variable column on cell change

    public class TotalListener implements TableModelListener {

        /**
         * True only between the listener's own setValueAt and the event that write fires, so that
         * event is skipped instead of recomputing the total over and over.
         */
        boolean listenerEdit = false;

        public void tableChanged(TableModelEvent e) {
            if (totalSide==RIGHT) {
                if (listenerEdit) {
                    listenerEdit = false;
                    return;
                }
                // A cell event names one row; editing the Totals cell itself also counts, and its
                // value is then recomputed from the other cells.
                int r = e.getFirstRow();
                listenerEdit = true;
                // setValueAt notifies listeners at once, which re-enters this method while the
                // flag is set.
                summaryTableModel.setValueAt(totalRow(r), r, summaryTableModel.getColumnCount() - 1);
            } else {
                if (listenerEdit) {
                    listenerEdit = false;
                    return;
                }
                // getColumn names the edited column; its total is written into the last row of
                // that column.
                int c = e.getColumn();
                listenerEdit = true;
                summaryTableModel.setValueAt(totalColumn(c), summaryTableModel.getRowCount()-1, c);
            }
        }
    }

    //====================================================================================
    // summary model
    public static class SummaryTableModel extends AbstractTableModel {

        public Vector columnNames;
        /**
         * These are the Vectors passed in, not copies; each element of data is one row Vector.
         */
        public Vector data;
        private final HPSummaryTable summaryTable;

        // Constructs the data model
        public SummaryTableModel(HPSummaryTable jTable,Vector newData, Vector colNames) {
            this.summaryTable = jTable;
            // Keep references to the data
            columnNames = colNames;
            data = newData;
        }

        public int getColumnCount() {
            return columnNames.size();
        }

        public int getRowCount() {
            return data.size();
        }

        public String getColumnName(int col) {
            return (String) columnNames.get(col);
        }

        public Object getValueAt(int row, int col) {
            return ((Vector) data.get(row)).get(col);
        }

        /**
         * Column type comes from row 0; a null there, or an empty table, gives Object.
         */
        public Class getColumnClass(int col) {
            Object value = getRowCount() > 0 ? getValueAt(0, col) : null;
            return value != null ? value.getClass() : Object.class;
        }

        public boolean isCellEditable(int row, int col) {
            // Every cell can be edited, totals included; TotalListener then recomputes the edited
            // total from the other cells.
            return (true);
        }

        public void setValueAt(Object value, int row, int col) {
            ((Vector) data.get(row)).set(col, value);
            // TotalListener reads this single-cell event to find the row or column to recompute.
            fireTableCellUpdated(row, col);
        }
    }

}
