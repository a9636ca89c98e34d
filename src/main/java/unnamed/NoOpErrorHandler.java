/*
 * ErrorHandler that treats every Throwable as not recoverable.
 */
package unnamed;

final class NoOpErrorHandler extends ErrorHandler {
    public NoOpErrorHandler(ParentHandler parent) {
        super(parent);
    }

    @Override
    public boolean isRecoverable(Throwable cause) {
        return false;
    }
}
