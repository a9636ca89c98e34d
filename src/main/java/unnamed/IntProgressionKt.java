package unnamed;

public abstract class IntProgressionKt {
    /**
     * Result lies in [0, i2) for positive i2, e.g. (-7, 3) gives 2.
     */
    private static final int floorMod(int i, int i2) {
        int mod = Integer.valueOf(i).intValue() % i2;
        return mod >= 0 ? mod : mod + i2;
    }

    private static final int modDifference(int i, int i2, int i3) {
        return floorMod(floorMod(i, i3) - floorMod(i2, i3), i3);
    }

    /**
     * Last value reached from i toward i2 by step i3, e.g. (1, 10, 4) gives 9 and (10, 1, -4)
     * gives 2. At or past i2 already, i2 is returned.
     */
    public static final int progressionLastElement(int i, int i2, int i3) {
        if (i3 > 0) {
            return i >= i2 ? i2 : i2 - modDifference(i2, i, i3);
        } else if (i3 < 0) {
            return i <= i2 ? i2 : i2 + modDifference(i, i2, -i3);
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }
}
