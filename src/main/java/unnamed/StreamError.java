/*
 * Carries an error message whose toString wraps it as "stream:error (message)".
 */
package unnamed;

public class StreamError {
    private String message;

    public StreamError(String str) {
        this.message = str;
    }

    @Override
    public String toString() {
        return "stream:error (" + this.message + ")";
    }
}
