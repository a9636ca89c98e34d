/*
 * Wraps a root ConfigItem and stores each non-null value in the child node that ConfigItem.child
 * returns for its key. getName and toString also go through the root.
 */
package unnamed;

public class ValueStore {
    private ConfigItem store;

    public ValueStore() {
        // Even with no arguments a ConfigItem is built, here with a null actrule and a null sym.
        this(null, null);
    }

    public ValueStore(String actrule) {
        this(actrule, null);
    }

    public ValueStore(String actrule, String sym) {
        this(new ConfigItem(actrule, sym));
    }

    public ValueStore(ConfigItem keyItem) {
        this.store = keyItem;
    }

    public ConfigItem getNode(String key) {
        return ensureStore().child(key);
    }

    public String getName() {
        return ensureStore().nodeName();
    }

    /**
     * store can be null only if the ConfigItem constructor was given null. In that case a default
     * ConfigItem is created on first use and kept.
     */
    public ConfigItem ensureStore() {
        if (store == null) {
            store = new ConfigItem();
        }

        return store;
    }

    public void putValue(String key, Object value) {
        // A null value is dropped before getNode runs, so no node is created for that key.
        if (value == null) {
            return;
        }

        ConfigItem node = getNode(key);
        node.setValue(value);
    }

    @Override
    public String toString() {
        return ensureStore().toString();
    }
}
