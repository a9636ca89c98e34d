package unnamed;

public class PointMessageParser extends ByteArrayConsumer {
    private int width = 0;
    private int height = 0;

    /**
     * Reads cx and cy from the message and ignores the byte payload. A failed parse
     * keeps the previous size, which starts at 0 by 0.
     */
    @Override
    public void accept(String message, byte[] data) {
        JsonResult parser = new JsonResult();
        if (parser.parseXml(message)) {
            width = parser.getInteger("cx");
            height = parser.getInteger("cy");
        }
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
