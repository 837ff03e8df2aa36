package MelviRo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.MatteBorder;

/**
 * Collapsible panel with a coloured title bar and a content pane that is added while open and
 * removed while closed.
 */
public class HPTray extends JComponent {
	
	private boolean open;
	private boolean togglebutton;
	private String titletext;
	
	private JPanel titlebar;
	private JLabel titlelabel;
	private JPanel contentPane;
	
	private JCheckBox opentoggle;
	
	private Color titlebarColor = new Color(0x666666);
	private Color titlebarBorderColor = new Color(0x484848);
	private Color contentColor = new Color(0xcccccc);
	private Color contentBorderColor = new Color(0x999999);
	
	private boolean maxSpace = false;
	
	
	/**
	 * Constructor - creates specific HPTray with title, and defaults for the rest
	 * @param title	Title value of HPTray
	 */
	public HPTray(String title) {
		// Defaults: toggle button shown, tray open, minimum-size preference.
		this(title, true, true, false);
	}
	
	
	/**
	 * Constructor - creates specific HPTray with title and toggle button
	 * @param title	Title value for HPTray
	 * @param togglebutton	Sets whether or not the component will include a button to open and close tray
	 */
	public HPTray(String title, boolean togglebutton) {
		this(title, togglebutton, true, false);
	}
	
	
	/**
	 * Constructor - creates specific HPTray with title, toggle button and open state
	 * @param title	Title value for HPTray
	 * @param togglebutton	Sets whether or not the component will include a button to open and close tray
	 * @param open	Specifies whether HPTray will be open or closed by default
	 */
	public HPTray(String title, boolean togglebutton, boolean open) {
		this(title, togglebutton, open, false);
	}
	
	
	/**
	 * Constructor - creates specific HPTray with title, toggle button, open state and useable space type
	 * @param title	Title value for HPTray
	 * @param togglebutton	Sets whether or not the component will include a button to open and close tray
	 * @param open	Specifies whether HPTray will be open or closed by default
	 * @param maxSpace	Sets whether HPTray will check to be preferred to use max or min amount of space
	 */
	public HPTray(String title, boolean togglebutton, boolean open, boolean maxSpace) {
		
		this.titletext = title;
		this.togglebutton = togglebutton;
		this.open = open;
		this.maxSpace = maxSpace;
		this.setLayout(new TrayLayout());
		
		titlebar = new JPanel();
		titlebar.setLayout(new BoxLayout(titlebar, BoxLayout.X_AXIS));
		titlebar.setAlignmentX(LEFT_ALIGNMENT);
		titlebar.setBackground(titlebarColor);
		MatteBorder matteinside = BorderFactory.createMatteBorder(0, 0, 3, 0, titlebarBorderColor);
		Border paddinginside = BorderFactory.createEmptyBorder(3, 5, 0, 0);
		titlebar.setBorder(BorderFactory.createCompoundBorder(matteinside, paddinginside));
		
		titlelabel = new JLabel(titletext);
		titlelabel.setForeground(new Color(0xffffff));
		Font trayfont = UIManager.getFont("Label.font").deriveFont(Font.BOLD);
		titlelabel.setFont(trayfont);
		
		titlebar.add(titlelabel);
		titlebar.add(Box.createHorizontalGlue());
		
		// The toggle's selected state mirrors open, and its icon switches between the open and
		// close images.
		if(togglebutton) {
			MelviRoUtility utility = new MelviRoUtility();
			opentoggle = new JCheckBox(new ImageIcon(utility.loadImage("trayopen.gif")));
			opentoggle.setSelectedIcon(new ImageIcon(utility.loadImage("trayclose.gif")));
			opentoggle.setSelected(open);
			opentoggle.setBackground(titlebarColor);
			opentoggle.addActionListener(new ToggleAction());
			
			titlebar.add(opentoggle);
		}
		
		this.add(titlebar);
		
		contentPane = new JPanel();
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		contentPane.setAlignmentX(LEFT_ALIGNMENT);
		contentPane.setBackground(contentColor);
		MatteBorder matteoutside = BorderFactory.createMatteBorder(0, 1, 1, 1, contentBorderColor);
		Border paddingoutside = BorderFactory.createEmptyBorder(10, 10, 10, 10);
		contentPane.setBorder(BorderFactory.createCompoundBorder(matteoutside, paddingoutside));
		
		// A tray built closed does not hold the content pane as a child until it is opened.
		if(open)
			this.add(contentPane);
	}
	
	
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	public void paintComponent(Graphics g) {
		// Requests a new layout on every paint so size changes in the parent or the content reach
		// TrayLayout; the toggle background is reset in case the look and feel changed it.
		this.revalidate();
		if(togglebutton)
			opentoggle.setBackground(titlebarColor);
	}
	
	
	/**
	 * Retrieve the title text for the HPTray component
	 * @return Title text
	 */
	public String getTitle() {
		return titletext;
	}
	
	
	/**
	 * Set the title text for the HPTray component
	 * @param title	Specifies new title text to use
	 */
	public void setTitle(String title) {
		this.titletext = title;
		titlelabel.setText(titletext);
		this.repaint();
	}
	
	
	/**
	 * Retrieve whether HPTray is set to maximize or minimize Space
	 * @return Whether HPTray uses maximum
	 */
	public boolean getMaxSpace() {
		return maxSpace;
	}
	
	
	/**
	 * Set whether HPTray is set to maximize or minimize Space
	 * @param maxSpace	True uses maximize space, False uses minimize space
	 */
	public void setMaxSpace(boolean maxSpace) {
		this.maxSpace = maxSpace;
	}
	
	
	/**
	 * Opens the tray by displaying the contentPane
	 */
	public void openTray() {
		// The guard skips the revalidate and repaint when the state would not change.
		if(open == false)
			toggleTray(true);
	}
	
	
	/**
	 * Closes the tray by removing the contentPane.
	 */
	public void closeTray() {
		if (open == true)
			toggleTray(false);
	}
	
	
	/**
	 * Adds/removes content pane and sets open property.
	 * @param open	True = open; False = close
	 */
	private void toggleTray(boolean open) {
		// Called from the toggle's listener as well as the open and close methods, so setSelected
		// here only echoes the state the checkbox already has when the user clicks it.
		this.open = open;
		if(togglebutton)
			opentoggle.setSelected(this.open);
		if(this.open)
			this.add(contentPane);
		else
			this.remove(contentPane);
		this.revalidate();
		this.repaint();
	}
	
	
	/**
	 * Retrieves tray's contentPane
	 * @return contentPane	Inner JComponent
	 */
	public JPanel getContentPane() {
		return contentPane;
	}
	
	
	/* (non-Javadoc)
	 * @see java.awt.Component#getMaximumSize()
	 */
	public Dimension getMaximumSize() {
		// Needs a parent; the open height is the whole parent height, and the closed height is the
		// title bar's current laid-out height, which is 0 before the first layout.
		Dimension titlebarsize = titlebar.getSize();
		Dimension parentbounds = getParent().getSize();
		int hsize = parentbounds.width;
		int vsize = (open) ? parentbounds.height : titlebarsize.height;
		return new Dimension(hsize, vsize);
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Component#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
		// maxSpace picks between filling the parent and the smallest size that fits.
		return (maxSpace) ? getMaximumSize() : getMinimumSize();
	}
	
	
	/* (non-Javadoc)
	 * @see java.awt.Component#getMinimumSize()
	 */
	public Dimension getMinimumSize() {
		// Width is the wider of title bar and content preferred widths; height adds the content's
		// minimum height only while open.
		Dimension titlebarpref = titlebar.getPreferredSize();
		Dimension contentpanepref = contentPane.getPreferredSize();
		Dimension contentpanemin = contentPane.getMinimumSize();
		int hsize = Math.max(titlebarpref.width, contentpanepref.width);
		int vsize = titlebarpref.height;
		if(open)
			vsize += contentpanemin.height;
		return new Dimension(hsize, vsize);
	}
	
	
	/**
	 * Places the title bar across the top at its preferred height and gives the content pane the
	 * rest; it reports the container's current size as every layout size, so the tray's own size
	 * methods decide the real sizes.
	 */
	private class TrayLayout implements LayoutManager {
		
	    public Dimension preferredLayoutSize(Container c) {
	        return c.getSize();
	    }
	    public Dimension maximumLayoutSize(Container c) {
	    	return c.getSize();
	    }
	    public Dimension minimumLayoutSize(Container c) {
	    	return c.getSize();
	    }
	    public void layoutContainer(Container c) {
	    	Dimension trayspace = c.getSize();
	    	Dimension titlespace = titlebar.getPreferredSize();
	    	titlebar.setBounds(0, 0, trayspace.width, titlespace.height);
	    	// The content pane is only sized while open, because it has no parent while closed.
	    	if(open)
	    		contentPane.setBounds(0, titlespace.height, trayspace.width, trayspace.height - titlespace.height);
	    }
	    public void addLayoutComponent(String name, Component comp) {}
	    public void removeLayoutComponent(Component c) {}
	    
	}
	
	
	private class ToggleAction implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			// The checkbox has already flipped its selected state when this runs, so the tray
			// follows it.
			JCheckBox button = (JCheckBox) evt.getSource();
			toggleTray(button.isSelected());
		}
	}
	
}
