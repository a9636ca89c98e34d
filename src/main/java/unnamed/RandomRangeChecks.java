package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class RandomRangeChecks {
    public static final String formatEmptyRangeMessage(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(obj, "from");
        Intrinsics.checkNotNullParameter(obj2, "until");
        return "Random range is empty: [" + obj + ", " + obj2 + ").";
    }

    /**
     * Passes only when the upper bound is strictly above the lower one. Equal bounds make an empty
     * half-open range, and a NaN bound also fails because the comparison is false.
     */
    public static final void checkRangeDouble(double d, double d2) {
        boolean z = false;
        if (d2 > d) {
            z = true;
        }
        if (!z) {
            String formatEmptyRangeMessage = formatEmptyRangeMessage(Double.valueOf(d), Double.valueOf(d2));
            throw new IllegalArgumentException(formatEmptyRangeMessage.toString());
        }
    }

    public static final void checkRangeInt(int i, int i2) {
        boolean z = false;
        if (i2 > i) {
            z = true;
        }
        if (!z) {
            String formatEmptyRangeMessage = formatEmptyRangeMessage(Integer.valueOf(i), Integer.valueOf(i2));
            throw new IllegalArgumentException(formatEmptyRangeMessage.toString());
        }
    }

    public static final void checkRangeLong(long j, long j2) {
        boolean z = false;
        if (j2 > j) {
            z = true;
        }
        if (!z) {
            String formatEmptyRangeMessage = formatEmptyRangeMessage(Long.valueOf(j), Long.valueOf(j2));
            throw new IllegalArgumentException(formatEmptyRangeMessage.toString());
        }
    }

    /**
     * Index of the highest set bit, e.g. 40 gives 5. Zero gives -1.
     */
    public static final int floorLog2(int i) {
        return 31 - Integer.numberOfLeadingZeros(i);
    }

    public static final int takeUpperBits(int i, int i2) {
        // Top i2 bits of i, e.g. (0xF0000000, 4) gives 15. For i2 of 0 the mask is 0, which covers
        // the shift by 32 that Java would treat as no shift.
        return ((-i2) >> 31) & (i >>> (32 - i2));
    }
}
