/*
 * Receives the result of the call that tells the inviter the user declined to open the camera.
 * Success and failure are only logged. A timeout reminder shows a toast with duration 2000 on the
 * controller's view when one exists, and an error accepted by isHttpError429 shows the shared
 * join-error toast.
 */
package unnamed;

import android.view.Gravity;

import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class RefuseOpenCameraCallback implements RemindableSdkCallback {

    final MeetingInviteController controller;

    RefuseOpenCameraCallback(MeetingInviteController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailed(SDKERR errorCode) {
        ErrorLogHelper.logWarning(MeetingInviteController.getTag(), "refuseOpenCamera onFailed error " + errorCode);
    }

    public void handleSuccess(Void result) {
        ErrorLogHelper.logError(MeetingInviteController.getTag(), "refuseOpenCamera onSuccess");
    }

    @Override
    public void onRemind(SDKERR sdkerr) {
        if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            String msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_prohibit_open_video_timeout);
            // The view is read through the controller's static accessor on each use, since the
            // field is private there and may be null.
            if (MeetingInviteController.getBaseView(controller) != null) {
                MeetingInviteController.getBaseView(controller).showToast(msg, 2000, Gravity.CENTER);
            }
        } else if (ServerException.isHttpError429(sdkerr)) {
            ToastHelper.getInstance().showJoinErrorToast();
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleSuccess((Void) result);
    }
}
