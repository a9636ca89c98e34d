/*
 * Wraps an input stream and counts the bytes read through it. It throws an IOException if the
 * stream ends before the expected length has been read, but it does not stop reads past that
 * length.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {
    private final long expectedLength;
    private int bytesRead;

    /**
     * A negative count means end of stream. Example: expected 10, 7 bytes read, then -1 throws
     * "expected: 10, but read: 7"; once 10 or more have been read, -1 passes through as usual.
     */
    private int countBytes(int bytes) throws IOException {
        if (bytes >= 0) {
            bytesRead += bytes;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength
                    + ", but read: " + bytesRead);
        }
        return bytes;
    }

    public static InputStream wrap(InputStream other, long length) {
        return new LengthLimitedInputStream(other, length);
    }

    private LengthLimitedInputStream(@NonNull InputStream in, long length) {
        super(in);
        expectedLength = length;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports at least the bytes still expected, even when the wrapped stream has fewer ready.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int value = super.read();
        // A single-byte read counts as 1, or as end of stream when it returns -1.
        countBytes(value >= 0 ? 1 : -1);
        return value;
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return countBytes(super.read(buffer, byteOffset, byteCount));
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }
}
