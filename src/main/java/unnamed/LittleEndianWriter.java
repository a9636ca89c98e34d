/*
 * Writes bytes, shorts and ints into a fixed byte array at a moving position, least significant
 * byte first. position advances by 1, 2 or 4 per write, and limit is the array length. A null
 * buffer, or a write that would pass limit, throws BufferOverflowException before any byte of that
 * value is stored. The fields are public, so position also tells callers how many bytes were
 * written.
 */
package unnamed;

public class LittleEndianWriter {
    public byte[] buffer;
    public int limit;
    public int position;

    public LittleEndianWriter(byte[] bytes) {
        this.buffer = bytes;
        this.position = 0;
        this.limit = bytes.length;
    }

    /**
     * Writes count zero bytes one at a time; a count of zero or less writes nothing. If it
     * overflows partway, the zeros written before stay in place and position stays advanced.
     */
    public static void writeZeros(int count, LittleEndianWriter writer) {
        for (int i = 0; i < count; i++) {
            writer.writeByte((byte) 0);
        }
    }

    public void writeByte(byte b) {
        try {
            byte[] buf = this.buffer;
            if (buf == null || this.position + 1 > this.limit) {
                throw new BufferOverflowException("failed to write byte to bytes");
            }
            int index = this.position;
            this.position = index + 1;
            buf[index] = b;
        } catch (Throwable thrown) {
            // Rethrows the caught exception itself, not wrapped, so callers catch the
            // BufferOverflowException directly.
            throw sneakyThrow(thrown);
        }
    }

    public void writeIntLittleEndian(int i) throws BufferOverflowException {
        // Example: i = 0x11223344 at position 0 stores 0x44, 0x33, 0x22, 0x11 at indexes 0 to 3
        // and moves position to 4. The narrowing cast keeps only the low eight bits of each shift.
        if (this.buffer != null && this.position + 4 <= this.limit) {
            this.buffer[this.position + 3] = (byte) (i >>> 24);
            this.buffer[this.position + 2] = (byte) (i >>> 16);
            this.buffer[this.position + 1] = (byte) (i >>> 8);
            this.buffer[this.position] = (byte) i;
            this.position += 4;
            return;
        }
        throw new BufferOverflowException("failed to write int little endian to bytes");
    }

    public void writeShortLittleEndian(short s) {
        try {
            byte[] buf = this.buffer;
            if (buf == null || this.position + 2 > this.limit) {
                throw new BufferOverflowException("failed to write short little endian to bytes");
            }
            // Example: s = 0x1234 stores 0x34 at position and 0x12 at position + 1.
            buf[this.position + 1] = (byte) (s >>> 8);
            this.buffer[this.position] = (byte) s;
            this.position += 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the exception passes through unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), though the
        // method never returns.
        throw (T) thrown;
    }
}
