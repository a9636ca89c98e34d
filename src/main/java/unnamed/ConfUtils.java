/*
 * Static helpers for in-meeting usage tracking and invite data: they read conference state from
 * the native SDK and ConfUIConfig, turn it into event fields, send them through UtReporter and log
 * through ErrorLogHelper. sendInviteTrack maps the invite source to a channel name via
 * getInviteChannelName; the annotation and share-window trackers build JSONObject payloads and log
 * a warning instead of throwing when JSON building fails. getContactNumbers returns the two
 * dial-in numbers with fixed fallbacks.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfUtils {
    /**
     * Log tag passed to each ErrorLogHelper call in this class.
     */
    public static final String TAG = "qw0";

    /**
     * Reports nothing and logs a warning when the share model, conference info or role is null;
     * callType goes into the event unchanged.
     */
    public static void sendInviteTrack(PlayerHost shareModel, SlideMenuHost confInfo2, String callType, ConfRole confRole) {
        if (shareModel == null || confInfo2 == null || confRole == null) {
            ErrorLogHelper.logWarning(TAG, " shareModel or confInfo obj is null ");
            return;
        }
        // The last field is "panelist" when the audience password is exactly the empty string and
        // "audience" otherwise, including when it is null.
        UtReporter.getInstance().reportEvent("ut_event_invite", String.valueOf(confInfo2.getType().getType()),
                String.valueOf(confRole.getValue()), callType, getInviteChannelName(shareModel),
                "".equals(confInfo2.getAudiencePwd()) ? "panelist" : "audience");
    }

    public static List getContactNumbers() {
        List contracts = new ArrayList();
        String pstnNumber = ConfUIConfig.getInstance().getPstnNumber();
        String secondaryNumber = ConfUIConfig.getInstance().getSecondaryNumber();
        // Default numbers are used only when neither number is configured
        if (TextUtils.isEmpty(pstnNumber) && TextUtils.isEmpty(secondaryNumber)) {
            secondaryNumber = "020-55505678";
            pstnNumber = "0510-55501234";
        } else if (TextUtils.isEmpty(pstnNumber)) {
            // TextUtils.isEmpty is true for null as well as "", so a missing number becomes "" and
            // the list never holds null.
            pstnNumber = "";
        } else if (TextUtils.isEmpty(secondaryNumber)) {
            secondaryNumber = "";
        }
        // Index 0 is always the PSTN number and index 1 the secondary one, so the list always has
        // two entries.
        contracts.add(pstnNumber);
        contracts.add(secondaryNumber);
        return contracts;
    }

    /**
     * The instanceof checks come first and are false for null, so a null model reaches the
     * explicit null check before getWidth is called; any other model is matched by comparing
     * getWidth with two view ids.
     */
    private static String getInviteChannelName(PlayerHost shareModel) {
        if (shareModel instanceof SmsInvite) {
            return "SMS";
        }
        if (shareModel instanceof EmailInvite) {
            return "Email";
        }
        if (shareModel instanceof CopyLinkAction) {
            return "Copy link";
        }
        if (shareModel instanceof QrInvite) {
            return "QR code";
        }
        if (shareModel == null) {
            return "Invalid type";
        }
        if (shareModel.getWidth() == ViewIds3.hwmconf_common_wechat_invite) {
            return "WeChat";
        }
        return shareModel.getWidth() == ViewIds3.hwmconf_common_wework_invite ? "WeWork" : "Invalid type";
    }

    /**
     * True only when the conference allows annotation requests and the current share is not a
     * camera share.
     */
    public static boolean isAnnotationEnabled() {
        return NativeSDK.getConfStateApi().getEnableRequestAnnotation()
                && DataConfSDK.getPrivateDataConfApi().getShareType() != ShareType.SHARE_TYPE_CAMERA;
    }

    public static void trackStartAnnotation(boolean active) {
        try {
            int requestEnable = isAnnotationEnabled() ? 1 : 0;
            int canAnnotation = DataConfSDK.getPrivateDataConfApi().isCanDoAnnotation() ? 1 : 0;
            int isSharer = com.huawei.hwmconf.sdk.ScreenShareManager.getInstance().isSharing() ? 1 : 0;
            AnnotationPermission permission = PrivateSdkApi.getConfStateApi().getAnnotationPermission(false);
            JSONObject status = new JSONObject()
                    .put("requestEnable", requestEnable)
                    .put("canAnnotation", canAnnotation)
                    .put("isSharer", isSharer)
                    .put("isActive", active ? 1 : 0)
                    .put("permission", permission.getValue());
            JSONObject event = new JSONObject();
            // The status object is stored as its JSON string rather than nested, so the event
            // carries a string-valued field.
            event.put(new String("status"), status.toString());
            UtReporter.getInstance().reportEvent("InMeeting", "annotation_btn", event);
            ErrorLogHelper.logError(TAG, "[startAnnotationTrack] jsonObject: " + event);
            UtEventReporter.sendAnnotateEvent(UtEventReporter.UtStatus.START.value());
        } catch (JSONException unused) {
            ErrorLogHelper.logWarning(TAG, "[startAnnotationTrack] exception");
        }
    }

    public static void trackShareWindowSwitch() {
        int videoAttendeeSize;
        // A null size struct is logged and reported as a participant count of 0.
        AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        if (attendeeSizeInfo == null) {
            ErrorLogHelper.logWarning(TAG, "getConfAttendeeSize null struct");
            videoAttendeeSize = 0;
        } else {
            videoAttendeeSize = attendeeSizeInfo.getVideoAttendeeSize();
        }
        try {
            UtReporter.getInstance().reportEvent(
                    "InMeeting",
                    "share_window_switch",
                    new JSONObject().put("participant_count", videoAttendeeSize).put("status", ConfUIConfig.getInstance().isCameraLocked() ? 1 : 0)
            );
            ErrorLogHelper.logError(TAG, "[switchVideoViewTrack] participant_count:" + videoAttendeeSize + " status:" + ConfUIConfig.getInstance().isShareCompleted());
        } catch (JSONException unused) {
            ErrorLogHelper.logWarning(TAG, "[switchVideoViewTrack] exception");
        }
    }
}
