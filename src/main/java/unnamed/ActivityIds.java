/*
 * Holds integer resource identifiers for two activities as constants.
 */
package unnamed;

public final class ActivityIds {
    public static final int activity_endisable_service = 2131492893;
    public static final int hwpush_trans_activity = 2131493422;

    private ActivityIds() {
    }
}
