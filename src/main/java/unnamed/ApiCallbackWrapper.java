package unnamed;

import com.huawei.hwmfoundation.hook.model.Api;

/**
 * Stands in for the callback of a hooked open-API call: reports the call's success, or its error
 * code, for the api, then hands the result on to the caller's callback.
 */
public class ApiCallbackWrapper implements CancelCallback, ProjectionCallback {
    private final Api api;

    private final FailureCallback callback;

    private final ProjectionCallback projectionCallback;

    public ApiCallbackWrapper(Api api, FailureCallback callback) {
        this.api = api;
        this.callback = callback;
        this.projectionCallback = null;
    }

    public ApiCallbackWrapper(Api api, ProjectionCallback callback) {
        this.api = api;
        this.callback = null;
        this.projectionCallback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        ApiReporter.reportNext(api, result);
        if (callback != null) {
            callback.onSuccess(result);
        } else {
            projectionCallback.onSuccess(result);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        ApiReporter.reportError(api, errorCode);
        callback.onFailed(errorCode, errorMessage);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage, Object failedInfo) {
        ApiReporter.reportError(api, errorCode);
        projectionCallback.onFailed(errorCode, errorMessage, failedInfo);
    }

    @Override
    public void onCancel() {
        if (callback instanceof CancelCallback) {
            ((CancelCallback) callback).onCancel();
        }
    }
}
