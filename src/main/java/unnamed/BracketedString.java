package unnamed;

/**
 * Wraps a string inside a pair of angle brackets when converted
 * to an output string.
 */
public final class BracketedString {
    public final String value;

    public BracketedString(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // new BracketedString("a") prints "<a>". A null value prints "<null>".
        return "<" + value + ">";
    }
}
