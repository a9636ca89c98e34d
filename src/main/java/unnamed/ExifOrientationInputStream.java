/*
 * Wraps an image stream and tracks a logical read position. It serves the wrapped stream's first
 * two bytes, then the constant EXIF_HEADER, then one orientation byte, then the rest of the
 * wrapped stream. Mark and reset throw, so the position only moves forward.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Inserts an EXIF segment carrying the given orientation after the first two bytes of the stream.
public final class ExifOrientationInputStream extends FilterInputStream {
    private static final byte[] EXIF_HEADER = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
    private static final int EXIF_HEADER_LENGTH = EXIF_HEADER.length;
    /**
     * The header is 29 bytes long, which makes this 31: positions 2 to 30 emit header bytes and
     * position 31 emits the orientation.
     */
    private static final int ORIENTATION_END = EXIF_HEADER_LENGTH + 2;
    private int position;
    private final byte orientation;

    public ExifOrientationInputStream(InputStream stream, int orientation) {
        super(stream);
        // Accepts orientations from -1 through 8.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
        }
        this.orientation = (byte) orientation;
    }

    @Override // java.io.InputStream, java.io.FilterInputStream
    public void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.InputStream, java.io.FilterInputStream
    public boolean markSupported() {
        return false;
    }

    @Override // java.io.InputStream, java.io.FilterInputStream
    public int read() throws IOException {
        // Positions 0 and 1 and those past 31 read from the source; positions 2 to 30 return
        // header bytes masked to 0 to 255. The position advances only when a byte is produced.
        int read = this.position >= 2 && this.position <= ORIENTATION_END ? this.position == ORIENTATION_END ? this.orientation : EXIF_HEADER[this.position - 2] & 255 : super.read();
        if (read != -1) {
            this.position++;
        }
        return read;
    }

    @Override // java.io.InputStream, java.io.FilterInputStream
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.InputStream, java.io.FilterInputStream
    public long skip(long byteCount) throws IOException {
        // Moves the logical position by the count the wrapped stream reports as skipped.
        long skip = super.skip(byteCount);
        if (skip > 0) {
            this.position = (int) (((long) this.position) + skip);
        }
        return skip;
    }

    @Override // java.io.InputStream, java.io.FilterInputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read;
        // Each call serves one region only, so callers must loop. Example: at position 0 with
        // length 100, two source bytes are read; the next call copies 29 header bytes; the call
        // after that returns the orientation alone.
        if (this.position > ORIENTATION_END) {
            read = super.read(buffer, offset, length);
        } else if (this.position == ORIENTATION_END) {
            buffer[offset] = this.orientation;
            read = 1;
        } else if (this.position < 2) {
            read = super.read(buffer, offset, 2 - this.position);
        } else {
            read = Math.min(ORIENTATION_END - this.position, length);
            System.arraycopy(EXIF_HEADER, this.position - 2, buffer, offset, read);
        }
        if (read > 0) {
            this.position += read;
        }
        return read;
    }
}
