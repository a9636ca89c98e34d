package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * One item of the config format that ConfigTokenizer reads: name, optional type after ':', and a
 * value in parentheses, either text (StringValue) or nested items (KeyedItemList). For example
 * {@code all(info) net:level(debug)}.
 */
public class ConfigItem {
    /**
     * Stands in for a missing item; it has no name and no value.
     */
    public static final ConfigItem EMPTY = new ConfigItem();

    private String name;

    private String type;

    private Object value;

    public ConfigItem() {
    }

    public ConfigItem(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return name;
    }

    public String nodeName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * An item without a name is kept in its list but cannot be looked up by key.
     */
    public boolean isIgnored() {
        return name == null || name.isEmpty();
    }

    /**
     * No name and no value: what is left of a closing ')'.
     */
    public boolean isEmpty() {
        return isIgnored() && value == null;
    }

    public boolean isEmptyValue() {
        return value == null || (value instanceof PlaybackState && ((PlaybackState) value).isActive());
    }

    public String getStringValue() {
        return value == null ? null : value.toString();
    }

    public void addItem(ConfigItem item) {
        itemList().addItem(item);
    }

    public List getItems() {
        return value instanceof KeyedItemList ? ((KeyedItemList) value).getItems() : null;
    }

    public ConfigItem getChild(String key) {
        return value instanceof KeyedItemList ? ((KeyedItemList) value).getItemByKey(key) : null;
    }

    /**
     * The child under the key, added first when there is none.
     */
    public ConfigItem child(String key) {
        ConfigItem item = getChild(key);
        if (item == null) {
            item = new ConfigItem(key, null);
            addItem(item);
        }
        return item;
    }

    private KeyedItemList itemList() {
        if (!(value instanceof KeyedItemList)) {
            value = new KeyedItemList();
        }
        return (KeyedItemList) value;
    }

    /**
     * Writes the item back in the format it is read from; text values are quoted, with '^'
     * escaping a quote or '^' inside.
     */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        if (name != null) {
            out.append(name);
        }
        if (type != null) {
            out.append(':').append(type);
        }
        out.append('(');
        if (value instanceof KeyedItemList) {
            Iterator items = ((KeyedItemList) value).getItems().iterator();
            while (items.hasNext()) {
                out.append(items.next());
            }
        } else if (value != null) {
            out.append('"').append(value.toString().replace("^", "^^").replace("\"", "^\"")).append('"');
        }
        return out.append(')').toString();
    }
}
