/*
 * Turns device-related notifications that arrive as JSON strings into typed values and passes each
 * one to a shared list of listeners. Each public method parses its string on the calling thread
 * while holding the instance lock. It reads one field with the org.json opt accessors and converts
 * it through an enum's enumOf or, for nested objects, through GsonUtils into a model object. The
 * parsed value and a parse-failure flag are captured by a lambda posted to MainThreadHandler. That
 * lambda logs and stops on a failed parse, drops a missing model object, and otherwise calls the
 * matching method on every registered listener.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.enums.AlgoAbility;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.BgTypeErr;
import com.huawei.hwmsdk.enums.CameraStartErrorType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.LowNetWorkType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TMMBRMsgType;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;
import com.huawei.hwmsdk.model.result.AudioFrameData;
import com.huawei.hwmsdk.model.result.DeviceVolumeInfo;
import com.huawei.hwmsdk.model.result.MediaCapControlResult;
import com.huawei.hwmsdk.model.result.PoorNetWorkQualityInfo;
import com.huawei.hwmsdk.model.result.VoiceprintRecordResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.MainThreadHandler;

/**
 * Every handler has the same shape: parse, copy into final locals, post, then check and deliver
 * inside the posted task. A new handler should copy that shape so that a payload that fails to
 * parse never reaches a listener.
 */
public class IConfDeviceNotifyCallback extends BaseCallback {
    /**
     * This is the list reference handed to the constructor, not a copy. Posted tasks read this
     * field when they run, so they iterate whatever the list holds at delivery time, in the list's
     * order.
     */
    List<IHwmConfDeviceNotifyCallback> callbacks;

    public IConfDeviceNotifyCallback(List<IHwmConfDeviceNotifyCallback> callbackSets) {
        super("IHwmConfDeviceNotifyCallback");
        // Callers must pass a non-null list, because every delivering task iterates it with a
        // for-each loop.
        this.callbacks = callbackSets;
    }

    /**
     * Reads the integer "algoAbility" and maps it through AlgoAbility.enumOf. optInt yields 0 when
     * the key is missing or not numeric, so "{}" is delivered as enumOf(0) rather than treated as
     * an error. Only text that is not a JSON object sets the failure flag.
     */
    public synchronized void onAlgoAbilityChanged(String result) {
        AlgoAbility algoAbility = null;
        boolean hasJsonException = false;
        try {
            // new JSONObject throws JSONException if the text is not a single JSON object, for
            // example an array "[1]" or a truncated "{\"a\":". This is the only exception the try
            // catches.
            JSONObject object = new JSONObject(result);
            algoAbility = AlgoAbility.enumOf(object.optInt("algoAbility"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        // Lambdas may only capture effectively final locals. Both locals above are assigned in
        // more than one place, so they are copied here before posting.
        boolean finalHasJsonException = hasJsonException;
        AlgoAbility finalAlgoAbility = algoAbility;
        // Parsing has already finished under the lock; only the failure check and the listener
        // calls are handed to the handler.
        MainThreadHandler.getInstance().post(() -> {
            // A JSON failure is logged twice, once with the exception text in the catch and once
            // here, and no listener hears anything.
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            // There is no null check on the enum value, so listeners receive whatever enumOf
            // returned.
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onAlgoAbilityChanged(finalAlgoAbility);
            }
        });
    }

    /**
     * The "pFrame" member must be a nested JSON object. It is turned back into text with toString
     * and given to GsonUtils to build an AudioFrameData. If the key is absent or holds a
     * non-object such as a number, optJSONObject returns null, pFrame stays null, and the posted
     * task drops the event.
     */
    public synchronized void onAudioFrameNotify(String result) {
        AudioFrameData pFrame = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            // optJSONObject is called twice, once for the test and once for the conversion. Both
            // calls return the same member, so this check keeps the second call from dereferencing
            // null.
            if (object.optJSONObject("pFrame") != null) {
                pFrame = GsonUtils.fromJson(object.optJSONObject("pFrame").toString(),
                    AudioFrameData.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        AudioFrameData finalPFrame = pFrame;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            // Unlike the enum handlers, object-valued handlers never deliver null: for "{}" the
            // task logs "pFrame is null" and returns before the loop.
            if (finalPFrame == null) {
                ErrorLogHelper.logWarning("SDK", "pFrame is null ");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onAudioFrameNotify(finalPFrame);
            }
        });
    }

    /**
     * Same enum pattern, keyed on "audioRouteType". For example, "{\"audioRouteType\":2}" delivers
     * AudioRouteType.enumOf(2) to each listener.
     */
    public synchronized void onAudioRouteChanged(String result) {
        AudioRouteType audioRouteType = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            audioRouteType = AudioRouteType.enumOf(object.optInt("audioRouteType"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        AudioRouteType finalAudioRouteType = audioRouteType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onAudioRouteChanged(finalAudioRouteType);
            }
        });
    }

    /**
     * Nothing is parsed here. Inside the posted task, the raw string goes unchanged to
     * CallbackManager under the key "audioStartPlay", with an empty action and a null last
     * argument. The listener list is not used.
     */
    public synchronized void onAudioStartPlayResult(String result) {

        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable actionRunnable = (ret) -> {};
            CallbackManager.getInstance().doCallbackWithResult("audioStartPlay", result, actionRunnable, null);
        });
    }

    /**
     * Reads "state" into AudioState. Text such as "state=1" is not JSON, so the constructor
     * throws, the flag is set, and delivery is suppressed.
     */
    public synchronized void onAudioStateChanged(String result) {
        AudioState state = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            state = AudioState.enumOf(object.optInt("state"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        AudioState finalState = state;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onAudioStateChanged(finalState);
            }
        });
    }

    /**
     * Reads "cameraStartErrorType" and converts it through CameraStartErrorType.enumOf. A missing
     * key maps to enumOf(0) and is still delivered.
     */
    public synchronized void onCameraStartErrorNotify(String result) {
        CameraStartErrorType cameraStartErrorType = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            cameraStartErrorType = CameraStartErrorType.enumOf(object.optInt("cameraStartErrorType"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        CameraStartErrorType finalCameraStartErrorType = cameraStartErrorType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onCameraStartErrorNotify(finalCameraStartErrorType);
            }
        });
    }

    public synchronized void onCameraStartResult(String result) {

        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable actionRunnable = (ret) -> {};
        });
    }

    /**
     * The camera state arrives as the integer "status" and is converted through
     * DeviceStatus.enumOf. As in the other enum handlers, an absent key still produces a delivery.
     */
    public synchronized void onCameraStateChanged(String result) {
        DeviceStatus status = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            status = DeviceStatus.enumOf(object.optInt("status"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        DeviceStatus finalStatus = status;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onCameraStateChanged(finalStatus);
            }
        });
    }

    /**
     * Parses the nested "result" object into a MediaCapControlResult with Gson. The PNR and
     * virtual-background handlers below use the same key and model type, so the three differ only
     * in which listener method they call.
     */
    public synchronized void onCloudAINoiseReductionNotify(String result) {
        MediaCapControlResult cloudAINoiseReductionResult = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            if(object.optJSONObject("result") != null) {
                cloudAINoiseReductionResult =
                    GsonUtils.fromJson(object.optJSONObject("result").toString(), 
                    MediaCapControlResult.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        MediaCapControlResult finalCloudAINoiseReductionResult = cloudAINoiseReductionResult;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            // Delivery needs a parsed model. An absent or non-object "result" is logged as "result
            // is null" and the event is dropped.
            if (finalCloudAINoiseReductionResult == null) {
                ErrorLogHelper.logWarning("SDK", "result is null ");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onCloudAINoiseReductionNotify(finalCloudAINoiseReductionResult);
            }
        });
    }

    /**
     * Same flow as the cloud AI noise-reduction handler above; only the listener method differs.
     */
    public synchronized void onCloudPNRNoiseReductionNotify(String result) {
        MediaCapControlResult pnrNoiseReductionResult = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            if(object.optJSONObject("result") != null) {
                pnrNoiseReductionResult = GsonUtils.fromJson(object.optJSONObject("result").toString(), MediaCapControlResult.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        MediaCapControlResult finalResult = pnrNoiseReductionResult;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (finalResult == null) {
                ErrorLogHelper.logWarning("SDK", "result is null ");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onCloudPNRNoiseReductionNotify(finalResult);
            }
        });
    }

    /**
     * Same conversion of "result" into a MediaCapControlResult, delivered through the
     * virtual-background error method.
     */
    public synchronized void onCloudVirtualBackgroundErrorNotify(String result) {
        MediaCapControlResult virtualBackgroundErrorResult = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            if(object.optJSONObject("result") != null) {
                virtualBackgroundErrorResult = GsonUtils.fromJson(object.optJSONObject("result").toString(), MediaCapControlResult.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        MediaCapControlResult finalResult = virtualBackgroundErrorResult;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (finalResult == null) {
                ErrorLogHelper.logWarning("SDK", "result is null ");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onCloudVirtualBackgroundErrorNotify(finalResult);
            }
        });
    }

    /**
     * "volumeInfo" must be a JSON object, which Gson turns into a DeviceVolumeInfo. A missing or
     * non-object member means no listener is called.
     */
    public synchronized void onDeviceVolumeChanged(String result) {
        DeviceVolumeInfo volumeInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            
            if(object.optJSONObject("volumeInfo") != null) {
                volumeInfo = GsonUtils.fromJson(object.optJSONObject("volumeInfo").toString(), DeviceVolumeInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        DeviceVolumeInfo finalVolumeInfo = volumeInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (finalVolumeInfo == null) {
                ErrorLogHelper.logWarning("SDK", "volumeInfo is null ");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onDeviceVolumeChanged(finalVolumeInfo);
            }
        });
    }

    /**
     * The key is the lower-case "howlstate", unlike the camel-case keys elsewhere. A payload that
     * spells it differently falls back to optInt's 0, which is still converted and delivered.
     */
    public synchronized void onDevicesHowlStatusNotify(String result) {
        HowlStatus howlStatus = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            howlStatus = HowlStatus.enumOf(object.optInt("howlstate"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        HowlStatus finahowlStatus = howlStatus;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onDevicesHowlStatusNotify(finahowlStatus);
            }
        });
    }

    /**
     * This notification carries no payload. The flag inside the task is always false, so every
     * listener's onGetDataConfQosInfoNotify is called each time.
     */
    public synchronized void onGetDataConfQosInfoNotify() {
        MainThreadHandler.getInstance().post(() -> {
            boolean finalHasJsonException = false;
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onGetDataConfQosInfoNotify();
            }
        });
    }

    /**
     * The microphone level is the plain integer under "result", passed on without a range check.
     * For example, "{\"result\":57}" delivers 57 and "{}" delivers 0.
     */
    public synchronized void onMicInputLevelNotify(String result) {
        int micrecVol = 0;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            micrecVol = object.optInt("result");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        int finalMicrecVol = micrecVol;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onMicInputLevelNotify(finalMicrecVol);
            }
        });
    }

    /**
     * optBoolean accepts JSON true/false and the strings "true"/"false" in any case. Anything
     * else, or a missing key, yields false, so listeners cannot tell "off" from "absent".
     */
    public synchronized void onMicStateChanged(String result) {
        boolean isOn = false;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            isOn = object.optBoolean("isOn");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsOn = isOn;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onMicStateChanged(finalIsOn);
            }
        });
    }

    /**
     * Reads "netJitterTMMBRMsgType" and converts it through TMMBRMsgType.enumOf. Missing or
     * non-numeric values become enumOf(0).
     */
    public synchronized void onNetJitterTMMBRNotify(String result) {
        TMMBRMsgType tmmbrMsgType = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            tmmbrMsgType = TMMBRMsgType.enumOf(object.optInt("netJitterTMMBRMsgType"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        TMMBRMsgType finalTmmbrMsgType = tmmbrMsgType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onNetJitterTMMBRNotify(finalTmmbrMsgType);
            }
        });
    }

    /**
     * The nested "poorNetWorkInfo" object becomes a PoorNetWorkQualityInfo through Gson. The event
     * is dropped when that member is absent.
     */
    public synchronized void onPoorNetworkQualityInfoNotify(String result) {
        PoorNetWorkQualityInfo poorNetWorkInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            if(object.optJSONObject("poorNetWorkInfo") != null) {
                poorNetWorkInfo = GsonUtils.fromJson(object.optJSONObject("poorNetWorkInfo").toString(), PoorNetWorkQualityInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        PoorNetWorkQualityInfo finalPoorNetWorkInfo = poorNetWorkInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if (finalPoorNetWorkInfo == null) {
                ErrorLogHelper.logWarning("SDK", "poorNetWorkInfo is null ");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onPoorNetworkQualityInfoNotify(finalPoorNetWorkInfo);
            }
        });
    }

    /**
     * Unlike onPoorNetworkQualityInfoNotify, this handler delivers even for an empty object,
     * passing LowNetWorkType.enumOf(0) read from "lowNetWorkType".
     */
    public synchronized void onPoorNetworkQualityNotify(String result) {
        LowNetWorkType networkType = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            networkType = LowNetWorkType.enumOf(object.optInt("lowNetWorkType"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        LowNetWorkType finalNetworkType = networkType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onPoorNetworkQualityNotify(finalNetworkType);
            }
        });
    }

    /**
     * Here "result" is an integer code mapped by SDKERR.enumOf, whereas the object-valued handlers
     * read "result" as a nested object. A payload like {"result":{}} therefore gives optInt 0
     * here.
     */
    public synchronized void onRestoreMicOpenNotify(String result) {
        SDKERR sdkerr = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            sdkerr = SDKERR.enumOf(object.optInt("result"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        SDKERR finalSdkerr = sdkerr;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onRestoreMicOpenNotify(finalSdkerr);
            }
        });
    }

    /**
     * Mirrors onRestoreMicOpenNotify for the speaker, reading the same integer "result" through
     * SDKERR.enumOf.
     */
    public synchronized void onRestoreSpkOpenNotify(String result) {
        SDKERR sdkerr = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            sdkerr = SDKERR.enumOf(object.optInt("result"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        SDKERR finalSdkerr = sdkerr;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onRestoreSpkOpenNotify(finalSdkerr);
            }
        });
    }

    /**
     * Same "isOn" parsing as onMicStateChanged. For example, "{\"isOn\":\"TRUE\"}" is coerced to
     * true and delivered.
     */
    public synchronized void onSpeakStateChanged(String result) {
        boolean isOn = false;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            isOn = object.optBoolean("isOn");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsOn = isOn;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onSpeakStateChanged(finalIsOn);
            }
        });
    }

    /**
     * The BgTypeErr value is read from the key "cameraStartErrorType", the same key name the
     * camera-start error handler reads.
     */
    public synchronized void onVirtualBackgroundErrorNotify(String result) {
        BgTypeErr bgTypeErr = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            bgTypeErr = BgTypeErr.enumOf(object.optInt("cameraStartErrorType"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        BgTypeErr finalBgTypeErr = bgTypeErr;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onVirtualBackgroundErrorNotify(finalBgTypeErr);
            }
        });
    }

    /**
     * Payload-free like onGetDataConfQosInfoNotify, so every listener is called each time this is
     * invoked.
     */
    public synchronized void onVoiceDetectNotify() {
        MainThreadHandler.getInstance().post(() -> {
            boolean finalHasJsonException = false;
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onVoiceDetectNotify();
            }
        });
    }

    /**
     * The nested "result" object is converted by Gson into a VoiceprintRecordResult. A failed
     * parse or a missing member stops delivery.
     */
    public synchronized void onVoiceprintRecordNotify(String result) {
        VoiceprintRecordResult voiceprintRecordResult = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(result);
            if(object.optJSONObject("result") != null) {
                voiceprintRecordResult = GsonUtils.fromJson(object.optJSONObject("result").toString(), VoiceprintRecordResult.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        VoiceprintRecordResult finalResult = voiceprintRecordResult;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            // This null guard covers both a missing "result" and a "result" that is not an object.
            if (finalResult == null) {
                ErrorLogHelper.logWarning("SDK", "result is null ");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onVoiceprintRecordNotify(finalResult);
            }
        });
    }
}
