package MelviRo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Border that draws a text title above the look-and-feel titled-border frame instead of cutting it
 * into the top line.
 */
public class HPTitledBorder implements Border {
	
	private String title;
	private int titlespace = 10;
	private int padding = 10;
	
	
	/**
	 * Constructor
	 * @param title	Title to be used for border
	 * @param padding	Padding value
	 * @param titlespace	Vertical space between title and border components
	 */
	public HPTitledBorder(String title, int titlespace, int padding) {
		// Delegates first and only then sets titlespace, so the value passed here replaces the
		// default of 10.
		this(title, padding);
		this.titlespace = titlespace;
	}
	/**
	 * Constructor
	 * @param title	Title to be used for border
	 * @param padding	Padding value
	 */
	public HPTitledBorder(String title, int padding) {
		this(title);
		this.padding = padding;
	}
	/**
	 * Constructor
	 * @param title	Title to be used for border
	 */
	public HPTitledBorder(String title) {
		this.title = title;
	}
	
	
	/**
	 * Retrieve titled border text
	 * @return Border title
	 */
	public String getTitle() {
		return this.title;
	}
	
	
	/**
	 * Sets titled border text
	 * @param title	Title to be used for border
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	/**
	 * Retrieve vertical space between title and border components
	 * @return Amount of vertical space
	 */
	public int getTitlespace() {
		return this.titlespace;
	}
	
	
	/**
	 * Sets vertical space between title and border components
	 * @param titlespace	Amount of vertical space
	 */
	public void setTitlespace(int titlespace) {
		this.titlespace = titlespace;
	}
	
	
	/**
	 * Retrieve padding value of border
	 * @return Amount of padding
	 */
	public int getPadding() {
		return padding;
	}
	
	
	/**
	 * Sets padding value surrounding component
	 * @param padding	Amount of padding
	 */
	public void setPadding(int padding) {
		this.padding = padding;
	}
	
	
	/**
	 * Retrieve border to use
	 * @return Border to be used
	 */
	public Border getBorder() {
		return UIManager.getBorder("TitledBorder.border");
	}
	
	
	/**
	 * Retrieve font to use for title
	 * @return Font for title
	 */
	public Font getFont() {
		return UIManager.getFont("TitledBorder.font");
	}
	
	
	/**
	 * Retrieve title color to use
	 * @return Color to use
	 */
	public Color getTitleColor() {
		return UIManager.getColor("TitledBorder.titleColor");
	}
	
	
	/* (non-Javadoc)
	 * @see javax.swing.border.Border#getBorderInsets(java.awt.Component)
	 */
	public Insets getBorderInsets(Component c) {
		Border baseborder = getBorder();
		Font titlefont = getFont();
		
		Insets base = baseborder.getBorderInsets(c);
		// Title band height is the font line height plus titlespace; with a 15px font and the
		// default titlespace 10 this adds 25 to the top inset, before padding.
		int titleheight = c.getFontMetrics(titlefont).getHeight() + titlespace;
		// Padding is added on all four sides on top of the base border's insets, so the content
		// sits inside both.
		Insets newinsets = new Insets(base.top + titleheight + padding, 
									  base.left + padding, 
									  base.bottom + padding, 
									  base.right + padding);
		return newinsets;
	}


	/* (non-Javadoc)
	 * @see javax.swing.border.Border#isBorderOpaque()
	 */
	public boolean isBorderOpaque() {
		return false;
	}


	/* (non-Javadoc)
	 * @see javax.swing.border.Border#paintBorder(java.awt.Component, java.awt.Graphics, int, int, int, int)
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// The base border, font and colour come from the look and feel on every paint, so a change
		// of look and feel takes effect without rebuilding the border.
		Border baseborder = getBorder();
		Font titlefont = getFont();
		Color titlecolor = getTitleColor();
		
		FontMetrics fm = c.getFontMetrics(titlefont);
		int titleheight = fm.getHeight();
		
		g.setColor(titlecolor);
		g.setFont(titlefont);
		// drawString places text by its baseline, so y + titleheight keeps the whole line below y.
		g.drawString(title, x, y + titleheight);
		
		// The base border starts below the title band and shrinks by the same amount, so the title
		// is never drawn inside the frame; this shift matches the extra top inset from
		// getBorderInsets.
		baseborder.paintBorder(c, g, x, y + titleheight + titlespace, width, height - (titleheight + titlespace));
	}

}
