/*
 * Builds one request of the private JSON channel and renders it as JSON text with cmd,
 * description, sno and param.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request of the private JSON channel. Its sequence number pairs it with its reply, whose
 * rsp and sno give the same key (TupResult.getKey).
 */
public class TupRequest {
    /**
     * All requests share this counter, so each request built in the process takes the next number
     * from 1 up, even across threads.
     */
    private static final AtomicInteger SNO = new AtomicInteger();

    private final int cmd;
    private final String description;
    private final int sno;
    private final JSONObject param;

    public TupRequest(int cmd, String description, JSONObject param) {
        this.cmd = cmd;
        this.description = description;
        this.param = param;
        // Two requests with the same cmd still differ by sno, which keeps their keys apart.
        this.sno = SNO.incrementAndGet();
    }

    public static TupRequest create(int cmd, String description, JSONObject param) {
        return new TupRequest(cmd, description, param);
    }

    public String getKey() {
        return NativeIdCache.buildKey(cmd, sno);
    }

    /**
     * getRequestId, getCallId and getId all return the same key.
     */
    public String getRequestId() {
        return getKey();
    }

    public String getCallId() {
        return getKey();
    }

    public String getId() {
        return getKey();
    }

    @Override
    public String toString() {
        try {
            // A null param is written as an empty object, so the text always holds a param field.
            return new JSONObject().put("cmd", cmd).put("description", description).put("sno", sno)
                    .put("param", param == null ? new JSONObject() : param).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
