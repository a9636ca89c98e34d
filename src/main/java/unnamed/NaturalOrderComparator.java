/*
 * Singleton comparator that orders Comparable values by their own compareTo. Its reversed method
 * returns the ReverseComparator singleton instead of wrapping this comparator.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    private NaturalOrderComparator() {
    }

    public int compare(Comparable a, Comparable b) {
        // Both arguments must be non-null. The Kotlin checks throw with the parameter name before
        // compareTo runs.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments are cast to Comparable, so a non-Comparable argument throws
        // ClassCastException.
        return compare((Comparable) first, (Comparable) second);
    }

    @Override
    public final Comparator reversed() {
        return ReverseComparator.INSTANCE;
    }
}
