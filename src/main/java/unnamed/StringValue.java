package unnamed;

/**
 * A leaf value of a config item: the text between its parentheses.
 */
public class StringValue extends PlaybackState {
    private final String text;

    public StringValue(String text) {
        this.text = text;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    /**
     * An empty text counts as no value, as an empty item list does.
     */
    @Override
    public boolean isActive() {
        return text.isEmpty();
    }

    @Override
    public String toString() {
        return text;
    }
}
