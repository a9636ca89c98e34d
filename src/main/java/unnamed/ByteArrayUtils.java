/*
 * Static helpers that make a new byte array of a chosen size and copy in as much of a source array
 * as fits, leaving the rest zero.
 */
package unnamed;

public class ByteArrayUtils {
    /**
     * A null original gives a zero-filled array of newLength; e.g. a 3-byte source with newLength
     * 5 copies 3 bytes and leaves 2 zeros.
     */
    public static byte[] copyOfLength(byte[] original, int newLength) {
        byte[] bytes = new byte[newLength];
        if (original != null) {
            System.arraycopy(original, 0, bytes, 0, Math.min(original.length, newLength));
        }
        return bytes;
    }

    /**
     * Throws when to is less than from; if the source ends before to, the tail stays zero, e.g.
     * from 2, to 6 on a 4-byte array copies min(4-2, 4) = 2 bytes, then 2 zeros.
     */
    public static byte[] copyOfRange(byte[] original, int from, int to) {
        int newLength = to - from;
        if (newLength < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        byte[] bytes = new byte[newLength];
        if (original != null) {
            System.arraycopy(original, from, bytes, 0, Math.min(original.length - from, newLength));
        }
        return bytes;
    }
}
