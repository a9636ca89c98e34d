/*
 * Starts a screen projection in two steps through the native SDK. If a user is logged in,
 * startProjection runs, and its result feeds joinConfById as the sending side with camera and
 * microphone off and speaker on. The optional callback hears failures from the login check, the
 * start step or the join step. Success is reported only after the join succeeds, and the
 * conference UI state is then updated.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.ProjectionRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.param.StartProjectionParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.StartProjectionFailedInfo;
import com.huawei.hwmsdk.model.result.StartProjectionResult;
import org.greenrobot.eventbus.EventBus;

public class StartProjectionAction {
    private final StartProjectionParam param;
    /**
     * May be null; every use is guarded, so the action can run without anyone listening.
     */
    private final ProjectionCallback callback;

    public StartProjectionAction(StartProjectionParam param, ProjectionCallback callback) {
        this.param = param;
        this.callback = callback;
    }

    public void startProjection3() {
        // 检查是否已登录
        if(!LoginStatusHolder.hasUser()) {
            if (callback != null) {
                callback.onFailed(
                        SDKERR.UISDK_UNLOGIN_ERROR.getValue(),
                        SDKERR.UISDK_UNLOGIN_ERROR.getDescription(),
                        null);
            }
            return;
        }

        // The SDK answers asynchronously, so joining happens inside onSuccess rather than after
        // this call returns.
        NativeSDK.getConfMgrApi().startProjection(param, new SdkCallbackWithErrorData<StartProjectionResult, StartProjectionFailedInfo>() {
            @Override
            public void onSuccess(StartProjectionResult result) {
                ErrorLogHelper.logError("StartProjectionAction", "startProjection success");
                joinConference(result);
            }

            @Override
            public void onFailed(SDKERR error, StartProjectionFailedInfo data) {
                ErrorLogHelper.logWarning("StartProjectionAction", "startProjection failed: " + error);

                if (callback != null) {
                    // Start failures pass on the SDK's failure details, unlike join failures,
                    // which pass null.
                    callback.onFailed(error.getValue(), error.getDescription(), data);
                }
            }
        });

    }

    /**
     * When the start result is null, the code only logs a warning, so the callback is never told
     * of success or failure.
     */
    private void joinConference(StartProjectionResult result){
        if (null != result) {
            JoinConfByIdParam joinParam = new JoinConfByIdParam();
            // The setters chain, each returning the same param object, so one statement fills the
            // whole join request.
            joinParam.setConfPassword(result.getConfPassword())
                    .setProjectionRole(ProjectionRole.CONF_PROJECTION_TYPE_SENDER)
                    .setConfId(result.getConfId())
                    .setIsCamOn(false)
                    .setIsMicOn(false)
                    .setIsSpkOn(true);
            NativeSDK.getConfMgrApi().joinConfById(joinParam, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                @Override
                public void onSuccess(JoinConfResultInfo data) {
                    ErrorLogHelper.logError("StartProjectionAction", "joinConfById success");

                    if (callback != null) {
                        // The caller is told of success before the recording permission, the
                        // screen-share flag, the event post and the join-result handling below.
                        callback.onSuccess(null);
                    }

                    ConfUiManager.setAllowRecord(true);
                    ConfUIConfig.getInstance().setScreenShareActive(true);
                    EventBus.getDefault().post(new ConfActivityEvent());
                    AppStateHolder.handleJoinResult(data);
                }

                @Override
                public void onFailed(SDKERR error, JoinConfFailedInfo data) {
                    ErrorLogHelper.logWarning("StartProjectionAction", "joinConfById failed: " + error);

                    if (callback != null) {
                        callback.onFailed(error.getValue(), error.getDescription(), null);
                    }
                }
            });
        }else{
            ErrorLogHelper.logWarning("StartProjectionAction", "startProjectionResult is null");
        }

    }
}
