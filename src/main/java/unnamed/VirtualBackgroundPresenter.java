/*
 * Builds the ordered list of virtual-background choices for a conference video view and applies
 * the chosen one through the conference manager and native SDK. The constructor assembles the list
 * from a "none" entry, a "virtual" entry, built-in images, images supplied by the conference
 * provider and user images loaded from a persistent cache, then registers a camera-state callback
 * and an EventBus subscription that onDestroy removes again. Every selection goes through
 * applyVirtualBackground, which records the item as the current status, sends a mode and image
 * config, and refreshes the camera view. User images are kept both in userCustomList, which is
 * saved after each change, and in backgrounds, which ends with an "add" entry when adding is
 * allowed. Audit and self-view events rebuild the list and push it to the view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.Toast;

import com.huawei.hwmconf.presentation.audit.VirtualBackgroundItemsCache;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VirtualBackgroundMode;
import com.huawei.hwmsdk.model.result.MediaCapControlResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VirtualBackgroundPresenter extends MeetingInviteController {
    private static final String TAG = "nd7";

    /**
     * Target decode size for list thumbnails, passed by getThumbnailBitmap to
     * BitmapUtils.decodeSampledFile together with THUMBNAIL_HEIGHT.
     */
    private static final int THUMBNAIL_WIDTH = 56;

    private static final int THUMBNAIL_HEIGHT = 76;

    /**
     * Delay in milliseconds before resetRunnable refreshes the view when a click-triggered SDK
     * call has not answered; the SDK callbacks cancel it first.
     */
    private static final long VRBK_ON_RESET_TIMEOUT = 10000;

    /**
     * canAddItem accepts a new item only while fewer than five user items are stored, while
     * initBackgroundList appends the add entry while at most five are stored.
     */
    private static final int USER_CUSTOMIZE_ITEMS_MAX_SIZE = 5;

    private final ConfVideoView view;

    /**
     * Full ordered list shown by the view. addItem, removeItem and getBackgrounds hand out this
     * same object, so callers see later changes to it.
     */
    private List backgrounds = new ArrayList();

    /**
     * Built-in images; filled only while empty, so refreshBackgroundList, which clears only
     * backgrounds, reuses the same items instead of creating them again.
     */
    private List defaultBackgrounds = new ArrayList();

    /**
     * Provider-supplied items; replaced only when the provider returns a non-empty list, and
     * appended to backgrounds only in that case.
     */
    private List customBackgrounds = new ArrayList();

    /**
     * User-added items, loaded from VirtualBackgroundItemsCache and written back after each add,
     * remove or pruning.
     */
    private List userCustomList = new ArrayList();

    /**
     * Registered in the constructor and removed in onDestroy; any camera state change reruns
     * updateCameraStateView, which reads the state from the SDK again.
     */
    private final ConfDeviceNotifyCallback cameraCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onCameraStateChanged(DeviceStatus statusParam) {
            updateCameraStateView();
        }
    };

    /**
     * Posted by startResetTimeout and removed by cancelResetTimeout; it refreshes the view only if
     * neither SDK callback ran within VRBK_ON_RESET_TIMEOUT.
     */
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                view.refreshView();
            }
        }
    };

    /**
     * The list is built before the camera callback and EventBus registration, so a handler that
     * runs afterwards finds it filled. initVirtualStatus runs last and resets the stored status
     * when none exists.
     */
    public VirtualBackgroundPresenter(ConfVideoView v) {
        super(v);
        view = v;
        initBackgroundList();
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(cameraCallback);
        EventBus.getDefault().register(this);
        initVirtualStatus();
    }

    /**
     * check current VB is validate or not, if not, then reset VB
     */
    private void resetUnavailableVirtualBackground() {
        // Each early return leaves the current background untouched: no stored item, not in a
        // conference, or virtual backgrounds unsupported.
        VirtualBackgroundItem item = VirtualBackgroundHelper.getBackgroundStatus();
        if (item == null) {
            return;
        }
        if (!ConfCallbackManager.getInstance().isInConference()) {
            return;
        }
        if (!isVirtualEnabled()) {
            return;
        }
        // Full screen is shown before the cloud-image check, so it happens for every stored item
        // that passes the checks above.
        if (view != null) {
            view.showFullScreen();
        }
        // Items whose cloud image name is in the helper's set are kept as they are.
        if (VirtualBackgroundHelper.CLOUD_IMAGE_NAMES.contains(item.getCloudImageName())) {
            return;
        }
        // Types above BACKGROUND_VIRTUAL are image modes in applyVirtualBackground; such a
        // non-cloud selection is reset in the conference manager, the stored status becomes "none"
        // and the self view is hidden.
        if (item.getType() > BackgroundType.BACKGROUND_VIRTUAL.getType()) {
            ConfCallbackManager.getInstance().resetVirtualBackground();
            VirtualBackgroundHelper.resetBackgroundToNone();
            if (view != null) {
                view.hideSelfView();
            }
        }
    }


    /**
     * Appends to backgrounds without clearing it, so a caller must clear the list first, as
     * refreshBackgroundList does; a second call without clearing would duplicate every entry.
     */
    private void initBackgroundList() {
        ErrorLogHelper.logError(TAG, " initBackgroundList start.");
        // Built-in files, and the user items rebased by resetBackgroundPath, point into this
        // directory under the work path.
        String basePath = FileUtil.getWorkPath(AppContextUtils.getApplication()) + File.separator + "virtualBackground";
        if (backgrounds == null) {
            backgrounds = new ArrayList();
        }

        if (defaultBackgrounds == null || defaultBackgrounds.isEmpty()) {
            ErrorLogHelper.logError(TAG, " initBackgroundList defaultBackgrounds is not init.");
            defaultBackgrounds.add(new VirtualBackgroundItem(BackgroundType.BACKGROUND_OFFICE.getType(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_office), "vbg_office", basePath + "/office.jpg", -1));
            defaultBackgrounds.add(new VirtualBackgroundItem(BackgroundType.BACKGROUND_EDUCATION.getType(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_education), "vbg_education", basePath + "/education.jpg", -1));
            defaultBackgrounds.add(new VirtualBackgroundItem(BackgroundType.BACKGROUND_NATURE.getType(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_nature), "vbg_nature", basePath + "/nature.jpg", -1));
            defaultBackgrounds.add(new VirtualBackgroundItem(BackgroundType.BACKGROUND_TECHNOLOGY.getType(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_technology), "vbg_technology", basePath + "/technology.jpg", -1));
            defaultBackgrounds.add(new VirtualBackgroundItem(BackgroundType.BACKGROUND_HOME.getType(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtul_background_home), "vbg_home", basePath + "/home.jpg", -1));
        }

        //无
        backgrounds.add(new VirtualBackgroundItem(BackgroundType.BACKGROUND_NULL.getType(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_no), null, ResourceIds3.no_virtual));
        //虚拟
        backgrounds.add(new VirtualBackgroundItem(BackgroundType.BACKGROUND_VIRTUAL.getType(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_no_virtual), null, ResourceIds3.virtual));
        VirtualBgDefaultParam confProvider = ConfUiManager.getConfProvider();
        // Built-in images are shown when the provider gives no mode or the append mode; any other
        // mode leaves only the provider's images after the two fixed entries.
        if (confProvider.getMode() == null || confProvider.getMode() == VrbkImageMode.HwmSettingVrbkDefaultImageModeAppend) {
            backgrounds.addAll(defaultBackgrounds);
        }
        List<VirtualBackgroundItem> preLoadBackgrounds = VirtualBackgroundItem.convert(confProvider.getImages());
        if (!preLoadBackgrounds.isEmpty()) {
            customBackgrounds.clear();
            customBackgrounds.addAll(preLoadBackgrounds);
            backgrounds.addAll(customBackgrounds);
        }
        // removeInvalidItems returns early on a null list, so calling it before the null check
        // below is harmless; it also saves the pruned list.
        userCustomList = VirtualBackgroundItemsCache.getInstance(AppContextUtils.getApplication()).getBackgroundItems();
        // remove invalid backgrounds.
        removeInvalidItems(userCustomList);
        if (userCustomList == null) {
            userCustomList = new ArrayList();
        }
        if (!userCustomList.isEmpty()) {
            // Stored paths are rebased onto basePath before the items are shown or checked again.
            VirtualBackgroundHelper.resetBackgroundPath(userCustomList, basePath);
            // The same permission gates both showing the user items and offering the add entry;
            // the items remain in userCustomList and in the cache either way.
            if (isCustomItemAllowed()) {
                backgrounds.addAll(userCustomList);
            }
        }
        // 不超过5个，且有权限添加自定义背景
        if (userCustomList.size() <= USER_CUSTOMIZE_ITEMS_MAX_SIZE && isCustomItemAllowed()) {
            backgrounds.add(new VirtualBackgroundItem(BackgroundType.BACKGROUND_ADD_ITEM.getType(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_mine_calling_setting_selfdefine), null, ResourceIds3.custom));
        }
        // Gives every entry its localized name; user items are numbered in list order.
        renameAllItems();
    }

    /**
     * With no stored status, the helper is reset to "none" and its saved background is restored.
     */
    private void initVirtualStatus() {
        VirtualBackgroundItem item = getVirtualStatus();
        if (item == null) {
            ErrorLogHelper.logError(TAG, " getVirtualStatus is null,  initVirtualBackgroundParam.");
            VirtualBackgroundHelper.resetBackgroundToNone();
            VirtualBackgroundHelper.restoreBackground();
        }
    }

    /**
     * Removes every pending post of resetRunnable from the main-thread handler, so repeated posts
     * are all cancelled.
     */
    private void cancelResetTimeout() {
        MainThreadHandler.getInstance().getHandler().removeCallbacks(resetRunnable);
    }

    /**
     * Renumbers only user items from 1 in list order. Example: items named with suffixes 1, 2, 3;
     * after the second is removed the third becomes 2. removeItem finds items by name, so this
     * numbering keeps those names unique.
     */
    private void renameCustomItems() {
        ErrorLogHelper.logError(TAG, "renameCustomItem start.");
        if (backgrounds == null) {
            ErrorLogHelper.logError(TAG, " renameCustomItem backgrounds == null, return!");
            return;
        }
        int index = 1;
        for (int i = 0; i < backgrounds.size(); i++) {
            if (((VirtualBackgroundItem) backgrounds.get(i)).getType() == BackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()) {
                ((VirtualBackgroundItem) backgrounds.get(i)).setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_mine_calling_setting_selfdefine) + index);
                index++;
            }
        }
    }

    /**
     * Does nothing without a view; otherwise view.dismissAll runs before the timeout is posted on
     * the main thread.
     */
    private void startResetTimeout() {
        if (view != null) {
            view.dismissAll();
            MainThreadHandler.getInstance().getHandler().postDelayed(resetRunnable, VRBK_ON_RESET_TIMEOUT);
        }
    }

    /**
     * Counts userCustomList, not backgrounds; the backgrounds null check only guards the call.
     */
    private boolean canAddItem() {
        ErrorLogHelper.logError(TAG, " canAddItem backgrounds.size()  = " + (backgrounds == null ? null : backgrounds.size()));
        // 判断自定义背景个数
        if (backgrounds == null) {
            ErrorLogHelper.logError(TAG, " canAddItem backgrounds == null, return false!");
            return false;
        }
        return userCustomList.size() < USER_CUSTOMIZE_ITEMS_MAX_SIZE;
    }

    /**
     * Returns null for a null item, an empty path, or when decoding runs out of memory; a decoded
     * bitmap is then rotated to match its EXIF orientation.
     */
    private Bitmap loadBitmapFromItem(VirtualBackgroundItem item, int width, int height) {
        if (item == null || TextUtils.isEmpty(item.getPath())) {
            ErrorLogHelper.logError(TAG, " getBitmapFromItem item == null!");
            return null;
        }
        Bitmap result;
        try {
            result = BitmapUtils.decodeSampledFile(item.getPath(), width, height);
            result = rotateBitmapByExif(item, result);
        } catch (OutOfMemoryError e) {
            ErrorLogHelper.logError(TAG, " getBitmapFromItem OutOfMemoryError!");
            return null;
        }
        return result;
    }

    /**
     * Maps fixed types to localized names; a type matching none of the listed values, including
     * user items handled by renameAllItems, yields an empty string.
     */
    private String getNameFromType(int type) {
        String name = "";
        if (type == BackgroundType.BACKGROUND_NULL.getType()) {
            name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_no);
        } else if (type == BackgroundType.BACKGROUND_VIRTUAL.getType()) {
            name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_no_virtual);
        } else if (type == BackgroundType.BACKGROUND_OFFICE.getType()) {
            name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_office);
        } else if (type == BackgroundType.BACKGROUND_EDUCATION.getType()) {
            name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_education);
        } else if (type == BackgroundType.BACKGROUND_NATURE.getType()) {
            name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_nature);
        } else if (type == BackgroundType.BACKGROUND_TECHNOLOGY.getType()) {
            name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtual_technology);
        } else if (type == BackgroundType.BACKGROUND_HOME.getType()) {
            name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_virtul_background_home);
        } else if (type == BackgroundType.BACKGROUND_ADD_ITEM.getType()) {
            name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_mine_calling_setting_selfdefine);
        }
        ErrorLogHelper.logError(TAG, "getNameFromType name = " + name);
        return name;
    }

    /**
     * Only the three pure rotation orientations are applied; normal, flipped and transposed values
     * return the source unchanged. Example: ORIENTATION_ROTATE_90 turns a 400x300 source into a
     * 300x400 bitmap. The source is recycled after a rotation, so callers must use only the
     * returned bitmap; an EXIF read error returns the source as is.
     */
    private Bitmap rotateBitmapByExif(VirtualBackgroundItem item, Bitmap source) {
        try {
            ExifInterface exifInterface = new ExifInterface(item.getPath());
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                default:
                    return source;
            }
            Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            source.recycle();
            return result;
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, " getBitmapFromItem ");
        }
        return source;
    }

    /**
     * For a "none" or "virtual" status the default camera image from the work directory is
     * decoded; an available image item uses its cached bitmap or decodes its file at full size. A
     * null status fails isItemAvailable and yields null.
     */
    public Bitmap getVirtualBackgroundBitmap() {
        Bitmap bitmap = null;
        VirtualBackgroundItem item = getVirtualStatus();
        if (item != null && (item.getType() == BackgroundType.BACKGROUND_NULL.getType() || item.getType() == BackgroundType.BACKGROUND_VIRTUAL.getType())) {
            bitmap = BitmapUtils.decodeFile(FileUtil.getWorkPath(AppContextUtils.getApplication()) + File.separator + "default_camera.bmp");
        } else if (isItemAvailable(item)) {
            bitmap = item.getBackgroundBitmap() != null ? item.getBackgroundBitmap() : loadBitmapFromItem(item, 0, 0);
        }
        return bitmap;
    }

    public VirtualBackgroundItem getVirtualStatus() {
        ErrorLogHelper.logError(TAG, " getVirtualStatus start.");
        return VirtualBackgroundHelper.getBackgroundStatus();
    }

    /**
     * Unlike renameCustomItems, every entry is renamed, fixed types through getNameFromType.
     */
    public void renameAllItems() {
        ErrorLogHelper.logError(TAG, "renameAllItem start.");
        if (backgrounds == null) {
            ErrorLogHelper.logError(TAG, " renameAllItem backgrounds == null, return!");
            return;
        }
        int index = 1;
        for (int i = 0; i < backgrounds.size(); i++) {
            int type = ((VirtualBackgroundItem) backgrounds.get(i)).getType();
            String name = "";
            if (type == BackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()) {
                name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_mine_calling_setting_selfdefine) + index;
                index++;
            } else {
                name = getNameFromType(type);
            }
            ((VirtualBackgroundItem) backgrounds.get(i)).setName(name);
        }
    }

    /**
     * True only when auto-save is enabled and either there is no conference or virtual backgrounds
     * are unsupported. Example: in a conference with support, the condition is false and the
     * method returns false without reading auto-save.
     */
    public boolean isCustomItemAllowed() {
        return !ConfCallbackManager.getInstance().isInConference() || !isVirtualEnabled() ? ConfUiManager.getAutoSaveEnabled() : false;
    }

    public boolean isVirtualEnabled() {
        return VirtualBackgroundHelper.isSupportVirtualBackground();
    }

    /**
     * True when the view has no surface or its surface is not the one held by the window factory's
     * window.
     */
    public boolean isViewNotPreview() {
        SurfaceView sv = view.getSurfaceView();
        if (sv == null) {
            return true;
        }
        return !(sv == WindowFactory.getWindow().getSurfaceView());
    }

    /**
     * Only user items are handled. The state checks run in order and a later match overwrites an
     * earlier tip; an upload failure shows its tip only when isShowToast is set and otherwise
     * clears the item's show-tip flag. A toast appears only when some state matched and the view
     * exists.
     */
    public void handleRetryClick(VirtualBackgroundItem virtualBackgrounItem, boolean isShowToast) {
        if (virtualBackgrounItem == null) {
            ErrorLogHelper.logWarning(TAG, "onRetryClick failed, virtualBackgroundItem is null");
            return;
        }
        if (!virtualBackgrounItem.isUserCustomize()) {
            return;
        }

        String tips = "";

        // 审核中，不允许重传，给出提示
        if (AuditStateManager.getInstance().isInAuditFlow(virtualBackgrounItem.getAuditStateEnum())) {
            tips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vrbk_inauditing_tip);
        }

        // 审核失败，不允许重传，给出提示
        if (AuditStateManager.getInstance().isDisabled(virtualBackgrounItem.getAuditStateEnum())) {
            tips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vrbk_audit_fail_tip);
        }

        // 图片被替换，不允许重传，给出提示
        if (AuditStateManager.getInstance().isHashError(virtualBackgrounItem.getAuditStateEnum())) {
            tips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vrbk_image_replaced_tip);
        }

        // 图片上传失败，允许重传，但是第一次进入不能 toast
        if (AuditStateManager.getInstance().isUploadable(virtualBackgrounItem.getAuditStateEnum())) {
            if (isShowToast) {
                tips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vrbk_upload_fail_tip);
            } else {
                AuditStateManager.getInstance().setShowTip(virtualBackgrounItem, false);
            }
        }

        if (!TextUtils.isEmpty(tips)) {
            if (view != null) {
                view.showToast(tips, Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }
    }

    /**
     * The item must be non-null and of the user type, otherwise null is returned. Its file is
     * deleted only when its path contains the work path, and this happens before the lookup, so
     * the file goes even when no list entry matches. Entries are matched by name, which
     * renameCustomItems keeps unique.
     */
    public List removeItem(VirtualBackgroundItem item) {
        if (backgrounds == null) {
            ErrorLogHelper.logError(TAG, " removeItem backgrounds = null, return!");
            return null;
        }
        if (item.getType() != BackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()) {
            ErrorLogHelper.logError(TAG, " removeItem the item can not be removed, return null!");
            return null;
        }
        if (!TextUtils.isEmpty(item.getPath()) && item.getPath().contains(FileUtil.getWorkPath(AppContextUtils.getApplication()))) {
            FileUtil.deleteFile(item.getPath());
            ErrorLogHelper.logError(TAG, "removeItem " + item.getPath());
        }
        ErrorLogHelper.logError(TAG, " removeItem item: type = " + item.getType() + ", name = " + item.getName() + "before add size = " + backgrounds.size());

        VirtualBackgroundItem existedItem = null;
        for (Object backgroundObject : backgrounds) {
            VirtualBackgroundItem virtualBackgroundItem = (VirtualBackgroundItem) backgroundObject;
            if (virtualBackgroundItem.getName().equals(item.getName())) {
                existedItem = virtualBackgroundItem;
                break;
            }
        }
        if (existedItem == null) {
            ErrorLogHelper.logError(TAG, " removeItem the item is not exist, return null!");
            return null;
        }
        userCustomList.remove(existedItem);
        backgrounds.remove(existedItem);
        renameCustomItems();
        ErrorLogHelper.logError(TAG, " removeItem after add size = " + backgrounds.size());
        // The shrunken user list is saved before the shared list is returned.
        VirtualBackgroundItemsCache.getInstance(AppContextUtils.getApplication()).setBackgroundItems(userCustomList);
        return backgrounds;
    }

    /**
     * Finds the first "virtual" entry and applies it without a callback; returns null when the
     * list has none.
     */
    public VirtualBackgroundItem resetVirtualBackground() {
        ErrorLogHelper.logError(TAG, " resetVirtualBackground start. ");
        VirtualBackgroundItem item = null;
        for (Object backgroundObject : backgrounds) {
            VirtualBackgroundItem backgroundItem = (VirtualBackgroundItem) backgroundObject;
            if (backgroundItem.getType() == BackgroundType.BACKGROUND_VIRTUAL.getType()) {
                item = backgroundItem;
                break;
            }
        }
        if (item == null) {
            ErrorLogHelper.logError(TAG, " resetVirtualBackground item = null!");
            return null;
        }

        processVirtualBackground(item);
        return item;
    }

    /**
     * Passes no callback, so no reset timeout is started for this path.
     */
    public void processVirtualBackground(VirtualBackgroundItem item) {
        ErrorLogHelper.logError(TAG, " processVirtualBackground start. type = " + item.getType() + ", path = " + item.getPath());
        applyVirtualBackground(item, null);
    }

    /**
     * Types up to BACKGROUND_VIRTUAL are mode switches: the virtual type opens the mode, any lower
     * type closes it, and higher types select image mode with the item's path.
     */
    public void applyVirtualBackground(VirtualBackgroundItem item, SdkCallback<MediaCapControlResult> callback) {
        VirtualBackgroundMode mode;
        String imagePath = null;
        if (item.getType() <= BackgroundType.BACKGROUND_VIRTUAL.getType()) {
            mode = item.getType() == BackgroundType.BACKGROUND_VIRTUAL.getType()
                    ? VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_OPEN
                    : VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_CLOSE;
        } else {
            mode = VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_IMAGE;
            imagePath = item.getPath();
        }
        if (item.isUserCustomize()) {
            AuditStateManager.getInstance().checkAudit(item.getUuid());
        }
        // The status is stored before the config is sent, so it changes even if the SDK call later
        // fails.
        VirtualBackgroundHelper.setBackgroundStatus(item);
        ConfigState config = new ConfigState();
        config.setMode(mode);
        config.setImagePath(imagePath);
        config.setCloudImageName(item.getCloudImageName());
        config.setEnabled(isVirtualEnabled());
        ConfCallbackManager.getInstance().setVirtualBackground(config, callback);
        updateCameraStateView();
    }

    /**
     * A callback and the reset timeout are used only in a conference, with virtual backgrounds
     * supported and a view present; otherwise the item is applied with a null callback.
     */
    public void setVirtualBackgroundByClick(final VirtualBackgroundItem item) {
        ErrorLogHelper.logError(TAG, " setVirtualBackgroundByClick start. type = " + item.getType() + ", path = " + item.getPath());
        SdkCallback<MediaCapControlResult> callback = null;
        if (!(!ConfCallbackManager.getInstance().isInConference() || !isVirtualEnabled() || view == null)) {
            startResetTimeout();
            // Both outcomes cancel the timeout and refresh the view; a failure also shows an error
            // toast.
            callback = new SdkCallback<MediaCapControlResult>() {
                @Override
                public void onSuccess(MediaCapControlResult mediaCapControlResult) {
                    cancelResetTimeout();
                    if (view != null) {
                        view.refreshView();
                    }
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    cancelResetTimeout();
                    if (view != null) {
                        view.refreshView();
                        String thumbnailUpdateError = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cloud_virtual_background_setting_error);
                        view.showToast(thumbnailUpdateError, Toast.LENGTH_SHORT, Gravity.CENTER);
                    }
                }
            };
        }
        applyVirtualBackground(item, callback);
    }

    /**
     * The front-camera flag is passed to setAudioMuted, mirroring is turned off, and the video is
     * hidden before the local video is shown again.
     */
    public void updateVirtualBackgroundView() {
        if (view == null) {
            ErrorLogHelper.logError(TAG, " virtualBackgroundView is null.");
            return;
        }
        CameraPosition cameraPosition = NativeSDK.getDeviceMgrApi().getUsingCameraPosition();
        boolean isInternalCameraUsing = cameraPosition == CameraPosition.CAMERA_POSITION_FRONT;

        view.setAudioMuted(isInternalCameraUsing);
        view.setMirrored(false);
        view.hideVideo();
        view.showLocalVideo();
    }

    /**
     * With the camera on, a camera permission tip is shown and video stops; any other state
     * refreshes the background image instead. Runs after every apply and on each camera state
     * change.
     */
    public void updateCameraStateView() {
        DeviceStatus cameraState = NativeSDK.getDeviceMgrApi().getCameraState();
        if (cameraState == DeviceStatus.DEVICE_ON) {
            PermissionTipManager.showTip(view.getActivity(), PermissionType2.CAMERA_VRBK);
            view.stopVideo();
        } else {
            view.refreshBackgroundImage();
        }
    }

    /**
     * Undoes the constructor's registrations and removes a pending resetRunnable, so it cannot
     * refresh the view after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(cameraCallback);
        EventBus.getDefault().unregister(this);
        cancelResetTimeout();
    }

    public List addItem(VirtualBackgroundItem item) {
        if (backgrounds == null) {
            ErrorLogHelper.logError(TAG, " addItem backgrounds = null, return!");
            return null;
        }
        boolean canAddItem = canAddItem();
        ErrorLogHelper.logError(TAG, " addItem item: type = " + item.getType() + ", name = " + item.getName() + "before add size = " + backgrounds.size() + ", canAddItem = " + canAddItem);
        // A rejected add returns the unchanged shared list, not null.
        if (!canAddItem) {
            ErrorLogHelper.logError(TAG, " addItem check canAddItem invalid, so return null!");
            return backgrounds;
        }
        userCustomList.add(item);
        if (userCustomList.size() <= USER_CUSTOMIZE_ITEMS_MAX_SIZE) {
            // Inserts before the last entry, the add entry when present. Example: [none, virtual,
            // five built-ins, two user items, add] has size 10, so the new item goes to index 9,
            // just ahead of add.
            backgrounds.add(backgrounds.size() - 1, item);
        }
        renameCustomItems();
        ErrorLogHelper.logError(TAG, " addItem after add size = " + backgrounds.size());

        AuditStateManager.getInstance().setShowTip(item, false);

        VirtualBackgroundItemsCache.getInstance(AppContextUtils.getApplication()).setBackgroundItems(userCustomList);
        return backgrounds;
    }

    /**
     * Null items and the add entry are unavailable; user and UI-SDK items need a valid image file
     * at their path; every other type counts as available without any file check.
     */
    public boolean isItemAvailable(VirtualBackgroundItem item) {
        ErrorLogHelper.logError(TAG, " checkImage start. ");
        if (item == null || item.getType() == BackgroundType.BACKGROUND_ADD_ITEM.getType()) {
            ErrorLogHelper.logError(TAG, " checkImage item.getType() is add!");
            return false;
        }
        if (item.getType() == BackgroundType.BACKGROUND_USER_CUSTOMIZE.getType() || item.getType() == BackgroundType.BACKGROUND_UISDK_CUSTOMIZE.getType()) {
            if (BitmapUtils.isValidImageFile(item.getPath())) {
                ErrorLogHelper.logError(TAG, " checkImage image exists!");
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Removes unavailable items from the given list and saves it if it changed.
     */
    public void removeInvalidItems(List userCustomList) {
        if (userCustomList == null) {
            ErrorLogHelper.logError(TAG, " checkBackgrounds userCustomList is null!");
            return;
        }
        // Comparing sizes detects whether anything was removed, so the cache is written only on a
        // change.
        int originalSize = userCustomList.size();
        Iterator it = userCustomList.iterator();
        while (it.hasNext()) {
            VirtualBackgroundItem item = (VirtualBackgroundItem) it.next();
            if (!isItemAvailable(item)) {
                it.remove();
            }
        }
        if (userCustomList.size() != originalSize) {
            VirtualBackgroundItemsCache.getInstance(AppContextUtils.getApplication()).setBackgroundItems(userCustomList);
        }
    }

    /**
     * Same decode and EXIF rotation as loadBitmapFromItem, at the fixed thumbnail size.
     */
    public Bitmap getThumbnailBitmap(VirtualBackgroundItem item) {
        return loadBitmapFromItem(item, THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT);
    }

    /**
     * Runs on the main thread. Video restarts before the null checks, so any event with a view
     * present restarts it; an upload-error toast is shown for any item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberAuditStateChangeEvent(AuditStateChangedEvent event) {
        if (view == null) {
            return;
        }

        view.startVideo();
        if (null == event) {
            return;
        }

        VirtualBackgroundItem item = event.getItem();
        if (null == item) {
            return;
        }

        String tips = "";
        if (AuditState.UPLOAD_ERR.isEqual(item.getAuditState())) {
            tips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vrbk_upload_fail_tip);
        }
        if (!TextUtils.isEmpty(tips)) {
            view.showToast(tips, Toast.LENGTH_SHORT, Gravity.CENTER);
        }

        // 只处理当前审核中的
        if (!AuditStateManager.getInstance().isSameItemPending(item)) {
            return;
        }

        ErrorLogHelper.logError(TAG, "VirtualBackgroundSetting isResetPreVirtualBackgroundItem " + item);
        // getItemIndex returns -1 when the item is not in the list; that value is passed on as is.
        view.setLayout(getItemIndex(item));

        processVirtualBackground(item);
        refreshBackgroundList();
        // processVirtualBackground runs before the list is rebuilt, and the pending item is
        // cleared last so a repeated event for it stops at the check above.
        AuditStateManager.getInstance().putCurrentItem(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberGeneralWatchSelfEvent(GeneralWatchSelfEvent event) {
        resetUnavailableVirtualBackground();
        updateCameraStateView();
        refreshBackgroundList();
        updateVirtualBackgroundView();
    }

    /**
     * Clearing first is required because initBackgroundList appends; with no view the list is left
     * unchanged.
     */
    private void refreshBackgroundList() {
        if (view != null) {
            backgrounds.clear();
            initBackgroundList();
            view.updateParticipants(backgrounds);
        }
    }

    /**
     * Types strictly between BACKGROUND_VIRTUAL and BACKGROUND_ADD_ITEM are matched by path, all
     * others by id, and an id of -1 is rejected. The first match wins; -1 means not found or a bad
     * input.
     */
    public int getItemIndex(VirtualBackgroundItem item) {
        ErrorLogHelper.logError(TAG, " getIndex start.");
        if (item == null || backgrounds == null) {
            ErrorLogHelper.logError(TAG, " getIndex item == null or backgrounds == null!");
            return -1;
        }
        int index = -1;
        if (item.getType() > BackgroundType.BACKGROUND_VIRTUAL.getType() && item.getType() < BackgroundType.BACKGROUND_ADD_ITEM.getType()) {
            if (item.getPath() == null) {
                ErrorLogHelper.logError(TAG, " getIndex item.getPath() == null, error!");
                return index;
            }
            for (int i = 0; i < backgrounds.size(); i++) {
                if (item.getPath().equals(((VirtualBackgroundItem) backgrounds.get(i)).getPath())) {
                    index = i;
                    break;
                }
            }
        } else {
            if (item.getId() == -1) {
                ErrorLogHelper.logError(TAG, " getIndex item.getId() == -1, error!");
                return index;
            }
            for (int i = 0; i < backgrounds.size(); i++) {
                if (item.getId() == ((VirtualBackgroundItem) backgrounds.get(i)).getId()) {
                    index = i;
                    break;
                }
            }
        }
        ErrorLogHelper.logError(TAG, " getIndex index = " + index);
        return index;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List getBackgrounds() {
        return backgrounds;
    }
}
