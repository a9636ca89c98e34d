/*
 * Holds one int, set at construction and read through getValue.
 */
package unnamed;

public class IntBox {

    int value;

    public IntBox(int _value) {
        value = _value;
    }

    public int getValue() {
        return value;
    }
}
