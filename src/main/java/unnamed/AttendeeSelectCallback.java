package unnamed;

/**
 * Told which row of an option list was clicked.
 */
public interface AttendeeSelectCallback {
    /**
     * @param tag      the clicked row's tag
     * @param position its index in the list
     */
    void onItemSelected(String tag, int position);
}
