/*
 * Holds one string given at construction. No setter changes it.
 */
package unnamed;

public class TextValue {
    private String text;

    public TextValue(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
