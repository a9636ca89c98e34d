/*
 * Turns one character into itself if it is printable, or else into a backslash-u escape built from
 * four hex digits; null yields null.
 */
package unnamed;

public class UnicodeEscaper {
    public static String escapeChar(Character ch) {
        if (ch == null) return null;
        char c = ch;
        if (CharUtils.isPrintable(c)) return String.valueOf(c);
        return new StringBuilder(6).append("\\u").append(HexUtils.toHexChar(c >> 12)).append(HexUtils.toHexChar(c >> 8))
                .append(HexUtils.toHexChar(c >> 4)).append(HexUtils.toHexChar(c)).toString();
    }
}
