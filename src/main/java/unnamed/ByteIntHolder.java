/*
 * Immutable byte-and-int pair; the no-argument constructor yields flag 0 and index 0.
 */
package unnamed;

public final class ByteIntHolder {
    public final byte flag;
    public final int index;

    public ByteIntHolder() {
        this((byte) 0, 0);
    }

    public ByteIntHolder(byte flag, int toIndex) {
        this.flag = flag;
        this.index = toIndex;
    }
}
