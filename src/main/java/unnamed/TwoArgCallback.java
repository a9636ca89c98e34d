package unnamed;

/**
 * Delivers two AttendeeIdentityInfo values together in one call.
 */
public interface TwoArgCallback {
    void accept(AttendeeIdentityInfo data, AttendeeIdentityInfo data1);
}
