package unnamed;

/**
 * Resources the meeting screens draw with.
 */
public interface ConfResource {
    /**
     * The background of the experience meeting's video player until its first frame shows.
     */
    int getBackgroundRes();
}
