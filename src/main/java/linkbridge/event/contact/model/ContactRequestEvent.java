package linkbridge.event.contact.model;

import org.json.JSONObject;

/**
 * Event: a page asks the contacts module to do an action; the module answers with a
 * ContactResultEvent of the same request id.
 */
public class ContactRequestEvent {
    private final String action;

    private final int requestId;

    private final JSONObject params;

    public ContactRequestEvent(String action, int requestId, JSONObject params) {
        this.action = action;
        this.requestId = requestId;
        this.params = params;
    }

    public String getAction() {
        return action;
    }

    public int getRequestId() {
        return requestId;
    }

    public JSONObject getParams() {
        return params;
    }
}
