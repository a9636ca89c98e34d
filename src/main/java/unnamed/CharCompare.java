/*
 * charEquals compares the upper-case forms of two chars, then the lower-case forms of those, so
 * 'a' and 'A' match only when ignoreCase is true.
 */
package unnamed;

class CharCompare extends CharCompareBase {
    public CharCompare() {}

    /**
     * 判断2个字符是否相同
     *
     * @param one
     * @param another
     * @param ignoreCase
     * @return
     */
    public static final boolean charEquals(char one, char another, boolean ignoreCase) {
        if (one == another) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upCase = Character.toUpperCase(one);
        char lowCase = Character.toUpperCase(another);
        return upCase == lowCase || Character.toLowerCase(upCase) == Character.toLowerCase(lowCase);
    }
}
