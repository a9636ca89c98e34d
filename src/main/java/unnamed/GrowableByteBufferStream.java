/*
 * Keeps bytes written through write in a growing in-memory buffer and returns them in the order
 * written through read, with readPos marking how far reading has got. Reads copy straight out of
 * the backing array, and write rethrows any failure unchecked.
 */
package unnamed;

public class GrowableByteBufferStream extends Transport {
    private ExposedByteArrayOutputStream buffer;
    private int readPos;

    public GrowableByteBufferStream(int initialSize) {
        this.buffer = new ExposedByteArrayOutputStream(initialSize);
    }

    @Override
    public int read(byte[] dest, int off, int len) {
        byte[] underlyingBuffer = this.buffer.getBuffer();
        int i = this.readPos;
        // Clamps len to the unread bytes. For example, count 10, readPos 7 and len 5 give 3. Once
        // everything has been read, the method returns 0.
        if (len > this.buffer.getCount() - i) {
            len = this.buffer.getCount() - i;
        }
        if (len > 0) {
            System.arraycopy(underlyingBuffer, i, dest, off, len);
            this.readPos = i + len;
        }
        return len;
    }

    @Override
    public void write(byte[] src, int off, int len) {
        try {
            this.buffer.write(src, off, len);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int size() {
        return this.buffer.size();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
