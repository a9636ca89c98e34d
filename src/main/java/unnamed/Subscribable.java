/*
 * Single-method interface through which a ResultObserver is registered with an implementer.
 */
package unnamed;

public interface Subscribable {
    void subscribe(ResultObserver observer);
}
