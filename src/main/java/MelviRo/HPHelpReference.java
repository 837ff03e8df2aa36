package MelviRo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * HPHelpReference is an HPHelp component with a contents section and a topic section.
 * Contents are organized in a tree, and selecting a topic in the contents section shows
 * its title and help text on the right.<br><br>
 *
 * Topics are added with <code>addHelp()</code>. The help text is stored in a HashMap keyed by
 * the node's name, so every topic must have a unique name; otherwise the text of one topic
 * replaces the text of the other.
 *
 * @see javax.swing.JTree
 * @see javax.swing.JEditorPane
 * @see javax.swing.JLabel
 */
public class HPHelpReference extends JComponent {
    private HPHelp help;
    private HPTray tray;
    private JTree tree;
    private JLabel topic;
    private JEditorPane editor;
    private DefaultMutableTreeNode root;
    private DefaultTreeModel treemodel;
    /**
     * The map is keyed by each topic's name, so two topics with the same name share one entry and
     * the later text wins.
     */
    private HashMap helptext = new HashMap();

    /**
     * Builds a contents tree on the left and a topic title over a scrolling editor on the right,
     * joined by a horizontal split and wrapped in an HPHelp with white background and no insets.
     */
    public HPHelpReference(String title) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        JPanel panel;

        tray = new HPTray("Contents", false, true, false);
        panel = tray.getContentPane();

        root = new DefaultMutableTreeNode();
        treemodel = new DefaultTreeModel(root);
        tree = new JTree(treemodel);
        tree.setShowsRootHandles(true);
        // The root is hidden, so nodes added directly under it show as the top-level entries.
        tree.setRootVisible(false);
        // Single selection keeps the listener's "last selected" node the only one shown.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.addTreeSelectionListener(new TreeListener());

        panel.add(new JScrollPane(tree,
                                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));

        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBackground(new Color(204,204,204));
        panel.setBorder(BorderFactory.createCompoundBorder
                (BorderFactory.createLineBorder(new Color(153,153,153)), BorderFactory.createEmptyBorder(5,5,5,5)));

        topic = new JLabel();
        topic.setFont(new Font("Arial", Font.PLAIN, 18));
        topic.setAlignmentX(LEFT_ALIGNMENT);
        topic.setBorder(BorderFactory.createEmptyBorder(5,10,5,5));
        panel.add(topic);

        editor = new JEditorPane();
        JScrollPane scroller = new JScrollPane(editor,
                                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scroller.setAlignmentX(LEFT_ALIGNMENT);
        panel.add(scroller);

        JSplitPane splitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tray, panel);

        help = new HPHelp(title, splitter, new Insets(0,0,0,0), new Color(255,255,255));
        add(help);
    }

    public HPHelp getHelp() {
        return help;
    }

    public HPTray getTray() {
        return tray;
    }

    public JTree getTree() {
        return tree;
    }

    public DefaultMutableTreeNode getRoot() {
        return root;
    }

    public DefaultTreeModel getTreeModel() {
        return treemodel;
    }

    public HashMap getHelpText() {
        return helptext;
    }

    public void setTree(JTree t) {tree = t;}
    public JLabel getTopic() {
        return topic;
    }

    public JEditorPane getEditorPane() {
        return editor;
    }
    /**
     * Inserts a topic node into the contents tree and stores its help text under the node's name.
     * @param node the node of the topic; its user object is the topic name (must be a unique String)
     * @param parent the parent in the tree
     * @param idx the index of the node among parent's children
     * @param expand true to make the new node visible; nodes added directly under the root are always made visible
     * @param txt the help text associated with the topic
     */
    public void addHelp (DefaultMutableTreeNode node, DefaultMutableTreeNode parent, int idx, boolean expand, String txt) {
        // The node goes through the model so the tree is told of the insertion and redraws.
        treemodel.insertNodeInto(node, parent, idx);
        // A user object that is not a String throws ClassCastException here, after the node is
        // already in the tree.
        helptext.put((String)node.getUserObject(), txt);
        // Top-level nodes are always made visible because the hidden root cannot be expanded by
        // the user.
        if (expand || parent == root) tree.makeVisible(new TreePath(node.getPath()));
    }

    public class TreeListener implements TreeSelectionListener {
        public void valueChanged(TreeSelectionEvent evt) {
            // Null when the selection is cleared; the early return leaves the last topic shown.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
            if (node == null) return;
            String name = (String)node.getUserObject();
            topic.setText(name);
            // A name with no stored text gives null, which clears the editor.
            editor.setText((String)helptext.get(name));
        }
    }
}
