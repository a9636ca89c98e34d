package unnamed;

/**
 * A group header in the participant list; it gives the string resource of the group's title.
 */
public interface ListOption {
    int getTitleResId();
}
