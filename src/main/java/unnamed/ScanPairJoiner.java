/*
 * Joins a conference from a scanned pairing link. join validates the parameter object, parses the
 * link and re-checks its scheme, host, path and page, extracts pairCode, signKey and validTime,
 * then asks the login API to join. Each failure ends in callbackFailed with its own SDKERR. The
 * call state is set to calling out before the request and reset to idle only when it fails.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.ScanJoinConfParam;

/**
 * 扫码入会
 */
public class ScanPairJoiner {
    static final String TAG = "j84";

    private final ScanPairParam param;
    private final FailureCallback callback;

    public ScanPairJoiner(ScanPairParam param, FailureCallback callback) {
        this.param = param;
        this.callback = callback;
    }

    /**
     * Returns true for a null param, an empty confId or a url lacking the expected prefix, logging
     * which check failed.
     */
    private boolean isParamInvalid(ScanPairParam scanPairJoinConfParam) {
        if (scanPairJoinConfParam == null) {
            ErrorLogHelper.logFatal(TAG, "scanPairJoinConfParam is null!");
            return true;
        }
        if (TextUtils.isEmpty(scanPairJoinConfParam.getConfId())) {
            ErrorLogHelper.logFatal(TAG, "scanPairJoinConfParam confId is Empty!");
            return true;
        }
        String url = scanPairJoinConfParam.getUrl();
        if (TextUtils.isEmpty(url) || !url.startsWith("meetapp://client.example/h5page?page=synergism&pairCode=")) {
            ErrorLogHelper.logFatal(TAG, "scanPairJoinConfParam url invalid!");
            return true;
        }
        return false;
    }

    /**
     * Rejects the parsed link unless scheme, host, path and the page query value each match
     * exactly; any mismatch becomes a not-supported error in join.
     */
    private boolean isUriInvalid(Uri uri) {
        if (uri == null) {
            ErrorLogHelper.logWarning(TAG, " parse url failed! ");
            return true;
        }
        if (!"meetapp".equals(uri.getScheme())) {
            ErrorLogHelper.logWarning(TAG, " url scheme is invalid! ");
            return true;
        }
        if (!"client.example".equals(uri.getHost())) {
            ErrorLogHelper.logWarning(TAG, " url host is invalid! ");
            return true;
        }
        if (!"/h5page".equals(uri.getPath())) {
            ErrorLogHelper.logWarning(TAG, " url path is invalid! ");
            return true;
        }
        if (!"synergism".equals(UriUtils.getQueryParameter(uri, "page"))) {
            ErrorLogHelper.logWarning(TAG, " url page is invalid! ");
            return true;
        }
        return false;
    }

    private void callbackFailed(SDKERR sdkerr) {
        if (callback != null) {
            // A null error becomes SDKERR_UNKOWN so the callback always gets a code and
            // description; the warning is logged even without a callback.
            sdkerr = sdkerr == null ? SDKERR.SDKERR_UNKOWN : sdkerr;
            callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
        }
        ErrorLogHelper.logWarning(TAG, "setCallbackOnFailed error：" + sdkerr);
    }

    private void callbackSuccess() {
        if (callback != null) {
            callback.onSuccess(null);
        }
        ErrorLogHelper.logError(TAG, "setCallbackOnSuccess ");
    }

    public void join() {
        if (isParamInvalid(param)) {
            // Parameter problems report invalid parameters; link problems below report
            // not-supported, outdated-version or expired instead.
            callbackFailed(SDKERR.UISDK_API_INVALID_PARAMETERS);
            return;
        }
        Uri uri = Uri.parse(param.getUrl());
        if (isUriInvalid(uri)) {
            callbackFailed(SDKERR.UISDK_SCAN_CODE_NOT_SUPPORT);
            return;
        }
        String pairCode = UriUtils.getQueryParameter(uri, "pairCode");
        if (TextUtils.isEmpty(pairCode)) {
            ErrorLogHelper.logWarning(TAG, "scanPairJoinConfParam url pairCode is Empty!");
            callbackFailed(SDKERR.UISDK_SCAN_CODE_NOT_SUPPORT);
            return;
        }
        String signKey = UriUtils.getQueryParameter(uri, "signKey");
        if (TextUtils.isEmpty(signKey)) {
            ErrorLogHelper.logWarning(TAG, "scanPairJoinConfParam url signKey is Empty!");
            // A link with a pairCode but no signKey is reported as outdated version rather than
            // unsupported.
            callbackFailed(SDKERR.UISDK_SCAN_CODE_OUTDATED_VERSION);
            return;
        }
        String validTime = UriUtils.getQueryParameter(uri, "validTime");
        // validTime is compared in seconds since the epoch, with 0 passed as the default for a
        // missing or unparsable value, which counts as expired. Example: now 1000 and validTime
        // 900 give 100 > 0, expired; validTime equal to now still passes.
        long currentTime = System.currentTimeMillis() / 1000;
        long lValidTime = StringHelper.parseLongOrDefault(validTime, 0);
        if (currentTime - lValidTime > 0) {
            callbackFailed(SDKERR.UISDK_SCAN_CODE_EXPIRED);
            return;
        }
        ScanJoinConfParam scanJoinConfParam = new ScanJoinConfParam();
        scanJoinConfParam.setConfId(param.getConfId());
        scanJoinConfParam.setConfPassword(param.getConfPassword());
        scanJoinConfParam.setPairCode(pairCode);
        scanJoinConfParam.setSignature(signKey);
        // Set before the asynchronous request; success leaves it as calling out, while failure
        // resets it to idle after notifying the caller.
        ConfStateManager.setCallState(CallState.CALLING_OUT);
        PrivateSdkApi.getLoginApi().scanPairCodeForJoin2(scanJoinConfParam, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                callbackSuccess();
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                callbackFailed(sdkerr);
                ConfStateManager.setCallState(CallState.IDLE);
            }
        });
    }
}
