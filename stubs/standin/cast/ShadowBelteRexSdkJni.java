/*
 * Each shadowed native goes to the one shared RoomDevice together with the real SDK object, so the
 * device can tell whether that object is the connected phone and can answer it through its
 * notifyCallback; the share status is returned as the ordinal of the device's ShareStatus.
 */
package standin.cast;

import android.media.projection.MediaProjection;

import com.huawei.idea.ideasharesdk.jni.BelteRexSdkJni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the natives of com.huawei.idea.ideasharesdk.jni.BelteRexSdkJni under Robolectric:
 * hands the calls to the room device (RoomDevice). src/test/resources/robolectric.properties
 * instruments com.huawei.idea.ideasharesdk.jni, so its System.loadLibrary calls do nothing, and
 * names this shadow. Natives not shadowed here keep Robolectric's default for an instrumented
 * native (0, false, null): set-up calls succeed and no hardware encoder is offered.
 */
@Implements(BelteRexSdkJni.class)
public class ShadowBelteRexSdkJni {
    @RealObject
    private BelteRexSdkJni sdk;

    private static RoomDevice device() {
        return RoomDevice.get();
    }

    @Implementation
    protected int belteRexDiscover(String searchInfo) { return device().discover(sdk, searchInfo); }
    @Implementation
    protected int belteRexConnect(String connectInfo) { return device().connect(sdk, connectInfo); }
    @Implementation
    protected int belteRexDisconnect() { return device().disconnect(sdk); }
    @Implementation
    protected int belteRexPlay() { return device().play(sdk); }
    @Implementation
    protected int belteRexStop() { return device().stop(sdk); }
    @Implementation
    protected int belteRexGetShareStatus() { return device().status().ordinal(); }
    @Implementation
    protected int belteRexSetCaptureAuthResult(int uCapRet, MediaProjection projection) {
        return device().setCaptureAuthResult(uCapRet);
    }
    @Implementation
    protected int belteRexGetRemoteServiceStatus() { return device().remoteServiceStatus(sdk); }
    @Implementation
    protected int belteRexSetRemoteMicMute(boolean isMute) { return device().setMicMute(sdk, isMute); }
    @Implementation
    protected int belteRexSetRemoteCameraMute(boolean isMute) { return device().setCameraMute(sdk, isMute); }
    @Implementation
    protected int belteRexSetRemoteSpeakerMute(boolean isMute) { return device().setSpeakerMute(sdk, isMute); }
    @Implementation
    protected int belteRexSetRemoteSpeakerVolume(int volume) { return device().setVolume(sdk, volume); }
    @Implementation
    protected int belteRexBindRender(int renderId) { return device().startMirror(sdk); }
    @Implementation
    protected int belteRexStopReverseShareing() { return device().stopMirror(sdk); }
    @Implementation
    protected int belteRexMirrorBackHomePage() { return device().backHome(sdk); }
    @Implementation
    protected int belteRexMirrorRollback() { return device().rollback(sdk); }
    @Implementation
    protected int belteRexMirrorSwitchScreen(int screenSwitchInt) { return device().switchScreen(sdk, screenSwitchInt); }
    @Implementation
    protected int belteRexSetCastAuth(long clientID, int actionType, int castAuthValue) {
        return device().setCastAuth(sdk, clientID, actionType, castAuthValue);
    }
    @Implementation
    protected int belteRexLeaveConference(boolean isEndConference) { return device().leaveConference(sdk, isEndConference); }
}
