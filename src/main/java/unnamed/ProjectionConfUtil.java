/*
 * Answers two questions about the current meeting from the native SDK's conference state: whether
 * it was started as a local projection, and whether screen sharing may start.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfCreateMode;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.ShareState;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

/**
 * Projection Conf util
 *
 */
public class ProjectionConfUtil {

    private static final String TAG = "ProjectionConfUtil";

    /**
     * 是否是sdk的本地投屏会议
     *
     * @return 是否是本地投屏
     */
    public static boolean isLocalProjectConf() {
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // With no meeting info, the meeting counts as not a local projection.
        if (confBaseInfo == null) {
            return false;
        }

        ConfCreateMode confCreateMode = confBaseInfo.getImmediatelyConfStartMode();

        boolean isLocalProjectionConf;
        isLocalProjectionConf = confCreateMode == ConfCreateMode.CONF_CREATE_MODE_LOCAL_PROJECT;
        return isLocalProjectionConf;
    }

    /**
     * 是否可以共享屏幕
     *
     * @return boolean
     */
    public static boolean canStartShare() {
        // A local projection meeting may always share, before any share state is checked.
        if (isLocalProjectConf()) {
            return true;
        }

        ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isOtherSharing = false;
        if (info != null && info.getShareState() == ShareState.CONF_SHARE_STATE_OPEN) {
            isOtherSharing = true;
        }
        boolean onlyHostInterruptShare = false;
        if (NativeSDK.getConfStateApi().getInterruptSharePermission() == InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_HOST_ONLY) {
            onlyHostInterruptShare = true;
        }
        ErrorLogHelper.logDebug(TAG, "canStartShare isOtherSharing: " + isOtherSharing + " onlyHostInterruptShare: " + onlyHostInterruptShare);
        // Sharing is refused only when someone is already sharing and only the host may interrupt;
        // with missing meeting info nobody counts as sharing, so the call returns true.
        return !isOtherSharing || !onlyHostInterruptShare;
    }
}
