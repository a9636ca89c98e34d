package unnamed;

/**
 * Cuts a text to at most a number of characters, counting a character outside the basic plane
 * (an emoji, for example) as one and never splitting it.
 */
public final class TextTruncateUtil {
    private TextTruncateUtil() {
    }

    public static String truncate(String text, int maxLength) {
        if (text == null || text.codePointCount(0, text.length()) <= maxLength) {
            return text;
        }
        return text.substring(0, text.offsetByCodePoints(0, maxLength));
    }
}
