// Stand-in for the RTC engine's implementation (com.huawei.rtc.internal.HRTCEngineImpl), the native
// engine behind HRTCEngine, which is not rebuilt here. It loads no library, keeps its event handler,
// and each call does nothing and answers 0 (success), false or null.
package com.huawei.rtc.internal;

import android.content.Context;
import android.view.SurfaceView;
import com.huawei.media.video.ViERenderer;
import com.huawei.mmrallplatform.HRTCEnums;
import com.huawei.rtc.models.HRTCConnectInfo;
import com.huawei.rtc.models.HRTCLogInfo;
import com.huawei.rtc.models.HRTCNetworkTestConfig;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVideoEncParam;
import com.huawei.rtc.models.HRTCVideoFrame;
import java.util.List;
import com.huawei.rtc.HRTCEngine;
import com.huawei.rtc.IHRTCEngineEventHandler;

/**
 * The constructor keeps only the event handler and ignores the context, server and app key;
 * setEventHandler replaces that handler and doDestroy drops it, but no method here ever calls it,
 * so no result of a join, leave or other call is ever reported back.
 */
public class HRTCEngineImpl extends HRTCEngine {
    private IHRTCEngineEventHandler eventHandler;

    public HRTCEngineImpl(Context context, String server, String appKey, IHRTCEngineEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public static void loadLibs() {
    }

    public static int enableRtcStatsBfrInit(boolean enable) {
        return 0;
    }

    public static String jniGetVersion() {
        return "";
    }

    public static int setLogParam(boolean enableConsole, HRTCLogInfo logParam) {
        return 0;
    }

    public void setEventHandler(IHRTCEngineEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public int enableRtcStatsAftInit(boolean enable) {
        return 0;
    }

    public void doDestroy() {
        eventHandler = null;
    }

    @Override
    public int joinRoom(HRTCUserInfo userInfo, String token, HRTCEnums.HRTCMediaType mediaType) {
        return 0;
    }

    @Override
    public int leaveRoom() {
        return 0;
    }

    @Override
    public int renewSignature(String signature, long expireTime) {
        return 0;
    }

    @Override
    public int setParameters(String parameters) {
        return 0;
    }

    @Override
    public int enableLocalAudio(boolean bEnabled) {
        return 0;
    }

    @Override
    public int muteLocalAudio(boolean bMuted) {
        return 0;
    }

    @Override
    public int muteAllRemoteAudio(boolean bMuted) {
        return 0;
    }

    @Override
    public int adjustRecordingVolume(int volume) {
        return 0;
    }

    @Override
    public int adjustPlaybackVolume(int volume) {
        return 0;
    }

    @Override
    public int setDefaultImage(String filePath) {
        return 0;
    }

    @Override
    public int setVideoEncParam(HRTCVideoEncParam encParam) {
        return 0;
    }

    @Override
    public int setVideoEncParam(int streamId, List<HRTCVideoEncParam> encParams) {
        return 0;
    }

    @Override
    public int enableSmallVideoStream(boolean bEnabled,HRTCVideoEncParam encParam) {
        return 0;
    }

    @Override
    public int setVideoEncodeResolutionMode(HRTCEnums.HRTCVideoEncodeResolutionMode videoEncoderMode) {
        return 0;
    }

    @Override
    public int setRemoteVideoAdjustResolution(boolean adjustResolution) {
        return 0;
    }

    @Override
    public int startPreview() {
        return 0;
    }

    @Override
    public int stopPreview() {
        return 0;
    }

    @Override
    public int muteLocalVideo(boolean bMuted) {
        return 0;
    }

    @Override
    public int muteAllRemoteVideo(boolean bMuted) {
        return 0;
    }

    @Override
    public int switchCamera() {
        return 0;
    }

    @Override
    public int setLocalViewMirror(HRTCEnums.HRTCVideoMirrorType mode) {
        return 0;
    }

    @Override
    public int setVideoEncoderMirror(HRTCEnums.HRTCVideoMirrorType mode) {
        return 0;
    }

    @Override
    public int setLocalViewDisplayMode(HRTCEnums.HRTCVideoDisplayMode displayMode) {
        return 0;
    }

    @Override
    public void setLayoutDirect(HRTCEnums.HRTCOrientationMode orientationMode) {
    }

    @Override
    public int setupLocalView(SurfaceView view) {
        return 0;
    }

    @Override
    public int setupLocalView(SurfaceView view, HRTCEnums.HRTCVideoDisplayMode displayMode) {
        return 0;
    }

    @Override
    public int setupRemoteView(String userId, SurfaceView view) {
        return 0;
    }

    @Override
    public int setRemoteViewDisplayMode(String userId, HRTCEnums.HRTCVideoDisplayMode mode) {
        return 0;
    }

    @Override
    public int setRemoteAudioTopNVoice(int topNvoice) {
        return 0;
    }

    @Override
    public int setPriorRemoteVideoStreamType(HRTCEnums.HRTCVideoStreamType videoStreamType) {
        return 0;
    }

    @Override
    public int setRemoteVideoStreamType(String userId, HRTCEnums.HRTCVideoStreamType videoStreamType) {
        return 0;
    }

    @Override
    public int setRemoteSubStreamViewDisplayMode(String userId, HRTCEnums.HRTCVideoDisplayMode mode) {
        return 0;
    }

    @Override
    public int setRemoteSubStreamViewRotation(String userId, HRTCEnums.HRTCRotationType rotationType) {
        return 0;
    }

    @Override
    public int connectOtherRoom(HRTCConnectInfo connectInfo) {
        return 0;
    }

    @Override
    public int disconnectOtherRoom(HRTCConnectInfo connectInfo) {
        return 0;
    }

    @Override
    public int disableRejoinRooom(boolean disable) {
        return 0;
    }

    @Override
    public int enableVideoSuperResolution(boolean enablerollback) {
        return 0;
    }

    @Override
    public int enableVideoBeauty(boolean enablerollback) {
        return 0;
    }

    @Override
    public int startAudioFile(String filePath,int loopback,int replace,int cycle) {
        return 0;
    }

    @Override
    public int stopAudioFile() {
        return 0;
    }

    @Override
    public int pauseAudioFile() {
        return 0;
    }

    @Override
    public int resumeAudioFile() {
        return 0;
    }

    @Override
    public int setExternalVideoCapture(boolean external) {
        return 0;
    }

    @Override
    public int setExternalAudioCapture(boolean external, int sourcetype, int channelNums) {
        return 0;
    }

    @Override
    public int pushExternalAudioFrame(byte[] data) {
        return 0;
    }

    @Override
    public int pushExternalVideoFrame(HRTCVideoFrame videoframe) {
        return 0;
    }

    @Override
    public int selectVideoFrameOutput(String streamId) {
        return 0;
    }

    @Override
    public int unSelectVideoFrameOutput(String streamId) {
        return 0;
    }

    @Override
    public int setSpeakerModel(HRTCEnums.HRTCSpeakerModel speakerModel) {
        return 0;
    }

    @Override
    public int enableHowlingDetect(boolean enableHowlDetection) {
        return 0;
    }

    @Override
    public int startNetworkTest(HRTCNetworkTestConfig testconfig) {
        return 0;
    }

    @Override
    public int stopNetworkTest() {
        return 0;
    }

    @Override
    public int logUpload() {
        return 0;
    }

    @Override
    public int muteRemoteAudio(String userId, boolean b) {
        return 0;
    }

    @Override
    public int muteRemoteVideo(String userId, boolean b) {
        return 0;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean b) {
        return 0;
    }

    @Override
    public int setDefaultMuteLocalVideoStreams(boolean b) {
        return 0;
    }

    @Override
    public int setUserRole(HRTCUserInfo.HRTCRoleType role) {
        return 0;
    }

    @Override
    public int setUserRole(String userId, HRTCUserInfo.HRTCRoleType role) {
        return 0;
    }

    @Override
    public int setVideoMuteImage(String streamId, int imageType) {
        return 0;
    }

    @Override
    public int setExternalAudioFrameOutputEnable(boolean streamId, boolean needRemote) {
        return 0;
    }

    @Override
    public int setExternalVideoFrameOutputEnable(boolean streamId, boolean needRemote) {
        return 0;
    }

    @Override
    public int setDefaultSpeakerModel(HRTCEnums.HRTCSpeakerModel model) {
        return 0;
    }

    @Override
    public int enableUserVolumeNotify(int callbackInterval) {
        return 0;
    }

    @Override
    public int enableStreamRecvPacketNotify(boolean enableStream, int callbackInterval) {
        return 0;
    }

    @Override
    public int setExternalDataFrameOutputEnable(boolean enableLoc, boolean enableRmt) {
        return 0;
    }

    @Override
    public int startRemoteSubStreamView(String userId,SurfaceView view) {
        return 0;
    }

    @Override
    public int stopRemoteSubStreamView(String userId) {
        return 0;
    }

    @Override
    public int startRemoteStreamView(String userId, SurfaceView surfaceView, HRTCEnums.HRTCStreamType streamType) {
        return 0;
    }

    @Override
    public int startRemoteStreamView(String userId, SurfaceView surfaceView, HRTCEnums.HRTCStreamType streamType, boolean isLocalMirror) {
        return 0;
    }

    @Override
    public int stopRemoteStreamView(String userId) {
        return 0;
    }
}
