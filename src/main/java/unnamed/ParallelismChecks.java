package unnamed;

public abstract class ParallelismChecks {
    /**
     * Verifies that the parallelism parameter is positive.
     *
     * @param parallelism the parallelism expected to be positive
     */
    public static final void checkParallelism(int parallelism) {
        // Zero and negative values throw IllegalArgumentException; 1 is the smallest value
        // accepted.
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
