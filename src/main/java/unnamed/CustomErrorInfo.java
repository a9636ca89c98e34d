package unnamed;

/**
 * The server's own message for one error code, in Chinese and English.
 */
public class CustomErrorInfo {
    private final String messageCn;

    private final String messageEn;

    public CustomErrorInfo(String messageCn, String messageEn) {
        this.messageCn = messageCn;
        this.messageEn = messageEn;
    }

    public String getMessageCn() {
        return messageCn;
    }

    public String getMessageEn() {
        return messageEn;
    }
}
