/*
 * Listens to conference SDK callbacks about sharing and turns them into shared UI state, EventBus
 * events and toasts. One instance, created on the first getInstance, registers four callback
 * objects: one for conference state, one for the share API and two for the private data-conference
 * API. The handlers store the watched aux sharer, share name and connection state in ConfUIConfig
 * and post StreamStateHolder, ShareNameEvent or LeaveWhileReceivingEvent. The static helpers below
 * hold the common rules for starting, stopping and naming the watched sharer.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.StartAnnotationResult;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.BroadcastAuxPicInfo;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.SharingInfo;
import com.huawei.hwmsdk.model.result.WhiteBoardInfo;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

// 主要监听共享状态回调
public class ShareNotifyManager {
    private static final String TAG = "iw0";

    private ShareNotifyManager() {
        // Java runs field initializers before the constructor body, so the four callback fields
        // declared below are already built when they are registered.
        registerCallbacks();
    }

    public static ShareNotifyManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * The JVM runs this static block once, on the first use of the holder, so the manager and its
     * SDK registrations are created lazily and only once, even under concurrent getInstance calls.
     */
    private static class InstanceHolder {
        private static ShareNotifyManager instance;

        static {
            instance = new ShareNotifyManager();
        }

        static ShareNotifyManager get() {
            return instance;
        }
    }

    /**
     * privateDataCallback and sharerCallback are both added to the same private data-conference
     * API and override different notifications.
     */
    private void registerCallbacks() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(privateDataCallback);
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(confShareCallback);
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(sharerCallback);
    }

    // 监听会议广播信息通知
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfBroadcastAuxPicInfoChanged(BroadcastAuxPicInfo broadcastAuxPicInfo) {
            ConfUIConfig.getInstance().setBroadcastAuxPicInfo(broadcastAuxPicInfo);
        }

        // 进入等候室或观众等候室，停止查看共享用户
        @Override
        public void onJoinStatusChanged(JoinStatusType status) {
            // The stored sharer is cleared before STOP is posted, so listeners handling STOP find
            // no current sharer in ConfUIConfig.
            if ((JoinStatusType.JOIN_STATUS_WAITINGROOM == status) || (JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING == status)) {
                resetWatchingSharer();
                stopWatchingSharer();
            }
        }
    };

    // 监听共享用户状态回调
    private final PrivateDataConfNotifyCallback privateDataCallback = new PrivateDataConfNotifyCallback() {
        @Override
        public void onCurrentSharerInfoChanged(AuxSharer auxSharer) {
            if (auxSharer == null) {
                return;
            }
            ErrorLogHelper.logError(TAG, " onCurrentSharerInfoChanged auxSharer : " + auxSharer);
            // The stored sharer is replaced only by newer data for that same sharer, so a notice
            // about another sharer does not change which one is tracked.
            updateCurrentSharer(auxSharer);

            // The name is kept only while watching has started or data is being received. Any
            // other status sets it to "" and the connection state to -1.
            if (auxSharer.getWatchingStatus() == ShareWatchingStatus.SHARE_WATCHING_STATUS_START ||
                    auxSharer.getWatchingStatus() == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
                updateSharerName(auxSharer);
            } else {
                // 共享停止时，清空名称
                updateSharerName(null);
            }

            notifyRecvStatus(auxSharer);
        }

        @Override
        public void onCurrentSharerResolutionChanged(AuxSharer auxSharer) {
            if (auxSharer == null) {
                return;
            }
            ErrorLogHelper.logError(TAG, " onCurrentSharerResolutionChanged auxSharer : " + auxSharer);
            updateCurrentSharer(auxSharer);
            // RES_CHANGE is posted after the stored sharer is refreshed, so listeners read the new
            // data.
            EventBus.getDefault().post(new StreamStateHolder(StreamStateHolder.StreamState.RES_CHANGE));
        }

        // 停止一个共享用户
        @Override
        public void onCurrentSharerStoppedActively(AuxSharer auxSharer) {
            if (auxSharer == null) {
                return;
            }
            // The stored sharer is cleared only if it is the one that stopped. After that the
            // remaining list decides: an empty list posts STOP, and otherwise startWatchingSharer
            // posts START unless this client is sharing.
            clearIfSameSharer(auxSharer);

            List<AuxSharer> auxSharers = DataConfSDK.getPrivateDataConfApi().getAuxSharerList();
            ErrorLogHelper.logError(TAG, " onCurrentSharerStoppedActively auxSharer : " + auxSharer
                    + " , auxSharers size : " + auxSharers.size());

            if (auxSharers.isEmpty()) {
                stopWatchingSharer();
            } else {
                startWatchingSharer();
            }
        }

        // 监听共享用户数量变化
        @Override
        public void onSharerListSizeChanged(List<AuxSharer> auxSharers) {
            if (auxSharers == null || auxSharers.isEmpty()) {
                return;
            }

            AuxSharer toWatch = WatchStrategyHelper.getToWatchAuxSharer();
            AuxSharer current = DataConfSDK.getPrivateDataConfApi().getAuxSharer();
            ErrorLogHelper.logError(TAG, " onSharerListSizeChanged size : " + auxSharers.size()
                    + " , toWatchAuxSharer : " + toWatch + " , currentAuxSharer : " + current);

            // Nothing happens when the strategy picks no sharer or the one already being watched.
            // The name switches to the chosen sharer even if startWatchingSharer returned early
            // because of self-sharing.
            if (toWatch == null || toWatch.isSameSharer(current)) {
                return;
            }
            startWatchingSharer();
            updateSharerName(toWatch);
        }

        @Override
        public void onStartAnnotationResult(StartAnnotationResult result, int shareUserId) {
            boolean selfSharing = NativeSDK.getConfShareApi().getSharingInfo() != null
                    && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
            ErrorLogHelper.logError(TAG, " onStartAnnotationResult result : " + result +
                    " , userId : " + shareUserId + " , selfSharing : " + selfSharing);

            // While self-muted, a max-count failure shows the "others are marking" toast. While
            // not muted, a success shows the initiating notice only if this client is sharing. Any
            // other result is only logged.
            if (ConfUIConfig.getInstance().isSelfMuted() &&
                    (result == StartAnnotationResult.START_ANNOTATION_MAX_COUNT_EXCEED)) {
                ToastHelper.getInstance()
                        .setContext(AppContextUtils.getApplication())
                        .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_anno_error_others_are_marking))
                        .setDuration(1)
                        .setShowInBackground(true)
                        .show();
            } else if (!ConfUIConfig.getInstance().isSelfMuted() &&
                    (result == StartAnnotationResult.START_ANNOTATION_SUCCESS) && selfSharing) {
                // 开启标注成功，提示与会人正在初始化标注
                ToastHelper.getInstance()
                        .setContext(AppContextUtils.getContext())
                        .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_annotation_participant_initiating))
                        .setUseOverlay(true)
                        .show();
            }
        }

        @Override
        public void onWhiteboardShareStartFailed(SDKERR sdkerr, String s, WhiteBoardInfo whiteBoardInfo) {
            // Only the max-count error gets a toast; other whiteboard start errors are ignored
            // here.
            if (sdkerr == SDKERR.RTC_SDK_START_WHITEBOARD_MAX_COUNT_EXCEED) {
                ToastHelper.getInstance()
                        .setContext(AppContextUtils.getApplication())
                        .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_whiteboard_error_others_are_marking))
                        .setDuration(1)
                        .setShowInBackground(true)
                        .show();
            }
        }
    };

    // 监听观看共享相关回调
    private final ConfShareNotifyCallback confShareCallback = new ConfShareNotifyCallback() {
        @Override
        public void onSharingUserInfoChanged(AttendeeInfo shareUser) {
            if (shareUser == null) {
                ErrorLogHelper.logWarning(TAG, " onShareUserChanged shareUser is null ");
                return;
            }
            // The log passes the name through ActivityNavigator.mask, while ConfUIConfig and
            // ShareNameEvent get the formatted name as it is.
            String name = AttendeeNameFormatter.format(shareUser);
            ErrorLogHelper.logError(TAG, " onShareUserChanged start, userId : " + shareUser.getUserId()
                    + ",userName : " + ActivityNavigator.mask(name));
            ConfUIConfig.getInstance().setShareName(name);
            // The connection state holds the sharer's user id, the same value updateSharerName
            // stores, where -1 means no sharer.
            ConfUIConfig.getInstance().setConnectionState(shareUser.getUserId());
            EventBus.getDefault().post(new ShareNameEvent(shareUser.getUserId(), name));
        }

        @Override
        public void onWatchingShareStatusChanged(ShareWatchingStatus shareWatchingStatus) {
            // Unlike startWatchingSharer, this START branch does not check for self-sharing. ERROR
            // posts LeaveWhileReceivingEvent(true), and an unknown status is only logged.
            if (shareWatchingStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_START) { // 开始接收共享流
                EventBus.getDefault().post(new StreamStateHolder(StreamStateHolder.StreamState.START));
                ConfUIConfig.getInstance().setAuxShareEnabled(true);
            } else if (shareWatchingStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
                // WhiteboardUtil is told before the RECV event is posted.
                WhiteboardUtil.onShareReceived();
                EventBus.getDefault().post(new StreamStateHolder(StreamStateHolder.StreamState.RECV));
            } else if (shareWatchingStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
                EventBus.getDefault().post(new StreamStateHolder(StreamStateHolder.StreamState.STOP));
            } else if (shareWatchingStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_ERROR) {
                EventBus.getDefault().post(new LeaveWhileReceivingEvent(true));
            } else {
                ErrorLogHelper.logFatal(TAG, " onShareReceivingStateChanged do nothing ");
            }
        }

        @Override
        public void onShareConnectStatusChanged(ShareConnectStatus shareConnectStatus) {
            ErrorLogHelper.logError(TAG, " onShareConnectStatusChanged state: " + shareConnectStatus);
            // Success dispatches message 200009 with no payload. A failure shows the reconnecting
            // toast only while this client is screen sharing, and any other status is only logged.
            if (shareConnectStatus == ShareConnectStatus.SHARE_CONNECTED_SUCCESS) {
                ConfMessageHandler.getInstance().dispatchMessage(200009, null);
            } else {
                if (shareConnectStatus == ShareConnectStatus.SHARE_CONNECTED_FAILED && ScreenShareManager.getInstance().isSharing()) {
                    // The toast is built in a runnable posted to ConfMessageHandler's handler, not
                    // on the calling thread.
                    ConfMessageHandler.getInstance().getHandler().post(() -> {
                        ToastHelper.getInstance()
                                .setContext(AppContextUtils.getApplication())
                                .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reconnecting_tip))
                                .setDuration(5000)
                                .show();
                    });
                }
            }
        }
    };

    private final PrivateDataConfNotifyCallback sharerCallback = new PrivateDataConfNotifyCallback() {
        @Override
        public void onReconnectTimeout() {
            ConfMessageHandler.getInstance().getHandler().post(() -> {
                ToastHelper.getInstance()
                        .setContext(AppContextUtils.getApplication())
                        .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_poor_network_stop_share_rejoin_conf))
                        .setDuration(5000)
                        .show();
            });
        }

        @Override
        public void onRequestTokenErrorNotify(SDKERR error) {
            String errorString;
            // Going over the sharer limit gets its own text, and any other error uses the generic
            // sharing-failed text. The text is looked up before the runnable is posted.
            if (error == SDKERR.RTC_SDK_SHARE_USER_EXCEEDS_MAX) {
                errorString = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_share_user_exceeds_max);
            } else {
                errorString = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_sharing_failed);
            }
            ConfMessageHandler.getInstance().getHandler().post(() -> {
                ToastHelper.getInstance()
                        .setContext(AppContextUtils.getApplication())
                        .setText(errorString)
                        .setDuration(3000).show();
                // A pending share invitation is answered only after the toast, on the handler.
                responseIfInviteShare();
            });
        }

        @Override
        public void onAnnotationAvailableChanged(ShareType shareType, boolean canAnnotate) {
            ErrorLogHelper.logError(TAG, " onAnnotStateChange canDoAnnotation: " + canAnnotate);
        }
    };

    /**
     * A null SharingInfo counts as not sharing, and the result is logged on every call.
     */
    private static boolean isSelfSharing() {
        boolean isSharing = false;
        SharingInfo sharingInfo = NativeSDK.getConfShareApi().getSharingInfo();
        if (sharingInfo != null) {
            isSharing = sharingInfo.getIsSharing();
        }
        ErrorLogHelper.logError(TAG, " isSelfSharing : " + isSharing);
        return isSharing;
    }

    /**
     * For a sharer, ConfUIConfig and ShareNameEvent change only when the name differs from the
     * stored one, so a repeat of the same name posts nothing. TextUtils.equals treats two nulls as
     * equal. A null sharer resets the name to "" and the connection state to -1 without posting an
     * event.
     */
    private static void updateSharerName(AuxSharer auxSharer) {
        if (auxSharer != null) {
            if (!TextUtils.equals(ConfUIConfig.getInstance().getShareName(), auxSharer.getName())) {
                ConfUIConfig.getInstance().setShareName(auxSharer.getName());
                ConfUIConfig.getInstance().setConnectionState(auxSharer.getUserId());
                EventBus.getDefault().post(new ShareNameEvent(auxSharer.getUserId(), auxSharer.getName()));
            }
        } else {
            ConfUIConfig.getInstance().setShareName("");
            ConfUIConfig.getInstance().setConnectionState(-1);
        }
    }

    private static void notifyRecvStatus(AuxSharer auxSharer) {
        if (auxSharer == null) {
            return;
        }

        ShareWatchingStatus watchingStatus = auxSharer.getWatchingStatus();
        if (watchingStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
            EventBus.getDefault().post(new StreamStateHolder(StreamStateHolder.StreamState.RECV));
        }
    }

    /**
     * Null on either side counts as different, so isSameSharer is never called on null.
     */
    private static boolean isSameSharer(AuxSharer auxSharer, AuxSharer current) {
        return auxSharer != null && current != null && auxSharer.isSameSharer(current);
    }

    private static void updateCurrentSharer(AuxSharer auxSharer) {
        if (isSameSharer(auxSharer, ConfUIConfig.getInstance().getAuxSharer())) {
            ConfUIConfig.getInstance().setAuxSharer(auxSharer);
        }
    }

    /**
     * Clears the stored sharer whoever it is, unlike clearIfSameSharer.
     */
    private static void resetWatchingSharer() {
        ConfUIConfig.getInstance().setAuxSharer(null);
    }

    private static void clearIfSameSharer(AuxSharer auxSharer) {
        if (isSameSharer(auxSharer, ConfUIConfig.getInstance().getAuxSharer())) {
            ConfUIConfig.getInstance().setAuxSharer(null);
        }
    }

    /**
     * Returns early while this client is sharing, so it does not watch its own share.
     */
    private static void startWatchingSharer() {
        ErrorLogHelper.logError(TAG, " startWatchAuxSharer ");
        if (isSelfSharing()) {
            return;
        }
        EventBus.getDefault().post(new StreamStateHolder(StreamStateHolder.StreamState.START));
        ConfUIConfig.getInstance().setAuxShareEnabled(true);
    }

    /**
     * Posts STOP without checking self-sharing and without changing the aux-share flag.
     */
    private static void stopWatchingSharer() {
        ErrorLogHelper.logError(TAG, " stopWatchAuxSharer ");
        EventBus.getDefault().post(new StreamStateHolder(StreamStateHolder.StreamState.STOP));
    }

    /**
     * Acts only when the conference state marks this user as invited to share. It answers with
     * true and 0, and the callback only logs the outcome.
     */
    private void responseIfInviteShare() {
        if (NativeSDK.getConfStateApi().getSelfIsInvitedShare()) {
            NativeSDK.getEvvoVexApi().answerInviteShare(true, 0, new SdkCallback<InviteShareResult>() {
                @Override
                public void onSuccess(InviteShareResult data) {
                    ErrorLogHelper.logError(TAG, " responseIfInviteShare succeed ");
                }

                @Override
                public void onFailed(SDKERR error) {
                    ErrorLogHelper.logError(TAG, " responseIfInviteShare error : " + error);
                }
            });
        }
    }
}
