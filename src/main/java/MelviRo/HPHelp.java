/*
 * Stacks a title banner above a content panel that holds an optional component. The panel's
 * background and inner border come from the arguments or from the defaults. HelpLayout gives the
 * banner its preferred height and the panel the rest of the space. It reports the container's
 * current size as its preferred, minimum and maximum size, so the container's own parent has to
 * size it.
 */
package MelviRo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class HPHelp extends JComponent {
  private HPHelpBanner banner;
  private JPanel contentPane;
  private JComponent component;

  /**
   * Field initializers run before any constructor body, so these values are set by the time the
   * constructors pass them to init.
   */
  private Insets defaultInsets = new Insets(5, 5, 5, 5);
  private Color defaultBackground = new Color(204, 204, 204);

  public HPHelp(String text) {
    init(text, null, defaultInsets, defaultBackground);
  }

  public HPHelp(String text, JComponent component) {
    init(text, component, defaultInsets, defaultBackground);
  }

  public HPHelp(String text, Insets insets) {
    init(text, null, insets, defaultBackground);
  }

  public HPHelp(String text, JComponent component, Insets insets) {
    init(text, component, insets, defaultBackground);
  }

  public HPHelp(String text, Insets insets, Color backgroundColor) {
    init(text, null, insets, backgroundColor);
  }

  public HPHelp(String text, JComponent component, Color backgroundColor) {
    init(text, component, defaultInsets, backgroundColor);
  }

  public HPHelp(String text, JComponent component, Insets insets, Color backgroundColor) {
    init(text, component, insets, backgroundColor);
  }

  private void init(String text, JComponent component, Insets insets, Color backgroundColor) {
    setLayout(new HelpLayout());
    setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

    banner = new HPHelpBanner(text);
    add(banner);

    contentPane = new JPanel();
    contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
    contentPane.setBackground(backgroundColor);
    contentPane.setBorder(BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
    // Without a component the panel stays empty and getComponent returns null.
    if (component != null) {
      this.component = component;
      contentPane.add(this.component);
    }
    add(contentPane);
  }

  public HPHelpBanner getBanner() {
    return banner;
  }

  public JPanel getContentPane() {
    return contentPane;
  }
  
  public JComponent getComponent() {
    return component;
  }
  
  private class HelpLayout implements LayoutManager {
    public void removeLayoutComponent(Component comp) {
    }

    /**
     * Returns the container's own size, never a size derived from its children.
     */
    public Dimension preferredLayoutSize(Container parent) {
      return parent.getSize();
    }

    public Dimension minimumLayoutSize(Container parent) {
      return parent.getSize();
    }

    /**
     * With a 300 by 200 help panel and a 44-high banner, the content gets y 45 and height 155.
     */
    public void layoutContainer(Container parent) {
      Dimension size = parent.getSize();
      Dimension bannerSize = banner.getPreferredSize();

      banner.setBounds(0, 0, size.width, bannerSize.height);
      // The content starts one pixel below the banner and takes the height that is left.
      contentPane.setBounds(0, bannerSize.height + 1, size.width, size.height - bannerSize.height - 1);
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public Dimension maximumLayoutSize(Container parent) {
      return parent.getSize();
    }

  }
}
