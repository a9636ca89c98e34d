/*
 * Decides whether the device and meeting can use a virtual background, validates user-chosen
 * images, and maps check results and SDK background errors to localized messages.
 * initVirtualBackground runs once until resetInitFlag. It registers the audit callbacks, then
 * restoreBackground reads the saved item from ConfUIConfig. From that item it picks a mode, an
 * image path and a cloud image name, or falls back to the "no virtual" item, and hands the result
 * to ConfCallbackManager as a ConfigState. checkImage and verifyImage share the format check and
 * the 160 to 4096 pixel size bounds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.audit.VirtualBackgroundItemsCache;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.view.activity.VirtualBackgroundActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.BgTypeErr;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.VirtualBackgroundMode;
import com.huawei.hwmsdk.model.result.AICapability;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 虚拟背景帮助类
 */
public class VirtualBackgroundHelper {

    /**
     * Known cloud image names. When the callback manager is available, not busy and isEnabledInSdk
     * is true, restoreBackground keeps a saved background only if its cloud image name is in this
     * list.
     */
    public static final List CLOUD_IMAGE_NAMES = new ArrayList() {
        {
            add("vbg_office");
            add("vbg_education");
            add("vbg_nature");
            add("vbg_technology");
            add("vbg_home");
            add("vbg_hw_office");
            add("vbg_hw_grass");
            add("vbg_hw_snow_mountain");
            add("vbg_hw_parachute");
            add("vbg_hw_reception_room");
        }
    };

    private static final String TAG = VirtualBackgroundHelper.class.getSimpleName();

    /**
     * Accepted image sizes in pixels, with both bounds inclusive: from 160x160 up to 4096x4096.
     * The same values are formatted into the user-facing error messages.
     */
    private static final int IMAGE_MAX_WIDTH = 4096;

    private static final int IMAGE_MAX_HEIGHT = 4096;

    private static final int IMAGE_MIN_WIDTH = 160;

    private static final int IMAGE_MIN_HEIGHT = 160;

    /**
     * Set by initVirtualBackground so later calls return early; resetInitFlag clears it.
     */
    private static boolean initialized = false;

    private static VirtualBackgroundItem currentBackground = null;

    private static boolean isCustomImageExist(String imagePath) {
        // Returns true only when a non-null provider image has a token exactly equal to the path.
        // A null or empty image list gives false.
        if (null != ConfUiManager.getConfProvider().getImages() && !ConfUiManager
                .getConfProvider().getImages().isEmpty()) {
            for (TokenPair item : (List<TokenPair>) ConfUiManager.getConfProvider().getImages()) {
                if (null != item && null != item.getToken() && item.getToken().equals(imagePath)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Two checks must both pass: the text after the first dot must name a supported extension, and
     * the decoded header must report a supported MIME type.
     */
    private static ImageCheckResult checkImageFormat(String path, boolean isPngSupport) {
        // A path with no dot fails at once.
        int len1 = path.indexOf(".");
        if (len1 < 0) {
            ErrorLogHelper.logError(TAG, " checkImage format is invalid, find dot failed ! ");
            return ImageCheckResult.RESULT_FORMAT_INVALID;
        }

        // len2 is the index just past the first dot, and the tested text is everything after it.
        // For example, "/a/b.c/pic.JPG" has its first dot at 4, so the text is "c/pic.JPG", which
        // contains "jpg" once lower-cased.
        int len2 = path.substring(0, len1).length() + 1;
        int len3 = path.substring(len2).length();
        if (!isSupportedExtension(path.substring(path.length() - len3), isPngSupport)) {
            ErrorLogHelper.logError(TAG, " checkImage format is invalid! ");
            return ImageCheckResult.RESULT_FORMAT_INVALID;
        }
        if (!isImageFormatSupported(path, isPngSupport)) {
            ErrorLogHelper.logError(TAG, " checkImage format is invalid! ");
            return ImageCheckResult.RESULT_FORMAT_INVALID;
        }

        return ImageCheckResult.RESULT_OK;
    }

    /**
     * The maximum bound is checked first, so a 5000x100 image reports RESULT_SIZE_MAX_INVALID. A
     * width or height exactly on a bound passes.
     */
    private static ImageCheckResult checkImageSize(Bitmap bitmap, int maxWidth, int maxHeight,
            int minWidth, int minHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width > maxWidth || height > maxHeight) {
            ErrorLogHelper.logError(TAG, "checkImageSize size max invalid!");
            return ImageCheckResult.RESULT_SIZE_MAX_INVALID;
        } else if (width < minWidth || height < minHeight) {
            ErrorLogHelper.logError(TAG, "checkImageSize size min invalid!");
            return ImageCheckResult.RESULT_SIZE_MIN_INVALID;
        }

        return ImageCheckResult.RESULT_OK;
    }

    /**
     * 获取视频虚拟背景存储状态
     *
     * @return 视频虚拟背景状态
     */
    public static VirtualBackgroundItem getBackgroundStatus() {
        ErrorLogHelper.logError(TAG, " getBackgroundStatus start.");
        return ConfUIConfig.getInstance().getBackgroundStatus();
    }

    /**
     * get Description From Result 获取无效结果的提示信息
     *
     * @param result result
     * @return description
     */
    public static String getDescriptionFromResult(ImageCheckResult result) {
        ErrorLogHelper.logError(TAG, " getDescriptionFromResult start. result = " + new Gson().toJson(result));
        // A null result returns a null description rather than a message.
        if (result == null) {
            ErrorLogHelper.logError(TAG, " getDescriptionFromResult result == null! ");
            return null;
        }
        String description;
        switch (result) {
            // A missing path and a deleted image share the "already deleted" message.
            case RESULT_PATH_IS_NULL:
                // fall through
            case RESULT_IMAGE_DELETED:
                description = AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_virtual_image_already_deleted);
                break;
            case RESULT_SIZE_MIN_INVALID:
                // The bound values are passed as format arguments, here 160 and 160.
                description = String.format(
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_add_image_min_failed),
                        IMAGE_MIN_WIDTH, IMAGE_MIN_HEIGHT);
                break;
            case RESULT_SIZE_MAX_INVALID:
                description = String.format(
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_add_image_max_failed),
                        IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT);
                break;
            case RESULT_FORMAT_INVALID:
                description = AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_virtual_add_image_format_failed);
                break;
            default:
                // RESULT_OK and any other unlisted result get this fixed English text.
                description = "the process is success.";
        }
        ErrorLogHelper.logError(TAG, " getDescriptionFromResult description = " + description);
        return description;
    }

    /**
     * 根据背景设置错误信息获取背景设置错误描述
     *
     * @param errorType 错误类型
     * @return 错误描述
     */
    public static String getErrorDescription(BgTypeErr errorType) {
        // Types that have no message, including the success status, return the empty string.
        String cameraStartErrorType = "";
        switch (errorType) {
            case BG_ERROR_SEGMENT_PATH:
                // fall through
            case BG_ERROR_LOADING_SEGMENT_PROCESS:
                cameraStartErrorType = AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_virtual_file_broken);
                break;
            case BG_ERROR_RELOADING_SEGMENT:
                cameraStartErrorType =
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_restart_app_when_virtual);
                break;
            case BG_ERROR_IMG_TYPE:
                // fall through
            case BG_ERROR_IMG_SIZE:
                // Type and size errors share one message whose arguments are, in order, max width,
                // max height, min width and min height.
                cameraStartErrorType = String
                        .format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_limit_condition),
                                VirtualBackgroundHelper.IMAGE_MAX_WIDTH, VirtualBackgroundHelper.IMAGE_MAX_HEIGHT,
                                VirtualBackgroundHelper.IMAGE_MIN_WIDTH, VirtualBackgroundHelper.IMAGE_MIN_HEIGHT);
                break;
            case BG_ERROR_IMG_PATH:
                cameraStartErrorType = AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_virtual_image_already_deleted);
                break;
            case BG_STATUS_LOADING_MODEL_FAILED:
                // fall through
            case BG_STATUS_LOADING_MODEL_OVERTIME:
                cameraStartErrorType = AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_virtual_background_not_support);
                break;
            case BG_STATUS_LOADING_MODEL:
                // fall through
            case BG_STATUS_HANDLE_FRAME_OVERTIME:
                cameraStartErrorType = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_gpu_too_high);
                // Besides the message, this stores in ConfUIConfig, through setMicMuted, whether
                // the camera is on, and closes the camera if it is.
                ConfUIConfig.getInstance().setMicMuted(NativeSDK.getDeviceMgrApi().getCameraState()
                        == DeviceStatus.DEVICE_ON);
                if (NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON) {
                    NativeSDK.getDeviceMgrApi().openCamera(false);
                }
                break;
            case BG_STATUS_LOADING_MODEL_SUCCESS:
                // Success is only logged, so the result is the empty string.
                ErrorLogHelper.logError(TAG, " loading model success ");
                break;
            default:
                ErrorLogHelper.logError(TAG, "cameraStartErrorType is " + errorType);
                break;
        }
        return cameraStartErrorType;
    }

    /**
     * 初始化虚拟背景，只执行一次
     */
    public static void initVirtualBackground() {
        ErrorLogHelper.logError(TAG, " initVirtualBackground start. ");
        // Only the first call registers the audit callbacks and restores the background; calls
        // after that return until resetInitFlag runs.
        if (initialized) {
            ErrorLogHelper.logError(TAG, " initVirtualBackground has init, return.");
            return;
        }
        // The flag is set before restoring, so an unsupported device is not retried on later
        // calls.
        initialized = true;
        AuditStateManager.getInstance().registerCallbacks();
        restoreBackground();
    }

    /**
     * 是否启用SDK内的虚拟背景能力
     *
     * @return 固定返回false
     */
    public static boolean isEnabledInSdk() {
        // A constant false. It gates isVirtualBackgroundPageShowing, the cloud-name check in
        // restoreBackground and the enabled flag of the ConfigState.
        return false;
    }

    private static boolean isCpuLevelSufficient() {
        // Returns true when the CPU level is at least LOW and the MIDDLE model folder is not
        // empty. Otherwise it is true only for a HIGH CPU whose HIGH folder is not empty. For
        // example, a HIGH device with an empty MIDDLE folder and a filled HIGH folder passes, and
        // a LOW device with an empty MIDDLE folder fails.
        boolean isCpuMiddleDirExist = false;
        CpuLevel cpuLevel = CpuLevelChecker.getCpuLevel();
        if (CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_LOW)) {
            isCpuMiddleDirExist = !FileUtil.isEmptyDir(
                    ModelDownloadManager.getVirtualBackgroundDir(CallCpuLevelOption.MIDDLE));
        }
        if (isCpuMiddleDirExist) {
            return true;
        }
        if (cpuLevel != CpuLevel.CALL_CPU_LEVEL_HIGH) {
            return false;
        }
        return !FileUtil.isEmptyDir(ModelDownloadManager.getVirtualBackgroundDir(CallCpuLevelOption.HIGH));
    }

    /**
     * 判断当前是否在虚拟背景页面
     *
     * @return boolean
     */
    public static boolean isVirtualBackgroundPageShowing() {
        return ConfCallbackManager.getInstance().isAvailable() && isEnabledInSdk()
                && (ActivityStackManager.getInstance().getCurrentActivity() instanceof VirtualBackgroundActivity);
    }

    /**
     * 获取虚拟背景设置后是否显示即将生效的提示
     *
     * @return 是否显示提示
     */
    public static boolean isTipsEffective() {
        // Defaults to true until setTipsEffective stores a value under the same file and key.
        return PreferenceUtil
                .getBoolean("mjet_preferences", "virtual_bg_effective_immediately_tips", true,
                        AppContextUtils.getApplication());
    }

    /**
     * 判断是否是支持的图片格式
     *
     * @param path 图片路径
     * @param isPngSupport 是否支持png图片格式
     * @return true 支持，false 不支持
     */
    private static boolean isImageFormatSupported(String path, boolean isPngSupport) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only the bounds fills outMimeType without allocating pixels. JPEG is always
        // accepted, and PNG only when isPngSupport is true.
        options.inJustDecodeBounds = true;
        BitmapUtils.decodeFileWithOptions(path, options);
        String type = options.outMimeType;
        if ("image/jpeg".equals(type)) {
            return true;
        }
        return "image/png".equals(type) && isPngSupport;
    }

    private static boolean isSupportedExtension(String fileName, boolean isPngSupport) {
        String lowerFileName = fileName.toLowerCase(Locale.ROOT);
        // && binds tighter than ||, so "jpg" or "jpeg" always match, while "png" matches only when
        // isPngSupport is true. The test is containment, not a suffix match.
        return lowerFileName.contains("jpg") || lowerFileName.contains("jpeg") || lowerFileName.contains("png")
                && isPngSupport;
    }

    private static boolean isMmrModelAvailable(ConfServerType serverType) {
        // Availability needs all three: the server type is MMR, isCpuLevelSufficient reports a
        // model, and the USG isDisable360Vrbk value is 0. A null server type, from missing meeting
        // info, fails.
        int isSupportVrbkConfig = 0;

        if (UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig().isDisable360Vrbk() == 0) {
            isSupportVrbkConfig = 1;
        }
        if (isSupportVrbkConfig == 0) {
            ErrorLogHelper.logError(TAG, "isSupportVirtualBackground, usg config enableMMRVrbk is false");
        }
        boolean isHuaweiMMRVirtualBackgroundModelExist = isCpuLevelSufficient();
        if (serverType != ConfServerType.MMR || !isHuaweiMMRVirtualBackgroundModelExist || isSupportVrbkConfig == 0) {
            ErrorLogHelper.logError(TAG, "<DynamicModel> isHuaweiMMRVirtualBackgroundModelExist:" + isHuaweiMMRVirtualBackgroundModelExist);
            return false;
        }
        return true;
    }

    /**
     * 判断是否支持设置虚拟背景：MCU会议、观众角色、低性能机型及不支持背景处理的设备均不支持
     *
     * @return true 支持设置虚拟背景，false 不支持设置虚拟背景
     */
    public static boolean isSupportVirtualBackground() {
        // The checks run in order, and the first failure returns false: global support flag, not
        // an MCU meeting, not an audience role, CPU at least LOW, AI background processing, then
        // the MMR model.
        if (!CallConfig2.isVirtualBackgroundSupported()) {
            return false;
        }
        ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        ConfServerType confServerType = null;
        // With no meeting info the MCU check is skipped, but confServerType stays null, so
        // isMmrModelAvailable rejects it later.
        if (info != null) {
            confServerType = info.getConfServerType();
            if (confServerType == ConfServerType.MCU) {
                return false;
            }
        }
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            return false;
        }
        if (!CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_LOW)) {
            ErrorLogHelper.logError(TAG, "isSupportVirtualBackground false, DEVICE_LEVEL_LOW");
            return false;
        }

        AICapability aiApi = PrivateSdkApi.getDeviceMgrApi().getAICapability2();
        // A null capability counts as unsupported.
        boolean isSupportBackgroundProcess = aiApi != null && aiApi.getSupportBackgroundProcess();

        ErrorLogHelper.logError(TAG, "isSupportVirtualBackground confServerType = " + confServerType);
        if (!isSupportBackgroundProcess) {
            ErrorLogHelper.logError(TAG, "<DynamicModel> isSupportBackgroundProcess is false");
            return false;
        }
        if (!isMmrModelAvailable(confServerType)) {
            return false;
        }
        return true;
    }

    /**
     * resetBackgroundPath 将背景路径迁移到虚拟背景文件夹下并保存
     *
     * @param backgrounds             待恢复背景
     * @param virtualBackgroundFolder 虚拟背景文件夹路径
     */
    public static void resetBackgroundPath(List<VirtualBackgroundItem> backgrounds, String virtualBackgroundFolder) {
        // Nothing happens for a null or empty list or an empty folder.
        if (backgrounds == null || backgrounds.isEmpty() || TextUtils.isEmpty(virtualBackgroundFolder)) {
            return;
        }
        boolean isChanged = false;
        for (VirtualBackgroundItem item : backgrounds) {
            String path = item.getPath();
            if (!TextUtils.isEmpty(path)) {
                // If any item already lies in the folder, the method returns without saving. Items
                // rewritten earlier in the loop keep their new paths in memory but are not
                // persisted.
                if (path.contains(virtualBackgroundFolder)) {
                    return;
                }
                // Keeps the file name from the last separator onward. For example, folder
                // "/w/virtualBackground" and path "/old/img.jpg" give
                // "/w/virtualBackground/img.jpg".
                item.setPath(virtualBackgroundFolder + path.substring(path.lastIndexOf(File.separator)));
                ErrorLogHelper.logError(TAG, " resetBackgroundPath:" + item.getPath());
                isChanged = true;
            }
        }
        // The list is saved once, and only if at least one item changed.
        if (isChanged) {
            VirtualBackgroundItemsCache.getInstance(AppContextUtils.getApplication()).setBackgroundItems(backgrounds);
        }
    }

    /**
     * 将背景路径迁移到应用的虚拟背景文件夹下并保存背景状态
     */
    private static void resetBackgroundStatus(VirtualBackgroundItem virtualBackgroundItem) {
        if (virtualBackgroundItem == null || TextUtils.isEmpty(virtualBackgroundItem.getPath())) {
            return;
        }
        String virtualBackgroundFolder =
                FileUtil.getWorkPath(AppContextUtils.getApplication()) + File.separator + "virtualBackground";
        // A path already inside the work folder is left alone and not saved again. Any other path
        // is moved under the folder and then persisted with setBackgroundStatus.
        if (virtualBackgroundItem.getPath().contains(virtualBackgroundFolder)) {
            return;
        } else {
            int index = virtualBackgroundItem.getPath().lastIndexOf(File.separator);
            virtualBackgroundItem.setPath(virtualBackgroundFolder + virtualBackgroundItem.getPath().substring(index));
        }
        ErrorLogHelper.logError(TAG, " resetBackgroundStatus:" + virtualBackgroundItem.getPath());
        setBackgroundStatus(virtualBackgroundItem);
    }

    public static void resetBackgroundToNone() {
        // Saves a new item of type BACKGROUND_VIRTUAL labelled with the "no virtual background"
        // string, replacing whatever was stored.
        setBackgroundStatus(new VirtualBackgroundItem(BackgroundType.BACKGROUND_VIRTUAL.getType(),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_no_virtual), null,
                DrawableResources.virtual));
    }

    /**
     * 复位初始化标记
     */
    public static void resetInitFlag() {
        initialized = false;
    }

    /**
     * 设置视频虚拟背景状态
     *
     * @param item 视频虚拟背景
     */
    public static void setBackgroundStatus(VirtualBackgroundItem item) {
        ErrorLogHelper.logError(TAG, " setBackgroundStatus to config start.");
        // Persists the item in ConfUIConfig, where getBackgroundStatus reads it back.
        ConfUIConfig.getInstance().saveBackgroundStatus(item);
    }

    /**
     * 设置视频虚拟背景完成后是否显示即将生效的提示
     */
    public static void setTipsEffective(boolean isShow) {
        PreferenceUtil.putBoolean("mjet_preferences", "virtual_bg_effective_immediately_tips", isShow,
                AppContextUtils.getApplication());
    }

    /**
     * restoreBackground 设置虚拟背景
     */
    public static void restoreBackground() {
        // An unsupported device logs and applies nothing, but the initialized flag stays set.
        if (!isSupportVirtualBackground()) {
            ErrorLogHelper.logFatal(TAG, "VirtualBackground init failed, not support");
            return;
        }
        VirtualBackgroundItem background = getBackgroundStatus();
        int mode;
        String filePath = null;
        // With no saved status, the item is treated as BACKGROUND_NULL with a null path.
        if (background == null) {
            background = new VirtualBackgroundItem();
            background.setType(BackgroundType.BACKGROUND_NULL.getType());
            background.setPath(null);
        }
        // Types up to BACKGROUND_VIRTUAL map to the open mode (for VIRTUAL itself) or the close
        // mode. Higher types use mode value 2 and carry the saved path as the image path.
        if (background.getType() <= BackgroundType.BACKGROUND_VIRTUAL.getType()) {
            mode = (background.getType() == BackgroundType.BACKGROUND_VIRTUAL.getType()
                    ? VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_OPEN
                    : VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_CLOSE).getValue();
        } else {
            mode = 2;
            filePath = background.getPath();
        }
        // Every type has its image checked, even one with a null path. A missing image only logs
        // whether the storage permission is held.
        boolean isBitmapExist = BitmapUtils.isValidImageFile(background.getPath());
        if (!isBitmapExist) {
            Activity activity = ActivityStackManager.getInstance().getResumeActivity();
            if (activity != null) {
                String permission = PermissionUtil.getStoragePermissionName();
                boolean hasPermission = PermissionChecker3.hasPermissionsSafe(activity, permission);
                ErrorLogHelper.logError(TAG, permission + " permission is " + hasPermission);
            }
            ErrorLogHelper.logError(TAG, " bitmap is not exist " + background.getPath());
        }
        boolean isRestore = false;
        boolean isCustomImageExist = false;
        boolean isAuditStateShouldDisabled = false;
        // For types strictly between VIRTUAL and USER_CUSTOMIZE, the background is restored when
        // the provider mode is ReplaceAll or the image is missing. Otherwise its path is moved
        // into the work folder.
        if (background.getType() > BackgroundType.BACKGROUND_VIRTUAL.getType()
                && background.getType() < BackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()) {
            if (ConfUiManager.getConfProvider().getMode() == VrbkImageMode.HwmSettingVrbkDefaultImageModeReplaceAll
                    || !isBitmapExist) {
                isRestore = true;
            }
            if (!isRestore) {
                resetBackgroundStatus(background);
            }
        } else if (background.getType() == BackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()) {
            // A user-customized background is restored when auto-save is off, the image is
            // missing, or isUserSelectable returns true for its audit state.
            isRestore = !ConfUiManager.getAutoSaveEnabled() || !isBitmapExist;
            isAuditStateShouldDisabled =
                    AuditStateManager.getInstance().isUserSelectable(background.getAuditStateEnum());
            isRestore |= isAuditStateShouldDisabled;
            if (!isRestore) {
                resetBackgroundStatus(background);
            }
        } else if (background.getType() == BackgroundType.BACKGROUND_UISDK_CUSTOMIZE.getType()) {
            // A UI-SDK background is restored when its path is not among the provider images or
            // the file is not a valid image. Its path is never moved.
            isCustomImageExist = isCustomImageExist(background.getPath());
            isRestore = !isCustomImageExist || !isBitmapExist;
        }

        String cloudImageName = background.getCloudImageName();
        // When this holds, it replaces the result computed above: the background is restored only
        // if its cloud name is not in CLOUD_IMAGE_NAMES.
        if (ConfCallbackManager.getInstance().isAvailable() && !ConfCallbackManager.getInstance().isBusy() &&
                isEnabledInSdk()) {
            isRestore = !CLOUD_IMAGE_NAMES.contains(cloudImageName);
        }
        ErrorLogHelper.logError(TAG,
                "init to set virtualBackground status: " + background.getType()
                        + " ,isAllowCustomVrbgByUser: " + ConfUiManager.getAutoSaveEnabled()
                        + " ,isCustomImageExist: " + isCustomImageExist + " ,isAuditStateShouldDisabled: "
                        + isAuditStateShouldDisabled + " ,isRestore: " + isRestore);

        // Restoring saves the "none" item, sets the open mode, and clears the image path and the
        // cloud name.
        if (isRestore) {
            mode = VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_OPEN.getValue();
            resetBackgroundToNone();
            filePath = null;
            cloudImageName = "";
        }

        // The background item is handed to AuditStateManager only when the audit state caused the
        // restore; otherwise its current item is cleared.
        if (isRestore && isAuditStateShouldDisabled) {
            AuditStateManager.getInstance().putCurrentItem(background);
        } else {
            AuditStateManager.getInstance().putCurrentItem(null);
        }
        ConfigState settings = new ConfigState();
        // The int mode is converted back to the enum. For example, a BACKGROUND_VIRTUAL type
        // yields the open mode's value.
        settings.setMode(VirtualBackgroundMode.enumOf(mode));
        settings.setImagePath(filePath);
        settings.setCloudImageName(cloudImageName);
        settings.setEnabled(VirtualBackgroundHelper.isEnabledInSdk());
        ConfCallbackManager.getInstance().setConfig(settings);
    }

    /**
     * checkImage 检查从相册选择的文件是否有效，判断是否满足格式和分辨率要求
     *
     * @param context context
     * @param path path
     * @param uri uri
     * @return 检查结果
     */
    public static ImageCheckResult checkImage(Context context, String path, Uri uri) {
        ErrorLogHelper.logError(TAG, " checkImage path == " + path);
        // Checks run in order: empty path, decoding through the Uri (null means deleted), format
        // with PNG allowed, then the size of the decoded bitmap.
        if (TextUtils.isEmpty(path)) {
            return ImageCheckResult.RESULT_PATH_IS_NULL;
        }

        Bitmap bitmap = BitmapUtils.decodeMediaBitmap(context, uri);
        if (bitmap == null) {
            ErrorLogHelper.logError(TAG, " checkImage image has been deleted! ");
            return ImageCheckResult.RESULT_IMAGE_DELETED;
        }
        // 验证格式
        ImageCheckResult checkFormatResult = checkImageFormat(path, true);
        if (checkFormatResult != ImageCheckResult.RESULT_OK) {
            return checkFormatResult;
        }
        // 验证大小
        ImageCheckResult checkSizeResult = checkImageSize(bitmap, IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT, IMAGE_MIN_WIDTH,
                IMAGE_MIN_HEIGHT);
        if (checkSizeResult != ImageCheckResult.RESULT_OK) {
            return checkSizeResult;
        }
        return ImageCheckResult.RESULT_OK;
    }

    public static ImageCheckResult verifyImage(String path) {
        ErrorLogHelper.logError(TAG, " verifyImage path == " + path);
        if (TextUtils.isEmpty(path)) {
            return ImageCheckResult.RESULT_PATH_IS_NULL;
        }
        // 验证格式
        ImageCheckResult checkFormatResult = checkImageFormat(path, false);
        if (checkFormatResult != ImageCheckResult.RESULT_OK) {
            return checkFormatResult;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The full bitmap is decoded only to measure it; a null bitmap is reported as deleted.
        Bitmap bitmap = BitmapUtils.decodeFileSafely(path, options);

        if (bitmap == null) {
            ErrorLogHelper.logError(TAG, " verifyImage image has been deleted! ");
            return ImageCheckResult.RESULT_IMAGE_DELETED;
        }

        // 验证大小
        ImageCheckResult checkSizeResult = checkImageSize(bitmap, IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT, IMAGE_MIN_WIDTH,
                IMAGE_MIN_HEIGHT);
        if (checkSizeResult != ImageCheckResult.RESULT_OK) {
            return checkSizeResult;
        }

        return ImageCheckResult.RESULT_OK;
    }
}
