/*
 * Holds one string given at construction in a private field.
 */
package unnamed;

public class TextHolder3 {
    private String text;

    public TextHolder3(String textContent) {
        this.text = textContent;
    }
}
