/*
 * Converts a boxed Short to its decimal text, passing null through.
 */
package unnamed;

public class ShortStringUtils {

    public static String toStringOrNull(Short num) {
        if (num == null) {
            return null;
        }
        return num.toString();
    }
}
