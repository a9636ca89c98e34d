/*
 * A single-method contract for releasing something through dispose().
 */
package unnamed;

public interface DisposableHandle {
    void dispose();
}
