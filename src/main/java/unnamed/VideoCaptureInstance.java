/*
 * Runs a Camera2 capture session that feeds several encoded elementary streams, each with its own
 * ImageReader and FrameEncoder, plus an optional on-screen preview surface. setEncodeParams stores
 * the requested resolutions, and buildCaptureRequest turns them into SessionConfig2 entries (one
 * per resolution of positive width, the entry's position being its stream id), creates the readers
 * and writes the static encoder tags. addStream, removeStream and the per-stream setters find a
 * config by resolution, record the value on it, and push vendor CaptureRequest keys through
 * updateRepeatingRequest once the stream is started and a session exists. While no session exists,
 * stream changes are queued and replayed when reConfigCaptureSession or reCapture configures a new
 * session. Stream state is guarded by mCaptureSessionLock, while preview surface changes hold the
 * instance monitor and rebuild the session synchronously.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.ViERenderer;
import com.huawei.media.video.capture.Camera2VideoCaptureImpl;
import com.huawei.media.video.capture.StreamResolution;
import com.huawei.media.video.render.ViECustomSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoCaptureInstance extends Camera2VideoCaptureImpl {

    /**
     * Highest frame rate among the last resolutions given to setEncodeParams, with 30 used when
     * none is given or all are 0.
     */
    private int mFrameRate = 30;
    /**
     * Private copy of the array passed to setEncodeParams; buildStreamConfigs reads it each time
     * the config list is rebuilt.
     */
    private StreamResolution[] streamResolutions;
    /**
     * Callers such as addWaitingStreams, requestIDR and setEncodeType index this list by stream id
     * (getType()). So entry i should carry id i, and buildStreamConfigs gives each config the id
     * of its position in this list.
     */
    private final List<SessionConfig2> streamConfigs = new ArrayList<>();//存储所有的streamConfig，包括bypass、codec
    /**
     * Indexed by stream id like streamConfigs, so encoders[id] and imageReaders[id] belong to the
     * config with that id; both arrays are replaced whenever createImageReaders runs.
     */
    private FrameEncoder[] encoders;
    private ImageReader[] imageReaders;
    /**
     * Stays false until setEncodeParams gets a non-null array; buildCaptureRequest and
     * buildOutputSurfaces do nothing before that.
     */
    private boolean encodeParamsSet = false;

    private int mEncodeFormat;
    /**
     * A value of 1 selects several separate paths: encode type 0 in new configs, the multi-stream
     * tag path in startStream, no runtime encode-type changes, and origin-size handling in
     * setEncodeParams.
     */
    private int mCapabilityType;
    /**
     * Bit mask with bit n set for stream id n when that stream still needs its encode type
     * reapplied. For ids 0, 1 and 2 all flagged the value is 1 + 2 + 4 = 7; setEncodeType clears
     * the bit of the stream it handles.
     */
    private int mEncodeTypeChange = 0;
    /**
     * -1 while reConfigCaptureSession waits for its callback, 0 after a failure, 1 after
     * onConfigured.
     */
    private int mReconfigSessionResult = -1;
    private ViECustomSurfaceView mPreviewSurfaceView;
    private SurfaceHolder mPreviewSurfaceHolder;
    private PreviewSurfaceCallback mSurfaceCallback;
    /**
     * Passed to JNIBridge.notifyCapFail when a reconfigured session fails.
     */
    private long mNativeCaptureId = 0;

    // 记录上次执行addStream或removeStream的时间，为了规避两次调用间隔小于60ms的情况出现
    private long mTimeBufLastSetStreamTag = 0;

    // 记录reconfig请求和完成次数。如果完成次数小于请求次数，就等待reconfig结束。
    private volatile int mReconfigRequestCount = 0;
    private volatile int mReconfigCompleteCount = 0;

    /**
     * Read once from ViERenderer in the constructor. When it is false and mCapabilityType is not
     * 1, stream add and remove use a single-stream tag and are spaced at least 60 ms apart;
     * otherwise the whole set of active ids is sent.
     */
    private final boolean isSupportAddOrRemoveMultiStreamTag;
    private final boolean isSupportSetEncTypeMutipleStreams;

    /**
     * Ids of streams added through the multi-stream path; startStream sends all of them, sorted,
     * with each add.
     */
    private HashSet activeStreamIds = new HashSet();
    /**
     * Stream ids queued by addStream and removeStream while mCaptureSession is null. The two lists
     * cancel each other out, so an id never needs to be both added and removed later.
     */
    private List waitingAddStreamIds = new ArrayList();
    private List waitingRemoveStreamIds = new ArrayList();

    /**
     * Position in streamConfigs and outputSurfaceList of the 640x360 stream, whose reader surface
     * serves as the request target while no preview surface is shown.
     */
    private int defaultSurfaceIndex = 0;

    /**
     * Sleeps a fixed 60 ms, not the remainder, when the previous stream tag change was under 60 ms
     * ago. With the last change 20 ms ago, the call returns about 60 ms later, 80 ms after that
     * change.
     */
    private void sleepForStreamChange(String functionName, SessionConfig2 streamConfig) {
        if ((System.currentTimeMillis() - this.mTimeBufLastSetStreamTag) < 60L) {
            try {
                Thread.sleep(60);
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", functionName + " resolution: " + streamConfig.getPairFirstId() + ", " + streamConfig.getPairSecondId() + ". " + "need sleep 60ms");
            } catch (Exception e) {
                ErrorLogHelper.logError("hme_engine_java[cam2]", functionName + " delay failed, " + e.toString());
            }
        }
    }

    /**
     * Replays queued adds under the session lock. It looks each config up with
     * streamConfigs.get(id), which relies on entry n carrying id n, and empties the queue
     * afterwards so a later session does not start them again.
     */
    private void addWaitingStreams() {
        synchronized (mCaptureSessionLock){
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "addWaitingStreams enter, waitingAddStreamList: " + waitingAddStreamIds.toString());
            for (int i = 0; i < waitingAddStreamIds.size(); i++) {
                SessionConfig2 streamConfig = streamConfigs.get((Integer) waitingAddStreamIds.get(i));
                startStream(streamConfig);
            }
            waitingAddStreamIds.clear();
        }
    }

    /**
     * Rebuilds streamConfigs from streamResolutions while keeping the started and visible flags of
     * any old config with the same resolution. Entries of width 0 or less are skipped, so ids
     * count only kept entries: resolutions 1280x720, 0x0, 640x360 give ids 0 and 1, the 640x360
     * stream getting id 1.
     */
    private void buildStreamConfigs() {
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "createMultiEncodedStreamConfig. format:" + mEncodeFormat);
        // The old list is copied before clearing so the flags of the previous configs can still be
        // read while the new ones are created.
        ArrayList<SessionConfig2> streamConfigsTmp = new ArrayList<>(streamConfigs);
        streamConfigs.clear();
        for (int i = 0; i < streamResolutions.length; i++) {
            int width = streamResolutions[i].getWidth();
            int height = streamResolutions[i].getHeight();
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "add streamResolution w: " + width + ", h: " + height
                    + ", frameRate:" + streamResolutions[i].getFrameRate() + ", bitRate:" + streamResolutions[i].getBitRate() + ",iFrameInterval:" + streamResolutions[i].getIFrameInterval());

            if (width > 0) {
                // Encode type 3 is the default for every new config; capability type 1 uses 0
                // instead.
                int encodeType = 3;

                if (mCapabilityType == 1) {
                    encodeType = 0;
                }

                // streamConfigs.size() before the add is the new entry's position, so the id
                // always equals the index that other methods pass to get() and set().
                SessionConfig2 streamConfig = new SessionConfig2(streamConfigs.size(), streamResolutions[i].getBitRate(),
                        width, height, mEncodeFormat, streamResolutions[i].getFrameRate(),
                        streamResolutions[i].getIFrameInterval(),
                        1, encodeType);

                SessionConfig2 streamConfigPair = streamConfig;
                // Matching against the old list keeps a started stream marked started across a
                // rebuild, which reCapture and resetBypassStreamTags depend on to re-send it.
                SessionConfig2 streamConfigTmp = findStreamConfigByResolution(width, height, streamConfigsTmp);
                if (streamConfigTmp != null) {
                    streamConfig.setFinished(streamConfigTmp.isFinished());
                    streamConfig.setVisible(streamConfigTmp.isVisible());
                }
                streamConfigs.add(streamConfig);
            }
        }
    }

    /**
     * Creates one encoder and one reader per config in list order, so encoder i and reader i
     * belong to config i. The arrays are sized to the list, which buildOutputSurfaces then exposes
     * as session outputs.
     */
    private void createImageReaders(List<SessionConfig2> streamConfig) {
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "createMultiImageReadersByStreamConfig.");

        int streamSize = streamConfig.size();
        encoders = new FrameEncoder[streamSize];
        imageReaders = new ImageReader[streamSize];

        for (int i = 0; i < streamSize; i++) {
            boolean isDataOutput = mIsData;
            // In data mode every encoder gets 555 as its fourth argument; otherwise it gets its
            // own index.
            encoders[i] = new FrameEncoder(streamConfig.get(i).getFirstId(),
                    streamConfig.get(i).getSecondId(), streamConfig.get(i).getWidth(),
                    isDataOutput ? 555 : i, 2, true, isDataOutput, mNativeClassInstance);
            imageReaders[i] = encoders[i].createImageReader();
        }
    }

    /**
     * Linear scan on getType(); returns null and logs an error when no entry has that id.
     */
    private SessionConfig2 findStreamConfigById(int streamId, List<SessionConfig2> streamConfigTmp) {
        for (SessionConfig2 streamConfig:streamConfigTmp) {
            if (streamConfig.getType() == streamId) {
                return streamConfig;
            }
        }
        ErrorLogHelper.logError("hme_engine_java[cam2]", "Can not find corresponding streamConfig by id:" + streamId);
        return null;
    }

    /**
     * Returns the first entry whose matchesPair accepts the size, skipping null entries, or null
     * with an error log. Every public per-stream call uses it, so a size not present in the
     * current configs makes that call do nothing.
     */
    private SessionConfig2 findStreamConfigByResolution(int width, int height, List<SessionConfig2> streamConfigTmp) {
        for (SessionConfig2 streamConfig:streamConfigTmp) {
            if (streamConfig != null && streamConfig.matchesPair(width, height)) {
                return streamConfig;
            }
        }
        ErrorLogHelper.logError("hme_engine_java[cam2]", "Can not find corresponding streamConfig by input resolution." + "w:" + width + ",h:" + height);
        return null;
    }

    /**
     * Starts one stream: adds its reader surface as a target, tells the camera which stream ids
     * are active and at what size, pushes the request, then reapplies the stream's stored frame
     * rate or full settings and marks it started. Callers hold mCaptureSessionLock and have a
     * session.
     */
    private void startStream(SessionConfig2 streamConfig) {
        int width = streamConfig.getPairFirstId();
        int height = streamConfig.getPairSecondId();
        // The config's id doubles as its index into encoders and imageReaders.
        FrameEncoder encoder = encoders[streamConfig.getType()];
        ImageReader imageReader = imageReaders[streamConfig.getType()];
        encoder.addStream();
        mPreviewBuilder.addTarget(imageReader.getSurface());
        // Single-stream path: the add tag names only this stream, and its resolution is sent as
        // one entry of the form count, id, width, height.
        if (!isSupportAddOrRemoveMultiStreamTag && mCapabilityType != 1) {
            sleepForStreamChange("addStream", streamConfig);

            byte[] streamTagValue = CaptureRequestExKeyUtils.buildSingleParam("add", streamConfig.getType());
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META, streamTagValue);

            int[] resolutionTagValue = {1, streamConfig.getType(), width, height};
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ELEMENTARY_STREAM_RESOLUTION, resolutionTagValue);
        } else {
            // Multi-stream path: the set keeps every added id, so each add re-sends the full
            // sorted list, and the resolution tag lists every active stream.
            activeStreamIds.add(streamConfig.getType());
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[addStream] print all streamId:" + activeStreamIds.toString());

            Integer[] streamIdTags = (Integer[]) activeStreamIds.toArray(new Integer[0]);
            Arrays.sort(streamIdTags);
            byte[] streamTagValue = CaptureRequestExKeyUtils.buildSvcParams("add", streamIdTags, mCapabilityType == 1);
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META, streamTagValue);
            setResolutionsWithoutRepeating(streamIdTags);
        }

        // The tags only reach the camera once the built request replaces the repeating one, and
        // the time is recorded after that so the next single-stream change can be spaced 60 ms
        // from it.
        updateRepeatingRequest();
        mTimeBufLastSetStreamTag = System.currentTimeMillis();

        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "streamConfig streamId:" + streamConfig.getType() + ",mEncodeTypeChange:" + mEncodeTypeChange);
        // Shift binds before &, so this tests bit id of the mask: for id 2 and a mask of 7, 7 & 4
        // = 4, so the stream needs its encode type set again.
        boolean isEncodeChange = (mEncodeTypeChange & 1 << streamConfig.getType()) > 0;
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "isEncodeChange:" + isEncodeChange);

        // setFrameRate stores a stream's rate with setHeight, so getHeight returns the rate last
        // stored for this stream.
        int mFrameRate = streamConfig.getHeight();
        boolean isVisible = streamConfig.isVisible();
        // Visible streams get their settings one second later on a Timer thread; the captured
        // locals keep the values of this call. The timer task runs after the config is marked
        // started, so its setFrameRate sends the rate to the camera.
        if (isVisible) {
            final boolean encodeChange = isEncodeChange;
            final int streamWidth = width;
            final int streamHeight = height;
            final int streamFrameRate = mFrameRate;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (encodeChange) {
                        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "add stream and encodeType changed.");
                        applyStreamSettings(streamWidth, streamHeight);
                    } else {
                        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "add stream for first set framerate.");
                        setFrameRate(streamWidth, streamHeight, streamFrameRate);
                    }
                }
            }, 1000);
        } else {
            // Here the config is not yet marked started on a first start, so setFrameRate only
            // stores the rate and returns before sending.
            if (isEncodeChange) {
                applyStreamSettings(width, height);
            } else {
                setFrameRate(width, height, mFrameRate);
            }
        }

        // Marked started only after the tags are pushed; visibility is cleared so a later restart
        // of the same stream applies settings without the one-second delay.
        streamConfig.setFinished(true);
        streamConfig.setVisible(false);
    }

    /**
     * Undoes startStream in reverse: drops the reader target, sends a remove tag for this id
     * alone, pushes the request, marks the config stopped and only then tells the encoder.
     */
    private void stopStream(SessionConfig2 streamConfig) {
        FrameEncoder encoder = encoders[streamConfig.getType()];
        ImageReader imageReader = imageReaders[streamConfig.getType()];
        mPreviewBuilder.removeTarget(imageReader.getSurface());
        // Same split as in startStream; the multi-stream remove tag names just this stream and
        // drops it from the active set so later adds no longer include it.
        if (!isSupportAddOrRemoveMultiStreamTag && mCapabilityType != 1) {
            sleepForStreamChange("removeStream", streamConfig);

            byte[] streamTagValue = CaptureRequestExKeyUtils.buildSingleParam("remove", streamConfig.getType());
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META, streamTagValue);
        } else {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[removeStream] remove streamId:" + streamConfig.getType());
            activeStreamIds.remove(streamConfig.getType());

            Integer[] streamIdTags = {streamConfig.getType()};
            byte[] streamTagValue = CaptureRequestExKeyUtils.buildSvcParams("remove", streamIdTags, mCapabilityType == 1 ? true : false);
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META, streamTagValue);
        }
        updateRepeatingRequest();
        mTimeBufLastSetStreamTag = System.currentTimeMillis();

        // Cleared before encoder.removeStream so the per-stream setters stop sending values for
        // this stream.
        streamConfig.setFinished(false);
        encoder.removeStream();
    }

    /**
     * Rebuilds the request and session on mHandler after the camera was reopened, restarting every
     * stream that was started or queued. It returns at once; the work and its failures happen on
     * the handler thread.
     */
    private void reCapture() {
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "enter reCapture");

        // A null handler is taken to mean the capture was torn down, so nothing is posted.
        if (mHandler == null) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "capture destroyed, reCapture return.");
            return;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // reopenCamera clears mCameraDevice and reopens asynchronously, so the device
                    // may not be set yet when this runs; in that case the rebuild is abandoned.
                    if (mCameraDevice == null) {
                        ErrorLogHelper.logError("hme_engine_java[cam2]", "CameraDevice is null");
                        return;
                    }

                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "reset mPreviewBuilder");
                    // A fresh builder drops every stream target and per-stream tag of the old
                    // request, so the static encoder tags are rewritten from streamConfigs below,
                    // as buildCaptureRequest does.
                    mPreviewBuilder = mCameraDevice.createCaptureRequest(1073741825);
                    mPreviewBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);

                    // Template parameter related to auto exposure
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);

                    // Template parameter related to auto white balance
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);

                    mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);

                    mPreviewBuilder.set(CaptureRequestExKeyUtils.H264_SVC, CaptureRequestExKeyUtils.createIntTags("getSvcMode", streamConfigs));
                    int[] vIFrameInterval = CaptureRequestExKeyUtils.createIntTags("getIFrameInterval", streamConfigs);
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "buildCaptureRequest getIFrameInterval :" + Arrays.toString(vIFrameInterval));
                    mPreviewBuilder.set(CaptureRequestExKeyUtils.I_FRAME_INTERVAL, vIFrameInterval);
                    int[] vBitRate = CaptureRequestExKeyUtils.createIntTags("getRealBitrate", streamConfigs);
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "buildCaptureRequest getRealBitRate :" + Arrays.toString(vBitRate));
                    mPreviewBuilder.set(CaptureRequestExKeyUtils.ENCODE_BITRATE, vBitRate);
                    int[] vBitrateMode = CaptureRequestExKeyUtils.createIntTags("getBitrateMode", streamConfigs);
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "buildCaptureRequest bitrateMode :" + Arrays.toString(vBitrateMode));
                    mPreviewBuilder.set(CaptureRequestExKeyUtils.BITRATE_MODE, vBitrateMode);
                    // Uses the fps range currently selected by mFpsIndex from the inherited list.
                    mPreviewBuilder.set(
                            CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                            mFpsRanges[mFpsIndex]);

                    // A request needs at least one target; the preview surface is used when its
                    // status is 1, otherwise the reader surface of the default stream.
                    if(mPreviewSurfaceView != null && mPreviewSurfaceView.getSurfaceStatus() == 1) {
                        mPreviewBuilder.addTarget(mPreviewSurfaceHolder.getSurface());
                    } else {
                        mPreviewBuilder.addTarget(outputSurfaceList.get(defaultSurfaceIndex));
                    }

                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "createCaptureSession before");
                    // outputSurfaceList is passed as the session outputs; onConfigured runs later
                    // on mHandler.
                    mCameraDevice.createCaptureSession(outputSurfaceList,
                            new CameraCaptureSession.StateCallback() {
                                @Override
                                public void onConfigureFailed(
                                        CameraCaptureSession session) {
                                    ErrorLogHelper.logError("hme_engine_java[cam2]", "capture session onConfigureFailed");
                                }

                                @Override
                                public void onConfigured(
                                        CameraCaptureSession session) {
                                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "capture session onConfigured");
                                    // The session is published, the repeating request started and
                                    // streams re-added under one lock hold, so addStream and
                                    // removeStream on other threads see either no session or one
                                    // with its streams restored.
                                    synchronized (mCaptureSessionLock) {
                                        mCaptureSession = session;
                                        // Native code is notified with message 2 before the first
                                        // repeating request of the new session.
                                        JNIBridge.msgSendCamera2(2, mNativeClassInstance);
                                        try {
                                            mCaptureSession.setRepeatingRequest(
                                                    mPreviewBuilder.build(),
                                                    mCaptureCallback,
                                                    mHandler);
                                        } catch (CameraAccessException e) {
                                            ErrorLogHelper.logError("hme_engine_java[cam2]", "setRepeatingRequest CameraAccessException " + e.toString());
                                        } catch (Exception e) {
                                            ErrorLogHelper.logError("hme_engine_java[cam2]", "setRepeatingRequest exception " + e.toString());
                                        }

                                        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "reAddStreams");

                                        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "waitingAddStreamList: " + waitingAddStreamIds.toString());

                                        //reAddStreams:遍历所有StreamConfig，只启动已经启动和在waitingAddStreamList中的stream
                                        for (int i = 0; i < streamConfigs.size(); i++) {
                                            // A stream is restarted if it was running before the
                                            // camera was reopened or was queued by addStream while
                                            // there was no session.
                                            boolean isStarted = streamConfigs.get(i).isFinished();
                                            boolean isToBeStarted = waitingAddStreamIds.contains((Integer) streamConfigs.get(i).getType());

                                            if (isStarted||isToBeStarted) {
                                                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "reAddStreams res: " + streamConfigs.get(i).getPairFirstId() + "x" + streamConfigs.get(i).getPairSecondId());
                                                startStream(streamConfigs.get(i));
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onReady(
                                        CameraCaptureSession session) {
                                    super.onReady(session);
                                }

                            },
                            mHandler);
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "createCaptureSession after");

                } catch (CameraAccessException e) {
                    ErrorLogHelper.logError("hme_engine_java[cam2]", "Camera access exception " + e.toString());
                } catch (Exception e) {
                    ErrorLogHelper.logError("hme_engine_java[cam2]", "Camera exception " + e.toString());
                }
            }
        });
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "exit reCapture");
    }

    /**
     * Closes the current session, creates a new one on the given outputs and polls up to about 500
     * ms for the result. On success the queued stream changes are applied; on failure native code
     * is told through notifyCapFail. The request and completion counters let waitReconfigFinish
     * know when a rebuild is still in flight.
     */
    private void reConfigCaptureSession(List outputs) {
        mReconfigRequestCount++;
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "into reConfigCaptureSession");
        // An empty output list returns before the old session is closed.
        if (0 == outputs.size()) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "reConfigCaptureSession invalid surfaceList size = 0");
            return;
        }

        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "reConfigCaptureSession surfaceList size = " + outputs.size());

        // Nulling the session under the lock makes concurrent stream calls queue their changes
        // until the new session is configured.
        try {
            synchronized (mCaptureSessionLock){
                if (mCaptureSession != null) {
                    mCaptureSession.close();
                    mCaptureSession = null;
                }
            }
        } catch (Exception exception) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "CameraAccessException stopCapture. Error: " + exception.toString());
        }
        // Reset before the create call so the poll below waits for this session's callback, not an
        // earlier one.
        mReconfigSessionResult = -1;
        try {
            mCameraDevice.createCaptureSession(outputs,
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigureFailed(
                                CameraCaptureSession session) {
                            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "reConfigCaptureSession onConfigureFailed: 2");
                            // A failed configuration still counts as completed, so
                            // waitReconfigFinish does not wait for it.
                            mReconfigSessionResult = 0;
                            try{
                                if (mCameraDevice != null) {
                                    String devName = CameraDeviceInfoHelper.getCameraName(mCameraManager, mCameraDevice.getId());
                                    JNIBridge.notifyCapFail(5, mNativeCaptureId, devName, devName.length());
                                } else {
                                    JNIBridge.notifyCapFail(5, mNativeCaptureId, "", 0);
                                }
                            } catch (Exception e) {
                                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "reConfigCaptureSession onConfigureFailed Error: " + e.toString());
                            }
                            mReconfigCompleteCount++;
                        }

                        @Override
                        public void onConfigured(
                                CameraCaptureSession session) {
                            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "reConfigCaptureSession onConfigured: init  ");
                            // Publishing the session, applying queued changes and pushing the
                            // request happen under one lock hold, so no queued change is missed
                            // between them.
                            synchronized (mCaptureSessionLock) {
                                mCaptureSession = session;
                                mReconfigSessionResult = 1;

                                applyPendingStreams();

                                // Pushes the request once more so a session with no queued stream
                                // changes still gets a repeating request.
                                updateRepeatingRequest();
                                mReconfigCompleteCount++;
                            }
                        }
                    },
                    mHandler);
        } catch (CameraAccessException exception) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "CameraAccessException restart capture. Error: " + exception.toString());
            // A synchronous failure sets the result and completion count itself, since no callback
            // will come.
            mReconfigSessionResult = 0;
            mReconfigCompleteCount++;
        } catch (Exception exception) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "createCaptureSession Error: " + exception.toString());
            mReconfigSessionResult = 0;
            mReconfigCompleteCount++;
        }

        // Polls in 1 ms sleeps for at most 500 rounds; an interrupt is only logged and the loop
        // goes on, so the wait still ends after about 500 ms.
        int waitCount = 0;
        while (mReconfigSessionResult == -1) {
            if (waitCount++ >= 500) {
                break;
            } else {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    ErrorLogHelper.logError("hme_engine_java[cam2]", "reConfigCaptureSession: InterruptedException.");
                }
            }
        }

        if (waitCount >= 500) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "reConfigCaptureSession: timeout");
        } else {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "reConfigCaptureSession: " + (mReconfigSessionResult == 1 ? "success" : "failed"));
        }
    }

    /**
     * Replays queued removes under the session lock, looking configs up by id as index, and
     * empties the queue.
     */
    private void removeWaitingStreams() {
        synchronized (mCaptureSessionLock){
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "removeWaitingStreams enter, waitingRemoveStreamList: " + waitingRemoveStreamIds.toString());

            for (int i = 0; i < waitingRemoveStreamIds.size(); i++) {
                // Each queued id came from removeStream while there was no session.
                SessionConfig2 streamConfig = streamConfigs.get((Integer) waitingRemoveStreamIds.get(i));
                stopStream(streamConfig);
            }
            waitingRemoveStreamIds.clear();
        }
    }

    /**
     * Re-sends per-stream tags for every started stream on a new session, since a new session does
     * not carry the earlier dynamic values: resolution, frame rate, pending I-frame flag, bitrate
     * and encode type.
     */
    private void resetBypassStreamTags() {
        synchronized (mCaptureSessionLock) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "Enter resetBypassStreamTags");
            // Without a session nothing is sent; the stored values stay on the configs for the
            // next rebuild.
            if (null != mCaptureSession) {
                List<Integer> resolutionTagsTmp = new ArrayList<>();
                List<Byte> frameRateTagsTmp = new ArrayList<>();
                List<Byte> iFrameTagsTmp = new ArrayList<>();
                List<Integer> bitrateTagsTmp = new ArrayList<>();
                List<Integer> dynamicFormatTagsTmp = new ArrayList<>();

                // Each list gets entries for every started stream, and the count is put in front
                // once all are known. With streams 0 and 2 started the resolution tag becomes 2,
                // 0, first0, second0, 2, first2, second2.
                int count = 0;
                for (int i = 0; i < streamConfigs.size(); i++) {
                    SessionConfig2 streamConfig = streamConfigs.get(i);
                    if (streamConfig.isFinished()) {
                        count++;

                        // The position i is used as the stream id, which equals getType() because
                        // configs carry their index as id.
                        resolutionTagsTmp.add(i);
                        resolutionTagsTmp.add(streamConfig.getFirstId());
                        resolutionTagsTmp.add(streamConfig.getSecondId());

                        frameRateTagsTmp.add((byte) i);
                        frameRateTagsTmp.add((byte) streamConfig.getHeight());

                        iFrameTagsTmp.add((byte) i);
                        // 1 when requestIDR set the flag while this stream could not get a key
                        // frame; the flag is cleared right after, so the I-frame is asked for
                        // once.
                        iFrameTagsTmp.add(streamConfig.isEnabled() ? (byte) 1 : (byte) 0);

                        streamConfig.setEnabled(false);

                        bitrateTagsTmp.add(i);
                        bitrateTagsTmp.add(streamConfig.getTimeoutMs());

                        dynamicFormatTagsTmp.add(i);
                        // Same mapping setEncodeType uses: stored encode type 0 gives 40961, any
                        // other value 40962.
                        dynamicFormatTagsTmp.add(streamConfig.getWidth() == 0 ? 40961 : 40962);
                    }
                }

                // With no started stream nothing is pushed, which also leaves the I-frame flags
                // untouched.
                if (count == 0) {
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "no BypassStream started, resetBypassStreamTags return");
                    return;
                }
                // The count goes at index 0 of each list, ahead of the per-stream entries.
                resolutionTagsTmp.add(0, count);
                frameRateTagsTmp.add(0, (byte) count);
                iFrameTagsTmp.add(0, (byte) count);
                bitrateTagsTmp.add(0, count);
                dynamicFormatTagsTmp.add(0, count);

                //element stream resolution
                Integer[] resolutionTagValue = (Integer[]) resolutionTagsTmp.toArray(new Integer[0]);
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "resolutionTagValue: " + Arrays.toString(resolutionTagValue));
                mPreviewBuilder.set(CaptureRequestExKeyUtils.ELEMENTARY_STREAM_RESOLUTION, resolutionTagValue);

                //framerate
                Byte[] frameRateTagValue = (Byte[]) frameRateTagsTmp.toArray(new Byte[0]);
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "frameRateValue: " + Arrays.toString(frameRateTagValue));
                mPreviewBuilder.set(CaptureRequestExKeyUtils.DYNAMIC_FPS, frameRateTagValue);

                //request IFrame
                Byte[] requestIFrameTagValue = (Byte[]) iFrameTagsTmp.toArray(new Byte[0]);
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "requestIFrameValue: " + Arrays.toString(requestIFrameTagValue));
                mPreviewBuilder.set(CaptureRequestExKeyUtils.REQUEST_I_FRAME, requestIFrameTagValue);

                //bitrate
                Integer[] bitrateTagValue = (Integer[]) bitrateTagsTmp.toArray(new Integer[0]);
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "resolutionTagValue: " + Arrays.toString(bitrateTagValue));
                mPreviewBuilder.set(CaptureRequestExKeyUtils.ENCODE_BITRATE, bitrateTagValue);

                //encode type
                Integer[] dynamicFormatTagValue = (Integer[]) dynamicFormatTagsTmp.toArray(new Integer[0]);
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "resolutionTagValue: " + Arrays.toString(dynamicFormatTagValue));
                mPreviewBuilder.set(CaptureRequestExKeyUtils.DYNAMIC_FORMAT, dynamicFormatTagValue);

                updateRepeatingRequest();
            } else {
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[resetBypassStreamTags] mCaptureSession is null, execute later");
            }
        }
    }

    /**
     * Pushes the current builder as the repeating request. Every tag change in this class reaches
     * the camera through here; with no session it only logs, and the tag stays on the builder for
     * a later push.
     */
    private void updateRepeatingRequest() {
        synchronized (mCaptureSessionLock) {
            if (null != mCaptureSession) {
                try {
                    mCaptureSession.setRepeatingRequest(mPreviewBuilder.build(), mCaptureCallback, mHandler);
                } catch (CameraAccessException e) {
                    ErrorLogHelper.logError("hme_engine_java[cam2]", "setRepeatingRequest exception. Error: " + e.toString());
                } catch (Exception e) {
                    ErrorLogHelper.logError("hme_engine_java[cam2]", "setRepeatingRequest exception:" + e.toString());
                }
            } else {
                ErrorLogHelper.logError("hme_engine_java[cam2]", "mCaptureSession is null.");
            }
        }
    }

    /**
     * Reapplies a started stream's stored encode type, frame rate and bitrate. Each setter sends
     * its own key and pushes the request separately.
     */
    private void applyStreamSettings(int width, int height) {
        synchronized (mCaptureSessionLock) {
            SessionConfig2 streamConfig = findStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig == null) {
                return;
            }
            setEncodeType(width, height, streamConfig.getWidth()); // use width to save the encodeType

            setFrameRate(width, height, streamConfig.getHeight());

            setBitrate(width, height, streamConfig.getBitrate());
        }
    }

    /**
     * Writes the resolution tag for the given ids, laid out as count followed by one triple of id,
     * first and second value per stream, and resets each encoder's capture size and the pair ids
     * to the config's first and second values. The array is sized 3n + 1 for n ids: for ids 0 and
     * 2 that is 7 entries. An id with no config leaves its triple at 0 while the count still says
     * n.
     */
    private void setResolutionsWithoutRepeating(Integer[] newStreamIdList) {
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setResolutionWithoutRepeating] start");

        final int tagSize = newStreamIdList.length;
        int[] tagValue = new int[tagSize * 3 + 1];
        tagValue[0] = tagSize;
        int j = 0;
        for (int i = 0; i < tagSize; i++) {
            SessionConfig2 streamConfig = findStreamConfigById(newStreamIdList[i], streamConfigs);
            if (streamConfig != null) {
                encoders[streamConfig.getType()].setCaptureSize(streamConfig.getFirstId(), streamConfig.getSecondId());
                streamConfig.setPairFirstId(streamConfig.getFirstId());
                streamConfig.setPairSecondId(streamConfig.getSecondId());

                tagValue[j * 3 + 1] = streamConfig.getType();
                tagValue[j * 3 + 2] = streamConfig.getFirstId();
                tagValue[j * 3 + 3] = streamConfig.getSecondId();
                j++;
            }
        }
        mPreviewBuilder.set(CaptureRequestExKeyUtils.ELEMENTARY_STREAM_RESOLUTION, tagValue);

        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setResolutionWithoutRepeating] end");
    }

    /**
     * Removes run before adds so a stream whose queued add was cancelled is not restarted;
     * resetBypassStreamTags then re-sends the tags of every started stream.
     */
    private void applyPendingStreams() {
        removeWaitingStreams();
        addWaitingStreams();

        resetBypassStreamTags();
    }

    /**
     * Add the preview surface as an output and a target. If the default reader surface stood in as
     * target and the default stream is not started, it is dropped first, and then the session is rebuilt
     * synchronously.
     */
    private void startPreviewSurface(Surface mSurface) {
        // Shares the instance monitor with stopPreviewSurface and addPreviewSurfaceCallback, so a
        // preview start and stop never interleave.
        synchronized (this) {
            outputSurfaceList.add(mSurface);
            mPreviewBuilder.addTarget(mSurface);
            // mAddDefaultSurface is set by addPreviewSurfaceCallback when the preview was not
            // ready; a started default stream keeps its reader target.
            if(mAddDefaultSurface && !streamConfigs.get(defaultSurfaceIndex).isFinished()){
                mPreviewBuilder.removeTarget(outputSurfaceList.get(defaultSurfaceIndex));
                mAddDefaultSurface = false;
            }
            reConfigCaptureSession(outputSurfaceList);
        }
    }

    /**
     * Takes the preview surface out of the outputs and targets and puts the default stream's
     * reader surface back as target so the request still has one, then rebuilds the session. A
     * surface that is not in the list is ignored.
     */
    private void stopPreviewSurface(Surface mSurface) {
        synchronized (this) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "stop preview:" + mPreviewSurfaceHolder.getSurface());

            if(outputSurfaceList.contains(mSurface)) {
                outputSurfaceList.remove(mSurface);
                mPreviewBuilder.removeTarget(mSurface);
                // Relies on the reader surface of the default stream being at position
                // defaultSurfaceIndex in outputSurfaceList.
                mPreviewBuilder.addTarget(outputSurfaceList.get(defaultSurfaceIndex));  // add imageReader's surface
                reConfigCaptureSession(outputSurfaceList);
            }
        }
    }

    /**
     * Blocks while reconfigurations requested earlier have not completed, sleeping 10 ms at a time
     * for at most 51 rounds, about half a second.
     */
    private void waitReconfigFinish() {
        if (this.mReconfigRequestCount <= this.mReconfigCompleteCount) {
            return;
        }

        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "enter waitReconfigFinish");
        int waitCount = 0;
        // The counters are volatile and are written by the session callbacks on the handler
        // thread.
        while (this.mReconfigRequestCount > this.mReconfigCompleteCount) {
            try {
                Thread.sleep(10);
                if (waitCount++ >= 50) {
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "waitReconfigFinish 500ms timeout");
                    break;
                }
            } catch (InterruptedException e) {
                ErrorLogHelper.logError("hme_engine_java[cam2]", "wait reConfigCaptureSession failed: " + e.toString());
            }
        }
    }

    /**
     * The capability flags are read once here and stay fixed for the object's life.
     */
    public VideoCaptureInstance(long id) {
        super(id);
        isSupportAddOrRemoveMultiStreamTag = ViERenderer.getIsSupportAddOrRemoveMultiStreamTag();
        isSupportSetEncTypeMutipleStreams = ViERenderer.getIsSupportSetEncTypeMutipleStreams();

        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "isSupportAddOrRemoveMultiStreamTag: " + isSupportAddOrRemoveMultiStreamTag);
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "isSupportSetEncTypeMutipleStreams: " + isSupportSetEncTypeMutipleStreams);
    }

    /**
     * Starts the preview when its surface is created and stops it when it is destroyed; both
     * ignore holders other than mPreviewSurfaceHolder.
     */
    class PreviewSurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "Enter surfaceCreated:" + surfaceHolder.getSurface());
            // A holder other than mPreviewSurfaceHolder means the callback belongs to a replaced
            // view, so nothing is done.
            if (surfaceHolder != mPreviewSurfaceHolder) {
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "Enter surfaceDestroyed,surface is error");
                return;
            }

            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "startPreview:" + mPreviewSurfaceHolder.getSurface());
            if (mPreviewSurfaceView.getSurfaceStatus() == 1) {
                startPreviewSurface(mPreviewSurfaceHolder.getSurface());
            } else {
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "startPreview failed:surface is destory");
            }
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "Enter surfaceCreated finish:" + surfaceHolder.getSurface());
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int widthIn, int heightIn) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "Enter surfaceChanged width=" + widthIn + ", heightIn = " + heightIn);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "Enter surfaceDestroyed");
            if (surfaceHolder != mPreviewSurfaceHolder) {
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "Enter surfaceDestroyed,surface is error");
                return;
            }
            // A session rebuild started by surfaceCreated may still be running, so teardown waits
            // for it before changing the outputs again.
            waitReconfigFinish();
            stopPreviewSurface(mPreviewSurfaceHolder.getSurface());
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "Enter surfaceDestroyed finish");
        }
    }

    /**
     * Hooks the local ViECustomSurfaceView so its surface becomes a session output and request
     * target. It returns without change when preview through the view is unsupported, which
     * buildCaptureRequest forces in data mode, or when there is no local view.
     */
    @Override
    public void addPreviewSurfaceCallback() {
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "addPreviewSurfaceCallback");
        if(!isCameraSupportPreviewViaVo) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "Camera does not support preview via vo.");
            return;
        }
        if (mLocalSurfaceView == null) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "mLocalSurfaceView is null.");
            return;
        }
        synchronized (this) {
            // mLocalSurfaceView is cast to ViECustomSurfaceView, so any other view type throws
            // ClassCastException here.
            mPreviewSurfaceView = (ViECustomSurfaceView) mLocalSurfaceView;
            mPreviewSurfaceHolder = mPreviewSurfaceView.getHolder();
            Handler handler_main = new Handler(Looper.getMainLooper());
            // The fixed size is set on the main thread, where the view's holder is used.
            handler_main.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            mPreviewSurfaceHolder.setFixedSize(1920, 1080);   // 设置preview渲染的分辨率
                        }
                    });
            mSurfaceCallback = new PreviewSurfaceCallback();
            // Registered after the holder is set so the callback's holder check compares against
            // this view.
            mPreviewSurfaceHolder.addCallback(mSurfaceCallback);
            mPreviewSurfaceView.setSurfaceDestroyCallback(new ViECustomSurfaceView.SurfaceDestroyCallback() {
            });

            // A surface that already exists will not be reported to a newly added callback, so it
            // is added as output and target here directly.
            if (mPreviewSurfaceView.surfaceStatus == 1) {
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "mLocalSurfaceView is created.");
                outputSurfaceList.add(mPreviewSurfaceView.getHolder().getSurface());
                mPreviewBuilder.addTarget(mPreviewSurfaceView.getHolder().getSurface());
            } else {
                // Until the preview surface exists, the default stream's reader surface is the
                // request target; the flag lets startPreviewSurface drop it when that stream is
                // not started.
                mPreviewBuilder.addTarget(outputSurfaceList.get(defaultSurfaceIndex));
                mAddDefaultSurface = true;
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "add default Surface");
            }
        }
    }

    /**
     * Starts the stream of the given size, or queues it when there is no session. frameRate is
     * only logged; the rate applied is the one stored on the config. Sizes with no config are
     * ignored.
     */
    @Override
    public void addStream(int width, int height, int frameRate) {
        synchronized (mCaptureSessionLock){
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[addStream] resolution: " + width + ", " + height + "," + "format " + frameRate);
            SessionConfig2 streamConfig = findStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig != null) {
                if (null == mCaptureSession) {
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[addStream] mCaptureSession is null, execute later");

                    // A pending remove for the same stream is cancelled. If the stream is still
                    // marked started, that cancel is enough and nothing is queued.
                    if (waitingRemoveStreamIds.contains((Integer) streamConfig.getType())) {
                        waitingRemoveStreamIds.remove((Integer) streamConfig.getType());
                        if (streamConfig.isFinished()) {
                            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[addStream] mCaptureSession streamConfig isStarted,return");
                            return;
                        }
                    }
                    // Queued at most once; a repeated add before the session exists has no further
                    // effect.
                    if (!waitingAddStreamIds.contains((Integer) streamConfig.getType())) {
                        waitingAddStreamIds.add((Integer) streamConfig.getType());
                        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[addStream] waitingAddStreamList add " + streamConfig.getType());
                    }
                    return;
                }

                startStream(streamConfig);
            }
        }
    }

    /**
     * Stops the stream of the given size, or queues the stop when there is no session. Sizes with
     * no config are ignored.
     */
    @Override
    public void removeStream(int width, int height) {
        synchronized (mCaptureSessionLock){
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[removeStream] resolution: " + width + ", " + height + ".");

            SessionConfig2 streamConfig = findStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig != null) {
                if (null == mCaptureSession) {
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[removeStream] mCaptureSession is null, execute later");

                    // A queued add that never ran is simply dropped, so nothing needs removing
                    // later.
                    if (waitingAddStreamIds.contains((Integer) streamConfig.getType())) {
                        waitingAddStreamIds.remove((Integer) streamConfig.getType());
                        return;
                    }

                    // Queued at most once, like the adds.
                    if (!waitingRemoveStreamIds.contains((Integer) streamConfig.getType())) {
                        waitingRemoveStreamIds.add((Integer) streamConfig.getType());
                        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[removeStream] waitingRemoveStreamList add " + streamConfig.getType());
                    }
                    return;
                }

                //remove already added stream from captureSession
                stopStream(streamConfig);
            }
        }
    }

    /**
     * Asks the camera for a key frame on one stream, at most once per second per stream. The
     * request is also stored on the config so resetBypassStreamTags can send it on the next
     * session.
     */
    @Override
    public void requestIDR(int width, int height) {
        synchronized (mCaptureSessionLock) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[requestIDR] resolution: " + width + ", " + height + ".");

            // Read before the checks so the one-second spacing is measured from the time of this
            // call.
            long curTime = System.currentTimeMillis();
            SessionConfig2 streamConfig = findStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig != null) {
                // Set before the early returns: a request for a stream not yet started, a
                // throttled request or one made without a session stays pending for
                // resetBypassStreamTags.
                streamConfig.setEnabled(true);
                if (!streamConfig.isFinished()) {
                    return;
                }

                // -1 marks a stream that never had a key frame sent. With the last one at 5000 ms
                // and now 5600 ms, 600 < 1000 and the request is skipped.
                if (streamConfig.getLastTimestamp() != -1) { //避免频繁发给odm端
                    if (curTime - streamConfig.getLastTimestamp() < 1000) {
                        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[requestIDR] requestIFrame too frequendtly");
                        return;
                    }
                }

                if (null == mCaptureSession) {
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[requestIDR] mCaptureSession is null, execute later");
                    return;
                }

                streamConfig.setLastTimestamp(curTime);
                // The config is already the entry at its id, so this set stores the same object
                // again.
                streamConfigs.set(streamConfig.getType(), streamConfig);

                byte[] streamTagValue = {1, (byte) streamConfig.getType(), 1};//{streamNum = 1}, {streamId}, iFrame
                // Tag layout: stream count 1, the stream id, then 1 to request the I-frame.
                mPreviewBuilder.set(CaptureRequestExKeyUtils.REQUEST_I_FRAME, streamTagValue);
                updateRepeatingRequest();
                // The key is cleared after the push so later repeating requests built from this
                // builder do not keep asking for key frames.
                mPreviewBuilder.set(CaptureRequestExKeyUtils.REQUEST_I_FRAME, null);//clear value
                streamConfig.setEnabled(false);
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[requestIDR] requestIFrameValue: " + Arrays.toString(streamTagValue));
            }
        }
    }

    /**
     * Stores the bitrate on the config and, for a started stream with a session, sends it
     * multiplied by 1000, so an argument of 800 is sent as 800000.
     */
    @Override
    public void setBitrate(int width, int height, int bitrate) {
        synchronized (mCaptureSessionLock) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setBitrate] resolution: " + width + ", " + height + ".");

            SessionConfig2 streamConfig = findStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig != null) {
                streamConfig.setCount(bitrate);
                if (!streamConfig.isFinished()) {
                    return;
                }

                if (null == mCaptureSession) {
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setBitrate] mCaptureSession is null, execute later");
                    return;
                }

                // Tag layout: stream count 1, stream id, bitrate times 1000.
                int[] resolutionTagValue = {1, streamConfig.getType(), bitrate * 1000};
                mPreviewBuilder.set(CaptureRequestExKeyUtils.ENCODE_BITRATE, resolutionTagValue);
                updateRepeatingRequest();
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setBitrate] setBitRateValue: " + Arrays.toString(resolutionTagValue));
            }
        }
    }

    /**
     * A null array is ignored. mFrameRate becomes the highest stream rate, falling back to 30 when
     * every rate is 0. defaultSurfaceIndex goes to the config position of the last 640x360 entry
     * (entries of width 0 get no config) and keeps its old value when there is none.
     */
    @Override
    public void setEncodeParams(StreamResolution[] streamResolutions, int encodeType, int capabilitiesType, boolean isData) {
        // Resolutions are accepted before any session exists; configs are rebuilt here only when
        // earlier configs exist and data mode is off, otherwise buildCaptureRequest builds them.
        if (streamResolutions != null) {
            encodeParamsSet = true;
            mIsData = isData;
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setEncodeParams] streamResolutions size: " + streamResolutions.length + ", format: " + encodeType +
                    ",capabilityType :" + capabilitiesType + ",isData:" + (isData ? 1 : 0));
            mFrameRate = 0;
            // Counts only entries of positive width, matching how buildStreamConfigs assigns ids,
            // so the index found for 640x360 equals that stream's id.
            int configIndex = 0;
            for (int i = 0; i < streamResolutions.length; i++) {
                mFrameRate = Math.max(mFrameRate, streamResolutions[i].getFrameRate());
                // This test reads the public width and height fields while the positive-width test
                // uses the getters.
                if((streamResolutions[i].width == 640) && (streamResolutions[i].height == 360)){
                    defaultSurfaceIndex = configIndex;
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setEncodeParams] set default surface index: " + defaultSurfaceIndex);
                }
                if (streamResolutions[i].getWidth() > 0) {
                    configIndex++;
                }
            }
            mEncodeFormat = encodeType;
            mCapabilityType = capabilitiesType;
            if (mFrameRate == 0) {
                mFrameRate = 30;
            }

            // 第一次设置不需要调用输出切换
            boolean needUpdateParameter = streamConfigs.size() > 0 && !mIsData;
            // setEncodeType stores a stream's encode type with setWidth, so config 0's getWidth
            // gives the type currently in use.
            int lastFormat = 0;
            if (needUpdateParameter) {
                lastFormat = streamConfigs.get(0).getWidth();
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "lastFormat:" + lastFormat + "newFormate:" + encodeType);
            }
            this.streamResolutions = new StreamResolution[streamResolutions.length];
            System.arraycopy(streamResolutions, 0, this.streamResolutions, 0, streamResolutions.length);

            // Rebuilding under the session lock keeps stream calls on other threads from seeing a
            // half-built list.
            if (needUpdateParameter) {
                synchronized (mCaptureSessionLock) {
                    buildStreamConfigs();

                    // A changed encode type while capture runs, with capability type 0, flags
                    // every stream; started streams clear their bit through setEncodeType in the
                    // loop below, and the rest keep it until startStream applies the full
                    // settings.
                    this.mEncodeTypeChange = 0;
                    if (encodeType != lastFormat && mStarted && mCapabilityType == 0) {
                        for (SessionConfig2 streamConfig : streamConfigs) {
                            this.mEncodeTypeChange += 1 << streamConfig.getType();
                        }
                    }

                    // Only started streams get their new frame rate and encode type sent now; the
                    // others keep the stored values until they start.
                    for (int i = 0; i < streamResolutions.length; i++) {
                        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "streamResolution w: " + streamResolutions[i].getWidth() + ", h: " + streamResolutions[i].getHeight()
                                + ", frameRate:" + streamResolutions[i].getFrameRate() + ", bitRate:" + streamResolutions[i].getBitRate() + ",iFrameInterval:" + streamResolutions[i].getIFrameInterval());
                        SessionConfig2 streamConfig = findStreamConfigByResolution(streamResolutions[i].getWidth(), streamResolutions[i].getHeight(), streamConfigs);
                        if (streamConfig != null && streamConfig.isFinished()) {
                            setFrameRate(streamResolutions[i].getWidth(), streamResolutions[i].getHeight(), streamResolutions[i].getFrameRate());
                            setEncodeType(streamResolutions[i].getWidth(), streamResolutions[i].getHeight(), encodeType);
                            // With capability type 1 the first resolution also resets its
                            // encoder's origin size and its own capture size through
                            // setResolution.
                            if (i == 0 && mCapabilityType == 1) {
                                encoders[streamConfig.getType()].setOriginSize(streamResolutions[i].getWidth(), streamResolutions[i].getHeight());//b2特有
                                setResolution(streamResolutions[i].getWidth(), streamResolutions[i].getHeight(), streamResolutions[i].getWidth(), streamResolutions[i].getHeight());
                            }
                        }
                    }
                }
            }
        }else{
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setEncodeParams] streamResolutions is null.");
        }
    }

    /**
     * The third parameter is the frame rate. It is stored on the config for later replays and, for
     * a started stream with a session, the frame rates of all configs are sent as one tag.
     */
    @Override
    public void setFrameRate(int width, int height, int timeoutMs) {
        synchronized (mCaptureSessionLock) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setFrameRate] resolution: " + width + ", " + height + ".");

            SessionConfig2 streamConfig = findStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig != null) {
                //save params
                streamConfig.setHeight(timeoutMs);

                if (!streamConfig.isFinished()) {
                    return;
                }

                if (null == mCaptureSession) {
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setFrameRate] mCaptureSession is null, execute later");
                    return;
                }

                // Built from the whole list, so one call re-sends the rates of every stream, not
                // only this one.
                Byte[] frameRateTagValue = CaptureRequestExKeyUtils.buildByteParams(streamConfigs);
                mPreviewBuilder.set(CaptureRequestExKeyUtils.DYNAMIC_FPS, frameRateTagValue);
                updateRepeatingRequest();
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setFrameRate] setFrameRate: " + Arrays.toString(frameRateTagValue));
            }
        }
    }

    /**
     * Preview surfaces come through addPreviewSurfaceCallback; this override only logs and ignores
     * its argument.
     */
    @Override
    public void setPreviewSurface(Object surfaceHereIsStub) {
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "setPreviewSurface returned.");
    }

    /**
     * Switches the encode type of the stream of the given size, or of all streams when the device
     * supports that. Unlike the other setters it writes the tag and calls updateRepeatingRequest
     * even when the stream is not started or there is no session, and it always clears the
     * stream's bit in mEncodeTypeChange.
     */
    @Override
    public void setEncodeType(int width, int height, int encodeType) {
        synchronized (mCaptureSessionLock) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setEncodeType] resolution: " + width + ", " + height + "," + "encodeType " + encodeType);
            SessionConfig2 streamConfig = findStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig != null) {
                if (mCapabilityType == 1) {
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "b2 note need change encode type");
                    return;
                }

                Integer[] dynamicFormatTagValue = null;
                // One call sets every stream to the same type: with 3 configs and encode type 0
                // the tag is 3, 0, 40961, 1, 40961, 2, 40961.
                if (isSupportSetEncTypeMutipleStreams) {
                    int encType = 40962;
                    if (encodeType == 0) {
                        encType = 40961;
                    }
                    dynamicFormatTagValue = new Integer[streamConfigs.size() * 2 + 1];
                    dynamicFormatTagValue[0] = streamConfigs.size();
                    for (int i = 0; i < streamConfigs.size(); i++) {
                        dynamicFormatTagValue[i * 2 + 1] = (Integer) streamConfigs.get(i).getType();
                        dynamicFormatTagValue[i * 2 + 2] = encType;
                    }
                } else {
                    // Otherwise the tag names this stream alone: 1, its id, and 40961 for type 0
                    // or 40962 for any other.
                    dynamicFormatTagValue = new Integer[3];
                    dynamicFormatTagValue[0] = 1;
                    dynamicFormatTagValue[1] = streamConfig.getType();
                    dynamicFormatTagValue[2] = encodeType == 0 ? 40961 : 40962;
                }

                //save params
                streamConfig.setWidth(encodeType);
                streamConfigs.set(streamConfig.getType(), streamConfig);

                // Without a session the tag still goes on the builder, so the next pushed request
                // carries it.
                if (null == mCaptureSession) {
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setEncodeType] mCaptureSession is null, execute later");
                }

                try {
                    mPreviewBuilder.set(CaptureRequestExKeyUtils.DYNAMIC_FORMAT, dynamicFormatTagValue);
                    updateRepeatingRequest();
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setEncodeType] setEncodeTypeValue: " + Arrays.toString(dynamicFormatTagValue));
                    encoders[streamConfig.getType()].setImageFormatType(encodeType);
                } catch (Exception e) {
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[dynamicFormat] is not available");
                }

                // Cleared even if the key was rejected, so startStream will not reapply this
                // stream's encode type.
                this.mEncodeTypeChange &= ~(1 << streamConfig.getType());
            }
        }
    }

    /**
     * Retargets the stream found by its origin size to a new size: the encoder's capture size and
     * the config's pair ids change at once, and a started stream with a session also gets the
     * resolution tag re-sent.
     */
    @Override
    public void setResolution(int originWidth, int originHeight, int targetWidth, int targetHeight) {
        synchronized (mCaptureSessionLock) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setResolution] origin: " + originWidth + ", " + originHeight + ".");

            SessionConfig2 streamConfig = findStreamConfigByResolution(originWidth, originHeight, streamConfigs);
            if (streamConfig != null) {
                // The pair ids change here, so later lookups of this stream may need the new size
                // rather than the origin size.
                encoders[streamConfig.getType()].setCaptureSize(targetWidth, targetHeight);
                streamConfig.setPairFirstId(targetWidth);
                streamConfig.setPairSecondId(targetHeight);
                streamConfigs.set(streamConfig.getType(), streamConfig);

                // For a stream not yet started the new size is only stored; startStream sends it
                // when the stream starts.
                if (!streamConfig.isFinished()) {
                    return;
                }

                if (null == mCaptureSession) {
                    ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setFrameRate] mCaptureSession is null, execute later");
                    return;
                }

                // Sends the sizes of all started streams, not just this one.
                resetBypassStreamResolution();
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "[setResolution] New: " + targetWidth + ", " + targetHeight + ".");
            }
        }
    }

    /**
     * Re-sends the resolution tag for every started stream and pushes the request. It takes no
     * lock of its own; setResolution calls it while holding mCaptureSessionLock.
     */
    public void resetBypassStreamResolution() {
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "Enter resetBypassStreamResolution");
        List<Integer> resolutionTagsTmp = new ArrayList<>();

        int count = 0;
        for (int i = 0; i < streamConfigs.size(); i++) {
            SessionConfig2 streamConfig = streamConfigs.get(i);
            if (streamConfig.isFinished()) {
                count++;

                resolutionTagsTmp.add(i);
                resolutionTagsTmp.add(streamConfig.getFirstId());
                resolutionTagsTmp.add(streamConfig.getSecondId());
            }
        }
        // With no started stream the tag is the count 0 alone.
        resolutionTagsTmp.add(0, count);

        Integer[] resolutionTagValue = (Integer[]) resolutionTagsTmp.toArray(new Integer[resolutionTagsTmp.size()]);
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "resetBypassStreamResolution resTagValue: " + Arrays.toString(resolutionTagValue));
        mPreviewBuilder.set(CaptureRequestExKeyUtils.ELEMENTARY_STREAM_RESOLUTION, resolutionTagValue);
        updateRepeatingRequest();
    }

    /**
     * Subclass hook for request setup: when encode parameters exist, rebuilds configs and readers
     * and writes the static encoder tags on mPreviewBuilder. buildOutputSurfaces reads the readers
     * created here, so it finds nothing before this has run with parameters set.
     */
    @Override
    protected void buildCaptureRequest(CaptureRequest.Builder builder) {
        if (encodeParamsSet) {
            buildStreamConfigs();
            createImageReaders(streamConfigs);

            // Each tag is an int array built by CaptureRequestExKeyUtils from the whole config
            // list, read through the named getter.
            mPreviewBuilder.set(CaptureRequestExKeyUtils.H264_SVC, CaptureRequestExKeyUtils.createIntTags("getSvcMode", streamConfigs));
            int[] vIFrameInterval = CaptureRequestExKeyUtils.createIntTags("getIFrameInterval", streamConfigs);
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "buildCaptureRequest getIFrameInterval :" + Arrays.toString(vIFrameInterval));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.I_FRAME_INTERVAL, vIFrameInterval);
            int[] vBitRate = CaptureRequestExKeyUtils.createIntTags("getRealBitrate", streamConfigs);
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "buildCaptureRequest getRealBitRate :" + Arrays.toString(vBitRate));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ENCODE_BITRATE, vBitRate);
            int[] vBitrateMode = CaptureRequestExKeyUtils.createIntTags("getBitrateMode", streamConfigs);
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "buildCaptureRequest bitrateMode :" + Arrays.toString(vBitrateMode));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.BITRATE_MODE, vBitrateMode);

            // In data mode the first config's reader is the target from the start, and preview
            // through the view is turned off.
            if(mIsData){
                SessionConfig2 streamConfig = streamConfigs.get(0);
                mPreviewBuilder.addTarget(imageReaders[streamConfig.getType()].getSurface());
                // addPreviewSurfaceCallback checks this flag first, so no preview surface is added
                // from here on.
                isCameraSupportPreviewViaVo = false;   // don't add surface from now.
            }
        }
    }

    /**
     * Appends every reader surface in config order; nothing is added until encode parameters were
     * set.
     */
    @Override
    protected void buildOutputSurfaces(List outputSurfaces) {
        if (encodeParamsSet) {
            for (ImageReader imageReader : imageReaders) {
                outputSurfaces.add(imageReader.getSurface());
            }
        }
    }

    /**
     * Closes every encoder after the base cleanup; null entries are skipped, and a null array
     * means readers were never created.
     */
    @Override
    protected void retrieveImageReadersThread() {
        super.retrieveImageReadersThread();
        if (this.encoders == null)
            return;
        for (FrameEncoder encoder : encoders) {
            if (encoder != null) {
                encoder.close();
            }
        }
    }

    /**
     * Closes the current device and asks the camera manager to open it again on mHandler, then
     * schedules reCapture even if the open request threw, so reCapture's null check decides
     * whether a session is rebuilt.
     */
    @Override
    public void reopenCamera() {
        try {
            if (mCameraDevice != null) {
                ErrorLogHelper.logInfo("hme_engine_java[cam2]", "close Camera");
                mCameraDevice.close();
                mCameraDevice = null;
            }
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "open Camera");
            // openCamera returns at once; the device arrives later through mStateCallback.
            mCameraManager.openCamera(mCameraId, mStateCallback, mHandler);
        } catch (IllegalStateException | CameraAccessException | IllegalArgumentException e) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "mCameraDevice reopen failed: " + e.toString());
        } catch (Exception e) {
            ErrorLogHelper.logInfo("hme_engine_java[cam2]", "mCameraDevice reopen failed, unexpected error: " + e.toString());
        }
        reCapture();
    }

    /**
     * Unregisters the surface callback added by addPreviewSurfaceCallback; with no holder or
     * callback it does nothing.
     */
    @Override
    public void removePreviewSurfaceCallback(){
        ErrorLogHelper.logInfo("hme_engine_java[cam2]", "CremovePreviewSurfaceCallback");
        if(mPreviewSurfaceHolder != null && mSurfaceCallback != null) {
            mPreviewSurfaceHolder.removeCallback(mSurfaceCallback);
        }
    }

}
