/*
 * Converts a Float to its string form, passing null through unchanged.
 */
package unnamed;

public class FloatUtils {

    public static String floatToString(Float floatVal) {
        if (floatVal != null) {
            return floatVal.toString();
        }
        return null;
    }
}
