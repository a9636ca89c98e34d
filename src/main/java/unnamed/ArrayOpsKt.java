package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

class ArrayOpsKt {

    /**
     * Returns the array itself if [reuse] is true and its runtime type is exactly Object[],
     * otherwise returns a shallow copy of it typed as Object[].
     *
     * @param array An array containing elements of an arbitrary type.
     * @param reuse true to reuse an array if possible,
     *  or false to always create a new array.
     */
    public static final Object[] toObjectArray(Object[] array, boolean reuse) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        if (reuse) {
            // Exact class match is required: a String[] is an Object[], but storing non-strings
            // into it would throw ArrayStoreException.
            if (Intrinsics.areEqual(array.getClass(), Object[].class)) {
                return array;
            }
        }

        // Shallow copy; elements are shared with the source array.
        array = Arrays.copyOf(array, array.length, Object[].class);
        Intrinsics.checkNotNullExpressionValue(array, "copyOf(...)");

        return array;
    }

    /**
     * Returns a [List] containing only the specified [element].
     */
    public static List wrapSingleton(Object element) {
        // Immutable one-element list; a null element is allowed.
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");

        return list;
    }

    /** Clears only the [i]th element of the array. */
    public static final Object[] clearElementAt(int i, Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        // Indices at or past the length are ignored, while a negative index throws. The array is
        // changed in place and returned.
        if (i < array.length) array[i] = null;
        return array;
    }

    public ArrayOpsKt() {}
}
