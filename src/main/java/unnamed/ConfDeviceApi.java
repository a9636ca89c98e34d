/*
 * Bridges app code to the native private device manager reached through
 * IHwmPrivateDeviceMgr.getInstance(). It covers audio mixing and routing, video windows and
 * rendering, AI models, virtual backgrounds and device details. The constructor installs three
 * native callback bridges, for results, notifications and E2EE notifications, each built over one
 * of the listener lists held in the fields. Most methods make one native call, time it in
 * wall-clock milliseconds, log a warning when it took more than a second, and turn the int return
 * into an SDKERR. startAudioMix2 instead reports failure through its callback, getAICapability2
 * parses a JSON reply, and setCameraOrient delegates to NativeSDK's device manager.
 */
package unnamed;

import com.huawei.hwmsdk.callback.IPrivateConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateConfDeviceResultCallback;
import com.huawei.hwmsdk.callback.IPrivateE2EENotifyCallback;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.DeviceOrient;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.jni.IHwmPrivateDeviceMgr;
import com.huawei.hwmsdk.model.param.AiModelParam;
import com.huawei.hwmsdk.model.param.VideoControlParam;
import com.huawei.hwmsdk.model.result.AICapability;
import com.huawei.hwmsdk.model.result.DeviceExtensionInfo;
import com.huawei.hwmsdk.model.result.NoiseReductioCapabilityInfo;
import com.huawei.hwmsdk.model.result.RemoteVideoRenderInfo;
import com.huawei.hwmsdk.model.result.VideoRenderDisplayModeInfo;
import com.huawei.hwmsdk.model.result.VideoWndBasicInfo;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;
import com.huawei.hwmsdk.model.result.VirtualBackgroundModelPaths;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfDeviceApi extends SdkApi {
    /**
     * Listener list handed to the result callback bridge in the constructor. CopyOnWriteArrayList
     * lets the list be iterated while other threads add or remove entries without a
     * ConcurrentModificationException.
     */
    CopyOnWriteArrayList resultCallbacks = new CopyOnWriteArrayList();
    /**
     * Assigned in the constructor before its bridge is built; assigning it after the bridge line
     * would hand the bridge null.
     */
    CopyOnWriteArrayList notifyCallbacks;
    /**
     * Like the notify list, created just before the E2EE bridge that receives it.
     */
    CopyOnWriteArrayList e2eeCallbacks;

    /**
     * Passes the native pointer to SdkApi, then registers each bridge with the device manager
     * using the pointer returned by getcPointer. The result list already exists before this body
     * runs because it is initialized at its declaration.
     */
    public ConfDeviceApi(long pointer) {
        super(pointer);
        IHwmPrivateDeviceMgr.getInstance().setPrivateConfDeviceResultCallback((new IPrivateConfDeviceResultCallback(this.resultCallbacks)).getcPointer());
        this.notifyCallbacks = new CopyOnWriteArrayList();
        IHwmPrivateDeviceMgr.getInstance().setPrivateConfDeviceNotifyCallback((new IPrivateConfDeviceNotifyCallback(this.notifyCallbacks)).getcPointer());
        this.e2eeCallbacks = new CopyOnWriteArrayList();
        IHwmPrivateDeviceMgr.getInstance().setPrivateE2EENotifyCallback((new IPrivateE2EENotifyCallback(this.e2eeCallbacks)).getcPointer());
    }

    /**
     * Each timed wrapper reads the clock before and after the native call. For example, a start of
     * 5000 and an end of 6200 give a span of 1200, which passes the 1000 ms limit and logs
     * "enableSendShareAudioMixData spent 1200". A span of exactly 1000 logs nothing, and the
     * warning never changes the result.
     */
    public SDKERR enableSendShareAudioMixData2(boolean enable) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().enableSendShareAudioMixData(enable);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "enableSendShareAudioMixData spent " + span);
        }

        // SDKERR.enumOf maps the native int code to the enum returned to the caller.
        return SDKERR.enumOf(ret);
    }

    /**
     * Not timed. Reads the capability JSON string, takes the object under the key "aICapability",
     * serializes it back to text and maps that with GsonUtils into AICapability. Returns null when
     * the key is absent or not an object, and also when the string is not valid JSON, after
     * logging the JSONException.
     */
    public AICapability getAICapability2() {
        String szCapability = IHwmPrivateDeviceMgr.getInstance().getAICapability();

        try {
            JSONObject capabilityJson = new JSONObject(szCapability);
            AICapability aiCapability = null;
            // optJSONObject yields null both for a missing key and for a value that is not an
            // object, so either case skips the mapping and leaves aiCapability null.
            if (capabilityJson.optJSONObject("aICapability") != null) {
                aiCapability = GsonUtils.fromJson(capabilityJson.optJSONObject("aICapability").toString(), AICapability.class);
            }

            return aiCapability;
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * Returns the native boolean as is; only the timing warning is added.
     */
    public boolean getIsEnableSuperResolution2() {
        long startTime = System.currentTimeMillis();
        boolean ret = IHwmPrivateDeviceMgr.getInstance().getIsEnableSuperResolution();
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "getIsEnableSuperResolution spent " + span);
        }

        return ret;
    }

    /**
     * data and dataSize go to the native call unchanged, so the caller must keep dataSize
     * consistent with the buffer.
     */
    public SDKERR sendShareAudioMixData2(byte[] data, int dataSize) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().sendShareAudioMixData(data, dataSize);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "sendShareAudioMixData spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    public SDKERR setAiModelParam2(AiModelParam param) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setAiModelParam(param);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setAiModelParam spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    public SDKERR enableExternalVideoCapture(boolean enable) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().enableExternalVideoCapture(enable);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "enableExternalVideoCapture spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    /**
     * The native call returns nothing here, so the caller gets no status, only a possible timing
     * warning.
     */
    public void setAudioRouteMode2(AudioRouteType routeType) {
        long startTime = System.currentTimeMillis();
        IHwmPrivateDeviceMgr.getInstance().setAudioRouteMode(routeType);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setAudioRouteMode spent " + span);
        }

    }

    public void setDeviceExtensionInfo2(DeviceExtensionInfo info) {
        long startTime = System.currentTimeMillis();
        IHwmPrivateDeviceMgr.getInstance().setDeviceExtensionInfo(info);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setDeviceExtensionInfo spent " + span);
        }

    }

    public SDKERR setDeviceFoldedState2(DeviceFoldedStateType foldedStateType) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setDeviceFoldedState(foldedStateType);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setDeviceFoldedState spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    /**
     * Same pattern as the other wrappers, with the span computed in one expression instead of
     * through an end-time variable.
     */
    public SDKERR setPlatformType2(String platformType) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setPlatformType(platformType);
        long span = System.currentTimeMillis() - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setPlatformType spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    /**
     * The warning text uses the native method's spelling, so searches of the log must use that
     * spelling.
     */
    public SDKERR setNoiseReductionCapability(NoiseReductioCapabilityInfo capablility) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setNoiseReductionCapablility(capablility);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setNoiseReductionCapablility spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    public SDKERR setRemoteVideoRender2(RemoteVideoRenderInfo info) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setRemoteVideoRender(info);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setRemoteVideoRender spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    /**
     * The model path string is forwarded without any check in this wrapper.
     */
    public SDKERR setSuperResolutionModelPath2(String szModelPath) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setSuperResolutionModelPath(szModelPath);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setSuperResolutionModelPath spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    public SDKERR setTerminalType2(String szTerminalType) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setTerminalType(szTerminalType);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setTerminalType spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    public SDKERR setUpAudioTnr2(boolean b) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setUpAudioTnr(b);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setUpAudioTnr spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    public SDKERR setVideoDisplayMode2(VideoRenderDisplayModeInfo mode) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setVideoDisplayMode(mode);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setVideoDisplayMode spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    /**
     * Like setAudioRouteMode2, gives the caller no status for the preview window id.
     */
    public void setVideoPreview2(int winId) {
        long startTime = System.currentTimeMillis();
        IHwmPrivateDeviceMgr.getInstance().setVideoPreview(winId);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setVideoPreview spent " + span);
        }

    }

    public SDKERR setVideoResolutionMode2(VideoResolutionMode mode) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setVideoResolutionMode(mode);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setVideoResolutionMode spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    /**
     * The window id and its basic info go to the native side in a single call.
     */
    public SDKERR setVideoWindow2(int winId, VideoWndBasicInfo videoWndInfo) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setVideoWindow(winId, videoWndInfo);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setVideoWindow spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    public SDKERR setVirtualBackGroundModelPath2(VirtualBackgroundModelPaths path) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setVirtualBackGroundModelPath(path);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setVirtualBackGroundModelPath spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    public SDKERR setVirtualBackground2(VirtualBackgroundInfo info) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().setVirtualBackground(info);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setVirtualBackground spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    /**
     * Stores the callback in CallbackManager under "startAudioMix" before calling native code, so
     * it is already registered when the call returns. A nonzero return removes it again and
     * reports onFailed right away with the converted code. A zero return leaves it registered and
     * reports nothing here.
     */
    public void startAudioMix2(SdkCallback cb) {
        CallbackManager.getInstance().putCallback("startAudioMix", cb);
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().startAudioMix();
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "startAudioMix spent " + span);
        }

        // Any code other than 0 is treated as a synchronous failure.
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(cb, "startAudioMix");
            // A null callback is allowed: removal still runs, and only the failure report is
            // skipped.
            if (cb != null) {
                cb.onFailed(SDKERR.enumOf(ret));
            }
        }

    }

    /**
     * Returns the stop result directly rather than through a callback, unlike startAudioMix2.
     */
    public SDKERR stopAudioMix2() {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().stopAudioMix();
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "stopAudioMix spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    public SDKERR switchAudioAutoRouter2(boolean open) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().switchAudioAutoRouter(open);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "switchAudioAutoRouter spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    public SDKERR videoControl2(VideoControlParam param) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateDeviceMgr.getInstance().videoControl(param);
        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", "videoControl spent " + span);
        }

        return SDKERR.enumOf(ret);
    }

    /**
     * The camera orient is set on the SDK's device manager, which times the native call itself.
     */
    public SDKERR setCameraOrient(DeviceOrient orient) {
        // Nothing is timed or converted in this wrapper; the SDKERR from modifyCameraOrient is
        // returned unchanged.
        return NativeSDK.getDeviceMgrApi().modifyCameraOrient(orient);
    }
}
