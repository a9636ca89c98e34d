/*
 * Combines the camera and mic settings into the shared RandomSampleInfo for the nickname flow. It
 * always emits true, so only this side effect matters downstream.
 */
package unnamed;

import io.reactivex.rxjava3.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

final class NickNameZipper implements BiFunction {
    final boolean checkRequired;
    final RandomSampleInfo sampleInfo;

    NickNameZipper(boolean checkRequired, RandomSampleInfo sampleInfo) {
        this.checkRequired = checkRequired;
        this.sampleInfo = sampleInfo;
    }

    public final Boolean combine(boolean camera, Boolean mic) {
        // When a check is required, the stored settings are ignored: camera off, mic on. Otherwise
        // the camera is on only if both the setting and the camera permission allow it.
        if (this.checkRequired) {
            ((RandomSampleInfo) this.sampleInfo.setCameraOn(false)).setMicOn(true);
        } else {
            RandomSampleInfo info = (RandomSampleInfo) this.sampleInfo.setCameraOn(camera && PermissionUtil.hasPermission("CAMERA_PERMISSION"));
            Intrinsics.checkNotNull(mic);
            info.setMicOn(mic);
        }
        return true;
    }

    @Override
    public Object apply(Object o1, Object o2) {
        return combine((Boolean) o1, (Boolean) o2);
    }
}
