/*
 * Holds an enabled flag and an untyped item list; both are only settable.
 */
package unnamed;

import java.util.List;

public class ItemListState<T> {

    private boolean enabled;
    private List items;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setItems(List items) {
        this.items = items;
    }
}
