package MelviRo;

import javax.swing.SwingUtilities;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/** Runs each test on the event dispatch thread, where Swing expects its callers and paints. */
class EventThread implements TestRule {
  public Statement apply(final Statement test, Description description) {
    return new Statement() {
      public void evaluate() throws Throwable {
        // An array so the anonymous Runnable can hand back what the test threw; rethrowing it
        // below keeps JUnit's failure instead of an InvocationTargetException.
        final Throwable[] thrown = new Throwable[1];
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            try {
              test.evaluate();
            } catch (Throwable t) {
              thrown[0] = t;
            }
          }
        });
        if (thrown[0] != null) throw thrown[0];
      }
    };
  }
}
