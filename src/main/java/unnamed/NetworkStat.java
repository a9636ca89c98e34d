/*
 * Records one network measurement: wait time, cost, size, creation timestamp and the simple class
 * name of any exception. It round-trips the measurement through JSON under the short keys cost,
 * size, ts, wt and expt.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkStat {
    private long cost;
    private long size;
    private long timestamp;
    private String exception;
    private int waitTime;

    public NetworkStat() {
        this(0, 0, 0, null);
    }

    public int getWaitTime() {
        return waitTime;
    }

    /**
     * Fills this object in place and returns it. A missing cost, size, ts or wt throws
     * JSONException, while a missing expt becomes an empty string.
     */
    public NetworkStat fromJson(JSONObject object) throws JSONException {
        cost = object.getLong("cost");
        size = object.getLong("size");
        timestamp = object.getLong("ts");
        waitTime = object.getInt("wt");
        exception = object.optString("expt");
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("cost", cost);
        result.put("size", size);
        result.put("ts", timestamp);
        result.put("wt", waitTime);
        // A null exception name removes expt from the object, so the key is absent from the
        // output.
        result.put("expt", exception);
        return result;
    }

    public NetworkStat(int waitTime, long cost, long size, Exception e) {
        this.waitTime = waitTime;
        this.cost = cost;
        this.size = size;
        // The timestamp is taken at construction, not passed in.
        this.timestamp = System.currentTimeMillis();

        if (e != null) {
            exception = e.getClass().getSimpleName();
        }
    }
}
