/*
 * Keeps conference float windows in step with app and screen state by reacting to EventBus events
 * once register has been called. Screen events update the screenOff and screenLocked flags, which
 * the background handler reads before showing a float window. App state events also set the
 * pending-rejoin flag in ConfUIConfig, which the user-present handler reads. A record-end event
 * starts a short poll that shows one prompt dialog once a screen other than MeetingView3 is
 * current.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.RecordNotifyWhenConfEndInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Listens for EventBus events on the main thread. It shows or removes float windows as the
 * app changes state, the screen turns off or is locked, and sharing runs. It also shows the prompt
 * when recording ends.
 */
public class ConfStateHandler {
    static final String TAG = "pk6";
    /**
     * Set by ACTION_SCREEN_OFF and cleared by ACTION_USER_PRESENT; while true, going to the
     * background shows no float window.
     */
    public boolean screenOff = false;
    /**
     * Set by each record-end event and cleared when the dialog is shown, so the up to ten poll
     * ticks show it at most once.
     */
    private boolean recordPromptPending = false;
    /**
     * Copied from the latest MediaPickerEvent; while true, it also blocks the float window on
     * entering the background.
     */
    private boolean screenLocked = false;

    private void handleEnterBackground() {
        ErrorLogHelper.logError(TAG, " handleEnterBackground ");
        FloatWindowManager.getInstance().updateLastTapTime();
        // Sharing takes priority: while sharing is active every float window is removed. A window
        // is shown only when there is no sharing, MeetingView3 is not current, and the screen is
        // on and unlocked.
        if (NativeSDK.getConfShareApi().getSharingInfo() != null
            && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            FloatWindowManager.getInstance().removeAllFloatWindows(AppContextUtils.getApplication());
        } else if (!(ActivityStackManager.getInstance().getCurrentActivity() instanceof MeetingView3)
            && !screenOff
            && !screenLocked) {
            FloatWindowManager.getInstance().checkAndShowFloatWindow();
        }
    }

    private void handleEnterForeground() {
        ErrorLogHelper.logError(TAG, " handleEnterForeground ");
        // When ConfUIConfig allows muting, windows are removed; otherwise a float window is shown
        // only while sharing and away from MeetingView3.
        if (ConfUIConfig.getInstance().isMuteAllowed()) {
            FloatWindowManager.getInstance().removeAllFloatWindows(AppContextUtils.getApplication());
        } else if (!(ActivityStackManager.getInstance().getCurrentActivity() instanceof MeetingView3)
            && NativeSDK.getConfShareApi().getSharingInfo() != null
            && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            FloatWindowManager.getInstance().checkAndShowFloatWindow();
        }
    }

    public void register() {
        // The isRegistered check makes repeated calls harmless, since EventBus rejects registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEndRecordDialog(RecordNotifyWhenConfEndInfo info) {
        recordPromptPending = true;
        // 轮询等待正确的activity
        Observable.intervalRange(0, 10, 200L, 100L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(t -> {
                Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
                // A tick that finds MeetingView3 on top does nothing and leaves the prompt for a
                // later tick.
                if (activity instanceof MeetingView3) {
                    return;
                }
                if (recordPromptPending) {
                    recordPromptPending = false;
                    String title = AppContextUtils.getContext().getString(R.string.hwmconf_record_prompt);
                    String content;
                    // The creator gets provider text for the cloud-record-finished scene; others
                    // get a string formatted with info.getName().
                    if (info.getIsCreator()) {
                        content = ConfUiManager.getParticipantProvider().
                                convert(TextSceneKey.CLOUD_RECORD_FINISHED_ALERT_TEXT_SCENE);
                    } else {
                        content = String.format(AppContextUtils.getContext().
                            getString(R.string.hwmconf_tips_other_end_record), info.getName());
                    }
                    ConfUiManager.getInstance();
                    ConfUiManager.getDialogFactory().showPromptDialog(title, content, AppContextUtils
                        .getContext().getString(R.string.hwmconf_record_end_i_know), (dialog, button, i) -> dialog.dismiss(), activity);
                }
            }, ConfStateHandler::logError);
    }

    /**
     * An error in the poll ends the stream and is only logged as a warning.
     */
    private static void logError(Throwable t) {
        ErrorLogHelper.logWarning(TAG, t.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(AppStateEvent appStateEvent) {
        // Pending rejoin is true after a foreground event and false after a background one; any
        // state other than BACKGROUND goes to the foreground handler.
        ConfUIConfig.getInstance()
            .setPendingRejoin(appStateEvent.getState() == AppStateEvent.AppState.FOREGROUND);
        if (appStateEvent.getState() == AppStateEvent.AppState.BACKGROUND) {
            handleEnterBackground();
        } else {
            handleEnterForeground();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeScreenState(MediaPickerEvent mediaPickerEvent) {
        if (mediaPickerEvent == null) {
            return;
        }

        screenLocked = mediaPickerEvent.isScreenLocked();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeScreenState(ScreenEvent screenEvent) {
        // Events with no action are ignored, and actions other than screen off and user present
        // change nothing.
        if (screenEvent == null || TextUtils.isEmpty(screenEvent.action)) {
            return;
        }

        if (Intent.ACTION_SCREEN_OFF.equals(screenEvent.action)) {
            screenOff = true;
        }

        if (Intent.ACTION_USER_PRESENT.equals(screenEvent.action)) {
            screenOff = false;
            // Runs on unlock when the latest app state did not set pending rejoin, and then shows
            // a float window.
            if (!ConfUIConfig.getInstance().isPendingRejoin()) {
                ErrorLogHelper.logError(TAG, "ACTION_USER_PRESENT in background");
                FloatWindowManager.getInstance().checkAndShowFloatWindow();
            }
        }
    }
}
