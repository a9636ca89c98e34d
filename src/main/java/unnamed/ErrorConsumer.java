/*
 * A ValueTransform that also accepts errors through onError.
 */
package unnamed;

public abstract class ErrorConsumer implements ValueTransform {
    public abstract void onError(Throwable th);
}
