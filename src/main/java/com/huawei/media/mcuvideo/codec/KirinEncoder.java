/*
 * Wraps an Android MediaCodec H.264 or H.265 encoder. It is fed either raw YUV buffers through
 * onFrame, or GL textures that processFrame draws into the codec's input surface, and it hands
 * each encoded frame to a native object through procEncodedStream. init starts the looper threads
 * and the codec. Codec callbacks arrive on one thread, while GL drawing and, in GL mode, runtime
 * changes run on the mHandler thread; in buffer mode, output is copied on a separate encode
 * thread. Output is assembled in the shared streamBuffer, with saved codec config data placed in
 * front of key frames. The started flag gates input and output while updateEncoder, reinit,
 * onEglContextChanged or restartEncoder rebuilds the codec, and uninit tears everything down.
 */
package com.huawei.media.mcuvideo.codec;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.huawei.media.mcuvideo.gles.BaseGlEncoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.EglCore;
import unnamed.FrameBuffer;
import unnamed.FullFrameBlit;
import unnamed.GlUtils;
import unnamed.OffscreenSurface;
import unnamed.Texture2dProgram;
import unnamed.WindowSurface;
import unnamed.ErrorLogHelper;

public class KirinEncoder extends BaseGlEncoder {

    private static final String CODEC_ENC_KEY_FRAME = "vendor.venc.example-ext-is-force-key-frame";

    /**
     * This key and the two SVC keys around it are set to 1 in startEncoder on every device type
     * except B2.
     */
    private static final String CODEC_ENC_RATECTRL = "vendor.venc.example-ext-extern-rc";

    private static final String CODEC_ENC_SVC_RC = "vendor.venc.example-ext-svc-rc";

    private static final String CODEC_ENC_TRIPLE_SVC = "vendor.venc.example-ext-triple-svc";

    /**
     * Enabled only for data streams (mIsData), and only when the device type is not B2.
     */
    private static final String CODEC_ENC_AUX_PAGEDETECT = "vendor.venc.example-ext-is-aux-pagedetect";

    /**
     * Put into the format with value 0 when mEnableLowBr is 1. supportLowBitRateFeature reads it
     * back from the probe encoder's output format to report the feature.
     */
    private static final String VENDOR_KEY_LOWBITRATE = "vendor.hisi.LowBitrate";

    /**
     * Put into the format with value 0 when mEnableLowBr is 2.
     */
    private static final String VENDOR_KEY_SETLOWBITRATE = "vendor.hisi.SetLowBitrate";

    /**
     * Frame rate parameter key used on SDK P and later; older SDKs get the same value under a
     * plain string key.
     */
    private static final String VENDOR_KEY_FPS = "vendor.hisi.FrameRate";

    /**
     * Carries the packed mark/use word built by markoruseLTRFrameInner.
     */
    private static final String VENDOR_KEY_LTRPARAMS = "vendor.hisi.LTRParams";

    /**
     * Set to 10 at configure time for H.265 with LTR enabled, set to 10 after configure in the
     * more-LTR mode, and set to the caller's count by setLTRFFrameNumInner.
     */
    private static final String VENDOR_KEY_SETMAXLTRFFRAMENUM = "vendor.hisi.SetLTRFrameNum";

    /**
     * Read from the probe encoder's output format in supportLowBitRateFeature into
     * mSupportMoreLTRF.
     */
    private static final String VENDOR_SUPPORT_MORELTRF = "vendor.hisi.SupportMoreLTRF";

    private static final String VENDOR_USE_MORELTRF = "vendor.hisi.UseMoreLTRF";

    /**
     * Receives mSenceMode, which is 7 or 1 depending on the constructor argument.
     */
    private static final String VENDOR_KEY_VTMODE = "vendor.hisi.SceneMode";

    /**
     * Probe pair for supportNonRefPFrames: the configure key below is set to 1, then this key is
     * read back, and only the value 1 counts as support.
     */
    private static final String VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED
            = "vendor.hisi.hisi-ext-codec-non-ref-p-frames-supported";

    private static final String VENDOR_KEY_EXT_CODEC_CONFIGURE =
            "vendor.hisi.hisi-ext-codec-vendor-configure";

    /**
     * Values for mDeviceType. The static initializer picks one; a device that matches neither
     * check keeps the default 0, which is this mobile type.
     */
    private static final int DEVICE_TYPE_MOBILE = 0;

    private static final int DEVICE_TYPE_IDEAHUB = 1;

    /**
     * B2 devices round sizes up to a multiple of 4, force the baseline profile and skip every
     * vendor key in startEncoder.
     */
    private static final int DEVICE_TYPE_B2 = 2;

    private static final String TAG = "HmeKirinEncoder";

    /**
     * Current codec. stopEncoder sets it to null, and the callbacks check for null before using
     * it.
     */
    private MediaCodec encoder = null;

    private MediaFormat mediaFormat = null;

    /**
     * Direct buffer of 4147200 bytes that collects one encoded frame: optional config bytes, saved
     * config for key frames, then the frame itself. It is cleared after each frame is handed on or
     * dropped.
     */
    private ByteBuffer streamBuffer = null;

    /**
     * Copy of the latest codec config output. It is replayed in front of a key frame when
     * streamBuffer is empty at that moment.
     */
    private ByteBuffer mSpsBuffer = null;

    /**
     * Gate for input and output: onFrame, processFrame and both output handlers do nothing while
     * it is false. Restarts clear it first and set it again only on success.
     */
    private boolean started = false;

    /**
     * Handle passed to procEncodedStream. It is volatile so the output threads see uninit's reset
     * to 0 and skip delivery from then on.
     */
    private volatile long mNativeObject = 0;

    /**
     * Indices of free codec input buffers in arrival order, used in buffer mode only. The callback
     * thread adds them, onFrame takes the oldest, and stopEncoder clears them, all under listLock.
     */
    private LinkedList<Integer> indexList = null;

    private ReentrantLock listLock = new ReentrantLock();

    /**
     * Set once per process by the static initializer.
     */
    private static int mDeviceType;

    /**
     * Requested encoder size. updateEncoder may swap the two values to match the texture
     * orientation, and on B2 they are held rounded up to a multiple of 4.
     */
    private int mWidthIn;

    private int mHeightIn;

    /**
     * Bitrate in kbps. It is multiplied by 1000 for the codec and by 1024/8 for the oversized
     * P-frame limit.
     */
    private int mBitrate;

    private int mFps;

    /**
     * Codec type: 0 selects H.264 and 1 selects H.265.
     */
    private int mType;

    /**
     * Profile code: for H.264, 66, 77 and 100 map to baseline, main and high; other values leave
     * the profile unset.
     */
    private int mProfile;

    private boolean mEnableLtrf;

    /**
     * Non-reference P-frame count written into the format by startEncoder.
     */
    private int mCodecPNum;

    /**
     * Low bitrate mode: 1 and 2 each select one of the two vendor low bitrate keys; any other
     * value selects neither.
     */
    private int mEnableLowBr;

    /**
     * Requested input mode. startEncoder copies it into mUseOpenGl, which the rest of the class
     * reads as the active mode.
     */
    private boolean mUseOpenGlIn;

    /**
     * EGL state, created and released only by tasks on the mHandler thread. The core shares
     * mSharedEglContext, the offscreen surface keeps a context current while no encoder surface
     * exists, and the window surface wraps mInputSurface.
     */
    private EglCore mEglCore = null;

    private WindowSurface mWindowSurface = null;

    private OffscreenSurface mOffScreenSurface = null;

    /**
     * Codec input surface. startEncoder creates it in GL mode and stopEncoder releases it.
     */
    private Surface mInputSurface = null;

    private FullFrameBlit mFullFrameBlit = null;

    /**
     * Result of getMVP that is passed to drawFrame; the next two arrays are scratch matrices for
     * that computation.
     */
    private float[] mDisplayProjectionMatrix = new float[16];

    private float[] mProjectionM = new float[16];

    private float[] mModelViewM = new float[16];

    /**
     * Handler of the EncInputHandler thread. It runs all GL work and, in GL mode, the codec
     * parameter changes and restarts, so these are serialized with drawing.
     */
    private Handler mHandler = null;

    /**
     * Handler of the EncCallbackHandler thread, on which MediaCodec delivers every callback.
     */
    private Handler mEncCallbackHandler = null;

    /**
     * Handshake between a caller and a task on mHandler. The caller clears mHandlerWaitNotified,
     * posts the task and waits; the task sets the flag and notifies in a finally block.
     */
    private final Object mHandlerWait = new Object();

    private boolean mHandlerWaitNotified = false;

    /**
     * Handler of the EncOutPutHandler thread that copies buffer-mode output. init creates it only
     * in buffer mode; otherwise reinit creates it later.
     */
    private Handler mEncodeHandler = null;

    /**
     * Size the codec is currently configured with. It is reported with every encoded frame, and
     * updateEncoder compares it with mWidthIn/mHeightIn to decide on a restart.
     */
    private int mTargetWidth;

    private int mTargetHeight;

    /**
     * With 2, getMVP scales the texture to cover the whole target and crops the overflowing axis.
     * Any other value fits the texture inside the target and leaves bars.
     */
    private int mAspectMode = 2;

    private boolean mUseOpenGl = false;

    /**
     * Time of the frame being drawn and time last sent to the surface, in processFrame's units:
     * the base timestamp, or wall-clock milliseconds times 90.
     */
    private long mCurrentTime = 0;

    private long mLastTime = 0;

    /**
     * Shared context for EglCore. It is taken from the first frame's context or set by
     * onEglContextChanged.
     */
    private EGLContext mSharedEglContext = null;

    /**
     * Guards the writes of started around codec restarts and processFrame's read of it.
     */
    private final Object mEglStreamLock = new Object();

    /**
     * Per-stage frame counters, used only for periodic logging.
     */
    private int mInCount = 0;

    private int mInputBufferCount = 0;

    private int mBeforeProcCount = 0;

    private int mProcCount = 0;

    private int mOutCount = 0;

    private int mOutAvilibeCount = 0;

    // mediacodec release frame count
    private int mcReleaseCount = 0;

    private int mcReleaseFailCount = 0;

    /**
     * Allocated at 960x540 and 480x270 in eglInit and released together in eglUninit.
     */
    private FrameBuffer mFrameBufferHalf = null;

    private FrameBuffer mFrameBufferQuarter = null;

    /**
     * When true, multiScaleTimes always returns 1.
     */
    private boolean mEnableMipmap = false;

    /**
     * Scene mode for the vendor format key: 7 if the constructor received 7, otherwise 1.
     */
    private int mSenceMode = 1;

    /**
     * Capacity of streamBuffer. A frame that does not fit makes put throw, and the output handler
     * then clears the buffer and drops the frame.
     */
    private static final int ENC_OUT_BUFFER_SIZE = 4147200;

    /**
     * Capacity of mSpsBuffer. Larger config data makes the put throw, and that output buffer is
     * dropped.
     */
    private static final int SPS_BUFFER_SIZE = 300;

    /**
     * Name prefix that isHisiCodec looks for in the codec list.
     */
    private static final String PREFIX_HISI = "OMX.hisi.video";

    /**
     * Last frame rate given to setRateInner, starting at 30. It is resent with every LTR parameter
     * update.
     */
    private int lastFrameRate = 30;

    /**
     * Set as a side effect of supportLowBitRateFeature, from the probe encoder's output format.
     */
    private static int mSupportMoreLTRF;

    /**
     * Requested more-LTR mode, set by reinit; the next field holds the value in effect at the last
     * updateEncoder restart.
     */
    private boolean mUseMoreLtr = false;

    private boolean mInitUseMoreLtr = false;

    /**
     * True once eglInit has run on the mHandler thread. While it is false, processFrame sets up
     * EGL on the next frame.
     */
    private boolean isEGLCreated = false;

    /**
     * Periodic logs fire when a count % 300 == 1, that is on counts 1, 301, 601 and so on.
     */
    private static final int PRINT_FRAME_INTERVAL = 300;

    /**
     * Whether the incoming texture is external (OES); it picks the blit program type in eglInit.
     */
    private boolean mIsOes = false;

    /**
     * Data stream flag. It selects VBR rate control, the page detect key, and dropping oversized
     * P-frames.
     */
    private boolean mIsData = false;

    /**
     * Wall-clock times of the last key frame output and the last key frame request, used by
     * requestKeyFrameInner's one second throttle.
     */
    private long mLastIFrameTimeStamp = 0;

    private long mLastIFrameRequestTimeStamp = 0;

    static {
        // Classifies the device once. A manufacturer match plus one of two hardware names on SDK
        // 29 or later gives the second type, a third hardware name gives B2, and anything else
        // keeps 0.
        if ((Build.MANUFACTURER.toUpperCase().equals("HUAWEI")) &&
                ((Build.HARDWARE.toLowerCase().equals("honghu900"))
                        || (Build.HARDWARE.toLowerCase().equals("tianqiong"))) &&
                (Build.VERSION.SDK_INT >= 29)) {
            mDeviceType = DEVICE_TYPE_IDEAHUB;
        } else {
            String hardware = Build.HARDWARE;
            if (hardware.toLowerCase().equals("bigfish")) {
                mDeviceType = DEVICE_TYPE_B2;
            }
        }
    }

    /**
     * Stores the native handle used for output delivery. Only vtMode 7 is kept as the scene mode;
     * any other value, for example 3, becomes 1. Nothing starts until init.
     */
    public KirinEncoder(long nativeObject, int vtMode) {
        this.mNativeObject = nativeObject;
        mSenceMode = vtMode == 7 ? vtMode : 1;
        Log.i(TAG, "Enter KirinMediaCodecEncoder");

    }

    /**
     * Installs the asynchronous callback on encoder, with delivery on mEncCallbackHandler's
     * looper. startEncoder calls this before configure because MediaCodec requires the callback to
     * be set before configure for asynchronous operation.
     */
    private void addAsyncCallback() {
        ErrorLogHelper.logInfo(TAG,
                "kirinEncoder:" + this + ",Enter addAsyncCallback.");
        encoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                ErrorLogHelper.logError(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                ", callback error:" + e.getMessage());
                // Only this exact error code triggers a full restart, which is posted to mHandler;
                // all other errors are only logged.
                if (e.getErrorCode() == -2147479543) {
                    restartEncoder();
                    return;
                }

            }

            @Override
            public void onInputBufferAvailable(MediaCodec mc, int inputBufferId) {
                mInputBufferCount++;
                if (mInputBufferCount % PRINT_FRAME_INTERVAL == 1) {
                    ErrorLogHelper.logInfo(TAG,
                            "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                    ",onInputBufferAvailable, input frame Count:" + mInputBufferCount);
                }
                // In GL mode input arrives through the surface, so the index is ignored; in buffer
                // mode it waits in the list for onFrame.
                if (!mUseOpenGl) {
                    listLock.lock();
                    try {
                        // An index is added only under listLock and only while a codec exists.
                        if (encoder != null) {
                            indexList.add(inputBufferId);
                        }
                    } finally {
                        listLock.unlock();
                    }
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec mc, int outputBufferId,
                                                MediaCodec.BufferInfo info) {
                mOutAvilibeCount++;
                if (mOutAvilibeCount % PRINT_FRAME_INTERVAL == 1) {
                    ErrorLogHelper.logError(TAG,
                            "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                    "w:" + mTargetWidth + ",h:" + mTargetHeight +
                                    ",onOutputBufferAvailable count:" + mOutAvilibeCount);
                }

                // Buffer mode hands the work to the EncOutPutHandler thread. GL mode has no such
                // thread and processes the buffer here on the callback thread.
                if (!mUseOpenGl) {
                    detailOutputBufferAvailable(mc, outputBufferId, info);
                } else {
                    detailOutputBufferAvailableSync(mc, outputBufferId, info);
                }

            }

            @Override
            public void onOutputFormatChanged(MediaCodec mc, MediaFormat format) {

            }
        }, mEncCallbackHandler);
    }

    /**
     * Buffer-mode output path. If no codec or output thread exists, the buffer goes straight back
     * to mc. Otherwise the copy, assembly and native delivery are posted to mEncodeHandler. The
     * codec buffer stays held until that task runs, and the task's finally block releases it
     * whether or not the copy worked.
     */
    private void detailOutputBufferAvailable(final MediaCodec mc, final int outputBufferId,
                                             final MediaCodec.BufferInfo info) {
        if (encoder == null) {
            ErrorLogHelper.logError(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder is null");
            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception e) {
                    //no process
                }
                mcReleaseCount++;
                if (mcReleaseCount % PRINT_FRAME_INTERVAL == 1) {
                    ErrorLogHelper.logInfo(TAG,
                            "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                    ",releaseOutputBuffer success count:" + mcReleaseCount +
                                    ",failed count:" + mcReleaseFailCount);
                }
            } else {
                mcReleaseFailCount++;
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                ",releaseOutputBuffer failed,mc is null,failed count:"
                                + mcReleaseFailCount);
            }
            return;
        }

        if (mEncodeHandler == null) {

            ErrorLogHelper.logError(TAG,
                    "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                            ",detailOutputBufferAvailable failed,mEncodeHandler is null");
            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception e) {
                    //no process
                }
                mcReleaseCount++;
                if (mcReleaseCount % PRINT_FRAME_INTERVAL == 1) {
                    ErrorLogHelper.logInfo(TAG,
                            "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                    ",releaseOutputBuffer success count:" + mcReleaseCount +
                                    ",failed count:" + mcReleaseFailCount);
                }
            } else {
                mcReleaseFailCount++;
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                ",releaseOutputBuffer failed,mc is null,failed count:"
                                + mcReleaseFailCount);
            }

            return;

        }

        mEncodeHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean isKeyFrame = false;
                int outputSize = 0;
                try {
                    if (encoder == null || mc == null) {
                        ErrorLogHelper.logError(TAG,
                                "kirinEncoder:" + KirinEncoder.this + ",encoder is null");
                        return;
                    }

                    // A restart or uninit can clear started between the callback and this task; in
                    // that case the buffer is only released.
                    if (!started) {
                        ErrorLogHelper.logError(TAG,
                                "kirinEncoder:" + KirinEncoder.this + ",encoder is not started");
                        return;
                    }

                    ByteBuffer outBuffer;

                    outBuffer = mc.getOutputBuffer(outputBufferId);

                    // The flags are compared for exact equality. A buffer whose flags combine the
                    // config or key frame flag with another flag takes the plain-frame branch.
                    if (info.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        // just save to sps buffer.
                        streamBuffer.put(outBuffer);
                        // The put into streamBuffer moved outBuffer's position to its limit. flip
                        // sets the position back to 0 so the same bytes can be read again into
                        // mSpsBuffer. streamBuffer is not cleared on this return, so the config
                        // bytes stay in front of the next frame.
                        mSpsBuffer.clear();
                        outBuffer.flip();
                        mSpsBuffer.put(outBuffer);
                        // do nothing and return.
                        return;
                    } else if (info.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                        isKeyFrame = true;
                        mLastIFrameTimeStamp = System.currentTimeMillis();
                        // Saved config is prepended only when nothing is pending; if config
                        // arrived just before, streamBuffer already holds it. After this put,
                        // mSpsBuffer's position equals its limit again, so the next flip yields
                        // the same bytes.
                        if (streamBuffer.position() == 0) {
                            mSpsBuffer.flip();
                            streamBuffer.put(mSpsBuffer);
                        }
                    }

                    streamBuffer.put(outBuffer);
                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG,
                            "kirinEncoder:" + KirinEncoder.this + ",onOutputBufferAvailable failed");
                    // Any failure drops the whole frame, including pending config bytes.
                    streamBuffer.clear();
                    return;
                } finally {
                    if (mc != null) {
                        try {
                            mc.releaseOutputBuffer(outputBufferId, false);
                        } catch (Exception e) {
                            //no process
                        }
                        mcReleaseCount++;
                        if (mcReleaseCount % PRINT_FRAME_INTERVAL == 1) {
                            ErrorLogHelper.logInfo(TAG,
                                    "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                            ",releaseOutputBuffer success count:" + mcReleaseCount +
                                            ",failed count:" + mcReleaseFailCount +
                                            ",diff:" + (mProcCount - mcReleaseCount));

                        }
                    } else {
                        mcReleaseFailCount++;
                        ErrorLogHelper.logInfo(TAG,
                                "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                        ",releaseOutputBuffer failed,mc is null,failed count:"
                                        + mcReleaseFailCount);
                    }
                }

                // Drop an oversized P frame of a data stream and request a key frame instead
                if (mIsData && !isKeyFrame) {
                    // The limit is one second of data at the current bitrate: 800 kbps gives 800 *
                    // 1024 / 8 = 102400 bytes. The key frame request passes false, so the one
                    // second throttle does not apply.
                    if (streamBuffer.position() >= mBitrate * 1024 / 8 && mBitrate > 0) {
                        ErrorLogHelper.logInfo(TAG,
                                "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                        ",p frame is too large:" + streamBuffer.position()
                                        + ",bitRate:" + mBitrate +
                                        ", drop it and request a Key frame");
                        streamBuffer.clear();
                        requestKeyFrame(false);
                        return;
                    }
                }

                // Skipped after uninit has zeroed the handle; the buffer is still cleared below.
                if (mNativeObject != 0) {
                    try {
                        // flip turns the written length into limit - position, which is the byte
                        // count passed to native code.
                        streamBuffer.flip();
                        outputSize =
                                streamBuffer.limit() - streamBuffer.position();
                    } catch (Exception e) {
                        //no process
                    }

                    procEncodedStream(mNativeObject,
                            mTargetWidth,
                            mTargetHeight,
                            outputSize,
                            isKeyFrame,
                            info.presentationTimeUs);
                }
                streamBuffer.clear();
            }
        });
    }

    /**
     * GL-mode output path. It does the same assembly as detailOutputBufferAvailable, but directly
     * on the callback thread. The codec buffer is released before delivery, and the size is taken
     * from streamBuffer.position() without a flip.
     */
    private void detailOutputBufferAvailableSync(final MediaCodec mc, final int outputBufferId,
                                                 final MediaCodec.BufferInfo info) {
        if (encoder == null) {
            ErrorLogHelper.logError(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder is null");
            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception e) {
                    //no process
                }
                mcReleaseCount++;
                if (mcReleaseCount % PRINT_FRAME_INTERVAL == 1) {
                    ErrorLogHelper.logInfo(TAG,
                            "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                    ",releaseOutputBuffer success count:" + mcReleaseCount +
                                    ",failed count:" + mcReleaseFailCount);
                }
            } else {
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                ",releaseOutputBuffer failed,mc is null,failed count:"
                                + mcReleaseFailCount);
            }
            return;
        }

        boolean isKeyFrame = false;
        try {

            if (encoder == null || mc == null) {
                ErrorLogHelper.logError(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",encoder is null");
                return;
            }

            if (!started) {
                ErrorLogHelper.logError(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",encoder is not started");
                return;
            }

            ByteBuffer outBuffer;

            outBuffer = mc.getOutputBuffer(outputBufferId);

            if (info.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                // just save to sps buffer.
                streamBuffer.put(outBuffer);
                mSpsBuffer.clear();
                outBuffer.flip();
                mSpsBuffer.put(outBuffer);
                // do nothing and return.
                return;
            } else if (info.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                isKeyFrame = true;
                mLastIFrameTimeStamp = System.currentTimeMillis();
                if (streamBuffer.position() == 0) {
                    mSpsBuffer.flip();
                    streamBuffer.put(mSpsBuffer);
                }
            }

            streamBuffer.put(outBuffer);

        } catch (Exception e) {
            ErrorLogHelper.logError(TAG,
                    "kirinEncoder:" + KirinEncoder.this + ",onOutputBufferAvailable failed");
            streamBuffer.clear();
            return;
        } finally {

            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception e) {
                    //no process
                }
                mcReleaseCount++;
                if (mcReleaseCount % PRINT_FRAME_INTERVAL == 1) {

                    ErrorLogHelper.logInfo(TAG,
                            "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                    ",releaseOutputBuffer success count:" + mcReleaseCount +
                                    ",failed count:" + mcReleaseFailCount +
                                    ",diff:" + (mProcCount - mcReleaseCount));
                }
            } else {
                mcReleaseFailCount++;
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                ",releaseOutputBuffer failed,mc is null,failed count:"
                                + mcReleaseFailCount);
            }
        }

        // Drop an oversized P frame of a data stream and request a key frame instead
        if (mIsData && !isKeyFrame) {
            // Same limit as in buffer mode: one second of data at mBitrate.
            if (streamBuffer.position() >= mBitrate * 1024 / 8 && mBitrate > 0) {
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                ",p frame is too large:" + streamBuffer.position()
                                + ",bitRate:" + mBitrate +
                                ", drop it and request a Key frame");
                streamBuffer.clear();
                requestKeyFrame(false);
                return;
            }
        }

        if (mNativeObject != 0) {
            // The byte count here is the write position, because streamBuffer is not flipped on
            // this path.
            procEncodedStream(mNativeObject,
                    mTargetWidth,
                    mTargetHeight,
                    streamBuffer.position(),
                    isKeyFrame,
                    info.presentationTimeUs);
        }
        streamBuffer.clear();
    }

    /**
     * Runs on the mHandler thread. The 180x180 offscreen surface is made current first, so the
     * blit program and frame buffers have a current context before any encoder window surface
     * exists. The program type follows mIsOes, so that field must be set before this call, as
     * processFrame does.
     */
    private void eglInit() {
        ErrorLogHelper.logInfo(TAG, "kirinEncoder:" + KirinEncoder.this + ",Enter eglInit");
        mEglCore = new EglCore(mSharedEglContext, 1);
        mOffScreenSurface = new OffscreenSurface(mEglCore, 180, 180);
        mOffScreenSurface.makeCurrent();
        if (mIsOes) {
            mFullFrameBlit = new FullFrameBlit(
                    new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        } else {
            mFullFrameBlit = new FullFrameBlit(
                    new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        }
        mFrameBufferHalf = new FrameBuffer(960, 540, false);
        mFrameBufferQuarter = new FrameBuffer(480, 270, false);
        ErrorLogHelper.logInfo(TAG, "kirinEncoder:" + KirinEncoder.this + ",leave eglInit");
    }

    /**
     * Releases GL objects while the context is still current, detaches it, then releases the
     * offscreen surface and finally the EGL core. Each field is nulled, so a second call does
     * nothing.
     */
    private void eglUninit() {
        ErrorLogHelper.logInfo(TAG, "kirinEncoder:" + KirinEncoder.this + ",Enter eglUninit");
        if (mFullFrameBlit != null) {
            mFullFrameBlit.release(true);
            mFullFrameBlit = null;
        }
        if (mFrameBufferHalf != null) {
            mFrameBufferHalf.release();
            // The two frame buffers are created and released together, so one null check covers
            // both.
            mFrameBufferQuarter.release();
            mFrameBufferHalf = null;
            mFrameBufferQuarter = null;
        }
        if (mEglCore != null) {
            mEglCore.makeNothingCurrent();
        }
        if (mOffScreenSurface != null) {
            mOffScreenSurface.release();
            mOffScreenSurface = null;
        }
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
        ErrorLogHelper.logInfo(TAG, "kirinEncoder:" + KirinEncoder.this + ",leave elgUinit");
    }

    /**
     * A non-null surface gets a new window surface that becomes the current draw target. Null
     * switches back to the offscreen surface before releasing the window surface, so the surface
     * being released is not current. With no offscreen surface, a null call changes nothing.
     */
    private void eglUpdateSurface(Surface surface) {
        ErrorLogHelper.logInfo(TAG, "kirinEncoder:" + KirinEncoder.this + ",eglUpdateSurface " + surface);
        if (surface != null) {
            mWindowSurface = new WindowSurface(mEglCore, surface, false);
            mWindowSurface.makeCurrent();
        } else {
            if (mOffScreenSurface != null) {
                mOffScreenSurface.makeCurrent();
                if (mWindowSurface != null) {
                    mWindowSurface.release();
                    mWindowSurface = null;
                }
            }
        }
    }

    /**
     * get display.
     *
     * @param context where we get the display
     * @param width   true if wanted display is width, false if height
     * @return int
     */
    public static int getDisplay(Context context, boolean width) {
        Log.i(TAG, "getDisplay in");
        // getRealMetrics reports the full size of the default display, not the area left after
        // system decorations.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // windowManager
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(displayMetrics);

        int res;
        if (width) {
            res = displayMetrics.widthPixels;
        } else {
            res = displayMetrics.heightPixels;
        }
        Log.i(TAG, "getDisplay out: res :" + res);
        return res;
    }

    /**
     * Builds mvpMatrix = projection * modelview for drawing the texture into a windowWidth x
     * windowHeight target; at 90 or 270 degrees the texture sides are compared against the swapped
     * window sides. Example at orientation 0 with a 1280x720 texture in a 640x480 window: 1280*480
     * = 614400 > 640*720 = 460800. Mode 2 then gives scaleX = 1280*480/720 ≈ 853.3 and scaleY =
     * 480, filling the height and cropping the width. Other modes give 640 by 360, fitting with
     * bars.
     */
    private void getMVP(float[] mvpMatrix, int windowWidth, int windowHeight) {
        // calculate the scale to keep the aspect ratio
        float scaleY = 1.0f;
        float scaleX = 1.0f;
        if (mOrientation % 180 != 0) {
            if (mAspectMode == 2) {
                if (mTextureWidth * windowWidth > windowHeight * mTextureHeight) {
                    scaleX = mTextureWidth * windowWidth / (float) mTextureHeight;
                    scaleY = windowWidth;
                } else {
                    scaleX = windowHeight;
                    scaleY = mTextureHeight * windowHeight / (float) mTextureWidth;
                }
            } else {
                if (mTextureWidth * windowWidth > windowHeight * mTextureHeight) {
                    scaleX = windowHeight;
                    scaleY = mTextureHeight * windowHeight / (float) mTextureWidth;
                } else {
                    scaleX = mTextureWidth * windowWidth / (float) mTextureHeight;
                    scaleY = windowWidth;
                }
            }
        } else {
            if (mAspectMode == 2) {
                if (mTextureWidth * windowHeight > windowWidth * mTextureHeight) {
                    scaleX = mTextureWidth * windowHeight / (float) mTextureHeight;
                    scaleY = windowHeight;
                } else {
                    scaleX = windowWidth;
                    scaleY = mTextureHeight * windowWidth / (float) mTextureWidth;
                }
            } else {
                if (mTextureWidth * windowHeight > windowWidth * mTextureHeight) {
                    scaleX = windowWidth;
                    scaleY = mTextureHeight * windowWidth / (float) mTextureWidth;
                } else {
                    scaleX = mTextureWidth * windowHeight / (float) mTextureHeight;
                    scaleY = windowHeight;
                }
            }
        }

        // calculate the projection matrix
        Matrix.orthoM(mProjectionM, 0, 0, windowWidth, 0, windowHeight, -1, 1);
        Matrix.setIdentityM(mModelViewM, 0);
        // move to the center
        Matrix.translateM(mModelViewM, 0, windowWidth / 2f, windowHeight / 2f, 0.0f);
        // flip the direction
        Matrix.rotateM(mModelViewM, 0, 180f, 1.0f, 0.0f, 0.0f);
        // apply the orientation
        Matrix.rotateM(mModelViewM, 0, mOrientation, 0.0f, 0.0f, 1.0f);
        // keep the aspect ratio
        Matrix.scaleM(mModelViewM, 0, scaleX / 2f, scaleY / 2f, 1.0f);

        // The android.opengl.Matrix calls post-multiply, so a vertex is scaled first, then rotated
        // by mOrientation, flipped, and moved to the centre. The halved scales make coordinates
        // from -1 to 1 span scaleX by scaleY pixels.
        Matrix.multiplyMM(mvpMatrix, 0, mProjectionM, 0, mModelViewM, 0);
    }

    /**
     * judge if the device has a HISI codec.
     *
     * @return true if a HiSilicon codec is present, false if not.
     */
    public static boolean isHisiCodec() {
        boolean found = false;
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            if (MediaCodecList.getCodecInfoAt(i).getName().startsWith(PREFIX_HISI)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Packs the request into one int: bit 24 for mark, and POC plus 1 << 16 for use. Mark plus use
     * of POC 3 gives 16777216 + 65536 + 3 = 16842755. Because the use part is added rather than
     * ORed, the fields stay apart only for POCs below 65536. The last frame rate is sent along,
     * nothing is sent unless a codec exists and started is true, and failures are only logged.
     */
    private void markoruseLTRFrameInner(boolean markLTRFramePic, boolean useLTRFramePic,
                                        int LTRFramePoc) {
        int params = 0;

        if (markLTRFramePic) {
            params |= (1 << 24);
        }

        if (useLTRFramePic) {
            params += (LTRFramePoc + (1 << 16));
        }

        Bundle param = new Bundle();
        param.putInt(VENDOR_KEY_LTRPARAMS, params);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            param.putInt(VENDOR_KEY_FPS, lastFrameRate);
        } else {
            param.putInt("HISIExt-video-fps", lastFrameRate);
        }

        try {
            if (encoder != null && started) {
                encoder.setParameters(param);
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "markoruseLTRFrame exception");
        }
    }

    /**
     * Picks a downscale level of 1, 2 or 3 from the source-to-target ratio after turning both
     * sizes into landscape; sources below 1280x720 and mipmap mode get 1. Each axis ratio is
     * rounded up and the smaller one counts. For 1920x1080 to 640x360 both ratios are 3, which is
     * above 2 and gives 2; a ratio above 4 gives 3.
     */
    private int multiScaleTimes(int w, int h, int targetWidth, int targetHeight) {
        int times = 1;

        if (mEnableMipmap) {
            return 1;
        }
        if (w < h) {
            int t = w;
            w = h;
            h = t;
        }
        if (targetWidth < targetHeight) {
            int t = targetWidth;
            targetWidth = targetHeight;
            targetHeight = t;
        }
        if (w >= 1280 && h >= 720) {

            int k1 = (w + targetWidth - 1) / targetWidth;
            int k2 = (h + targetHeight - 1) / targetHeight;
            if (k1 < k2) {
                k2 = k1;
            }
            if (k2 > 4) {
                times = 3;
            } else if (k2 > 2) {
                times = 2;
            }
        }
        return times;
    }

    /**
     * Key frame request with the one second throttle enabled.
     */
    private void requestKeyFrameInner() {
        requestKeyFrameInner(true);
    }

    /**
     * Sends the LTR frame count only while a codec exists and started is true. Otherwise the call
     * is dropped, not stored for later.
     */
    private void setLTRFFrameNumInner(int num) {
        Log.i(TAG, "setLTRFFrameNumInner " + num);
        try {
            if (encoder != null && started) {
                Bundle extra = new Bundle();
                extra.putInt(VENDOR_KEY_SETMAXLTRFFRAMENUM, num);
                encoder.setParameters(extra);
            }
        } catch (Exception e) {
            Log.e(TAG, "setLTRFFrameNum exception");
        }
    }

    /**
     * Bitrate is given in kbps, so 800 becomes 800000 bps, and the frame rate key depends on the
     * SDK level. lastFrameRate is updated even when nothing is sent. mBitrate and mFps stay
     * unchanged, so a later restart configures the codec with the values from init or reinit.
     */
    private void setRateInner(int bitrate, int fps) {
        ErrorLogHelper.logInfo(TAG, "setRateInner");
        Bundle param = new Bundle();
        param.putInt(MediaFormat.KEY_BIT_RATE, bitrate * 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            param.putInt(VENDOR_KEY_FPS, fps);
            ErrorLogHelper.logInfo(TAG, "HME_setRate:sdk bitrate:" + bitrate + "fps:" + fps);
        } else {
            param.putInt("HISIExt-video-fps", fps);
            ErrorLogHelper.logInfo(TAG, "HME_setRate: bitrate:" + bitrate + "fps:" + fps);
        }

        try {
            if (encoder != null && started) {
                encoder.setParameters(param);
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "setRate exception");
        }
        lastFrameRate = fps;
    }

    /**
     * start encoder.
     *
     * @return 0 if ok, otherwise failed
     */
    private int startEncoder() {
        ErrorLogHelper.logInfo(TAG,
                "kirinEncoder:" + KirinEncoder.this + ",Enter startEncoder," +
                        "deviceType:" + mDeviceType);

        // The requested mode becomes the active one here, so the callbacks and the colour format
        // below agree on it.
        mUseOpenGl = mUseOpenGlIn;
        if (this.mType == 0) {
            mediaFormat = MediaFormat.createVideoFormat("video/avc", mWidthIn, mHeightIn);
            // B2 always gets the baseline profile. Elsewhere 66, 77 and 100 select baseline, main
            // and high, and other values leave the profile to the codec.
            if (mDeviceType != DEVICE_TYPE_B2) {
                if (mProfile == 66) {
                    mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
                } else if (mProfile == 77) {
                    mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileMain);
                } else if (mProfile == 100) {
                    mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
                }
            } else {
                ErrorLogHelper.logInfo(TAG, "kirinEncoder:" + KirinEncoder.this + ",B2 only support AVCProfileBaseline");
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            }
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel1);
            mediaFormat.setInteger("vendor.hisi.EnablePowerControlPerFrame", 1);
            try {
                encoder = MediaCodec.createEncoderByType("video/avc");
            } catch (IOException e) {
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",startEncoder. createEncoderByType failed");
                return -1;
            } catch (IllegalArgumentException e) {
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",startEncoder. invalid para");
                return -1;
            }

        } else if (this.mType == 1) {
            mediaFormat = MediaFormat.createVideoFormat("video/hevc", mWidthIn, mHeightIn);
            mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
            if (mEnableLtrf) {
                mediaFormat.setInteger(VENDOR_KEY_SETMAXLTRFFRAMENUM, 10);
            }
            try {
                encoder = MediaCodec.createEncoderByType("video/hevc");
            } catch (IOException e) {
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",startEncoder. createEncoderByType failed");
                return -2;
            } catch (IllegalArgumentException e) {
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",startEncoder, invalid para2");
                return -2;
            }
        }

        // Data streams use variable bitrate; everything else uses constant bitrate.
        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE,
                mIsData ? MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR
                        : MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        if (mDeviceType != DEVICE_TYPE_B2) {
            // With LTR, or on SDK P and later, the newer vendor key names are used; otherwise the
            // string keys are used with a fixed vt mode of 1.
            if (mEnableLtrf || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mediaFormat.setInteger(VENDOR_KEY_VTMODE, mSenceMode);
                mediaFormat.setInteger("vendor.hisi.NoneRefFrameNum", mCodecPNum);
            } else {
                mediaFormat.setInteger("HISIExt-enc-vtMode", 1);
                mediaFormat.setInteger("HISIExt-IpPmode", mCodecPNum);
            }
            ErrorLogHelper.logInfo(TAG,
                    "kirinEncoder:" + KirinEncoder.this + ",startEncoder mEnableLowBr=" +
                            mEnableLowBr);
            if (mEnableLowBr == 1) {
                mediaFormat.setInteger(VENDOR_KEY_LOWBITRATE, 0);
            } else if (mEnableLowBr == 2) {
                ErrorLogHelper.logInfo(TAG, "HME_setLowBitRate Feature 2. ");
                mediaFormat.setInteger(VENDOR_KEY_SETLOWBITRATE, 0);
            }

            mediaFormat.setInteger(CODEC_ENC_SVC_RC, 1);
            mediaFormat.setInteger(CODEC_ENC_TRIPLE_SVC, 1);
            mediaFormat.setInteger(CODEC_ENC_RATECTRL, 1);
            if (mIsData) {
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",open CODEC_ENC_AUX_PAGEDETECT");
                mediaFormat.setInteger(CODEC_ENC_AUX_PAGEDETECT, 1);
            }
        }

        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate * 1000);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
        // The interval is in seconds, so 1800 makes periodic key frames rare and leaves them
        // mostly to explicit requests.
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1800);
        // Surface input for GL mode; flexible YUV 420 buffers for onFrame.
        if (mUseOpenGl) {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        } else {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        }

        addAsyncCallback();

        try {
            // More-LTR mode applies only to the mobile type: the vendor flag goes into the format,
            // and the frame count of 10 is set after configure.
            if (mUseMoreLtr && mDeviceType == DEVICE_TYPE_MOBILE) {
                mediaFormat.setInteger(VENDOR_USE_MORELTRF, 1);
                encoder.configure(
                        mediaFormat,
                        null,
                        null,
                        MediaCodec.CONFIGURE_FLAG_ENCODE);
                Bundle param = new Bundle();
                param.putInt(VENDOR_KEY_SETMAXLTRFFRAMENUM, 10);
                Log.i(TAG, "setUseMoreLTR.");
                encoder.setParameters(param);
            } else {
                encoder.configure(
                        mediaFormat,
                        null,
                        null,
                        MediaCodec.CONFIGURE_FLAG_ENCODE);
            }

            if (mUseOpenGl) {
                // MediaCodec requires the input surface to be created between configure and start;
                // processFrame draws into it through mWindowSurface.
                mInputSurface = encoder.createInputSurface();
            }
            encoder.start();

        } catch (Exception e) {
            ErrorLogHelper.logError(TAG,
                    "kirinEncoder:" + KirinEncoder.this + ",startEncoder. configure|start failed");
            return -3;
        }

        ErrorLogHelper.logError(TAG,
                "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder + ",startEncoder success");
        return 0;
    }

    /**
     * stop encoder.
     *
     * @return 0 if ok
     */
    private int stopEncoder() {
        ErrorLogHelper.logInfo(TAG,
                "kirinEncoder:" + KirinEncoder.this + ",Enter stopEncoder:" + encoder);

        try {
            try {
                encoder.stop();
            } finally {
                encoder.release();
                // Nulled before the list is cleared, so onInputBufferAvailable cannot add indices
                // of the released codec afterwards.
                encoder = null;
                listLock.lock();
                try {
                    indexList.clear();
                } finally {
                    listLock.unlock();
                }
                if (mInputSurface != null) {
                    mInputSurface.release();
                    mInputSurface = null;
                }
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG,
                    "kirinEncoder:" + KirinEncoder.this + ",stopEncoder failed");
        }
        ErrorLogHelper.logInfo(TAG,
                "kirinEncoder:" + KirinEncoder.this + ",stopEncoder finish");
        return 0;
    }

    /**
     * check if hardware encode is supported.
     *
     * @param type 0:H.264, 1:H.265
     * @return true: supported, false: not supported
     */
    public static boolean supportHwEncode(int type) {
        String mime = "video/avc";
        if (type == 0) {
            mime = "video/avc";
        } else if (type == 1) {
            mime = "video/hevc";
        } else {
            return false;
        }

        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }
            String[] types = info.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mime)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Query the low bitrate feature of the HiSilicon encoder and record whether more
     * long term reference frames are supported.
     *
     * @param type :0:H.264, 1: H.265
     * @return the value the encoder reports for the low bitrate key, 0 if it is not available,
     *         -1 on invalid parameters.
     */
    public static int supportLowBitRateFeature(int type) {
        Log.i(TAG, "#LOWBITRATE coming");

        if (!isHisiCodec()) {
            Log.i(TAG, "#LOWBITRATE is not hisi codec");
            return 0;
        }
        String mime = "video/hevc";
        if (type == 0) {
            mime = "video/avc";
        } else {
            mime = "video/hevc";
        }

        MediaCodec encoder = null;
        int res = 0;

        try {
            encoder = MediaCodec.createEncoderByType(mime);
        } catch (IOException e) {
            return 0;
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "supportLowBR, invalid para2");
            return -1;
        }
        MediaFormat format = MediaFormat.createVideoFormat(mime, 640, 480);
        if (type == 0) {
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel1);
        } else {
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
        }

        format.setInteger(VENDOR_KEY_VTMODE, 1);
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 500000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 100);
        format.setInteger(VENDOR_KEY_LOWBITRATE, 0);


        try {
            format.setInteger(VENDOR_USE_MORELTRF, 1);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            MediaFormat outFormat = encoder.getOutputFormat();
            try {
                // MediaFormat.getInteger throws when the key is absent. This inner catch keeps
                // that from skipping the low bitrate read below.
                mSupportMoreLTRF = outFormat.getInteger(VENDOR_SUPPORT_MORELTRF);
                Log.i(TAG, "#Is supportMoreLTRF:" + mSupportMoreLTRF);
            } catch (Exception e) {
                Log.e(TAG, "getMoreLTR exception");
            }
            Log.i(TAG, "#LowBitRateFeature outFormat.tostring:" + outFormat.toString());
            // A missing key throws here, and res stays 0.
            res = outFormat.getInteger(VENDOR_KEY_LOWBITRATE);
            Log.i(TAG, "#LowBitRateFeature find:" + res);
        } catch (NullPointerException error) {
            //no process
            Log.i(TAG, "#LowBitRateFeature no find");
        } catch (Exception e) {
            Log.e(TAG, "#LowBitRateFeature no find");
        } finally {
            encoder.release();
        }

        return res;
    }

    /**
     * check if non-ref P frame is supported.
     *
     * @param type 0: H.264, 1: H.265
     * @return true: support, false: not support
     */
    public static boolean supportNonRefPFrames(int type) {
        String mime = "video/hevc";
        if (type == 0) {
            mime = "video/avc";
        } else if (type == 1) {
            mime = "video/hevc";
        } else {
            return false;
        }
        MediaCodec encoder = null;
        try {
            encoder = MediaCodec.createEncoderByType(mime);
        } catch (IOException e) {
            return false;
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "support non-ref-p-frames, invalid para2");
            return false;
        }
        MediaFormat format = MediaFormat.createVideoFormat(mime, 640, 480);
        if (type == 0) {
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel1);
        } else {
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
        }

        format.setInteger(VENDOR_KEY_VTMODE, 1);
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 500000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 100);


        try {
            format.setInteger(VENDOR_KEY_EXT_CODEC_CONFIGURE, 1);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            MediaFormat outFormat = encoder.getOutputFormat();
            if (outFormat.containsKey(VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED)) {
                int res = outFormat.getInteger(VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED);
                return res == 1;
            }
            return false;
        } catch (NullPointerException error) {
            Log.i(TAG, VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED + " no find");
            return false;
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "not support non-ref-p-frames");
            return false;
        } catch (Exception e) {
            Log.e(TAG, "not support non-ref-p-frames");
            return false;
        } finally {
            encoder.release();
        }
    }

    /**
     * Called on the mHandler thread for every GL frame after EGL exists. It restarts the codec
     * when the requested size or mode differs from what is running, and otherwise returns 0
     * without touching it. During the restart, started is cleared under mEglStreamLock so
     * processFrame skips frames. The window surface is detached before stop and reattached to the
     * new input surface after start. Returns startEncoder's result.
     */
    private int updateEncoder() {
        int textureWidth = mTextureWidth;
        int textureHeight = mTextureHeight;

        // Compare in display orientation: at 90 or 270 degrees a 1280x720 texture counts as
        // 720x1280.
        if (mOrientation % 180 != 0) {
            int t = textureWidth;
            textureWidth = textureHeight;
            textureHeight = t;
        }

        // adjust the width/height to keep the aspect ratio
        if (((textureWidth >= textureHeight) == (mWidthIn >= mHeightIn)) || ((textureWidth <= textureHeight) == (mWidthIn <= mHeightIn))) {
            //  needn't adjust;
        } else {
            // Reached only when one of texture and request is strictly landscape and the other
            // strictly portrait; a square on either side never swaps. With the 720x1280 texture
            // above and a 1280x720 request, the request becomes 720x1280 and stays swapped.
            int t = mWidthIn;
            mWidthIn = mHeightIn;
            mHeightIn = t;
        }

        boolean paramsNotChanged =
                (mTargetWidth == mWidthIn && mTargetHeight == mHeightIn && mUseOpenGl == mUseOpenGlIn);
        // The more-LTR mode alone forces a restart only when it was on at the last restart and is
        // off now. If it was off then, turning it on waits until some other change restarts the
        // codec.
        if (paramsNotChanged && (mInitUseMoreLtr == mUseMoreLtr || mInitUseMoreLtr == false)) {
            return 0;
        }

        synchronized (mEglStreamLock) {
            started = false;
        }

        mTargetWidth = mWidthIn;
        mTargetHeight = mHeightIn;
        mInitUseMoreLtr = mUseMoreLtr;
        Log.i(TAG, "updateEncoder to " + mTargetWidth + " x " + mTargetHeight);
        eglUpdateSurface(null);
        stopEncoder();

        int err = startEncoder();

        eglUpdateSurface(mInputSurface);
        synchronized (mEglStreamLock) {
            started = (err == 0) ? true : false;
        }

        return err;
    }

    /**
     * init.
     *
     * @param type           0: H.264, 1: H.265
     * @param width          width
     * @param height         height
     * @param bitrate        bitrate
     * @param fps            fps
     * @param profile        profile
     * @param pNum           pNum
     * @param enableLTRF     enableLTRF
     * @param enableLowBr    enableLowBr
     * @param useOpenGl      useOpenGl
     * @param isData         isData
     * @return 0 if ok
     */
    public int init(int type, int width, int height, int bitrate, int fps, int profile,
                    int pNum, boolean enableLTRF, int enableLowBr, boolean useOpenGl,
                    boolean isData) {
        int err;
        mUseOpenGl = useOpenGl;
        mUseOpenGlIn = useOpenGl;
        mIsData = isData;
        if (mDeviceType == DEVICE_TYPE_B2) {
            height = (int) (Math.ceil(height * 1.0 / 4) * 4);
            width = (int) (Math.ceil(width * 1.0 / 4) * 4);
        }

        ErrorLogHelper.logInfo(TAG,
                "kirinEncoder:" + KirinEncoder.this + ",Enter init. " +
                        "width:" + width +
                        ", height:" + height +
                        ", bitrate:" + bitrate +
                        ", fps:" + fps +
                        ", profile:" + profile +
                        ", pNum:" + pNum +
                        ", enableLTRF:" + enableLTRF +
                        ", lowBR:" + enableLowBr +
                        ", useOpenGl:" + useOpenGl +
                        ",isData:" + mIsData);

        // A second call while running returns here and ignores the new sizes and rates; the mode
        // and data flags above have already been overwritten.
        if (started) {
            // already init.
            return 0;
        }

        try {
            streamBuffer = ByteBuffer.allocateDirect(ENC_OUT_BUFFER_SIZE);
            mSpsBuffer = ByteBuffer.allocateDirect(SPS_BUFFER_SIZE);
            mSpsBuffer.rewind();
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logError(TAG, "Allocate buffer failed");
            mSpsBuffer = null;
            return -10;
        }

        indexList = new LinkedList<Integer>();
        streamBuffer.rewind();

        mType = type;
        mWidthIn = width;
        mHeightIn = height;
        mBitrate = bitrate;
        mFps = fps;
        mProfile = profile;
        mCodecPNum = pNum;
        mEnableLtrf = enableLTRF;
        mEnableLowBr = enableLowBr;
        mTargetWidth = width;
        mTargetHeight = height;

        // Each thread publishes its handler only after Looper.prepare, so the fields stay null
        // until the threads run. The polling loops below wait for them.
        Thread thread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                mHandler = new Handler();
                Looper.loop();
            }
        };
        thread.setName("EncInputHandler");
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();

        Thread thread1 = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                mEncCallbackHandler = new Handler();
                Looper.loop();
            }
        };
        thread1.setName("EncCallbackHandler");
        thread1.setPriority(Thread.MAX_PRIORITY);
        thread1.start();

        if (!mUseOpenGl) {
            Thread thread2 = new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    mEncodeHandler = new Handler();
                    Looper.loop();
                }
            };
            thread2.setName("EncOutPutHandler");
            thread2.setPriority(Thread.MAX_PRIORITY);
            thread2.start();
        }

        // Up to 100 sleeps of 10 ms, about one second.
        for (int i = 0; i < 100 && (mHandler == null || mEncCallbackHandler == null); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                ErrorLogHelper.logError(TAG, "sleep message =" + e.getMessage());
            }
        }

        if (mHandler == null || mEncCallbackHandler == null) {
            ErrorLogHelper.logInfo(TAG,
                    "Create handler failed");
            return -11;
        }

        if (!mUseOpenGl) {
            for (int i = 0; i < 100 && mEncodeHandler == null; i++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    ErrorLogHelper.logError(TAG, "sleep message =" + e.getMessage());
                }
            }

            if (mEncodeHandler == null) {
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",Create mEncodeHandler failed");
                return -11;
            }
        }

        err = startEncoder();
        if (err != 0) {
            return err;
        }
        started = true;
        return 0;
    }

    /**
     * mark or use LTRFrame.
     *
     * @param markLTRFramePic set or not
     * @param useLTRFramePic  set or not
     * @param LTRFramePoc     frame poc
     */
    public void markoruseLTRFrame(final boolean markLTRFramePic, final boolean useLTRFramePic,
                                  final int LTRFramePoc) {
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                public void run() {
                    markoruseLTRFrameInner(markLTRFramePic, useLTRFramePic, LTRFramePoc);
                }
            });
        } else {
            markoruseLTRFrameInner(markLTRFramePic, useLTRFramePic, LTRFramePoc);
        }
    }

    @Override
    public int onEglContextChanged(EGLContext eglContext, boolean isEnableMipmap) {
        ErrorLogHelper.logInfo(TAG, "kirinEncoder:" + KirinEncoder.this + ",enter onEglContextChanged");
        if (mSharedEglContext == eglContext) {  //No change.
            return 0;
        }
        if (eglContext == null) {
            ErrorLogHelper.logError(TAG, "kirinEncoder:" + KirinEncoder.this + ",context is null!");
            return -1;
        }
        started = false;
        mSharedEglContext = eglContext;
        mEnableMipmap = isEnableMipmap;
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                public void run() {
                    try {
                        eglUpdateSurface(null);
                        eglUninit();
                    } catch (Exception e) {
                        ErrorLogHelper.logError(TAG, "kirinEncoder:" + KirinEncoder.this +
                                ",processFrame post : failed message =" + e.getMessage());
                    }
                }
            });
        } else {
            // Buffer mode switches to GL input for good here. The restarted codec creates the
            // input surface that the posted rebuild attaches to.
            mUseOpenGl = true;
            mUseOpenGlIn = true;

            stopEncoder();
            startEncoder();
        }

        if (mSharedEglContext != null) {
            mHandler.post(new Runnable() {
                public void run() {
                    try {
                        eglInit();
                        eglUpdateSurface(mInputSurface);
                        isEGLCreated = true;
                        started = true;
                    } catch (Exception e) {
                        ErrorLogHelper.logError(TAG, "kirinEncoder:" + KirinEncoder.this +
                                ",processFrame post : failed message =" + e.getMessage());
                    }
                }
            });
        }

        return 0;
    }

    /**
     * on Frame.
     *
     * @param data        data
     * @param chroma      chroma
     * @param length      length
     * @param pts         pts
     * @param isKeyFrame  non-zero to request a key frame
     * @return 0 if ok
     */
    public int onFrame(byte[] data, byte[] chroma, int length, long pts, int isKeyFrame) {
        if (!started) {
            ErrorLogHelper.logInfo(TAG,
                    "kirinEncoder:" + KirinEncoder.this + ",encoder" + encoder + ",onFrame not start yet");
            return 0;
        }

        mInCount++;
        if (mInCount % PRINT_FRAME_INTERVAL == 1) {
            ErrorLogHelper.logInfo(TAG,
                    "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder + ",onFrame, input frame Count:" + mInCount);
        }
        int index = -1;
        listLock.lock();
        try {
            if (indexList.size() == 0) {
                ErrorLogHelper.logError(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder + ",onFrame indexList size = 0");
                return -1;
            } else {
                index = indexList.remove();
            }
        } finally {
            listLock.unlock();
        }

        try {
            // The request is sent before queueing so it applies to this frame, and its time feeds
            // requestKeyFrameInner's throttle. This path itself is not throttled.
            if (isKeyFrame != 0) {
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder + ",onFrame enc key frame");
                Bundle params = new Bundle();
                params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                encoder.setParameters(params);
                mLastIFrameRequestTimeStamp = System.currentTimeMillis();
            }

            ByteBuffer buf = encoder.getInputBuffer(index);
            buf.clear();
            buf.put(data);
            buf.put(chroma);
            encoder.queueInputBuffer(index, 0,
                    length, pts, 0);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "kirinEncoder:" + KirinEncoder.this + ",onFrame exception");
        }

        return 0;
    }

    @Override
    protected void processFrame() {

    }

    @Override
    protected void processFrame(final EGLContext eglContext, boolean isOes) {
        // Without a base timestamp, wall-clock milliseconds times 90 give a clock of 90 ticks per
        // millisecond.
        mCurrentTime = (mTimeStamp == 0) ? (System.currentTimeMillis() * 90) : mTimeStamp;
        synchronized (mEglStreamLock) {
            if (started == false) {
                return;
            }
        }

        // Reset before posting, so the wait below cannot return on a signal left by an earlier
        // task.
        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
        }

        mBeforeProcCount++;
        if (mBeforeProcCount % PRINT_FRAME_INTERVAL == 1) {
            ErrorLogHelper.logInfo(TAG,
                    "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                            ",processTexture start inputFrame Count:" + mBeforeProcCount);
        }
        if (mHandler == null) {
            ErrorLogHelper.logError(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                    ",processTexture failed,mHandler is null");
            return;
        }
        mHandler.post(new Runnable() {
            public void run() {
                int targetWidth;
                int targetHeight;
                long t1 = 0;
                mProcCount++;
                if (mProcCount % PRINT_FRAME_INTERVAL == 1) {
                    t1 = System.currentTimeMillis();
                }

                // Adopts the first context seen, so the comparison below treats it as unchanged.
                if (mSharedEglContext == null) {
                    mSharedEglContext = eglContext;
                }

                if (mSharedEglContext == null) {
                    ErrorLogHelper.logError(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" +
                            encoder + ",processTexture mSharedEglContext is null");
                    return;
                }
                mIsOes = isOes;
                try {
                    if (!isEGLCreated) {
                        eglInit();
                        eglUpdateSurface(mInputSurface);
                        isEGLCreated = true;
                    } else {
                        if (mSharedEglContext != eglContext) {
                            mSharedEglContext = eglContext;
                            // Rebuilds EGL on the new context without restarting the codec; the
                            // encoder keeps its input surface.
                            onEglContextChanged(eglContext);
                        } else {
                            updateEncoder();
                        }
                    }
                    // When the clock has not moved since the last frame, one 90-tick step is
                    // added.
                    if (mLastTime == mCurrentTime) {
                        //ensure timestamp increase
                        mLastTime = mCurrentTime + 90;
                    } else {
                        mLastTime = mCurrentTime;
                    }
                    int textureId = mTextureId;

                    mWindowSurface.makeCurrent();
                    targetWidth = mWindowSurface.getWidth();
                    targetHeight = mWindowSurface.getHeight();

                    // A surface with no size cannot be drawn to, so the frame is skipped.
                    if (targetWidth == 0 || targetHeight == 0) {
                        ErrorLogHelper.logError(TAG,
                                "kirinEncoder:" + KirinEncoder.this +
                                        ",encoder:" + String.valueOf(encoder) + ",processFrame params error," +
                                        "targetWidth:" + targetWidth + ",targetHeight:" + targetHeight);
                        return;
                    }
                    getMVP(mDisplayProjectionMatrix, targetWidth, targetHeight);
                    GLES20.glViewport(0, 0, targetWidth, targetHeight);

                    mFullFrameBlit.drawFrame(textureId,
                            mDisplayProjectionMatrix, GlUtils.getIdentityMatrix());

                    // The presentation time passed to the surface is mLastTime times 1000.
                    mWindowSurface.setPresentationTime(mLastTime * 1000);
                    // Swapping submits the drawn frame to the codec's input surface, with the
                    // presentation time set just before.
                    mWindowSurface.swapBuffers();
                    GlUtils.checkGlError("draw done");

                    if (mProcCount % PRINT_FRAME_INTERVAL == 1) {
                        ErrorLogHelper.logInfo(TAG,
                                "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                        ",processTexture inputFrame Count:" + mProcCount +
                                        ",use time:" + (System.currentTimeMillis() - t1));
                    }

                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                            ",processFrame post : failed message =" + e.getMessage());
                } finally {
                    // Signals in finally so the waiting caller is released even when drawing fails
                    // or returns early.
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = true;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });

        try {
            synchronized (mHandlerWait) {
                // The flag is forced true after one wait, so the caller waits at most about 100 ms
                // per frame even if the task has not run yet.
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(100);
                    mHandlerWaitNotified = true;
                }
            }
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                    ",processFrame wait interrupted");
        }
    }

    /**
     * Native sink for one encoded frame. Callers pass the handle, the target width and height, the
     * byte count in streamBuffer, the key frame flag and the presentation time in microseconds.
     */
    public native void procEncodedStream(long nativeAddr, int len0, int len1,
                                         int len2, boolean flag, long pts);

    /**
     * reinit.
     *
     * @param type            0:H.264, 1:H.265
     * @param width           width
     * @param height          height
     * @param bitrate         bitrate
     * @param fps             fps
     * @param profile         profile
     * @param pNum            pNum
     * @param enableLTRF      enableLTRF
     * @param enableLowBr     enableLowBr
     * @param useOpenGl       useOpenGl
     * @param useMoreLtr      useMoreLtr
     * @return 0 if ok
     */
    public int reinit(final int type, final  int width, final  int height, final  int bitrate, final  int fps,
                      final  int profile, final  int pNum, final  boolean enableLTRF, final  int enableLowBr, final  boolean useOpenGl,
                      final  boolean useMoreLtr) {
        ErrorLogHelper.logInfo(TAG,
                "kirinEncoder:" + KirinEncoder.this + ",Enter reinit." +
                        " width " + width +
                        "  height " + height +
                        " bitrate " + bitrate +
                        " fps " + fps +
                        " profile " + profile +
                        " pNum " + pNum +
                        " enableLTRF " + enableLTRF +
                        " lowBr " + enableLowBr +
                        " useOpenGl " + useOpenGl +
                        " useMoreLtr " + useMoreLtr);
        if (useOpenGl) {
            // post to mhandler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDeviceType == DEVICE_TYPE_B2) {
                        int t_height = (int) (Math.ceil(height * 1.0 / 4) * 4);
                        int t_width = (int) (Math.ceil(width * 1.0 / 4) * 4);
                        mWidthIn = t_width;
                        mHeightIn = t_height;
                    } else {
                        mWidthIn = width;
                        mHeightIn = height;
                    }

                    mUseOpenGlIn = true;
                    mBitrate = bitrate;
                    mFps = fps;
                    mUseMoreLtr = useMoreLtr;
                    mUseMoreLtr = useMoreLtr;
                }
            });
            return 0;
        }

        int err;

        this.mType = type;

        if (mDeviceType == DEVICE_TYPE_B2) {
            int t_height = (int) (Math.ceil(height * 1.0 / 4) * 4);
            int t_width = (int) (Math.ceil(width * 1.0 / 4) * 4);
            mWidthIn = t_width;
            mHeightIn = t_height;
        } else {
            mWidthIn = width;
            mHeightIn = height;
        }

        mBitrate = bitrate;
        mFps = fps;
        mProfile = profile;
        mCodecPNum = pNum;
        mEnableLtrf = enableLTRF;
        mEnableLowBr = enableLowBr;

        // for dynamic width/height update, sync it.
        mTargetWidth = mWidthIn;
        mTargetHeight = mHeightIn;
        mUseMoreLtr = useMoreLtr;

        // The teardown runs on mHandler after any frame already queued there. isEGLCreated false
        // makes a later GL frame rebuild EGL from scratch.
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                public void run() {
                    eglUpdateSurface(null);
                    eglUninit();
                    isEGLCreated = false;
                }
            });
        }

        // init creates this thread only in buffer mode, so a switch from GL mode starts it here,
        // again waiting about one second.
        if (mEncodeHandler == null) {
            Thread thread2 = new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    mEncodeHandler = new Handler();
                    Looper.loop();
                }
            };
            thread2.setName("EncOutPutHandler");
            thread2.setPriority(Thread.MAX_PRIORITY);
            thread2.start();
            for (int i = 0; i < 100 && mEncodeHandler == null; i++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    ErrorLogHelper.logError(TAG, "sleep message =" + e.getMessage());
                }
            }
        }

        stopEncoder();
        // Buffer mode is forced before the restart, so startEncoder picks the YUV colour format
        // and creates no input surface.
        mUseOpenGlIn = false;
        mUseOpenGl = false;
        err = startEncoder();

        synchronized (mEglStreamLock) {
            if (err == 0) {
                started = true;
            }
            return err;
        }
    }

    /**
     * Key frame request with the one second throttle.
     */
    public void requestKeyFrame() {
        requestKeyFrame(true);
    }

    /**
     * set the number of long term reference frame.
     *
     * @param LTRFramenum LTRFramenum
     *
     */
    public void setLTRFFrameNum(final int LTRFramenum) {
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setLTRFFrameNumInner(LTRFramenum);
                }
            });
        } else {
            setLTRFFrameNumInner(LTRFramenum);
        }
    }

    /**
     * Sets the vendor max and min QP keys on the caller's thread whenever a codec exists, whether
     * or not it is started or in GL mode. The values are not stored, so a codec restart does not
     * carry them over.
     */
    void setQp(int maxQp, int minQp) {
        Bundle param = new Bundle();
        param.putInt("vendor.hisi.MaxQP", maxQp);
        param.putInt("vendor.hisi.MinQP", minQp);
        try {
            if (encoder != null) {
                Log.e(TAG, "setQp vendor.hisi.MaxQP" + maxQp + "setQp vendor.hisi.MinQP" + minQp);
                encoder.setParameters(param);
            }
        } catch (Exception e) {
            Log.e(TAG, "setQp exception");
        }
    }

    /**
     * set the rate of encoder.
     *
     * @param bitrate bitrate
     * @param fps       fps
     */
    public void setRate(final int bitrate, final int fps) {
        ErrorLogHelper.logInfo(TAG,
                "setRate start:" + bitrate
                        + ",fps:" + fps
                        + ",isopenGL:" + (mUseOpenGl ? "1" : "0"));
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setRateInner(bitrate, fps);
                }
            });
        } else {
            setRateInner(bitrate, fps);
        }
    }

    /**
     * stop encoder and clear resources.
     */
    public void uninit() {
        ErrorLogHelper.logInfo(TAG,
                "kirinEncoder:" + KirinEncoder.this + ",Enter uninit");
        started = false;
        // Zeroing the volatile handle first makes output tasks that are still queued skip
        // procEncodedStream.
        mNativeObject = 0;
        if (mHandler != null) {
            synchronized (mHandlerWait) {
                mHandlerWaitNotified = false;
            }
            mHandler.post(new Runnable() {
                public void run() {
                    try {
                        eglUpdateSurface(null);
                        eglUninit();
                        isEGLCreated = false;
                    } finally {
                        synchronized (mHandlerWait) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            });
            try {
                synchronized (mHandlerWait) {
                    while (!mHandlerWaitNotified) {
                        // As in processFrame, the flag is forced after one wait, so this blocks
                        // for at most about one second.
                        mHandlerWait.wait(1000);
                        mHandlerWaitNotified = true;
                    }
                }
            } catch (InterruptedException e) {
                ErrorLogHelper.logInfo(TAG, "uninit wait exception");
            }
            mHandler.removeMessages(0, null);
            mHandler.removeCallbacks(null);
            mHandler.getLooper().quit();

        }

        if (mEncodeHandler != null) {
            mEncodeHandler.removeMessages(0, null);
            mEncodeHandler.removeCallbacks(null);
            mEncodeHandler.getLooper().quitSafely();
            mEncodeHandler = null;
        }

        if (mEncCallbackHandler != null) {
            mEncCallbackHandler.removeMessages(0, null);
            mEncCallbackHandler.removeCallbacks(null);
            mEncCallbackHandler.getLooper().quitSafely();
            mEncCallbackHandler = null;
        }
        stopEncoder();
    }

    /**
     * With enableIFrameDrop, the request is dropped when the last accepted request or the last key
     * frame output was under one second ago. For example, a request at 10000 ms with a key frame
     * output at 9400 ms is dropped. Without the flag the throttle is skipped. Only a successful
     * send while the codec runs updates the request time.
     */
    private void requestKeyFrameInner(boolean enableIFrameDrop) {
        ErrorLogHelper.logInfo(TAG,
                "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                        ",requestKeyFrameInner");
        long timeStamp = System.currentTimeMillis();


        if (enableIFrameDrop) {
            //Less than one seconds since the last key frame request for drop all the key frame requests
            if (timeStamp - mLastIFrameRequestTimeStamp < 1000) {
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                ",requestKeyFrame quest is too repeated, less than one sec,return");
                return;
            }

            if (timeStamp - mLastIFrameTimeStamp < 1000) {
                ErrorLogHelper.logInfo(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                                ",requestKeyFrame quest ,From the last iFrame less than one sec,return");
                return;
            }
        }

        if (encoder != null && started) {
            try {
                Bundle params = new Bundle();
                params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                encoder.setParameters(params);
                mLastIFrameRequestTimeStamp = timeStamp;
            } catch (Exception e) {
                ErrorLogHelper.logError(TAG,
                        "kirinEncoder:" + KirinEncoder.this + ",requestKeyFrameInner exception");
            }
        }
    }

    /**
     * request a key frame.
     * @param enableIFrameDrop flag for request key frame drop.
     *
     */
    public void requestKeyFrame(final boolean enableIFrameDrop) {
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                public void run() {
                    requestKeyFrameInner(enableIFrameDrop);
                }
            });
        } else {
            requestKeyFrameInner(enableIFrameDrop);
        }
    }

    /**
     * Runs on the mHandler thread. It detaches and destroys the current EGL state, builds it again
     * on mSharedEglContext and reattaches the codec's input surface, without touching the codec.
     * Failures are only logged.
     */
    private void onEglContextChanged(final EGLContext eglContext) {
        ErrorLogHelper.logInfo(TAG, "kirinEncoder:" + KirinEncoder.this + ",enter onEglContextChanged");
        try {
            eglUpdateSurface(null);
            eglUninit();
            eglInit();
            eglUpdateSurface(mInputSurface);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "kirinEncoder:" + KirinEncoder.this +
                    ",processFrame post : failed message =" + e.getMessage());
        }
    }

    /**
     * Posted to mHandler from the codec error callback. It detaches the window surface, stops and
     * starts the codec, reattaches the new input surface, and sets started from the result under
     * mEglStreamLock.
     */
    private void restartEncoder() {
        mHandler.post(new Runnable() {
            public void run() {
                int err;
                eglUpdateSurface(null);
                stopEncoder();
                err = startEncoder();
                eglUpdateSurface(mInputSurface);
                synchronized (mEglStreamLock) {
                    started = (err == 0) ? true : false;
                }
            }
        });
    }

    /**
     * Reports the active input mode, which reinit and onEglContextChanged can change at run time.
     */
    public boolean isUsingGl() {
        return mUseOpenGl;
    }

}
