package unnamed;

/**
 * Holds the call state of this client (idle, calling out, waiting, connected...), which the join
 * flows and the conference notifications set as they go.
 */
public final class ConfStateManager {
    private static final String TAG = "ConfStateManager";

    private static volatile CallState callState = CallState.IDLE;

    private ConfStateManager() {
    }

    public static void setCallState(CallState state) {
        ErrorLogHelper.logInfo(TAG, "call state " + callState + " -> " + state);
        callState = state;
    }

    /**
     * Same as setCallState; the notification forwarders use this name.
     */
    public static void updateState(CallState state) {
        setCallState(state);
    }
}
