/*
 * Exposes device control for audio, camera, external video capture and CPU capability through one
 * shared instance whose public methods are all declared native. Each call crosses JNI into native
 * code and returns whatever that code produces. No Java state exists beyond the instance itself.
 * Calling any method before the native library that defines it has been loaded throws
 * UnsatisfiedLinkError.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.AudioIOType;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.AudioSwitchStatus;
import com.huawei.hwmsdk.enums.CameraMirrorType;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.DeviceOrient;
import com.huawei.hwmsdk.enums.FoldState;
import com.huawei.hwmsdk.enums.MicOperatorType;
import com.huawei.hwmsdk.enums.ScreenModeType;
import com.huawei.hwmsdk.enums.SimCallPhase;
import com.huawei.hwmsdk.enums.SpecialDeviceBusinessType;
import com.huawei.hwmsdk.model.param.VideoFrameParam;
import com.huawei.hwmsdk.model.result.DeviceInfoForGetCpu;
import com.huawei.hwmsdk.model.result.RawAudioFrameSubscribeInfo;

public class IHwmDeviceMgr {
    /**
     * Created eagerly during class initialization, which the JVM runs once under a lock, so
     * concurrent first calls to getInstance all receive the same object.
     */
    private static final IHwmDeviceMgr INSTANCE = new IHwmDeviceMgr();

    public static IHwmDeviceMgr getInstance() {
        return INSTANCE;
    }

    public native int getCpuLevel();

    public native int enableExternalVideoCapture(boolean isEnable);

    /**
     * bufferLen is passed alongside the array rather than read from buffer.length, so Java does
     * nothing to keep the two consistent and callers must keep them in step.
     */
    public native int setVideoCaptureInput(VideoFrameParam param, byte[] buffer, int bufferLen);

    public native int enableHowlingDetection(boolean isEnable);

    public native int enableHowlingSuppression(boolean isEnable);

    public native int muteMicrophone(boolean isMute, MicOperatorType operatorType);

    public native int muteSpeaker(boolean isMute);

    public native int getAudioRoute();

    public native int changeAudioRouter();

    public native int setAudioState(AudioState state);

    public native int getAudioState();

    public native int setAudioConnectState(AudioState state);

    public native int setDeviceInfo(DeviceInfoForGetCpu info);

    public native boolean getMicState();

    public native boolean getSpeakState();

    /**
     * The callback arrives as a long rather than a Java object, so only the receiving native code
     * can interpret it; setConfDeviceResultCallback below works the same way.
     */
    public native int setConfDeviceNotifyCallback(long callback);

    public native int setConfDeviceResultCallback(long callback);

    public native int openCamera(boolean isOpen);

    public native int setCameraMirrorType(CameraPosition position, CameraMirrorType mirrorType);

    public native int setFoldState(FoldState foldState);

    public native int getCameraState();

    /**
     * Returns a String built natively rather than an int, so the camera details reach Java as
     * text.
     */
    public native String getCameraDevices();

    public native int getUsingCameraPosition();

    public native int setCustomMainCameraId(int cameraId);

    public native int startVoiceprintRecord();

    public native int stopVoiceprintRecord();

    public native int dealSimCall(SimCallPhase simCallState);

    public native int setAudioRawDataOutputConfig(boolean isRegist);

    public native int setAudioRawDataOutputConfigEx(RawAudioFrameSubscribeInfo rawAudioFrameSubscribeInfo);

    public native int getOriginAudioVolume();

    /**
     * Returns void, so unlike the int-returning setters it gives the caller no result to check;
     * setOAVRecover below behaves the same way.
     */
    public native void setOriginAudioVolume(int originVolume);

    public native void setOAVRecover(boolean oavRecover);

    public native int setScreenMode(ScreenModeType mode);

    public native int setDisconnectAudioConfig(boolean needDisconnect);

    public native int muteSystemSpeaker(boolean isMute);

    public native int switchCamera();

    public native int setBypassSystemAPOs(int scenario, AudioSwitchStatus status);

    public native int getMaxCaptureCapability(int videoType);

    public native int modifyCameraOrient(DeviceOrient orient);

    public native int getAlgoAbility();

    public native int enableLocalAudio(AudioIOType audioIOType, boolean enabled);

    public native int enableBeauty(boolean enabled);

    public native int enableBrighten(boolean enabled);

    public native int modifyCameraRotation(int rotation);

    public native String getSpecialDeviceCpuLevel(SpecialDeviceBusinessType businessType);
}
