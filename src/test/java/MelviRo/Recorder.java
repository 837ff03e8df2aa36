package MelviRo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Counts the times it ran. */
class Recorder implements ActionListener {
  /**
   * Starts at zero; tests assert on it to count how often an action fired.
   */
  int runs;

  public void actionPerformed(ActionEvent e) {
    runs++;
  }
}
