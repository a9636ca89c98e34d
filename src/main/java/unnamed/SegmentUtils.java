/*
 * Binary-search helpers that find which segment of an okio SegmentedByteString holds a given byte
 * position.
 */
package unnamed;

import okio.SegmentedByteString;
import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentUtils {
    // Returns the index of element, or -(insertion point) - 1 when absent
    public static final int binarySearchInts(int[] array, int element, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        int high = toIndex - 1;
        while (fromIndex <= high) {
            int mid = (fromIndex + high) >>> 1;
            int midValue = array[mid];
            if (midValue < element) {
                fromIndex = mid + 1;
            } else {
                // This branch is reached only when midValue is not less than element, so this test
                // means equal.
                if (midValue <= element) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // For example, searching [1, 4, 9] for 5 ends with fromIndex 2 and returns -3.
        return -fromIndex - 1;
    }

    public static final int segmentIndexAt(SegmentedByteString byteString, int pos) {
        Intrinsics.checkNotNullParameter(byteString, "<this>");
        int target = pos + 1;
        int index = binarySearchInts(byteString.getDirectory$okio(), target, 0, byteString.getSegments$okio().length);
        // A miss is turned back into its insertion point with ~. With a directory of [3, 7], pos 3
        // searches for 4, misses with -2 and gives segment 1.
        return index < 0 ? ~index : index;
    }
}
