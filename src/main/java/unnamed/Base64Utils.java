/*
 * Decodes Base64 without throwing on malformed input: a failed decode is logged as a warning and
 * treated as zero bytes.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Utils {
    private static final String TAG = "oq";

    public static byte[] decodeBase64Safe(String s, int flags){
        // Starts as an empty array, so a failed decode returns zero bytes and never null.
        byte [] bRet = new byte[0];
        try {
            bRet = Base64.decode(s, flags);
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning(TAG, "decodeStringSafe failed:" + e);
        }
        return bRet;
    }

    /**
     * make it safe,do not throw exception when encoded is invalid
     */
    public static String decodeBase64String(String encoded) {
        if(encoded == null) {
            return "";
        }
        // Invalid text decodes to zero bytes here, so the UTF-8 result is an empty string.
        byte[] bytes = decodeBase64Safe(encoded, Base64.NO_WRAP);
        return new String(bytes, Charset.forName("utf-8"));
    }

}
