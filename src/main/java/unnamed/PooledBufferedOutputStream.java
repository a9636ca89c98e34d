/*
 * An output stream whose byte array is borrowed from an ObjectStore and given back on close.
 * Writes collect in the array and go to the wrapped stream when it fills, on flush, or on close. A
 * write at least as long as the array, made while the array is empty, goes straight through.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    private int count;
    private final OutputStream out;
    private ObjectStore pool;
    private byte[] buffer;

    public PooledBufferedOutputStream(@NonNull OutputStream stream, @NonNull ObjectStore pool) {
        this(stream, pool, 65536);
    }

    /**
     * Flushes right after the byte that fills the array, so count stays below buffer.length
     * between calls.
     */
    public void write(int b) throws IOException {
        byte[] buf = this.buffer;
        int index = this.count;
        this.count = index + 1;
        buf[index] = (byte) b;
        flushIfFull();
    }

    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    private void flushBuffer() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
    }

    private void flushIfFull() throws IOException {
        if (this.count == this.buffer.length) {
            flushBuffer();
        }
    }

    private void releaseBuffer() {
        if (this.buffer != null) {
            this.pool.putValue(this.buffer);
            this.buffer = null;
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        try {
            flush();
        } finally {
            this.out.close();
        }
        releaseBuffer();
    }

    public void flush() throws IOException {
        flushBuffer();
        this.out.flush();
    }

    /**
     * Example with a 65536-byte array holding 100 bytes and a 70000-byte write: 65436 bytes fill
     * the array and flush it, then the remaining 4564 bytes, fewer than the array length, are
     * copied in.
     */
    public void write(byte[] data, int offset, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int start = offset + written;
            // large writes bypass the buffer when it is empty
            if (this.count != 0 || remaining < this.buffer.length) {
                int min = Math.min(remaining, this.buffer.length - this.count);
                System.arraycopy(data, start, this.buffer, this.count, min);
                this.count += min;
                written += min;
                flushIfFull();
            } else {
                this.out.write(data, start, remaining);
                return;
            }
        } while (written < length);
    }

    @VisibleForTesting
    PooledBufferedOutputStream(@NonNull OutputStream stream, ObjectStore pool, int bufferSize) {
        this.out = stream;
        this.pool = pool;
        this.buffer = pool.getValueOrDefault(bufferSize, byte[].class);
    }

}
