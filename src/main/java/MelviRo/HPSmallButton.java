/*
 * A JButton subclass whose constructors each pass their arguments straight to the matching JButton
 * constructor.
 */
package MelviRo;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class HPSmallButton extends JButton {
    public HPSmallButton() {super();}

    public HPSmallButton(Action action) {super(action);}

    public HPSmallButton(Icon icon) {super(icon);}

    public HPSmallButton(String text) {super(text);}

    public HPSmallButton(String text, Icon icon) {super(text,icon);}
}
