/*
 * Holds call and meeting settings in static fields shared by the whole process, written through
 * setters and read through static getters. Most getters return the stored value as is, but a few
 * derive it: getHardCodecMode falls back to the SDK default when unset,
 * isHardwareAccelerationEnabled yields false while a user is logged in, and getCameraType reads
 * the saved choice from preferences on each call. refreshCapture pushes the stored external
 * capture flag into the SDK device manager; no other method in this class passes that flag on.
 */
package unnamed;

import com.huawei.hwmsdk.enums.AndroidAppIdeaHubCodeTableType;
import com.huawei.hwmsdk.enums.HardCodecMode;

public class CallConfig2 {
    /**
     * Starts false and is read through isInitialized.
     */
    private static boolean initialized = false;
    /**
     * Auto start and auto record start off, while echo cancellation below starts on.
     */
    private static boolean autoStartEnabled = false;
    private static boolean autoRecordEnabled = false;
    private static boolean dataConferenceEnabled;
    private static boolean echoCancellationEnabled = true;
    private static String accessToken;
    private static boolean localVideoMuted;
    private static boolean remoteVideoMuted;
    /**
     * Both volumes start at 0, and no range is enforced on them here.
     */
    private static int microphoneVolume;
    private static int speakerVolume;
    private static boolean screenShareEnabled;
    private static boolean speakerOff;
    private static boolean watermarkEnabled;
    private static boolean hardwareAccelerationEnabled;

    /**
     * The camera starts off and audio starts on until the matching setters change them.
     */
    private static boolean cameraEnabled;
    private static boolean audioEnabled = true;
    private static boolean hasInjectScreenShareHandle = false;
    private static boolean virtualBackgroundSupported = true;
    /**
     * A single shared instance: the getter hands out this same object, so changes made through it
     * are seen by every caller.
     */
    private static CustomCameraSelectionModel cameraSelectionModel = new CustomCameraSelectionModel();
    /**
     * Rendering goes to the data conference path unless changed.
     */
    private static RenderType renderType = RenderType.RENDER_TYPE_DATA_CONF;
    /**
     * Null until setCallback runs, and getCallback returns it as stored, so readers must allow for
     * null.
     */
    private static SourceProvider callback;
    /**
     * Null means unset, which getHardCodecMode turns into HARD_CODEC_MODE_DEFAULT.
     */
    private static HardCodecMode hardCodecMode;
    private static boolean hardCodecForced;
    private static boolean h265Disabled;
    private static boolean enableCamera2;
    private static boolean enableExternalCapture;
    private static boolean enableRecordConfInfoToDb;
    private static boolean supportEncodedStream;
    private static boolean meetingAudioSharingCaptureDisabled;
    private static int screenShareMethod;
    private static int clientDeviceType;

    /**
     * The code table and annotation mode start at the first table and at meeting annotation.
     */
    private static AndroidAppIdeaHubCodeTableType codeTableType = AndroidAppIdeaHubCodeTableType.CODE_TABLE_TYPE_01;
    private static AnnotationMode annotationType = AnnotationMode.MEETING_ANNOTATION;

    /**
     * Each change is logged under the TupConfig tag before it is stored.
     */
    public static void setHasInjectScreenShareHandle(boolean hasInsert) {
        ErrorLogHelper.logError("TupConfig", " setHasInjectScreenShareHandle: " + hasInsert);
        hasInjectScreenShareHandle = hasInsert;
    }

    public static void setScreenShareEnabled(boolean enabled) {
        screenShareEnabled = enabled;
    }

    /**
     * The terminal tag ("android", "android_smart", "android_box"...) that getAccessToken returns.
     */
    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static void setWatermarkEnabled(boolean enabled) {
        watermarkEnabled = enabled;
    }

    public static void setHardwareAccelerationEnabled(boolean enabled) {
        hardwareAccelerationEnabled = enabled;
    }

    public static void setCameraEnabled(boolean hasCamera) {
        cameraEnabled = hasCamera;
    }

    public static void setAudioEnabled(boolean isEnabled){
        audioEnabled=isEnabled;
    }

    public static void setCallback(SourceProvider back) {
        callback = back;
    }

    /**
     * Logged the same way as the inject handle flag, then stored.
     */
    public static void setSpeakOff(boolean isOff) {
        ErrorLogHelper.logError("TupConfig", " setSpeakOff speakerOff: " + isOff);
        speakerOff = isOff;
    }

    public static void setVirtualBackgroundSupported(boolean flag) {
        virtualBackgroundSupported = flag;
    }

    public static AndroidAppIdeaHubCodeTableType getIdeaHubCodeTableType() {
        return codeTableType;
    }

    public static AnnotationMode getAnnotationType() {
        return annotationType;
    }

    /**
     * Always returns null, so any caller must handle an absent data configuration.
     */
    public static DataConfig getDataConfig() {
        return null;
    }

    public static CustomCameraSelectionModel getCameraSelectionModel() {
        return cameraSelectionModel;
    }

    public static int getMicrophoneVolume() {
        return microphoneVolume;
    }

    public static RenderType getRenderType() {
        return renderType;
    }

    /**
     * Before any mode is stored this returns HARD_CODEC_MODE_DEFAULT; once a mode is stored, that
     * mode is returned unchanged.
     */
    public static HardCodecMode getHardCodecMode() {
        return hardCodecMode == null ? HardCodecMode.HARD_CODEC_MODE_DEFAULT : hardCodecMode;
    }

    public static boolean isHardCodecForced() {
        return hardCodecForced;
    }

    public static boolean isH265Disabled() {
        return h265Disabled;
    }

    public static boolean isEnableCamera2() {
        return enableCamera2;
    }

    public static boolean isEnableExternalCapture() {
        return enableExternalCapture;
    }

    /**
     * A cast that starts or stops changes where the video comes from: the SDK's external video
     * capture is switched again to this configuration's setting.
     */
    public static void refreshCapture() {
        PrivateSdkApi.getDeviceMgrApi().enableExternalVideoCapture(enableExternalCapture);
    }

    public static boolean isEnableRecordConfInfoToDb() {
        return enableRecordConfInfoToDb;
    }

    public static boolean isSupportEncodedStream() {
        return supportEncodedStream;
    }

    public static boolean isMeetingAudioSharingCaptureDisabled() {
        return meetingAudioSharingCaptureDisabled;
    }

    public static int getScreenShareMethod() {
        return screenShareMethod;
    }

    public static int getClientDeviceType() {
        return clientDeviceType;
    }

    public static boolean isWatermarkEnabled() {
        return watermarkEnabled;
    }

    public static int getSpeakerVolume() {
        return speakerVolume;
    }

    public static SourceProvider getCallback() {
        return callback;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static boolean isAutoRecordEnabled() {
        return autoRecordEnabled;
    }

    public static boolean isAutoStartEnabled() {
        return autoStartEnabled;
    }

    public static boolean isDataConferenceEnabled() {
        return dataConferenceEnabled;
    }

    public static void setDataConferenceEnabled(boolean dataConferenceEnabled) {
        CallConfig2.dataConferenceEnabled = dataConferenceEnabled;
    }

    public static boolean isEchoCancellationEnabled() {
        return echoCancellationEnabled;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean hasInjectScreenShareHandle() {
        return hasInjectScreenShareHandle;
    }

    public static boolean isScreenShareEnabled() {
        return screenShareEnabled;
    }

    public static boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public static boolean isRemoteVideoMuted() {
        return remoteVideoMuted;
    }

    public static boolean isHardwareAccelerationEnabled() {
        // A logged-in session overrides the flag: with hardwareAccelerationEnabled true and a user
        // logged in the result is false, and when logged out it is the stored value.
        if (LoginInfoCache.getInstance(AppContextUtils.getApplication()).isLoggedIn()) {
            return false;
        }

        return hardwareAccelerationEnabled;
    }

    public static boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public static boolean isAudioEnabled() {
        return audioEnabled;
    }
    public static boolean isSpeakerOff() {
        return speakerOff;
    }

    public static boolean isVirtualBackgroundSupported() {
        // Every read writes a log line, so frequent callers produce one line per call.
        ErrorLogHelper.logError("TupConfig", " isSupportVirtualBackground: " + virtualBackgroundSupported);
        return virtualBackgroundSupported;
    }

    /**
     * Whether unread chat messages put a red point on the toolbar's more button; on unless the
     * integrator turns it off.
     */
    private static boolean chatRedPointEnabled = true;

    public static boolean isChatRedPointEnabled() {
        return chatRedPointEnabled;
    }

    /**
     * The camera direction chosen on the camera direction page, as a RotationMode index; auto
     * until one is chosen.
     */
    public static int getCameraType() {
        // Read from the mjet_preferences file on every call rather than cached, so a newly saved
        // choice applies at the next read.
        return PreferenceUtil.getInt("mjet_preferences", "CAMERA_DIRECTION", RotationMode.ROTATION_AUTO.getIndex(),
            AppContextUtils.getApplication());
    }
}
