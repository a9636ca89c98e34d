/*
 * Listener notified with the SubviewPosition of each item added or removed.
 */
package unnamed;

public interface ItemListener {
    void onItemAdded(SubviewPosition subviewPosition);

    void onItemRemoved(SubviewPosition subviewPosition);
}
