package unnamed;

public abstract class PairFactory {

    /**
     * Builds a Pair2 holding the two values in the given order.
     */
    public static final Pair2 createPair(final Object first, final Object second) {
        return new Pair2(first, second);
    }

}
