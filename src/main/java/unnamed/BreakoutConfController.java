/*
 * Holds breakout-discussion state for a conference: whether it is in a group, the current group
 * name, a restore flag, and the audio route captured when the controller is built. The enter, back
 * and other-group methods only log. restoreAudioRoute compares the captured route with the live
 * one and, when they differ, restores the recording state and logs.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;

/**
 * 分组讨论
 */
public class BreakoutConfController {

    private static final String TAG = "e01";

    /**
     * 业务接口
     */
    ConfCallback confService;

    /**
     * 当前是否在分组中
     */
    boolean inBreakout = false;
    /**
     * 当前小组中的名字
     */
    String currentBreakoutName;
    /**
     * 进入breakout前的音频设备
     */
    AudioRouteType audioRoute;

    boolean breakoutRestore = false;

    public void setCurrentBreakoutName(String currentBreakoutName) {
        this.currentBreakoutName = currentBreakoutName;
    }

    BreakoutConfController(ConfCallback confInfo) {
        this.confService = confInfo;
        // Snapshot taken once here. restoreAudioRoute treats the route in effect at construction
        // as the one to return to.
        audioRoute = NativeSDK.getDeviceMgrApi().getAudioRoute();
    }


    /**
     * 进入分组讨论
     */
    public void enterBreakoutConf(String breakoutName) {
        ErrorLogHelper.logInfo(TAG, "enterBreakoutConf");
    }

    /**
     * 返回主会场
     */
    public void backToMainConf() {
        ErrorLogHelper.logInfo(TAG, "backToMainConf");
    }

    /**
     * 改成已在其他分组
     *
     * @param name 其它分组的名称
     */
    public void enterOtherBreakoutConf(String name) {
        ErrorLogHelper.logInfo(TAG, "enterOtherBreakoutConf");
    }

    public void setBreakoutRestore(boolean breakoutRestore) {
        this.breakoutRestore = breakoutRestore;
    }

    public void markInBreakout() {
        // Only ever set to true; nothing in this class clears it.
        inBreakout = true;
    }

    /**
     * 恢复之前的音频设备
     */
    public void restoreAudioRoute() {
        // 还原成切换前的状态
        if (audioRoute != NativeSDK.getDeviceMgrApi().getAudioRoute()) {
            AudioRecordingState.getInstance().restore();
            ErrorLogHelper.logError(TAG, "restoreAudioRoute");
        }
    }
}
