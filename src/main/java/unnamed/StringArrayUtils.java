package unnamed;

public class StringArrayUtils {
    /**
     * Null and zero-length arrays count as empty. An array holding only empty strings does not.
     */
    public static boolean isNullOrEmpty(String[] strArr) {
        return strArr == null || strArr.length == 0;
    }
}
