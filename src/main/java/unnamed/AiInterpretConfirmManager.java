/*
 * Records which conference IDs have confirmed AI interpretation, in a list shared by every caller
 * of the located instance. markConfirmed adds an ID, isNotConfirmed checks it, and onClear empties
 * the list.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmfoundation.hook.api.ClearableApi;

import java.util.concurrent.CopyOnWriteArrayList;

public class AiInterpretConfirmManager implements ClearableApi {
    private static final String TAG = "yj0";
    /**
     * A CopyOnWriteArrayList, so reads need no lock. The contains check in markConfirmed keeps
     * each ID in it once.
     */
    private final CopyOnWriteArrayList <String>spamNumbers = new CopyOnWriteArrayList();

    /**
     * The instance comes from ServiceLocator2 and is not created here.
     */
    public static synchronized AiInterpretConfirmManager getInstance() {
        return (AiInterpretConfirmManager)ServiceLocator2.getInstance()
                .getService(AiInterpretConfirmManager.class, null);
    }

    /**
     * A null or empty ID is reported as not needing confirmation.
     */
    public boolean isNotConfirmed(String confId) {
        if (TextUtils.isEmpty(confId)) {
            return false;
        } else {
            return !this.spamNumbers.contains(confId);
        }
    }

    public void markConfirmed(String confId) {
        // Logging happens before the empty check, so empty IDs are logged but never stored.
        ErrorLogHelper.logError(TAG, " AIInterpretConfirm confId:" + StringHelper.formatWithSpaces(confId));
        if (TextUtils.isEmpty(confId)) {
            return;
        }

        if (!this.spamNumbers.contains(confId)) {
            this.spamNumbers.add(confId);
        }

    }

    @Override
    public void onClear() {
        this.spamNumbers.clear();
    }
}
