/*
 * Wraps a caller's SDK callback so subclasses can consume success or failure results before they
 * are forwarded. Each instance holds either a plain callback or an error-data callback, chosen by
 * the constructor, and the other stays null. Single-argument results pass through the intercept
 * hooks first. A failure that carries data skips them: it always runs the subclass handler and
 * then goes to the error-data callback.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * 基类SdkCallback，封装了失败回调的处理
 */

public abstract class BaseSdkCallback implements SdkCallback, SdkCallbackWithErrorData {
    private SdkCallback callback;
    private SdkCallbackWithErrorData errorDataCallback;
    protected Application application;

    public BaseSdkCallback(Application application, SdkCallback callback) {
        this.callback = callback;
        this.application = application;
    }

    public BaseSdkCallback(Application application, SdkCallbackWithErrorData callback) {
        this.application = application;
        this.errorDataCallback = callback;
    }

    /**
     * Returning true consumes the failure, so the wrapped callback is never told.
     */
    protected abstract boolean interceptFailed(SDKERR err);

    protected abstract boolean interceptSuccess(Object data);

    protected abstract void handleFailedWithData(SDKERR err, Object data);

    /**
     * Only the plain callback gets this; an instance built with the error-data constructor
     * forwards nothing here.
     */
    protected void notifyFailed(SDKERR err) {
        if (callback != null) {
            callback.onFailed(err);
        }
    }

    protected void notifySuccess(Object data) {
        if (callback != null) {
            callback.onSuccess(data);
        } else if (errorDataCallback != null) {
            errorDataCallback.onSuccess(data);
        }
    }

    @Override
    public void onFailed(SDKERR err) {
        if (interceptFailed(err)) {
            return;
        }

        notifyFailed(err);
    }

    @Override
    public void onSuccess(Object data) {
        if (interceptSuccess(data)){
            return;
        }
        notifySuccess(data);
    }

    @Override
    public void onFailed(SDKERR err, Object data) {
        handleFailedWithData(err, data);
        if (errorDataCallback != null) {
            errorDataCallback.onFailed(err, data);
        }
    }
}
