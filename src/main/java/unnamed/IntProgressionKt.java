package unnamed;

public abstract class IntProgressionKt {
    /**
     * Result lies in [0, modulus) for positive modulus, e.g. (-7, 3) gives 2.
     */
    private static final int floorMod(int value, int modulus) {
        int mod = value % modulus;
        return mod >= 0 ? mod : mod + modulus;
    }

    private static final int modDifference(int a, int b, int modulus) {
        return floorMod(floorMod(a, modulus) - floorMod(b, modulus), modulus);
    }

    /**
     * Last value reached from start toward end by step, e.g. (1, 10, 4) gives 9 and (10, 1, -4)
     * gives 2. At or past end already, end is returned.
     */
    public static final int progressionLastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - modDifference(end, start, step);
        } else if (step < 0) {
            return start <= end ? end : end + modDifference(start, end, -step);
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }
}
