/*
 * Entry points for joining and leaving the data conference that carries screen and whiteboard
 * sharing. A join needs CallConfig2.isAudioEnabled and a non-null parameter, and each refusal is
 * reported through UtReporter before returning. Leaving runs a fixed teardown: stop outgoing
 * screen and cast shares and whiteboard sharing, stop whatever is being received, mark the
 * conference as left and leave it, then clean up AuxManager. The JSON overload maps a join-status
 * change to that teardown.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.media.data.Conference;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CastShareManager;
import unnamed.ConfErrorType;
import unnamed.UtReporter;
import unnamed.CastShareState;
import unnamed.ErrorLogHelper;
import unnamed.CallConfig2;

/**
 * 数据会 加入会议入口
 *
 */
public class DataConfHelper {
    private static final String TAG = "DataConfHelper";

    public static void joinDataConf(JoinShareConfParamInfo joinShareConfParamInfo) {

        // This is checked before the null check, so with the flag off even a null parameter is
        // reported as JOIN_DATA_CONF_NO_SCREEN_SHARE.
        if (!CallConfig2.isAudioEnabled()) {
            ErrorLogHelper.logInfo(TAG, " no need join data conf ");
            UtReporter.getReporter().reportEvent("func_interrupt_join_conf_ctrl",
                    ConfErrorType.JOIN_DATA_CONF_NO_SCREEN_SHARE.getErrorCode(),
                    ConfErrorType.JOIN_DATA_CONF_NO_SCREEN_SHARE.getErrorDesc());
            return;
        }

        if (joinShareConfParamInfo == null) {
            ErrorLogHelper.logInfo(TAG, " joinShareConfParamInfo is null ");
            UtReporter.getReporter().reportEvent("func_interrupt_join_conf_ctrl",
                    ConfErrorType.JOIN_DATA_CONF_KEY_INFO_INVALID.getErrorCode(),
                    " joinShareConfParamInfo is null ");
            return;
        }
        ErrorLogHelper.logInfo(TAG, " enter joinDataConf");
        DataConfManager.getIns().startJoinDataConf(joinShareConfParamInfo);
    }

    public static void leaveDataConf() {
        // The default leave clears all AuxManager state, not only the sharer info.
        leaveDataConf(true);
    }

    /**
     * Mirrors the data-conf teardown for AuxManager: stop a whiteboard share, stop receiving, then
     * clear either everything or only the aux sharers.
     */
    private static  void leaveDataConfInAux(boolean isClearAll) {
        ErrorLogHelper.logInfo(TAG, " leaveDataConfInAux ");
        if (AuxManager.getIns().isWhiteBoardSharing()) {
            AuxManager.getIns().stopWhiteboardShare();
        }
        AuxManager.getIns().onStopReceivingShare();
        if (isClearAll) {
            AuxManager.getIns().clear();
        } else {
            AuxManager.getIns().clearAuxSharersInfo();
        }
    }

    public static void setLocalIp(String localIp) {
        if (!CallConfig2.isAudioEnabled()) {
            ErrorLogHelper.logInfo(TAG, "fail to setLocal IP since isNeedScreenShare is false");
            return;
        }
        ErrorLogHelper.logInfo(TAG, " setLocalIp to data conf ");
        Conference.getInstance().SetLocalIp(localIp);
    }

    public static void leaveDataConf(boolean isClearAll) {
        ErrorLogHelper.logInfo(TAG, " enter leaveDataConf isClearAll: " + isClearAll);

        // Outgoing sharing is stopped first, before the conference it runs over is left.
        ScreenShareManager.getInstance().stopShareScreenWithState(CastShareState.TYPE_STOP, false);
        CastShareManager.getInstance().stopCastSharing();
        if (DataConfManager.getIns().isWhiteBoardSharing()) {
            DataConfManager.getIns().stopWhiteboardShare();
        }

        // Only an active receive is stopped, and the share type picks the whiteboard or the screen
        // stop path.
        if (DataConfManager.getIns().getWatchShareStatus() == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
            if (DataConfManager.getIns().getWatchingShareType() == ShareType.SHARE_TYPE_WHITEBOARD) {
                DataConfManager.getIns().onStopReceivingWhiteBoard();
            } else {
                DataConfManager.getIns().onStopReceivingScreen();
            }
        }

        // The joined flag is cleared before leaveDataConference is called.
        DataConfManager.getIns().setDataConfJoined(false);
        DataConfManager.getIns().leaveDataConference();

        leaveDataConfInAux(isClearAll);
    }

    public static void leaveDataConf(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JoinStatusType joinStatus = JoinStatusType.enumOf(jsonObject.optInt("joinStatus"));
            // 进入等候室、进入分组会议或返回主会议时离开数据会，仅等候室时清除全部
            if (JoinStatusType.JOIN_STATUS_WAITINGROOM == joinStatus
                || JoinStatusType.JOIN_STATUS_BREAKOUT_SUB_CONF == joinStatus
                || JoinStatusType.JOIN_STATUS_RETURN_TO_MAIN_CONF == joinStatus) {
                // Example: a waiting-room status gives leaveDataConf(true). A breakout
                // sub-conference or return to the main conference gives leaveDataConf(false),
                // which keeps AuxManager state other than sharer info. Any other status triggers
                // no teardown.
                leaveDataConf(JoinStatusType.JOIN_STATUS_WAITINGROOM == joinStatus);
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and no teardown runs.
            ErrorLogHelper.logError(TAG, " error: " + e.toString());
        }
    }
}
