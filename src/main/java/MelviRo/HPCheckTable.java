/*
 * Shows rows of data in a JTable with an extra leading column of checkboxes. The array
 * constructors convert their arguments to Vectors. init then prepends a column named x and a
 * Boolean to each row before handing them to CheckTableModel, which reads and writes those same
 * Vectors. Clicking that column's header flips a header checkbox and sets every row to its new
 * state. getCheckedRows collects the rows whose checkbox is set.
 */
package MelviRo;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table with a leading checkbox column; clicking the header checkbox toggles
 * all rows.
 */

public class HPCheckTable extends JTable
{
	private CheckTableModel checkboxTableModel;
	/**
	 * The checkbox column; its header renderer also holds the current all-rows toggle state.
	 */
	private TableColumn      checkboxColumn;

	public HPCheckTable( int rows, int cols ) {
		// An empty grid in which every cell, column name and check state starts null; init turns
		// the null checks into unchecked boxes.
		this( new Object[ rows ][ cols ], new Object[ cols ] );
	}

	public HPCheckTable( Object[][] data, Object[] colNames ) {
		// Checks default to an array of nulls, one per row, so all rows start unchecked.
		this( data, colNames, new Object[ data.length ] );
	}

	public HPCheckTable( Object[][] data, Object[] colNames, Object[] checked ) {
		int cols = colNames.length, rows = data.length;
		Vector names = new Vector();
		for ( int i = 0; i < cols; i++ ) {
			names.add( colNames[i] );
		}
		Vector info = new Vector();
		for ( int i = 0; i < rows; i++ ) {
			Vector r = new Vector();
			for ( int j = 0; j < cols; j++ ) {
				r.add( data[i][j] );
			}
			info.add( r );
		}
		Vector checks = new Vector();
		for ( int i = 0; i < rows; i++ ) {
			checks.add( checked[i] );
		}
		init( info, names, checks );
	}

	public HPCheckTable( Vector data, Vector colNames, Vector checked ) {
		init( data, colNames, checked );
	}

	/**
	 * Changes the given Vectors in place. colNames and each row gain a new element 0, so model
	 * column 0 is the checkbox and the data columns shift right by one. Rows are matched to
	 * checked by position.
	 */
	private void init( Vector data, Vector colNames, Vector checked ) {
		colNames.add( 0, "x" );
		for ( int i = 0; i < checked.size(); i++ ) {
			Object isChecked = checked.get( i );
			Boolean check = isChecked != null ? (Boolean)isChecked : new Boolean( false );
			((Vector)data.get( i )).add( 0, check );
		}
		checkboxTableModel = new CheckTableModel( this, data, colNames );
		// setModel builds the column model from this model, so column 0 can only be fetched after
		// this call.
		super.setModel( checkboxTableModel );
		checkboxColumn = super.getColumnModel().getColumn( 0 );
		checkboxColumn.setHeaderRenderer( new HeaderCheckBox( this ) );
		checkboxColumn.setCellRenderer( new BooleanRenderer() );
		checkboxColumn.setMaxWidth( 40 );
		getTableHeader().addMouseListener( new CheckListener( this ) );
	}

	/**
	 * Returns the model's own row Vectors, each still holding its Boolean at index 0 ahead of the
	 * data values.
	 */
	public Vector getCheckedRows() {
		Vector checked = new Vector();
		for ( int i = 0; i < checkboxTableModel.getRowCount(); i++ ) {
			if ( ((Boolean)checkboxTableModel.getValueAt( i, 0 )).booleanValue() ) {
				checked.add( checkboxTableModel.data.get( i ) );
			}
		}
		return checked;
	}

	public static class HeaderCheckBox extends JCheckBox implements TableCellRenderer
	{
		private final HPCheckTable table;

		public HeaderCheckBox( HPCheckTable table ) {
			this.table = table;
			putClientProperty( "center", "true" );
			this.setBorderPainted( true );
		}

		public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
			// Restyled on every render to match the look and feel's header colours and border. Its
			// selected state is not taken from value; CheckListener sets it instead.
			this.setBackground( new ColorUIResource( UIManager.getColor( "TableHeader.background" ) ) );
			this.setBorder( new BorderUIResource( UIManager.getBorder( "TableHeader.cellBorder" ) ) );
			return this;
		}
	}

	public static class BooleanRenderer extends JCheckBox implements TableCellRenderer
	{
		public BooleanRenderer() {
			putClientProperty( "center", "true" );
		}

		public Component getTableCellRendererComponent( JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column ) {
			if ( isSelected ) {
				setForeground( table.getSelectionForeground() );
				super.setBackground( table.getSelectionBackground() );
			} else {
				setForeground( table.getForeground() );
				setBackground( table.getBackground() );
			}

			// A null cell shows as unchecked.
			setSelected( (value != null && ((Boolean)value).booleanValue()) );

			return this;
		}
	}

	public static class CheckListener extends MouseAdapter
	{
		private final HPCheckTable table;

		public CheckListener( HPCheckTable table ) {
			this.table = table;
		}

		public void mouseClicked( MouseEvent e ) {
			TableColumnModel columnModel = table.getColumnModel();
			// Returns -1 when the click lies past the last column.
			int columnIndex = columnModel.getColumnIndexAtX( e.getX() );
			if ( columnIndex < 0 ) {
				return;
			}
			// Converts the view index to the model index, so the toggle still works if the user
			// drags the checkbox column elsewhere.
			int modelIndex = columnModel.getColumn( columnIndex ).getModelIndex();
			if ( modelIndex < 0 ) {
				return;
			}
			if ( modelIndex == 0 ) {
				JCheckBox check = (JCheckBox)table.checkboxColumn.getHeaderRenderer();
				// Each header click inverts the header checkbox and applies the result to every
				// row, so the first click checks all rows and the next unchecks them.
				boolean checked = !check.isSelected();
				check.setSelected( checked );
				for ( int i = 0; i < table.checkboxTableModel.getRowCount(); i++ ) {
					table.checkboxTableModel.setValueAt( new Boolean( checked ), i, modelIndex );
				}
				// Row updates repaint only the table body, so the header must be repainted to show
				// the new header checkbox state.
				table.getTableHeader().repaint();
			}
		}

	}

	public static class CheckTableModel extends AbstractTableModel
	{
		private final HPCheckTable table;

		protected Vector columnNames;
		protected Vector data;

		public CheckTableModel( HPCheckTable table, Vector info, Vector colNames ) {
			this.table = table;
			columnNames = colNames;
			data = info;
		}

		public int getColumnCount() {
			return columnNames.size();
		}

		public int getRowCount() {
			return data.size();
		}

		public String getColumnName( int num ) {
			return (String)columnNames.get( num );
		}

		public Object getValueAt( int row, int col ) {
			return ((Vector)data.get( row )).get( col );
		}

		public Class getColumnClass( int col ) {
			// Row 0 decides each column's class; a null cell there, or an empty table, gives Object.
			Object value = getRowCount() > 0 ? getValueAt( 0, col ) : null;
			return value != null ? value.getClass() : Object.class;
		}

		/**
		 * Every cell, including the checkbox column, accepts edits.
		 */
		public boolean isCellEditable( int row, int col ) {
			return true;
		}

		public void setValueAt( Object value, int row, int col ) {
			((Vector)data.get( row )).set( col, value );
			// Tells the table which cell changed so that cell is repainted.
			fireTableCellUpdated( row, col );
		}
	}
}
