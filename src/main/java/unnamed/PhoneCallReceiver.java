/*
 * Listens for telephony call-state changes and logs each one with its number. It tracks the
 * previous state and whether the current call started by ringing. onCallStateChanged hands every
 * state to handleCallState, which ignores a repeat of the last state and otherwise records the new
 * state in lastState.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PhoneCallReceiver extends PhoneStateListener {

    private static final String TAG = "nj5";

    /**
     * Starts at IDLE, so an IDLE notification that arrives first is treated as a repeat and
     * ignored.
     */
    private int lastState = TelephonyManager.CALL_STATE_IDLE;

    private boolean incomingCall;

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        ErrorLogHelper.logError(TAG, "PhonecallReceiver state: " + state + " incomingNumber: " + incomingNumber);
        handleCallState(state);

    }

    public void handleCallState(int state) {
        ErrorLogHelper.logError(TAG, "PhonecallReceiver,onCallStateChanged lastState=" + lastState + ",state="
                + state);
        // A repeated notification changes nothing; for example, two RINGING events in a row leave
        // incomingCall and lastState as they were.
        if (lastState == state) {
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                incomingCall = true;
                lastState = state;
                throw null;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                ErrorLogHelper.logError(TAG, "PhonecallReceiver,CALL_STATE_OFFHOOK lastState=" + lastState);
                // OFFHOOK reached straight from RINGING sets incomingCall to true. OFFHOOK reached
                // from IDLE or any other state sets it to false.
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    incomingCall = false;

                } else {
                    incomingCall = true;
                }
                lastState = state;
                throw null;
            case TelephonyManager.CALL_STATE_IDLE:
                ErrorLogHelper.logError(TAG, "PhonecallReceiver,CALL_STATE_IDLE lastState=" + lastState
                        + ",isIncoming=" + incomingCall);
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    lastState = state;
                    throw null;
                } else if (incomingCall) {
                    lastState = state;
                    throw null;
                } else {
                    lastState = state;
                    throw null;
                }
            default:
                lastState = state;
                break;
        }
    }
}
