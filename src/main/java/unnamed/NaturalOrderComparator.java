package unnamed;

import java.util.Comparator;

/**
 * Singleton. Null arguments are rejected through Preconditions, and reversed returns the shared
 * ReverseComparator.
 */
final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    private NaturalOrderComparator() {
    }

    public int compare(Comparable a, Comparable b) {
        Preconditions.checkNotNullParameter(a, "a");
        Preconditions.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public int compare(Object first, Object second) {
        // Arguments that are not Comparable throw ClassCastException.
        return compare((Comparable) first, (Comparable) second);
    }

    @Override
    public final Comparator reversed() {
        return ReverseComparator.INSTANCE;
    }
}
