package unnamed;

public class PointMessageParser extends ByteArrayConsumer {
    private int width = 0;
    private int height = 0;

    /**
     * Reads cx and cy from the message attributes and ignores the byte payload. A failed parse
     * keeps the previous size, which starts at 0 by 0.
     */
    @Override
    public void accept(String message, byte[] data) {
        AttributeParser parser = new AttributeParser();
        if (parser.parse(message)) {
            width = parser.getInt("cx");
            height = parser.getInt("cy");
        }
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
