/*
 * Shows read-only HTML in a scrolling editor pane, placed as the content of an HPHelp with the
 * given title; callers fill it through getEditorPane.
 */
package MelviRo;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class HPHelpHTML extends JComponent {
  private HPHelp help;
  private JEditorPane editor;

  public HPHelpHTML(String title) {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    editor = new JEditorPane();
    editor.setEditable(false);
    // Set before any text is loaded, so that later text is rendered as HTML.
    editor.setContentType("text/html");
    JScrollPane editorScroll = new JScrollPane(editor, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    help = new HPHelp(title, editorScroll);
    add(help);
  }
  
  public HPHelp getHelp() {
    return help;
  }
  
  public JEditorPane getEditorPane() {
    return editor;
  }
}
