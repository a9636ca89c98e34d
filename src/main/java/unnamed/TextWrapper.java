/*
 * Holds a text string in a package-visible field set by the constructor and read with getText.
 */
package unnamed;

public class TextWrapper {
    String text;

    public TextWrapper(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
