/*
 * Tracks, for each key, how many characters its entry adds to the compact serialized form, so
 * getIndex gives the object's size without serializing it. Each put override sizes entries with
 * non-empty keys, and remove drops the entry. Values that implement IndexProvider contribute their
 * own getIndex, so nested SizedJsonObjects add up.
 */
package unnamed;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject that keeps an estimate of its serialized size per key.
 */
public class SizedJsonObject extends JSONObject implements IndexProvider {
    /**
     * Two characters: the braces of an object or the quotes around a string value.
     */
    private static final int quoteOverhead = 2;
    /**
     * Three characters per entry: the key's two quotes and the colon. Commas are counted
     * separately in getIndex.
     */
    private static final int entryOverhead = 3;
    /**
     * Maps each key to its entry size in characters, in insertion order.
     */
    private final LinkedHashMap entrySizes = new LinkedHashMap();

    @Override
    public int getIndex() {
        // Starts with the braces, adds every entry, then adds one comma for each pair of adjacent
        // keys.
        int total = quoteOverhead;
        for (Integer value : (Collection<Integer>) this.entrySizes.values()) {
            total += value.intValue();
        }
        // Example: {"a":1} gives entry 1+1+3=5 and total 2+5+0=7, its exact length. An empty
        // object gives 2+0+0=2.
        return total + Math.max(length() - 1, 0);
    }

    @Override
    public JSONObject put(String key, int value) throws JSONException {
        if (!TextUtils.isEmpty(key)) {
            // Numbers are written unquoted, so the size is key plus digits plus 3; key a with 42
            // gives 1+2+3=6. Keys that are null or empty are stored but not sized.
            entrySizes.put(key, key.length() + String.valueOf(value).length() + entryOverhead);
        }
        return super.put(key, value);
    }

    @Override
    public Object remove(String key) {
        entrySizes.remove(key);
        return super.remove(key);
    }

    @Override
    public JSONObject put(String key, long value) throws JSONException {
        if (!TextUtils.isEmpty(key)) {
            entrySizes.put(key, key.length() + String.valueOf(value).length() + entryOverhead);
        }
        return super.put(key, value);
    }

    @Override
    public JSONObject put(String key, double value) throws JSONException {
        if (!TextUtils.isEmpty(key)) {
            entrySizes.put(key, key.length() + String.valueOf(value).length() + entryOverhead);
        }
        return super.put(key, value);
    }

    @Override
    public JSONObject put(String key, Object value) throws JSONException {
        // super runs first, so if it throws, no size is recorded. A null value drops any earlier
        // size for the key, as super removes the key.
        JSONObject result = super.put(key, value);
        if (value == null) {
            entrySizes.remove(key);
        }
        // Other values are counted as quoted strings in UTF-8 bytes; key k with "hi" gives
        // 1+2+3+2=8, the length of "k":"hi".
        if (!TextUtils.isEmpty(key) && value != null) {
            if (value instanceof IndexProvider) {
                entrySizes.put(key, key.length() + ((IndexProvider) value).getIndex() + entryOverhead);
            } else {
                entrySizes.put(key, key.length()
                        + String.valueOf(value).getBytes(StandardCharsets.UTF_8).length
                        + entryOverhead + quoteOverhead);
            }
        }
        return result;
    }

    @Override
    public JSONObject put(String key, boolean value) throws JSONException {
        if (!TextUtils.isEmpty(key)) {
            // Counts true as 4 characters and false as 5.
            entrySizes.put(key, key.length() + String.valueOf(value).length() + entryOverhead);
        }
        return super.put(key, value);
    }
}
