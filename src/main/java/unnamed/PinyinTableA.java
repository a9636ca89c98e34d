package unnamed;

/**
 * GBK rows 0 to 41 of PinyinConverter's table: the index in PinyinStrings of each code's reading.
 */
public final class PinyinTableA {
    public static final int[][] table = PinyinStrings.gbkRows(0);

    private PinyinTableA() {
    }
}
