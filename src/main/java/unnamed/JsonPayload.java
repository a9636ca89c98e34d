package unnamed;

import org.json.JSONObject;

/**
 * Groups a key, an integer type and a JSON body, all set by the constructor.
 */
public class JsonPayload {
    JSONObject body;
    String key;
    int type;

    public JsonPayload(String key, int type, JSONObject body) {
        this.key = key;
        this.type = type;
        this.body = body;
    }
}
