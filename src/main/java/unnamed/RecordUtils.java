/*
 * Static helpers for conference recording. Cloud and local recording state are read from the
 * native conference state API, and missing info counts as stopped. Client record modes are mapped
 * to view ids and display strings. A start-recording confirmation dialog routes its buttons to a
 * CheckedCallback together with the dialog's checkbox state, and dismissing a record notice can
 * store "do not remind" choices. The invite-speaker flag is toggled and then followed by a float
 * window refresh. The post helpers defer a Runnable to the main thread and check the conference
 * and activity-stack conditions only when it actually runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;

public class RecordUtils {

    /**
     * When the SDK has no CloudRecordInfo, the result is STOPPED, so isCloudRecording reports
     * false.
     */
    public static CloudRecordState getCloudRecordState() {
        CloudRecordState cloudRecordState = CloudRecordState.CLOUD_RECORD_STOPPED;
        CloudRecordInfo confCloudRecord = NativeSDK.getConfStateApi().getConfCloudRecord();
        if (confCloudRecord != null) {
            cloudRecordState = confCloudRecord.getCloudRecordState();
        }
        return cloudRecordState;
    }

    /**
     * Returns -1 for null and for any mode outside the three listed cases.
     */
    public static int getClientRecordModeViewId(ClientRecordMode clientRecordMode) {
        if (clientRecordMode == null) {
            return -1;
        }
        switch (clientRecordMode) {
            case ALLOW_ALL_ATTENDEE: {
                return ViewIds.hwmconf_confsetting_local_record_allow_all_attendee;
            }
            case ALLOW_PART_ATTENDEE: {
                return ViewIds.hwmconf_confsetting_local_record_allow_part_attendee;
            }
            case ALLOW_ONLY_CHAIR: {
                return ViewIds.hwmconf_confsetting_local_record_allow_only_chair;
            }
            default:
        }
        return -1;
    }

    /**
     * Like the cloud variant, a missing LocalRecordInfo yields STOPPED.
     */
    public static LocalRecordState getLocalRecordState() {
        LocalRecordState localRecordState = LocalRecordState.LOCAL_RECORD_STOPPED;
        LocalRecordInfo confLocalRecord = NativeSDK.getConfStateApi().getConfLocalRecord();
        if (confLocalRecord != null) {
            localRecordState = confLocalRecord.getLocalRecordState();
        }
        return localRecordState;
    }

    /**
     * Returns "" when there is no local record info, no mode, or an unlisted mode; modeText serves
     * only the default branch.
     */
    public static String getClientRecordModeText() {
        LocalRecordInfo confLocalRecord = NativeSDK.getConfStateApi().getConfLocalRecord();
        if (confLocalRecord == null) {
            return "";
        }
        ClientRecordMode clientRecModeOriginal = confLocalRecord.getClientRecMode();
        if (clientRecModeOriginal == null) {
            return "";
        }
        String modeText = "";
        switch (clientRecModeOriginal) {
            case ALLOW_ALL_ATTENDEE: {
                return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_everyone);
            }
            case ALLOW_PART_ATTENDEE: {
                return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_partuser);
            }
            case ALLOW_ONLY_CHAIR: {
                return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_onlyone);
            }
            default: {
                return modeText;
            }
        }
    }

    /**
     * The check happens when the posted message runs, not at post time, so state changes in
     * between decide whether the runnable executes.
     */
    public static void postWhenInMeetingActivity(Runnable runnable) {
        MainThreadHandler.getInstance().post(() -> runWhenInMeetingActivity(runnable));
    }

    /**
     * Runs only while still in a conference with the meeting activity absent from the stack.
     */
    public static void postWhenOutsideMeetingActivity(Runnable runnable) {
        MainThreadHandler.getInstance().post(() -> runWhenOutsideMeetingActivity(runnable));
    }

    /**
     * The flag is cleared before the refresh so the float window reads the new value.
     */
    public static void resetInviteSpeakerRequest() {
        ConfUIConfig.getInstance().setInviteSpeakerRequested(false);
        FloatWindowManager.getInstance().refreshInviteOperateVisibility();
    }

    /**
     * Local state is queried first; if it is running, the cloud state is not queried at all.
     */
    public static boolean isRecording() {
        return isLocalRecording() || isCloudRecording();
    }

    public static boolean isCloudRecording() {
        return getCloudRecordState() == CloudRecordState.CLOUD_RECORD_RUNNING;
    }

    public static boolean isLocalRecording() {
        return getLocalRecordState() == LocalRecordState.LOCAL_RECORD_RUNNING;
    }

    /**
     * Any dialog that is not a CheckableView, including null, counts as unchecked.
     */
    private static boolean isDialogChecked(Dialog dialog) {
        return dialog instanceof CheckableView && ((CheckableView)dialog).isChecked();
    }

    private static void runWhenInMeetingActivity(Runnable runnable) {
        boolean meetingActivityInStack = ActivityStackManager.isActivityInStack(InMeetingActivity.class.getSimpleName());
        boolean inConf = NativeSDK.getConfMgrApi().isInConf();
        if (meetingActivityInStack && inConf) {
            runnable.run();
        }
    }

    private static void runWhenOutsideMeetingActivity(Runnable runnable) {
        boolean meetingActivityNotInStack = !ActivityStackManager.isActivityInStack(InMeetingActivity.class.getSimpleName());
        boolean inConf = NativeSDK.getConfMgrApi().isInConf();
        if (meetingActivityNotInStack && inConf) {
            runnable.run();
        }
    }

    /**
     * Dismisses the dialog, then passes its checkbox state to onCancel; a null dialog still
     * triggers the callback with false.
     */
    private static void onCancelClicked(CheckedCallback checkedCallback, Dialog dialog, Button button, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (checkedCallback != null) {
            boolean checked = isDialogChecked(dialog);
            checkedCallback.onCancel(checked);
        }
    }

    /**
     * Same sequence as onCancelClicked, but reports through onConfirm.
     */
    private static void onStartClicked(CheckedCallback checkedCallback, Dialog dialog, Button button, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (checkedCallback != null) {
            boolean checked = isDialogChecked(dialog);
            checkedCallback.onConfirm(checked);
        }
    }

    /**
     * With the summary feature enabled, the checkbox sets the summary choice instead of
     * suppressing reminders; otherwise a checked box adds recordId. A checked second toggle adds
     * recordId again, so a dialog implementing both types can add the same id twice.
     */
    public static void dismissRecordNoticeDialog(Dialog dialog, String recordId) {
        if (dialog instanceof CheckableView) {
            if (SummaryManager.getInstance().isSummaryEnabled()) {
                SummaryManager.getInstance().setSummaryChecked(((CheckableView)dialog).isChecked());
            } else if (((CheckableView)dialog).isChecked()) {
                ConfRecordInfoCache.getInstance().addNotRemindRecord(recordId);
            }
        }
        if (dialog instanceof ToggleHandler && ((ToggleHandler)dialog).isChecked2()) {
            ConfRecordInfoCache.getInstance().addNotRemindRecord(recordId);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns early only when the app is alive and muting is allowed. For example, appAlive true
     * with isMuteAllowed false gives muteNotAllowed true, so the flag is set.
     */
    public static void requestInviteSpeakerIfNeeded() {
        boolean appAlive = DeviceUtils.isAppAlive(AppContextUtils.getApplication());
        boolean muteNotAllowed = !ConfUIConfig.getInstance().isMuteAllowed();
        if (appAlive && !muteNotAllowed) {
            return;
        }
        ConfUIConfig.getInstance().setInviteSpeakerRequested(true);
        FloatWindowManager.getInstance().refreshInviteOperateVisibility();
    }

    /**
     * Unconditional variant of requestInviteSpeakerIfNeeded.
     */
    public static void requestInviteSpeaker() {
        ConfUIConfig.getInstance().setInviteSpeakerRequested(true);
        FloatWindowManager.getInstance().refreshInviteOperateVisibility();
    }

    /**
     * If the activity is not alive, onConfirm(false) is called at once and null is returned, so
     * callers must handle a missing dialog.
     */
    public static Dialog showStartRecordPromptDialog(Activity activity, CheckedCallback checkedCallback) {
        if (!ActivityStackManager.getInstance().isActivityAlive(activity)) {
            if (checkedCallback != null) {
                checkedCallback.onConfirm(false);
            }
            return null;
        }
        ErrorLogHelper.logError("RecordUtils", " showStartRecordPromptDialog context : " + activity);
        String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_confirm_title);
        String content = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_confirm_content);
        String cancelText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str);
        String startText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_confirm_start);
        String minutesText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_open_meeting_minutes_during_recording);
        DialogHelper.DialogButtonListener cancelListener = (dialog, button, which) -> onCancelClicked(checkedCallback, dialog, button, which);
        DialogHelper.DialogButtonListener startListener = (dialog, button, which) -> onStartClicked(checkedCallback, dialog, button, which);
        // The summary variant adds a minutes option whose initial state comes from the summary
        // default; otherwise a plain two-button dialog is shown.
        if (SummaryManager.getInstance().isSummaryEnabled()) {
            return ConfUiManager.getDialogFactory().showParamsDialog(title, content, minutesText, R.color.hwmconf_btn_style_color_gray_normal, SummaryManager.getInstance().isSummaryDefaultChecked(), cancelText, startText, cancelListener, startListener, activity);
        }
        return ConfUiManager.getDialogFactory().showTwoButtonDialog(title, content, cancelText, cancelListener, startText, startListener, activity);
    }
}
