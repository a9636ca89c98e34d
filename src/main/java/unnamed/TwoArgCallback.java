package unnamed;

/**
 * Delivers two values (e.g. old and new AttendeeIdentityInfo) together in one call.
 */
public interface TwoArgCallback<A, B> {
    void accept(A data, B data1);
}
