/*
 * Input stream wrapper that, after mark, caps reads and skips at the mark's read limit and reports
 * end of stream once that budget is used up. reset lifts the cap again. The budget lives in limit,
 * where Integer.MIN_VALUE means no cap.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    private int limit;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
        this.limit = Integer.MIN_VALUE;
    }

    /**
     * Returns -1 when the budget is spent, the budget when the request exceeds it, and otherwise
     * the request. Example: after mark(10), a 64-byte read asks for only 10 bytes, and once limit
     * reaches 0 the next read gets -1.
     */
    private long clampToLimit(long required) {
        int currentLimit = this.limit;
        if (currentLimit == 0) {
            return -1L;
        } else if (currentLimit != Integer.MIN_VALUE && required > currentLimit) {
            return currentLimit;
        } else {
            return required;
        }
    }

    /**
     * An end-of-stream result of -1 leaves the budget unchanged; any other result is subtracted
     * from it.
     */
    private void consumeLimit(long read) {
        int currentLimit = this.limit;
        if (currentLimit != Integer.MIN_VALUE) {
            if (read == -1L) {
                return;
            }

            this.limit = (int)(currentLimit - read);
        }

    }

    @Override
    public int available() throws IOException {
        int currentLimit = this.limit;
        return currentLimit == Integer.MIN_VALUE ? super.available() : Math.min(currentLimit, super.available());
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // Starting a mark also starts the read budget at readLimit bytes.
        this.limit = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (this.clampToLimit(1L) == -1L) {
            return -1;
        } else {
            int result = super.read();
            this.consumeLimit(1L);
            return result;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Lifts the cap, so bytes read after reset are not counted.
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = this.clampToLimit(byteCount);
        if (byteCount == -1L) {
            // A spent budget skips nothing.
            return 0L;
        } else {
            long skipped = super.skip(byteCount);
            this.consumeLimit(skipped);
            return skipped;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int count;
        if ((count = (int)this.clampToLimit(byteCount)) == -1) {
            return -1;
        } else {
            count = super.read(buffer, byteOffset, count);
            this.consumeLimit(count);
            return count;
        }
    }
}
