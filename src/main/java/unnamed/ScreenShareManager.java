/*
 * Singleton that reacts to screen-share events from the native SDK. Creating the instance
 * registers two callbacks: one for share-stop notices and one for share-start notices from the
 * private data conference API. On stop, it posts float-window cleanup and, after a network error,
 * a toast to the conference message handler. It may also return to the conference UI and restart
 * the foreground service, then dispatches message 100002 and calls onShareStop on the
 * forbidden-screenshot callback. On start, it dispatches 100001, stops the foreground service and,
 * if self was invited to share, accepts the invitation.
 */
package unnamed;

import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.model.result.InviteShareResult;

/**
 * 屏幕共享管理器
 * 用于管理屏幕共享相关的功能，包括共享状态通知、私有数据共享等
 */
public class ScreenShareManager {
    private static final String TAG = ScreenShareManager.class.getSimpleName();

    /**
     * Field initializers run before the constructor body, so both callbacks already exist when
     * registerCallbacks adds them.
     */
    private final ConfShareNotifyCallback shareNotifyCallback = new ConfShareNotifyCallback() {
        /**
         * 共享停止通知回调
         *
         * @param reason 共享停止的原因
         */
        @Override
        public void onSharingStoppedNotify(SharingStopReason reason) {
            // 投递共享停止后的处理
            ConfMessageHandler.getInstance().getHandler().post(() -> handleSharingStopped(reason));

            // 检查是否可以恢复会议界面
            if (!BreakoutConfUiState.getInstance().isBreakoutEnabled() && NativeSDK.getConfMgrApi().isInConf()) {
                // Only when breakout is not enabled and the SDK still reports being in a
                // conference does the app go back to the conference screen and restart its
                // foreground service.
                ErrorLogHelper.logInfo(TAG, "returnToConf not isInTransitionConf");
                AppStateHolder.returnToConf();
                ForegroundServiceManager.restartForegroundService(AppContextUtils.getApplication());
            }

            // The posted handleSharingStopped runs later on the handler's thread, so this dispatch
            // and onShareStop are not guaranteed to come after the float windows are removed.
            ConfMessageHandler.getInstance().dispatchMessage(100002, null);

            ConfUiManager.getForbiddenScreenShotCallback().onShareStop();
        }
    };

    private final PrivateDataConfNotifyCallback privateDataCallback = new PrivateDataConfNotifyCallback() {
        /**
         * 屏幕共享开始通知回调
         */
        @Override
        public void onScreenShareStarted() {
            ConfMessageHandler.getInstance().dispatchMessage(100001, null);

            // This is the service that the stop path restarts when it returns to the conference.
            ForegroundServiceManager.stopForegroundService(AppContextUtils.getApplication(), false);

            // 检查是否是邀请共享，如果是则接受邀请
            if (NativeSDK.getConfStateApi().getSelfIsInvitedShare()) {
                ErrorLogHelper.logDebug(TAG, "onScreenShareStarted answerInviteShare isInviteShare true");
                // The answer is always an acceptance (true). Success and failure are only logged,
                // and only the remind path shows anything to the user.
                NativeSDK.getEvvoVexApi().answerInviteShare(true, 0, new SdkCallbackWrapper<>(new RemindableSdkCallback() {
                    /**
                     * 接受邀请共享成功回调
                     *
                     * @param response 接受邀请共享的响应结果
                     */
                    public void onAnswerSuccess(InviteShareResult response) {
                        ErrorLogHelper.logDebug(TAG, "answerInviteShare success isAccept: true");
                    }

                    /**
                     * 接受邀请共享失败回调
                     *
                     * @param errorCode 错误代码
                     */
                    @Override
                    public void onFailed(SDKERR errorCode) {
                        ErrorLogHelper.logDebug(TAG, "answerInviteShare failed isAccept: true");
                    }

                    /**
                     * 接受邀请共享提醒回调
                     * 处理提醒事件，如显示错误提示或超时提示
                     *
                     * @param errorCode 错误代码
                     */
                    @Override
                    public void onRemind(SDKERR errorCode) {
                        String errorMessage = ErrorCodeMessages.getErrorMessage(errorCode);
                        if (StringHelper.isInvalid(errorMessage)) {
                            // 错误信息无效时使用默认提示
                            errorMessage = AppContextUtils.getContext().getString(R.string.hwmconf_accept_invited_share_fail_tips);
                        }
                        // This check runs after the fallback, so for SDK_EVVOVEX_TIMEOUT the
                        // timeout text replaces both the mapped message and the default.
                        if (errorCode == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                            // 超时错误时使用超时提示
                            errorMessage = AppContextUtils.getContext().getString(R.string.hwmconf_accept_invited_share_timeout_tips);
                        }
                        // 显示错误提示Toast
                        ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                                .setText(errorMessage)
                                .setOffsetY(5000).show();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        onAnswerSuccess((InviteShareResult) o);
                    }
                }));
            }
        }
    };

    /**
     * Holder-class idiom: the instance, and with it the callback registration, is created on the
     * first obtain() call. JVM class initialization makes that happen only once.
     */
    private static class SingletonHolder {
        private static final ScreenShareManager INSTANCE = new ScreenShareManager();
    }

    private ScreenShareManager() {
        // 构造函数中注册回调
        registerCallbacks();
    }

    public static ScreenShareManager obtain() {
        return SingletonHolder.INSTANCE;
    }

    private void registerCallbacks() {
        // 注册共享通知回调
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(shareNotifyCallback);
        // 注册私有数据通知回调
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(privateDataCallback);
    }

    /**
     * 处理共享停止的逻辑
     * 根据停止原因显示相应的提示信息
     *
     * @param reason 共享停止的原因
     */
    private void handleSharingStopped(SharingStopReason reason) {
        // 移除所有屏幕共享浮动窗口
        FloatWindowManager.getInstance().removeAllScreenShareFloatWindow(AppContextUtils.getApplication());

        // 如果是网络错误导致的共享停止，显示提示信息
        if (reason == SharingStopReason.NETWORK_ERROR) {
            // handleSharingStopped itself runs from a post on this handler, so the toast is posted
            // again and shows after the current pass finishes.
            ConfMessageHandler.getInstance().getHandler().post(() -> showPoorNetworkToast());
        }
    }

    /**
     * 显示网络不佳提示
     * 通知用户因网络不佳导致共享停止，建议重新加入会议
     */
    private static void showPoorNetworkToast() {
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                .setText(AppContextUtils.getContext().getString(R.string.hwmconf_poor_network_stop_share_rejoin_conf))
                .setOffsetY(2000).show();
    }
}
