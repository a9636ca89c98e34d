/*
 * Tracks whether this client is receiving a meeting's screen share, switches the meeting view into
 * and out of share display, and keeps warning the user while someone is sharing but nothing
 * arrives. start() subscribes this object to EventBus, two SDK notification callbacks and a
 * message key; stop() removes the same registrations, and destroy() drops the view and timer.
 * Share start and stop events drive handleStartData and handleStopData. These either change the
 * local view for non-video meetings or delegate to the self role handler. The sharing-user
 * callback and the constructor start or stop the remind timer, whose task posts its toast to the
 * conference handler. Three flags shared between callbacks record reconnection, receiving and
 * reporting state.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.huawei.hwmconf.presentation.ApplicationObserver;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.fragment.AudienceSpeakerFragment;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareReceiveHelper implements Lifecycle2, ViewDataListener {
    private static final String TAG = "jk1";

    /**
     * Milliseconds, passed both as the first delay and as the repeat period of the remind timer.
     */
    private static final int TIME_SHARE_RECV = 70000;

    /**
     * Milliseconds to wait after a leave-while-receiving event before deciding on the dialog,
     * giving a reconnect event time to set reconnectCheckPending.
     */
    private static final int TIME_RECONNECT_DELAY = 3000;

    private MeetingView3 meetingView3;

    private CircleTimer shareRemindTimer;

    /**
     * Set by a reconnect event and cleared by showCannotRecvDialog, so one reconnect suppresses
     * one cannot-receive dialog.
     */
    private boolean reconnectCheckPending;

    /**
     * True between showShareView and hideShareView; the sharer list callback reads it to stop data
     * in audio meetings.
     */
    private boolean isReceivingData;

    /**
     * Ensures the receive event is reported at most once per timer start: startShareRemindTimer
     * resets it and reportReceiveStart sets it.
     */
    private boolean isReceivingReported;

    public ShareReceiveHelper(MeetingView3 meetingView3) {
        this.shareRemindTimer = null;
        this.reconnectCheckPending = false;
        this.isReceivingData = false;
        this.isReceivingReported = false;

        this.meetingView3 = meetingView3;

        // A non-zero user id, a watching status other than receiving, and mobile viewing not being
        // forbidden mean a share exists that this client is not getting. The timer is therefore
        // started at construction as well as on later callbacks.
        int sharingId = NativeSDK.getConfShareApi().getSharingUserInfo().getUserId();
        ShareWatchingStatus shareWatchingState = NativeSDK.getConfShareApi().getWatchingShareStatus();
        ErrorLogHelper.logError(TAG, "DataConfHelperImpl sharingUserId: " + sharingId
                + ", ShareWatchingStatus: " + shareWatchingState.getDescription()
                + ", ForbiddenMobileViewShareState: "
                + NativeSDK.getConfStateApi().getForbiddenMobileViewShareState());
        if (sharingId != 0
                && shareWatchingState != ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV
                && !NativeSDK.getConfStateApi().getForbiddenMobileViewShareState()) {
            // start timer to check receive share is normal or not
            startShareRemindTimer();
        }
    }

    /**
     * Called on every timer tick but reports only on the first tick after each start; missing
     * meeting info reports an empty conference id.
     */
    private void reportReceiveStart() {
        if (!isReceivingReported) {
            isReceivingReported = true;
            ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
            String confId = info != null ? info.getConfId() : "";
            WhiteboardUtil.reportEvent(confId, ConfDataEventType.HWM_RECEIVE_SCREEN_SHARE.getTypeCode(), 1, -1);
        }
    }

    /**
     * Used only for non-video meetings. While meetingView3 is null nothing changes, including
     * isReceivingData.
     */
    private void showShareView() {
        if (this.meetingView3 != null) {
            this.isReceivingData = true;
            this.meetingView3.updateMeetingDetail(NativeSDK.getConfStateApi().getMeetingInfo());
            this.meetingView3.setLevel(8);
            this.meetingView3.setScreenOrientation(4);
            this.meetingView3.updateVideoPageMode(4);
            this.meetingView3.setAudioEnabled(true);
            this.meetingView3.setDisplayMode(8);
        }
    }

    private void hideShareView() {
        if (this.meetingView3 != null) {
            this.isReceivingData = false;
            this.meetingView3.updateVideoPageMode(0);
            this.meetingView3.setLevel(0);
            this.meetingView3.hideSharePanel();
        }
    }

    private void onComponentLoaded() {
        ErrorLogHelper.logError(TAG, " handleAsComponentLoaded ");
        if (this.meetingView3 != null) {
            this.meetingView3.setInviteVisible(true);
        }
    }

    private void handleStartData() {
        ErrorLogHelper.logError(TAG, " enter handleStartData ");

        // Mutes local video at most once: the config flag is set after the toast, so later starts
        // skip both the toast and the flag change.
        if (!ConfUIConfig.getInstance().isLocalVideoMuted() && this.meetingView3 != null) {
            this.meetingView3.showToast(AppContextUtils.getContext().getString(
                    R.string.hwmconf_share_advice), 2000, 17);
            ConfUIConfig.getInstance().setLocalVideoMuted(true);
        }

        ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        // Null meeting info falls to the role handler branch, the same as a video meeting.
        if (info != null && info.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
            showShareView();
        } else {
            ConfRoleHandlers.getSelfRoleHandler().startData(this.meetingView3);
        }
    }

    private void handleStopData() {
        ErrorLogHelper.logError(TAG, " enter handleStopData ");
        // In the waiting room a stop leaves the view and isReceivingData untouched.
        if (NativeSDK.getConfStateApi().getJoinStatus() == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            ErrorLogHelper.logFatal(TAG, " handleStopData now is in waiting room do nothing ");
            return;
        }

        ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        if (info != null && info.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
            hideShareView();
        } else {
            ConfRoleHandlers.getSelfRoleHandler().stopData(this.meetingView3);
        }
    }

    /**
     * Acts only when the sharer list becomes null or empty. In an audio meeting while
     * receiving, data stops at once. Otherwise the first getLayoutMode() fragments are scanned and
     * the first match decides: a DataFragment stops data, and an AudienceSpeakerFragment while the
     * app is in the background hands a STOP event to EventBus.getDefault().
     */
    private final PrivateDataConfNotifyCallback sharerListCallback =
            new PrivateDataConfNotifyCallback() {
                @Override
                public void onSharerListSizeChanged(List list) {
                    // Skips everything after destroy has cleared the view.
                    if (ShareReceiveHelper.this.meetingView3 == null) {
                        return;
                    }

                    if (list == null || list.isEmpty()) {
                        if (AppContextProvider.isAudioConf() && isReceivingData) {
                            ErrorLogHelper.logError(TAG, " onSharerListSizeChanged empty auxSharers "
                                    + "stop audio data ");
                            handleStopData();
                            return;
                        }
                        // If no position yields either fragment type, the callback does nothing.
                        int count = ShareReceiveHelper.this.meetingView3.getLayoutMode();
                        for (int pos = 0; pos < count; pos++) {
                            Fragment fragment = ShareReceiveHelper.this.meetingView3.createFragment(pos);
                            if (fragment instanceof DataFragment) {
                                ErrorLogHelper.logError(TAG, " onSharerListSizeChanged empty "
                                        + "auxSharers stop attendee video data ");
                                handleStopData();
                                return;
                            } else if (fragment instanceof AudienceSpeakerFragment
                                    && ApplicationObserver.getInstance().getAppState() ==
                                            AppStateEvent.AppState.BACKGROUND) {
                                ErrorLogHelper.logError(TAG, " onSharerListSizeChanged empty "
                                        + "auxSharers stop audience video data on background ");
                                StreamStateHolder event2 = new StreamStateHolder(
                                        StreamStateHolder.StreamState.STOP);
                                EventBus.getDefault().post(event2);
                                return;
                            }
                        }
                    }
                }
            };

    /**
     * True only when the conference is paused and this user is a webinar audience member; the
     * remind task then cancels its own timer.
     */
    private boolean isShareSuspended() {
        boolean confPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean webinarAudience = ConfUIConfig.getInstance().isWebinarAudience();
        return confPaused && webinarAudience;
    }

    /**
     * 关闭Dialog
     *
     * @param dlg 被关闭的Dialog
     */
    private static void dismissDialog(final Dialog dlg, final Button confirmButton,
            final int cancelButton) {
        dlg.dismiss();
    }

    /**
     * Shows the dialog only while the conference is still connected, no reconnect is pending and
     * the view exists, and clears the flag in every case. Example: a reconnect event followed by a
     * leave event skips the dialog 3000 ms later and resets the flag, so the next leave event
     * shows it.
     */
    private void showCannotRecvDialog() {
        if (NativeSDK.getConfStateApi().getConfIsConnected() && !this.reconnectCheckPending
                && this.meetingView3 != null) {
            this.meetingView3.showMessage(
                    AppContextUtils.getContext().getString(R.string.hwmconf_cannot_recving_on_conf_leave),
                    (dlg, confirmButton, cancelButton) -> dismissDialog(dlg, confirmButton, cancelButton));
        }
        this.reconnectCheckPending = false;
    }

    /**
     * 启动定时器提醒，70s后检测接收共享是否正常，如果不正常，则弹出提示消息
     */
    private void startShareRemindTimer() {
        ErrorLogHelper.logError(TAG, " startReceiveShareRemindTimer ");

        if (WebinarRoleChecker.isLiveWebinarAudience()) {
            ErrorLogHelper.logError(TAG, "startReceiveShareRemindTimer "
                    + "failed, isLiveWebinarAudience true");
            return;
        }

        // Cancels any running timer first so at most one remind timer exists, and each call
        // restarts the countdown.
        stopShareRemindTimer();

        // Reset so that the first tick of the new timer reports again.
        this.isReceivingReported = false;
        this.shareRemindTimer = new CircleTimer(" receive_share_remind_timer");
        this.shareRemindTimer.schedule(new TimerTask() {
            // Reached only through the handler post in run, so it runs where that handler
            // dispatches rather than on the timer's thread.
            private static void showShareRemindToast() {
                ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                        .setText(AppContextUtils.getContext()
                                .getString(R.string.hwmconf_can_not_recive_share_data))
                        .setOffsetY(2000).show();
            }

            @Override
            public void run() {
                // Checked on every tick, so a paused conference for an audience member ends the
                // reminders until the timer is started again.
                if (isShareSuspended()) {
                    stopShareRemindTimer();
                    return;
                }
                reportReceiveStart();
                // Without a handler no toast is shown, though the receive event has already been
                // reported.
                if (ConfMessageHandler.getInstance().getHandler() != null) {
                    ErrorLogHelper.logError(TAG, "Receive shared data timed out, show toast");
                    ConfMessageHandler.getInstance().getHandler().post(() -> showShareRemindToast());
                }
            }

        }, TIME_SHARE_RECV, TIME_SHARE_RECV);
    }

    /**
     * 停止定时器提醒
     */
    private void stopShareRemindTimer() {
        ErrorLogHelper.logError(TAG, " stopReceiveShareRemindTimer ");
        // A no-op when no timer is running, so callers need not check first.
        if (null != this.shareRemindTimer) {
            this.shareRemindTimer.cancel();
            this.shareRemindTimer.purge();
            this.shareRemindTimer = null;
        }
    }

    /**
     * stop() undoes each registration made here.
     */
    @Override
    public void start() {
        ErrorLogHelper.logError(TAG, " addListener " + this);
        EventBus.getDefault().register(this);
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(this.sharerListCallback);
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(this.shareNotifyCallback);
        registerService();
    }

    @Override
    public void stop() {
        ErrorLogHelper.logError(TAG, " removeListener " + this);
        EventBus.getDefault().unregister(this);
        DataConfSDK.getPrivateDataConfApi().removePrivateDataConfNotifyCallback(this.sharerListCallback);
        NativeSDK.getConfShareApi().removeConfShareNotifyCallback(this.shareNotifyCallback);
        unregisterService();
    }

    @Override
    public void destroy() {
        // Leaves listener removal to stop(); afterwards sharerListCallback returns early and the
        // view helpers skip their updates.
        this.meetingView3 = null;
        stopShareRemindTimer();
    }

    private final IHwmConfShareNotifyCallback shareNotifyCallback =
            new ConfShareNotifyCallback() {
                @Override
                public void onSharingUserInfoChanged(AttendeeInfo attendeeInfo) {
                    String name = AttendeeNameFormatter.format(attendeeInfo);
                    // No one is sharing when the info is null, or when the id is zero and the
                    // formatted name is empty; the timer is then stopped.
                    if ((attendeeInfo == null
                            || (attendeeInfo.getUserId() == 0 && TextUtils.isEmpty(name)))) {
                        ErrorLogHelper.logError(TAG, " onShareUserChanged no user is sharing ");
                        stopShareRemindTimer();
                    } else if (NativeSDK.getConfStateApi().getForbiddenMobileViewShareState()) {
                        ErrorLogHelper.logError(TAG,
                                "onSharingUserInfoChanged, but meeting don't support mobile share ");
                    } else {
                        final ShareWatchingStatus watchingShareStatus =
                                NativeSDK.getConfShareApi().getWatchingShareStatus();
                        ErrorLogHelper.logError(TAG, "onSharingUserInfoChanged ShareWatchingStatus: "
                                + watchingShareStatus.getDescription());
                        // Each change of sharer while not receiving restarts the countdown.
                        if (watchingShareStatus != ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
                            // start timer to check receive share is normal or not
                            startShareRemindTimer();
                        }
                    }
                }
            };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(StreamStateHolder dataShareEvent) {
        // Any share state event means the wait is over, so the timer stops before the state is
        // handled; states other than START and STOP only stop the timer.
        stopShareRemindTimer();

        if (dataShareEvent.getState() == StreamStateHolder.StreamState.START) {
            handleStartData();
        } else if (dataShareEvent.getState() == StreamStateHolder.StreamState.STOP) {
            handleStopData();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataconfLeaveWhenRecvingEvent(LeaveWhileReceivingEvent event) {
        // Without a handler the dialog check is skipped entirely.
        if (ConfMessageHandler.getInstance().getHandler() != null) {
            ConfMessageHandler.getInstance().getHandler().postDelayed(() -> showCannotRecvDialog(),
                    TIME_RECONNECT_DELAY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberReconnectDataConf(ReconnectDataConfState event) {
        ErrorLogHelper.logError(TAG, "reconnectDataConfState");
        this.reconnectCheckPending = true;
    }

    public void registerService() {
        ErrorLogHelper.logError(TAG, " registerListenerService " + this);
        // Same key that viewDataChanged tests for; any other key delivered to this listener is
        // only logged.
        ConfMessageHandler.getInstance().registerListener(200009, this);
    }

    @Override
    public void viewDataChanged(int portraitWidth, Object object) {
        if (portraitWidth == 200009) {
            onComponentLoaded();
        } else {
            ErrorLogHelper.logInfo(TAG, "receive other msg,indKey:" + portraitWidth);
        }
    }

    public void unregisterService() {
        ErrorLogHelper.logError(TAG, " unRegisterListenService " + this);
        ConfMessageHandler.getInstance().unregisterListener(this);
    }
}
