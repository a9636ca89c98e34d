/*
 * Reads text lines from a byte stream through its own buffer and accepts only the charset
 * CharsetUtil.DEFAULT_CHARSET. readLine returns the text before each '\n' with a preceding '\r'
 * removed. It first searches the current buffer, and when no terminator is there it accumulates
 * chunks across refills. End of stream is signalled by an EOFException from fillBuffer rather than
 * by a null line. readLine and close both lock on the wrapped stream, and close nulls the buffer,
 * which marks the reader closed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {
    private final Charset charset;
    private final InputStream inputStream;
    private byte[] buf;
    private int pos;
    private int end;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        else if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        else if (!charset.equals(CharsetUtil.DEFAULT_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        else {
            this.inputStream = in;
            this.charset = charset;
            this.buf = new byte[capacity];
        }
    }

    private void fillBuffer() throws IOException {
        // Overwrites the whole buffer, so callers must have consumed or copied bytes pos..end
        // first.
        int result = this.inputStream.read(this.buf, 0, this.buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        else {
            this.pos = 0;
            this.end = result;
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.inputStream) {
            if (this.buf != null) {
                this.buf = null;
                this.inputStream.close();
            }

        }
    }

    public boolean isEof() {
        return this.end == -1;
    }

    public String readLine () throws IOException {
        synchronized (inputStream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                fillBuffer();
            }
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // Example: buffer "ab\r\ncd" with pos 0 finds '\n' at index 3, sees '\r' at
                    // index 2 and decodes 2 bytes, giving "ab", then moves pos to 4.
                    String res = new String(
                            buf, pos, (i != pos && buf[i - 1] == '\r') ? i - 1 - pos : i - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // No line terminator in the buffer: collect data across refills
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (end - pos) + 80) {
                // Drops a trailing '\r' before decoding
                @Override public String toString() {
                    // Inside this subclass, buf and count are the output stream's own fields, not
                    // the reader's buffer. Dropping the last '\r' handles a "\r\n" split across
                    // two refills.
                    int length = (count > 0 && buf[count - 1] == '\r' )
                            ? count - 1
                            : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            for (; ; ) {
                out.write(buf, pos, end - pos);

                // Set before refilling so that, if the stream ends and fillBuffer throws, isEof
                // reports true. The partial line collected so far is not returned.
                end = -1;
                fillBuffer();
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // When '\n' is the first new byte, nothing more is written.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

}
