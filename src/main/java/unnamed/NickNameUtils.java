/*
 * Manages the user's meeting nicknames: a list of recent names stored as JSON in preferences, the
 * current nickname in a static field, and a dialog for picking or typing a name. Anonymous use has
 * one plain preference file, and each account has a file suffixed with its login uuid; both use
 * the same key. ensureNickName decides whether the dialog must be shown. The dialog's list entries
 * can delete records, and its confirm button hands the typed name to the caller's callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Button;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import java.util.ArrayList;
import java.util.List;

public class NickNameUtils {

    private static final String TAG = "hb0";
    /**
     * Set only by setCurrentNickName, which saveNickNameList calls after every list it stores.
     */
    private static String sCurrentNickName;

    /**
     * An empty nickName falls back to the cached contact name. If no contact is cached, the empty
     * input is returned as given.
     */
    public static String getDefaultNickName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            CorporateContactInfoModel cachedMyInfoModel = MyInfoCache.getInstance(AppContextUtils.getApplication()).getCachedMyInfoModel();
            if (cachedMyInfoModel != null) {
                return cachedMyInfoModel.getName();
            }
            return nickName;
        }
        return nickName;
    }

    /**
     * True means nickName can be used as is. False means a dialog is up, and the chosen name arrives
     * later through failureCallback.onSuccess. An empty name gets the device name as hint.
     */
    public static boolean ensureNickName(Activity activity, String nickName, FailureCallback failureCallback) {
        // The device name becomes the hint, and the confirm handler compares the typed text
        // against it.
        if (TextUtils.isEmpty(nickName)) {
            String deviceName = DeviceUtils.getDeviceName(activity);
            showNickNameDialog(activity, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinconf_your_nickname), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinconf_input_your_nickname), "", deviceName, false,
                    (dialog, button, i) -> onNickNameConfirmed(deviceName, failureCallback, dialog, button, i));
            return false;
        }
        // The changed flag is cleared right after the dialog is shown, so the dialog appears only
        // once and the next call returns true.
        if (PreferenceUtil.getBoolean("mjet_preferences", "nickname changed", false, AppContextUtils.getApplication())) {
            showNickNameDialog(activity, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinconf_your_nickname), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinconf_input_your_nickname), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinconf_nickname_changed), nickName, false,
                    (dialog, button, i) -> onChangedNickNameConfirmed(nickName, failureCallback, dialog, button, i));
            PreferenceUtil.putBoolean("mjet_preferences", "nickname changed", false, AppContextUtils.getApplication());
            return false;
        }
        return true;
    }

    /**
     * anonymous selects the anonymous list in the plain preference file. Otherwise the per-account file
     * suffixed with the login uuid is used. Without login state nothing is written.
     */
    public static void deleteNickNameRecord(String nickName, boolean anonymous) {
        List nickNameRecords;
        if (TextUtils.isEmpty(nickName)) {
            ErrorLogHelper.logWarning(TAG, "doDeleteNickNameRecord nickname is empty");
            return;
        }
        if (anonymous) {
            nickNameRecords = getAnonymousNickNameRecords();
        } else {
            nickNameRecords = getNickNameRecords();
        }
        // A null or empty stored list only logs, and nothing is written.
        if (nickNameRecords != null && !nickNameRecords.isEmpty()) {
            // Removes only the first entry equal to nickName.
            nickNameRecords.remove(nickName);
            String json = GsonUtils.toJson(nickNameRecords);
            if (anonymous) {
                PreferenceUtil.putString("mjet_preferences", "saved nick names", json, AppContextUtils.getApplication());
                return;
            }
            // Login state is read again at write time. If it is gone by then, the trimmed list is
            // not saved.
            LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
            if (loginStateInfo == null) {
                ErrorLogHelper.logWarning(TAG, "doDeleteNickNameRecord loginStateInfo is null");
                return;
            } else {
                // Written back to the same uuid-suffixed file that getNickNameRecords reads.
                PreferenceUtil.putString("mjet_preferences" + loginStateInfo.getUuid(), "saved nick names", json, AppContextUtils.getApplication());
                return;
            }
        }
        ErrorLogHelper.logWarning(TAG, "doDeleteNickNameRecord nickNameList is empty");
    }

    public static List getAnonymousNickNameRecords() {
        // Reads the same preference key that saveAnonymousNickNameRecord and deleteNickNameRecord
        // write.
        return (List) GsonUtils.fromJson(PreferenceUtil.getString("mjet_preferences", "saved nick names", "", AppContextUtils.getApplication()), List.class);
    }

    public static String getCurrentNickName() {
        return sCurrentNickName;
    }

    public static List getNickNameRecords() {
        String str;
        // Without login state, or with a null uuid, the suffix is empty, so this reads the same
        // plain file as the anonymous list.
        LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
        if (loginStateInfo != null) {
            str = loginStateInfo.getUuid();
        } else {
            str = "";
        }
        return (List) GsonUtils.fromJson(PreferenceUtil.getString("mjet_preferences" + (str != null ? str : ""), "saved nick names", "", AppContextUtils.getApplication()), List.class);
    }

    private static void onNickNameConfirmed(String suggestedName, FailureCallback failureCallback, Dialog dialog, Button button, int i) {
        String inputText = ((EditDialog) dialog).getInputText();
        // Reports 0 when the confirmed text equals the suggested device name and 1 when the user
        // changed it. It then hands the text to the callback and closes the dialog.
        UtReporter.getInstance().reportEvent("ut_event_name_alert_rename", "", inputText.equals(suggestedName) ? "0" : "1");
        failureCallback.onSuccess(inputText);
        dialog.dismiss();
    }

    /**
     * Follows the same steps as onNickNameConfirmed under a separate event name, comparing against
     * the previous nickname.
     */
    private static void onChangedNickNameConfirmed(String suggestedName, FailureCallback failureCallback, Dialog dialog, Button button, int i) {
        String inputText = ((EditDialog) dialog).getInputText();
        UtReporter.getInstance().reportEvent("ut_event_confirm_name_alert_rename", "", inputText.equals(suggestedName) ? "0" : "1");
        failureCallback.onSuccess(inputText);
        dialog.dismiss();
    }

    private static void onSaveNickNameResult(Boolean result) {
        ErrorLogHelper.logInfo(TAG, "saveNickName result:" + result);
    }

    private static void onSaveNickNameError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "doSaveNickNameRecord saveNickName " + throwable.toString());
    }

    public static void saveNickNameToDb(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            ErrorLogHelper.logWarning(TAG, "saveNicnKaneToDB return nickName empty");
            return;
        }
        // Both handlers only log. The caller gets no result, and nothing is retried.
        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).saveNickName(nickName).subscribe(result -> onSaveNickNameResult(result), throwable -> onSaveNickNameError(throwable));
    }

    /**
     * Reads the account list but stores it only when login state is present. Otherwise the name is
     * neither saved nor made current.
     */
    public static void saveNickNameRecord(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            ErrorLogHelper.logWarning(TAG, "doSaveNickNameRecord nickname is empty");
            return;
        }
        List nickNameRecords = getNickNameRecords();
        LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
        if (loginStateInfo != null) {
            saveNickNameList(nickNameRecords, nickName, loginStateInfo.getUuid());
        }
    }

    /**
     * Moves nickName to the front of the list and stores it. nickName also becomes the current nickname.
     */
    private static void saveNickNameList(List list, String nickName, String fileSuffix) {
        if (list == null) {
            list = new ArrayList();
        }
        // size is taken before removing a duplicate. With five names including nickName, four remain,
        // subList(0, 4) keeps them all, and nickName is re-added as five. With five other names, the
        // oldest is dropped.
        int size = list.size();
        if (list.contains(nickName)) {
            list.remove(nickName);
        }
        // keep at most five names, newest first
        if (size < 5) {
            // Example: [b, a] plus c becomes [c, b, a]. With [b, c, a], c is removed first, which
            // also gives [c, b, a].
            list.add(0, nickName);
        } else {
            list = list.subList(0, 4);
            list.add(0, nickName);
        }
        String json = GsonUtils.toJson(list);
        PreferenceUtil.putString("mjet_preferences" + fileSuffix, "saved nick names", json, AppContextUtils.getApplication());
        // Also runs for the anonymous list, so both save paths update the current nickname.
        setCurrentNickName(nickName);
    }

    public static void saveAnonymousNickNameRecord(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            ErrorLogHelper.logWarning(TAG, "doSaveNickNameRecordAnonymous nickname is empty");
        } else {
            // The empty suffix selects the plain preference file that getAnonymousNickNameRecords
            // reads.
            saveNickNameList(getAnonymousNickNameRecords(), nickName, "");
        }
    }

    public static void setCurrentNickName(String nickName) {
        sCurrentNickName = nickName;
    }

    /**
     * showHeaderFlag adds a header flag. Confirmation is left to dialogButtonListener, and the dialog cannot be
     * closed otherwise.
     */
    private static void showNickNameDialog(Activity activity, String title, String tipText, String content, String hint, boolean showHeaderFlag, DialogHelper.DialogButtonListener dialogButtonListener) {
        // The suggestions come from getNickNameRecords, which falls back to the plain file when no
        // one is logged in.
        List nickNameRecords = getNickNameRecords();
        // Deleting an entry picks the anonymous list when login state is missing at the moment of
        // deletion. This matches the file that getNickNameRecords read.
        DialogBuilder5 builder = new DialogBuilder5(activity).setSubmitText(title).setMinWidth(17).setTipText(tipText).setHint(hint).setContent(content).setGravityRes(17).setCloseable(false).setItems(nickNameRecords, nickName -> deleteNickNameRecord(nickName, NativeSDK.getLoginApi().getLoginStateInfo() == null)).setBackgroundRes(64).setIconSize(R.color.hwmconf_dialog_title_gray).setMinHeight(R.dimen.hwmconf_sp_20).setPadding(0, 0, 0, 0).setDefaultButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str), dialogButtonListener);
        if (showHeaderFlag) {
            builder.setHeaderFlag(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_change_nick_name_save), false);
        }
        builder.showDialog();
    }
}
