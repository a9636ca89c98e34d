package unnamed;

/**
 * Item filter
 *
 */
public interface ItemFilter {

    /**
     * Checks whether the item is accepted by the filter
     *
     * @param item item to check
     * @return whether the item is accepted
     */
    boolean accept(Event2 item);
}
