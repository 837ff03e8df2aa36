/*
 * Builds a vertical list of labels from a list of values, optionally headed by a bold title. Each
 * value is wrapped in a Bullet. The Bullet turns it into a label whose marker is either a shared
 * square icon or a text prefix: a number, a roman numeral or a letter. Nested sublists are laid
 * out recursively with a deeper left indent. Labels whose Bullet carries an ActionListener are
 * drawn blue, are underlined while the mouse is over them, and fire the listener on click.
 */
package MelviRo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Creates a component which represents a list of items, optional with a title.
 * Items may be arranged unordered, or in a numerical, roman numberical or alphabetical list.
 * 
 * @see javax.swing.JComponent
 */
public class HPBulletList extends JComponent
{
	// BulletList enumerators
	public static final int UNDEFINED = -1;
	/**
	 * Format codes used by the constructors and by Bullet. Any value that createBullets does not
	 * match falls back to the icon marker. UNDEFINED, as a Bullet's sublist format, means the
	 * sublist inherits its parent's format.
	 */
	public static final int UNORDERED = 0;
	public static final int NUMERICAL = 1;
	public static final int ROMANNUMERICAL = 2;
	public static final int LOWERCASEALPHABETICAL = 3;
	public static final int UPPERCASEALPHABETICAL = 4;

	/**
	 * Pixels of left indent per nesting level, and the gap that BulletLabel.paint leaves between a
	 * marker icon and its text.
	 */
	private static final int indent = 20;
	private static final int textIconGap = 5;
	/**
	 * One icon instance shared by every icon-marked item of this list, including items in its
	 * sublists.
	 */
	private BulletIcon bulletIcon;

	/**
	 * Create a new BulletList object with the given list as an unordered list
	 * @param list
	 */
	public HPBulletList( ArrayList list ) {
		listInit( list, null, UNORDERED );
	}
	
	public HPBulletList( ArrayList list, String title ) {
		listInit( list, title, UNORDERED );
	}

	/**
	 * Create a new BulletList object with the given list, as items of the given
	 * listFormat (ie. UNORDERED, NUMERICAL, ROMANNUMERICAL,
	 * LOWERCASEALPHABETICAL, or UPPERCASEALPHABETICAL)
	 * @param list
	 * @param listFormat
	 */
	public HPBulletList( ArrayList list, int listFormat ) {
		listInit( list, null, listFormat );
	}

	public HPBulletList( ArrayList list, String title, int listFormat ) {
		listInit( list, title, listFormat );
	}

	/**
	 * Stacks labels top to bottom. The title is added first with no indent, so it sits above the
	 * items, and top-level items start at level 1, which is 20 pixels in.
	 */
	private void listInit( ArrayList list, String title, int listFormat ) {
		setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
		if ( title != null ) {
			Font base = UIManager.getFont( "Label.font" );
			Font boldFont = new Font( base.getFontName(), Font.BOLD, base.getSize() );
			JLabel titleLabel = new JLabel( title );
			titleLabel.setFont( boldFont );
			addBullet( titleLabel, 0 );
		}
		bulletIcon = new BulletIcon();
		createBullets( list, listFormat, 1 );
	}

	/**
	 * Adds one label per element and then, straight after it, that element's sublist, so children
	 * appear under their parent. Counters are local to each call, so every sublist restarts at 1,
	 * I, a or A.
	 */
	private void createBullets( ArrayList list, int listFormat, int indentLevel ) {
		int counter = 1;
		char alphaCounter = 'a';
		int alphaDigits = 1;
		Iterator i = list.iterator();
		Object marker;
		while ( i.hasNext() ) {
			Object val = i.next();
			Bullet bullet;
			// Plain values become Bullets with no action or sublist; Bullet instances keep their
			// own.
			if ( !(val instanceof Bullet) ) {
				bullet = new Bullet( val );
			} else {
				bullet = (Bullet)val;
			}

			String number = Integer.toString( counter );
			String alpha = "";
			// Letters repeat rather than combine: items 1 to 26 get a to z, item 27 gets aa, item
			// 28 gets bb, and item 53 gets aaa.
			for ( int j = 0; j < alphaDigits; j++ ) {
				alpha += Character.toString( alphaCounter );
			}

			switch ( listFormat ) {
				case NUMERICAL:
					marker = number;
					break;
				case ROMANNUMERICAL:
					marker = getRomanNumber( counter );
					break;
				case LOWERCASEALPHABETICAL:
					marker = alpha;
					break;
				case UPPERCASEALPHABETICAL:
					marker = alpha.toUpperCase();
					break;
				default:
					marker = bulletIcon;
			}

			// The indent becomes the label's empty left border, which BulletLabel.paint reads back
			// as its drawing offset; level 2 gives 40 pixels.
			addBullet( bullet.makeComponent( marker ), indentLevel * indent );
			counter++;

			alphaCounter++;
			if ( alphaCounter > 'z' ) {
				alphaCounter = 'a';
				alphaDigits++;
			}

			// add sub-list
			int sublistIndent = indentLevel;
			ArrayList sublist = bullet.getSublist();
			if ( sublist != null ) {
				int sublistFormat = bullet.getSublistFormat();
				// A sublist with no format of its own uses the enclosing list's format.
				if ( sublistFormat == UNDEFINED ) {
					sublistFormat = listFormat;
				}
				sublistIndent++;
				createBullets( sublist, sublistFormat, sublistIndent );
			}
		}
	}

	private void addBullet( JLabel label, int indent ) {
		label.setAlignmentX( Component.LEFT_ALIGNMENT );
		label.setBorder( BorderFactory.createEmptyBorder( 0, indent, 0, 0 ) );
		add( label );
	}

	/* convert int to roman numberal */
	private final static int divisor[] = { 10, 10, 10, 1000000 };
	/**
	 * Gives the one-letter and five-letter symbols for each decimal place: units, tens, hundreds
	 * and thousands. divisor peels off one decimal digit per place, and its last entry takes every
	 * remaining digit as the thousands count.
	 */
	private final static char unitLetter[] = { 'I', 'X', 'C', 'M' };
	private final static char fiveLetter[] = { 'V', 'L', 'D' };

	/**
	 * This method converts a numerical number (of type <code>long</code> into a
	 * roman numeral, in the form of a <code>String</code>.
	 * 
	 * @param num
	 *            the number to be converted.
	 */
	public static String getRomanNumber( long num ) {
		// Out-of-range input yields a message string instead of a numeral. createBullets never
		// passes 0 or a negative, because its counter starts at 1.
		if ( num < 0 ) {
			return "The Romans had no negative numbers.";
		}
		if ( num == 0 ) {
			return "The Romans had no zero.";
		}
		if ( num > 100000 ) {
			return "This number is too unwieldy for Roman numerals";
		}

		String roman = ""; /* roman holds output roman numeral */
		int i = 0;

		// Works from the lowest place upward and prepends each place's letters. For 1994, the 4
		// gives IV, the 9 tens give XC, the 9 hundreds give CM and the remaining 1 gives M, so the
		// result is MCMXCIV.
		for ( ; num > 0; i++ ) {
			int j = (int)(num % divisor[i]);
			num /= divisor[i];

			StringBuffer st = null;
			// Thousands have no five-letter symbol, so there can be up to 100 repetitions, since
			// 100000 is the largest number accepted.
			if ( i == 3 ) {
				// place the thousands as repeated 'M's
				st = new StringBuffer( j );
				for ( int k = 0; k < j; k++ ) {
					st.append( unitLetter[i] );
				}
			} else {
				st = new StringBuffer( 3 );
				// A zero digit matches no case and adds nothing, so 40 yields just XL.
				switch ( j ) {
					case 1:
						st.append( unitLetter[i] );
						break;
					case 2:
						st.append( unitLetter[i] );
						st.append( unitLetter[i] );
						break;
					case 3:
						st.append( unitLetter[i] );
						st.append( unitLetter[i] );
						st.append( unitLetter[i] );
						break;
					case 4:
						st.append( unitLetter[i] );
						st.append( fiveLetter[i] );
						break;
					case 5:
						st.append( fiveLetter[i] );
						break;
					case 6:
						st.append( fiveLetter[i] );
						st.append( unitLetter[i] );
						break;
					case 7:
						st.append( fiveLetter[i] );
						st.append( unitLetter[i] );
						st.append( unitLetter[i] );
						break;
					case 8:
						st.append( fiveLetter[i] );
						st.append( unitLetter[i] );
						st.append( unitLetter[i] );
						st.append( unitLetter[i] );
						break;
					// Nine borrows the next place's unit letter; this index stays in range because
					// the switch only runs for places 0 to 2.
					case 9:
						st.append( unitLetter[i] );
						st.append( unitLetter[ i + 1 ] ); // add in next highest
															// unit letter
						break;
				}
			}

			roman = st + roman;
		}
		return roman;
	}

	/**
	 * Bullet is a wrapper class for the contents of the BulletList, it allows
	 * you to define an ActionListener for each item which aren't possible using
	 * simple int[] or String[].
	 */
	public static class Bullet
	{
		/**
		 * Null means the item is drawn in the default colour and ignores clicks.
		 */
		private ActionListener action;
		private Object value;
		private ArrayList sublist;
		/**
		 * UNDEFINED makes the sublist inherit the enclosing list's format.
		 */
		private int sublistFormat;

		public Bullet( Object value ) {
			bulletInit( value, null, null, UNDEFINED );
		}

		public Bullet( Object value, ActionListener action ) {
			bulletInit( value, action, null, UNDEFINED );
		}

		public Bullet( Object value, ArrayList sublist ) {
			bulletInit( value, null, sublist, UNDEFINED );
		}

		public Bullet( Object value, ArrayList sublist, int sublistFormat ) {
			bulletInit( value, null, sublist, sublistFormat );
		}

		public Bullet( Object value, ActionListener action, ArrayList sublist ) {
			bulletInit( value, action, sublist, UNDEFINED );
		}

		public Bullet( Object value, ActionListener action, ArrayList sublist, int sublistFormat ) {
			bulletInit( value, action, sublist, sublistFormat );
		}

		private void bulletInit( Object value, ActionListener action, ArrayList sublist, int sublistFormat ) {
			this.value = value;
			this.action = action;
			this.sublist = sublist;
			this.sublistFormat = sublistFormat;
		}

		/**
		 * Icon markers are placed beside the text. Any other marker must be a String, which
		 * createBullets supplies for every non-icon format.
		 */
		private JLabel makeComponent( Object marker ) {
			// The label text is the value's toString, with "N. " prefixed for text markers.
			String text = value.toString();
			Icon icon = null;
			if ( marker instanceof Icon ) {
				icon = (Icon)marker;
			} else {
				text = (String)marker + ". " + text;
			}
			JLabel bullet = new BulletLabel( text, action );
			if ( icon != null ) {
				bullet.setIcon( icon );
			}
			return bullet;
		}

		private ArrayList getSublist() {
			return sublist;
		}

		private int getSublistFormat() {
			return sublistFormat;
		}

	}

	/**
	 * Paints its own background, icon, text and hover underline in place of JLabel's painting, and
	 * reports clicks to the item's listener.
	 */
	static private class BulletLabel extends JLabel implements MouseListener
	{
		ActionListener action;
		/**
		 * True while the mouse is over the label; paint uses it to draw the underline.
		 */
		boolean over = false;

		public BulletLabel( String text ) {
			super( text );
			addMouseListener( this );
		}

		public BulletLabel( String text, ActionListener action ) {
			this( text );
			// Only labels with a listener are coloured blue, and only those underline or fire on
			// click.
			if ( action != null ) {
				this.action = action;
				setForeground( new Color( 0, 0, 255 ) );
			}
		}

		/**
		 * Relies on the border set by addBullet; its left inset is where the icon or text begins.
		 */
		public void paint( Graphics g ) {
			Dimension size = getSize();
			Insets insets = getBorder().getBorderInsets( this );

			// fill background with parent's background
			g.setColor( getParent().getBackground() );
			g.fillRect( 0, 0, size.width, size.height );

			// draw icon?
			Icon icon = getIcon();
			if ( icon != null ) {
				// Centres the icon vertically: in a 16-pixel-high label the 4-pixel square starts
				// at y 6.
				int midVert = size.height / 2 - (icon.getIconHeight() / 2);
				icon.paintIcon( this, g, insets.left, midVert );
			}

			// draw text
			String label = getText();
			g.setFont( getFont() );
			FontMetrics fm = g.getFontMetrics();
			int width = fm.stringWidth( label );
			// Roughly centres the text vertically. For example, a 16-pixel label with an ascent of
			// 12 gives 8 + 6 = 14.
			int baseline = size.height / 2 + fm.getAscent() / 2;
			int x = (icon == null) ? 0 : icon.getIconWidth() + textIconGap;
			g.setColor( getForeground() );
			g.drawString( label, insets.left + x, baseline );

			// draw underline?
			if ( action != null && over ) {
				// Drawn one pixel below the baseline and as wide as the measured text.
				g.drawLine( insets.left + x, baseline + 1, insets.left + x + width, baseline + 1 );
			}
		}

		public void mouseClicked( MouseEvent e ) {
			if ( action != null ) {
				// The label itself is the event source, so one listener shared by several items
				// can tell them apart.
				ActionEvent event = new ActionEvent( this, 1, "MouseClicked" );
				action.actionPerformed( event );
			}
		}

		public void mousePressed( MouseEvent e ) {}

		public void mouseReleased( MouseEvent e ) {}

		public void mouseEntered( MouseEvent e ) {
			over = true;
			// Repaint so the underline appears or disappears at once.
			repaint();
		}

		public void mouseExited( MouseEvent e ) {
			over = false;
			repaint();
		}
	}

	/**
	 * The icon marker: a 4 by 4 black square.
	 */
	static private class BulletIcon implements Icon
	{
		private final Dimension iconSize = new Dimension( 4, 4 );

		public void paintIcon( Component c, Graphics g, int x, int y ) {
			g.setColor( new Color( 0, 0, 0 ) );
			g.fillRect( x, y, iconSize.width, iconSize.height );
		}

		public int getIconWidth() {
			return iconSize.width;
		}

		public int getIconHeight() {
			return iconSize.height;
		}
	}
}
