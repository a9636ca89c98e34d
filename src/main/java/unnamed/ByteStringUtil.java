package unnamed;

import androidx.annotation.Nullable;

/**
 * 字节转字符串辅助类
 */
public class ByteStringUtil {

    /**
     * 字节转字符串
     *
     * @param value 字节流
     * @return 字符串
     */
    public static String fromBytes(byte[] value) {
        // Null input gives null instead of throwing; the text comes from ByteBuf's toString.
        return value == null ? null : new ByteBuf(value).toString();
    }

    /**
     * 字节缓冲转字符串
     *
     * @param e 字节缓冲
     * @return 字符串
     */
    @Nullable
    public static String toStringOrNull(@Nullable ByteBuf e) {
        return e == null ? null : e.toString();
    }

}
