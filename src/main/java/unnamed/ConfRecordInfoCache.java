/*
 * Keeps recording-consent state in memory: four lists of conference IDs (self-agreed,
 * other-agreed, local not-remind, record not-remind), a list of pending RecordRequest objects and
 * three boolean flags. The instance comes from ServiceLocator2. The lists are
 * CopyOnWriteArrayLists, so a reader can iterate while another thread adds. onClear empties all
 * five lists but leaves the three flags unchanged. The secure-dialog choice lives in shared
 * preferences and survives onClear.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmfoundation.hook.api.ClearableApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfRecordInfoCache implements ClearableApi {
    private static final String LOG_TAG = "wt0";

    private boolean recordingEnabled = false;

    private final CopyOnWriteArrayList selfAgreeConfIds = new CopyOnWriteArrayList();

    private final CopyOnWriteArrayList otherAgreeConfIds = new CopyOnWriteArrayList();

    private final CopyOnWriteArrayList localNotRemindIds = new CopyOnWriteArrayList();

    private final CopyOnWriteArrayList notRemindRecordIds = new CopyOnWriteArrayList();

    private volatile boolean startCloudRecordBySelf = false;

    private volatile boolean recordActive = false;

    private final CopyOnWriteArrayList recordRequests = new CopyOnWriteArrayList();

    /**
     * Looks up the instance registered for this class in ServiceLocator2 rather than holding it in
     * a static field.
     */
    public static synchronized ConfRecordInfoCache getInstance() {
        return (ConfRecordInfoCache) ServiceLocator2.getInstance().getService(ConfRecordInfoCache.class, null);
    }

    /**
     * Each add method checks contains first, so an ID is stored once. This method and
     * addLocalNotRemind store a null or empty ID as given, while addOtherAgree and addSelfAgree
     * ignore such IDs.
     */
    public void addNotRemindRecord(String confId) {
        ErrorLogHelper.logDebug(LOG_TAG, " addLocalRecordRequestNotRemind:" + confId);
        if (!notRemindRecordIds.contains(confId)) {
            notRemindRecordIds.add(confId);
        }
    }

    public void addLocalNotRemind(String confId) {
        ErrorLogHelper.logDebug(LOG_TAG, " addLocalRecordRequestNotRemind:" + confId);
        if (!localNotRemindIds.contains(confId)) {
            localNotRemindIds.add(confId);
        }
    }

    /**
     * Duplicates are judged by RecordRequest.equals and rejected with a fatal-level log; null is
     * ignored.
     */
    public void addRecordRequest(RecordRequest recordRequest) {
        if (recordRequest == null) {
            return;
        }
        ErrorLogHelper.logDebug(LOG_TAG, " addRecordRequest : " + recordRequest);
        if (recordRequests.contains(recordRequest)) {
            ErrorLogHelper.logFatal(LOG_TAG, " addRecordRequest ignored ");
            return;
        }
        recordRequests.add(recordRequest);
    }

    public void addOtherAgree(String confId) {
        ErrorLogHelper.logDebug(LOG_TAG, " addOtherAgree add:" + confId);
        if (TextUtils.isEmpty(confId)) {
            return;
        }
        if (!otherAgreeConfIds.contains(confId)) {
            otherAgreeConfIds.add(confId);
        }
    }

    public void addSelfAgree(String confId) {
        ErrorLogHelper.logDebug(LOG_TAG, " addSelfAgree add:" + confId);
        if (TextUtils.isEmpty(confId)) {
            return;
        }
        if (!selfAgreeConfIds.contains(confId)) {
            selfAgreeConfIds.add(confId);
        }
    }

    public void clearRecordRequests() {
        ErrorLogHelper.logDebug(LOG_TAG, " clearRecordRequests ");
        recordRequests.clear();
    }

    public boolean isOtherAgreed(String confId) {
        if (TextUtils.isEmpty(confId)) {
            return false;
        }
        return otherAgreeConfIds.contains(confId);
    }

    /**
     * Returns the live list, not a copy, so a caller's changes reach the cache. Its iterators see
     * a snapshot taken when each is created.
     */
    public List getRecordRequests() {
        return recordRequests;
    }

    public boolean isNotRemindRecord(String confId) {
        return notRemindRecordIds.contains(confId);
    }

    public boolean isLocalNotRemind(String confId) {
        return localNotRemindIds.contains(confId);
    }

    public boolean isRecordActive() {
        return recordActive;
    }

    /**
     * Stored in shared preferences with a default of false, so unlike the rest of the state it
     * outlives onClear.
     */
    public boolean isSecureDialogNeverShown() {
        return PreferenceUtil.getBoolean("mjet_preferences", "never_show_record_secure_dialog_again", false, AppContextUtils.getApplication());
    }

    public boolean isStartCloudRecordBySelf() {
        return startCloudRecordBySelf;
    }

    public boolean isRecordingEnabled() {
        return recordingEnabled;
    }

    /**
     * Drops the ID from all four ID lists at once; pending record requests stay as they are.
     */
    public void removeAgree(String confId) {
        ErrorLogHelper.logDebug(LOG_TAG, " remove Agree confId:" + confId);
        if (TextUtils.isEmpty(confId)) {
            return;
        }
        selfAgreeConfIds.remove(confId);
        otherAgreeConfIds.remove(confId);
        localNotRemindIds.remove(confId);
        notRemindRecordIds.remove(confId);
    }

    public void removeRecordRequest(RecordRequest recordRequest) {
        if (recordRequest == null) {
            return;
        }
        ErrorLogHelper.logDebug(LOG_TAG, " removeRecordRequest recordRequest : " + recordRequest);
        recordRequests.remove(recordRequest);
    }

    /**
     * Returns this so calls can be chained.
     */
    public ConfRecordInfoCache setRecordActive(boolean recordActive) {
        this.recordActive = recordActive;
        return this;
    }

    public void setSecureDialogNeverShown(boolean neverShown) {
        PreferenceUtil.putBoolean("mjet_preferences", "never_show_record_secure_dialog_again", neverShown, AppContextUtils.getApplication());
    }

    public void setStartCloudRecordBySelf(boolean startBySelf) {
        ErrorLogHelper.logDebug(LOG_TAG, " setStartCloudRecordBySelf:" + startBySelf);
        startCloudRecordBySelf = startBySelf;
    }

    public void setRecordingEnabled(boolean enabled) {
        recordingEnabled = enabled;
    }

    @Override
    public void onClear() {
        ErrorLogHelper.logDebug(LOG_TAG, " ConfRecordInfoCache onClear.");
        otherAgreeConfIds.clear();
        selfAgreeConfIds.clear();
        localNotRemindIds.clear();
        notRemindRecordIds.clear();
        recordRequests.clear();
    }
}
