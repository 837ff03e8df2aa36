/*
 * Shows Link entries in a single-selection JList inside a scroll pane, and runs the selected
 * Link's ActionListener when the mouse is released or an up or down arrow key is released on the
 * list. setSelectedIndex can also select an entry from code and optionally run its action. Each
 * Link carries a type, which the renderer uses only to pick the text colour.
 */
package MelviRo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

/**
 * HPNavigation shows a scrollable list of links; selecting a link with the mouse or the arrow keys
 * runs the link's action.
 *
 * @see javax.swing.JList
 */
public class HPNavigation extends JComponent implements MouseListener, KeyListener {
    /**
     * The renderer draws LINK entries in blue and entries of any other type in black.
     */
    public static final int LINK = 1;
    public static final int CATEGORY = 2;
    private JList nav;

    public HPNavigation(Link[] links) {init(links);}

    private void init(Link[] links) {
        setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
        nav = new JList(links);
        nav.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The component listens to its own list; the listener methods below turn these events into
        // performAction calls.
        nav.addMouseListener(this);
        nav.addKeyListener(this);
        nav.setCellRenderer(new NavCellRenderer(this));

        add(new JScrollPane(nav,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));
    }

    public void setSelectedIndex(int idx) {setSelectedIndex(idx,false);}
    /**
     * Only the two-argument form with causeAction true runs the action; the one-argument form just
     * selects.
     */
    public void setSelectedIndex(int idx, boolean causeAction) {
        nav.setSelectedIndex(idx);
        if (causeAction) performAction();
    }

    private void performAction() {
        // With no selection this is null, and there is no action to run.
        Link l = (Link)nav.getSelectedValue();
        ActionListener action = l != null ? l.getAction() : null;
        // Every trigger, including keys and code, sends event id 1 with the command
        // "MouseClicked".
        if (action != null) action.actionPerformed(new ActionEvent(this, 1, "MouseClicked"));
    }

    public void mouseClicked(MouseEvent evt) {}
    public void mousePressed(MouseEvent evt) {}
    /**
     * The action runs on each release, even when the click leaves the selection unchanged.
     */
    public void mouseReleased(MouseEvent evt) {performAction();}
    public void mouseEntered(MouseEvent evt) {}
    public void mouseExited(MouseEvent evt) {}

    public void keyTyped(KeyEvent evt) {}
    public void keyPressed(KeyEvent evt) {}
    /**
     * Only the main and keypad up and down keys trigger an action; JList moves the selection when
     * the key is pressed, so the action runs for the newly selected entry.
     */
    public void keyReleased(KeyEvent evt) {
        int code = evt.getKeyCode();
        if (code == KeyEvent.VK_UP || code == KeyEvent.VK_KP_UP ||
            code == KeyEvent.VK_DOWN || code == KeyEvent.VK_KP_DOWN) performAction();
    }

    public static class Link {
        private Object value;
        private int type;
        private ActionListener action;

        public Link(Object value)                                  {linkInit(value,LINK,null);}
        public Link(Object value, int type)                        {linkInit(value,type,null);}
        public Link(Object value, ActionListener action)           {linkInit(value,LINK,action);}
        public Link(Object value, int type, ActionListener action) {linkInit(value,type,action);}

        public void linkInit(Object value, int type, ActionListener action) {
            this.value = value;
            this.type = type;
            this.action = action;
        }

        /**
         * The renderer shows this text, so the value's toString is what the list displays.
         */
        public String toString() {return value.toString();}
        public Object getValue() {return value;}
        public int getType() {return type;}
        public ActionListener getAction() {return action;}
    }

    /**
     * One label is reused for every cell; it is opaque so the selection background shows.
     */
    private static class NavCellRenderer extends JLabel implements ListCellRenderer {
        private final HPNavigation owner;

        public NavCellRenderer(HPNavigation parent) {
            owner = parent;
            setOpaque(true);
            setBorder(BorderFactory.createEmptyBorder(5,2,2,5));
        }

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean cellHasFocus) {
            Link l = (Link)value;
            setText(l.toString());
            // Colours and font come from the UIManager's list keys, with the font made bold.
            setBackground(selected ? UIManager.getColor("List.selectionBackground") : UIManager.getColor("List.background"));
            setForeground(l.getType() == LINK ? new Color(0,51,153) : Color.black);
            setFont(UIManager.getFont("List.font").deriveFont(Font.BOLD));
            return this;
        }
    }
}
