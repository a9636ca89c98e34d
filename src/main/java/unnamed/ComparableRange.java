package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * 表示由 Comparable 值构成的闭区间。
 */
public interface ComparableRange {
    /**
     * 获取范围的包含性结束值。
     * 
     * @return 范围的包含性结束值，返回类型为 Comparable。
     */
    Comparable getEndInclusive();

    /**
     * 获取范围的起始值。
     * 
     * @return 范围的起始值，类型为 Comparable。
     */
    Comparable getStart();

    /**
     * Helper class for implementations of {@link ComparableRange}.
     */
    abstract class RangeHelpers {

        /**
         * Checks if [value] is within the range [[ComparableRange.start]..[ComparableRange.endInclusive]].
         *
         * @param range The range to check in.
         * @param value The value to check for.
         */
        public static boolean contains(ComparableRange range, Comparable value) {
            // Only the value is checked for null; a null range fails on its first getter call.
            Intrinsics.checkNotNullParameter(value, "value");
            
            // Both bounds are inclusive, so a value equal to the start or to the end counts as
            // contained.
            return value.compareTo(range.getStart()) >= 0 && value.compareTo(range.getEndInclusive()) <= 0;
        }

        /**
         * Checks if the range is empty.
         *
         * @param range The range to check.
         * @return  true if the range is empty (start > endInclusive), false otherwise.
         */
        public static boolean isEmpty(ComparableRange range) {
            // Empty only when start is greater than end; start equal to end is a one-value range,
            // not empty.
            return range.getStart().compareTo(range.getEndInclusive()) > 0;
        }

    }
}
