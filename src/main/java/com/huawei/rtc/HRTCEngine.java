package com.huawei.rtc;

import android.content.Context;
import android.view.SurfaceView;

import com.huawei.media.video.ViERenderer;
import com.huawei.rtc.internal.HRTCEngineImpl;
import com.huawei.rtc.models.HRTCConnectInfo;
import com.huawei.rtc.models.HRTCLogInfo;
import com.huawei.rtc.models.HRTCNetworkTestConfig;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVideoEncParam;
import com.huawei.rtc.models.HRTCVideoFrame;
import com.huawei.mmrallplatform.HRTCEnums;

import java.util.List;

/**
 * An instance of Audio and Video SDK
 */
public abstract class HRTCEngine {

	/**
	 * Holds the one engine shared by every caller; create() and destroy() are synchronized on the
	 * class, so the two never interleave.
	 */
	private static HRTCEngineImpl mEngineInstance;
	
	/**
	 * Static, so it needs no engine instance; it only delegates to ViERenderer with the flag set
	 * to true.
	 */
	public static SurfaceView createRenderer(Context context){
		return ViERenderer.createRenderer(context, true);
	}

	/**
	 * Create an instance
	 *@return engine object will be returned.if is null means create failed
	 */
	public static synchronized HRTCEngine create(Context context, String server, String appKey, IHRTCEngineEventHandler engineEventHandler){
		// A null context returns null before any library is loaded, so no engine is created and an
		// existing one is left unchanged.
		if (null == context) {
			return null;
		}
		
		// Libraries are loaded on every call and before the instance check, so they are in place
		// before the constructor or setEventHandler runs.
		HRTCEngineImpl.loadLibs();
        
		// Only the first call builds an engine from server and appKey; later calls ignore both,
		// just replace the event handler, and return the same object.
		if (null == mEngineInstance) {
			mEngineInstance = new HRTCEngineImpl(context,server,appKey, engineEventHandler);
		} else {
		    // The handler is passed on as given, including null.
		    mEngineInstance.setEventHandler(engineEventHandler);
		}
		return mEngineInstance;
	}
	
	/**
	 * Enable or disable RTC statistics, before or after the engine is created
	 * @param enablerollback  whether to enable statistics
	 */
	public static int enableRtcStats(boolean enablerollback){
		// Before create() the setting goes through a static path, and afterwards to the live
		// instance, so the call works at either time.
		if (null == mEngineInstance){
			return HRTCEngineImpl.enableRtcStatsBfrInit(enablerollback);
		}else{
			return mEngineInstance.enableRtcStatsAftInit(enablerollback);
		}
	}
	
	/**
	 * get SDK version
	 */
	public static String getVersion()
	{
		// Static and needs no engine, but unlike create() it does not call loadLibs() itself.
		return HRTCEngineImpl.jniGetVersion(); 
	}

	/**
	 * destroy the instance belongs to that engine
	 */
	public static synchronized void destroy(){
		// Calling this before create() or a second time does nothing.
		if (null != mEngineInstance) {
			// Teardown runs while the field still points at the instance, and the field is cleared
			// only afterwards.
			mEngineInstance.doDestroy();
			// Clearing the field lets the next create() build a new engine with new server and
			// appKey, and sends enableRtcStats() back to the pre-init path.
			mEngineInstance = null;
		}
	}

	/**
	 * Create and join the room
	 * 
	 * @param userInfo
	 *            user information
	 * @param token
	 *            resource authentication credential
	 * @param mediaType
	 *            receiving and delivering audio and video source types
	 * @return 0- Success other - Failure
	 */
	public abstract int joinRoom(HRTCUserInfo userInfo, String token, HRTCEnums.HRTCMediaType mediaType);
	
	/**
	 * Leave the room
	 * 
	 * @return 0- Success other - Failure
	 */
	public abstract int leaveRoom();
	
	/**
	 * Renew signature
	 * 
	 * @param signature
	 *            input signature information
	 * @param expireTime
	 *            signature expired time
	 *
	 *  @return 0- Success other - Failure
	 */
	public abstract int renewSignature(String signature, long expireTime);

	/**
	 * Set parameters
	 * 
	 * @param parameters
	 *            parameters
	 * @return 0- Success other - Failure
	 */
	public abstract int setParameters(String parameters);
	

	/**
	 * Whether to enable the audio
	 * 
	 * @param bEnabled
	 *            is to enable audio
	 * @return 0- Success other - Failure
	 */
	public abstract int enableLocalAudio(boolean bEnabled);

	/**
	 * Enable or disable microphone audio for anchor
	 * 
	 * @param bMuted
	 *            is to mute audio stream
	 * @return 0- Success other - Failure
	 */
	public abstract int muteLocalAudio(boolean bMuted);

	/**
	 * muted audio of all user in the room as the anchor.
	 * 
	 * @param bMuted
	 * @return 0- Success other - Failure
	 */
	public abstract int muteAllRemoteAudio(boolean bMuted);

	/**
	 * Adjust the recording volume
	 * 
	 * @param volume
	 *            set volume value
	 * @return 0- Success other - Failure
	 */
	public abstract int adjustRecordingVolume(int volume);

	/**
	 * Adjust the playback volume
	 * 
	 * @param volume
	 *            set volume value
	 * @return 0- Success other - Failure
	 */
	public abstract int adjustPlaybackVolume(int volume);
	
	/**
	 * Set the default image
	 *
	 * @return 0- Success Other - Failure
	 */
	public abstract int setDefaultImage(String filePath);

	/**
	 * Set the video profile
	 * 
	 * @param encParam
	 *            parameter configuration
	 * @return 0- Success other - Failure
	 */
	public abstract int setVideoEncParam(HRTCVideoEncParam encParam);

	/**
	 * Set the encoding parameters of the sub stream
	 * 
	 * @param streamId
	 *            the stream id
	 * @param encParams
	 *            encode parameters list
	 * @return 0- Success other - Failure
	 */
	public abstract int setVideoEncParam(int streamId, List<HRTCVideoEncParam> encParams);

	/**
	 * Enable or disable the small video stream
	 * 
	 * @param bEnabled
	 *            is to enable the small video stream
	 * @param encParam
	 *            encode parameter
	 * @return 0- Success other - Failure
	 */
	public abstract int enableSmallVideoStream(boolean bEnabled,HRTCVideoEncParam encParam);
	
	/**
	 * Set the resolution mode of the video encoder
	 */
	public abstract int setVideoEncodeResolutionMode(HRTCEnums.HRTCVideoEncodeResolutionMode videoEncoderMode);
	
	/**
	 * Set whether the remote video may adjust its resolution
	 */
	public abstract int setRemoteVideoAdjustResolution(boolean adjustResolution);


	/**
	 * Start preview
	 * 
	 * @return 0- Success other - Failure
	 */
	public abstract int startPreview();

	/**
	 * Stop preview
	 * 
	 * @return 0- Success other - Failure
	 */
	public abstract int stopPreview();

	/**
	 * Enable or disable camera capture for anchor.
	 * 
	 * @param bMuted
	 *            is to mute video stream
	 * @return 0- Success other - Failure
	 */
	public abstract int muteLocalVideo(boolean bMuted);

	/**
	 * Muted all video users in the room as the anchor
	 * 
	 * @param bMuted
	 *            is to mute video stream
	 * @return 0- Success other - Failure
	 */
	public abstract int muteAllRemoteVideo(boolean bMuted);

	/**
	 * Switch the camera mode, front & rear
	 *
	 * @return 0- Success other - Failure
	 */
	public abstract int switchCamera();

	/**
	 * Set the local camera mirror
	 * 
	 * @param mode
	 *            mirror type
	 * @return 0- Success other - Failure
	 */
	public abstract int setLocalViewMirror(HRTCEnums.HRTCVideoMirrorType mode);

	/**
	 * Set the video encoding mirror
	 * 
	 * @param mode
	 *            mirror type
	 * @return 0- Success other - Failure
	 */
	public abstract int setVideoEncoderMirror(HRTCEnums.HRTCVideoMirrorType mode);

	/**
	 * Set the display mode of local view
	 * 
	 * @param displayMode
	 *            display mode
	 * @return 0- Success other - Failure
	 */
	public abstract int setLocalViewDisplayMode(HRTCEnums.HRTCVideoDisplayMode displayMode);
	
	/**
	 * Support landscape or portrait mode
	 * 
	 * @param orientationMode
	 *            support direction mode
	 */
	public abstract void setLayoutDirect(HRTCEnums.HRTCOrientationMode orientationMode);

	/**
	 * Set up the local view
	 * 
	 * @param view
	 * @return 0- Success other - Failure
	 */
	public abstract int setupLocalView(SurfaceView view);
	
	/**
	 * Set up the local view
	 */
	public abstract int setupLocalView(SurfaceView view, HRTCEnums.HRTCVideoDisplayMode displayMode);

	/**
	 * Set up the remote view
	 * 
	 * @param view
	 * @return 0- Success other - Failure
	 */
	public abstract int setupRemoteView(String userId, SurfaceView view);

	/**
	 * Set the remote display mode
	 * 
	 * @param mode
	 *            display mode
	 * @return 0- Success other - Failure
	 */
	public abstract int setRemoteViewDisplayMode(String userId, HRTCEnums.HRTCVideoDisplayMode mode);
	
	/**
	 *  Set the TopN remote voice
	 *  @param topNvoice
	 *  will set topN voice in the room
	 *  @return 0- Success other - Failure
	 */
	public abstract int setRemoteAudioTopNVoice(int topNvoice);
	
	/**
	 *  Set the preferred remote video stream type
	 */
	public abstract int setPriorRemoteVideoStreamType(HRTCEnums.HRTCVideoStreamType videoStreamType);
	
	/**
	 *  Set the remote video stream type of a user
	 */
	public abstract int setRemoteVideoStreamType(String userId, HRTCEnums.HRTCVideoStreamType videoStreamType);
	
	/**
	 * Set the remote sub stream display mode
	 * @param mode
	 *            display mode
	 * @return 0- Success other - Failure
	 */
	public abstract int setRemoteSubStreamViewDisplayMode(String userId, HRTCEnums.HRTCVideoDisplayMode mode);
	
	/**
	 * Set remote sub stream video rotation
	 * @param rotationType
	 *            rotation type
	 * @return 0- Success other - Failure
	 */
	public abstract int setRemoteSubStreamViewRotation(String userId, HRTCEnums.HRTCRotationType rotationType);

	/**
	 * Connect to another room
	 * 
	 * @param connectInfo
	 * @return 0- Success other - Failure
	 */
	public abstract int connectOtherRoom(HRTCConnectInfo connectInfo);

	/**
	 * Disconnect from another room
	 * 
	 * @param connectInfo
	 * @return 0- Success other - Failure
	 */
	public abstract int disconnectOtherRoom(HRTCConnectInfo connectInfo);
	
	/**
	 * Disable auto rejoin room after disconnect
	 */
	public abstract int disableRejoinRooom(boolean disable);

	/**
	 * Enable or disable video super resolution
	 */
	public abstract int enableVideoSuperResolution(boolean enablerollback);
	
	/**
	 * Enable or disable video beauty
	 */
	public abstract int enableVideoBeauty(boolean enablerollback);

	/**
	 * Audio play file
	 * @param filePath
	 * the file name absolute path
	 * @return 0- Success other - Failure
	 */
	public abstract int startAudioFile(String filePath,int loopback,int replace,int cycle);

	/**
	 * Stop audio play file
	 * @return 0- Success other - Failure
	 */
	public abstract int stopAudioFile();

	/**
	 * Pause audio play file
	 * @return 0- Success other - Failure
	 */
	public abstract int pauseAudioFile();

	/**
	 * Resume audio play file
	 * @return 0- Success other - Failure
	 */
	public abstract int resumeAudioFile();
	
	/**
	 * Set external video capture
	 */
	public abstract int setExternalVideoCapture(boolean external);
	
	/**
	 * Set external audio capture
	 */
	public abstract int setExternalAudioCapture(boolean external, int sourcetype, int channelNums);

	/**
	 * Pushing external audio frame
	 * @return 0- Success other - Failure
	 */
	public abstract int pushExternalAudioFrame(byte[] data);

	/**
	 * Pushing external video frame
	 * @return 0- Success other - Failure
	 */
	public abstract int pushExternalVideoFrame(HRTCVideoFrame videoframe);

	/**
	 * Select the stream whose video frames are output
	 * @param streamId
	 *            stream id
	 * @return 0- Success other - Failure
	 */
	public abstract int selectVideoFrameOutput(String streamId);

	/**
	 * Cancel video frame output of a stream
	 * @return 0- Success other - Failure
	 */
	public abstract int unSelectVideoFrameOutput(String streamId);
	
	/**
	 * Set the speaker model
	 * @param speakerModel
	 *            speaker model
	 * @return 0- Success other - Failure
	 */
	public abstract int setSpeakerModel(HRTCEnums.HRTCSpeakerModel speakerModel);

	/**
	 * Whether to enable microphone howling check
	 * @param enableHowlDetection
	 *            is use microphone howling check
	 * @return 0- Success other - Failure
	 */
	public abstract int enableHowlingDetect(boolean enableHowlDetection);

	/**
	 * Start network test
	 * @return 0- Success other - Failure
	 */
	public abstract int startNetworkTest(HRTCNetworkTestConfig testconfig);

	/**
	 * Stop network test
	 * @return 0- Success other - Failure
	 */
	public abstract int stopNetworkTest();

	/**
	 * Set the log parameters, and enable console log output
	 * @param enableConsole
	 *            is enable console log output
	 * @param logParam
	 *            configuration parameters
	 * @return 0- Success other - Failure
	 */
	public static int setLogParam(boolean enableConsole, HRTCLogInfo logParam)
	{
		// Static, so log settings can be applied before any engine exists, without going through
		// create().
		return HRTCEngineImpl.setLogParam(enableConsole, logParam);
	}

	/**
	 * Upload the log
	 * @return 0- Success other - Failure
	 */
	public abstract int logUpload();
	
	/**
	 * Mute user voice
	 * @param userId
	 * 			the user you want to mute or not
	 * @param b
	 * 			mute or not
	 * @return 0- Success other - Failure
	 */
	public abstract int muteRemoteAudio(String userId, boolean b);
	
	/**
	 * Mute user video
	 * @param userId
	 * 			the user you want to mute or not
	 * @param b
	 * 			mute or not
	 * @return 0- Success other - Failure
	 */
	public abstract int muteRemoteVideo(String userId, boolean b);
	
	/**
	 * Set Default mute all remote video streams
	 * @param b
	 * 			mute or not
	 * @return 0- Success other - Failure
	 */
	public abstract int setDefaultMuteAllRemoteVideoStreams(boolean b);
	
	/**
	 * Set Default mute local video
	 * @param b
	 * 			mute or not
	 * @return 0- Success other - Failure
	 */
	public abstract int setDefaultMuteLocalVideoStreams(boolean b);
	
	/**
	 * Set user role
	 * @param role
	 * 			the user role
	 * @return 0- Success other - Failure
	 */
	public abstract int setUserRole(HRTCUserInfo.HRTCRoleType role);

	/**
	 * Set user role
	 * @param userId
	 * 			the user
	 * @param role
	 * 			the user role
	 * @return 0- Success other - Failure
	 */
	public abstract int setUserRole(String userId, HRTCUserInfo.HRTCRoleType role);
	
	/**
	 * Set the video mute image
	 * @param streamId
	 * 			set mute image for stream
	 * @param imageType
	 * 			set image type 
	 * @return 0- Success other - Failure
	 */
	public abstract int setVideoMuteImage(String streamId, int imageType);
	
	/**
	 * Set local audio stream callback.
	 * @param streamId
	 * @param needRemote
	 * @return 0- Success other - Failure
	 */
	public abstract int setExternalAudioFrameOutputEnable(boolean streamId, boolean needRemote);
	
	/**
	 * Set local video stream callback.
	 * @param streamId
	 * @param needRemote
	 * @return 0- Success other - Failure
	 */
	public abstract int setExternalVideoFrameOutputEnable(boolean streamId, boolean needRemote);
	
	/**
	 * Set default speaker model.
	 * @param model
	 * 			speaker model
	 * @return 0- Success other - Failure
	 */
	public abstract int setDefaultSpeakerModel(HRTCEnums.HRTCSpeakerModel model);
	
	/**
	 * Set the user volume callback interval.
	 * @param callbackInterval
	 * @return 0- Success other - Failure
	 */
	public abstract int enableUserVolumeNotify(int callbackInterval);
	
	/**
	 * Enable stream receive packet notification
	 * @param enableStream
	 * @param callbackInterval
	 * @return 0- Success other - Failure
	 */
	public abstract int enableStreamRecvPacketNotify(boolean enableStream, int callbackInterval);

	public abstract int setExternalDataFrameOutputEnable(boolean enableLoc, boolean enableRmt);
	
	/**
	 * Select sub stream view
	 */
	public abstract int startRemoteSubStreamView(String userId,SurfaceView view);

	/**
	 * Stop sub stream view
	 */
	public abstract int stopRemoteSubStreamView(String userId);

	/**
	 *  Select have remote stream
	 */
	public abstract int startRemoteStreamView(String userId, SurfaceView surfaceView, HRTCEnums.HRTCStreamType streamType);

	/**
	 * Same as the three-argument form, with an extra mirror flag for the view.
	 */
	public abstract int startRemoteStreamView(String userId, SurfaceView surfaceView, HRTCEnums.HRTCStreamType streamType, boolean isLocalMirror);
	
	/**
	 *  Stop remote stream view
	 */
	public abstract int stopRemoteStreamView(String userId);
}
