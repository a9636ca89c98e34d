package unnamed;

/**
 * The meeting's UI mode (main meeting, breakout room or encrypted call) and the policy that adapts
 * the meeting screens to it.
 */
public final class ConfModeHelper {
    private static final String TAG = "ConfModeHelper";

    private static volatile ConfMode mode = ConfMode.MODE_MAIN_CONF;

    private static final ConfDataProvider MAIN_CONF_POLICY = new ConfMenuProvider();

    private static final ConfDataProvider BREAKOUT_CONF_POLICY = new BreakoutConfPolicy();

    private static final ConfDataProvider ENCRYPT_CONF_POLICY = new ConfMenuPolicy();

    private ConfModeHelper() {
    }

    public static ConfMode getConfMode() {
        return mode;
    }

    public static void setConfMode(ConfMode confMode) {
        ErrorLogHelper.logInfo(TAG, "setConfMode " + confMode);
        mode = confMode == null ? ConfMode.MODE_MAIN_CONF : confMode;
    }

    /**
     * Back to the main meeting.
     */
    public static void reset() {
        setConfMode(ConfMode.MODE_MAIN_CONF);
    }

    /**
     * The policy of the current mode.
     */
    public static ConfDataProvider getInstance() {
        switch (mode) {
            case MODE_BREAK_OUT_CONF:
                return BREAKOUT_CONF_POLICY;
            case MODE_ENCRYPT_CONF:
                return ENCRYPT_CONF_POLICY;
            default:
                return MAIN_CONF_POLICY;
        }
    }
}
