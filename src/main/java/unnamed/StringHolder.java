/*
 * Wraps one string given at construction and returns it from getValue.
 */
package unnamed;

public class StringHolder {
    String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
