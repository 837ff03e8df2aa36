/*
 * Checks HPHelp's banner-over-content layout and HPHelpHTML's read-only HTML pane, which sits
 * inside an HPHelp. Also checks HPHelpReference's tree, which shows the selected topic's text, and
 * HPHelpButton's action listeners.
 */
package MelviRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;

public class HelpTest {
  @Rule
  public EventThread onEventThread = new EventThread();

  @Test
  public void helpPanelHasBannerOnTopAndContentToTheBottom() {
    HPHelp help = new HPHelp("Help", new JLabel("Text"), new Insets(1, 2, 3, 4), Color.yellow);
    help.setSize(300, 200);
    help.doLayout();
    // The banner takes the top 44 pixels of the 300 by 200 panel. The content starts one pixel
    // lower, at 45, and fills the remaining 155.
    assertEquals(new Rectangle(0, 0, 300, 44), help.getBanner().getBounds());
    assertEquals("Help", help.getBanner().getTitle());
    assertEquals(new Rectangle(0, 45, 300, 155), help.getContentPane().getBounds());
    // The insets and colour passed to the constructor must end up on the content pane.
    assertEquals(new Insets(1, 2, 3, 4), help.getContentPane().getInsets());
    assertEquals(Color.yellow, help.getContentPane().getBackground());
  }

  @Test
  public void htmlHelpShowsTheCallersHtmlReadOnly() throws Exception {
    HPHelpHTML help = new HPHelpHTML("Guide");
    JEditorPane editor = help.getEditorPane();
    editor.setText("<html><body><b>Bold</b> text</body></html>");
    Document document = editor.getDocument();
    assertTrue(document instanceof HTMLDocument);
    // The text is trimmed, so only the words of the markup, without its tags, are compared.
    assertEquals("Bold text", document.getText(0, document.getLength()).trim());
    assertFalse(editor.isEditable());
    assertTrue(SwingUtilities.isDescendingFrom(editor, help.getHelp().getContentPane()));
    assertEquals("Guide", help.getHelp().getBanner().getTitle());
  }

  @Test
  public void helpReferenceShowsTheSelectedTopic() {
    HPHelpReference reference = new HPHelpReference("Reference");
    DefaultMutableTreeNode topic = new DefaultMutableTreeNode("Topic"), sub = new DefaultMutableTreeNode("Sub");
    // Topic goes under the root and Sub under Topic; the tree is then expected to show two rows.
    reference.addHelp(topic, reference.getRoot(), 0, false, "Topic text");
    reference.addHelp(sub, topic, 0, true, "Sub text");
    assertEquals(2, reference.getTree().getRowCount());
    // Selecting a node by its full path from the root must copy its name into the topic label and
    // its text into the editor.
    reference.getTree().setSelectionPath(new TreePath(sub.getPath()));
    assertEquals("Sub", reference.getTopic().getText());
    assertEquals("Sub text", reference.getEditorPane().getText());
  }

  @Test
  public void helpButtonRunsItsActionsOnClick() {
    HPHelpButton button = new HPHelpButton();
    Recorder action = new Recorder();
    button.addActionListener(action);
    button.doClick();
    assertEquals(1, action.runs);
  }
}
