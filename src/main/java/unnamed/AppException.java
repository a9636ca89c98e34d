/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package unnamed;

public class AppException extends Exception {
    public AppException(String errorMessage) {
        super(errorMessage);
    }
}
