/*
 * Static helpers for repeating, joining and splitting strings and for concatenating string arrays.
 * The split methods build on splitAt and getElementAt, turning absolute cut positions into
 * positions within the remaining tail. prependString and concatArrays assemble the pieces.
 */
package unnamed;

public class StringUtils2 {
    /**
     * Returns ch repeated as many times as str has characters; for example ("abc", '*') gives
     * "***". A null or empty str gives "".
     */
    public static String repeatChar(String str, char ch) {
        if (str != null && str.length() > 0) {
            final int length = str.length();
            char[] repeat = new char[length];
            for (int i=0; i < length; i++) {
                repeat[i] = ch;
            }
            return new String(repeat);
        } else {
            return "";
        }
    }

    /**
     * Items after the first that are null are skipped without adding a separator; for example
     * ("-", "a", null, "b") gives "a-b". No items gives "".
     */
    public static String joinStrings(String sep, String... params) {
        if (params != null && params.length > 0) {
            StringBuilder sb = new StringBuilder(params[0]);
            for (int i=1; i < params.length; i++) {
                if (params[i] != null) {
                    sb.append(sep).append(params[i]);
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Returns "" for a null or empty array or an index outside 0..length-1.
     */
    public static String getElementAt(String[] strs, int index) {
        if (strs != null && strs.length > 0 && index >= 0 && index < strs.length) {
            return strs[index];
        }
        return "";
    }

    /**
     * Splits at index into head and tail; for example ("abc", 1) gives ["a", "bc"]. A null s gives
     * two empty strings, and an index outside 0..length gives [s, ""].
     */
    public static String[] splitAt(String s, int index) {
        if (s == null) {
            return new String[]{"", ""};
        }

        if (index < 0 || index > s.length()) {
            return new String[]{s, ""};
        }

        return new String[]{s.substring(0, index), s.substring(index)};
    }

    // e.g. splitThree("hello78world17", 5, 7) ==> ["hello", "78", "world17"]
    public static String[] splitThree(String s, int index1, int index2) {
        // index2 counts from the start of s, so it is shifted by index1 to cut the tail. If index2
        // is below index1, the shift goes negative and the tail stays whole: ("abcdef", 4, 2)
        // gives ["abcd", "ef", ""].
        String[] splittedTwo = splitAt(s, index1);
        return prependString(getElementAt(splittedTwo, 0),
                splitAt(getElementAt(splittedTwo, 1), index2 - index1));
    }

    /**
     * All indices are absolute; for example ("abcdefgh", 2, 4, 6) gives ["ab", "cd", "ef", "gh"].
     */
    public static String[] splitFour(String s, int index1, int index2, int index3) {
        String[] splittedTwo = splitAt(s, index1);
        return prependString(getElementAt(splittedTwo, 0),
                splitThree(getElementAt(splittedTwo, 1), index2 - index1, index3 - index1));
    }

    /**
     * When one array is empty the other is returned itself, not copied. A new array is built only
     * when both are non-empty.
     */
    public static String[] concatArrays(String[] a1, String[] a2) {
        if (a1.length <= 0) {
            return a2.length <= 0 ? new String[0] : a2;
        } else {
            if (a2.length <= 0) {
                return a1;
            } else {
                String[] c = new String[a1.length + a2.length];
                System.arraycopy(a1, 0, c, 0, a1.length);
                System.arraycopy(a2, 0, c, a1.length, a2.length);
                return c;
            }
        }
    }

    /**
     * The one-element array is never empty, so the result is always a new array with s first.
     */
    public static String[] prependString(String s, String[] arr) {
        return concatArrays(new String[]{s}, arr);
    }
}
