/*
 * Immutable holder for one int value, set once in the constructor.
 */
package unnamed;

public final class IndexHolder {
    private final int value;

    public IndexHolder(int value) {
        this.value = value;
    }
}
