/*
 * Gives static access to MathUtilsBase's min, max, clamp and range helpers. Each method passes its
 * arguments unchanged to the base method and returns that result, including the p14 returned by
 * pairOf.
 */
package unnamed;

public final class MathUtils extends MathUtilsBase {

    /**
     * The private constructor blocks instantiation, and the class is final, so it cannot be
     * subclassed either.
     */
    private MathUtils() {
    }

    public static final int maxInt(int first, int second) {
        return MathUtilsBase.maxInt(first, second);
    }

    public static final long maxLong(long first, long second) {
        return MathUtilsBase.maxLong(first, second);
    }

    public static final int minInt(int first, int second) {
        return MathUtilsBase.minInt(first, second);
    }

    public static final long minLong(long first, long second) {
        return MathUtilsBase.minLong(first, second);
    }

    public static int clampInt(int value, int min, int max) {
        return MathUtilsBase.clampInt(value, min, max);
    }

    public static ValueRange rangeOf(int start, int end) {
        return MathUtilsBase.rangeOf(start, end);
    }

    public static ValueRange shiftRange(ValueRange valueRange, int index) {
        return MathUtilsBase.shiftRange(valueRange, index);
    }

    public static p14 pairOf(int start, int end) {
        return MathUtilsBase.pairOf(start, end);
    }
}
