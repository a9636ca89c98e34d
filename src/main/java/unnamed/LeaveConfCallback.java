/*
 * Receives the result of the leave-conference call made when the user declines a forced camera
 * invite. Success and failure both clear the conference UI resources, so the screen is torn down
 * whichever way the leave ends. Failure also reports the error code as an event, and reminders are
 * ignored.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class LeaveConfCallback implements RemindableSdkCallback {
    final MeetingInviteController controller;

    LeaveConfCallback(MeetingInviteController controller) {
        this.controller = controller;
    }

    public void handleSuccess(Void result) {
        ErrorLogHelper.logError(MeetingInviteController.getTag(), " leaveConf onFailed for refuse open camera. ");
        ConfUIConfig.getInstance().clearConfUIResource();
    }

    @Override
    public void onFailed(SDKERR errorCode) {
        ErrorLogHelper.logWarning(MeetingInviteController.getTag(), " leaveConf onFailed for refuse open camera.");
        UtReporter.getInstance().reportEvent("ut_event_error", errorCode.getValue(), false);
        ConfUIConfig.getInstance().clearConfUIResource();
    }

    @Override
    public void onRemind(SDKERR errorCode) {
    }

    @Override
    public void onSuccess(Object result) {
        handleSuccess((Void) result);
    }
}
