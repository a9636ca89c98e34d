/*
 * ConvertedValue that maps string keys to values in a JsonMap, with equality and hashing following
 * the map's contents.
 */
package unnamed;

import java.util.Set;

public final class JsonObjectWrapper extends ConvertedValue {
    private final JsonMap objects;

    public JsonObjectWrapper() {
        this.objects = new JsonMap(false);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObjectWrapper) && ((JsonObjectWrapper) obj).objects.equals(this.objects));
    }

    @Override
    public int hashCode() {
        return this.objects.hashCode();
    }

    public void put(String key, ConvertedValue value) {
        // A null value is stored as EmptyMarker.INSTANCE, so a null put and an explicit
        // EmptyMarker put produce equal wrappers.
        this.objects.put(key, value == null ? EmptyMarker.INSTANCE : value);
    }

    public Set entries() {
        return this.objects.entrySet();
    }
}
