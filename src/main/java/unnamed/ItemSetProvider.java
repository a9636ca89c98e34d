/*
 * Single-method interface that gives callers a raw Set of items.
 */
package unnamed;

import java.util.Set;

public interface ItemSetProvider {
    Set getItems();
}
