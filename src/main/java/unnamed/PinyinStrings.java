package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * The pinyin syllables that PinyinConverter's tables point into, taken from pinyin4j: the first
 * reading of each character, lower case and without tone. Entry 0 is "" for a character that has
 * no reading.
 */
public final class PinyinStrings {
    public static final String[] values = collect();

    private PinyinStrings() {
    }

    private static String[] collect() {
        TreeSet<String> syllables = new TreeSet<>();
        syllables.add("");
        for (char ch = 0x4E00; ch <= 0x9FA5; ch++) {
            syllables.add(readingOf(ch));
        }
        return syllables.toArray(new String[0]);
    }

    static String readingOf(char ch) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(ch, format);
            return readings == null || readings.length == 0 ? "" : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return "";
        }
    }

    /**
     * The index in values of the reading of ch.
     */
    static int indexOf(char ch) {
        return Math.max(0, Arrays.binarySearch(values, readingOf(ch)));
    }

    /**
     * Rows first..first+41 of the GBK table: row r and column c stand for the lead byte r - 0x7f
     * and the trail byte c - 0xc0, as PinyinConverter reads them.
     */
    static int[][] gbkRows(int first) {
        int[][] rows = new int[42][191];
        for (int area = first; area < first + 42; area++) {
            for (int pos = 0; pos < 191; pos++) {
                byte[] gbk = {(byte) (area - 0x7f), (byte) (pos - 0xc0)};
                try {
                    String decoded = new String(gbk, "gbk");
                    char ch = decoded.length() == 1 ? decoded.charAt(0) : 0;
                    rows[area - first][pos] = PinyinConverter.isChinese(ch) ? indexOf(ch) : 0;
                } catch (UnsupportedEncodingException e) {
                    rows[area - first][pos] = 0;
                }
            }
        }
        return rows;
    }

    /**
     * The characters that the GBK tables do not reach (their trail byte is below 0x80), by code.
     */
    static Map<Integer, Integer> outsideGbkRows() {
        Map<Integer, Integer> map = new HashMap<>();
        for (char ch = 0x4E00; ch <= 0x9FA5; ch++) {
            try {
                byte[] gbk = String.valueOf(ch).getBytes("gbk");
                if (gbk.length != 2 || gbk[1] >= 0) {
                    map.put((int) ch, indexOf(ch));
                }
            } catch (UnsupportedEncodingException e) {
                map.put((int) ch, indexOf(ch));
            }
        }
        return map;
    }
}
