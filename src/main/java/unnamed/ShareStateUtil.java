/*
 * Answers screen-share questions for the current conference by reading role, share mode, lock and
 * multi-share state from the NativeSDK and DataConfSDK APIs. It also builds the foreground-service
 * type mask for screen recording, starts the system screen-capture consent screen and sets the
 * share render frame mode. All methods are static and hold no state, and most log their inputs at
 * error level.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.ShareRenderFrameMode;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.Iterator;
import java.util.List;

public class ShareStateUtil {
    private static final String TAG = "pw0";

    /**
     * Checks run in order and the first match wins. A share mode of MODE_NOT_SUPPORT_SHARE forbids
     * sharing. A supported and active mobile view-share ban forbids it next. A host or cohost role
     * then allows it, as does an invitation to share. Only after that does isShareLocked decide.
     * So a host is still forbidden while the ban is on.
     */
    public static boolean isSelfShareForbidden() {
        boolean isForbiden = false;
        if (NativeSDK.getConfStateApi().getSelfShareMode() == ConfShareMode.MODE_NOT_SUPPORT_SHARE) {
            return true;
        }
        if (NativeSDK.getConfStateApi().getSupportForbiddenMobileViewShare() && NativeSDK.getConfStateApi().getForbiddenMobileViewShareState()) {
            isForbiden = true;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("getSupportForbiddenMobileViewShare ");
        sb.append(NativeSDK.getConfStateApi().getSupportForbiddenMobileViewShare());
        sb.append(" getForbiddenMobileViewShareState ");
        sb.append(NativeSDK.getConfStateApi().getForbiddenMobileViewShareState());
        ErrorLogHelper.logError(TAG, sb.toString());
        if (isForbiden) {
            return true;
        }
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST || NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST) {
            return false;
        }
        if (NativeSDK.getConfStateApi().getSelfIsInvitedShare()) {
            return false;
        }
        return isShareLocked();
    }

    /**
     * In an auxiliary data conference, multi-sharing switched on overrides the SDK lock and gives
     * false; otherwise the lock flag decides.
     */
    public static boolean isShareLocked() {
        boolean isDataConf = DataConfSDK.getPrivateDataConfApi().isAuxDataConf();
        boolean confIsShareLockedSDK = NativeSDK.getConfStateApi().getConfIsShareLocked();
        // Outside an auxiliary data conference, the SDK lock flag is returned as is.
        if (!isDataConf) {
            return confIsShareLockedSDK;
        }
        boolean isMultiShareOn = isMultiShareOn();
        StringBuilder sb = new StringBuilder();
        sb.append(" checkAuxShareButtonStatus isMultiShareOn : ");
        sb.append(isMultiShareOn);
        sb.append(" , confIsShareLocked : ");
        sb.append(confIsShareLockedSDK);
        ErrorLogHelper.logError(TAG, sb.toString());
        if (isMultiShareOn) {
            return false;
        }
        return confIsShareLockedSDK;
    }

    /**
     * Takes the first attendee flagged as sharing. A null list or no sharer gives an empty string,
     * and only a masked name is logged.
     */
    public static String getCurrentSharerName() {
        String sharerName = "";
        List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
        if (attendeeList != null) {
            Iterator<AttendeeInfo> it = attendeeList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AttendeeInfo attendeeInfo = it.next();
                if (attendeeInfo.getIsSharing()) {
                    sharerName = AttendeeNameFormatter.format(attendeeInfo);
                    break;
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(" getCurrentSharerName sharerName : ");
        sb.append(ActivityNavigator.mask(sharerName));
        ErrorLogHelper.logError(TAG, sb.toString());
        return sharerName;
    }

    /**
     * Starts at 32, ORs in 64 when the camera check passes and 128 when the audio check passes.
     * Both give 224, audio alone gives 160, and neither gives 32.
     */
    public static int getScreenRecorderServiceType() {
        int foregroundServiceType = 32;
        if (PermissionChecker3.hasPermissionsSafe(AppContextUtils.getApplication(), "CAMERA_PERMISSION")) {
            foregroundServiceType = 32 | 64;
        }
        if (PermissionChecker3.hasPermissionsSafe(AppContextUtils.getApplication(), "AUDIO_PERMISSION")) {
            foregroundServiceType |= 128;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("getScreenRecorderServiceType, foregroundServiceType=");
        sb.append(foregroundServiceType);
        ErrorLogHelper.logError(TAG, sb.toString());
        return foregroundServiceType;
    }

    /**
     * True when any non-null aux sharer maps to an attendee who is host or cohost. Sharers with no
     * attendee record are skipped.
     */
    public static boolean isAnyAuxSharerActive() {
        List<AuxSharer> auxSharers = DataConfSDK.getPrivateDataConfApi().getAuxSharerList();
        if (auxSharers == null || auxSharers.isEmpty()) {
            return false;
        }
        for (AuxSharer sharer : auxSharers) {
            if (sharer != null) {
                AttendeeInfo attendee = NativeSDK.getConfStateApi().getAttendeeByUserId(sharer.getUserId());
                if (attendee != null && ConfRoleUtil.isHostOrCoHostAttendee(attendee)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both the support flag and the enabled flag must be true.
     */
    public static boolean isMultiShareOn() {
        boolean isPrivateDataConf = DataConfSDK.getPrivateDataConfApi().isSupportMultiSharing();
        boolean multiShareParam = DataConfSDK.getPrivateDataConfApi().isMultiSharingEnabled();
        if (!isPrivateDataConf || !multiShareParam) {
            return false;
        }
        return true;
    }

    /**
     * Cast sharing or a local screen share gives false. Otherwise the result depends on the aux
     * sharer list being non-empty.
     */
    public static boolean isAnyShareActive() {
        if (!CastShareManager.getInstance().isCastSharing() && !com.huawei.hwmconf.sdk.ScreenShareManager.getInstance().isSharing()) {
            return !DataConfSDK.getPrivateDataConfApi().getAuxSharerList().isEmpty();
        }
        return false;
    }

    /**
     * Also true when the watching status is START or RECV, even if isAnyShareActive is false.
     */
    public static boolean isWatchingOrSharing() {
        if (isAnyShareActive() || isWatchingStatus(NativeSDK.getConfShareApi().getWatchingShareStatus())) {
            return true;
        }
        return false;
    }

    private static boolean isWatchingStatus(ShareWatchingStatus status) {
        return status == ShareWatchingStatus.SHARE_WATCHING_STATUS_START || status == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV;
    }

    /**
     * A disable switch of 1 turns preemption off outright. Otherwise it is on only for a host or
     * cohost in an MMR-type conference.
     */
    public static boolean isPreemptShareEnabled() {
        boolean isHostOrCohost;
        int disablePreemptShare = UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig().getDisablePreemptShare();
        boolean supportPreempt = false;
        if (disablePreemptShare == 1) {
            return false;
        }
        if (ConfRoleUtil.isSelfHostOrCoHost() && NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() == ConfServerType.MMR) {
            isHostOrCohost = true;
        } else {
            isHostOrCohost = false;
        }
        if (isHostOrCohost) {
            supportPreempt = true;
        }
        return supportPreempt;
    }

    /**
     * Returns false only when no activity can handle the capture intent. A null activity, a
     * missing MediaProjectionManager and an exception during launch all return true; the exception
     * is logged and reported as REQUEST_MEDIA_PROJECTION_FAILED. The user's answer arrives in the
     * activity's onActivityResult under request code 115.
     */
    public static boolean requestScreenSharePermission(Activity activity) {
        if (activity == null) {
            ErrorLogHelper.logWarning(TAG, " requestScreenSharePermission activity is null ");
            return true;
        }
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (mediaProjectionManager != null) {
            try {
                Intent intent = mediaProjectionManager.createScreenCaptureIntent();
                // The intent is limited to the app's own package before the availability check.
                intent.setPackage(activity.getPackageName());
                if (!IntentUtils.isIntentAvailable(activity, intent)) {
                    return false;
                }
                activity.startActivityForResult(intent, 115);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append(" requestScreenSharePermission failed : ");
                sb.append(e);
                ErrorLogHelper.logWarning(TAG, sb.toString());
                WhiteboardUtil.reportErrorCode(ScreenShareError.REQUEST_MEDIA_PROJECTION_FAILED.getErrorCode());
            }
        }
        return true;
    }

    /**
     * RENDER_MODE_LOW_SPEED selects the ECO frame mode. Every other value, null included, selects
     * NORMAL.
     */
    public static void setRenderMode(RenderMode2 renderMode) {
        ShareRenderFrameMode shareRenderFrameMode;
        if (renderMode == RenderMode2.RENDER_MODE_LOW_SPEED) {
            shareRenderFrameMode = ShareRenderFrameMode.SHARE_RENDER_FRAME_MODE_ECO;
        } else {
            shareRenderFrameMode = ShareRenderFrameMode.SHARE_RENDER_FRAME_MODE_NORMAL;
        }
        PrivateSdkApi.getConfShareApi().setShareRenderFrameMode2(shareRenderFrameMode);
    }
}
