/*
 * Bridges the live-webinar page in a WebView and native code in both directions. sendNotify is
 * exposed to page JavaScript and passes each command string unchanged to the LiveWebinarManager
 * singleton. The static call methods go the other way: each builds a javascript: URL that calls a
 * named page function and hands it to LiveWebinarManager.refreshContent with a short tag. The two
 * start calls read the conference id and org id from the SDK's current meeting info, and stream
 * URLs and the token from the LiveWebinarCache singleton, so that cache must be filled before they
 * run.
 */
package com.huawei.hwmconf.presentation.view.component.livewebinar;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.model.result.LiveWebinarInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import unnamed.FailureCallback;
import unnamed.LiveWebinarCache;
import unnamed.LiveWebinarManager;

public class LiveWebinarBridgeApi {
    /**
     * js调用接口
     */
    @JavascriptInterface
    public void sendNotify(String command) {
        // Runs on the WebView's JavaScript bridge thread, not the UI thread.
        LiveWebinarManager.getInstance().postJsMessage(command);
    }
    /**
     * 调用直播导播开始接口
     *
     * @param failureCallback 失败回调
     */
    public static void callLiveStart(@NonNull FailureCallback failureCallback) {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Without meeting info there is no confId or orgId to send, so the callback gets code -1
        // and no script is posted.
        if (meetingInfo == null) {
            failureCallback.onFailed(-1, "callLiveStart failed, meetingInfo is null");
            return;
        }

        String confId = meetingInfo.getConfId();
        String xOrgId = meetingInfo.getOrgId();
        LiveWebinarInfo liveWebinarInfo = LiveWebinarCache.getInstance().getWebinarInfo();
        // Produces, for example, javascript:onLiveStart({mainPullUrl: 'u', xOrgId: 'o', confId:
        // 'c', token: 't', platform: 'android'}); every value sits inside single quotes.
        String postMessage = String.format("javascript:onLiveStart({mainPullUrl: '%s', xOrgId: '%s', confId: '%s', " +
                        "token: '%s', platform: '%s'})", liveWebinarInfo.getLiveWebinarVideoUrl(), xOrgId, confId,
                liveWebinarInfo.getLiveWebinarToken(), "android");
        LiveWebinarManager.getInstance().refreshContent(postMessage, "pullVideo");
        // Success is reported as soon as refreshContent returns; no result comes back from the
        // page.
        failureCallback.onSuccess("callLiveStart success");
    }
    /**
     * 调用直播导播停止接口
     *
     */
    public static void callLiveStop() {
        // Stopping needs no meeting or cache data, so there is no failure path and no callback.
        String postMessage = "javascript:onLiveStop()";
        LiveWebinarManager.getInstance().refreshContent(postMessage, "onLiveStop");
    }

    /**
     * 调用开始辅流直播接口
     *
     * @param failureCallback 失败回调
     */
    public static void callAuxLiveStart(@NonNull FailureCallback failureCallback) {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo == null) {
            failureCallback.onFailed(-1, "callAuxLiveStart failed, meetingInfo is null");
            return;
        }

        String confId = meetingInfo.getConfId();
        String xOrgId = meetingInfo.getOrgId();
        LiveWebinarInfo liveWebinarInfo = LiveWebinarCache.getInstance().getWebinarInfo();
        String shareUrl = LiveWebinarCache.getInstance().getShareUrl();
        WaterMarkEnableType type = NativeSDK.getConfStateApi().getConfWaterMarkEnable();
        // The share URL is sent only when the watermark is ON or FORCED_ON; any other state,
        // including null, sends an empty string.
        String nickname = (type == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_ON
                || type == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_FORCED_ON) ? shareUrl : "";
        // Same shape as onLiveStart, but with the auxiliary pull URL and an extra nickName,
        // escaped so a quote in the share URL cannot end the JavaScript string early.
        String postMessage = String.format("javascript:onAuxLiveStart({auxPullUrl: '%s', xOrgId: '%s', confId: '%s', " +
                        "token: '%s', nickName: '%s', platform: '%s'})", liveWebinarInfo.getLiveWebinarAuxUrl(), xOrgId,
                confId, liveWebinarInfo.getLiveWebinarToken(), escapeJsString(nickname), "android");

        LiveWebinarManager.getInstance().refreshContent(postMessage, "pullAux");
        failureCallback.onSuccess("callAuxLiveStart success");
    }

    /**
     * 转义放入JS单引号字符串中的特殊字符
     */
    private static String escapeJsString(String value) {
        // A null input stays null, and String.format then writes it as the text null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the ones added by later replacements are not doubled
        // again, e.g. a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 调用停止辅流直播接口
     *
     */
    public static void callAuxLiveStop() {
        String postMessage = "javascript:onAuxLiveStop()";
        LiveWebinarManager.getInstance().refreshContent(postMessage, "onAuxLiveStop");
    }

    /**
     * 调用小窗模式开始、关闭接口
     *
     * @param isShowSmallWindowMode 是否进入小窗模式
     */
    public static void callOnSmallWindowMode(boolean isShowSmallWindowMode) {
        // true sends 'showSmallWindow' and false sends 'hideSmallWindow'.
        String postMessage = String.format("javascript:onSmallWindowMode('%s')",
                isShowSmallWindowMode ? "showSmallWindow" : "hideSmallWindow");
        LiveWebinarManager.getInstance().refreshContent(postMessage, "onSmallWindowMode");
    }

    /**
     * 调用悬浮窗模式开始、关闭接口
     *
     * @param isFloatWindowMode 是否进入悬浮窗模式
     */
    public static void callOnFloatWindowMode(boolean isFloatWindowMode) {
        // true sends 'float' and false sends 'normal'.
        String postMessage = String.format("javascript:onFloatWindowMode('%s')",
                isFloatWindowMode ? "float" : "normal");
        LiveWebinarManager.getInstance().refreshContent(postMessage, "onFloatWindowMode");
    }
}
