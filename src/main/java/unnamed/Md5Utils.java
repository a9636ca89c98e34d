/*
 * Computes MD5 digests of strings as lowercase hex text, as a 16-character slice of that text, or
 * as raw bytes. The string is encoded with the platform's default charset before hashing.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Utils {
    /**
     * Returns 32 lowercase hex characters, two per digest byte, or null if the MD5 algorithm is
     * unavailable.
     */
    public static String md5Hex(String s) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        md5.update(s.getBytes());
        byte[] digest = md5.digest();
        for (int i = 0; i < digest.length; i++)
            sb.append(toHexByte(digest[i]));
        return sb.toString();
    }

    public static String md5Short(String s) {
        String m = Md5Utils.md5Hex(s);
        // Takes characters 8 to 23 of the 32-character hex string, which are the middle 16.
        return m.subSequence(8, 24).toString();
    }

    /**
     * Converts a signed byte to its unsigned value and two hex digits. For example, b = -1 gives
     * 127 + 128 = 255, which is "ff", and b = 10 gives "0a" because of the leading zero.
     */
    private static String toHexByte(byte b) {
        int s = b & 0x7f;
        if (b < 0)
            s = s + 128;
        StringBuffer sb = new StringBuffer();
        if (s < 16)
            sb.append("0");
        sb.append(Integer.toHexString(s).toLowerCase());
        return sb.toString();
    }

    /**
     * Returns null for null or empty text and for any failure; otherwise it returns the 16 digest
     * bytes.
     */
    public static byte[] md5Bytes(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                MessageDigest message = MessageDigest.getInstance("MD5");
                message.update(text.getBytes());
                return message.digest();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

}
