/*
 * A check step that continues to the next check only when a headset device exists and has a
 * voiceprint feature of positive length. Otherwise the chain stops with
 * RESULT_DEVICE_NOT_BINDING_VOICEPRINT.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.VoiceprintFeature;

public class VoiceprintCheckPage extends BaseCheck {
    private boolean hasVoiceprintFeature() {
        AudioDeviceData deviceInfo = QuietSpaceManager.getInstance().getHeadsetDevice();
        if (deviceInfo == null) {
            return false;
        }
        VoiceprintFeature features = QuietSpaceManager.getInstance().getVoiceprintFeature(deviceInfo);
        // A missing feature and a zero-length feature both count as no voiceprint bound.
        if (features == null || features.getFeatureLength() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public ActionResult check() {
        return hasVoiceprintFeature() ? checkNext() : ActionResult.RESULT_DEVICE_NOT_BINDING_VOICEPRINT;
    }
}
