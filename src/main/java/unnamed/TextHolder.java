/*
 * Holds a single package-visible string that the constructor sets.
 */
package unnamed;

public class TextHolder {
    String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
