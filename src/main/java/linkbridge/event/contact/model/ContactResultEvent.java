package linkbridge.event.contact.model;

/**
 * Event: the contacts module's answer to the ContactRequestEvent of that request id.
 */
public class ContactResultEvent {
    private final int requestId;

    private final Object result;

    public ContactResultEvent(int requestId, Object result) {
        this.requestId = requestId;
        this.result = result;
    }

    public int getRequestId() {
        return requestId;
    }

    public Object getResult() {
        return result;
    }
}
