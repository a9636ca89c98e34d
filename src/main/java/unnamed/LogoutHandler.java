/*
 * Handles the SDK's logout callback. On both success and failure it first runs
 * AnonymousStateManager.logout to clear local data, and reports the outcome through notifySuccess
 * or notifyFailed only when that clear calls onFinished. Both intercept methods return true right
 * after starting the clear.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

public class LogoutHandler extends BaseSdkCallback {
    private static final String TAG = "lq4";

    public LogoutHandler(Application application, SdkCallback sdkCallback) {
        super(application, sdkCallback);
    }

    @Override
    protected void handleFailedWithData(final SDKERR sdkerr, Object o) {
        // The data is cast to Void and passed to handleCallbackSuccess, which does nothing.
        handleCallbackSuccess(sdkerr, (Void) o);
    }

    protected void handleCallbackSuccess(final SDKERR sdkerr, Void data) {

    }

    @Override
    protected boolean interceptFailed(final SDKERR sdkerr) {
        ErrorLogHelper.logError(TAG, "<logout> sdk logout callback failed");
        AnonymousStateManager.logout(new AnonymousStateManager.LogoutListener() {
            @Override
            public void onStart() {
                ErrorLogHelper.logError(TAG, "<logout> handleFailed onLogoutClearDataStart ");
            }

            @Override
            public void onFinished() {
                ErrorLogHelper.logError(TAG, "<logout> handleFailed onLogoutClearDataEnd ");
                // The original SDK error is reported only after local data has been cleared.
                notifyFailed(sdkerr);
            }
        });
        return true;
    }

    @Override
    protected boolean interceptSuccess(Object o) {
        return handleLogoutSuccess((Void) o);
    }

    protected boolean handleLogoutSuccess(final Void data) {
        ErrorLogHelper.logError(TAG, "<logout> sdk logout callback success");
        AnonymousStateManager.logout(new AnonymousStateManager.LogoutListener() {
            @Override
            public void onStart() {
                ErrorLogHelper.logError(TAG, "<logout> handleSuccess onLogoutClearDataStart ");
            }

            @Override
            public void onFinished() {
                ErrorLogHelper.logError(TAG, "<logout> handleSuccess onLogoutClearDataEnd ");
                // The success data is forwarded only once clearing has finished, so listeners of
                // this handler see logout complete after the local data is gone.
                notifySuccess(data);
            }
        });
        return true;
    }
}
