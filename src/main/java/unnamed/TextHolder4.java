/*
 * Wraps one public, mutable string given at construction.
 */
package unnamed;

public class TextHolder4 {
    public String text;

    public TextHolder4(String textContent) {
        this.text = textContent;
    }
}
