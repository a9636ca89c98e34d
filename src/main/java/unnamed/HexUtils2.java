/*
 * Static helper that turns a hexadecimal string into bytes, two characters per byte, and returns
 * an empty array for empty input or bad characters.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * Hex工具类
 */
public final class HexUtils2 {
    private HexUtils2() {
        // private constructor, do nothing
    }

    /**
     * 16进制字符串 转换为 字节数组
     *
     * @param stringWithSpace 16进制字符串
     * @return 字节数组
     */
    public static byte[] hexStringToBytes(String stringWithSpace) {
        if (TextUtils.isEmpty(stringWithSpace)) {
            return new byte[] {};
        }
        String hexString = stringWithSpace.toUpperCase(Locale.ENGLISH);
        // An odd trailing character is ignored: an input of length 5 gives 2 bytes.
        int length = hexString.length() / 2;
        byte[] result = new byte[length];
        try {
            byte[] bytes = hexString.getBytes("UTF-8");
            for (int i = 0; i < length; i++) {
                // The first character supplies the high four bits and the second the low four: for
                // "A5", 0xA shifted left by 4 is 0xA0, and XOR with 0x5 gives 0xA5.
                byte b = (byte) (Byte.decode("0x" + new String(new byte[] {bytes[i * 2]}, "UTF-8")).byteValue() << 4);
                b ^= Byte.decode("0x" + new String(new byte[] {bytes[i * 2 + 1]}, "UTF-8")).byteValue();
                result[i] = b;
            }
        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            // A space or any other non-hex character makes Byte.decode throw, so the whole result
            // becomes empty instead of partial.
            ErrorLogHelper.logError("HexUtil", "hex string 2 byte array exception : " + ex.getMessage());
            return new byte[] {};
        }
        return result;
    }
}
