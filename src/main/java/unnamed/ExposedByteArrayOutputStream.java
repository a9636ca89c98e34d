/*
 * ByteArrayOutputStream that exposes its internal array and count; only the first getCount() bytes
 * of getBuffer() hold written data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

    public ExposedByteArrayOutputStream(int size) {
        super(size);
    }

    public int getCount() {
        return count;
    }

    public byte[] getBuffer() {
        return buf;
    }

    public ExposedByteArrayOutputStream() {
    }
}
