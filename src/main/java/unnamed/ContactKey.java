package unnamed;

import org.json.JSONArray;

import java.util.Objects;

/**
 * Identifies a contact in a selection: its account, or its contact id when it has no account.
 * Two keys are equal when their key texts are equal.
 */
public class ContactKey {
    private String key;

    private JSONArray deptCodes;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public JSONArray getDeptCodes() {
        return deptCodes;
    }

    public void setDeptCodes(JSONArray deptCodes) {
        this.deptCodes = deptCodes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ContactKey && Objects.equals(key, ((ContactKey) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
