/*
 * Builds a key at each call by taking the UTF-8 bytes of a fixed string and swapping each pair of
 * neighbouring bytes, then hands the key and the input to DesCipher.decryptDes; empty input or any
 * thrown exception gives an empty string.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * 文件 DesDecryptUtil
 *
 */
public class DesDecryptUtil {

    private static String getKey() {
        byte[] data = swapAdjacentBytes(toUtf8Bytes("com.nearme.mcs"));
        return data != null ? new String(data, Charset.forName("UTF-8")) : "";
    }

    /**
     * string 转 utf-8 byte
     */
    public static byte[] toUtf8Bytes(String str) {
        // A null string becomes an empty array rather than an exception.
        if (str == null) {
            return new byte[0];
        }
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    /**
     * 数组相邻两个字节对调
     */
    public static byte[] swapAdjacentBytes(byte[] buf) {
        int lenght;
        // An odd length leaves the last byte in place; for example {1, 2, 3} becomes {2, 1, 3}.
        // The passed array is changed in place and the same array is returned.
        if (buf.length % 2 == 0) {
            lenght = buf.length;
        }else{
            lenght = buf.length - 1;
        }
        //对调相邻两个byte值，由于数组长度可能为奇数，故需要保证需要的长度是偶数
        for (int i = 0; i < lenght; i += 2){
            byte tem = buf[i];
            buf[i] = buf[i + 1];
            buf[i + 1] = tem;
        }
        return buf;
    }

    public static String decrypt(String content){
        // Both null and empty content return "" without calling DesCipher.
        if (!TextUtils.isEmpty(content)) {
            try {
                return DesCipher.decryptDes(content, getKey());
            } catch (Exception e) {
                LogUtil.log("desDecrypt-" + e.getMessage());
                return "";
            }
        }else{
            return "";
        }
    }
}
