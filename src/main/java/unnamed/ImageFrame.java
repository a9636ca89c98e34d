/*
 * Read-only holder of a frame's rotation info, byte data, type, length and header, exposed only
 * through getters.
 */
package unnamed;

public class ImageFrame {

    private RotationMode info;
    private byte[] data;
    private int type;
    private int length;
    private FrameHeader header;

    public RotationMode getInfo() {
        return info;
    }

    public byte[] getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public int getLength() {
        return length;
    }

    public FrameHeader getHeader() {
        return header;
    }
}
