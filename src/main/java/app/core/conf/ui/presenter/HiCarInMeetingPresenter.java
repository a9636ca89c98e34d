package app.core.conf.ui.presenter;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import app.core.conf.ui.interactor.InMeetingInteractor;

import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.ErrorLogHelper;

/**
 * The car's in-meeting screen: its toolbar mutes, switches the camera and the audio route, and leaves; the screen
 * shows the meeting's id and the state of the devices whenever it comes back. The car has no share, float window,
 * layout choice or second page to act on, so those calls of the screen change nothing, and back does not leave.
 */
public class HiCarInMeetingPresenter implements ConfToolbarListener {
    private static final String TAG = "HiCarInMeetingPresenter";

    private final InMeetingView inMeetingView;
    private final InMeetingInteractor interactor;

    public HiCarInMeetingPresenter(InMeetingView inMeetingView, InMeetingInteractor interactor) {
        this.inMeetingView = inMeetingView;
        this.interactor = interactor;
    }

    @Override
    public void onClickMic() {
        boolean mute = NativeSDK.getDeviceMgrApi().getMicState();
        SDKERR result = interactor.muteMic(mute);
        ErrorLogHelper.logInfo(TAG, "onClickMic mute: " + mute + " result: " + result);
        if (result == SDKERR.SDKERR_SUCCESS) {
            inMeetingView.updateMicState(mute);
        }
    }

    @Override
    public void onClickCamera() {
        boolean open = NativeSDK.getDeviceMgrApi().getCameraState() != DeviceStatus.DEVICE_ON;
        if (interactor.openCamera(open) == SDKERR.SDKERR_SUCCESS) {
            inMeetingView.setToolbarVisible(open);
        }
    }

    @Override
    public void onClickAudioRoute() {
        if (interactor.changeAudioRoute() == SDKERR.SDKERR_SUCCESS) {
            inMeetingView.setAudioRoute(NativeSDK.getDeviceMgrApi().getAudioRoute());
        }
    }

    @Override
    public void onClickLeave() {
        ErrorLogHelper.logInfo(TAG, "onClickLeave");
        interactor.leaveConf();
    }

    @Override
    public void onToolbarVisibleChanged(boolean visible) {
    }

    public void handleStart() {
        inMeetingView.updateToolbarVisibility(View.VISIBLE);
    }

    /** A tap on the meeting screen shows the toolbar, or hides it while it shows. */
    public void onClickScreen() {
        inMeetingView.updateToolbarVisibility(inMeetingView.isToolbarShowing() ? View.GONE : View.VISIBLE);
    }

    public void handleResume() {
        inMeetingView.enableOrientationListener(true);
    }

    public void handlePause() {
        inMeetingView.enableOrientationListener(false);
    }

    public void refreshViewAfterResume() {
        inMeetingView.updateMicState(!NativeSDK.getDeviceMgrApi().getMicState());
        inMeetingView.setToolbarVisible(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
        inMeetingView.setAudioRoute(NativeSDK.getDeviceMgrApi().getAudioRoute());
        inMeetingView.setConfigId(NativeSDK.getConfStateApi().getMeetingInfo());
    }

    public void onPageChanged(int position) {
        inMeetingView.updatePageIndicator(position);
    }

    public void handleStop() {
    }

    public void handleFinish(boolean byUser) {
    }

    public void handleBackPressed() {
    }

    public void updateLayoutMode(int mode) {
    }

    public void onPageStateChanged(int state) {
    }

    public void handleOrientationChanged(int orientation) {
    }

    public void handleConfigurationChanged(Configuration newConfig) {
    }

    public void processActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void handleResultData(Intent data) {
    }

    public void startScreenShare(Intent data) {
    }

    public void onFloatWindowPermissionResult() {
    }

    public void onFloatWindowSettingsResult() {
    }
}
