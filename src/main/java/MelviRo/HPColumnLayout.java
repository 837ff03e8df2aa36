package MelviRo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;

/**
 * Stacks components vertically in fixed percentage-width columns separated by a pixel gutter.
 */
public class HPColumnLayout
	implements LayoutManager2
{
	/** Inter-column & outside tab spaces in pixels */
	private int gutter = 5;

	/** Array of column definitions (converted to width in % of the total width) */
	private int[] columns = new int[] { 1 };

	/**
	 * HashMap of all components and their associated column positions stored as Integer
	 * values (ie. zero based)
	 */
	private HashMap components = new HashMap();

	/**
	 * Create a new layout manager with a single column, separated from the edges by
	 * the given distance (in pixels)
	 * 
	 * @param gutter
	 *            distance in pixels to separate columns
	 */
	public HPColumnLayout( int gutter ) {
		// The shared default array is normalised in place; cols passed by callers are also
		// overwritten.
		init( this.columns, gutter );
	}

	/**
	 * Create a new layout manager which allows you to place components in n columns of
	 * the given widths (expressed as integers of the same ratio); for instance
	 * <code>new int[] { 1, 2, 4 }</code> defines three columns of ratio 1: 2: 4 with the
	 * width of the container divided accordingly.
	 * 
	 * @param cols
	 *            integer array defining column widths
	 */
	public HPColumnLayout( int[] cols ) {
		init( cols, this.gutter );
	}

	public HPColumnLayout() {
		init( this.columns, this.gutter );
	}

	public HPColumnLayout( int[] cols, int gutter ) {
		init( cols, gutter );
	}

	/**
	 * Common initialisation method
	 * 
	 * @param cols
	 *            integer array defining column widths
	 * @param gutter
	 *            distance in pixels to separate columns
	 */
	private void init( int[] cols, int gutter ) {

		this.gutter = gutter;
		this.columns = cols;

		// Normalise the column ratios
		double min = Integer.MAX_VALUE, tot = 0;
		for ( int i = 0; i < this.columns.length; i++ ) {
			min = Math.min( min, this.columns[i] );
		}
		for ( int i = 0; i < this.columns.length; i++ ) {
			double fact = this.columns[i] / min;
			this.columns[i] = (int)Math.round( fact );
			tot += this.columns[i];
		}

		// Convert to % ratios
		double fact = 100 / tot, total = 0;
		for ( int i = 0; i < this.columns.length; i++ ) {
			double pc = this.columns[i] * fact;
			this.columns[i] = (int)Math.round( pc );
			total += this.columns[i];
		}

		// Allocate remaining % to last column
		if ( total < 100 ) {
			this.columns[ this.columns.length - 1 ] += (100 - total);
		}
	}

	/**
	 * Required for LayoutManager2 but not implemented
	 * 
	 * @see java.awt.LayoutManager
	 */
	public void addLayoutComponent( String name, Component comp ) {
	}

	/**
	 * Add a component to the layout with the given constraints
	 * 
	 * @param comp
	 *            the component to add
	 * @param constraint
	 *            an object defining the columns to place the component on as an Integer
	 *            (zero-based); defaults to the widest column
	 */
	public void addLayoutComponent( Component comp, Object constraint ) {
		if ( constraint instanceof Integer ) {
			Integer col = (Integer)constraint;
			// Out-of-range columns are clamped rather than rejected; a null constraint adds
			// nothing here, and getColumn later assigns the widest column.
			if ( col.intValue() > columns.length - 1 ) {
				col = new Integer( columns.length - 1 );
			}
			else if ( col.intValue() < 0 ) {
				col = new Integer( 0 );
			}
			setColumn( comp, col );
		}
		else if ( constraint != null ) {
			throw new IllegalArgumentException( "Cannot add to layout: " + "Constraints must be an Integer denoting the column." );
		}
	}

	/**
	 * Remove a component from the layout
	 * 
	 * @param comp
	 *            the component to remove
	 */
	public void removeLayoutComponent( Component comp ) {
		removeConstraints( comp );
	}

	/**
	 * Associate a column with a component
	 */
	public void setColumn( Component comp, Integer col ) {
		components.put( comp, col );
	}

	/**
	 * Get the column of the given component
	 */
	public Integer getColumn( Component comp ) {
		Integer colInt = (Integer)components.get( comp );
		if ( colInt == null ) {
			// Components without a column get the first widest column and keep it; ties go to the
			// lowest index.
			int colRatio = 0, col = columns.length - 1;
			for ( int c = 0; c < columns.length; c++ ) {
				if ( columns[c] > colRatio ) {
					colRatio = columns[c];
					col = c;
				}
			}
			colInt = new Integer( col );
			setColumn( comp, colInt );
		}
		return colInt;
	}

	/**
	 * Remove the column associated with a component
	 */
	private void removeConstraints( Component comp ) {
		components.remove( comp );
	}

	/**
	 * Lay out components within the container, vertically arranged in their columns
	 */
	public void layoutContainer( Container parent ) {
		int[] x = new int[ columns.length ];
		int[] y = new int[ columns.length ];
		int[] w = new int[ columns.length ];

		Integer col;
		Component comp;
		Insets insets = parent.getInsets();
		Dimension pd = parent.getSize();

		// Usable width excludes the insets and one gutter on each side of every column; three
		// columns in 400 pixels with no insets and gutter 5 leave 380.
		int width = pd.width - (insets.left + insets.right) - gutter * (columns.length + 1);
		// The top inset is added per column in y, so height is the bottom limit for y.
		int height = pd.height - insets.bottom - gutter;

		// Sort out dimensions
		for ( int c = 0; c < columns.length; c++ ) {
			y[c] = insets.top + gutter;
			w[c] = width * columns[c] / 100;
			x[c] = c > 0 ? x[ c - 1 ] + w[ c - 1 ] + gutter : insets.left + gutter;
		}

		// Do vertical layout
		for ( int c = 0; c < parent.getComponentCount(); c++ ) {

			comp = parent.getComponent( c );
			Dimension cd = comp.getPreferredSize();
			col = getColumn( comp );

			// A component that crosses the bottom limit is clipped to fit; one that starts beyond
			// the limit keeps its full height.
			int h = (y[col.intValue()] < height && (y[col.intValue()] + cd.height) > height) ? height - y[col.intValue()] : cd.height;
			comp.setBounds( x[col.intValue()], y[col.intValue()], w[col.intValue()], h );
			// Stacking has no gap between components in the same column.
			y[col.intValue()] += h;
		}
	}

	/**
	 * Get the minimum size of the layout
	 */
	public Dimension minimumLayoutSize( Container parent ) {

		int[] width = new int[ columns.length ];
		int[] height = new int[ columns.length ];
		int w, h;

		// Get biggest components per column
		for ( int c = 0; c < columns.length; c++ ) {
			width[c] = 0;
			height[c] = 0;
		}

		for ( int c = 0; c < parent.getComponentCount(); c++ ) {
			Component comp = parent.getComponent( c );
			Dimension cd = comp.getMinimumSize();
			Integer col = getColumn( comp );

			width[col.intValue()] = Math.max( width[col.intValue()], cd.width );
			height[col.intValue()] += cd.height;
		}

		// Calculate width and height
		w = gutter;
		h = 0;
		for ( int c = 0; c < columns.length; c++ ) {
			w += width[c] + gutter;
			h = Math.max( h, height[c] );
		}

		Insets insets = parent.getInsets();
		w += insets.left + insets.right;
		h += insets.top + insets.bottom;

		Dimension pd = parent.getSize();
		// The result is capped at the current container size, so a container of size 0 reports a 0
		// minimum.
		w = Math.min( w, pd.width );
		h = Math.min( h, pd.height );

		return new Dimension( w, h );
	}

	public Dimension preferredLayoutSize( Container parent ) {
		Container gparent = parent.getParent();
		Dimension pd = null;
		if ( gparent != null ) {
			pd = gparent.getSize();
		}
		// Preferred size is the grandparent's whole size, ignoring content, and falls back to the
		// minimum only without a grandparent.
		return (pd == null) ? minimumLayoutSize( parent ) : pd;
	}

	public Dimension maximumLayoutSize( Container target ) {
		// for this implementation max = preferred
		return preferredLayoutSize( target );
	}

	/** @return the preferred alignment of this component along the X axis */
	public float getLayoutAlignmentX( Container target ) {
		// the layout should be aligned to the left top of the container
		return 0.0f;
	}

	/** @return the preferred alignment of this component along the Y axis */
	public float getLayoutAlignmentY( Container target ) {
		// the layout should be aligned to the left top of the container
		return 0.0f;
	}

	public void invalidateLayout( Container target ) {
		// we do not cache any preferred col size or similar
		// so this is a no-op.
	}
}
