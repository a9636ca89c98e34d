/*
 * Abstract BaseObject and ValueTransform whose subclasses must implement onError.
 */
package unnamed;

public abstract class ThrowableHandler extends BaseObject implements ValueTransform {
    public abstract void onError(Throwable t);
}
