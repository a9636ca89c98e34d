package unnamed;

import java.util.List;

/**
 * Supplies the menu items shown for an attendee; raw List, each item decides its own type.
 */
public interface ItemListProvider {
    List getItems();
}
