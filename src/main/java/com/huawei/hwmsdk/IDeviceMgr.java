/*
 * Wraps the native device manager singleton for audio, camera, microphone, speaker and related
 * device settings, and turns each native integer result into a Java enum or plain value. The
 * constructor registers two native callback wrappers. Each wrapper is built around a copy-on-write
 * list owned by this object, so listeners added to that list later reach the same wrapper the
 * native side was given. Most operations follow one pattern: record the wall-clock time, make one
 * native call, log a warning under the "SDK" tag if it took more than 1000 ms, then convert the
 * integer code with SDKERR.enumOf. Two queries parse a JSON string from the native layer with
 * org.json and Gson. Audio routing goes through AudioRouteHelper instead of the native singleton.
 */
package com.huawei.hwmsdk;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmsdk.callback.IConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.IConfDeviceResultCallback;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.AlgoAbility;
import com.huawei.hwmsdk.enums.AudioIOType;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.AudioSwitchStatus;
import com.huawei.hwmsdk.enums.CameraMirrorType;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.DeviceOrient;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.FoldState;
import com.huawei.hwmsdk.enums.MicOperatorType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ScreenModeType;
import com.huawei.hwmsdk.enums.SimCallPhase;
import com.huawei.hwmsdk.enums.SpecialDeviceBusinessType;
import com.huawei.hwmsdk.jni.IHwmDeviceMgr;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceResultCallback;
import com.huawei.hwmsdk.model.param.VideoFrameParam;
import com.huawei.hwmsdk.model.result.CameraDetailInfo;
import com.huawei.hwmsdk.model.result.DeviceInfoForGetCpu;
import com.huawei.hwmsdk.model.result.RawAudioFrameSubscribeInfo;
import com.huawei.hwmsdk.model.result.SpecialResultJudgeResult;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;

/**
 * The native handle is kept by SdkApi. The only state held on the Java side here is the two
 * callback lists.
 */
public class IDeviceMgr extends SdkApi {
    /**
     * This list is initialized at its declaration, so it already exists when the constructor body
     * hands it to the result callback wrapper. As a CopyOnWriteArrayList it lets iteration run
     * over a snapshot while other threads add or remove entries.
     */
    CopyOnWriteArrayList<IHwmConfDeviceResultCallback> mConfDeviceResultCallbacks =
            new CopyOnWriteArrayList<>();

    /**
     * cPointer is passed unchanged to SdkApi. Each construction creates and registers a new pair
     * of callback wrappers with the shared native singleton.
     */
    public IDeviceMgr(long cPointer) {

        super(cPointer);
        // The wrapper receives the list object itself, and its native pointer is registered with
        // the singleton. Any entry later placed in mConfDeviceResultCallbacks goes into that same
        // registered list.
        IHwmDeviceMgr.getInstance().setConfDeviceResultCallback(
                new IConfDeviceResultCallback(mConfDeviceResultCallbacks).getcPointer());
        // This assignment must run before the notify wrapper is built on the next line. The field
        // is declared further down with no initializer, so it would still be null at this point.
        // Assigning a new list to the field later would leave the registered wrapper holding the
        // old one.
        mConfDeviceNotifyCallbacks = new CopyOnWriteArrayList<>();
        // addConfDeviceNotifyCallback and removeConfDeviceNotifyCallback edit the list object
        // handed to this wrapper.
        IHwmDeviceMgr.getInstance().setConfDeviceNotifyCallback(
                new IConfDeviceNotifyCallback(mConfDeviceNotifyCallbacks).getcPointer());
    }

    /**
     * 切换音频路由
     *
     * @return SDKERR
     */
    public SDKERR changeAudioRouter() {
        // The call goes to AudioRouteHelper with no timing and no native singleton call, so
        // nothing held by this instance is involved.
        return AudioRouteHelper.changeAudioRouter();
    }

    /**
     * 处理SIM卡电话消息
     * @param errMsg SIM卡电话阶段
     * @return SDKERR
     */
    public SDKERR dealSimCall(SimCallPhase errMsg) {
        // Wall-clock timing that most methods below repeat. For example, a start at 5000 ms and an
        // end at 6200 ms gives spentTime 1200, which is over 1000 and logs "dealSimCall spent
        // 1200".
        long startTime = System.currentTimeMillis();
        int err = IHwmDeviceMgr.getInstance().dealSimCall(errMsg);
        long spentTime = System.currentTimeMillis() - startTime;
        // The test is strict, so a call of exactly 1000 ms logs nothing. A slow call still returns
        // its result normally, because the warning only records the duration.
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "dealSimCall spent " + spentTime);
        }
        // The native integer is mapped to SDKERR. How unknown codes are handled is decided inside
        // enumOf.
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 开启/关闭美颜
     * @param bEnable true：开启美颜，false：关闭美颜
     */
    public SDKERR enableBeauty(boolean bEnable) {
        long startTime = System.currentTimeMillis();
        // The timing, threshold and conversion match dealSimCall. Only the native call and the log
        // text differ, so a change to the pattern has to be repeated in each method.
        int err = IHwmDeviceMgr.getInstance().enableBeauty(bEnable);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "enableBeauty spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 开启/关闭亮度增强
     * @param bEnable true：开启，false：关闭
     */
    public SDKERR enableBrighten(boolean bEnable) {
        long startTime = System.currentTimeMillis();
        int err = IHwmDeviceMgr.getInstance().enableBrighten(bEnable);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "enableBrighten spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 开启/关闭外部视频采集
     * @param bEnable true：开启，false：关闭
     */
    public SDKERR enableExternalVideoCapture(boolean bEnable) {
        long startTime = System.currentTimeMillis();
        // Enabling external capture goes together with setVideoCaptureInput further down, which
        // supplies the frames.
        int err = IHwmDeviceMgr.getInstance().enableExternalVideoCapture(bEnable);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "enableExternalVideoCapture spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 开启/关闭啸叫检测
     * @param bEnable true：开启啸叫检测，false：关闭啸叫检测
     */
    public SDKERR enableHowlingDetection(boolean bEnable) {
        long startTime = System.currentTimeMillis();
        int err = IHwmDeviceMgr.getInstance().enableHowlingDetection(bEnable);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "enableHowlingDetection spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 开启/关闭啸叫抑制
     * @param bEnable true：开启啸叫抑制，false：关闭啸叫抑制
     */
    public SDKERR enableHowlingSuppression(boolean bEnable) {
        long startTime = System.currentTimeMillis();
        int err = IHwmDeviceMgr.getInstance().enableHowlingSuppression(bEnable);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "enableHowlingSuppression spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 开/关闭本地设备
     * @param type 设备类型
     * @param bEnable true开启 false关闭
     */
    public SDKERR enableLocalAudio(AudioIOType type, boolean bEnable) {
        long startTime = System.currentTimeMillis();
        // Both the device type and the flag are forwarded as given.
        int err = IHwmDeviceMgr.getInstance().enableLocalAudio(type, bEnable);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "enableLocalAudio spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 获取算法能力
     * @return AlgoAbility
     */
    public AlgoAbility getAlgoAbility() {
        // Unlike the setters, this query is not timed. The raw integer is converted by
        // AlgoAbility.enumOf.
        return AlgoAbility.enumOf(IHwmDeviceMgr.getInstance().getAlgoAbility());
    }

    /**
     * @brief 获取当前音频路由
     * @return AudioRouteType
     */
    public AudioRouteType getAudioRoute() {
        // The route is read from AudioRouteHelper, the same helper changeAudioRouter uses, rather
        // than from the native singleton.
        return AudioRouteHelper.getAudioRoute();
    }

    /**
     * @brief 获取Audio状态
     * @return AudioState
     */
    public AudioState getAudioState() {
        return AudioState.enumOf(IHwmDeviceMgr.getInstance().getAudioState());
    }

    /**
     * @brief 获取相机设备列表
     * @return 相机设备列表
     */
    public List<CameraDetailInfo> getCameraDevices() {
        // The native layer returns a JSON object string, and the camera list is read from its
        // "result" array.
        String jsonString = IHwmDeviceMgr.getInstance().getCameraDevices();
        // The default is the immutable empty list, so a missing key or a parse failure gives the
        // caller an empty list. Trying to add to that list throws UnsupportedOperationException.
        List<CameraDetailInfo> cameraDetailInfoList = Collections.emptyList();
        try {
            // optJSONArray returns null instead of throwing when "result" is absent or is not an
            // array. The null check then keeps the empty default.
            JSONArray ja = new JSONObject(jsonString).optJSONArray("result");
            if (ja != null) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // CameraDetailInfo objects instead of untyped maps.
                Type type = new TypeToken<List<CameraDetailInfo>>() {}.getType();
                // The array is serialized back to text because GsonUtils.fromJson takes a string.
                cameraDetailInfoList = GsonUtils.fromJson(ja.toString(), type);
            }
        } catch (JSONException e) {
            // A malformed string is logged and swallowed, and the method still returns the empty
            // default.
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        return cameraDetailInfoList;
    }

    /**
     * 获取camera打开状态
     * @return  camera打开状态
     */
    public DeviceStatus getCameraState() {
        // Untimed query, converted with DeviceStatus.enumOf.
        return DeviceStatus.enumOf(IHwmDeviceMgr.getInstance().getCameraState());
    }

    /**
     * @brief 获取cpu等级
     * @return CpuLevel
     */
    public CpuLevel getCpuLevel() {
        long startTime = System.currentTimeMillis();
        // This getter is timed like the setters, but its integer is converted to CpuLevel instead
        // of SDKERR.
        int cpuLevel = IHwmDeviceMgr.getInstance().getCpuLevel();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "getCpuLevel spent " + spentTime);
        }
        return CpuLevel.enumOf(cpuLevel);
    }

    /**
     * @brief 获取摄像头最大能力集
     * @param iCameraID 指定摄像头ID
     * @return 最大能力集
     */
    public int getMaxCaptureCapability(int iCameraID) {
        long startTime = System.currentTimeMillis();
        int iRet = IHwmDeviceMgr.getInstance().getMaxCaptureCapability(iCameraID);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "getMaxCaptureCapability spent " + spentTime);
        }
        // The native integer is returned as is, without an enum conversion.
        return iRet;
    }

    /**
     * 获取麦克风状态
     * @return 麦克风状态
     */
    public boolean getMicState() {
        // The boolean comes straight from native. No timing or conversion is applied.
        return IHwmDeviceMgr.getInstance().getMicState();
    }

    /**
     * 获取当前音量
     * @return 音量
     */
    public int getOriginAudioVolume() {
        long startTime = System.currentTimeMillis();
        // Timed like the setters, and the volume integer is returned unconverted.
        int volume = IHwmDeviceMgr.getInstance().getOriginAudioVolume();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "getOriginAudioVolume spent " + spentTime);
        }
        return volume;
    }

    /**
     * 获取扬声器(接收音量)状态
     * @return 扬声器状态
     */
    public boolean getSpeakState() {
        return IHwmDeviceMgr.getInstance().getSpeakState();
    }

    /**
     * 获取设备对其他模块的支持情况
     * @param businessType 业务类型
     * @return 判定结果，解析失败时为null
     */
    public SpecialResultJudgeResult getSpecialDeviceCpuLevel(SpecialDeviceBusinessType businessType) {
        // The native layer returns a JSON object, and the result is read from its
        // "specialResultJudgeResult" member.
        String jsonString = IHwmDeviceMgr.getInstance().getSpecialDeviceCpuLevel(businessType);
        // The result stays null when the key is missing or is not an object, and also after a
        // JSONException, so callers must check for null.
        SpecialResultJudgeResult cpuLevel = null;
        try {
            JSONObject jo = new JSONObject(jsonString);
            // optJSONObject is looked up twice: once for the null check and again for the
            // conversion.
            if(null != jo.optJSONObject("specialResultJudgeResult"))
            {
                cpuLevel = GsonUtils.fromJson(
                        jo.optJSONObject("specialResultJudgeResult").toString(),
                        SpecialResultJudgeResult.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            // This explicit return gives the same null the default already gives, and skips the
            // final return.
            return null;
        }
        return cpuLevel;
    }

    /**
     * @brief 获取正在使用的摄像头位置
     * @return 正在使用的摄像头位置
     */
    public CameraPosition getUsingCameraPosition() {
        // Untimed query, converted with CameraPosition.enumOf.
        return CameraPosition.enumOf(IHwmDeviceMgr.getInstance().getUsingCameraPosition());
    }

    /**
     * @brief 修改Camera的orient信息
     * @param deviceOrient 方向信息
     */
    public SDKERR modifyCameraOrient(DeviceOrient deviceOrient) {
        long startTime = System.currentTimeMillis();
        // The orientation enum is forwarded unchanged.
        int err = IHwmDeviceMgr.getInstance().modifyCameraOrient(deviceOrient);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "modifyCameraOrient spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 修改相机rotation
     * @param rotation 旋转角度
     */
    public SDKERR modifyCameraRotation(int rotation) {
        long startTime = System.currentTimeMillis();
        // The rotation is forwarded as given. No range or step check is made here.
        int err = IHwmDeviceMgr.getInstance().modifyCameraRotation(rotation);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "modifyCameraRotation spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * 设置麦克风静音
     * @param bMute true－静音 false－取消静音
     * @param type 操作类型
     * @return 错误码
     */
    public SDKERR muteMicrophone(boolean bMute, MicOperatorType type) {
        long startTime = System.currentTimeMillis();
        // Both the mute flag and the operator type reach the native call.
        int err = IHwmDeviceMgr.getInstance().muteMicrophone(bMute, type);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "muteMicrophone spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 设置扬声器(接收音量)静音
     * @param bMute true－静音 false－取消静音
     * @return 错误码
     */
    public SDKERR muteSpeaker(boolean bMute) {
        long startTime = System.currentTimeMillis();
        // The only difference from muteSystemSpeaker is the native entry point called.
        int err = IHwmDeviceMgr.getInstance().muteSpeaker(bMute);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "muteSpeaker spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 设置系统扬声器静音
     * @param bMute true－静音 false－取消静音
     * @return 错误码
     */
    public SDKERR muteSystemSpeaker(boolean bMute) {
        long startTime = System.currentTimeMillis();
        int err = IHwmDeviceMgr.getInstance().muteSystemSpeaker(bMute);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "muteSystemSpeaker spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 开启或关闭摄像头
     * @param bOpen:true-开启摄像头 false-关闭摄像头
     */
    public SDKERR openCamera(boolean bOpen) {
        long startTime = System.currentTimeMillis();
        // A single flag both opens and closes the camera. The result is reported through the same
        // SDKERR conversion.
        int err = IHwmDeviceMgr.getInstance().openCamera(bOpen);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "openCamera spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * This field has no initializer. The constructor assigns it before registering the notify
     * wrapper. The list is shared by that wrapper and the add and remove methods below.
     */
    CopyOnWriteArrayList<IHwmConfDeviceNotifyCallback> mConfDeviceNotifyCallbacks;

    /**
     * @brief 添加公共回调接口
     * @param pIDeviceMgrCallback 回调接口
     */
    public synchronized void addConfDeviceNotifyCallback(IHwmConfDeviceNotifyCallback pIDeviceMgrCallback) {
        // A null argument is ignored, and so is a callback already present by equals. Adding one
        // twice and then removing it once leaves no entry.
        if (pIDeviceMgrCallback != null && !mConfDeviceNotifyCallbacks.contains(pIDeviceMgrCallback)) {
            this.mConfDeviceNotifyCallbacks.add(pIDeviceMgrCallback);
        }
    }

    /**
     * @brief 移除公共回调接口
     * @param pIDeviceMgrCallback 回调接口
     */
    public synchronized void removeConfDeviceNotifyCallback(IHwmConfDeviceNotifyCallback pIDeviceMgrCallback) {
        // CopyOnWriteArrayList.remove returns false without effect when the callback is absent.
        // The return value is not passed on.
        this.mConfDeviceNotifyCallbacks.remove(pIDeviceMgrCallback);
    }

    /**
     * @brief 设置音频连接结果
     * @param connentState 连接结果
     */
    public SDKERR setAudioConnectState(AudioState connentState) {
        long startTime = System.currentTimeMillis();
        // The AudioState value is forwarded unchanged, with the same timing and conversion as
        // setAudioState.
        int err = IHwmDeviceMgr.getInstance().setAudioConnectState(connentState);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setAudioConnectState spent " + spentTime);
        }
        return SDKERR.enumOf(err);

    }

    /**
     * @brief 设置音频裸流数据开关
     * @param enable True: 裸流功能开关打开 False: 裸流功能开关关闭
     */
    public SDKERR setAudioRawDataOutputConfig(boolean enable) {
        long startTime = System.currentTimeMillis();
        // This is a plain on/off switch. The Ex variant below takes a subscriber description
        // instead.
        int err = IHwmDeviceMgr.getInstance().setAudioRawDataOutputConfig(enable);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setAudioRawDataOutputConfig spent " + spentTime);
        }
        return SDKERR.enumOf(err);

    }

    /**
     * @brief 设置音频裸流数据配置
     * @param subscriberInfo 拉流方
     */
    public SDKERR setAudioRawDataOutputConfigEx(RawAudioFrameSubscribeInfo subscriberInfo) {
        long startTime = System.currentTimeMillis();
        // The subscriber info object is handed to native as given.
        int err = IHwmDeviceMgr.getInstance().setAudioRawDataOutputConfigEx(subscriberInfo);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setAudioRawDataOutputConfigEx spent " + spentTime);
        }
        return SDKERR.enumOf(err);

    }

    /**
     * @brief 设置音频状态
     * @param audioState 本地音频状态
     */
    public SDKERR setAudioState(AudioState audioState) {
        long startTime = System.currentTimeMillis();
        int err = IHwmDeviceMgr.getInstance().setAudioState(audioState);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setAudioState spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 设置是否bypass系统Apo
     * @param status 是否bypass系统APO
     */
    public SDKERR setBypassSystemAPOs(int SourceType, AudioSwitchStatus status) {
        long startTime = System.currentTimeMillis();
        // SourceType is an int forwarded without checks, next to the switch status enum.
        int err = IHwmDeviceMgr.getInstance().setBypassSystemAPOs(SourceType, status);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setBypassSystemAPOs spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 设置摄像头镜像
     * @param pos 摄像头位置
     * @param enMirrorType 镜像功能开关
     */
    public SDKERR setCameraMirrorType(CameraPosition pos, CameraMirrorType enMirrorType) {
        long startTime = System.currentTimeMillis();
        // The camera position and the mirror type are both forwarded.
        int err = IHwmDeviceMgr.getInstance().setCameraMirrorType(pos, enMirrorType);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setCameraMirrorType spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 设置主摄像头ID
     * @param iCameraID 摄像头ID
     */
    public SDKERR setCustomMainCameraId(int iCameraID) {
        long startTime = System.currentTimeMillis();
        // The camera id is forwarded unchecked. getMaxCaptureCapability takes the same kind of id.
        int err = IHwmDeviceMgr.getInstance().setCustomMainCameraId(iCameraID);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setCustomMainCameraId spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 设置设备信息
     */
    public SDKERR setDeviceInfo(DeviceInfoForGetCpu deviceInfo) {
        long startTime = System.currentTimeMillis();
        // The device info object is forwarded as given.
        int err = IHwmDeviceMgr.getInstance().setDeviceInfo(deviceInfo);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setDeviceInfo spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * 设置断开音频配置
     * @param enable 是否启用
     * @return 错误码
     */
    public SDKERR setDisconnectAudioConfig(boolean enable) {
        long startTime = System.currentTimeMillis();
        int err = IHwmDeviceMgr.getInstance().setDisconnectAudioConfig(enable);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setDisconnectAudioConfig spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 设置折叠屏状态
     * @param state 折叠屏状态
     */
    public SDKERR setFoldState(FoldState state) {
        long startTime = System.currentTimeMillis();
        // The fold state is forwarded unchanged, with the usual timing and SDKERR conversion.
        int err = IHwmDeviceMgr.getInstance().setFoldState(state);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setFoldState spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 设置音视频恢复标志
     */
    public void setOAVRecover(boolean bRecover) {
        long startTime = System.currentTimeMillis();
        // This method returns nothing, so no error code reaches the caller. Only the timing
        // warning can be observed.
        IHwmDeviceMgr.getInstance().setOAVRecover(bRecover);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setOAVRecover spent " + spentTime);
        }
    }

    /**
     * @brief 设置音量
     * @param volume 音量
     */
    public void setOriginAudioVolume(int volume) {
        long startTime = System.currentTimeMillis();
        // Like setOAVRecover, nothing is returned to the caller. getOriginAudioVolume reads the
        // volume back.
        IHwmDeviceMgr.getInstance().setOriginAudioVolume(volume);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setOriginAudioVolume spent " + spentTime);
        }
    }

    /**
     * @brief 设置屏幕模式
     * @param enMode 屏幕模式
     * @return 错误码
     */
    public SDKERR setScreenMode(ScreenModeType enMode) {
        long startTime = System.currentTimeMillis();
        // The screen mode enum is forwarded, and the result is converted to SDKERR.
        int err = IHwmDeviceMgr.getInstance().setScreenMode(enMode);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setScreenMode spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 设置视频采集数据
     * @param frameParam 帧参数
     * @param nFrame 帧数据
     * @param nBufferLen buf长度
     * @return 错误码
     */
    public SDKERR setVideoCaptureInput(VideoFrameParam frameParam, byte[] nFrame, int nBufferLen) {

        long startTime = System.currentTimeMillis();
        // nBufferLen is forwarded as given and is not derived from nFrame.length, so the caller
        // must keep the two consistent. This input path goes together with
        // enableExternalVideoCapture.
        int err = IHwmDeviceMgr.getInstance().setVideoCaptureInput(frameParam, nFrame, nBufferLen);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setVideoCaptureInput spent " + spentTime);
        }

        return SDKERR.enumOf(err);
    }

    /**
     * @brief 开始声纹录入
     * @return 错误码
     */
    public SDKERR startVoiceprintRecord() {
        long startTime = System.currentTimeMillis();
        // Starts recording and returns only the immediate error code.
        int err = IHwmDeviceMgr.getInstance().startVoiceprintRecord();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "startVoiceprintRecord spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief  结束声纹录入
     * @return 错误码
     */
    public SDKERR stopVoiceprintRecord() {
        long startTime = System.currentTimeMillis();
        // The counterpart of startVoiceprintRecord, with the same timing and conversion.
        int err = IHwmDeviceMgr.getInstance().stopVoiceprintRecord();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "stopVoiceprintRecord spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }

    /**
     * @brief 切换摄像头
     * @return 错误码
     */
    public SDKERR switchCamera() {
        long startTime = System.currentTimeMillis();
        // No camera position is passed, so the target camera is not chosen on the Java side.
        // getUsingCameraPosition can read it afterwards.
        int err = IHwmDeviceMgr.getInstance().switchCamera();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "switchCamera spent " + spentTime);
        }
        return SDKERR.enumOf(err);
    }
}
