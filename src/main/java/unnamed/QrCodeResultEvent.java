package unnamed;

/**
 * Posted by the QR code scanner with the text it read.
 */
public class QrCodeResultEvent {
    private final String content;

    public QrCodeResultEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
