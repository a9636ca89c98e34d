/*
 * Wraps one ConfigItem and forwards item and child lookups to it. The item is parsed by
 * ValueOrNameParser from a string or a CharStream, or it is supplied directly. When the held value
 * is null, getItems returns null, while getChild, getValueOrDefault and toString fall back to
 * ConfigItem.EMPTY.
 */
package unnamed;

import java.util.List;

public class JsonConfigWrapper {
    private ConfigItem value;

    private void setValue(ConfigItem value) {
        this.value = value;
    }

    /**
     * A parse failure propagates as AppException2 out of the constructor, so the caller never
     * receives a wrapper.
     */
    private void parseFromString(String data) throws AppException2 {
        setValue(ValueOrNameParser.parseString(data));
    }

    private void parseFromSource(CharStream source) throws AppException2 {
        setValue(ValueOrNameParser.parseStream(source));
    }

    /**
     * Returns null rather than an empty list when no value is held; otherwise it returns the raw
     * List from the held item.
     */
    public List getItems() {
        ConfigItem current = this.value;
        return current != null ? current.getItems() : null;
    }

    public ConfigItem getChild(String key) {
        ConfigItem current = this.value;
        return current != null ? current.getChild(key) : ConfigItem.EMPTY;
    }

    public ConfigItem getValueOrDefault() {
        return this.value == null ? ConfigItem.EMPTY : this.value;
    }

    @Override
    public String toString() {
        return this.getValueOrDefault().toString();
    }

    public JsonConfigWrapper(String data) throws AppException2 {
        this.parseFromString(data);
    }

    public JsonConfigWrapper(CharStream source) throws AppException2 {
        this.parseFromSource(source);
    }

    public JsonConfigWrapper(ConfigItem value) {
        this.setValue(value);
    }
}
