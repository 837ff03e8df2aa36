/*
 * A JRootPane that places an HPMasthead above the usual menu bar and content pane.
 * createRootLayout supplies HPRootLayout, and setLayout rejects any other manager. For preferred
 * and minimum sizes, the widths take the widest part and the heights add up, plus insets. For the
 * maximum size, the width takes the narrowest part. layoutContainer puts the masthead at the top
 * within the insets, then lays the menu bar and content pane below it.
 */
package MelviRo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;

public class HPRootPane extends JRootPane {
    private HPMasthead masthead;

    public HPRootPane(HPMasthead newMasthead) {
        // With no masthead given, a LARGE one is built with the default bar colour, default images
        // and the default title text.
        masthead = (newMasthead == null ? new HPMasthead(null,null,null,null,null,HPMasthead.LARGE) : newMasthead);
        // Added directly to the root pane; HPRootLayout sets its bounds.
        add(masthead);
    }


    protected LayoutManager createRootLayout() {return new HPRootLayout();}
    /**
     * Only HPRootLayout is taken, so a look and feel that decorates the window cannot put its own
     * layout in its place.
     */
    public void setLayout(LayoutManager m) {if (m instanceof HPRootLayout) super.setLayout(m);}
    public JComponent getMasthead() {return masthead;}

    public class HPRootLayout  implements LayoutManager2 {
        public Dimension preferredLayoutSize(Container parent) {
            JRootPane root = (JRootPane)parent;
            Dimension contentPreferred, menuPreferred, mastheadPreferred;
            Insets insets = HPRootPane.this.getInsets();
            int contentWidth, menuWidth, mastheadWidth;

            // Panes are read each time, so a replaced content pane or menu bar is laid out too.
            Container contentPane = root.getContentPane();
            JMenuBar menuBar = root.getJMenuBar();

            // With no content pane, the root's current size is used instead.
            contentPreferred = contentPane != null ? contentPane.getPreferredSize() : parent.getSize();
            // A missing or hidden menu bar counts as zero size.
            menuPreferred = menuBar != null && menuBar.isVisible() ? menuBar.getPreferredSize() : new Dimension(0,0);
            mastheadPreferred = masthead.getPreferredSize();
            contentWidth = contentPreferred.width;
            menuWidth = menuPreferred.width;
            mastheadWidth = mastheadPreferred.width;

            // E.g. content 400x300, menu 350x20, masthead 600x57 and no insets give 600x377.
            return new Dimension(Math.max(Math.max(contentWidth, menuWidth),mastheadWidth) + insets.left + insets.right,
                                 contentPreferred.height + menuPreferred.height + mastheadPreferred.height +
                                 insets.top + insets.bottom);
        }

        public Dimension minimumLayoutSize(Container parent) {
            JRootPane root = (JRootPane)parent;
            Dimension contentMinimum, menuMinimum, mastheadMinimum;
            Insets insets = HPRootPane.this.getInsets();
            int contentWidth, menuWidth, mastheadWidth;

            Container contentPane = root.getContentPane();
            JMenuBar menuBar = root.getJMenuBar();

            contentMinimum = contentPane != null ? contentPane.getMinimumSize() : parent.getSize();
            menuMinimum = menuBar != null && menuBar.isVisible() ? menuBar.getMinimumSize() : new Dimension(0,0);
            mastheadMinimum = masthead.getMinimumSize();
            contentWidth = contentMinimum.width;
            menuWidth = menuMinimum.width;
            mastheadWidth = mastheadMinimum.width;

            return new Dimension(Math.max(Math.max(contentWidth, menuWidth),mastheadWidth) + insets.left + insets.right,
                                 contentMinimum.height + menuMinimum.height + mastheadMinimum.height +
                                 insets.top + insets.bottom);
        }

        public Dimension maximumLayoutSize(Container target) {
            JRootPane root = (JRootPane)target;
            Dimension contentMaximum, menuMaximum, mastheadMaximum, nullMaximum;
            Insets insets = HPRootPane.this.getInsets();
            int maxWidth, contentMaxWidth, menuMaxWidth, mastheadMaxWidth, maxHeight,
                contentMaxHeight, menuMaxHeight, mastheadMaxHeight;

            Container contentPane = root.getContentPane();
            JMenuBar menuBar = root.getJMenuBar();

            // A missing menu bar gets the largest width, so it does not narrow the minimum taken
            // below.
            menuMaximum = menuBar != null && menuBar.isVisible() ? menuBar.getMaximumSize() : new Dimension(Integer.MAX_VALUE,0);
            // The fallback content height leaves room for the insets, the menu height and one more
            // pixel below the int limit.
            nullMaximum = new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE - insets.top - insets.bottom - menuMaximum.height - 1);
            contentMaximum = contentPane != null ? contentPane.getMaximumSize() : nullMaximum;
            mastheadMaximum = masthead.getMaximumSize();

            contentMaxWidth = contentMaximum.width;
            contentMaxHeight = contentMaximum.height;
            menuMaxWidth = menuMaximum.width;
            menuMaxHeight = menuMaximum.height;
            mastheadMaxWidth = mastheadMaximum.width;
            mastheadMaxHeight = mastheadMaximum.height;

            // The narrowest maximum limits the whole width; a missing menu bar sets no limit.
            maxWidth = Math.min(Math.min(contentMaxWidth, menuMaxWidth), mastheadMaxWidth);
            // Summed as long and capped: a content pane's maximum height is often the largest int.
            maxHeight = (int)Math.min((long)contentMaxHeight + menuMaxHeight + mastheadMaxHeight, Integer.MAX_VALUE - insets.top - insets.bottom);

            // maxHeight was capped at the limit minus the insets, so adding them back stays within
            // int range.
            return new Dimension(maxWidth + insets.left + insets.right, maxHeight + insets.top + insets.bottom);
        }

        public void layoutContainer(Container parent) {
            JRootPane root = (JRootPane)parent;
            Rectangle b = parent.getBounds();
            Insets insets = HPRootPane.this.getInsets();
            // width and height describe the area inside the insets; x and y start at 0.
            int x = 0, y = 0, width = b.width - insets.right - insets.left,
                 height = b.height - insets.top - insets.bottom;
            Dimension mastheadPreferred;

            Container contentPane = root.getContentPane();
            JMenuBar menuBar = root.getJMenuBar();
            JLayeredPane layeredPane = root.getLayeredPane();
            Component glassPane = root.getGlassPane();
            // The layered and glass panes cover the whole inner area, including the part under the
            // masthead.
            if (layeredPane != null)  layeredPane.setBounds(x + insets.left, y + insets.top, width, height);
            if (glassPane != null)    glassPane.setBounds(x + insets.left, y + insets.top, width, height);

            if (masthead != null) {
                mastheadPreferred = masthead.getPreferredSize();
                // The masthead sits inside the insets like the layered pane, so the menu and
                // content, placed in the layered pane below its height, follow straight under it.
                masthead.setBounds(x + insets.left,y + insets.top,width,mastheadPreferred.height);
                y += mastheadPreferred.height;
            }

            if (menuBar != null && menuBar.isVisible()) {
                Dimension menuPreferred = menuBar.getPreferredSize();
                // x stays 0 because the menu bar and content are placed relative to the layered
                // pane, which already starts at the left inset.
                menuBar.setBounds(x, y, width, menuPreferred.height);
                y += menuPreferred.height;
            }

            // The content takes the height left below the masthead and menu; e.g. an inner height
            // of 500 with a 57 px masthead and a 20 px menu gives y 77 and a height of 423.
            if (contentPane != null) contentPane.setBounds(x, y, width, height - y);
        }

        /**
         * Nothing is tracked, because every layout method reads the panes and the masthead afresh.
         */
        public void addLayoutComponent(String name, Component comp) { }
        public void removeLayoutComponent(Component comp) { }
        public void addLayoutComponent(Component comp, Object constraints) { }
        public float getLayoutAlignmentX(Container target) {return 0.0f;}
        public float getLayoutAlignmentY(Container target) {return 0.0f;}
        public void invalidateLayout(Container target) { }
    }
}
