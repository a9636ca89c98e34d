package unnamed;

/**
 * The syllables that PinyinCharMap points into: the same list as PinyinStrings.
 */
public final class PinyinStrings2 {
    public static final String[] values = PinyinStrings.values;

    private PinyinStrings2() {
    }
}
