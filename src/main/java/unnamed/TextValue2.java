/*
 * Immutable single-string holder. The no-argument constructor stores "" instead of null.
 */
package unnamed;

public final class TextValue2 {

    public final String value;

    public TextValue2() {
        this("");
    }

    public TextValue2(String value) {
        this.value = value;
    }
}
