package unnamed;

/**
 * GBK rows 42 to 83 of PinyinConverter's table: the index in PinyinStrings of each code's reading.
 */
public final class PinyinTableB {
    public static final int[][] table = PinyinStrings.gbkRows(42);

    private PinyinTableB() {
    }
}
