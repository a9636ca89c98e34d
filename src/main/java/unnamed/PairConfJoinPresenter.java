/*
 * Presenter for the page that confirms joining a conference through QR-code pairing. initData
 * reads subject, start time, chairman and conference id from the launching intent's URI and hands
 * them to the view. onConfirm closes the page and asks the SDK to end the pairing, and a
 * successful result raises a toast. Every view call is guarded by a null check, so detachView can
 * run at any time and later callbacks simply skip the UI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import com.huawei.hwmconf.presentation.view.component.PairConfJoin;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.SDKERR;

public class PairConfJoinPresenter implements PairConfJoin.ConfirmListener {
    private static final String TAG = "l84";
    private QrCodePairView view;

    public PairConfJoinPresenter(QrCodePairView view) {
        this.view = view;
    }

    /**
     * Invoked by PairConfJoin when the user confirms. It delegates to endQrCodePair.
     */
    @Override
    public void onConfirm() {
        endQrCodePair();
    }

    public void endQrCodePair() {
        // The page closes before the SDK is called, so it closes whatever the outcome of the
        // pairing call.
        if (view != null) {
            view.closePage();
        }
        PrivateSdkApi.getConfMgrApi().endQrCodePair2(new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The cancel-pair toast is shown only when the SDK reports success and a view is
                // still attached.
                ErrorLogHelper.logError(TAG, "[endQrCodePair] success");
                if (view != null) {
                    view.showToast(AppContextUtils.getContext()
                            .getString(R.string.hwmconf_device_cancel_pair),
                            2000,
                            Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                // A failure is only logged, and the view gets no message.
                ErrorLogHelper.logWarning(TAG, "[endQrCodePair] error:" + error);
            }

            @Override
            public void onRemind(SDKERR error) { }
        }));
    }

    public void initData(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            ErrorLogHelper.logWarning(TAG, "[initData] empty intent data");
            return;
        }
        String subject = UriUtils.getQueryParameter(uri, "subject");
        String startTime = UriUtils.getQueryParameter(uri, "startTime");
        String chairman = UriUtils.getQueryParameter(uri, "chairman");
        String confId = UriUtils.getQueryParameter(uri, "confId");
        AccountInfo accountInfo = new AccountInfo();
        // All four parameters must be present. If any one is missing, nothing is shown and nothing
        // is logged.
        if (subject != null && startTime != null && chairman != null && confId != null) {
            // The values are carried in AccountInfo fields under other names: chairman goes to
            // address, confId to email, subject to name and startTime to phone. The view must read
            // them back the same way.
            accountInfo.setAddress(chairman);
            accountInfo.setEmail(confId);
            accountInfo.setName(subject);
            accountInfo.setPhone(startTime);
            if (view != null) {
              view.showPairConfInfo(accountInfo);
            }
        }
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * After this, the SDK callback and initData still run but skip every view call.
     */
    public void detachView() {
        view = null;
    }

    public void onDestroy() {
    }
}
