/*
 * Wraps one string, set at construction and exposed only through getValue.
 */
package unnamed;

public class ValueHolder2 {
    private String value;

    public ValueHolder2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
