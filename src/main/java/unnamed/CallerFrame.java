/*
 * Implementers return another CallerFrame, so frames can link into a chain of callers.
 */
package unnamed;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
