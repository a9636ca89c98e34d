/*
 * Disposable2 that is given a Throwable and answers with a boolean from handle.
 */
package unnamed;

public interface ErrorHandler extends Disposable2 {
    boolean handle(Throwable cause);
}
