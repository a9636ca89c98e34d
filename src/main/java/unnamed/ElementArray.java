package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** An array of values. This class permits both duplicate and null values; null is stored as the
 * empty marker. The single-value getters ({@link #getAsLong getAsLong},
 * {@link #getAsDouble getAsDouble}, {@link #getAsInt getAsInt},
 * or {@link #getAsString getAsString})
 * require the array to hold exactly one element.
 */
public final class ElementArray extends ConvertedValue implements Iterable<ConvertedValue>
{

    /**
     * add replaces null with EmptyMarker.INSTANCE, so values added that way never come back as
     * null during iteration.
     */
    private final ArrayList<ConvertedValue> items;

    public ElementArray() {
        items = new ArrayList<ConvertedValue>();
    }

    public ElementArray(int capacity) {
        items = new ArrayList<ConvertedValue>(capacity);
    }

    /**
     * Adds a value to the end of this array. If the value is null, an empty instance is added
     *
     * @param value ConvertedValue to be added
     */
    public void add(ConvertedValue value) {
        if (value == null) {
            value = EmptyMarker.INSTANCE;
        }
        items.add(value);
    }

    @Override
    public double getAsDouble() {
        return getOnlyElement().getAsDouble();
    }

    @Override
    public int getAsInt() {
        return getOnlyElement().getAsInt();
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the elements are equal in the same order. The array is mutable, so its hash
        // changes after add.
        return o == this || o instanceof ElementArray && ((ElementArray)o).items.equals(items);
    }

    @Override
    public long getAsLong() {
        return getOnlyElement().getAsLong();
    }

    @Override
    public String getAsString() {
        return getOnlyElement().getAsString();
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public Iterator<ConvertedValue> iterator() {
        return items.iterator();
    }

    /**
     * Throws IllegalStateException for size 0 as well as for more than one element, for example
     * "has size 2".
     */
    private ConvertedValue getOnlyElement() {
        int size = items.size();
        if (size != 1) {
            throw new IllegalStateException("Array must have size 1, but has size " + size);
        }
        return items.get(0);
    }
}
