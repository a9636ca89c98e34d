/*
 * Supplies items as a raw List, so callers cast elements themselves.
 */
package unnamed;

import java.util.List;

public interface ItemProvider {
    List getItems();
}
