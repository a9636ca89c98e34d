/*
 * A read-only list over an array of enum constants, where each constant's ordinal is its position.
 * Lookups check a single slot instead of scanning.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

final class EnumEntriesImpl<E extends Enum<E>> extends BaseReadOnlyList implements TypedList, Serializable {
    private final E[] entries;

    public EnumEntriesImpl(E[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    // Serialized through a proxy object instead of this list
    private final Object writeReplace() {
        // Serialization writes an EnumEntries object holding the array in place of this list.
        return new EnumEntries(this.entries);
    }

    public boolean contains(E element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // True only if the slot at the element's ordinal holds that same constant. getOrNull
        // returns null for an ordinal past the end, so ordinal 5 in a 3-entry array gives false.
        return ((Enum) ArrayUtils.getOrNull(this.entries, element.ordinal())) == element;
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    public int indexOf(E element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        if (((Enum) ArrayUtils.getOrNull(this.entries, ordinal)) != element) {
            return -1;
        }
        return ordinal;
    }

    public int lastIndexOf(E element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Enum constants are unique, so the last index always equals the first.
        return indexOf(element);
    }

    @Override
    public E get(int index) {
        BaseReadOnlyList.Companion.checkElementIndex(index, this.entries.length);
        return this.entries[index];
    }

    @Override
    public final boolean contains(Object element) {
        // Non-enum arguments, including null, return false before the unchecked cast.
        if (!(element instanceof Enum)) {
            return false;
        }
        return contains((E) element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return indexOf((E) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return lastIndexOf((E) element);
    }
}
