package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;

/**
 * Quiet space works only through a headset: sound on the loudspeaker or the earpiece stops the
 * chain with RESULT_AUDIO_ROUTE_TYPE_NOT_SUPPORT, as QuietSpaceManager turns quiet space off when
 * the route changes to either.
 */
public class ChainStepThree extends BaseCheck {
    @Override
    public ActionResult check() {
        AudioRouteType route = NativeSDK.getDeviceMgrApi().getAudioRoute();
        if (route == AudioRouteType.AUDIO_ROUTE_SPEAK || route == AudioRouteType.AUDIO_ROUTE_EARPIECE) {
            return ActionResult.RESULT_AUDIO_ROUTE_TYPE_NOT_SUPPORT;
        }
        return checkNext();
    }
}
