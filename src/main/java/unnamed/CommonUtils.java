/*
 * Static helpers for building key-value strings, lenient number parsing, main-thread checks,
 * null-or-empty collection checks and an offset hash.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collection;

public abstract class CommonUtils {

    /**
     * Accumulates pairs into one string in call order. Example: append2("a", 1) then append2("b",
     * 2) gives "a:1,b:2" with the default separators.
     */
    public static class KeyValueBuilder {
        @NonNull
        private final String keyValueSeparator;
        @NonNull
        private final String pairSeparator;
        @NonNull
        private final StringBuilder builder = new StringBuilder();

        public KeyValueBuilder() {
            this(":", ",");
        }

        public KeyValueBuilder(@NonNull String keyValueSeparator, @NonNull String pairSeparator) {
            this.keyValueSeparator = keyValueSeparator;
            this.pairSeparator = pairSeparator;
        }

        /**
         * 添加一对参数，key为空时忽略
         */
        public KeyValueBuilder append2(String key, Object value) {
            if (!TextUtils.isEmpty(key)) {
                // The pair separator goes only between pairs, so a skipped empty key never leaves
                // a stray separator. A null value is appended as the text "null" by StringBuilder.
                if (builder.length() > 0) {
                    builder.append(pairSeparator);
                }
                builder.append(key).append(keyValueSeparator).append(value);
            }
            return this;
        }

        @NonNull
        @Override
        public String toString() {
            return builder.toString();
        }
    }

    /**
     * 将字符串转int，如果失败则为默认值defaultValue
     */
    public static int parseIntOr(String value, int defaultValue) {
        int result = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            try {
                // Any parse failure keeps defaultValue, including "12a" and values beyond int
                // range such as "99999999999".
                result = Integer.parseInt(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 将字符串转long，如果失败则为默认值defaultValue
     */
    public static long parseLongOr(String value, long defaultValue) {
        long result = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Long.parseLong(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static boolean isMainThread() {
        // Compares threads rather than loopers, so it is true only on the thread owning the main
        // Looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * 判断集合是否为null或者空
     */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 用给定的字符串哈希计算HashCode
     */
    public static int hashCodeWithOffset(String value, int key) {
        int result = key;
        if (!TextUtils.isEmpty(value)) {
            // Integer division truncates toward zero, so the last decimal digit of the hash is
            // cleared before adding key. Example: "a" hashes to 97, giving 90, and key 3 yields
            // 93. The sum wraps silently on int overflow.
            result += value.hashCode() / 10 * 10;
        }
        return result;
    }

}
