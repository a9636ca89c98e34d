package unnamed;

/**
 * Told when an embedding app adds or removes a custom view at one of the meeting screen's
 * positions.
 */
public interface SubviewItemListener {
    void onItemAdded(SubviewPosition subviewPosition);

    void onItemRemoved(SubviewPosition subviewPosition);
}
