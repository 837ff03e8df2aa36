package MelviRo;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

/** Finds the parts inside a component, as a user sees them on screen. */
class Components {
  /** The components of the given type inside a container, in the order they were added. */
  static ArrayList find(Container container, Class type) {
    ArrayList found = new ArrayList();
    Component[] children = container.getComponents();
    for (int i = 0; i < children.length; i++) {
      if (type.isInstance(children[i])) found.add(children[i]);
      // Every container is searched too, matches included, so results come depth-first: a child's
      // descendants before its later siblings.
      if (children[i] instanceof Container) found.addAll(find((Container)children[i], type));
    }
    return found;
  }
}
