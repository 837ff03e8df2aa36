package MelviRo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

/**
 * Two side-by-side multi-select lists with buttons to move items between them and to reorder items
 * in the right list.
 */
public class HPTransferBox extends JComponent {
	
	private final int columnGap = 20;
	private final int margin = 10;
	private final int buttonGap = 5;
	
	private JList listone = new JList(new DefaultListModel());
	private JList listtwo = new JList(new DefaultListModel());
	
	
	/**
	 * Constructor - creats HPTransferBox with empty Modellist
	 */
	public HPTransferBox() {
		init(null, null, null, null);
	}
	
	
	/**
	 * Constructor
	 * wraps items into JList via ModelList
	 * @param leftList	Left list data items
	 * @param rightList	Right list data items
	 */
	public HPTransferBox(Object[] leftList, Object[] rightList) {
		init(makeList(leftList), makeList(rightList), null, null);
	}
	
	
	/**
	 * Constructor
	 * wraps items into JList via ModelList
	 * @param leftList	Left list data items
	 * @param rightList	Right list data items
	 */
	public HPTransferBox(Vector leftList, Vector rightList) {
		init(makeList(leftList), makeList(rightList), null, null);
	}
	
	
	/**
	 * Constructor
	 * takes ModelLists as parameters
	 * @param leftList	Left ModelList
	 * @param rightList	Right ModelList
	 */
	public HPTransferBox(ListModel leftList, ListModel rightList) {
		init(leftList, rightList, null, null);
	}
	
	
	/**
	 * Constructor
	 * wraps items into JList via ModelList, attaches titles to lists
	 * @param leftList	Left list data items
	 * @param rightList	Right list data items
	 * @param leftTitle	Text to display above Left JList
	 * @param rightTitle	Text to display above Right JList
	 */
	public HPTransferBox(Object[] leftList, Object[] rightList, String leftTitle, String rightTitle) {
		init(makeList(leftList), makeList(rightList), leftTitle, rightTitle);
	}
	
	
	/**
	 * Constructor
	 * wraps items into JList via ModelList, attaches titles to lists
	 * @param leftList	Left list data items
	 * @param rightList	Right list data items
	 * @param leftTitle	Text to display above Left JList
	 * @param rightTitle	Text to display above Right JList
	 */
	public HPTransferBox(Vector leftList, Vector rightList, String leftTitle, String rightTitle) {
		init(makeList(leftList), makeList(rightList), leftTitle, rightTitle);
	}
	
	
	/**
	 * Constructor
	 * takes ModelLists as parameters, attaches titles to lists
	 * @param leftList	Left ModelList
	 * @param rightList	Right ModelList
	 * @param leftTitle	Text to display above Left JList
	 * @param rightTitle	Text to display above Right JList
	 */
	public HPTransferBox(ListModel leftList, ListModel rightList, String leftTitle, String rightTitle) {
		init(leftList, rightList, leftTitle, rightTitle);
	}
	
	
	/**
	 * Constructor - creats HPTransferBox with two empty lists, and attaches titles to lists
	 * @param leftTitle	Text to display above Left JList
	 * @param rightTitle	Text to display above Right JList
	 */
	public HPTransferBox(String leftTitle, String rightTitle) {
		init(null, null, leftTitle, rightTitle);
	}
	
	
	/**
	 * Copies the array into a Vector so both input forms share one model builder; a null array
	 * yields an empty model.
	 */
	private ListModel makeList(Object[] data) {
		Vector temp = new Vector();
		if(data != null) {
			for(int i = 0; i < data.length; i++)
				temp.add(data[i]);
		}
		return makeList(temp);
	}
	
	
	/**
	 * Always returns a fresh DefaultListModel, because moveOptions and sortOptions cast the list
	 * models to DefaultListModel; a null Vector gives an empty model.
	 */
	private ListModel makeList(Vector data) {
		DefaultListModel listitems = new DefaultListModel();
		if(data != null) {
			Enumeration j = data.elements();
			while(j.hasMoreElements()) {
				listitems.addElement(j.nextElement());
			}
		}
		return listitems;
	}
	
	
	/**
	 * Copies a model that is not a DefaultListModel into one, since moving and sorting cast to it;
	 * a DefaultListModel is returned as it is.
	 */
	private ListModel makeList(ListModel data) {
		if(data instanceof DefaultListModel)
			return data;
		Vector temp = new Vector();
		for(int i = 0; i < data.getSize(); i++)
			temp.add(data.getElementAt(i));
		return makeList(temp);
	}
	
	
	private void init(ListModel leftlist, ListModel rightlist, String leftTitle, String rightTitle) {
		MelviRoUtility utility = new MelviRoUtility();
		// Title labels and the matching spacer above the buttons are only added when at least one
		// title is given; a missing single title becomes a blank label so both lists keep the same
		// vertical offset.
		boolean notitles = ((leftTitle == null) && (rightTitle == null));
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(Box.createRigidArea(new Dimension(0, margin)));
		
		JPanel mainarea = new JPanel();
		mainarea.setAlignmentX(Component.RIGHT_ALIGNMENT);
		mainarea.setLayout(new BoxLayout(mainarea, BoxLayout.X_AXIS));
		mainarea.add(Box.createRigidArea(new Dimension(margin, 0)));
		
		JPanel leftlistarea = new JPanel();
        leftlistarea.setLayout(new BoxLayout(leftlistarea, BoxLayout.Y_AXIS));
		if(!notitles) {
			String lefttext = (leftTitle != null) ? leftTitle : " ";
			JLabel lefttitlebox = new JLabel(lefttext);
			lefttitlebox.setAlignmentX(Component.LEFT_ALIGNMENT);
			leftlistarea.add(lefttitlebox);
			leftlistarea.add(Box.createRigidArea(new Dimension(0, margin)));
		}
        // A null model keeps the list's empty DefaultListModel, which moving and sorting cast to.
        if(leftlist != null)
            listone.setModel(makeList(leftlist)); 
        listone.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        listone.setLayoutOrientation(JList.VERTICAL);
        JScrollPane leftlistpane = new JScrollPane(listone, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        leftlistpane.setAlignmentX(Component.LEFT_ALIGNMENT);
        leftlistarea.add(leftlistpane);
        mainarea.add(leftlistarea);
        
        mainarea.add(Box.createRigidArea(new Dimension(columnGap, 0)));
        
        JPanel directionbuttons = new JPanel();
        directionbuttons.setLayout(new BoxLayout(directionbuttons, BoxLayout.Y_AXIS));
        // This spacer lowers the arrow buttons by the same amount the title rows push the lists
        // down.
        if(!notitles)
        	directionbuttons.add(Box.createRigidArea(new Dimension(0, columnGap)));
        Icon rightdir = new ImageIcon(utility.loadImage("right.gif"));
        HPSmallButton rightbutton = new HPSmallButton(rightdir);
        rightbutton.addActionListener(new MoveRight());
        directionbuttons.add(rightbutton);
        directionbuttons.add(Box.createRigidArea(new Dimension(0, buttonGap)));
        Icon leftdir = new ImageIcon(utility.loadImage("left.gif"));
        HPSmallButton leftbutton = new HPSmallButton(leftdir);
        leftbutton.addActionListener(new MoveLeft());
        directionbuttons.add(leftbutton);
        mainarea.add(directionbuttons);
        
        mainarea.add(Box.createRigidArea(new Dimension(columnGap, 0)));
        
        JPanel rightlistarea = new JPanel();
        rightlistarea.setLayout(new BoxLayout(rightlistarea, BoxLayout.Y_AXIS));
        if(!notitles) {
        	String righttext = (rightTitle != null) ? rightTitle : " ";
        	JLabel righttitlebox = new JLabel(righttext);
        	righttitlebox.setAlignmentX(Component.LEFT_ALIGNMENT);
			rightlistarea.add(righttitlebox);
			rightlistarea.add(Box.createRigidArea(new Dimension(0, margin)));
        }
        if(rightlist != null)
            listtwo.setModel(makeList(rightlist)); 
        listtwo.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        listtwo.setLayoutOrientation(JList.VERTICAL);
        JScrollPane rightlistpane = new JScrollPane(listtwo, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        rightlistpane.setAlignmentX(Component.LEFT_ALIGNMENT);
        rightlistarea.add(rightlistpane);
        mainarea.add(rightlistarea);
        
        mainarea.add(Box.createRigidArea(new Dimension(margin ,0)));
		add(mainarea);
		add(Box.createRigidArea(new Dimension(0, margin)));
		
		JPanel sortarea = new JPanel();
        sortarea.setAlignmentX(Component.RIGHT_ALIGNMENT);
        sortarea.setLayout(new BoxLayout(sortarea, BoxLayout.X_AXIS));
        Icon downdir = new ImageIcon(utility.loadImage("down.gif"));
        JButton downbutton = new JButton(downdir);
        downbutton.addActionListener(new MoveDown());
        sortarea.add(downbutton);
        sortarea.add(Box.createRigidArea(new Dimension(buttonGap, 0)));
        Icon updir = new ImageIcon(utility.loadImage("up.gif"));
        JButton upbutton = new JButton(updir);
        upbutton.addActionListener(new MoveUp());
        sortarea.add(upbutton);
        sortarea.add(Box.createRigidArea(new Dimension(margin, 0)));
		add(sortarea);
		add(Box.createRigidArea(new Dimension(0, margin)));
	}
	
	
	/**
	 * Retrieves HPTransferBox's Left List
	 * @return Left List
	 */
	public JList getListOne() {
		return listone;
	}
	
	
	/**
	 * Retrieves HPTransferBox's Right List
	 * @return Right List
	 */
	public JList getListTwo() {
		return listtwo;
	}
	
	
	private class MoveRight implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			moveOptions(listone, listtwo);
		}
	}
	
	
	private class MoveLeft implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			moveOptions(listtwo, listone);
		}
	}
	
	
	/**
	 * Appends the selected items to the end of the target list in their selection order.
	 */
	private void moveOptions(JList fromlist, JList tolist) {
		if(fromlist.isSelectionEmpty() != true) {
			DefaultListModel fromlistmodel = (DefaultListModel) fromlist.getModel();
			DefaultListModel tolistmodel = (DefaultListModel) tolist.getModel();
			// Indices come back in ascending order, so after i removals each later item has
			// shifted up by i; with selected rows 2 and 5, row 2 is removed, then row 5-1=4.
			int [] indices = fromlist.getSelectedIndices();
			Object[] objects = fromlist.getSelectedValues();
			int count = objects.length;
			for(int i = 0; i < count; i++) {
				tolistmodel.addElement(objects[i]);
				fromlistmodel.remove(indices[i] - i);
			}
		}
	}
	
	
	private class MoveUp implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			sortOptions(-1);
		}
	}
	
	
	private class MoveDown implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			sortOptions(1);
		}
	}
	
	
	/**
	 * Moves the selected items of the right list one row: direction -1 is up, 1 is down.
	 */
	private void sortOptions(int direction) {
		if(listtwo.isSelectionEmpty() != true) {
			DefaultListModel listmodel = (DefaultListModel) listtwo.getModel();
			int [] indices = listtwo.getSelectedIndices();
			Object[] objects = listtwo.getSelectedValues();
			int count = objects.length;
			// Removes all selected items first, with the same index shift as in moveOptions,
			// before reinserting them.
			for(int i = 0; i < count; i++)
				listmodel.remove(indices[i] - i);
			for(int i = 0; i < count; i++) {
				// Each item goes back to its old index plus direction, measured in the shrinking
				// then regrowing list and clamped to i..size, as i items went back above it; the top
				// items moving up stay in place, in order, and the bottom item moving down is appended.
				int newlocation = indices[i] + direction;
				if(newlocation < i) newlocation = i;
				if(newlocation >= listmodel.size()) newlocation = listmodel.size();
				listmodel.add(newlocation, objects[i]);
				indices[i] = newlocation;
			}
			// Selection is restored to the new positions so repeated clicks keep moving the same
			// items.
			listtwo.setSelectedIndices(indices);
			listtwo.ensureIndexIsVisible(listtwo.getLeadSelectionIndex());
		}
	}
	
}
