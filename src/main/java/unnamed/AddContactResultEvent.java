package unnamed;

/**
 * Posted when the contact page that picks attendees finishes, with the id of the request that
 * opened it.
 */
public class AddContactResultEvent {
    private final int requestId;

    private final String result;

    public AddContactResultEvent(int requestId, String result) {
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
