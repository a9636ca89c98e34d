/*
 * Wraps the native IHwmPrivateEvvoVex singleton with Java methods for conference permissions,
 * share settings, the extended configuration and QR-code terminal invitations. The constructor
 * builds a result bridge and a notify bridge over two copy-on-write lists and registers their
 * native pointers with the singleton. Asynchronous methods register the caller's SdkCallback with
 * CallbackManager under the method name before the native call. On a non-zero return they remove
 * it again and report the failure at once. Synchronous methods return the native code as an
 * SDKERR. Most native calls are timed, and one taking more than 1000 ms logs a warning.
 */
package unnamed;

import com.huawei.hwmsdk.callback.IPrivateEvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateEvvoVexResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.MultiShareType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateEvvoVex;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateEvvoVexNotifyCallback;
import com.huawei.hwmsdk.model.param.InviteHardTerminalParam;
import com.huawei.hwmsdk.model.result.ConfExtendConfig;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateConfController extends SdkApi {
    /**
     * Backing list for the result bridge built in the constructor.
     */
    CopyOnWriteArrayList resultCallbacks = new CopyOnWriteArrayList();

    /**
     * Passed to the notify bridge in the constructor and edited only by addNotifyCallback and
     * removeNotifyCallback. Copy-on-write iteration tolerates changes made while it is read.
     */
    CopyOnWriteArrayList notifyCallbacks;

    public PrivateConfController(long handle) {
        super(handle);
        IPrivateEvvoVexResultCallback resultCallback = new IPrivateEvvoVexResultCallback(resultCallbacks);
        IHwmPrivateEvvoVex.getInstance().setPrivateEvvoVexResultCallback(resultCallback.getcPointer());
        // Assigned here, and so before the notify bridge below is built from it.
        notifyCallbacks = new CopyOnWriteArrayList();
        IPrivateEvvoVexNotifyCallback notifyCallback = new IPrivateEvvoVexNotifyCallback(notifyCallbacks);
        IHwmPrivateEvvoVex.getInstance().setPrivateEvvoVexNotifyCallback(notifyCallback.getcPointer());
    }

    public void setChatPermission(ChatPermission aeChatPermission, SdkCallback aiResultCallback) {
        // Registered under the method name before the native call, so it is already in place when
        // the native side reports a result.
        CallbackManager.getInstance().putCallback("setChatPermission", aiResultCallback);
        // Wall-clock timing around the native call: a call taking, say, 1500 ms logs a warning but
        // does not change the outcome.
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateEvvoVex.getInstance().setChatPermission(aeChatPermission);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000L)
            ErrorLogHelper.logWarning("SDK", "setChatPermission spent " + spentTime);
        // On a non-zero return the callback is removed under the same key and told of the failure
        // synchronously, on the calling thread. A zero return leaves it registered.
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(aiResultCallback, "setChatPermission");
            if (aiResultCallback != null)
                aiResultCallback.onFailed(SDKERR.enumOf(ret));
        }
    }

    /**
     * Same register, call, time and roll-back sequence as setChatPermission.
     */
    public void setMultiShareType(MultiShareType aeMultiShareType, SdkCallback aiResultCallback) {
        CallbackManager.getInstance().putCallback("setMultiShareType", aiResultCallback);
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateEvvoVex.getInstance().setMultiShareType(aeMultiShareType);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000L)
            ErrorLogHelper.logWarning("SDK", "setMultiShareType spent " + spentTime);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(aiResultCallback, "setMultiShareType");
            if (aiResultCallback != null)
                aiResultCallback.onFailed(SDKERR.enumOf(ret));
        }
    }

    /**
     * Same sequence again; abAllow is passed with the permission to the native call.
     */
    public void setAnnotationPermission(AnnotationPermission aeAnnotationPermission, boolean abAllow, SdkCallback aiResultCallback) {
        CallbackManager.getInstance().putCallback("setAnnotationPermission", aiResultCallback);
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateEvvoVex.getInstance().setAnnotationPermission(aeAnnotationPermission, abAllow);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000L)
            ErrorLogHelper.logWarning("SDK", "setAnnotationPermission spent " + spentTime);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(aiResultCallback, "setAnnotationPermission");
            if (aiResultCallback != null)
                aiResultCallback.onFailed(SDKERR.enumOf(ret));
        }
    }

    /**
     * Synchronous, with no callback: the native code is converted to SDKERR and returned even when
     * it reports failure.
     */
    public SDKERR setDataShareWatchParam(boolean abAutoWatch, GeneralWatchResolutionLevel aeRate) {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateEvvoVex.getInstance().setDataShareWatchParam(abAutoWatch, aeRate);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000L)
            ErrorLogHelper.logWarning("SDK", "setDataShareWatchParam spent " + spentTime);
        return SDKERR.enumOf(ret);
    }

    /**
     * Also synchronous; besides the native call, the only side effect is the timing warning.
     */
    public SDKERR resetConfData() {
        long startTime = System.currentTimeMillis();
        int ret = IHwmPrivateEvvoVex.getInstance().resetConfData();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1000L)
            ErrorLogHelper.logWarning("SDK", "resetConfData spent " + spentTime);
        return SDKERR.enumOf(ret);
    }

    /**
     * synchronized makes the contains-then-add check atomic with other add and remove calls, so a
     * listener is listed at most once. A null listener is ignored.
     */
    public synchronized void addNotifyCallback(IHwmPrivateEvvoVexNotifyCallback aiPrivateEvvoVexNotifyCallback) {
        if (aiPrivateEvvoVexNotifyCallback != null) {
            if (!notifyCallbacks.contains(aiPrivateEvvoVexNotifyCallback))
                notifyCallbacks.add(aiPrivateEvvoVexNotifyCallback);
        }
    }

    /**
     * Removes one occurrence; a listener that was never added leaves the list unchanged.
     */
    public synchronized void removeNotifyCallback(IHwmPrivateEvvoVexNotifyCallback aiPrivateEvvoVexNotifyCallback) {
        notifyCallbacks.remove(aiPrivateEvvoVexNotifyCallback);
    }

    public ConfExtendConfig getConfExtendConfig() {
        String s = IHwmPrivateEvvoVex.getInstance().getConfExtendConfig();
        // Stays null when the JSON has no confExtendConfig object. For example, {"other":1}
        // returns null, just as a parse error does.
        ConfExtendConfig config = null;
        try {
            // Only the confExtendConfig member is mapped to ConfExtendConfig through GsonUtils;
            // other top-level fields are ignored.
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optJSONObject("confExtendConfig") != null)
                config = (ConfExtendConfig) GsonUtils.fromJson(jsonObject.optJSONObject("confExtendConfig").toString(), ConfExtendConfig.class);
        } catch (JSONException jsonException) {
            // Malformed JSON is logged and yields null rather than an exception.
            ErrorLogHelper.logWarning("SDK", " error: " + jsonException.toString());
            return null;
        }
        return config;
    }

    /**
     * Follows the same callback, timing and roll-back sequence as the setters above.
     */
    public void inviteHardTerminalByScanQRCode(InviteHardTerminalParam aInviteHardTerminalParam, SdkCallback aiResultCallback) {
        CallbackManager.getInstance().putCallback("inviteHardTerminalByScanQRCode", aiResultCallback);
        long curTime = System.currentTimeMillis();
        int ret = IHwmPrivateEvvoVex.getInstance().inviteHardTerminalByScanQRCode(aInviteHardTerminalParam);
        long offTime = System.currentTimeMillis() - curTime;
        if (offTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "inviteHardTerminalByScanQRCode spent " + offTime);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(aiResultCallback, "inviteHardTerminalByScanQRCode");
            if (aiResultCallback != null) {
                aiResultCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }
}
