/*
 * Range checks for random number generation, plus two bit helpers. Each check throws
 * IllegalArgumentException with a half-open range message unless until is greater than from.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class RandomRangeChecks {
    public static final String formatEmptyRangeMessage(Object from, Object until) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(until, "until");
        // Example: from 5 and until 5 give 'Random range is empty: [5, 5).'
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    public static final void checkRangeDouble(double from, double until) {
        boolean nonEmpty = false;
        // Equal bounds count as empty, and a NaN bound also fails because any comparison with NaN
        // is false.
        if (until > from) {
            nonEmpty = true;
        }
        if (!nonEmpty) {
            throw new IllegalArgumentException(formatEmptyRangeMessage(Double.valueOf(from), Double.valueOf(until)));
        }
    }

    public static final void checkRangeInt(int from, int until) {
        boolean nonEmpty = false;
        if (until > from) {
            nonEmpty = true;
        }
        if (!nonEmpty) {
            throw new IllegalArgumentException(formatEmptyRangeMessage(Integer.valueOf(from), Integer.valueOf(until)));
        }
    }

    public static final void checkRangeLong(long from, long until) {
        boolean nonEmpty = false;
        if (until > from) {
            nonEmpty = true;
        }
        if (!nonEmpty) {
            throw new IllegalArgumentException(formatEmptyRangeMessage(Long.valueOf(from), Long.valueOf(until)));
        }
    }

    public static final int floorLog2(int value) {
        // Example: 8 has 28 leading zeros, giving 3, and 10 also gives 3. 0 gives -1, and any
        // negative value gives 31.
        return 31 - Integer.numberOfLeadingZeros(value);
    }

    /**
     * With bitCount 32 the mask is all ones and the shift is 0, so the whole value comes back.
     */
    public static final int takeUpperBits(int value, int bitCount) {
        // Top bitCount bits of value, e.g. (0xF0000000, 4) gives 15. For bitCount of 0 the mask is 0, which covers
        // the shift by 32 that Java would treat as no shift.
        return ((-bitCount) >> 31) & (value >>> (32 - bitCount));
    }
}
