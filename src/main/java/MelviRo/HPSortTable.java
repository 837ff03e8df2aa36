/*
 * Shows row data in a Swing table whose rows are reordered when a column header is clicked. The
 * constructors copy or adopt the rows as a Vector of row Vectors. init wraps them in
 * SortTableModel, which sorts them at once by column 0 ascending, and then picks a cell renderer
 * per column from the first row's value type. A header click goes to ColumnListener, which flips
 * the direction or switches the sort column in the model's public fields, refreshes every header
 * icon and column background, then calls sortData and tells the table that all data changed.
 * SortComparator copies the column and direction, so a new one is built for each sort.
 */
package MelviRo;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class HPSortTable extends JTable {

  /**
   * Holds the rows and the sort state; ColumnListener reads and writes its sortCol and sortAsc
   * fields directly.
   */
  private SortTableModel sortTableModel;

  /**
   * Every cell starts as null, so every column gets the padded renderer.
   */
  public HPSortTable(int numRows, int numColumns) {
    this(new Object[numRows][numColumns], new Object[numColumns]);
  }

  /**
   * Copies the arrays into new row Vectors, so later changes to rowData don't reach the table;
   * every row needs at least columnNames.length entries or the copy throws.
   */
  public HPSortTable(Object[][] rowData, Object[] columnNames) {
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
    init(myData,myColumnNames);
  }

  /**
   * Adopts both Vectors as they are: the model keeps these references and sorts dataVector in
   * place, so the caller's vector is reordered too.
   */
  public HPSortTable(Vector dataVector, Vector columnIdentifiers) {
    init (dataVector, columnIdentifiers);
  }
  
  private void init (Vector dataVector, Vector columnIdentifiers) {
    // model
    sortTableModel = new SortTableModel(this,dataVector, columnIdentifiers);
    // The model has already sorted the rows by column 0 at this point, so the renderer choice
    // below sees the first row after that sort.
    setModel(sortTableModel);

    // renderers
    for (int i = 0; i < sortTableModel.getColumnCount(); i++) {
      TableColumn column = getColumnModel().getColumn(i);
      // Each column gets its own header renderer instance, because ColumnListener keeps per-column
      // state (the selected flag and the icon) on it.
      column.setHeaderRenderer(new SortTableHeaderRenderer(this));
      // Renderer choice looks only at row 0 of each column, so an empty table gets the padded
      // renderer and later rows of another type are drawn with the first row's renderer.
      Object cellValue = sortTableModel.getRowCount() > 0 ? sortTableModel.getValueAt(0,i) : null;
      TableCellRenderer renderer;
      // Float and Double share the locale-formatted renderer; other Numbers such as Integer or
      // Long are only right-aligned.
      if (cellValue instanceof Float) {
        renderer = new DoubleRenderer();
      } else if (cellValue instanceof Double) {
        renderer = new DoubleRenderer();
      } else if (cellValue instanceof Number) {
        renderer = new NumberRenderer();
      } else if (cellValue instanceof Boolean) {
        renderer = new BooleanRenderer();
      } else if (cellValue instanceof Date) {
        renderer = new DateRenderer();
      } else if (cellValue instanceof Icon) {
        renderer = new IconRenderer();
      } else if (cellValue instanceof ImageIcon) {
        renderer = new IconRenderer();
      } else {
        renderer = new PaddedRenderer();
      }
      column.setCellRenderer(renderer);
    }

    // Header Listener
    JTableHeader header = getTableHeader();
    // Clicks are caught on the header component, not on cells; ColumnListener turns the click's x
    // position into a model column.
    header.addMouseListener(new ColumnListener(this));
  }

  //====================================================================================
  // column header
  public static class SortTableHeaderRenderer extends DefaultTableCellRenderer {

    /**
     * ColumnListener sets this to true only for the sort column's header, which is then painted in
     * a fixed gray instead of the look-and-feel header color.
     */
    boolean selected;
    private final HPSortTable sortTable;

    public SortTableHeaderRenderer(HPSortTable jTable) {
      this.sortTable = jTable;
      selected = false;
    }

    /**
     * Header colors, font and border are read again from UIManager on every paint; the icon set by
     * ColumnListener stays, and LEFT text position puts the text before that icon.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

      // General properties
      setHorizontalTextPosition(SwingConstants.LEFT);

      // Graphic properties
      setBackground(selected ? new ColorUIResource(new Color(135,129,124)) : new ColorUIResource(UIManager.getColor("TableHeader.background")));
      setForeground(new ColorUIResource(UIManager.getColor("TableHeader.foreground")));
      setFont(new FontUIResource(UIManager.getFont("TableHeader.font")));
      setBorder(new BorderUIResource(UIManager.getBorder("TableHeader.cellBorder")));

      return this;
    }
  }

  //====================================================================================
  // listener on column header, to sort a column on mouse click
  public static class ColumnListener extends MouseAdapter {

    private final HPSortTable sortTable;

    public ColumnListener(HPSortTable jTable) {
      this.sortTable = jTable;
    }

    /**
     * Example: a first click on column 2 while sortCol is 0 makes column 2 the sort column and
     * keeps the current direction; a second click on column 2 flips sortAsc.
     */
    public void mouseClicked(MouseEvent e) {
      // Get column info
      TableColumnModel columnModel = sortTable.getColumnModel();
      int viewColumn = columnModel.getColumnIndexAtX(e.getX());
      // getColumnIndexAtX gives -1 for a click past the last column; the model index is used
      // because columns can be dragged into another view order.
      int column = viewColumn < 0 ? -1 : columnModel.getColumn(viewColumn).getModelIndex();
      if (column < 0)
        return;

      if (sortTable.sortTableModel.sortCol==column) {
        sortTable.sortTableModel.sortAsc = !sortTable.sortTableModel.sortAsc;
      } else {
        sortTable.sortTableModel.sortCol = column;
      }

      // clear header and cell renderer
      for (int i=0;i<sortTable.sortTableModel.getColumnCount();i++) {
        // The loop index is used as a view index into the column model, while the sort column is
        // compared by model index.
        TableColumn tableColumn = columnModel.getColumn(i);
        int modelColumn = tableColumn.getModelIndex();

        // headers
        SortTableHeaderRenderer headerRenderer = (SortTableHeaderRenderer)tableColumn.getHeaderRenderer();
        // getColumnIcon returns the up or down arrow for the sort column and null for the others,
        // which clears arrows left from an earlier sort.
        headerRenderer.setIcon(sortTable.sortTableModel.getColumnIcon(modelColumn));

        // cells
        JComponent renderer = (JComponent)tableColumn.getCellRenderer();
        // Each column's cell renderer is one shared component, so setting its background tints the
        // whole column; the cast holds for every renderer init installs, the JCheckBox one
        // included.
        if (modelColumn==sortTable.sortTableModel.sortCol) {
            headerRenderer.selected=true;
            renderer.setBackground(new ColorUIResource(new Color(223,223,223)));
        } else {
            headerRenderer.selected=false;
            renderer.setBackground(new ColorUIResource(UIManager.getColor("Table.background")));
        }
      }

      // repaint header
      sortTable.getTableHeader().repaint();

      // Sort the data
      sortTable.sortTableModel.sortData();
      // An event built from just the model marks all rows as changed, so the view redraws every
      // row in its new order.
      sortTable.tableChanged(new TableModelEvent(sortTable.sortTableModel));

      // repaint table
      sortTable.repaint();
    }
  }

  //====================================================================================
  // data model
  public static class SortTableModel extends AbstractTableModel {

    private Vector columnNames;
    /**
     * Each element is a Vector holding one row; sortData reorders this Vector in place.
     */
    private Vector data;
    private ImageIcon columnUp;
    private ImageIcon columnDown;
    /**
     * Model index of the sort column and its direction; they are public so ColumnListener can
     * change them before it calls sortData.
     */
    public int sortCol;
    public boolean sortAsc;
    private final HPSortTable sortTable;

    // Constructs the data model
    public SortTableModel(HPSortTable jTable, Vector newData, Vector colNames) {
      this.sortTable = jTable;
      // Initialize the sorting information
      sortCol = 0;
      sortAsc = true;

      // Keep references to the data
      columnNames = colNames;
      data = newData;
        MelviRoUtility utility = new MelviRoUtility();
        columnUp = new ImageIcon(utility.loadImage("columnup.gif"));
        columnDown = new ImageIcon(utility.loadImage("columndown.gif"));
      // This calls back into sortTable to create the comparator, so the table passed in must be
      // the one being built; rows show sorted by column 0 ascending from the start.
      sortData();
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
      // Whether a cell can be edited depends on its current value: null, Icon and any type not
      // listed stay read-only.
      Object value = getValueAt(row, col);
      return (value instanceof String || value instanceof Boolean ||
          value instanceof Integer || value instanceof Double ||
          value instanceof Float || value instanceof Long ||
          value instanceof Short || value instanceof Date ||
          value instanceof Character);
    }

    public void setValueAt(Object value, int row, int col) {
      ((Vector) data.get(row)).set(col, value);
      // Only this one cell is reported; the rows are not sorted again after an edit, so a changed
      // value can sit out of order until the next header click.
      fireTableCellUpdated(row, col);
    }

    public Icon getColumnIcon(int col) {
      if (col==sortCol) {
        return sortAsc ? columnUp : columnDown;
      } else {
        return null;
      }
    }

    public void sortData()
    {
        // A new comparator takes the current sortCol and sortAsc; Collections.sort is stable, so
        // rows that compare equal keep their previous order, which makes the earlier sort act as a
        // tie-breaker.
        Collections.sort(data, sortTable.new SortComparator(sortCol, sortAsc));
    }
  }

  // For sorting the data model
  public class SortComparator implements Comparator {

    protected int sortCol;
    protected boolean sortAsc;

    public SortComparator(int sortColumn, boolean sortAscending) {
      sortCol = sortColumn;
      sortAsc = sortAscending;
    }

    // Compares rows in the vector
    public int compare(Object o1, Object o2) {
      int result = 0;
      Vector v1 = (Vector) o1;
      Vector v2 = (Vector) o2;
      // Only the sort column of each row is compared, and the second value is cast to the first
      // value's type, so apart from nulls a column must hold one value type.
      Object myValue1 = v1.get(sortCol);
      Object myValue2 = v2.get(sortCol);

      if (myValue1 == null || myValue2 == null) {
        // A missing value sorts before any other when ascending.
        result = (myValue1 == myValue2 ? 0 : (myValue1 == null ? -1 : 1));
      } else if (myValue1 instanceof String) {
        result = ((String) myValue1).compareTo((String) myValue2);
      } else if (myValue1 instanceof Boolean) {
        boolean b1 = ((Boolean) myValue1).booleanValue();
        boolean b2 = ((Boolean) myValue2).booleanValue();
        // false sorts before true.
        result = (b1 == b2 ? 0 : (b1 ? 1 : -1));
      } else if (myValue1 instanceof Integer) {
        int i1 = ((Integer) myValue1).intValue();
        int i2 = ((Integer) myValue2).intValue();
        result = (i1 < i2 ? -1 : (i1 == i2 ? 0 : 1));
      } else if (myValue1 instanceof Double) {
        double d1 = ((Double) myValue1).doubleValue();
        double d2 = ((Double) myValue2).doubleValue();
        // Comparing with < and > makes NaN compare as equal to any value.
        result = (d1 < d2 ? -1 : (d1 > d2 ? 1 : 0));
      } else if (myValue1 instanceof Float) {
        float f1 = ((Float) myValue1).floatValue();
        float f2 = ((Float) myValue2).floatValue();
        result = (f1 < f2 ? -1 : (f1 > f2 ? 1 : 0));
      } else if (myValue1 instanceof Long) {
        long l1 = ((Long) myValue1).longValue();
        long l2 = ((Long) myValue2).longValue();
        result = (l1 < l2 ? -1 : (l1 == l2 ? 0 : 1));
      } else if (myValue1 instanceof Short) {
        short s1 = ((Short) myValue1).shortValue();
        short s2 = ((Short) myValue2).shortValue();
        result = (s1 < s2 ? -1 : (s1 == s2 ? 0 : 1));
      } else if (myValue1 instanceof Date) {
        Date date1 = (Date) myValue1;
        Date date2 = (Date) myValue2;
        if (date1.before(date2)) {
          result = -1;
        } else if (date1.after(date2)) {
          result = 1;
        } else {
          result = 0;
        }
      } else if (myValue1 instanceof Character) {
        result = ((Character) myValue1).compareTo((Character) myValue2);
      }
      // A type not listed above, such as BigDecimal, leaves result at 0. Descending just negates,
      // so null, 3 and 1 sort as null, 1, 3 ascending and as 3, 1, null descending.
      if (!sortAsc) {
        result = -result;
      }
      return result;
    }
  }

  //====================================================================================
  // My renderers

  public static class PaddedRenderer extends DefaultTableCellRenderer {

    /**
     * Adds 5 pixels of empty space left and right; when the cell has focus, the border the
     * superclass set for focus is kept, so the focus outline still shows.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
      JComponent c = (JComponent)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      if (!hasFocus) {
        c.setBorder(new BorderUIResource(BorderFactory.createEmptyBorder(0, 5, 0, 5)));
      }
      return c;
    }
  }

  public static class NumberRenderer extends PaddedRenderer {
    public NumberRenderer() {
      setHorizontalAlignment(SwingConstants.RIGHT);
    }
  }

  public static class DoubleRenderer extends NumberRenderer {
    NumberFormat formatter;

    /**
     * The formatter is made on first use with the default locale, so 1234.5 shows as 1,234.5 in an
     * English locale; null shows as an empty cell.
     */
    public void setValue(Object value) {
      if (formatter == null) {
        formatter = NumberFormat.getInstance();
      }
      setText((value == null) ? "" : formatter.format(value));
    }
  }

  public static class DateRenderer extends PaddedRenderer {
    DateFormat formatter;

    public void setValue(Object value) {
      if (formatter == null) {
        // getDateInstance uses the default locale's date-only style, so the time part of a Date is
        // not shown.
        formatter = DateFormat.getDateInstance();
      }
      setText((value == null) ? "" : formatter.format(value));
    }
  }

  public static class IconRenderer extends PaddedRenderer {
    public IconRenderer() {
      setHorizontalAlignment(SwingConstants.CENTER);
    }

    public void setValue(Object value) {
      // A non-Icon value leaves the cell empty; no text is ever set, so only the icon is drawn.
      setIcon((value instanceof Icon) ? (Icon) value : null);
    }
  }

  /**
   * Draws Boolean cells as a check box; one instance serves every cell of its column.
   */
  public static class BooleanRenderer extends JCheckBox implements TableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
      if (isSelected) {
        setForeground(table.getSelectionForeground());
        super.setBackground(table.getSelectionBackground());
      } else {
        setForeground(table.getForeground());
        setBackground(table.getBackground());
      }
      // A null value shows as unchecked.
      setSelected((value != null && ((Boolean) value).booleanValue()));
      return this;
    }
  }

}
