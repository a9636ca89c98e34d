/*
 * Turns the conference camera off while a SIM phone call is active and back on afterward, using a
 * flag in ConfUIConfig that says the camera should be reopened. closeCameraForSimCall sets that
 * flag and closes the camera. openCameraAfterSimCall reopens the camera only when the flag is set,
 * the call has ended and opening is permitted. The helper also holds one state listener and shows
 * a toast in the resumed activity when SIM-call features are disabled.
 */
package unnamed;

import android.app.Activity;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;

public class SimCallCameraHelper {
    private static volatile SimCallCameraHelper instance;
    private SimCallListener simCallState;

    public interface SimCallListener {
        void onStateChanged();
    }

    /**
     * A single shared instance, created lazily under the class lock.
     */
    public static synchronized SimCallCameraHelper getInstance() {
        SimCallCameraHelper simCallStateHelper;
        synchronized (SimCallCameraHelper.class) {
            if (instance == null) {
                synchronized (SimCallCameraHelper.class) {
                    if (instance == null) {
                        instance = new SimCallCameraHelper();
                    }
                }
            }
            simCallStateHelper = instance;
        }
        return simCallStateHelper;
    }

    public static boolean isInSimCall() {
        return ConfUIConfig.getInstance().isInSimCall();
    }

    public void closeCameraForSimCall() {
        boolean isInSimCall = isInSimCall();
        boolean isCameraOn = NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON;
        boolean isNotInForceOpenCamera = NativeSDK.getConfStateApi().getOnlyOpenCameraShowState() != OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE;
        // All three conditions must hold. In a SIM call with the camera on but in the forced-open
        // camera state, closeCamera is false and the camera stays on.
        boolean closeCamera = isInSimCall && isCameraOn && isNotInForceOpenCamera;
        ErrorLogHelper.logError("SimCallStateHelper", "openCamera, closeCameraInSimCall: " + closeCamera + " ,isInSimCall: " + isInSimCall + " ,isCameraOn: " + isCameraOn + " ,isNotInForceOpenCamera: " + isNotInForceOpenCamera);
        if (closeCamera) {
            // Remember to reopen the camera once the SIM call ends.
            ConfUIConfig.getInstance().setOpenCameraAfterSimCall(true);
            NativeSDK.getDeviceMgrApi().openCamera(false);
        }
    }

    public void notifyStateListener() {
        SimCallListener simCallListener = simCallState;
        if (simCallListener != null) {
            simCallListener.onStateChanged();
        }
    }

    public void openCameraAfterSimCall() {
        boolean isInSimCall = isInSimCall();
        // The host may always reopen the camera; other participants need the conference to allow
        // it.
        boolean isAllowOpenCamera = ConfRoleUtil.isSelfHost() || NativeSDK.getConfStateApi().getIsAllowOpenCamera();
        // Example: with the flag set, the SIM call ended, not the host and camera not allowed, the
        // result is false and the camera stays off.
        boolean reopenCamera = ConfUIConfig.getInstance().isOpenCameraAfterSimCall() && !isInSimCall && isAllowOpenCamera;
        ErrorLogHelper.logError("SimCallStateHelper", "openCamera, isOpenCameraAfterSimCall: " + reopenCamera + " ,isInSimCall: " + isInSimCall + " ,isAllowOpenCamera: " + isAllowOpenCamera);
        if (reopenCamera) {
            NativeSDK.getDeviceMgrApi().openCamera(true);
        }
    }

    /**
     * A single slot: a new listener replaces the old one, and null removes it.
     */
    public void setSimCallListener(SimCallListener simCallListener) {
        simCallState = simCallListener;
    }

    public void showSimCallDisabledTip() {
        if (!MeetingUiHelper.isInConference()) {
            ErrorLogHelper.logError("SimCallStateHelper", " showInSimCallTip return , not inConf");
            return;
        }
        // Uses getResumeActivity's fallback order, and no toast is shown if that yields null.
        Activity resumeActivity = ActivityStackManager.getInstance().getResumeActivity();
        if (resumeActivity != null) {
            String string = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_simcall_all_disabled);
            ToastHelper.getInstance().setContext(resumeActivity).setText(string).show();
        }
    }
}
