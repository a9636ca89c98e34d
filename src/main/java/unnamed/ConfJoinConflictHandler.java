/*
 * Handles a join attempt that collided with a meeting already in progress. Either entry point
 * takes the conflict from a meeting-end or join-failure result and builds a join request that asks
 * to stop the conflicting meeting. It then reads the stored camera and microphone settings and
 * shows a dialog on the main thread. If the current user owns the conflicting meeting, the dialog
 * can join anyway through NativeSDK or give up; otherwise it only informs and gives up. Giving up
 * clears conference UI resources and posts a CMS_ONLINE_CONF_IN_COMMUNAL result on the default
 * EventBus, while the join callback sends success to AppStateHolder, failure to
 * JoinConfTimeoutPresenter and reminders to a dialog or toast.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorDataWrapper;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.result.ConfConflictInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import org.greenrobot.eventbus.EventBus;

public class ConfJoinConflictHandler {
    private static final String TAG = "c74";

    /**
     * Used by the anonymous SDK callback in joinConfIgnoringConflict as its log tag.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Package-visible step from the callback's onRemind to the private showJoinError.
     */
    static void remindJoinError(SDKERR sdkerr) {
        showJoinError(sdkerr);
    }

    /**
     * Package-visible step from the callback's success path to the private notifyJoinSuccess.
     */
    static void handleJoinSuccess(JoinConfResultInfo joinConfResultInfo) {
        notifyJoinSuccess(joinConfResultInfo);
    }

    // 错误处理逻辑
    private static void showJoinError(SDKERR sdkerr) {
        // A null or empty lookup result falls back to the generic join-failure tip, so an unmapped
        // code still gets text.
        String errorMsg = ErrorCodeMessages.getErrorMessage(sdkerr);
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_fail_tip);
        }
        // Codes in ConfErrorCodes.CONF_ERRORS get a dialog on the current activity that back
        // press, an outside touch or its single confirm button can close; any other code gets only
        // a toast.
        if (ConfErrorCodes.CONF_ERRORS.contains(sdkerr)) {
            new CommonDialogBuilder(ActivityStackManager.getInstance().getCurrentActivity())
                    .setMessage(errorMsg).setCancelable(true).setCanceledOnTouchOutside(true)
                    .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_foundation_permission_dialog_confirm_string),
                            (dialog, whichButton, which) -> dismissDialog(dialog, whichButton, which))
                    .show();
        } else {
            // The toast is built on the application context, not an activity, with a Y offset of
            // 2000.
            ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                    .setText(errorMsg).setOffsetY(2000).show();
        }
    }

    // 成功回调分发
    private static void notifyJoinSuccess(JoinConfResultInfo info) {
        AppStateHolder.onJoinConfSuccess(info);
    }

    // 处理冲突弹窗
    private static void showConflictDialog(JoinConfByIdParam param, ConfConflictInfo confConflictInfo) {
        // The entry points already reject a null conflict, so this guard only matters for other
        // callers; on null nothing is shown and the flow stops.
        if (confConflictInfo == null) {
            ErrorLogHelper.logWarning(TAG, "confConflictInfo is null");
            return;
        }

        String conflictOwnerName = confConflictInfo.getConflictConfOwnerName();
        // The conflict analytics event carries the conflicting owner's name and is sent before
        // either dialog is built.
        UtReporter.getInstance().reportEvent("ut_event_vmr_conf_conflict", null, conflictOwnerName);
        ErrorLogHelper.logError(TAG, "current Activity:" + ActivityStackManager.getInstance().getResumeActivity());

        // Owner branch: the message is the conflicting meeting's subject and the title is its id
        // passed through StringHelper.formatWithSpaces. The dialog cannot be cancelled. The
        // callback handed to setDismissListener gives up through onEndConflictConfirm, and the one
        // handed to setShowListener dismisses and joins with param.
        if (confConflictInfo.getIsConflictConfOwner()) {
            new DialogBuilder(ActivityStackManager.getInstance().getResumeActivity())
                    .setMessage(confConflictInfo.getConflictConfSubject())
                    .setTitle(StringHelper.formatWithSpaces(confConflictInfo.getConflictConfId()))
                    .setCancelable(false)
                    .setDismissListener((dialog, which, which2) -> onEndConflictConfirm(dialog, which, which2))
                    .setShowListener((dialog, which, which2) -> onJoinAnywayClick(param, dialog, which, which2))
                    .show();
        } else {
            // Non-owner branch: the owner's name fills the format slot of the in-progress text,
            // and the only button gives up through onKnowClick.
            String tipStr = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vmr_meeting_is_progress),
                    confConflictInfo.getConflictConfOwnerName());
            // Neither back press nor an outside touch closes this dialog, only its single button.
            new CommonDialogBuilder(ActivityStackManager.getInstance().getResumeActivity())
                    .setMessage(tipStr).setCancelable(false).setCanceledOnTouchOutside(false).setMessageGravity(Gravity.CENTER)
                    .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know),
                            (dialog, which, which2) -> onKnowClick(dialog, which, which2))
                    .show();
        }
    }

    // 入口函数：会议结束信息中的冲突
    public static void joinConflictFromEnd(ConfEndInfo endInfo) {
        // Both the info and its conflict are checked, so joinConfWithConflict gets a non-null
        // conflict from this path.
        if (endInfo == null || endInfo.getConflictInfo() == null) {
            ErrorLogHelper.logWarning(TAG, " joinConfConflict param or conflictInfo is null");
            return;
        }
        joinConfWithConflict(endInfo.getConfId(), endInfo.getConfPwd(), endInfo.getConflictInfo());
    }

    // 入口函数：入会失败信息中的冲突
    public static void joinConflictFromFailure(JoinConfFailedInfo failedInfo) {
        // Same guard as joinConflictFromEnd, applied to a failed join.
        if (failedInfo == null || failedInfo.getConflictInfo() == null) {
            ErrorLogHelper.logWarning(TAG, " joinConfConflict param or conflictInfo is null");
            return;
        }
        joinConfWithConflict(failedInfo.getConfId(), failedInfo.getConfPwd(), failedInfo.getConflictInfo());
    }

    // 公共处理函数
    private static void joinConfWithConflict(String confId, String confPwd, ConfConflictInfo confConflictInfo) {
        // The join attempt is counted here, before any dialog, so it is reported even if the user
        // later gives up.
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
        // With no cached own info the nickname becomes an empty string rather than null.
        CorporateContactInfoModel ownContactInfo = MyInfoCache.getInstance(AppContextUtils.getApplication()).getCachedMyInfoModel();

        JoinConfByIdParam param = new JoinConfByIdParam();
        // The request is marked to stop the conflicting meeting; this is the request the owner's
        // join-anyway choice later sends. Force downgrade follows the WebView's live-webinar
        // support.
        param.setConfPassword(confPwd).setIsStopConflictConf(true)
                .setNickname(ownContactInfo == null ? "" : ownContactInfo.getName())
                .setConfId(confId)
                .setForceDownGrade(ConfUiManager.getWebViewVersionInfo().isUnSupportLiveWebinar());

        // 获取音视频设备状态
        Observable.zip(SiteConfig.getConfSysDao().isTurnOnCamera(), SiteConfig.getConfSysDao().isTurnOnMic(), (isCameraOn, isMicOn) -> setMediaState(param, isCameraOn, isMicOn))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onMediaReady(param, confConflictInfo, aBoolean), throwable -> logJoinError(throwable));

    }


    /**
     * 结束冲突会议后加入
     */
    private static void joinConfIgnoringConflict(JoinConfByIdParam joinParam) {
        ErrorLogHelper.logError(TAG, "joinConfWithEndConflictConf ");
        // prepare runs before joinConfById, so the presenter is set up ahead of the request whose
        // failure path calls onConfEnded.
        JoinConfTimeoutPresenter.getInstance().prepare();
        NativeSDK.getConfMgrApi()
                .joinConfById(joinParam, new SdkCallbackWithErrorDataWrapper<>(
                        new RemindableSdkCallbackWithErrorData() {
                            public void handleSuccess(JoinConfResultInfo joinConfResultInfo) {
                                ErrorLogHelper.logError(ConfJoinConflictHandler.getTag(), " joinConfWithEndConflictConf success ");
                                // A null result still reports the event, with an empty conference
                                // id.
                                String confId = joinConfResultInfo != null ? joinConfResultInfo.getConfId() : "";
                                UtReporter.getInstance().reportEvent("ut_event_join_conf_result", confId, 0, "0", "");
                                ConfJoinConflictHandler.handleJoinSuccess(joinConfResultInfo);
                            }

                            public void handleFailure(SDKERR sdkerr, JoinConfFailedInfo failedInfo) {
                                ErrorLogHelper.logError(ConfJoinConflictHandler.getTag(), " joinConfWithEndConflictConf failed");
                                // The failure report takes the id from the request, not from
                                // failedInfo.
                                String confId = joinParam != null ? joinParam.getConfId() : "";
                                UtReporter.getInstance().reportEvent("ut_event_join_conf_result", confId, 0, String.valueOf(sdkerr.getValue()), sdkerr.getDescription());
                                JoinConfTimeoutPresenter.getInstance().onConfEnded(0, sdkerr, confId);
                            }

                            @Override
                            public void onFailed(SDKERR sdkerr, Object failedInfo) {
                                // The wrapper delivers untyped results; these casts route them to
                                // the typed handlers above.
                                handleFailure(sdkerr, (JoinConfFailedInfo) failedInfo);
                            }

                            @Override
                            public void onRemind(SDKERR sdkerr) {
                                // Reminders go through showJoinError, so its dialog-or-toast
                                // choice applies.
                                ConfJoinConflictHandler.remindJoinError(sdkerr);
                            }

                            @Override
                            public void onSuccess(Object result) {
                                handleSuccess((JoinConfResultInfo) result);
                            }
                        }));
    }

    private static void dismissDialog(Dialog dialogInterface, Button button, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Camera and mic come from the stored settings, and the speaker is always turned on. The
     * returned true is only the zip value, and onMediaReady does not read it.
     */
    private static Boolean setMediaState(JoinConfByIdParam param, Boolean isCameraOn, Boolean isMicOn) {
        param.setIsCamOn(isCameraOn).setIsMicOn(isMicOn).setIsSpkOn(true);
        return true;
    }

    private static void onMediaReady(JoinConfByIdParam param, ConfConflictInfo info, Boolean ready) {
        showConflictDialog(param, info);
    }

    private static void logJoinError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Cancel in the owner dialog and acknowledge in the other dialog end the same way: UI
     * resources are cleared and a CMS_ONLINE_CONF_IN_COMMUNAL result goes to EventBus.getDefault().post.
     */
    private static void onEndConflictConfirm(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        ConfUIConfig.getInstance().clearConfUIResource();
        EventBus.getDefault().post(new SdkResultInfo(SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL, ""));
    }

    /**
     * The dialog is dismissed before joining, and the join reuses the param built in
     * joinConfWithConflict, which already asks to stop the conflicting meeting.
     */
    private static void onJoinAnywayClick(JoinConfByIdParam param, Dialog dialog, Button button, int which) {
        dialog.dismiss();
        joinConfIgnoringConflict(param);
    }

    /**
     * Same steps as onEndConflictConfirm, so both give-up paths leave the UI and EventBus in the
     * same state.
     */
    private static void onKnowClick(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        ConfUIConfig.getInstance().clearConfUIResource();
        EventBus.getDefault().post(new SdkResultInfo(SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL, ""));
    }
}
