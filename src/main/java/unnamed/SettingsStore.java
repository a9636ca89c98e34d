/*
 * An eagerly created singleton that holds one string, written under the instance lock through
 * setValue.
 */
package unnamed;

public class SettingsStore {
    private static SettingsStore instance = new SettingsStore();
    String value;

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return instance;
    }

    public synchronized void setValue(String value) {
        this.value = value;
    }

}
