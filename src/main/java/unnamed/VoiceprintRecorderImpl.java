/*
 * Runs voiceprint recording over the device manager API. startRecord keeps the caller's callback,
 * registers recordCallback for device notifications and asks the engine to record. The record
 * notification, a stop, or a failed start each clear the pending callback and unregister the
 * listener, so a callback is answered at most once. Auto, manual and identify all share
 * startRecord. enroll and clearAll set the noise-reduction capability through PrivateSdkApi:
 * enroll turns on remote personal reduction with a feature, and clearAll closes it.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.NoiseReductionType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VoiceprintRecordErrorCode;
import com.huawei.hwmsdk.model.result.NoiseReductioCapabilityInfo;
import com.huawei.hwmsdk.model.result.VoiceprintFeature;
import com.huawei.hwmsdk.model.result.VoiceprintRecordResult;

/**
 * Records the own voiceprint through the audio engine and hands a voiceprint to the cloud noise
 * reduction (quiet space). One recording runs at a time; its result arrives as a device
 * notification.
 */
public class VoiceprintRecorderImpl implements VoiceprintManager {
    private static final String TAG = "VoiceprintRecorderImpl";

    /**
     * The callback of the running recording, or null when none runs. A new start overwrites it, so
     * the earlier caller then gets no result.
     */
    private ProjectionCallback pendingCallback;

    /**
     * Kept in a field so that the same instance is added and later removed.
     */
    private final ConfDeviceNotifyCallback recordCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onVoiceprintRecordNotify(VoiceprintRecordResult result) {
            onRecordResult(result);
        }
    };

    private synchronized void onRecordResult(VoiceprintRecordResult result) {
        // The callback is taken and cleared first, inside the lock. A late or repeated
        // notification then finds null and returns without calling anyone.
        ProjectionCallback callback = pendingCallback;
        pendingCallback = null;
        // The listener is removed on every notification, even when no caller is waiting.
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(recordCallback);
        if (callback == null) {
            return;
        }
        // A missing result or an errcode that isn't a number becomes -1, which counts as a
        // failure. For example, " 0 " trims to 0 and succeeds, while "x" gives -1 and fails.
        int code = parseCode(result == null ? null : result.getErrcode());
        if (code == 0) {
            // The engine keeps the recorded voiceprint; none is handed back here.
            callback.onSuccess(null);
        } else {
            // Codes that enumOf does not map to a value (null) are reported as
            // VOICEPRINT_RECORD_ERR_OTHER.
            VoiceprintRecordErrorCode errorCode = VoiceprintRecordErrorCode.enumOf(code);
            callback.onFailed(code, "voiceprint record failed",
                errorCode == null ? VoiceprintRecordErrorCode.VOICEPRINT_RECORD_ERR_OTHER : errorCode);
        }
    }

    private static int parseCode(String errcode) {
        try {
            return errcode == null ? -1 : Integer.parseInt(errcode.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private synchronized SDKERR startRecord(ProjectionCallback callback) {
        pendingCallback = callback;
        // The listener is registered before the start call, so a result that arrives right after
        // startVoiceprintRecord is not missed.
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(recordCallback);
        SDKERR result = NativeSDK.getDeviceMgrApi().startVoiceprintRecord();
        if (result != SDKERR.SDKERR_SUCCESS) {
            ErrorLogHelper.logError(TAG, "startVoiceprintRecord failed: " + result);
            // A failed start undoes both earlier steps, so no stale callback or listener remains.
            // The caller gets both the returned SDKERR and onFailed.
            pendingCallback = null;
            NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(recordCallback);
            if (callback != null) {
                callback.onFailed(result.getValue(), result.getDescription(),
                    VoiceprintRecordErrorCode.VOICEPRINT_RECORD_ERR_OTHER);
            }
        }
        return result;
    }

    @Override
    public SDKERR startAutoRecord(ProjectionCallback voiceprintCallback) {
        return startRecord(voiceprintCallback);
    }

    @Override
    public SDKERR startManualRecord(ProjectionCallback voiceprintCallback) {
        return startRecord(voiceprintCallback);
    }

    @Override
    public synchronized SDKERR stopRecord() {
        // The pending callback is dropped without being answered; the caller sees only the return
        // value of stopVoiceprintRecord.
        pendingCallback = null;
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(recordCallback);
        return NativeSDK.getDeviceMgrApi().stopVoiceprintRecord();
    }

    @Override
    public SDKERR startIdentify(ProjectionCallback voiceprintCallback) {
        // Identify uses the same recording path. stopIdentify stops exactly as stopRecord does.
        return startAutoRecord(voiceprintCallback);
    }

    @Override
    public SDKERR stopIdentify(ProjectionCallback voiceprintCallback) {
        return stopRecord();
    }

    /**
     * Turns on the cloud noise reduction that keeps only the voice of this voiceprint.
     */
    @Override
    public SDKERR enroll(VoiceprintFeature voiceprintFeatures, SdkCallback callBack) {
        // The result is returned and also passed to callBack on the same thread. A success passes
        // null.
        SDKERR result = PrivateSdkApi.getDeviceMgrApi().setNoiseReductionCapability(new NoiseReductioCapabilityInfo()
            .setType(NoiseReductionType.NOISE_REDUCTION_TYPE_PNR_REMOTE).setFeature(voiceprintFeatures));
        if (callBack != null) {
            if (result == SDKERR.SDKERR_SUCCESS) {
                callBack.onSuccess(null);
            } else {
                callBack.onFailed(result);
            }
        }
        return result;
    }

    @Override
    public SDKERR clearAll() {
        // Closing sets the TNR_CLOSE type and has no callback; the caller reads only the returned
        // SDKERR.
        return PrivateSdkApi.getDeviceMgrApi().setNoiseReductionCapability(
            new NoiseReductioCapabilityInfo().setType(NoiseReductionType.NOISE_REDUCTION_TYPE_TNR_CLOSE));
    }
}
