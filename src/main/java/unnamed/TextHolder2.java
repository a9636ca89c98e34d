/*
 * Holds one string, set at construction, in a package-visible field.
 */
package unnamed;

public class TextHolder2 {
    String text;

    public TextHolder2(String _text) {
        text = _text;
    }
}
