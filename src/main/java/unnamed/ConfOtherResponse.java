package unnamed;

/**
 * A whiteboard content notification (2833): its binary payload, copied.
 */
public class ConfOtherResponse extends ByteArrayConsumer {
    private byte[] data = null;

    @Override
    public void accept(String key, byte[] data) {
        // Null keeps the previous payload.
        if (data != null) {
            this.data = data.clone();
        }
    }

    public byte[] getData() {
        return data;
    }
}
