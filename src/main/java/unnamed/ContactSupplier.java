package unnamed;

import java.util.List;

/**
 * Supplies the items of the leave-meeting menu.
 */
public interface ContactSupplier {
    List getContacts();
}
