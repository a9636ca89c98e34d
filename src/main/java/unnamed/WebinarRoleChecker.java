/*
 * Static checks for webinar audience members and for whether the device's WebView can play a live
 * webinar. getAudienceType and isLiveWebinarAudience read ConfUIConfig and LiveWebinarCache, and
 * isWatchLiveWebinarEnable combines that with the SDK's conference state. isUnSupportLiveWebinar
 * runs device, ROM, Android level and WebView major version checks in a fixed order. The two
 * toString helpers build log text with the token and share name masked, and most decisions are
 * also logged under one tag.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudiendeType;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarShareInfo;

public final class WebinarRoleChecker {
    private static final String LIVE_WEBINAR_TAG = "LiveWebinarUtil";

    /**
     * A non-audience user gets AUDIENCE_TYPE_NA. An audience user gets LIVE or MMR, depending on
     * the cached webinar info.
     */
    public static AudiendeType getAudienceType() {
        if (!ConfUIConfig.getInstance().isWebinarAudience()) {
            return AudiendeType.AUDIENCE_TYPE_NA;
        }
        return isLiveWebinarAudience() ? AudiendeType.AUDIENCE_TYPE_LIVE : AudiendeType.AUDIENCE_TYPE_MMR;
    }

    public static boolean isLiveWebinarAudience() {
        if (!ConfUIConfig.getInstance().isWebinarAudience()) {
            return false;
        }
        // The audience check above runs first, so a non-audience user returns false whatever the
        // cache holds.
        return LiveWebinarCache.getInstance().getWebinarInfo().getIsLiveWebinarAudience();
    }

    public static boolean isWatchLiveWebinarEnable() {
        boolean isLiveWebinarAudience = isLiveWebinarAudience();
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isWebinarPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        AttendeeSizeInfo attendeeInfoList = NativeSDK.getConfStateApi().getConfAttendeeSize();
        // A null size info, or fewer than one video attendee, counts as empty. For example, a
        // video attendee size of 0 disables watching.
        boolean attendeeInfoListIsEmpty = (attendeeInfoList == null || attendeeInfoList.getVideoAttendeeSize() < 1);
        boolean isWatchEnable = false;
        // Watching is enabled only when all four conditions hold: live audience, audience join
        // allowed, not paused, and at least one video attendee.
        if (isLiveWebinarAudience && isAllowAudienceJoin && !isWebinarPaused && !attendeeInfoListIsEmpty) {
            isWatchEnable = true;
        }
        // An extra diagnostic line, written only for a non-live audience, that logs both inputs of
        // isLiveWebinarAudience.
        if (!isLiveWebinarAudience) {
            ErrorLogHelper.logError(LIVE_WEBINAR_TAG, "isLiveWebinarAudience: " + isLiveWebinarAudience
                    + ", isAudience: " + ConfUIConfig.getInstance().isWebinarAudience()
                    + ", getIsLiveWebinarAudience: " + LiveWebinarCache.getInstance().getWebinarInfo().getIsLiveWebinarAudience());
        }

        ErrorLogHelper.logError(LIVE_WEBINAR_TAG, "isWatchLiveWebinarEnable: " + isWatchEnable
                + ", isLiveWebinarAudience: " + isLiveWebinarAudience
                + ", isAllowAudienceJoin: " + isAllowAudienceJoin
                + ", isWebinarPaused: " + isWebinarPaused
                + ", attendeeInfoListIsEmpty: " + attendeeInfoListIsEmpty);

        return isWatchEnable;
    }

    public static String liveWebinarInfoToString(LiveWebinarInfo infoData) {
        if (infoData == null) {
            // A null argument yields the text " is null" instead of throwing.
            return " is " + null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(" liveWebinarInfo:");
        sb.append(" { ");
        sb.append("isLiveWebinarAudience: ").append(infoData.getIsLiveWebinarAudience());
        sb.append(", liveWebinarVideoUrl: ").append(infoData.getLiveWebinarVideoUrl());
        sb.append(", liveWebinarAuxUrl: ").append(infoData.getLiveWebinarAuxUrl());
        // Only the token is masked; the URLs and the audience flag are appended as they are.
        sb.append(", liveWebinarToken: ").append(StringHelper.maskTruncated(infoData.getLiveWebinarToken()));
        sb.append(" }");
        return sb.toString();
    }

    public static String liveWebinarShareInfoToString(LiveWebinarShareInfo shareInfo) {
        if (shareInfo == null) {
            return " is " + null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(" liveWebinarShareInfo: ");
        sb.append("{isInSharing: ").append(shareInfo.getIsInSharing());
        // The share name goes through maskAllButFirst, while the sharing flag and user id are
        // appended unmasked.
        sb.append(", shareName: ").append(StringHelper.maskAllButFirst(shareInfo.getShareName()));
        sb.append(", userId: ").append(shareInfo.getUserId());
        sb.append("}");
        return sb.toString();
    }

    public static String getWebViewPackageName() {
        // Returns an empty string below Android O, when no WebView package is reported, or when
        // the lookup throws. WebView.getCurrentWebViewPackage exists only from API 26.
        String currentWebViewPackageName = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
                if (packageInfo != null) {
                    currentWebViewPackageName = packageInfo.packageName;
                }
            }
        } catch (SecurityException e) {
            ErrorLogHelper.logWarning(LIVE_WEBINAR_TAG, "getWebViewPackageName, Security exception");
        } catch (Exception e) {
            ErrorLogHelper.logWarning(LIVE_WEBINAR_TAG, "getWebViewPackageName, " + "Unexpected exception: " + e.getMessage());
        }
        return currentWebViewPackageName;
    }

    public static String getWebViewVersionName() {
        // Same guards as getWebViewPackageName, but returns versionName. The callers pass it to
        // the version checks, which treat an empty name as not older.
        String webViewVersionName = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
                if (packageInfo != null) {
                    webViewVersionName = packageInfo.versionName;
                }
            }
        } catch (SecurityException e) {
            ErrorLogHelper.logWarning(LIVE_WEBINAR_TAG, "getWebViewVersionName, Security exception");
        } catch (Exception e) {
            ErrorLogHelper.logWarning(LIVE_WEBINAR_TAG, "getWebViewVersionName, " + "Unexpected exception: " + e.getMessage());
        }
        return webViewVersionName;
    }

    private static boolean isVersionLessThan91(String versionName) {
        try {
            if (versionName != null && !versionName.isEmpty()) {
                boolean isLessThan91 = false;
                // Only the part before the first dot is compared. For example, "90.0.4430" gives
                // 90, so the result is true, and "91.0" gives 91, so false. Null, empty or a
                // thrown exception returns false.
                String[] versionNums = versionName.split("\\.");
                int majorVersion = StringHelper.parseInt(versionNums[0]);
                if (majorVersion < 91) {
                    isLessThan91 = true;
                }

                ErrorLogHelper.logError(LIVE_WEBINAR_TAG, "isVersionLessThan91 return " + isLessThan91 + ", versionName is " + versionName);
                return isLessThan91;
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning(LIVE_WEBINAR_TAG, "isVersionLessThan91, " + "Unexpected exception: " + e.getMessage());
        }
        ErrorLogHelper.logError(LIVE_WEBINAR_TAG, "isVersionLessThan91 default return false," + " versionName is " + versionName);
        return false;
    }

    private static boolean isVersionLessThan83(String versionName) {
        try {
            if (versionName != null && !versionName.isEmpty()) {
                boolean isLessThan83 = false;
                // Same parsing as isVersionLessThan91 with a threshold of 83: "83.0" gives false
                // and "80.1" gives true.
                String[] versionNums = versionName.split("\\.");
                int majorVersion = StringHelper.parseInt(versionNums[0]);
                if (majorVersion < 83) {
                    isLessThan83 = true;
                }
                ErrorLogHelper.logError(LIVE_WEBINAR_TAG, "isVersionLessThan83 return " + isLessThan83 + ", versionName is " + versionName);
                return isLessThan83;
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning(LIVE_WEBINAR_TAG, "isVersionLessThan83, " + "Unexpected exception: " + e.getMessage());
        }
        ErrorLogHelper.logError(LIVE_WEBINAR_TAG, "isVersionLessThan83 default return false,"
                + " versionName is " + versionName);
        return false;
    }

    private static boolean isUnSupportInHuaweiDevice() {
        boolean isUnSupport = false;

        // True only on devices that DeviceUtils flags, whose WebView package matches and has a
        // major version below 91.
        if (DeviceUtils.isHuaweiDevice()) {
            String webViewPackageName = getWebViewPackageName();
            // Only a WebView package whose name contains ".android.webview" is version-checked.
            // Any other package, or an empty one, leaves the result false.
            if (!TextUtils.isEmpty(webViewPackageName) && webViewPackageName.contains(".android.webview")) {
                String webViewVersion = getWebViewVersionName();
                isUnSupport = isVersionLessThan91(webViewVersion);
            }
        }

        return isUnSupport;
    }

    public static boolean isUnSupportLiveWebinar() {
        boolean isUnSupport = false;
        boolean isHarmonyOS = DeviceRomChecker.isHarmonyOs();
        int androidOSVersion = Build.VERSION.SDK_INT;

        // The checks run in order and the first match decides. The device-specific WebView check
        // gives true, the ROM check gives false, API 30 (R) or later gives false, and below API 26
        // (O) gives true. API 26 to 29 give true only when the WebView major version is below 83.
        if (isUnSupportInHuaweiDevice()) {
            isUnSupport = true;
            ErrorLogHelper.logError(LIVE_WEBINAR_TAG, "isUnSupportLiveWebinar: "
                    + isUnSupport + " ， isUnSupportInHuaweiDevice");
        } else if (isHarmonyOS) {
            ErrorLogHelper.logError(LIVE_WEBINAR_TAG, "isUnSupportLiveWebinar: " + isUnSupport
                    + " ," + "isHarmonyOS: " + isHarmonyOS + " ," + "androidOSVersion: " + androidOSVersion);
        } else if (androidOSVersion >= Build.VERSION_CODES.R) {
            ErrorLogHelper.logError(LIVE_WEBINAR_TAG, "isUnSupportLiveWebinar: " + isUnSupport
                    + " ," + "androidOSVersion: " + androidOSVersion);
        } else if (androidOSVersion < Build.VERSION_CODES.O) {
            isUnSupport = true;
            ErrorLogHelper.logError(LIVE_WEBINAR_TAG, "isUnSupportLiveWebinar: " + isUnSupport
                    + " ," + "androidOSVersion: " + androidOSVersion);
        } else {
            String webViewVersion = getWebViewVersionName();
            // An empty or unreadable version name gives false here, so an unknown WebView is
            // treated as supported.
            isUnSupport = isVersionLessThan83(webViewVersion);
            ErrorLogHelper.logError(LIVE_WEBINAR_TAG, "WebView Version: " + webViewVersion
                    + " ," + "isUnSupportLiveWebinar: " + isUnSupport + " ," + "androidOSVersion: " + androidOSVersion);
        }

        return isUnSupport;
    }
}
