/*
 * Counts how many bytes a range of a Java string would occupy as UTF-8 without encoding it. The
 * three-argument method validates the range and walks the UTF-16 chars, and the five-argument
 * method replaces range bounds chosen by bit flags before delegating to it.
 */
package unnamed;

public abstract class Utf8Kt {

    /**
     * Number of bytes the UTF-8 encoding of the given range takes; an unpaired surrogate counts as one byte.
     */
    public static final long utf8Size(String string, int beginIndex, int endIndex) {
        // Bounds are checked in this order, and each failure throws IllegalArgumentException
        // naming the offending values.
        if (beginIndex < 0) {
            String message = "beginIndex < 0: " + beginIndex;
            throw new IllegalArgumentException(message.toString());
        } else if (endIndex < beginIndex) {
            String message = "endIndex < beginIndex: " + endIndex + " < " + beginIndex;
            throw new IllegalArgumentException(message.toString());
        } else if (endIndex > string.length()) {
            String message = "endIndex > string.length: " + endIndex + " > " + string.length();
            throw new IllegalArgumentException(message.toString());
        } else {
            long size = 0L;
            int i = beginIndex;

            while (i < endIndex) {
                char current = string.charAt(i);
                // Chars below 128 take one byte, below 2048 two bytes, surrogates are handled as
                // pairs, and the rest take three; for example "aé€" gives 1 + 2 + 3 = 6.
                if (current < 128) {
                    ++size;
                } else {
                    int byteCount;
                    if (current < 2048) {
                        byteCount = 2;
                    } else if (current >= 55296 && current <= 57343) {
                        int next = i + 1;
                        char low;
                        if (next < endIndex) {
                            low = string.charAt(next);
                        } else {
                            // At the range end there is no next char, so low is 0 and the pair
                            // test fails, even if a low surrogate lies just past endIndex.
                            low = 0;
                        }

                        if (current <= 56319 && low >= '\uDC00' && low <= '\uDFFF') {
                            size += 4L;
                            i += 2;
                            continue;
                        }

                        ++size;
                        i = next;
                        continue;
                    } else {
                        byteCount = 3;
                    }

                    size += (long) byteCount;
                }

                ++i;
            }

            return size;
        }
    }

    public static long utf8Size(String string, int beginIndex, int endIndex, int defaultMask, Object marker) {
        // Bit 1 of defaultMask replaces beginIndex with 0 and bit 2 replaces endIndex with the
        // string length; marker is not used. With mask 3 the whole string is measured.
        if ((defaultMask & 1) != 0) {
            beginIndex = 0;
        }

        if ((defaultMask & 2) != 0) {
            endIndex = string.length();
        }

        return utf8Size(string, beginIndex, endIndex);
    }
}
