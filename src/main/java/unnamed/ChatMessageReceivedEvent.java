package unnamed;

/**
 * Posted when a chat message arrives: the sender's name and the text.
 */
public class ChatMessageReceivedEvent {
    public final String sender;
    public final String message;

    public ChatMessageReceivedEvent(String sender, String message) {
        this.sender = sender;
        this.message = message;
    }
}
