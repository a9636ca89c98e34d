/*
 * Wraps one int set at construction; with no setter, the value never changes.
 */
package unnamed;

public class IntHolder {
    private int value;

    public IntHolder(int initialValue) {
        this.value = initialValue;
    }

    public int getValue() {
        return value;
    }
}
