package unnamed;

/**
 * Common Callback that accepts a string.
 */
public interface StringCallback {
    /**
     * A single method, so a lambda can implement it.
     */
    void accept(String string);
}
