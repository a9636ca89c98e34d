package base.app.conf.ui;

import android.app.Activity;

import unnamed.CancelCallback;
import unnamed.ErrorLogHelper;
import unnamed.JoinConfHandler;
import unnamed.PasswordSettings;

/**
 * The meeting UI's entry for screens outside the meeting: joining by a token (a nonce) that a
 * paired device or the car hands over.
 */
public final class ConfUi {
    private static final String TAG = "ConfUi";

    private static final ConfUi INSTANCE = new ConfUi();

    private ConfUi() {
    }

    public static ConfUi getInstance() {
        return INSTANCE;
    }

    public static ConfUi getConfApi() {
        return INSTANCE;
    }

    /**
     * Joins through the app's join handler, which opens the in-meeting screen on success; without a
     * callback the outcome is only logged.
     */
    public void joinConfByToken(String token, CancelCallback<Object> callback, Activity activity) {
        CancelCallback<Object> listener = callback != null ? callback : new CancelCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                ErrorLogHelper.logInfo(TAG, "joinConfByToken success");
            }

            @Override
            public void onFailed(int retCode, String desc) {
                ErrorLogHelper.logError(TAG, "joinConfByToken failed: " + retCode);
            }

            @Override
            public void onCancel() {
                ErrorLogHelper.logInfo(TAG, "joinConfByToken cancelled");
            }
        };
        new JoinConfHandler(new PasswordSettings(), token, null, listener).onUserClickJoin();
    }
}
