/*
 * Turns conference notifications into the shared call state. A connected notification sets
 * CONNECTED and an incoming one sets INCOMING. An end notification reports to the configured end
 * listener, then sets IDLE and clears the incoming info, but only when both the config and that
 * listener exist. In every case it then calls clearUisdkActivity.
 */
package unnamed;

import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;

public class ConfNotifyCallback extends ConfMgrNotifyCallback {
    @Override
    public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
        ConfStateManager.setCallState(CallState.CONNECTED);
    }

    @Override
    public void onConfEndedNotify(SDKERR sdkerr, String str, ConfEndInfo confEndInfo) {
        if (UiSdkInitializer.getConfig() != null && UiSdkInitializer.getConfig().getConfEndedListener() != null) {
            // A frozen join overrides the SDK's end error, so the reason object, the code and the
            // description passed to the listener all carry UISDK_FROZEN_LEAVE_CONF.
            if (JoinConfFrozenDetector.getInstance().isFrozen()) {
                sdkerr = SDKERR.UISDK_FROZEN_LEAVE_CONF;
            }
            UiSdkInitializer.getConfig().getConfEndedListener().onConfEndReason(ConfEndReasons.buildReason(sdkerr));
            UiSdkInitializer.getConfig().getConfEndedListener().onConfEnded(sdkerr.getValue(), sdkerr.getDescription());
            ConfStateManager.setCallState(CallState.IDLE);
            ConfUiManager.setIncomingInfo(null);
        }
        ActivityStackManager.getInstance().clearUisdkActivity();
    }

    @Override
    public void onConfIncomingNotify(ConfIncomingInfo confIncomingInfo) {
        ConfStateManager.setCallState(CallState.INCOMING);
    }
}
