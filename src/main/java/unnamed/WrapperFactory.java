/*
 * Wraps an ErrorSource in a new GlobalErrorHandler, returned as an ErrorHandler.
 */
package unnamed;

public abstract class WrapperFactory {
    public static final ErrorHandler wrap(ErrorSource errorSource) {
        return new GlobalErrorHandler(errorSource);
    }
}
