/*
 * Receives end-to-end encryption media notifications as JSON strings, maps the nested buffer
 * object onto MediaFrameBuffer and hands it to a list of IHwmPrivateE2EENotifyCallback listeners.
 * The four public methods are identical apart from the listener method they call at the end: audio
 * or video, decrypt or encrypt. Each parses on the calling thread under this object's lock, copies
 * its results into final locals, and posts a lambda to MainThreadHandler that drops the
 * notification when the JSON was malformed or the buffer object was absent.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateE2EENotifyCallback;
import com.huawei.hwmsdk.model.result.MediaFrameBuffer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.MainThreadHandler;

public class IPrivateE2EENotifyCallback extends BaseCallback {

    /**
     * Stored by reference from the constructor, so the owner's later changes to the list are
     * visible when a posted task iterates it.
     */
    List<IHwmPrivateE2EENotifyCallback> callbacks;

    public IPrivateE2EENotifyCallback(
        List<IHwmPrivateE2EENotifyCallback> callbacks) {
        // Passes the listener interface name as a string to BaseCallback.
        super("IHwmPrivateE2EENotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * 端到端音频解密数据通知
     *
     * @param buffer buffer
     */
    public synchronized void onE2EEAudioDecryptNotify(String buffer) {
        boolean hasJsonException = false;
        MediaFrameBuffer bufferTem = null;
        try {
            JSONObject bufferObj = new JSONObject(buffer);
            // optJSONObject returns null when the buffer key is missing or holds a non-object
            // value such as {"buffer":"x"}; that path throws nothing, so bufferTem stays null and
            // the posted task's null check, not the exception flag, drops the notification.
            if (null != bufferObj.optJSONObject("buffer")) {
                String bufferJsonStr = bufferObj.optJSONObject("buffer").toString();
                // The nested object is serialized back to text so GsonUtils can map it onto
                // MediaFrameBuffer.
                bufferTem = GsonUtils.fromJson(bufferJsonStr, MediaFrameBuffer.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            // Input that is not a JSON object, e.g. "abc", lands here; the exception is logged and
            // turned into a flag so the caller returns normally.
            hasJsonException = true;
        }

        // Final copies are required because the lambda may capture only effectively final locals
        // and both values are reassigned above.
        final boolean hasJsonExceptionNew = hasJsonException;
        final MediaFrameBuffer bufferFinal = bufferTem;
        MainThreadHandler.getInstance().post(() -> {
                // Two separate early exits: a parse failure and a missing buffer each log their
                // own warning and skip every listener.
                if (hasJsonExceptionNew) {
                    ErrorLogHelper.logWarning("SDK", "hasJsonException");
                    return;
                }
                if (bufferFinal == null) {
                    ErrorLogHelper.logWarning("SDK", "buffer is null ");
                    return;
                }

                // Each registered listener receives the same MediaFrameBuffer instance, in list
                // order.
                for (IHwmPrivateE2EENotifyCallback callback : callbacks) {
                    callback.onE2EEAudioDecryptNotify(bufferFinal);
                }
            });
    }

    /**
     * 端到端音频加密数据通知
     *
     * @param buffer buffer
     */
    public synchronized void onE2EEAudioEncryptNotify(String buffer) {
        // Same parsing and dispatch as onE2EEAudioDecryptNotify; only the listener method called
        // differs.
        boolean hasJsonException = false;
        MediaFrameBuffer bufferTem = null;
        try {
            JSONObject bufferObj = new JSONObject(buffer);
            if (null != bufferObj.optJSONObject("buffer")) {
                String bufferJsonStr = bufferObj.optJSONObject("buffer").toString();
                bufferTem = GsonUtils.fromJson(bufferJsonStr, MediaFrameBuffer.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        final boolean hasJsonExceptionNew = hasJsonException;
        final MediaFrameBuffer bufferFinal = bufferTem;
        MainThreadHandler.getInstance().post(() -> {
                if (hasJsonExceptionNew) {
                    ErrorLogHelper.logWarning("SDK", "hasJsonException");
                    return;
                }
                if (bufferFinal == null) {
                    ErrorLogHelper.logWarning("SDK", "buffer is null ");
                    return;
                }

                for (IHwmPrivateE2EENotifyCallback callback : callbacks) {
                    callback.onE2EEAudioEncryptNotify(bufferFinal);
                }
            });
    }

    /**
     * 端到端视频解密数据通知
     *
     * @param buffer buffer
     */
    public synchronized void onE2EEVideoDecryptNotify(String buffer) {
        // Same steps again, for video decrypt notifications.
        boolean hasJsonException = false;
        MediaFrameBuffer bufferTem = null;
        try {
            JSONObject bufferObj = new JSONObject(buffer);
            if (null != bufferObj.optJSONObject("buffer")) {
                String bufferJsonStr = bufferObj.optJSONObject("buffer").toString();
                bufferTem = GsonUtils.fromJson(bufferJsonStr, MediaFrameBuffer.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        final boolean hasJsonExceptionNew = hasJsonException;
        final MediaFrameBuffer bufferFinal = bufferTem;
        MainThreadHandler.getInstance().post(() -> {
                if (hasJsonExceptionNew) {
                    ErrorLogHelper.logWarning("SDK", "hasJsonException");
                    return;
                }
                if (bufferFinal == null) {
                    ErrorLogHelper.logWarning("SDK", "buffer is null ");
                    return;
                }

                for (IHwmPrivateE2EENotifyCallback callback : callbacks) {
                    callback.onE2EEVideoDecryptNotify(bufferFinal);
                }
            });
    }

    /**
     * 端到端视频加密数据通知
     *
     * @param buffer buffer
     */
    public synchronized void onE2EEVideoEncryptNotify(String buffer) {
        // Same steps again; ends by calling onE2EEVideoEncryptNotify on each listener.
        boolean hasJsonException = false;
        MediaFrameBuffer bufferTem = null;
        try {
            JSONObject bufferObj = new JSONObject(buffer);
            if (null != bufferObj.optJSONObject("buffer")) {
                String bufferJsonStr = bufferObj.optJSONObject("buffer").toString();
                bufferTem = GsonUtils.fromJson(bufferJsonStr, MediaFrameBuffer.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        final boolean hasJsonExceptionNew = hasJsonException;
        final MediaFrameBuffer bufferFinal = bufferTem;
        MainThreadHandler.getInstance().post(() -> {
                if (hasJsonExceptionNew) {
                    ErrorLogHelper.logWarning("SDK", "hasJsonException");
                    return;
                }
                if (bufferFinal == null) {
                    ErrorLogHelper.logWarning("SDK", "buffer is null ");
                    return;
                }

                for (IHwmPrivateE2EENotifyCallback callback : callbacks) {
                    callback.onE2EEVideoEncryptNotify(bufferFinal);
                }
            });
    }
}
