/*
 * Passes device settings into native code: audio routing and mixing, video resolution, quality,
 * windows and rendering, virtual background, AI model paths, and platform and terminal
 * identification. All methods are native and sit on one eagerly created instance held in
 * mInstance, with no Java state. Several setters return void (audio route mode, video preview,
 * extension info and CPU level), so those calls report nothing back. The others return an int
 * produced natively.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.VideoQualityMode;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.enums.VirtualBackgroundMode;
import com.huawei.hwmsdk.model.param.AiModelParam;
import com.huawei.hwmsdk.model.param.VideoControlParam;
import com.huawei.hwmsdk.model.param.VideoFrameParam;
import com.huawei.hwmsdk.model.result.DeviceExtensionInfo;
import com.huawei.hwmsdk.model.result.NoiseReductioCapabilityInfo;
import com.huawei.hwmsdk.model.result.RemoteVideoRenderInfo;
import com.huawei.hwmsdk.model.result.VideoRenderDisplayModeInfo;
import com.huawei.hwmsdk.model.result.VideoWndBasicInfo;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;
import com.huawei.hwmsdk.model.result.VirtualBackgroundModelPaths;

public class IHwmPrivateDeviceMgr {
    /**
     * Named mInstance rather than INSTANCE, but created eagerly and returned in the same way as in
     * the sibling classes.
     */
    private static final IHwmPrivateDeviceMgr mInstance = new IHwmPrivateDeviceMgr();

    public static IHwmPrivateDeviceMgr getInstance() {
        return mInstance;
    }

    public native int enableE2EE(boolean bSwitch);

    public native String getAICapability();

    public native boolean getIsEnableSuperResolution();

    public native void setAudioRouteMode(AudioRouteType audioRouteType);

    public native int startAudioMix();

    public native int stopAudioMix();

    public native int setPrivateConfDeviceResultCallback(long callbackAddr);

    public native int setPrivateConfDeviceNotifyCallback(long callbackAddr);

    /**
     * A third callback slot, separate from the device result and notify callbacks above, and
     * likewise passed as a long that only native code interprets.
     */
    public native int setPrivateE2EENotifyCallback(long callbackAddr);

    public native int setVideoResolutionMode(VideoResolutionMode videoResolutionMode);

    public native int setVideoQualityMode(VideoQualityMode videoQualityMode);

    /**
     * width and height are passed separately from the frame array, so Java does not check that
     * they match frame.length.
     */
    public native int setVirtualBackgroundMemory(VirtualBackgroundMode vbgInputType, byte[] frame,
        int width, int height);

    public native int setVirtualBackground(VirtualBackgroundInfo vbgInput);

    public native int setVirtualBackGroundModelPath(VirtualBackgroundModelPaths vbgModelPaths);

    public native int setVideoWindow(int videoType, VideoWndBasicInfo videoWndInfo);

    public native void setVideoPreview(int videoWndId);

    /**
     * JNI resolves native methods by class and method name, so this method binds to a different
     * native function from IHwmDeviceMgr.enableExternalVideoCapture, even though the signatures
     * match.
     */
    public native int enableExternalVideoCapture(boolean bEnable);

    public native int setVideoDisplayMode(VideoRenderDisplayModeInfo displayModeInfo);

    public native int videoControl(VideoControlParam videoControlParam);

    public native int setSuperResolutionModelPath(String modelPath);

    public native int setUpAudioTnr(boolean bSwitch);

    public native int setTerminalType(String terminalType);

    /**
     * Like enableExternalVideoCapture, this repeats a signature from IHwmDeviceMgr but binds to
     * its own native function; bufferLen again travels apart from the array.
     */
    public native int setVideoCaptureInput(VideoFrameParam param, byte[] buffer, int bufferLen);

    public native int setWakeupSDKModelPath(String wakeupSDKModelPath);

    public native int setAiModelParam(AiModelParam aiModelParam);

    public native void setDeviceExtensionInfo(DeviceExtensionInfo extensionInfo);

    public native int setPlatformType(String platformType);

    public native void setCpuLevel(CpuLevel cpuLevel);

    public native int setNoiseReductionCapablility(NoiseReductioCapabilityInfo capabilityInfo);

    public native int setRemoteVideoRender(RemoteVideoRenderInfo videoRenderInfo);

    public native int setDeviceFoldedState(DeviceFoldedStateType foldedStateType);

    public native int switchAudioAutoRouter(boolean isAutoRouter);

    /**
     * length is passed alongside data rather than taken from it, and Java does not compare the
     * two.
     */
    public native int sendShareAudioMixData(byte[] data, int length);

    public native int enableSendShareAudioMixData(boolean isEnableSharingCapture);

    public native int setActiveOriginSound(boolean bActive);

    public native int switchAudioChipEncrypt(boolean isAudioChipEncrypt);
}
