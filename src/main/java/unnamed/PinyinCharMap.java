package unnamed;

import java.util.Map;

/**
 * Characters that PinyinConverter looks up directly, by code, with their index in PinyinStrings2:
 * those whose GBK code lies outside the GBK tables.
 */
public final class PinyinCharMap {
    public static final Map<Integer, Integer> map = PinyinStrings.outsideGbkRows();

    private PinyinCharMap() {
    }
}
