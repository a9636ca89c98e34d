/*
 * Single-method transform that takes one value and returns another; it is also a BaseListener.
 */
package unnamed;

public interface ValueTransform extends BaseListener {
    Object invoke(Object value);
}
