/*
 * Tracks a weight for one host from the wait times of its last 30 NetworkStat records and orders
 * hosts by that weight. addRecord adjusts the weight as each record arrives. fromJson and toJson
 * carry the state under the keys tt, wt, host and ah. These three methods lock the same instance.
 */
package unnamed;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Tracks the weight of a host from the wait times of its recent requests.</p>
 */
class HostStats implements Comparable {

    private long totalTime = 0;

    private final LinkedList<NetworkStat> records = new LinkedList<>();

    protected int weight;

    String host;

    public HostStats() {
        this(null);
    }

    public HostStats(String host) {
        this(host, 0);
    }


    public HostStats(String host, int weight) {
        this.host = host;
        this.weight = weight;
    }


    /**
     * Other weight minus this weight, so an ascending sort puts heavier hosts first: this 5
     * against other 9 gives 4, placing this host after the other.
     */
    public int compareWeight(HostStats o) {
        if (o == null) {
            return 1;
        }
        return o.weight - weight;
    }

    /**
     * Parsed records are appended after any records already held.
     */
    public synchronized HostStats fromJson(JSONObject jsonObject) throws JSONException {
        this.totalTime = jsonObject.getLong("tt");
        this.weight = jsonObject.getInt("wt");
        this.host = jsonObject.getString("host");
        JSONArray ja = jsonObject.getJSONArray("ah");
        for (int i = 0; i < ja.length(); i++) {
            JSONObject j = ja.getJSONObject(i);
            NetworkStat sd = new NetworkStat();
            records.add(sd.fromJson(j));
        }
        return this;
    }

    public synchronized JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("tt", totalTime);
        json.put("wt", weight);
        json.put("host", host);

        JSONArray rs = new JSONArray();
        for (NetworkStat sd : records) {
            rs.put(sd.toJson());
        }
        json.put("ah", rs);
        return json;
    }

    @Override
    public int compareTo(Object o) {
        return compareWeight((HostStats) o);
    }


    protected synchronized void addRecord(NetworkStat networkStat) {
        if (networkStat != null) {
            records.add(networkStat);
            int waitTime = networkStat.getWaitTime();
            // A positive wait time adds directly. A zero or negative one is multiplied by the run
            // of negative wait times at the tail, the new record included, so three consecutive
            // -10 records add -10, -20 and -30. A zero adds nothing.
            if (waitTime > 0) {
                weight += networkStat.getWaitTime();
            } else {
                int badHitCount = 0;
                for (int i = records.size() - 1; i >= 0; i--) {
                    NetworkStat history = records.get(i);
                    if (history.getWaitTime() < 0) {
                        badHitCount++;
                    } else {
                        break;
                    }
                }
                weight += waitTime * badHitCount;
            }
            // Beyond 30 records the oldest is dropped and its wait time subtracted from the
            // weight.
            if (records.size() > 30) {
                NetworkStat removeHistory = records.remove();
                weight -= removeHistory.getWaitTime();
            }
        }
    }

    @Override
    public String toString() {
        return host + ":" + weight;
    }
}
