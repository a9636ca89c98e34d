/*
 * Converts between bytes and standard Base64 text. decode looks up each character in DECODE_TABLE,
 * which the static block fills once, and packs the 6-bit values into bytes. encodeBytes splits
 * each 3-byte group into four 6-bit indexes into ALPHABET and pads a short last group with '='.
 * For example, the bytes 0x4D 0x61 encode to "TWE=", and decoding "TWE=" gives them back.
 */
package unnamed;

public class Base642 {
    private static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
    /**
     * Maps each character code 0-255 to its 6-bit value, or -1 for a character that is not a
     * Base64 digit, such as '=' or whitespace.
     */
    private static byte[] DECODE_TABLE = new byte[256];

    static {
        for (int i = 0; i < 256; i++) {
            DECODE_TABLE[i] = (byte) -1;
        }

        // Uppercase letters map to 0-25. Lowercase letters below map to 26-51 by subtracting 71,
        // and digits map to 52-61 by adding 4.
        for (int i = 65; i <= 90; i++) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }

        for (int i = 97; i <= 122; i++) {
            DECODE_TABLE[i] = (byte) (i - 71);
        }

        for (int i = 48; i <= 57; i++) {
            DECODE_TABLE[i] = (byte) (i + 4);
        }


        DECODE_TABLE[43] = (byte) 62;
        DECODE_TABLE[47] = (byte) 63;

    }

    public static byte[] decode(String data) {
        if (data == null) {
            return new byte[0];
        }
        int len = data.length();
        // Counts only the characters that decode to a value. The loop below skips the same
        // characters, so both passes agree on the count.
        for (int i = 0; i < data.length(); i++) {
            if (data.charAt(i) > 255 || DECODE_TABLE[data.charAt(i)] < 0) {
                len--;
            }
        }

        // Every 4 digits give 3 bytes. A leftover of 3 digits gives 2 bytes and a leftover of 2
        // gives 1; a leftover of 1 carries only 6 bits and gives none. For "TWE=" the pad is
        // skipped, so len is 3 and resLen is 2.
        int resLen = (len / 4) * 3;
        switch (len % 4) {
            case 3:
                resLen += 2;
                break;
            case 2:
                resLen++;
                break;
            default:
                break;
        }

        byte[] res = new byte[resLen];
        int shift = 0;
        int accum = 0;
        int index = 0;

        for (int i = 0; i < data.length(); i++) {
            int value;
            if (data.charAt(i) > 255) {
                value = -1;
            } else {
                value = DECODE_TABLE[data.charAt(i)];
            }
            if (value >= 0) {
                accum = (accum << 6) | value;
                shift += 6;

                // For "TWE=": 'T' (19) leaves shift at 6. 'W' (22) raises it to 12, writes one
                // byte and keeps 4 bits. 'E' (4) raises it to 10, writes the second byte and
                // leaves 2 bits unused.
                if (shift >= 8) {
                    shift -= 8;
                    res[index] = (byte) ((accum >> shift) & 0xff);
                    index++;
                }
            }
        }
        if (index != res.length) {
            return new byte[0];
        }

        return res;
    }

    public static String encode(byte[] raw) {
        return encodeBytes(raw, raw.length);
    }

    /**
     * Encodes the first <var>numSigBytes</var> bytes of <var>source</var> as Base64,
     * padding the last group with '=' where needed.
     * This method does not check for errors.
     *
     * @param source the bytes to encode
     * @param numSigBytes the number of significant bytes in your array
     * @return The Base64-encoded data as a String
     */
    public static String encodeBytes(byte[] source, int numSigBytes) {
        // Each group of up to 3 input bytes gives 4 characters, rounded up, so 4 bytes give 8
        // characters.
        char[] outBuff = new char[((numSigBytes + 2) / 3) * 4];

        int srcIndex = 0;
        int destIndex = 0;
        int character;

        while (srcIndex < numSigBytes) {
            // Packs up to three bytes big-endian into the low 24 bits. Masking with 0xff keeps
            // negative bytes from sign-extending.
            character = (source[srcIndex++] & 0xff) << 8;
            boolean thrBytesPresent = false;

            // thrBytesPresent records that a second byte was read, and twoBytesPresent below
            // records a third. Each missing byte turns its output position into padding.
            if (srcIndex < numSigBytes) {
                character |= source[srcIndex++] & 0xff;
                thrBytesPresent = true;
            }

            character <<= 8;

            boolean twoBytesPresent = false;

            if (srcIndex < numSigBytes) {
                character |= source[srcIndex++] & 0xff;
                twoBytesPresent = true;
            }

            // index 64 is the '=' padding character
            outBuff[destIndex + 3] = ALPHABET[twoBytesPresent ? character & 63 : 64];
            // Characters are filled from last to first, 6 bits per shift. For 0x4D 0x61, 0x4D6100
            // gives '=', then 'E' (4), 'W' (22) and 'T' (19).
            character >>= 6;
            outBuff[destIndex + 2] = ALPHABET[thrBytesPresent ? character & 63 : 64];
            outBuff[destIndex + 1] = ALPHABET[(character >>= 6) & 63];
            outBuff[destIndex] = ALPHABET[(character >>= 6) & 63];
            destIndex += 4;
        }

        return new String(outBuff);
    }
}
