/*
 * Collects config items in insertion order and also indexes the items that are not ignored by key,
 * so getItemByKey can find them. Items are added only through addItem, and getItems returns the
 * live list itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class KeyedItemList extends PlaybackState {
    private List items = new ArrayList();

    /**
     * Sorted by key. A TreeMap with natural ordering cannot take a null key, which is why
     * getItemByKey checks for null first.
     */
    private Map itemsByKey = new TreeMap();

    @Override
    public boolean isActive() {
        return this.items == null || this.items.size() == 0;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    public void addItem(ConfigItem item) {
        // Null items are dropped. Ignored items go into the list but not into the key index. A
        // duplicate key replaces the earlier entry in the index, while the list keeps both items.
        if (item != null) {
            this.items.add(item);
            if (!item.isIgnored()) {
                this.itemsByKey.put(item.getKey(), item);
            }

        }
    }

    public List getItems() {
        return this.items;
    }

    public ConfigItem getItemByKey(String key) {
        // Returns null instead of passing null to TreeMap.get, which would throw.
        if (key == null) {
            return null;
        } else {
            return (ConfigItem) this.itemsByKey.get(key);
        }
    }
}
