/*
 * Lays out a form in which each component added with a String constraint becomes a row, with that
 * text as a JLabel on its left. Components added with COMMANDBUTTON instead form a right-aligned
 * button row below the last row. The label is created here, marked with the formlabel client
 * property and appended to the same parent. layoutContainer pairs each field with the label
 * directly after it in the parent's child order, while removal finds the label by its text.
 * Children must be JComponents, since both markers are read as client properties.
 */
package MelviRo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

public class HPFormLayout implements LayoutManager2 {
  /**
   * gutter is the outer margin and the gap between rows and between the two columns; space is the
   * gap between buttons.
   */
  private int gutter = 10;
  private int space = 5;
  /**
   * Maps each field to its label text; the label column's width is computed from these texts.
   */
  private HashMap components = new HashMap();

  public final static String COMMANDBUTTON = "COMMANDBUTTON";
  private ArrayList commandButtons = new ArrayList();

  public void addLayoutComponent(String label, Component component) {
    if (label.equals(COMMANDBUTTON)) {
      ((JComponent)component).putClientProperty(COMMANDBUTTON, COMMANDBUTTON);
      commandButtons.add(component);
    } else {
      setLabel(component, label);
      JLabel defaultLabel = new JLabel(label);
      defaultLabel.putClientProperty("formlabel", "true");
      // The parent already holds the field when this runs, so the appended label lands right after
      // it. The label is added with no constraint, which the other overload ignores.
      component.getParent().add(defaultLabel);
    }
  }

  public void addLayoutComponent(Component component, Object constraints) {
      if (constraints instanceof String)
          addLayoutComponent((String)constraints, component);
      else if (constraints != null) {
          throw new IllegalArgumentException("Cannot add to layout: Constraints must be a String for the label.");
      }
  }

  public void removeLayoutComponent(Component component) {
    if (getLabel(component) != null) {
      Container parent = component.getParent();
      parent.remove(getLabelComponent(component));
      components.remove(component);
    } else if (isButton(component))
      commandButtons.remove(component);
  }

  private void setLabel(Component component, String label) {
    components.put(component, label);
  }

  private String getLabel(Component component) {
    return (String)components.get(component);
  }

  /**
   * Returns the first child label whose text equals the field's label, so fields with the same
   * label text share that first label. Returns null if none matches.
   */
  private Component getLabelComponent(Component component) {
    String label = getLabel(component);

    Container container = component.getParent();
    Component labelComponent = null;
    for (int i = 0; i < container.getComponentCount(); i++) {
      Component currentComponent = container.getComponent(i);
      if (isLabel(currentComponent) && ((JLabel)currentComponent).getText().equals(label)) {
        labelComponent = currentComponent;
        break;
      }
    }

    return labelComponent;
  }

  public void layoutContainer(Container parent) {
    FontMetrics metrics = parent.getFontMetrics(getFont());
    Dimension size = parent.getSize();

    int cy = gutter, lx = gutter;
    int cx = labelColumnWidth(parent);
    int tx = componentColumnWidth(parent);
    // Fields stretch to the width left after the label column and three gutters, but never below
    // the widest field's preferred width. For example, width 400, labels 80 and gutter 10 give
    // 290.
    int tw = Math.max(tx, size.width - cx - gutter * 3);
    int lh = metrics.getAscent();
    
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component component = parent.getComponent(i);
      Dimension componentSize = component.getPreferredSize();

      if (!isLabel(component) && !isButton(component)) {
        component.setBounds(cx + gutter * 2, cy, tw, componentSize.height);

        // The label that follows this field is placed on the same row, and the loop skips it.
        if (i < parent.getComponentCount() - 1) {
          Component currentComponent = parent.getComponent(i + 1);
          if (isLabel(currentComponent)) {
            currentComponent.setBounds(lx, cy, cx, lh);
            i++;
          }
        }

        cy += componentSize.height + gutter;
      }
    }

    Dimension rowSize = buttonRowSize();
    // rowSize.width counts a space after the last button, so that space is taken off to end the
    // row one gutter from the right edge. Two 60-wide buttons give 130, so bx is 400 - 125 - 10 =
    // 265 and the row ends at 390.
    int bx = size.width - (rowSize.width - space) - gutter;
    for (Iterator iter = commandButtons.iterator(); iter.hasNext();) {
      JComponent button = (JComponent)iter.next();
      Dimension buttonSize = button.getPreferredSize();
      button.setBounds(bx, cy, buttonSize.width, buttonSize.height);
      bx += buttonSize.width + space;
    }
  }

  private Font getFont() {
    return UIManager.getFont("Label.font");
  }

  private boolean isLabel(Component component) {
    return ((JComponent)component).getClientProperty("formlabel") != null;
  }

  private boolean isButton(Component component) {
    return ((JComponent)component).getClientProperty(COMMANDBUTTON) != null;
  }

  /**
   * Measured with the look and feel's label font, not each label's own font.
   */
  private int labelColumnWidth(Container container) {
    FontMetrics metrics = container.getFontMetrics(getFont());
    int width = 0;
    for (Iterator iter = components.values().iterator(); iter.hasNext();) {
      String label = (String)iter.next();
      width = Math.max(metrics.stringWidth(label), width);
    }
    return width;
  }

  private int componentColumnWidth(Container container) {
    int width = 0;
    for (int i = 0; i < container.getComponentCount(); i++) {
      Component component = container.getComponent(i);

      if (!isLabel(component) && !isButton(component)) {
        Dimension size = component.getPreferredSize();
        width = Math.max(size.width, width);
      }
    }
    return width;
  }

  private Dimension buttonRowSize() {
    int width = 0, height = 0;
    for (Iterator iter = commandButtons.iterator(); iter.hasNext();) {
      JComponent button = (JComponent)iter.next();
      Dimension size = button.getPreferredSize();
      width += size.width + space;
      height = Math.max(height, size.height);
    }
    return new Dimension(width, height);
  }

  public Dimension preferredLayoutSize(Container parent) {
    Dimension size = parent.getSize();
    Dimension rowSize = buttonRowSize();
    // The current width is a lower bound, so the preferred width never drops below the width
    // already given.
    int width = Math.max(size.width, labelColumnWidth(parent) + componentColumnWidth(parent) + gutter * 3);

    int height = 0;
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component component = parent.getComponent(i);
      if (!isLabel(component) && !isButton(component))
        height += component.getPreferredSize().height + gutter;
    }
    // This matches layoutContainer: two 20-high fields and a 25-high button row give 30 + 30 + 35
    // = 95, and the buttons end at 10 + 30 + 30 + 25.
    if (rowSize.height > 0)
      height += rowSize.height + gutter;
    if (rowSize.width > 0)
      width = Math.max(rowSize.width + gutter * 2, width);

    return new Dimension(width, height);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public void invalidateLayout(Container target) {
  }

  public float getLayoutAlignmentX(Container target) {
    return 0;
  }

  public float getLayoutAlignmentY(Container target) {
    return 0;
  }

  /**
   * The component must have been added with a label; that label's text turns red.
   */
  public void setAlert(Component component) {
    getLabelComponent(component).setForeground(new Color(204, 0, 0));
  }
}
