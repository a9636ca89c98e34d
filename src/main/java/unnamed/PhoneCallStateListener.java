/*
 * Phone state listener that logs each call-state change. It republishes idle, off-hook and ringing
 * as an IntHolder event on the default EventBus for subscribers to react to.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import org.greenrobot.eventbus.EventBus;

public class PhoneCallStateListener extends PhoneStateListener {
    private static final String TAG = "ki5";

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        ErrorLogHelper.logError(TAG, "PhoneStatListener state: " + state + " incomingNumber: " + incomingNumber);
        // The event wraps the TelephonyManager constant itself; any state outside these three is
        // logged but posts nothing.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: {
                ErrorLogHelper.logError(TAG, "CallState -> CALL_STATE_IDLE");
                EventBus.getDefault().post(new IntHolder(TelephonyManager.CALL_STATE_IDLE));
                break;
            }
            case TelephonyManager.CALL_STATE_OFFHOOK: {
                ErrorLogHelper.logError(TAG, "CallState -> CALL_STATE_OFFHOOK");
                EventBus.getDefault().post(new IntHolder(TelephonyManager.CALL_STATE_OFFHOOK));
                break;
            }
            case TelephonyManager.CALL_STATE_RINGING: {
                ErrorLogHelper.logError(TAG, "CallState -> CALL_STATE_RINGING");
                EventBus.getDefault().post(new IntHolder(TelephonyManager.CALL_STATE_RINGING));
                break;
            }
        }
    }
}
