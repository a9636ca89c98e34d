package unnamed;

/**
 * The pixel format of an ImageFrame. getIndex is mapped onto VideoFrameFormat, which names no
 * formats either, so no constants are declared here.
 */
public enum FrameHeader {
    ;

    private final int index;

    FrameHeader(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
