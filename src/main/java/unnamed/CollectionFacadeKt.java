/*
 * Static facade that forwards each call, with its arguments unchanged, to one of several helper
 * classes: CollectionOperations, CollectionFactory, JvmCollectionFactory, IterableSizes,
 * JvmMutableCollections or MutableCollectionOperations. No method adds checks, state or logic of
 * its own, so results, null handling and exceptions are exactly those of the target. Element types
 * are raw, so callers must cast what they get back.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class CollectionFacadeKt extends CollectionOperations {
    /**
     * The private constructor means the class cannot be instantiated from outside, even though it
     * extends CollectionOperations.
     */
    private CollectionFacadeKt() {}

    public static Object first(List list) {
        return CollectionOperations.first(list);
    }

    public static Object firstOrNull(List list) {
        return CollectionOperations.firstOrNull(list);
    }

    /**
     * All ten arguments are passed on in the same order; mask and marker are handed over
     * untouched, and their meaning is left to the target.
     */
    public static Appendable joinToDefault(Iterable iterable, Appendable buffer, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, UnaryFunction transform,
            int mask, Object marker) {
        return CollectionOperations.joinToDefault(iterable, buffer, separator, prefix, postfix, limit, truncated,
                transform, mask, marker);
    }

    public static Object last(List list) {
        return CollectionOperations.last(list);
    }

    public static List plus(Collection collection, Iterable elements) {
        return CollectionOperations.plus(collection, elements);
    }

    public static List plusElement(Collection collection, Object element) {
        return CollectionOperations.plusElement(collection, element);
    }

    public static Object single(Iterable iterable) {
        return CollectionOperations.single(iterable);
    }

    public static List toList(Iterable iterable) {
        return CollectionOperations.toList(iterable);
    }

    public static List toMutableList(Collection collection) {
        return CollectionOperations.toMutableList(collection);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionOperations.toSet(iterable);
    }

    public static List zip(Iterable iterable, Iterable other) {
        return CollectionOperations.zip(iterable, other);
    }

    /**
     * Unlike the methods above it, this one delegates to JvmCollectionFactory rather than
     * CollectionOperations.
     */
    public static List singletonList(Object element) {
        return JvmCollectionFactory.singletonList(element);
    }

    /**
     * fromIndex, toIndex, mask and marker are forwarded as given; no range check happens here, so
     * out-of-range bounds reach the target unchanged.
     */
    public static int binarySearchDefault(List list, Comparable element, int fromIndex, int toIndex, int mask,
            Object marker) {
        return CollectionFactory.binarySearchDefault(list, element, fromIndex, toIndex, mask, marker);
    }

    public static List emptyList() {
        return CollectionFactory.emptyList();
    }

    public static IndexRange indices(Collection collection) {
        return CollectionFactory.indices(collection);
    }

    public static int lastIndex(List list) {
        return CollectionFactory.lastIndex(list);
    }

    public static List listOf(Object... elements) {
        return CollectionFactory.listOf(elements);
    }

    public static List listOfNotNull(Object... elements) {
        return CollectionFactory.listOfNotNull(elements);
    }

    public static List mutableListOf(Object... elements) {
        return CollectionFactory.mutableListOf(elements);
    }

    /**
     * This method returns nothing itself; any exception comes from
     * CollectionFactory.throwIndexOverflow.
     */
    public static void throwIndexOverflow() {
        CollectionFactory.throwIndexOverflow();
    }

    /**
     * defaultSize is forwarded as given, and IterableSizes decides when it is used instead of a
     * real size.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return IterableSizes.collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * This method returns void, so any effect can only show up through the list argument handed to
     * JvmMutableCollections.sort.
     */
    public static void sort(List list) {
        JvmMutableCollections.sort(list);
    }

    /**
     * This method and the next three go to MutableCollectionOperations; each boolean or element
     * comes back from there unchanged.
     */
    public static boolean addAll(Collection collection, Iterable elements) {
        return MutableCollectionOperations.addAll(collection, elements);
    }

    public static boolean addAllFromArray(Collection collection, Object[] elements) {
        return MutableCollectionOperations.addAllFromArray(collection, elements);
    }

    public static Object removeLast(List list) {
        return MutableCollectionOperations.removeLast(list);
    }

    public static boolean retainAll(Iterable iterable, UnaryFunction predicate) {
        return MutableCollectionOperations.retainAll(iterable, predicate);
    }

    public static ElementSequence asSequence(Iterable iterable) {
        return CollectionOperations.asSequence(iterable);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionOperations.contains(iterable, element);
    }

    public static List dropLast(List list, int count) {
        return CollectionOperations.dropLast(list, count);
    }
}
