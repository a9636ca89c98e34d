/*
 * Converts between byte arrays and hex strings, returning an empty result for empty input or a
 * parse failure instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public final class HexUtil {
    private HexUtil() {
    }

    public static String toHexString(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Masking with 255 stops sign extension: byte -1 becomes 255 and prints as ff, while
            // byte 10 gives a, which is padded to 0a below. The output is lowercase.
            String hex = Integer.toHexString(data[i] & 255);
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    public static byte[] hexToBytes(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return new byte[0];
        }
        try {
            hex = hex.toUpperCase(Locale.ENGLISH);
        } catch (Throwable e) {
            ErrorLogHelper.logError("HexUtil", "hex string toUpperCase exception : " + e.getMessage());
            return new byte[0];
        }
        // Each pair of characters makes one byte, so with an odd length the last character is left
        // out.
        int length = hex.length() / 2;
        byte[] result = new byte[length];
        try {
            byte[] bytes = hex.getBytes("UTF-8");
            for (int i = 0; i < length; i++) {
                // Each character is decoded as one hex digit, and the high digit is shifted left
                // by four and combined with XOR. For example "4f" becomes 4<<4 ^ 15 = 79, i.e.
                // 0x4F. A non-hex character raises NumberFormatException, which yields an empty
                // array.
                result[i] = (byte) ((Byte.decode("0x" + new String(new byte[]{bytes[i * 2]}, "UTF-8")).byteValue() << 4) ^ (Byte.decode("0x" + new String(new byte[]{bytes[(i * 2) + 1]}, "UTF-8")).byteValue()));
            }
            return result;
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            ErrorLogHelper.logError("HexUtil", "hex string 2 byte array exception : " + e.getMessage());
            return new byte[0];
        }
    }
}
