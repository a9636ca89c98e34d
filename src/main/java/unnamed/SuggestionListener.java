package unnamed;

/**
 * Told when the user removes an entry from the suggestion list of an input dialog.
 */
public interface SuggestionListener {
    void onDelete(String item);
}
