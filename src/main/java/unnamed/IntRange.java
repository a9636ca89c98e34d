/*
 * Represents a closed, step-1 range of ints; a first bound above the last marks it empty. A shared
 * EMPTY instance of 1..0 stands for every empty range. Equality and hashing treat all empty ranges
 * as one value.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends IntRangeBase implements ComparableRange {

    public static final Companion companion = new Companion(null);
    private static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final IntRange getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        // Two empty ranges are equal whatever their bounds, so 5..3 equals 1..0; otherwise both
        // bounds must match.
        if (other instanceof IntRange) {
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                if (getFirst() != ((IntRange) other).getFirst() || getLast() != ((IntRange) other).getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public Integer getEndInclusive() {
        return Integer.valueOf(getLast());
    }

    @Override
    public Integer getStart() {
        return Integer.valueOf(getFirst());
    }

    @Override
    public int hashCode() {
        // All empty ranges share -1, which keeps hashing consistent with equals; for example, 2..7
        // hashes to 2 * 31 + 7 = 69.
        if (isEmpty()) {
            return -1;
        }
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public String toString() {
        // Empty ranges still print their raw bounds, such as 1..0.
        return getFirst() + ".." + getLast();
    }

    public boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final IntRange getEmpty() {
            return IntRange.getEmpty();
        }
    }
}
