package unnamed;

/**
 * GBK rows 84 to 125 of PinyinConverter's table: the index in PinyinStrings of each code's reading.
 */
public final class PinyinTableC {
    public static final int[][] table = PinyinStrings.gbkRows(84);

    private PinyinTableC() {
    }
}
