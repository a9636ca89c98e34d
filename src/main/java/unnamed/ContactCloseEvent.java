package unnamed;

/**
 * Posted when the contact page is closed by its back button.
 */
public class ContactCloseEvent {
    private final int requestId;

    private final String result;

    public ContactCloseEvent(int requestId, String result) {
        this.requestId = requestId;
        this.result = result;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getResult() {
        return result;
    }
}
