/*
 * Drives the in-meeting waiting-room prompt. It listens for waiting-list changes from the native
 * conference SDK, keeps the participants badge showing how many people wait, and shows a notice
 * dialog when the waiting count changes. start registers the listener and stop removes it; resume
 * refreshes the badge, and pause also replays a dialog that was marked pending. The last announced
 * count and the no-more-notify, chat-enabled and dialog-pending flags live in the shared
 * ConfUIConfig singleton, so other code touching them changes what appears here.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;

import java.util.List;

public class WaitingRoomPresenter implements PlaybackControls {
    private static final String logTag = "ef7";

    private MeetingView3 view;

    /**
     * Passing the same instance to add and remove lets stop unregister exactly what start
     * registered.
     */
    ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {

        @Override
        public void onWaitingListChanged(AttendeeList waitingInfo) {
            handleWaitingListChanged(waitingInfo);
        }
    };

    /**
     * Bound to the main looper, so the delayed banner call runs on the UI thread. Messages are
     * handled directly in dispatchMessage, so only what 0 has an effect and anything else,
     * including posted runnables, is dropped.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 0 && view != null) {
                view.showBanner(TipsType.WAITING_ROOM_ADMIT);
            }
        }

    };

    public WaitingRoomPresenter(MeetingView3 view) {
        super();
        this.view = view;
    }

    @Override
    public void start() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
    }

    @Override
    public void stop() {
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
    }

    /**
     * Display waiting room count
     */
    @Override
    public void pause() {
        // The badge is refreshed first, and the list is then fetched again for the count sync
        // below.
        resume();
        List<AttendeeInfo> waitingInfo = NativeSDK.getConfStateApi().getWaitingList();
        if (waitingInfo != null) {
            ErrorLogHelper.logError(logTag, "returnConfInitData ConfUIConfig WaitingCount is: " + ConfUIConfig.getInstance().getWaitingCount() + ", Now WaitingCount is: " + waitingInfo.size());
            // While a dialog is pending, the stored count is left alone, so
            // handleWaitingListChanged still compares against the older count. If the two are
            // equal no dialog appears, yet the pending flag is still cleared.
            if (!ConfUIConfig.getInstance().isWaitingDialogPending()) {
                ConfUIConfig.getInstance().setWaitingCount(waitingInfo.size());
            }
        }

        // Replays the pending dialog by wrapping the fetched list in an AttendeeList, as if the
        // SDK had sent it.
        if (ConfUIConfig.getInstance().isWaitingDialogPending() && waitingInfo != null) {
            AttendeeList info = new AttendeeList();
            info.setAttendeeInfos(waitingInfo);
            info.setAttendeeSize(waitingInfo.size());
            ErrorLogHelper.logError(logTag, "returnConfInitData show waiting dialog.");
            handleWaitingListChanged(info);
            ConfUIConfig.getInstance().setWaitingDialogPending(false);
        }
    }

    /**
     * update waiting count
     */
    @Override
    public void resume() {
        // Without a participants button there is no badge, so the view is left unchanged.
        if (!ConfToolbar.hasParticipantsButton()) {
            ErrorLogHelper.logError(logTag, " no ParticipantMenu");
            return;
        }
        List<AttendeeInfo> waitingList = NativeSDK.getConfStateApi().getWaitingList();
        if (waitingList == null) {
            ErrorLogHelper.logError(logTag, " updateWaitingCountView waitingList is null!");
            return;
        }
        // Badge text is empty for 0, the number itself for 1 to 99, and 99+ above that; for
        // example 7 gives "7" and 150 gives "99+".
        int size = waitingList.size();
        String waitingCount = "";
        if (size <= 99 && size > 0) {
            waitingCount = String.valueOf(size);
        } else if (size > 99) {
            waitingCount = "99+";
        }
        view.setTitle4(waitingCount);
    }

    /**
     * Handle waiting room list change
     *
     * @param waitingInfo Waiting room list
     */
    public void handleWaitingListChanged(AttendeeList waitingInfo) {
        ErrorLogHelper.logError(logTag, " handleWaitingListChanged start. " + " waitingInfo size = " + waitingInfo.getAttendeeSize()
                + ", isNoMoreNotify = " + ConfUIConfig.getInstance().isNoMoreNotify());
        resume();

        // An empty list, an opt-out, or a missing participants button shows no dialog. The stored
        // count resets only when the size is exactly 0; in the other two cases it keeps its last
        // value.
        if (waitingInfo.getAttendeeSize() <= 0 || ConfUIConfig.getInstance().isNoMoreNotify() || !ConfToolbar.hasParticipantsButton()) {
            ErrorLogHelper.logError(logTag, " handleWaitingListChanged list size is empty or isNoMoreNotify = true! or no ParticipantMenu");
            if (waitingInfo.getAttendeeSize() == 0) {
                ConfUIConfig.getInstance().setWaitingCount(waitingInfo.getAttendeeSize());
            }
            if (view != null) {
                view.showBanner(TipsType.WAITING_ROOM_ADMIT);
            }
            return;
        }
        // Skips a repeat with an unchanged count, so a stored 3 with a new size of 3 shows
        // nothing, while a change from 3 to 2 still shows a dialog.
        if (ConfUIConfig.getInstance().getWaitingCount() == waitingInfo.getAttendeeSize()) {
            ErrorLogHelper.logError(logTag, " handleWaitingListChanged list size same to last, size is : " + waitingInfo.getAttendeeSize());
            return;
        }
        ConfUIConfig.getInstance().setWaitingCount(waitingInfo.getAttendeeSize());

        String showText;
        String showBtnLeft;
        String showBtnRight;
        boolean isShowCheckable;
        // With one person, the text names them and the buttons are view and admit. With several,
        // the text gives the count and the buttons are don't-show-again and view. Both click
        // handlers branch on the same size test to match this layout.
        if (waitingInfo.getAttendeeSize() == 1) {
            AttendeeBaseInfo baseInfo = waitingInfo.getAttendeeInfos().get(0);
            String name = AttendeeNameFormatter.format(baseInfo);
            name = AttendeeFilter.abbreviateMiddle(name);
            showText = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_placeholder_is_in_waiting_room), name);
            showBtnLeft = AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_view);
            showBtnRight = AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_admit);
            isShowCheckable = true;
        } else {
            showText = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_placeholder_people_are_in_waiting_room), waitingInfo.getAttendeeSize());
            showBtnLeft = AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_dont_show_again);
            showBtnRight = AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_view);
            isShowCheckable = false;
        }
        // The text passes through mask before logging because it may contain an attendee's name.
        ErrorLogHelper.logError(logTag, " handleWaitingListChanged.  showText = " + ActivityNavigator.mask(showText));
        NoticeDialogConfig dialogConfig2 = buildWaitingDialog(waitingInfo, showText, showBtnLeft, showBtnRight, isShowCheckable);
        view.showParticipantList(dialogConfig2);
        // Removing any earlier message first means each new dialog restarts the 5000 ms timer
        // before showBanner is called.
        if (delayHandler != null) {
            delayHandler.removeMessages(0);
            delayHandler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    /**
     * Both callbacks capture this waitingInfo, so clicks act on the list as it was when the dialog
     * was built. The dialog is cancelable only in the single-person layout.
     */
    private NoticeDialogConfig buildWaitingDialog(AttendeeList waitingInfo, String showText, String showBtnLeft, String showBtnRight, boolean isShowCheckable) {
        return new NoticeDialogConfig.Builder()
                .setTitle(showText)
                .setType(TipsType.WAITING_ROOM_ADMIT)
                .setCancelable(isShowCheckable)
                .addButton(new CommonDialogBuilder.ButtonSpec(showBtnLeft, (dialog, button, which) -> onWaitingRoomViewClicked(waitingInfo, dialog, button, which)))
                .addButton(new CommonDialogBuilder.ButtonSpec(showBtnRight, (dialog, button, which) -> onAdmitClicked(waitingInfo, dialog, button, which))).build();
    }

    /**
     * Left button. For one person it enables chat and starts the view's animation; for several it
     * sets no-more-notify, which suppresses later dialogs.
     */
    private void onWaitingRoomViewClicked(AttendeeList waitingInfo, Dialog dialog, Button button, int which) {
        if (waitingInfo.getAttendeeSize() == 1) {
            if (view != null) {
                ConfUIConfig.getInstance().setChatEnabled(true);
                view.startAnimation();
            }
            UtReporter.getInstance().reportEvent("InMeeting", "check_waiting_room", null);
        } else {
            ConfUIConfig.getInstance().setNoMoreNotify(true);
            UtReporter.getInstance().reportEvent("InMeeting", "no_more_reminder", null);
        }
        view.showBanner(TipsType.WAITING_ROOM_ADMIT);
    }

    /**
     * Right button. For one person it admits them, with enableAutoAllow true only when the dialog
     * is a checked CheckableView; for several it acts like the single-person view button.
     */
    private void onAdmitClicked(AttendeeList waitingInfo, Dialog dialog, Button button, int which) {
        if (waitingInfo.getAttendeeSize() == 1) {
            boolean enableAutoAllow = false;
            if (dialog instanceof CheckableView) {
                CheckableView checkableView = (CheckableView) dialog;
                if (checkableView.isChecked()) {
                    enableAutoAllow = true;
                }
            }
            List<AttendeeInfo> list = waitingInfo.getAttendeeInfos();
            AttendeeInfo attendeeInfo = list.get(0);
            // allow single people
            allowWaitingEnter(attendeeInfo.getUserId(), enableAutoAllow);
            UtReporter.getInstance().reportEvent("InMeeting", "admit", null);
        } else {
            if (view != null) {
                ConfUIConfig.getInstance().setChatEnabled(true);
                view.startAnimation();
            }
            UtReporter.getInstance().reportEvent("InMeeting", "check_waiting_room", null);
        }
        view.showBanner(TipsType.WAITING_ROOM_ADMIT);
    }

    /**
     * Admission is asynchronous. Success and plain failure are only logged, while onRemind shows a
     * centred toast for 2000 ms.
     */
    private void allowWaitingEnter(int allowID, boolean enable) {
        ErrorLogHelper.logError(logTag, "allowWaitingEnter start. " + " userId = " + allowID + ", enableAutoAllow = " + enable);
        SdkCallbackWrapper<Void> sdkCallback = new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ErrorLogHelper.logError(logTag, "allowWaitingEnter onSuccess.");
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logError(logTag, "allowWaitingEnter onFailed. retCode = " + retCode);
            }

            @Override
            public void onRemind(SDKERR retCode) {
                String errorMessage = ErrorCodeMessages.getErrorMessage(retCode);
                // A timeout, or a code with no mapped message, falls back to the generic
                // failed-to-admit text.
                if (retCode == SDKERR.SDK_EVVOVEX_TIMEOUT || TextUtils.isEmpty(errorMessage)) {
                    errorMessage = AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_fail_to_admit_guest);
                }
                if (view != null) {
                    view.showToast(errorMessage, 2000, Gravity.CENTER);
                }
            }
        });
        NativeSDK.getEvvoVexApi().allowWaitingAttendeeEnter(allowID, enable, sdkCallback);
    }
}
