/*
 * Handles the result of the nonce query started by SatisfactionPopupHandler.queryNonceAndSubmit.
 * Both outcomes set the shared flag, so NonceTimeoutTask does not report a timeout. Success moves
 * on to loading the NSS address; failure reports the failure, hides the loading state and shows a
 * toast.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.SDKERR;
import kotlin.jvm.internal.Intrinsics;

public final class NonceQueryCallback implements SdkCallbackWithTwoSuccessData<String, String> {
    NonceQueryCallback(boolean[] nonceQueried, SatisfactionPopupHandler popupHandler, String confId, int rating) {
        this.nonceReceived = nonceQueried;
        this.popupHandler = popupHandler;
        this.confId = confId;
        this.star = rating;
    }

    /**
     * One-element array shared with NonceTimeoutTask; index 0 flips to true on any result.
     */
    final boolean[] nonceReceived;
    final SatisfactionPopupHandler popupHandler;
    final String confId;
    final int star;

    public void onSuccess(String successResponse, String nonceSuccessData) {
        // The SDK's first success value is passed on as the nonce.
        onNonceSuccess(successResponse, nonceSuccessData);
    }

    public final void onNonceSuccess(String nonce, String response) {
        ErrorLogHelper.logError("SatisfactionPopupWindowHandle", "query nonce success");
        nonceReceived[0] = true;
        SatisfactionPopupHandler.loadNssAddressHelper(popupHandler, confId, star, nonce);
    }

    @Override
    public void onFailed(@NonNull SDKERR error) {
        Intrinsics.checkNotNullParameter(error, "error");
        nonceReceived[0] = true;
        ErrorLogHelper.logWarning("SatisfactionPopupWindowHandle", "query nonce error:" + error);
        SatisfactionPopupHandler.reportFeedbackResult(popupHandler, false, "query nonce fail");
        SatisfactionPopupHandler.getGlobalPopupWindowView(popupHandler).onLoadingDismissed();
        // An HTTP 429 error gets the join error toast; every other error gets the generic feedback
        // toast.
        if (ServerException.isHttpError429(error)) {
            ToastHelper.getInstance().showJoinErrorToast();
        } else {
            ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(AppContextUtils.getApplication().getString(R.string.hwmconf_feedback_toast_success)).show();
        }
    }
}
