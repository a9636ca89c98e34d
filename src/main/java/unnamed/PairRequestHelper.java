package unnamed;

/**
 * The pair request last sent through requestPair, kept until a call is accepted.
 */
public final class PairRequestHelper {
    private static volatile PairRequest pending;

    private PairRequestHelper() {
    }

    public static void setPending(PairRequest request) {
        pending = request;
    }

    public static void reset() {
        pending = null;
    }
}
