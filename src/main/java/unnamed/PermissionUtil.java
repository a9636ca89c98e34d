/*
 * Drives runtime permission requests from the UI. A request first checks the current grant;
 * otherwise it starts a system request through PermissionRequest and schedules a top tip dialog
 * for 500 ms later, which is skipped if the result has already arrived. Results pass through
 * onPermissionResult into handleSpecialRequestCode and then handleRequestCodeFallback, which turn
 * the request code into onGrant or onDeny on the caller's PermissionCallback. A two-button dialog
 * can send the user to the app's system settings page. Several permissions are queued so that each
 * result reaches the callback before the next one is requested. The static showedDialogs list
 * tracks open settings dialogs.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class PermissionUtil {
    /**
     * True only when CAMERA_PERMISSION is held and, on the ROM that DeviceRomChecker flags,
     * FloatWindowPermission also reports front-camera state 0. For example, on that ROM state -1
     * gives false even though the permission itself is held.
     */
    public static boolean hasCameraPermission() {
        if (hasPermission("CAMERA_PERMISSION")) {
            if ((!DeviceRomChecker.isVivo() || FloatWindowPermission.getPopFrontCamState(AppContextUtils.getApplication()) == 0)) {
                return true;
            }

        }

        return false;

    }
    /**
     * Asks PermissionChecker3.hasPermissionsSafe against the application. It accepts both platform
     * names and the grouped names used across this class, such as CAMERA_PERMISSION.
     */
    public static boolean hasPermission(String permission) {
        return PermissionChecker3.hasPermissionsSafe(AppContextUtils.getApplication(), permission);
    }
    /**
     * Goes through PermissionChecker3.hasPermissions rather than the safe variant.
     * requestPermissionsInternal uses it as its first, short-circuiting check.
     */
    public static boolean isPermissionGranted(String permission) {
        return PermissionChecker3.hasPermissions(AppContextUtils.getApplication(), permission);
    }

    /**
     * Only BLUETOOTH_CONNECT can be suppressed; for any other permission this returns false
     * without reading preferences. The flag is read from mjet_preferences under
     * "never_show_dialog_permission_" plus the permission name, defaulting to false.
     */
    public static boolean isNeverShowDialog(String permission) {
        return isBluetoothConnectPermission(permission) && PreferenceUtil.getBoolean("mjet_preferences", "never_show_dialog_permission_" + permission, false, AppContextUtils.getApplication());
    }
    private static boolean isBluetoothConnectPermission(String permission) {
        return "android.permission.BLUETOOTH_CONNECT".equals(permission);
    }
    /**
     * Runs 500 ms after requestWithTipDialog starts the system request. If the result has already
     * come back, the slot holds null and nothing is shown. When the dialog is shown, a
     * PermissionType2 payload (set from loadPermissionInfo's state) is reported to
     * PermissionTipManager as displayed.
     */
    private static void showFirstDialog(MeetingTopDialog[] permissionDialogArr) {
        if (permissionDialogArr[0] != null) {
            permissionDialogArr[0].show();
            Object data = permissionDialogArr[0].getData();
            if (data instanceof PermissionType2) {
                PermissionTipManager.markTipShown((PermissionType2) data);
            }
        }
    }

    /**
     * Handles the cancel button. It dismisses the dialog first and saves the checkbox choice only
     * when the dialog is a CheckBoxDialog2. It then calls the optional listener's onCancel, posts
     * a PermissionResultEvent flagged true, and reports the no_system_permission_cancel action.
     */
    private static void onCancelClicked(String permission, PermissionDialogCallback permissionDialogListener, int requestCode, Dialog dialog, Button button, int i) {
        dialog.dismiss();
        if (dialog instanceof CheckBoxDialog2) {
            saveNeverShowDialog(permission, ((CheckBoxDialog2) dialog).isChecked());
        }
        if (permissionDialogListener != null) {
            permissionDialogListener.onCancel();
        }
        EventBus.getDefault().post(new PermissionResultEvent(true, requestCode));
        reportNoSystemPermission("no_system_permission_cancel", permission);
    }


    /**
     * Mirrors onCancelClicked for the go-to-settings button. It saves the checkbox the same way,
     * then calls onConfirm, posts a PermissionResultEvent flagged false, and reports the
     * no_system_permission_go_setting action.
     */
    private static void onConfirmClicked(String permission, PermissionDialogCallback permissionDialogListener, int requestCode, Dialog dialog, Button button, int i) {
        dialog.dismiss();
        if (dialog instanceof CheckBoxDialog2) {
            saveNeverShowDialog(permission, ((CheckBoxDialog2) dialog).isChecked());
        }
        if (permissionDialogListener != null) {
            permissionDialogListener.onConfirm();
        }
        EventBus.getDefault().post(new PermissionResultEvent(false, requestCode));
        reportNoSystemPermission("no_system_permission_go_setting", permission);
    }

    /**
     * Installed as the dismiss listener in showDialog, so a dialog leaves showedDialogs however it
     * was closed.
     */
    private static void onDialogDismissed(Dialog dialog, DialogInterface dialogInterface) {
        removeShowedDialog(dialog);
    }

    /**
     * Requests the permission at the head of the queue. Whichever callback fires hands the result
     * to the caller and then recurses through pollNextPermission, so permissions are asked
     * strictly one at a time. A null head (empty queue) or empty name ends the chain with no extra
     * call. For example, three queued permissions produce three onGrant/onDeny calls on the
     * caller's listener.
     */
    private static void pollPermission(Activity activity, boolean isGoSettingsDialogNeeded, PermissionCallback permissionGrentListener, int requestCode, Queue<String> queue) {
        String permissionType = queue.poll();
        if (!TextUtils.isEmpty(permissionType)) {
            requestPermissionsInternal(activity, permissionType, requestCode, isGoSettingsDialogNeeded, new PermissionCallback() {
                @Override
                public void onDeny() {
                    ErrorLogHelper.logWarning(PermissionUtil.getTag(), "pollPermission, permission is onDeny:" + permissionType);
                    permissionGrentListener.onDeny();
                    pollNextPermission(activity, isGoSettingsDialogNeeded, permissionGrentListener, requestCode, queue);
                }

                @Override
                public void onGrant() {
                    ErrorLogHelper.logError(PermissionUtil.getTag(), "pollPermission, permission is onGrant:" + permissionType);
                    permissionGrentListener.onGrant();
                    pollNextPermission(activity, isGoSettingsDialogNeeded, permissionGrentListener, requestCode, queue);
                }
            });
        }
    }

    /**
     * Calls onDeny at the first state that is not GRANT and stops there. An empty map yields
     * onGrant. For example, a map with CAMERA granted but RECORD_AUDIO in any other state gives
     * onDeny.
     */
    private static void notifyAllGranted(Map<String, PermissionState> map, PermissionCallback permissionGrentListener) {
        // 轮询查看是否全部权限都已经同意
        for (PermissionState permissionState : map.values()) {
            if (permissionState != PermissionState.GRANT) {
                permissionGrentListener.onDeny();
                return;
            }
        }

        permissionGrentListener.onGrant();
    }

    /**
     * Drops every entry whose dialog is the same instance (reference equality). It uses the
     * iterator's remove so the list can change while being walked without a
     * ConcurrentModificationException.
     */
    private static void removeShowedDialog(Dialog dialog) {
        ErrorLogHelper.logError(TAG, " removeShowedDialog dialog : " + dialog);
        Iterator<PermissionDialogModel> it = showedDialogs.iterator();
        while (it.hasNext()) {
            if (it.next().getDialog() == dialog) {
                it.remove();
            }
        }
    }



    /**
     * Handles request codes 102 (AUDIO_PERMISSION), 101 (CAMERA_PERMISSION) and 105
     * (AUDIO_AND_CAMERA_PERMISSION) by checking the live grant, and returns true for them. Any
     * other code returns false so that handleRequestCodeFallback decides.
     */
    private static boolean handleSpecialRequestCode(Activity activity, boolean isGoSettingDialogNeeded, Map<String, PermissionState> map, int requestCode, PermissionCallback permissionGrentListener) {
        if (requestCode == 102) {
            notifyPermissionByName(activity, map, requestCode, permissionGrentListener, "AUDIO_PERMISSION");
        } else if (requestCode == 101) {
            if (!hasPermission("CAMERA_PERMISSION")) {
                permissionGrentListener.onDeny();
            } else {
                permissionGrentListener.onGrant();
            }
        } else {

                if (requestCode == 105) {
                    if (!hasPermission("AUDIO_AND_CAMERA_PERMISSION")) {
                        // When the settings dialog is not wanted, the CAMERA entry is removed from
                        // the caller's own map before denying.
                        if (!isGoSettingDialogNeeded) {
                            map.remove("android.permission.CAMERA");
                        }
                        permissionGrentListener.onDeny();
                        return true;
                    }

                    // With both permissions held, supported models still go through the
                    // front-camera check; other models are granted.
                    checkFrontCameraIfNeeded(permissionGrentListener, isGoSettingDialogNeeded);
                    return true;
                }

                return false;
            }


        return true;
    }

    /**
     * Always allows the settings dialog. A requestCode of 0 lets the code be derived from the
     * permission.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode, PermissionCallback permissionGrentListener) {
        requestPermissionOrSettings(activity, permission, requestCode, true, permissionGrentListener);
    }


    /**
     * A null activity or listener returns after a warning and calls nothing. Any
     * IllegalArgumentException raised inside is logged and swallowed, also without a callback.
     */
    public static void requestPermissionOrSettings(Activity activity, String perm, int requestCode, boolean showGoSettingsDialog, PermissionCallback permissionGrentListener) {
        ErrorLogHelper.logError(TAG, "call requestPermission. type: " + perm);
        try {
            if (activity == null || permissionGrentListener == null) {
                ErrorLogHelper.logWarning(TAG, " requestPermission activity or clpPermissionGrentListener is null ");
                return;
            }
            // 0 means "derive it": PermissionChecker3.getRequestCode supplies the code for this
            // permission name.
            int code = requestCode == 0 ? PermissionChecker3.getRequestCode(perm) : requestCode;
            String[] filteredPermissions = PermissionChecker3.filterPermissions(activity, perm);
            // When filtering yields null, the requested name itself becomes the only entry.
            if (filteredPermissions == null) {
                filteredPermissions = new String[]{perm};
            }
            // Storage requests keep only the first filtered permission, so they take the
            // single-permission path below.
            if ("STORAGE_PERMISSION".equals(perm)) {
                filteredPermissions = new String[]{filteredPermissions[0]};
            }

            // A single permission is requested directly; two or more go through a FIFO queue
            // handled by pollPermission.
            if (filteredPermissions.length == 1) {
                requestPermissionsInternal(activity, filteredPermissions[0], code, showGoSettingsDialog, permissionGrentListener);
                return;
            }

            Queue<String> permissionQueue = new LinkedList<>();
            for (String str : filteredPermissions) {
                permissionQueue.offer(str);
            }
            // The same request code is reused for every queued permission.
            pollPermission(activity, showGoSettingsDialog, permissionGrentListener, code, permissionQueue);
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning(TAG, e.toString());
        }
    }
    /**
     * Uses the resumed activity from ActivityStackManager. If none is available, the listener gets
     * onDeny at once. The permission is passed on unfiltered, so no queueing happens here.
     */
    public static void requestPermissionForCurrentActivity(String permission, int requestCode, boolean isDialogNeeded, PermissionCallback permissionGrentListener) {
        Activity activity = ActivityStackManager.getInstance().getResumeActivity();
        if (activity != null) {
            requestPermissionsInternal(activity, permission, requestCode, isDialogNeeded, permissionGrentListener);
            return;
        }
        permissionGrentListener.onDeny();
        ErrorLogHelper.logWarning(TAG, "no activity found");
    }

    /**
     * Times the system request so that onDeny can tell a fast denial from a slow one. With the
     * settings dialog enabled, a denial after 120 ms (under 500) also opens that dialog, while a
     * denial after 2000 ms only logs the time. In both cases onDeny still reaches the caller, and
     * onGrant passes straight through.
     */
    private static void requestWithCostTime(Activity activity, String permission, int requestCode, boolean isGoSettingsDialogNeeded, PermissionCallback callback) {
        long startTime = System.currentTimeMillis();
        requestWithTipDialog(activity, permission, requestCode, new PermissionCallback() {
            @Override
            public void onGrant() {
                callback.onGrant();
            }

            @Override
            public void onDeny() {
                if (isGoSettingsDialogNeeded) {
                    long costTime = System.currentTimeMillis() - startTime;
                    // Denied within 500 ms: offer the system settings dialog instead
                    if (500L > costTime) {
                        showSettingDialog(activity, permission, requestCode);
                    }
                    ErrorLogHelper.logError(getTag(), "call requestPermissionCostTime:" + costTime);
                }
                callback.onDeny();
            }
        });
    }

    /**
     * Checks three cases in order and stops at the first match: an already-held permission is
     * granted with no UI at all. An IllegalArgumentException from any branch is logged and
     * produces no callback.
     */
    private static void requestPermissionsInternal(Activity activity, String permission, int requestCode, boolean isGoSettingsDialogNeeded, PermissionCallback callback) {
        ErrorLogHelper.logError(TAG, "call requestPermissions");
        try {
            if (isPermissionGranted(permission)) {
                callback.onGrant();
                return;
            }
            // When PermissionRequest.isPermissionGranted reports true, the system prompt is
            // skipped and handleDeniedPermission decides between denying and showing the settings
            // dialog.
            if (PermissionRequest.isPermissionGranted(activity, permission)) {
                handleDeniedPermission(activity, permission, requestCode, isGoSettingsDialogNeeded, callback);
                return;
            }
            // Otherwise the system request runs with its tip dialog and fast-denial timing.
            requestWithCostTime(activity, permission, requestCode, isGoSettingsDialogNeeded, callback);
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning(TAG, e.toString());
        }
    }


    /**
     * Sends a ut_event_no_system_permission_dialog event with the action and a JSON body holding
     * the permission name under "permission". A JSONException while building the body is only
     * logged.
     */
    public static void reportNoSystemPermission(String action, String permission) {
        try {
            UtReporter.getInstance().reportEvent("ut_event_no_system_permission_dialog", action, new JSONObject().put("permission", permission));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, e.toString());
        }
    }
    /**
     * Builds the top-centred tip but does not show it. Its title and content come from
     * loadPermissionInfo, and its data from the info's state, which showFirstDialog later reads.
     */
    private static MeetingTopDialog createPermissionDialog(Activity activity, String permission) {
        SessionInfo permissionInfo = loadPermissionInfo(permission, false);
        MeetingTopDialog permissionDialog = new MeetingTopDialog(activity);
        permissionDialog.setTitle(permissionInfo.getName());
        permissionDialog.setContent(permissionInfo.getAccount());
        permissionDialog.setDialogType(TipsType.REQUEST_APP_PERMISSIONS_TIPS);
        permissionDialog.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        permissionDialog.setData(permissionInfo.getState());
        return permissionDialog;
    }

    /**
     * A null listener returns after a warning. If camera access is already usable, the listener is
     * granted at once. A front-camera state of -1 denies immediately and, if requested, opens the
     * settings dialog for CAMERA on the current activity with request code 0.
     */
    private static void checkFrontCameraPermission(final PermissionCallback permissionGrentListener, boolean isGoSettingsDcdialogNeeded) {
        if (permissionGrentListener == null) {
            ErrorLogHelper.logWarning(PermissionUtil.TAG, "checkAndRequestFrontCameraPermission listener is null");
            return;
        } else if (hasCameraPermission()) {
            permissionGrentListener.onGrant();
            return;
        } else {
            int vivoFrontCamState = FloatWindowPermission.getPopFrontCamState(AppContextUtils.getApplication());
            if (vivoFrontCamState == -1) {
                ErrorLogHelper.logError(PermissionUtil.TAG, "checkAndRequestPermission vivo front cam:" + vivoFrontCamState);
                permissionGrentListener.onDeny();
                if (isGoSettingsDcdialogNeeded) {
                    Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
                    showPermissionSettingDialog(currentActivity, "android.permission.CAMERA", 0, createGoSettingListener(currentActivity, 0));
                }
                return;
            }

            // In the remaining case, camera id 1 is opened and released, and a ContentObserver
            // waits for the next change on the watched URI. The listener is answered only when
            // that change arrives.
            Camera.open(1).release();
            Uri parse = Uri.parse("content://com.vivo.permissionmanager.provider.permission/pop_camera_control");
            AppContextUtils.getApplication().getContentResolver().registerContentObserver(parse, true, new ContentObserver(ConfMessageHandler.getInstance().getHandler()) {
                @Override
                public void onChange(boolean z) {
                    super.onChange(z);
                    // The observer unregisters itself on its first change, so the listener is
                    // answered once. It runs on ConfMessageHandler's handler, and the grant is
                    // re-checked there.
                    AppContextUtils.getApplication().getContentResolver().unregisterContentObserver(this);
                    if (PermissionUtil.hasCameraPermission()) {
                        permissionGrentListener.onGrant();
                    } else {
                        permissionGrentListener.onDeny();
                    }
                }
            });
            return;
        }
    }

    /**
     * Same as checkPermissionAndRequest with the settings dialog enabled.
     */
    public static void requestPermissionIfNeeded(Activity activity, String perm, PermissionCallback permissionGrentListener) {
        checkPermissionAndRequest(activity, perm, true, permissionGrentListener);
    }

    /**
     * Already-held permissions are granted at once. The exception is the three camera-bearing
     * grouped types on the ROM that DeviceRomChecker flags, which still go through the
     * front-camera check. Missing permissions are requested with code 0, so PermissionChecker3
     * picks the code.
     */
    public static void checkPermissionAndRequest(Activity activity, String permissionType, boolean needDialog, PermissionCallback permissionGrentListener) {
        if (hasPermission(permissionType)) {
            if (("FRONT_CAMERA_PERMISSION".equals(permissionType) || "AUDIO_AND_CAMERA_PERMISSION".equals(permissionType) || "AUDIO_CAMERA_PHONE_STATE_PERMISSION".equals(permissionType)) && DeviceRomChecker.isVivo()) {
                checkFrontCameraPermission(permissionGrentListener, needDialog);
            } else {
                permissionGrentListener.onGrant();
            }
        } else {
            requestPermissionOrSettings(activity, permissionType, 0, needDialog, permissionGrentListener);
        }
    }

    /**
     * Picks the newer tip string only when DeviceUtils' device check passes and SDK_INT is at
     * least S (API 31); otherwise returns the general tip.
     */
    public static int getFloatWindowPermissionTip() {
        if (DeviceUtils.isHuaweiDevice() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return HwmconfStringIds.hwmconf_apply_float_win_permission_tip_above_android_12;
        }
        return HwmconfStringIds.hwmconf_apply_folat_win_permission_tip;
    }

    /**
     * Cancel only logs. Confirm builds an intent for this package's application-details settings
     * screen and hands it, with requestCode, to ActivityNavigator.startActivityForResult.
     */
    public static PermissionDialogCallback createGoSettingListener(Activity activity, int requestCode) {
        return new PermissionDialogCallback() {
            @Override 
            public void onCancel() {
                ErrorLogHelper.logError(getTag(), "goSystemSettingsDialogClickListener onCancel.");
            }
            @Override 
            public void onConfirm() {
                ErrorLogHelper.logError(getTag(), "goSystemSettingsDialogClickListener onConfirm.");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity.getPackageName(), null));
                ActivityNavigator.startActivityForResult(activity, intent, requestCode);
            }
        };
    }

    public static int getStorageRequestCode() {
        // Returns 117 only when both the app's target SDK and the device are at API 33 (TIRAMISU)
        // or later, otherwise 110. For example, target 34 on an API 32 device gives 110.
        // getStoragePermissionName uses the same test, and handleRequestCodeFallback maps 117 to
        // READ_MEDIA_IMAGES.
        return (UtReporter.getTargetSdkVersion() < Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ? 110 : 117;
    }
    public static String getStoragePermissionName() {
        return (UtReporter.getTargetSdkVersion() < Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ? "STORAGE_PERMISSION" : "READ_MEDIA_IMAGES";
    }
    /**
     * Fills name and account from the two string ids in PERMISSION_DIALOG_DESCRIPTIONS (index 0
     * and 1). A permission without an entry leaves both unset. PermissionTipManager.buildTipInfo
     * then receives the same object along with the app-window flag.
     */
    private static SessionInfo loadPermissionInfo(String permissionType, boolean isForAppWindow) {
        SessionInfo permissionInfo = new SessionInfo();
        int[] textIds = PermissionResources.PERMISSION_DIALOG_DESCRIPTIONS.get(permissionType);
        if (textIds != null) {
            permissionInfo.setName(AppContextUtils.getContext().getString(textIds[0]));
            permissionInfo.setAccount(AppContextUtils.getContext().getString(textIds[1]));
        }
        PermissionTipManager.buildTipInfo(permissionType, isForAppWindow, permissionInfo);
        return permissionInfo;
    }

    /**
     * Returns the first tracked entry for this permission that still holds a dialog.
     * TextUtils.equals lets a null permission match only entries stored with null.
     */
    private static Dialog getShowedDialog(String permission) {
        ErrorLogHelper.logError(TAG, " getShowedDialog permission : " + permission);
        for (PermissionDialogModel permissionDialogModel : showedDialogs) {
            if (TextUtils.equals(permission, permissionDialogModel.getPermission()) && permissionDialogModel.getDialog() != null) {
                ErrorLogHelper.logError(TAG, " getShowedDialog result : " + permissionDialogModel.getDialog());
                return permissionDialogModel.getDialog();
            }
        }
        ErrorLogHelper.logError(TAG, " getShowedDialog result : null ");
        return null;
    }

    /**
     * Only models that FloatWindowPermission supports get the front-camera check; all others are
     * granted directly.
     */
    private static void checkFrontCameraIfNeeded(PermissionCallback permissionGrentListener, boolean isGoSettingsDialogNeeded) {
        if (FloatWindowPermission.isSupportedModel()) {
            checkFrontCameraPermission(permissionGrentListener, isGoSettingsDialogNeeded);
        } else {
            permissionGrentListener.onGrant();
        }
    }


    /**
     * Answers from the live grant of permissionName through hasPermission.
     */
    private static void notifyPermissionByName(Activity activity, Map<String, PermissionState> map, int requestCode, PermissionCallback callback, String permissionName) {
        if (!PermissionUtil.hasPermission(permissionName)) {
            callback.onDeny();
        } else {
            callback.onGrant();
        }
    }
    static String getTag() {
        return TAG;
    }
    /**
     * These package-level forwarders let the anonymous callbacks in this class reach the private
     * handlers.
     */
    static void onPermissionResult(Activity activity, boolean isDialogNeeded, Map<String, PermissionState> stateMap, int requestCode, PermissionCallback callback) {
        handlePermissionResult(activity, isDialogNeeded, stateMap, requestCode, callback);
    }
    static void pollNextPermission(Activity activity, boolean isDialogNeeded, PermissionCallback callback, int requestCode, Queue<String> permissionQueue) {
        pollPermission(activity, isDialogNeeded, callback, requestCode, permissionQueue);
    }
    static void retryRequestPermission(Activity activity, String permission, int requestCode, PermissionCallback callback) {
        requestWithTipDialog(activity, permission, requestCode, callback);
    }
    static void showSettingDialog(Activity activity, String permission, int requestCode) {
        showGoSettingDialog(activity, permission, requestCode);
    }
    /**
     * A granted RECORD_AUDIO entry enables local audio before any request-code handling, whatever
     * the code.
     */
    private static void handlePermissionResult(Activity activity, boolean isDialogNeeded, Map<String, PermissionState> stateMap, int requestCode, PermissionCallback callback) {
        if (stateMap.get("android.permission.RECORD_AUDIO") == PermissionState.GRANT) {
            CallRingtonePlayer.getInstance().enableLocalAudio2();
        }

        if (handleSpecialRequestCode(activity, isDialogNeeded, stateMap, requestCode, callback)) {
            return;
        }

        handleRequestCodeFallback(activity, isDialogNeeded, stateMap, requestCode, callback);
    }

    /**
     * Covers the codes that handleSpecialRequestCode does not. 117, 119, 104, 114 and 115 are each
     * decided by the live grant of the grouped name passed below. 116 needs CAMERA_PERMISSION plus
     * the front-camera check.
     */
    private static void handleRequestCodeFallback(Activity activity, boolean isDialogNeeded, Map<String, PermissionState> stateMap, int requestCode, PermissionCallback callback) {
        if (requestCode == 105) {
            if (!hasPermission("AUDIO_AND_CAMERA_PERMISSION")) {
                if (!isDialogNeeded) {
                    stateMap.remove("android.permission.CAMERA");
                }
                callback.onDeny();
            } else {
                checkFrontCameraIfNeeded(callback, isDialogNeeded);
            }
        } else if (requestCode == 117) {
            notifyPermissionByName(activity, stateMap, requestCode, callback, "READ_MEDIA_IMAGES");
        } else if (requestCode == 119) {
            notifyPermissionByName(activity, stateMap, requestCode, callback, "READ_MEDIA_IMAGES_AND_VIDEO");
        } else if (requestCode == 104) {
            notifyPermissionByName(activity, stateMap, requestCode, callback, "STORAGE_PERMISSION");
        } else if (requestCode == 114) {
            notifyPermissionByName(activity, stateMap, requestCode, callback, "TAKE_PICTURE_PERMISSION");
        } else if (requestCode == 115) {
            notifyPermissionByName(activity, stateMap, requestCode, callback, "HICAR_ACCESS_PERMISSION");
        } else if (requestCode == 116) {
            if (!hasPermission("CAMERA_PERMISSION")) {
                callback.onDeny();
            } else {
                checkFrontCameraIfNeeded(callback, isDialogNeeded);
            }
        } else {
            // For an unrecognised code, the result map alone decides, and every entry must be
            // GRANT.
            ErrorLogHelper.logError(TAG, "unknown request code");
            notifyAllGranted(stateMap, callback);
        }
    }

    /**
     * Log tag, also returned by getTag for the anonymous callbacks.
     */
    private static final String TAG = "gi5";
    /**
     * Settings dialogs tracked by showDialog, each paired with its permission. Entries leave
     * through the dismiss listener or when showDialog replaces them.
     */
    private static final List<PermissionDialogModel> showedDialogs = new ArrayList<>();
    private static void showGoSettingDialog(Activity activity, String permission, int requestCode) {
        showPermissionSettingDialog(activity, permission, requestCode, createGoSettingListener(activity, requestCode));
    }


    /**
     * Without the dialog, the caller is denied at once. With it, the confirm button re-runs the
     * system request with its tip dialog instead of opening settings, and cancel denies. A
     * suppressed BLUETOOTH_CONNECT dialog reaches onCancel, so the caller is denied in that case
     * too.
     */
    private static void handleDeniedPermission(Activity activity, String permission, int requestCode, boolean isDialogNeeded, PermissionCallback callback) {
        if (!isDialogNeeded) {
            callback.onDeny();
        } else {
            showPermissionSettingDialog(activity, permission, requestCode, new PermissionDialogCallback() {
                @Override 
                public void onConfirm() {
                    retryRequestPermission(activity, permission, requestCode, callback);
                }

                @Override
                public void onCancel() {
                    callback.onDeny();
                }
            });
        }
    }

    /**
     * The tip dialog sits in a one-element array so the delayed show and the result callback share
     * one slot. The result clears the slot, which both dismisses a dialog already shown and stops
     * a later showFirstDialog. Results are handled with isDialogNeeded false, so on code 105
     * without both grants the CAMERA entry is removed from the map.
     */
    private static void requestWithTipDialog(Activity activity, String permission, int requestCode, PermissionCallback callback) {
        final MeetingTopDialog[] dialogs = {createPermissionDialog(activity, permission)};
        PermissionRequest.with(activity)
                .permission(permission)
                .requestCode(requestCode)
                .request(new MapCallback() {
                    @Override
                    public void onResult(Map map, int requestCode) {
                        ErrorLogHelper.logError(getTag(), "request permission on grant:" + map.toString() + " requestCode:" + requestCode);
                        if (dialogs[0] != null) {
                            dialogs[0].dismiss();
                            dialogs[0] = null;
                        }
                        onPermissionResult(activity, false, map, requestCode, callback);
                    }
                });
        // A result that arrives within these 500 ms means the tip never appears.
        MainThreadHandler.getInstance().postDelayed(() -> showFirstDialog(dialogs), 500L);
    }
    /**
     * Saves the checkbox state for any permission, but isNeverShowDialog reads it back only for
     * BLUETOOTH_CONNECT.
     */
    private static void saveNeverShowDialog(String permission, boolean isChecked) {
        PreferenceUtil.putBoolean("mjet_preferences", "never_show_dialog_permission_" + permission, isChecked, AppContextUtils.getApplication());
    }
    /**
     * Returns without any callback on a null activity, or when the permission lacks title or
     * description ids. A suppressed permission reaches the listener's onCancel instead of showing
     * anything.
     */
    private static void showPermissionSettingDialog(Activity activity, String perm, int requestCode, PermissionDialogCallback permissionDialogListener) {
        ErrorLogHelper.logError(TAG, "showPermissionSettingDialog ENTER");
        if (activity == null) {
            return;
        }
        if (isNeverShowDialog(perm)) {
            ErrorLogHelper.logError(TAG, "do not show permission dialog again：" + perm);
            if (permissionDialogListener != null) {
                permissionDialogListener.onCancel();
                return;
            }
            return;
        }
        // Should get dialog information from PermissionResources.java according to the permission type.
        int[] descriptionIds = PermissionResources.PERMISSION_DIALOG_TITLES.get(perm);
        int[] contentIds = PermissionResources.PERMISSION_DIALOG_DESCRIPTIONS.get(perm);

        if (descriptionIds == null || contentIds == null) {
            ErrorLogHelper.logWarning(TAG, "perm error");
            return;
        }

        // The title is format string descriptionIds[0] filled with the text of descriptionIds[1].
        String title = String.format(Locale.getDefault(),
                AppContextUtils.getContext().getString(descriptionIds[0]),
                AppContextUtils.getContext().getString(descriptionIds[1]));

        // A non-empty account from PermissionTipManager takes precedence over the description's
        // second string.
        SessionInfo tipInfo = PermissionTipManager.buildTipInfo(perm, true, null);
        String content = TextUtils.isEmpty(tipInfo.getAccount())
                ? AppContextUtils.getContext().getString(contentIds[1])
                : tipInfo.getAccount();
        showDialog(activity, requestCode, title, content, perm, permissionDialogListener, isBluetoothConnectPermission(perm));

    }
    /**
     * A null activity returns null after logging. In an unmuted conference the title and content
     * come from loadPermissionInfo for RECORD_AUDIO. Otherwise both are the generic
     * system-permission strings with the audio label inserted. Confirm opens app settings with
     * request code 0.
     */
    public static Dialog showAudioPermissionSettingDialog(Activity activity, boolean isUnmutedConf) {
        String title;
        String content;
        if (activity == null) {
            ErrorLogHelper.logError(TAG, "showAudioPermissionSettingDialog activity is null.");
            return null;
        }
        String perm = "android.permission.RECORD_AUDIO";
        SessionInfo tipInfo = loadPermissionInfo(perm, true);
        title = tipInfo.getName();
        content = tipInfo.getAccount();
        if (!isUnmutedConf) {
            title = String.format(Locale.getDefault(),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_system_permission_dialog_title),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_permission_audio));
            content = String.format(Locale.getDefault(),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_unmute_system_permission_dialog_content),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_permission_audio));
        }
        Dialog dialog = showDialog(activity, 0, title, content, perm, createGoSettingListener(activity, 0), isBluetoothConnectPermission(perm));

        return dialog;
    }

    /**
     * Any dialog already tracked for the permission is dismissed and untracked first, so
     * showedDialogs holds at most one entry per permission. BLUETOOTH_CONNECT gets the checkbox
     * variant, whose choice the button handlers save; other permissions get a plain two-button
     * dialog.
     */
    public static Dialog showDialog(Activity activity, int requestCode, String title, String content, String permission, PermissionDialogCallback callback, boolean isBluetoothConnectPermission) {
        ErrorLogHelper.logError(TAG, " showDialog requestCode : " + requestCode + " , perm : " + permission);
        Dialog dialog = getShowedDialog(permission);
        if (dialog != null) {
            dialog.dismiss();
            removeShowedDialog(dialog);
        }
        String cancelText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text);
        DialogHelper.DialogButtonListener cancelListener = (clickedDialog, button, which) -> onCancelClicked(permission, callback, requestCode, clickedDialog, button, which);
        String goSettingsText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_system_permission_dialog_go_setting);
        DialogHelper.DialogButtonListener confirmListener = (clickedDialog, button, which) -> onConfirmClicked(permission, callback, requestCode, clickedDialog, button, which);

        Dialog newDialog;
        if (isBluetoothConnectPermission) {
            String checkboxMessage = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_checkbox_message_permission_tips);
            newDialog = ConfUiManager.getDialogFactory().showParamsDialog(title, content, checkboxMessage, -1, false, cancelText, goSettingsText, cancelListener, confirmListener, activity);
        } else {
            newDialog = ConfUiManager.getDialogFactory().showTwoButtonDialog(title, content, cancelText, cancelListener, goSettingsText, confirmListener, activity);
        }

        ErrorLogHelper.logError(TAG, " showDialog create new dialog : " + newDialog);
        // A null from the dialog factory is returned untracked, with no dismiss listener.
        if (newDialog != null) {
            PermissionDialogModel permissionDialogModel = new PermissionDialogModel(permission, newDialog);
            showedDialogs.add(permissionDialogModel);
            newDialog.setOnDismissListener(dialogInterface -> onDialogDismissed(newDialog, dialogInterface));
        }
        return newDialog;
    }

}
