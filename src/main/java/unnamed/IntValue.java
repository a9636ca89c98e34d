/*
 * Holds an int given at construction; the package-private field can still be written by code in
 * this package.
 */
package unnamed;

public class IntValue {
    int value;

    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
