/*
 * Holds a copied byte array and a count of valid bytes, built from raw bytes, a slice, Base64
 * text, a data source or a reserved capacity; toString Base64-encodes the first size bytes.
 */
package unnamed;

public class ByteBuf {

    public ByteBuf() {
        this(0);
    }

    public ByteBuf(byte[] buf, int len) {
        // Null input gives size 0, and a length past the end is clamped, e.g. len 10 on a 4-byte
        // array gives size 4.
        if (buf == null) {
            len = 0;
        } else if (len > buf.length) {
            len = buf.length;
        }
        this.size = len;
        this.data = ByteArrayUtils.copyOfLength(buf, len);
    }

    public ByteBuf(byte[] buf) {
        this.data = ByteArrayUtils.copyOfLength(buf, buf == null ? 0 : buf.length);
        this.size = this.data.length;
    }

    public ByteBuf(String base64Str) {
        this.data = Base64Codec.decode(base64Str);
        this.size = this.data.length;
    }

    public ByteBuf(byte[] buf, int start, int len) {
        // For a null array the end equals start, giving an empty range.
        this.data = ByteArrayUtils.copyOfRange(buf, start, start + (buf == null ? 0 : len));
        this.size = this.data.length;
    }

    public ByteBuf(DataSource dataSource) {
        // A null source leaves data null and size 0.
        if (dataSource != null) {
            this.data = dataSource.getBytes();
            this.size = this.data.length;
        }

    }

    public ByteBuf(int reserve) {
        this.data = new byte[reserve];
        this.size = 0;
    }

    @Override
    public String toString() {
        return Base64Codec.encodeBytes(this.data, this.size);
    }

    private byte[] data;
    private int size;
}
