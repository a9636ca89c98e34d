package unnamed;

import android.content.Context;

public abstract class HexUtils
{
    static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * Get hex string representation for any binary data
     *
     * @param input binary byte data
     * @return generated hex string
     */
    public static String toHexString(byte[] input, int offset, int length)
    {
        // Two uppercase hex characters per byte, high nibble first; for example, 0x3C becomes
        // "3C". offset plus length must stay within input. A length of 0 returns "".
        char[] result = new char[2 * length];

        for (int i = 0; i < length; i++)
        {
            int v = input[offset + i] & 0xFF;
            result[2 * i] = HEX_CHARS[v >> 4];
            result[2 * i + 1] = HEX_CHARS[v & 0x0F];
        }
        return new String(result);
    }

    public static boolean isFeatureEnabled(Context context)
    {
        // The context is ignored. The result comes only from the build flag.
        return BuildFlags.FEATURE_ENABLED;
    }
}
