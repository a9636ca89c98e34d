/*
 * Wraps an Android MediaCodec H.264 or HEVC encoder whose encoded output goes to a native peer
 * through procEncodedStream. init builds the codec and its looper threads; frames then arrive
 * either as Y and UV byte arrays through onFrame or as GL textures through processFrame. In
 * byte-buffer mode the codec's asynchronous callbacks queue free input indices in indexList for
 * onFrame, and output is copied into streamBuffer on the EncOutPutHandler thread. In GL mode a
 * shared EGL context on the EncInputHandler thread draws each texture into the codec's input
 * surface, and output is copied on the callback thread itself. The started flag gates frame and
 * output work, and size or mode changes rebuild the codec by detaching the EGL window surface,
 * calling stopEncoder then startEncoder, and reattaching the new surface. Static probes check
 * which encoders and vendor extensions the device offers.
 */
package com.huawei.media.video.codec;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ActivityLogger;
import unnamed.BaseSurfaceRenderer;
import unnamed.EglCore;
import unnamed.FrameBufferTexture;
import unnamed.FrameProcessor2;
import unnamed.FrameRenderer;
import unnamed.GlErrorChecker;
import unnamed.GlSizedLayer;
import unnamed.GlTextureRenderer;
import unnamed.SurfaceRenderer;

/**
 * The texture fields read below (mTextureId, mTextureWidth, mTextureHeight, mOrientation,
 * mTimeStamp) are inherited from FrameProcessor2 and feed the GL path; the no-argument
 * processFrame override does nothing here.
 */
public class KirinEncoder extends FrameProcessor2 {
    /**
     * Values returned by getDeviceType. Only 2 changes setup (sizes rounded up to multiples of 4,
     * profile value 1 forced, vendor format keys skipped), and only 0 allows the more-LTR
     * configure path in startEncoder.
     */
    public static final int DEVICE_TYPE_B2 = 2;
    public static final int DEVICE_TYPE_IDEAHUB = 1;
    public static final int DEVICE_TYPE_MOBILE = 0;
    public static final int DEVICE_TYPE_UNKOWN = -1;
    private static final String CODEC_ENC_AUX_PAGEDETECT = "vendor.venc.example-ext-is-aux-pagedetect";
    private static final String CODEC_ENC_KEY_FRAME = "vendor.venc.example-ext-is-force-key-frame";
    private static final String CODEC_ENC_RATECTRL = "vendor.venc.example-ext-extern-rc";
    private static final String CODEC_ENC_SVC_RC = "vendor.venc.example-ext-svc-rc";
    private static final String CODEC_ENC_TRIPLE_SVC = "vendor.venc.example-ext-triple-svc";
    /**
     * Capacity of streamBuffer; a unit plus any prepended config data larger than this makes put
     * throw, and the catch in the output paths clears the buffer and drops that unit.
     */
    private static final int ENC_OUT_BUFFER_SIZE = 4147200;
    private static final String PREFIX_EXYNOS = "OMX.Exynos";
    private static final String PREFIX_HISI = "OMX.hisi.video";
    private static final String PREFIX_MTK = "OMX.MTK.VIDEO";
    private static final String PREFIX_QCOM = "OMX.qcom.video";
    /**
     * The counters below compare against the literal 300, so each periodic log fires on the first
     * of every 300 events; SPS_BUFFER_SIZE matches the size passed to allocateDirect for
     * mSpsBuffer in init.
     */
    private static final int PRINT_FRAME_INTERVAL = 300;
    private static final int SPS_BUFFER_SIZE = 300;
    private static final String TAG = "HmeKirinEncoder";
    /**
     * These match the literals in onFrame's generated timestamp formula.
     */
    private static final int TIMESTAMP_CREATE_BASE = 1000000;
    private static final int TIMESTAMP_CREATE_INIT = 132;
    private static final String VENDOR_KEY_EXT_CODEC_CONFIGURE = "vendor.hisi.hisi-ext-codec-vendor-configure";
    private static final String VENDOR_KEY_FPS = "vendor.hisi.FrameRate";
    private static final String VENDOR_KEY_LOWBITRATE = "vendor.hisi.LowBitrate";
    private static final String VENDOR_KEY_LTRPARAMS = "vendor.hisi.LTRParams";
    private static final String VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED = "vendor.hisi.hisi-ext-codec-non-ref-p-frames-supported";
    private static final String VENDOR_KEY_SETLOWBITRATE = "vendor.hisi.SetLowBitrate";
    private static final String VENDOR_KEY_SETMAXLTRFFRAMENUM = "vendor.hisi.SetLTRFrameNum";
    private static final String VENDOR_KEY_VTMODE = "vendor.hisi.SceneMode";
    private static final String VENDOR_SUPPORT_MORELTRF = "vendor.hisi.SupportMoreLTRF";
    private static final String VENDOR_USE_MORELTRF = "vendor.hisi.UseMoreLTRF";
    /**
     * Cached result of getDeviceType shared by all instances; -1 means the platform property has
     * not been read yet.
     */
    private static int mDeviceType = -1;
    /**
     * Written by supportLowBitRateFeature from its probe codec's output format; stays 0 when that
     * key is missing.
     */
    private static int mSupportMoreLTRF = 0;
    private int mBitrate;
    private int mCodecPframeNum;
    private int mEnableLowBr;
    private boolean mEnableLtrf;
    private int mFps;
    private int mHeightIn;
    private int mProfile;
    private int mTargetHeight;
    private int mTargetWidth;
    private int mType;
    private boolean mUseOpenGlIn;
    private int mWidthIn;
    /**
     * Replaced by each startEncoder and set to null by stopEncoder; callbacks and posted output
     * tasks check it for null because they can run after a stop.
     */
    private MediaCodec encoder = null;
    private MediaFormat mediaFormat = null;
    /**
     * Assembly buffer for one encoded unit: filled from the codec output (with saved config data
     * in front when needed), flipped, reported to procEncodedStream by size, then cleared.
     */
    private ByteBuffer streamBuffer = null;
    /**
     * Holds the last codec-config output; after a put it is flipped before each reuse, so it can
     * be prepended to any key frame that finds streamBuffer empty.
     */
    private ByteBuffer mSpsBuffer = null;
    /**
     * Set only after startEncoder returns 0 or after the posted EGL setup in onEglContextChanged;
     * cleared during rebuilds and by uninit.
     */
    private boolean started = false;
    /**
     * Native handle passed back to procEncodedStream; uninit sets it to 0, which stops delivery
     * from output tasks still queued.
     */
    private volatile long mNativeObject = 0;
    /**
     * Free input-buffer indices reported by the codec, used only in byte-buffer mode; guarded by
     * listLock because the callback thread adds while onFrame's caller removes.
     */
    private LinkedList<Integer> indexList = null;
    private final ReentrantLock listLock = new ReentrantLock();
    /**
     * Written to the bitrate-mode format key; init sets 1 for data streams (isData) and 2
     * otherwise.
     */
    private int mBitrateMode = 2;
    private EglCore mEglCore = null;
    private SurfaceRenderer mWindowSurface = null;
    /**
     * A 180x180 offscreen surface that is made current whenever no encoder window surface is
     * attached, so the EGL context stays current on something while the input surface is replaced.
     */
    private GlSizedLayer mOffScreenSurface = null;
    /**
     * The codec's input surface, created by startEncoder only in GL mode and released by
     * stopEncoder.
     */
    private Surface mInputSurface = null;
    private GlTextureRenderer mFullFrameBlit = null;
    /**
     * Output of getMatrixVideoP; mProjectionM and mModelViewM hold its intermediate parts.
     */
    private float[] mDisplayProjectionMatrix = new float[16];
    private float[] mProjectionM = new float[16];
    private float[] mModelViewM = new float[16];
    /**
     * Looper of the EncInputHandler thread; all EGL and GL work, codec restarts in GL mode and, in
     * GL mode, the parameter setters run here so they are ordered with drawing.
     */
    private Handler mHandler = null;
    /**
     * Looper on which MediaCodec delivers its asynchronous callbacks.
     */
    private Handler mEncCallbackHandler = null;
    /**
     * Handshake between a caller and a task posted to mHandler: the caller clears the flag, posts,
     * and waits on the monitor until the task sets it and notifies, or a timeout passes.
     */
    private final Object mHandlerWait = new Object();
    private boolean mHandlerWaitNotified = false;
    /**
     * Output-copy thread, created only for byte-buffer mode, so async output tasks run one at a
     * time in order.
     */
    private Handler mEncodeHandler = null;
    /**
     * 2 selects fill-and-crop scaling in getMatrixVideoP; any other value fits the picture inside
     * the target with borders.
     */
    private int mAspectMode = 2;
    /**
     * mode of the running codec; mUseOpenGlIn is the requested mode, copied into this field at the
     * start of startEncoder, and updateEncoder rebuilds when they differ.
     */
    private boolean mUseOpenGl = false;
    /**
     * Timestamp of the frame being drawn; mLastTime is the last presentation time actually used,
     * kept strictly increasing.
     */
    private long mCurrentTime = 0;
    private long mLastTime = 0;
    /**
     * EGL context shared with the texture producer; a change triggers a full EGL rebuild on the
     * input thread.
     */
    private EGLContext mSharedEglContext = null;
    /**
     * Monitor used when started is written during restarts and when processFrame checks it.
     */
    private final Object mEglStreamLock = new Object();
    /**
     * Counters for periodic logs; mProcCount minus mcReleaseCount is logged as the difference
     * between drawn frames and returned output buffers.
     */
    private int mInCount = 0;
    private int mInputBufferCount = 0;
    private int mBeforeProcCount = 0;
    private int mProcCount = 0;
    private int mOutCount = 0;
    private int mOutAvilibeCount = 0;
    private int mcReleaseCount = 0;
    private int mcReleaseFailCount = 0;
    /**
     * Created in eglInit and destroyed together in eglUninit, so they are either both null or both
     * set.
     */
    private FrameBufferTexture mFrameBufferHalf = null;
    private FrameBufferTexture mFrameBufferQuarter = null;
    private boolean mEnableMipmap = false;
    /**
     * Written to the scene-mode vendor key; the constructor limits it to 1 or 7.
     */
    private int mSenceMode = 1;
    /**
     * Frame rate resent with each LTR request; updated by setRateInner and initially 30.
     */
    private int lastFrameRate = 30;
    /**
     * mUseMoreLtr is the requested more-LTR state; mInitUseMoreLtr is the state the running codec
     * was built with.
     */
    private boolean mUseMoreLtr = false;
    private boolean mInitUseMoreLtr = false;
    /**
     * True once eglInit and surface attachment have run on the input thread; cleared whenever EGL
     * is torn down.
     */
    private boolean isEGLCreated = false;
    /**
     * Selects the external (OES) or 2D texture sampler when eglInit builds the blit renderer.
     */
    private boolean mIsOes = false;
    /**
     * Data stream flag: selects bitrate mode 1, enables the page-detect vendor key and the
     * oversize P-frame drop in the output paths.
     */
    private boolean mIsData = false;
    /**
     * Wall-clock ms of the last key frame output and of the last accepted key frame request, used
     * by the one-second throttle.
     */
    private long mLastKeyFrameTimeStamp = 0;
    private long mLastKeyFrameRequestTimeStamp = 0;
    /**
     * Set when vendorCodecCheck finds PREFIX_QCOM first; forces profile value 1 and generated
     * timestamps.
     */
    private boolean mIsQComCodec = false;
    /**
     * Frame counter behind the generated timestamps in onFrame.
     */
    private long generateIndex = 0;
    private VENDOR mCodecVendor = VENDOR.VENDOR_NONE;

    /**
     * Result of vendorCodecCheck; only VENDOR_QC changes behaviour, through mIsQComCodec.
     */
    private enum VENDOR {
        VENDOR_NONE,
        VENDOR_HISI,
        VENDOR_QC,
        VENDOR_EXYNOS
    }

    /**
     * Stores the native handle; any scene mode other than 7 is replaced by 1.
     */
    public KirinEncoder(long nativeObj, int scenemode) {
        this.mNativeObject = nativeObj;
        if (scenemode != 7) {
            scenemode = 1;
        }
        this.mSenceMode = scenemode;
        ActivityLogger.info(TAG, "Enter KirinMediaCodecEncode:" + nativeObj);
    }

    /**
     * Registers asynchronous callbacks delivered on the EncCallbackHandler looper; startEncoder
     * calls this before configure, as MediaCodec requires for async mode. Each new codec gets its
     * own callback object, but the handlers read this.encoder, so a late callback from a released
     * codec sees null or the new codec.
     */
    private void addAsyncCallback() {
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",Enter addAsyncCallback.");
        this.encoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec mcodec, int index) {
                KirinEncoder kirinEncoder = KirinEncoder.this;
                kirinEncoder.mInputBufferCount = kirinEncoder.mInputBufferCount + 1;
                if (KirinEncoder.this.mInputBufferCount % 300 == 1) {
                    ActivityLogger.info(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + KirinEncoder.this.encoder + ",onInputBufferAvailable, input frame Count:" + KirinEncoder.this.mInputBufferCount);
                }
                // In GL mode input comes through the surface, so indices are not kept; in
                // byte-buffer mode they wait in indexList until onFrame takes one.
                if (!KirinEncoder.this.mUseOpenGl) {
                    KirinEncoder.this.listLock.lock();
                    try {
                        // Skips indices that arrive after stopEncoder cleared the encoder, since
                        // those belong to a released codec.
                        if (KirinEncoder.this.encoder != null) {
                            KirinEncoder.this.indexList.add(Integer.valueOf(index));
                        }
                    } finally {
                        KirinEncoder.this.listLock.unlock();
                    }
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec mcodec, int index, MediaCodec.BufferInfo info) {
                KirinEncoder kirinEncoder = KirinEncoder.this;
                kirinEncoder.mOutAvilibeCount = kirinEncoder.mOutAvilibeCount + 1;
                if (KirinEncoder.this.mOutAvilibeCount % 300 == 1) {
                    ActivityLogger.error(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + KirinEncoder.this.encoder + "w:" + KirinEncoder.this.mTargetWidth + ",h:" + KirinEncoder.this.mTargetHeight + ",onOutputBufferAvailable count:" + KirinEncoder.this.mOutAvilibeCount);
                }
                // Byte-buffer mode hands the copy to the EncOutPutHandler thread; GL mode copies
                // here on the callback thread.
                if (!KirinEncoder.this.mUseOpenGl) {
                    KirinEncoder.this.detailOutputBufferAvailable(mcodec, index, info);
                } else {
                    KirinEncoder.this.detailOutputBufferAvailableSync(mcodec, index, info);
                }
            }

            @Override
            public void onError(MediaCodec mcodec, MediaCodec.CodecException e) {
                ActivityLogger.error(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + KirinEncoder.this.encoder + ", callback error:" + e.getMessage());
                // Only this one error code triggers a full restart on the input thread; every
                // other error is only logged.
                if (e.getErrorCode() == -2147479543) {
                    KirinEncoder.this.restartEncoder();
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec mcodec, MediaFormat format) {
            }
        }, this.mEncCallbackHandler);
    }

    /**
     * Async output path: the callback thread only posts a task, and that task copies the payload
     * into streamBuffer, returns the codec buffer and delivers the unit. When the encoder or the
     * output handler is already gone, the buffer is returned at once instead, since MediaCodec
     * needs every output buffer released to keep producing output.
     */
    private void detailOutputBufferAvailable(final MediaCodec mc, final int outputBufferId, final MediaCodec.BufferInfo info) {
        if (this.encoder == null) {
            ActivityLogger.error(TAG, "kirinEncoder:" + this + ",encoder is null");
            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception ex) {
                    ActivityLogger.error(TAG, "detailOutputBufferAvailable: " + ex.toString());
                }
                this.mcReleaseCount++;
                if (this.mcReleaseCount % 300 == 1) {
                    ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer success count:" + this.mcReleaseCount + ",failed count:" + this.mcReleaseFailCount);
                    return;
                }
                return;
            }
            // Reached only when mc is null, so there is no buffer to return; the failure counter
            // records it.
            this.mcReleaseFailCount++;
            ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer failed,mc is null,failed count:" + this.mcReleaseFailCount);
            return;
        }
        Handler handler = this.mEncodeHandler;
        if (handler == null) {
            ActivityLogger.error(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",detailOutputBufferAvailable failed,mEncodeHandler is null");
            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception ex2) {
                    ActivityLogger.error(TAG, "detailOutputBufferAvailable: " + ex2.toString());
                }
                this.mcReleaseCount++;
                if (this.mcReleaseCount % 300 == 1) {
                    ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer success count:" + this.mcReleaseCount + ",failed count:" + this.mcReleaseFailCount);
                    return;
                }
                return;
            }
            this.mcReleaseFailCount++;
            ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer failed,mc is null,failed count:" + this.mcReleaseFailCount);
            return;
        }
        // Tasks run in posting order on the single output thread, so in this mode streamBuffer is
        // filled and cleared by one thread at a time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean isKeyFrame = false;
                int size = 0;
                try {
                    // Rechecked inside the task because stopEncoder or uninit may have run between
                    // posting and running.
                    if (KirinEncoder.this.encoder == null || mc == null) {
                        ActivityLogger.error(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder is null");
                        return;
                    }
                    if (!KirinEncoder.this.started) {
                        ActivityLogger.error(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder is not started");
                        return;
                    }
                    // The codec sets this buffer's position and limit to the encoded bytes, so
                    // put(out) copies exactly the payload and leaves out's position at its limit.
                    ByteBuffer out = mc.getOutputBuffer(outputBufferId);
                    // Config data, matched only when flags is exactly 2: copied into streamBuffer,
                    // which is not cleared afterwards, so it precedes the next unit; out is then
                    // flipped to read the same bytes again into mSpsBuffer. Nothing is delivered
                    // for this buffer, and config longer than mSpsBuffer's 300 bytes ends in the
                    // catch, which clears streamBuffer.
                    if (info.flags == 2) {
                        ActivityLogger.info(KirinEncoder.TAG, "output: BUFFER_FLAG_CODEC_CONFIG.");
                        ((Buffer) KirinEncoder.this.streamBuffer).clear();
                        KirinEncoder.this.streamBuffer.put(out);
                        ((Buffer) KirinEncoder.this.mSpsBuffer).clear();
                        ((Buffer) out).flip();
                        KirinEncoder.this.mSpsBuffer.put(out);
                        return;
                    }
                    // Key frame: if streamBuffer is empty the saved config is flipped and
                    // prepended. Flipping again later yields the same bytes, because a full put
                    // leaves position equal to the old limit. Example: 20 config bytes leave
                    // position 20, limit 20 after a put; flip gives position 0, limit 20 again.
                    if (info.flags == 1) {
                        ActivityLogger.info(KirinEncoder.TAG, "output: BUFFER_FLAG_KEY_FRAME.");
                        KirinEncoder.this.mLastKeyFrameTimeStamp = System.currentTimeMillis();
                        if (KirinEncoder.this.streamBuffer.position() == 0) {
                            ((Buffer) KirinEncoder.this.mSpsBuffer).flip();
                            KirinEncoder.this.streamBuffer.put(KirinEncoder.this.mSpsBuffer);
                        }
                        isKeyFrame = true;
                    }
                    KirinEncoder.this.streamBuffer.put(out);
                } catch (Exception ex2) {
                    ActivityLogger.error(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",onOutputBufferAvailable failed");
                    ((Buffer) KirinEncoder.this.streamBuffer).clear();
                    return;
                } finally {
                    // Runs on every exit from the try, including the early returns, so each output
                    // buffer goes back to the codec; the payload is already copied, so the codec
                    // can reuse the buffer before delivery.
                    MediaCodec mediaCodec = mc;
                    if (mediaCodec != null) {
                        try {
                            mediaCodec.releaseOutputBuffer(outputBufferId, false);
                        } catch (Exception ex3) {
                            ActivityLogger.error(KirinEncoder.TAG, "post: " + ex3.toString());
                        }
                        KirinEncoder.this.mcReleaseCount++;
                        if (KirinEncoder.this.mcReleaseCount % 300 == 1) {
                            ActivityLogger.info(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + KirinEncoder.this.encoder + ",releaseOutputBuffer success count:" + KirinEncoder.this.mcReleaseCount + ",failed count:" + KirinEncoder.this.mcReleaseFailCount + ",diff:" + (KirinEncoder.this.mProcCount - KirinEncoder.this.mcReleaseCount));
                        }
                    } else {
                        KirinEncoder.this.mcReleaseFailCount++;
                        ActivityLogger.info(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + KirinEncoder.this.encoder + ",releaseOutputBuffer failed,mc is null,failed count:" + KirinEncoder.this.mcReleaseFailCount);
                    }
                }
                // Oversize rule for data streams: mBitrate is in kbps (startEncoder multiplies it
                // by 1000), and a non-key unit of at least mBitrate*1024/8 bytes is dropped and a
                // key frame forced without the one-second throttle. Example: 2000 kbps gives a
                // limit of 2000*1024/8 = 256000 bytes.
                if (KirinEncoder.this.mIsData && !isKeyFrame && KirinEncoder.this.streamBuffer.position() >= (KirinEncoder.this.mBitrate * 1024) / 8 && KirinEncoder.this.mBitrate > 0) {
                    ActivityLogger.info(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + KirinEncoder.this.encoder + ",p frame is too large:" + KirinEncoder.this.streamBuffer.position() + ",bitRate:" + KirinEncoder.this.mBitrate + ", drop it and request a Key frame");
                    ((Buffer) KirinEncoder.this.streamBuffer).clear();
                    KirinEncoder.this.requestKeyFrame(false);
                    return;
                }
                try {
                    ((Buffer) KirinEncoder.this.streamBuffer).flip();
                    // After the flip position is 0 and limit is the byte count, so size covers the
                    // payload plus any prepended config.
                    size = KirinEncoder.this.streamBuffer.limit() - KirinEncoder.this.streamBuffer.position();
                } catch (Exception ex) {
                    ActivityLogger.error(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + KirinEncoder.this.encoder + ", flip exception");
                }
                // Delivery stops once uninit zeroes the handle or a rebuild clears started;
                // streamBuffer is still cleared so the next unit starts empty.
                if (KirinEncoder.this.mNativeObject != 0 && KirinEncoder.this.started) {
                    KirinEncoder kirinEncoder = KirinEncoder.this;
                    kirinEncoder.procEncodedStream(kirinEncoder.mNativeObject, KirinEncoder.this.mTargetWidth, KirinEncoder.this.mTargetHeight, size, isKeyFrame, info.presentationTimeUs);
                }
                ((Buffer) KirinEncoder.this.streamBuffer).clear();
            }
        });
    }

    /**
     * GL-mode output path run directly on the callback thread, with the same config capture,
     * key-frame prefix and oversize-drop rules as the async task; here each branch returns the
     * codec buffer inline, and on the normal path it is returned before delivery.
     */
    private void detailOutputBufferAvailableSync(MediaCodec mc, int outputBufferId, MediaCodec.BufferInfo info) {
        if (this.encoder == null) {
            ActivityLogger.error(TAG, "kirinEncoder:" + this + ",encoder is null");
            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception ex) {
                    ActivityLogger.error(TAG, "detailOutputBufferAvailableSync: " + ex.toString());
                }
                this.mcReleaseCount++;
                if (this.mcReleaseCount % 300 == 1) {
                    ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer success count:" + this.mcReleaseCount + ",failed count:" + this.mcReleaseFailCount);
                    return;
                }
                return;
            }
            ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer failed,mc is null,failed count:" + this.mcReleaseFailCount);
            return;
        }
        boolean isKeyFrame = false;
        int size = 0;
        try {
            if (mc == null) {
                ActivityLogger.error(TAG, "kirinEncoder:" + this + ",encoder is null");
                if (mc != null) {
                    try {
                        mc.releaseOutputBuffer(outputBufferId, false);
                    } catch (Exception ex2) {
                        ActivityLogger.error(TAG, "detailOutputBufferAvailableSync: " + ex2.toString());
                    }
                    this.mcReleaseCount++;
                    if (this.mcReleaseCount % 300 == 1) {
                        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer success count:" + this.mcReleaseCount + ",failed count:" + this.mcReleaseFailCount + ",diff:" + (this.mProcCount - this.mcReleaseCount));
                        return;
                    }
                    return;
                }
                this.mcReleaseFailCount++;
                ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer failed,mc is null,failed count:" + this.mcReleaseFailCount);
                return;
            } else if (!this.started) {
                ActivityLogger.error(TAG, "kirinEncoder:" + this + ",encoder is not started");
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception ex22) {
                    ActivityLogger.error(TAG, "detailOutputBufferAvailableSync: " + ex22.toString());
                }
                this.mcReleaseCount++;
                if (this.mcReleaseCount % 300 == 1) {
                    ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer success count:" + this.mcReleaseCount + ",failed count:" + this.mcReleaseFailCount + ",diff:" + (this.mProcCount - this.mcReleaseCount));
                }
                return;
            } else {
                ByteBuffer out = mc.getOutputBuffer(outputBufferId);
                // Config data is appended to whatever streamBuffer already holds, saved into
                // mSpsBuffer and returned to the codec; it is sent in front of the next unit.
                if (info.flags == 2) {
                    this.streamBuffer.put(out);
                    ((Buffer) this.mSpsBuffer).clear();
                    ((Buffer) out).flip();
                    this.mSpsBuffer.put(out);
                    try {
                        mc.releaseOutputBuffer(outputBufferId, false);
                    } catch (Exception ex3) {
                        ActivityLogger.error(TAG, "detailOutputBufferAvailableSync: " + ex3.toString());
                    }
                    this.mcReleaseCount++;
                    if (this.mcReleaseCount % 300 == 1) {
                        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer success count:" + this.mcReleaseCount + ",failed count:" + this.mcReleaseFailCount + ",diff:" + (this.mProcCount - this.mcReleaseCount));
                    }
                    return;
                }
                if (info.flags == 1) {
                    this.mLastKeyFrameTimeStamp = System.currentTimeMillis();
                    if (this.streamBuffer.position() == 0) {
                        ((Buffer) this.mSpsBuffer).flip();
                        this.streamBuffer.put(this.mSpsBuffer);
                    }
                    isKeyFrame = true;
                }
                this.streamBuffer.put(out);
            }
        } catch (Exception ex5) {
            // Any failure while copying discards the partial unit and still returns the buffer to
            // the codec.
            ActivityLogger.error(TAG, "kirinEncoder:" + this + ",onOutputBufferAvailable failed");
            ((Buffer) this.streamBuffer).clear();
            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception ex6) {
                    ActivityLogger.error(TAG, "detailOutputBufferAvailableSync: " + ex6.toString());
                }
                this.mcReleaseCount++;
                if (this.mcReleaseCount % 300 == 1) {
                    ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer success count:" + this.mcReleaseCount + ",failed count:" + this.mcReleaseFailCount + ",diff:" + (this.mProcCount - this.mcReleaseCount));
                }
            } else {
                this.mcReleaseFailCount++;
                ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer failed,mc is null,failed count:" + this.mcReleaseFailCount);
            }
            return;
        } catch (Throwable th) {
            // Throwables other than Exception also return the buffer before propagating.
            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception ex7) {
                    ActivityLogger.error(TAG, "detailOutputBufferAvailableSync: " + ex7.toString());
                }
                this.mcReleaseCount++;
                if (this.mcReleaseCount % 300 == 1) {
                    ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer success count:" + this.mcReleaseCount + ",failed count:" + this.mcReleaseFailCount + ",diff:" + (this.mProcCount - this.mcReleaseCount));
                }
            } else {
                this.mcReleaseFailCount++;
                ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer failed,mc is null,failed count:" + this.mcReleaseFailCount);
            }
            throw th;
        }
        // Normal path: the bytes now live in streamBuffer, so the codec buffer is returned before
        // native delivery.
        try {
            mc.releaseOutputBuffer(outputBufferId, false);
        } catch (Exception ex4) {
            ActivityLogger.error(TAG, "detailOutputBufferAvailableSync: " + ex4.toString());
        }
        this.mcReleaseCount++;
        if (this.mcReleaseCount % 300 == 1) {
            ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",releaseOutputBuffer success count:" + this.mcReleaseCount + ",failed count:" + this.mcReleaseFailCount + ",diff:" + (this.mProcCount - this.mcReleaseCount));
        }
        // Delivers unless a data stream with positive bitrate produced a non-key unit of at least
        // mBitrate*1024/8 bytes, the inverse of the async task's drop test.
        if (!this.mIsData || isKeyFrame || this.streamBuffer.position() < (this.mBitrate * 1024) / 8 || this.mBitrate <= 0) {
            try {
                ((Buffer) this.streamBuffer).flip();
                size = this.streamBuffer.limit() - this.streamBuffer.position();
            } catch (Exception ex24) {
                ActivityLogger.error(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ", flip exception");
            }
            if (this.mNativeObject != 0 && this.started) {
                procEncodedStream(this.mNativeObject, this.mTargetWidth, this.mTargetHeight, size, isKeyFrame, info.presentationTimeUs);
            }
            ((Buffer) this.streamBuffer).clear();
        } else {
            ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",p frame is too large:" + this.streamBuffer.position() + ",bitRate:" + this.mBitrate + ", drop it and request a Key frame");
            ((Buffer) this.streamBuffer).clear();
            requestKeyFrame(false);
        }
    }

    /**
     * Creates the EGL core sharing mSharedEglContext and makes the small offscreen surface current
     * so GL objects can be created before any encoder surface exists. The blit samples an external
     * or a 2D texture according to mIsOes, which processFrame sets before calling this, so the
     * texture kind is fixed until the next eglInit.
     */
    private void eglInit() {
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",Enter eglInit");
        this.mEglCore = new EglCore(this.mSharedEglContext, 1);
        this.mOffScreenSurface = new GlSizedLayer(this.mEglCore, 180, 180);
        this.mOffScreenSurface.makeCurrent();
        if (this.mIsOes) {
            this.mFullFrameBlit = new GlTextureRenderer(new FrameRenderer(FrameRenderer.TextureTarget.TEXTURE_EXT));
        } else {
            this.mFullFrameBlit = new GlTextureRenderer(new FrameRenderer(FrameRenderer.TextureTarget.TEXTURE_2D));
        }
        this.mFrameBufferHalf = new FrameBufferTexture(960, 540, false);
        this.mFrameBufferQuarter = new FrameBufferTexture(480, 270, false);
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",leave eglInit");
    }

    /**
     * Releases GL objects first, while the context is still current, then detaches the context,
     * releases the offscreen surface and finally the EGL core; each step is skipped once its field
     * is null, so a repeated call does nothing more.
     */
    private void eglUninit() {
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",Enter eglUninit");
        GlTextureRenderer glTextureRenderer = this.mFullFrameBlit;
        if (glTextureRenderer != null) {
            glTextureRenderer.release(true);
            this.mFullFrameBlit = null;
        }
        if (this.mFrameBufferHalf != null) {
            this.mFrameBufferHalf.destroy();
            this.mFrameBufferQuarter.destroy();
            this.mFrameBufferHalf = null;
            this.mFrameBufferQuarter = null;
        }
        EglCore eglCore = this.mEglCore;
        if (eglCore != null) {
            eglCore.makeNothingCurrent();
        }
        GlSizedLayer glSizedLayer = this.mOffScreenSurface;
        if (glSizedLayer != null) {
            glSizedLayer.releaseSurface();
            this.mOffScreenSurface = null;
        }
        EglCore eglCore2 = this.mEglCore;
        if (eglCore2 != null) {
            eglCore2.release();
            this.mEglCore = null;
        }
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",leave elgUinit");
    }

    /**
     * With a surface, wraps it in a new window renderer and makes it current for drawing. With
     * null, makes the offscreen surface current before releasing the window renderer, so the
     * encoder surface is not current while it is torn down; if EGL was never set up, a null call
     * does nothing. Callers pass null before stopEncoder and the new mInputSurface after
     * startEncoder.
     */
    private void eglUpdateSurface(Surface inputSurface) {
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",eglUpdateSurface " + inputSurface);
        if (inputSurface != null) {
            this.mWindowSurface = new SurfaceRenderer(this.mEglCore, inputSurface, false);
            this.mWindowSurface.makeCurrent();
            return;
        }
        BaseSurfaceRenderer offScreenSurface = this.mOffScreenSurface;
        if (offScreenSurface != null) {
            offScreenSurface.makeCurrent();
            if (this.mWindowSurface != null) {
                this.mWindowSurface.releaseSurface();
                this.mWindowSurface = null;
            }
        }
    }

    /**
     * Reads the board platform once and caches the result: two platform names give 1, a third
     * gives 2, and anything else, including the fallback "unknown", gives 0. Matching ignores
     * case.
     */
    public static int getDeviceType() {
        if (mDeviceType != -1) {
            return mDeviceType;
        }
        String platform = getPlatform();
        if (platform.equalsIgnoreCase("honghu900") || platform.equalsIgnoreCase("tianqiong")) {
            mDeviceType = 1;
        } else if (platform.equalsIgnoreCase("bigfish")) {
            mDeviceType = 2;
        } else {
            mDeviceType = 0;
        }
        return mDeviceType;
    }

    /**
     * Returns the real size of the default display in pixels, width or height as selected.
     */
    public static int getDisplay(Context mContext, boolean isWidth) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        if (isWidth) {
            return dm.widthPixels;
        }
        return dm.heightPixels;
    }

    /**
     * Builds the matrix mapping the texture into the target viewport. It first picks the drawn
     * size: mAspectMode 2 fills the target and crops overflow, other modes fit inside. For 90 or
     * 270 degrees the comparisons use the swapped target, since rotation exchanges the axes.
     * Example: 1920x1080 into 640x640 at 0 degrees has 1920*640 > 640*1080, so mode 2 draws
     * 1137.8x640 (sides cropped) and fit draws 640x360.
     */
    private void getMatrixVideoP(float[] matrix, int width, int height) {
        float scaleWidth;
        float scaleHeight;
        int textureWidth = this.mTextureWidth;
        int textureHeight = this.mTextureHeight;
        if (this.mOrientation % 180 != 0) {
            if (this.mAspectMode == 2) {
                if (textureWidth * width > height * textureHeight) {
                    scaleWidth = (float) (textureWidth * width) / textureHeight;
                    scaleHeight = (float) width;
                } else {
                    scaleWidth = (float) height;
                    scaleHeight = (float) (textureHeight * height) / textureWidth;
                }
            } else if (textureWidth * width <= height * textureHeight) {
                scaleWidth = (float) (textureWidth * width) / textureHeight;
                scaleHeight = (float) width;
            } else {
                scaleWidth = (float) height;
                scaleHeight = (float) (textureHeight * height) / textureWidth;
            }
        } else {
            if (this.mAspectMode == 2) {
                if (textureWidth * height > width * textureHeight) {
                    scaleWidth = (float) (textureWidth * height) / textureHeight;
                    scaleHeight = (float) height;
                } else {
                    scaleWidth = (float) width;
                    scaleHeight = (float) (textureHeight * width) / textureWidth;
                }
            } else if (textureWidth * height <= width * textureHeight) {
                scaleWidth = (float) (textureWidth * height) / textureHeight;
                scaleHeight = (float) height;
            } else {
                scaleWidth = (float) width;
                scaleHeight = (float) (textureHeight * width) / textureWidth;
            }
        }
        // Projection is in pixels with the origin at bottom-left. Because these Matrix calls
        // post-multiply, vertices are scaled first, then rotated by mOrientation, flipped
        // vertically by the 180-degree turn about X, and finally moved to the viewport center;
        // halving the scale lets coordinates from -1 to 1 span scaleWidth by scaleHeight pixels.
        Matrix.orthoM(this.mProjectionM, 0, 0.0f, (float) width, 0.0f, (float) height, -1.0f, 1.0f);
        Matrix.setIdentityM(this.mModelViewM, 0);
        Matrix.translateM(this.mModelViewM, 0, ((float) width) / 2.0f, ((float) height) / 2.0f, 0.0f);
        Matrix.rotateM(this.mModelViewM, 0, 180.0f, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(this.mModelViewM, 0, (float) this.mOrientation, 0.0f, 0.0f, 1.0f);
        Matrix.scaleM(this.mModelViewM, 0, scaleWidth / 2.0f, scaleHeight / 2.0f, 1.0f);
        Matrix.multiplyMM(matrix, 0, this.mProjectionM, 0, this.mModelViewM, 0);
    }

    /**
     * Reads the ro.board.platform property by reflection on SystemProperties; get is static, so
     * the object passed to invoke is ignored. Any failure returns "unknown".
     */
    private static String getPlatform() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getDeclaredMethod("get", String.class).invoke(c, "ro.board.platform");
        } catch (Exception e) {
            ActivityLogger.error(TAG, "getPlatform failed " + e.getMessage());
            return "unknown";
        }
    }

    /**
     * Only the QC result is kept, as mIsQComCodec; it forces profile value 1 in startEncoder and
     * generated timestamps in onFrame.
     */
    private void getVendorCodec() {
        this.mCodecVendor = vendorCodecCheck();
        if (this.mCodecVendor == VENDOR.VENDOR_QC) {
            this.mIsQComCodec = true;
            ActivityLogger.info(TAG, "it is Qcom codec.");
        }
    }

    /**
     * Scans every listed codec, encoders and decoders alike, for a name starting with
     * PREFIX_EXYNOS; isHisiCodec and isMtkCodec do the same with their prefixes.
     */
    public static boolean isExynosCodec() {
        boolean isExynos = false;
        int i = 0;
        while (true) {
            if (i >= MediaCodecList.getCodecCount()) {
                break;
            }
            String codecName = MediaCodecList.getCodecInfoAt(i).getName();
            if (codecName != null && codecName.startsWith(PREFIX_EXYNOS)) {
                isExynos = true;
                break;
            }
            i++;
        }
        return isExynos;
    }

    /**
     * supportLowBitRateFeature skips its probe and returns 0 when no codec name has this prefix.
     */
    public static boolean isHisiCodec() {
        boolean isHisi = false;
        int i = 0;
        while (true) {
            if (i >= MediaCodecList.getCodecCount()) {
                break;
            }
            String codecName = MediaCodecList.getCodecInfoAt(i).getName();
            if (codecName != null && codecName.startsWith(PREFIX_HISI)) {
                isHisi = true;
                break;
            }
            i++;
        }
        return isHisi;
    }

    /**
     * Together with isExynosCodec this makes supportHwEncode report no hardware encoding at all.
     */
    public static boolean isMtkCodec() {
        boolean isMtk = false;
        int i = 0;
        while (true) {
            if (i >= MediaCodecList.getCodecCount()) {
                break;
            }
            String codecName = MediaCodecList.getCodecInfoAt(i).getName();
            if (codecName != null && codecName.startsWith(PREFIX_MTK)) {
                isMtk = true;
                break;
            }
            i++;
        }
        return isMtk;
    }

    /**
     * Packs the LTR request into one integer: marking adds 16777216 (bit 24) and using a reference
     * adds 65536 (bit 16) plus the index. Example: mark, use and index 3 give 16777216 + 65536 + 3
     * = 16842755; use only with index 1 gives 65537.
     */
    private void markoruseLTRFrameInner(boolean bMark, boolean useRefPic, int LTRFrameIdx) {
        int bit16 = bMark ? 16777216 : 0;
        if (useRefPic) {
            bit16 += 65536 + LTRFrameIdx;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(VENDOR_KEY_LTRPARAMS, bit16);
        ActivityLogger.info(TAG, "mediacodec:encoder Parameters：" + bundle.toString());
        // The frame rate is resent with every LTR request from lastFrameRate; the key name depends
        // on whether the release is P or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bundle.putInt(VENDOR_KEY_FPS, this.lastFrameRate);
        } else {
            bundle.putInt("HISIExt-video-fps", this.lastFrameRate);
        }
        try {
            // Ignored while the codec is absent or not started; a failing setParameters is only
            // logged.
            if (this.encoder != null && this.started) {
                ActivityLogger.info(TAG, "mediacodec:encoder Parameters：" + bundle.toString());
                this.encoder.setParameters(bundle);
            }
        } catch (Exception e) {
            ActivityLogger.error(TAG, "markoruseLTRFrame exception");
        }
    }

    /**
     * Picks a downscale factor of 1, 2 or 3 after turning both sizes landscape. Mipmapping or a
     * source under 1280x720 gives 1. The ratio is the smaller of the rounded-up width and height
     * ratios. Example: 1920x1080 to 480x270 gives min(4, 4) = 4, not above 4, so 2; 3840x2160 to
     * 640x360 gives 6, so 3; 1280x720 to 640x360 gives 2, so 1.
     */
    private int multiScaleTimes(int width, int height, int targetWidth, int targetHeight) {
        if (this.mEnableMipmap) {
            return 1;
        }
        if (width < height) {
            int temp = width;
            width = height;
            height = temp;
        }
        if (targetWidth < targetHeight) {
            int temp = targetWidth;
            targetWidth = targetHeight;
            targetHeight = temp;
        }
        if (width < 1280 || height < 720) {
            return 1;
        }
        int times = Math.min(((targetWidth + width) - 1) / targetWidth, ((targetHeight + height) - 1) / targetHeight);
        if (times > 4) {
            return 3;
        }
        return times > 2 ? 2 : 1;
    }

    /**
     * With check set, a request is dropped if the last accepted request or the last key frame
     * output was under 1000 ms ago; without it the request goes straight to the codec. Example:
     * key frame at t=5000 ms and request at 5600 is dropped; at 6100, with no request since 5100,
     * it is sent. The request time is recorded only after setParameters succeeds.
     */
    private void requestKeyFrameInner(boolean check) {
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",requestKeyFrameInner");
        long mRequestTime = System.currentTimeMillis();
        if (check) {
            if (mRequestTime - this.mLastKeyFrameRequestTimeStamp < 1000) {
                ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",requestKeyFrame quest is too repeated, less than one sec,return");
                return;
            } else if (mRequestTime - this.mLastKeyFrameTimeStamp < 1000) {
                ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",requestKeyFrame quest ,From the last iFrame less than one sec,return");
                return;
            }
        }
        if (this.encoder != null && this.started) {
            try {
                Bundle param = new Bundle();
                param.putInt("request-sync", 0);
                this.encoder.setParameters(param);
                this.mLastKeyFrameRequestTimeStamp = mRequestTime;
            } catch (Exception e) {
                ActivityLogger.error(TAG, "kirinEncoder:" + this + ",requestKeyFrameInner exception");
            }
        }
    }

    /**
     * Rebuilds the codec on the input thread after a fatal callback error: the window surface is
     * detached first because stopEncoder releases the surface it wraps, and the new input surface
     * is attached after startEncoder. started ends true only if the rebuild succeeded.
     */
    private void restartEncoder() {
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                KirinEncoder.this.eglUpdateSurface(null);
                KirinEncoder.this.stopEncoder();
                boolean res = KirinEncoder.this.startEncoder() == 0;
                KirinEncoder.this.eglUpdateSurface(KirinEncoder.this.mInputSurface);
                synchronized (KirinEncoder.this.mEglStreamLock) {
                    KirinEncoder.this.started = res;
                }
            }
        });
    }

    /**
     * Applied only while the codec is running; a failure is only logged.
     */
    private void setLTRFFrameNumInner(int LTRFramenum) {
        try {
            if (this.encoder != null && this.started) {
                Bundle bundle = new Bundle();
                bundle.putInt(VENDOR_KEY_SETMAXLTRFFRAMENUM, LTRFramenum);
                this.encoder.setParameters(bundle);
            }
        } catch (Exception e) {
            ActivityLogger.error(TAG, "setLTRFFrameNum exception");
        }
    }

    /**
     * bitRate is in kbps and multiplied by 1000 for the video-bitrate key; fps goes under a
     * release-dependent vendor key. lastFrameRate changes even when the codec is not running, and
     * mBitrate is not touched, so the oversize-frame limit keeps the init or reinit value.
     */
    private void setRateInner(int bitRate, int fps) {
        ActivityLogger.info(TAG, "setRateInner");
        Bundle bundle = new Bundle();
        bundle.putInt("video-bitrate", bitRate * 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bundle.putInt(VENDOR_KEY_FPS, fps);
            ActivityLogger.info(TAG, "HME_setRate:sdk bitrate:" + bitRate + "fps:" + fps);
        } else {
            bundle.putInt("HISIExt-video-fps", fps);
            ActivityLogger.info(TAG, "HME_setRate: bitrate:" + bitRate + "fps:" + fps);
        }
        try {
            if (this.encoder != null && this.started) {
                this.encoder.setParameters(bundle);
            }
        } catch (Exception e) {
            ActivityLogger.error(TAG, "setRate exception");
        }
        this.lastFrameRate = fps;
    }

    /**
     * Builds a MediaFormat from the stored fields and creates, configures and starts a new codec.
     * Returns 0 on success, -1 or -2 when creating the AVC or HEVC codec fails, and -3 when
     * configure or start fails. Only mType 0 (AVC) and 1 (HEVC) build a format.
     */
    private int startEncoder() {
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",Enter startEncoder,deviceType:" + getDeviceType() + ",type:" + this.mType);
        // The requested mode becomes the active one here, so every rebuild picks up the latest
        // mUseOpenGlIn.
        this.mUseOpenGl = this.mUseOpenGlIn;
        int i = this.mType;
        if (i == 0) {
            this.mediaFormat = MediaFormat.createVideoFormat("video/avc", this.mWidthIn, this.mHeightIn);
            // QC codecs and device type 2 always get profile value 1; otherwise 66, 77 and 100 map
            // to 1, 2 and 8, and any other mProfile leaves the key unset.
            if (this.mIsQComCodec || getDeviceType() == 2) {
                ActivityLogger.info(TAG, "kirinEncoder:" + this + ",B2 only support AVCProfileBaseline");
                this.mediaFormat.setInteger("profile", 1);
            } else if (this.mProfile == 66) {
                this.mediaFormat.setInteger("profile", 1);
            } else if (this.mProfile == 77) {
                this.mediaFormat.setInteger("profile", 2);
            } else if (this.mProfile == 100) {
                this.mediaFormat.setInteger("profile", 8);
            }
            this.mediaFormat.setInteger("level", 256);
            this.mediaFormat.setInteger("vendor.hisi.EnablePowerControlPerFrame", 1);
            try {
                this.encoder = MediaCodec.createEncoderByType("video/avc");
            } catch (IOException e) {
                ActivityLogger.error(TAG, "kirinEncoder:" + this + ",startEncoder. createEncoderByType failed");
                return -1;
            } catch (IllegalArgumentException e2) {
                ActivityLogger.error(TAG, "kirinEncoder:" + this + ",startEncoder. invalid para");
                return -1;
            } catch (Exception e3) {
                ActivityLogger.error(TAG, "kirinEncoder:" + this + ",startEncoder failed:" + e3.toString());
                return -1;
            }
        } else if (i == 1) {
            this.mediaFormat = MediaFormat.createVideoFormat("video/hevc", this.mWidthIn, this.mHeightIn);
            // HEVC uses fixed profile and level values; with LTR enabled the vendor LTR frame
            // count is set to 10.
            this.mediaFormat.setInteger("profile", 1);
            this.mediaFormat.setInteger("level", 1);
            if (this.mEnableLtrf) {
                this.mediaFormat.setInteger(VENDOR_KEY_SETMAXLTRFFRAMENUM, 10);
            }
            try {
                this.encoder = MediaCodec.createEncoderByType("video/hevc");
            } catch (IOException e4) {
                ActivityLogger.error(TAG, "kirinEncoder:" + this + ",startEncoder. createEncoderByType failed");
                return -2;
            } catch (IllegalArgumentException e5) {
                ActivityLogger.error(TAG, "kirinEncoder:" + this + ",startEncoder, invalid para2");
                return -2;
            } catch (Exception e6) {
                ActivityLogger.error(TAG, "kirinEncoder:" + this + ",startEncoder failed:" + e6.toString());
                return -2;
            }
        }
        this.mediaFormat.setInteger("bitrate-mode", this.mBitrateMode);
        // Vendor keys are skipped entirely on device type 2. Elsewhere scene mode and P-frame
        // setting use the newer key names when LTR is on or the release is P or later, and older
        // names otherwise, where the scene mode is fixed at 1.
        if (getDeviceType() != 2) {
            if (this.mEnableLtrf || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                this.mediaFormat.setInteger(VENDOR_KEY_VTMODE, this.mSenceMode);
                this.mediaFormat.setInteger("vendor.hisi.NoneRefFrameNum", this.mCodecPframeNum);
            } else {
                this.mediaFormat.setInteger("HISIExt-enc-vtMode", 1);
                this.mediaFormat.setInteger("HISIExt-IpPmode", this.mCodecPframeNum);
            }
            ActivityLogger.info(TAG, "kirinEncoder:" + this + ",startEncoder mEnableLowBr=" + this.mEnableLowBr);
            int enableLowBr = this.mEnableLowBr;
            // mEnableLowBr 1 and 2 select different vendor low-bitrate keys; other values set
            // neither.
            if (enableLowBr == 1) {
                this.mediaFormat.setInteger(VENDOR_KEY_LOWBITRATE, 0);
            } else if (enableLowBr == 2) {
                ActivityLogger.info(TAG, "HME_setLowBitRate Feature 2. ");
                this.mediaFormat.setInteger(VENDOR_KEY_SETLOWBITRATE, 0);
            }
            this.mediaFormat.setInteger(CODEC_ENC_SVC_RC, 1);
            this.mediaFormat.setInteger(CODEC_ENC_TRIPLE_SVC, 1);
            this.mediaFormat.setInteger(CODEC_ENC_RATECTRL, 1);
            if (this.mIsData) {
                ActivityLogger.info(TAG, "kirinEncoder:" + this + ",open CODEC_ENC_AUX_PAGEDETECT");
                this.mediaFormat.setInteger(CODEC_ENC_AUX_PAGEDETECT, 1);
            }
        }
        // A nonzero mCodecPframeNum requests temporal layering: 2 asks for three layers, any other
        // nonzero value for two. After configure the codec's answer is compared, but a mismatch is
        // only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && this.mCodecPframeNum != 0) {
            this.mediaFormat.setString(MediaFormat.KEY_TEMPORAL_LAYERING, this.mCodecPframeNum == 2 ? "android.generic.3" : "android.generic.2");
        }
        // i-frame-interval is in seconds, so periodic key frames are 1800 seconds apart and key
        // frames otherwise come from explicit requests.
        this.mediaFormat.setInteger("bitrate", this.mBitrate * 1000);
        this.mediaFormat.setInteger("frame-rate", this.mFps);
        this.mediaFormat.setInteger("i-frame-interval", 1800);
        // GL mode and byte-buffer mode configure different input color formats.
        if (this.mUseOpenGl) {
            this.mediaFormat.setInteger("color-format", 2130708361);
        } else {
            this.mediaFormat.setInteger("color-format", 2135033992);
        }
        addAsyncCallback();
        try {
            // The more-LTR path applies only on device type 0: the use flag goes into the format,
            // and after configure the LTR frame count of 10 is set through setParameters.
            if (!this.mUseMoreLtr || getDeviceType() != 0) {
                this.encoder.configure(this.mediaFormat, (Surface) null, (MediaCrypto) null, 1);
            } else {
                this.mediaFormat.setInteger(VENDOR_USE_MORELTRF, 1);
                ActivityLogger.info(TAG, "mediacodec:encoder configure：" + this.mediaFormat.toString());
                this.encoder.configure(this.mediaFormat, (Surface) null, (MediaCrypto) null, 1);
                Bundle bundle = new Bundle();
                bundle.putInt(VENDOR_KEY_SETMAXLTRFFRAMENUM, 10);
                ActivityLogger.info(TAG, "mediacodec:encoder Parameters：" + bundle.toString());
                this.encoder.setParameters(bundle);
            }
            // Created after configure and before start, as MediaCodec requires; the caller
            // attaches it to EGL through eglUpdateSurface.
            if (this.mUseOpenGl) {
                this.mInputSurface = this.encoder.createInputSurface();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && this.mCodecPframeNum != 0) {
                String enc = this.encoder.getOutputFormat().getString(MediaFormat.KEY_TEMPORAL_LAYERING);
                if (enc == null) {
                    ActivityLogger.error(TAG, "kirinEncoder:" + this + ",startEncoder. Encoder does not support temporal layering");
                } else if (!enc.contentEquals(this.mCodecPframeNum == 2 ? "android.generic.3+0" : "android.generic.2+0")) {
                    ActivityLogger.error(TAG, "kirinEncoder:" + this + ",startEncoder. KEY_TEMPORAL_LAYERING doesn't equal" + (this.mCodecPframeNum == 2 ? "android.generic.3+0" : "android.generic.2+0"));
                }
            }
            this.encoder.start();
        } catch (Exception e7) {
            ActivityLogger.error(TAG, "kirinEncoder:" + this + ",startEncoder. configure|start failed " + e7.getMessage());
            return -3;
        }
        ActivityLogger.error(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",startEncoder success");
        return 0;
    }

    /**
     * Stops and releases the current codec, clears queued input indices because they belong to the
     * released codec, and releases the input surface. A failing stop is only logged and release
     * still runs. Always returns 0.
     */
    private int stopEncoder() {
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",Enter stopEncoder:" + this.encoder);
        try {
            try {
                this.encoder.stop();
            } catch (Exception e) {
                ActivityLogger.error(TAG, "kirinEncoder:" + this + ",stopEncoder stop failed");
            }
            this.encoder.release();
            this.encoder = null;
            this.listLock.lock();
            try {
                this.indexList.clear();
            } finally {
                this.listLock.unlock();
            }
            if (this.mInputSurface != null) {
                this.mInputSurface.release();
                this.mInputSurface = null;
            }
        } catch (Exception e) {
            ActivityLogger.error(TAG, "kirinEncoder:" + this + ",stopEncoder failed");
        }
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",stopEncoder finish");
        return 0;
    }

    /**
     * Returns false when any codec name starts with PREFIX_EXYNOS or PREFIX_MTK; otherwise true if
     * any encoder lists the MIME type for type 0 (AVC) or 1 (HEVC). Other types give false.
     */
    public static boolean supportHwEncode(int type) {
        if (isExynosCodec() || isMtkCodec()) {
            return false;
        }
        String strMime = "";
        if (type == 0) {
            strMime = "video/avc";
        } else if (type != 1) {
            return false;
        } else {
            strMime = "video/hevc";
        }
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder()) {
                String[] types = codecInfo.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    if (types[j].equalsIgnoreCase(strMime)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Probes by configuring a throwaway 640x480 encoder with the low-bitrate key and returning the
     * value the codec reports back for it: 0 when the codec or the key is missing, -1 only when
     * creation rejects the MIME type. It also stores the reported more-LTR support in
     * mSupportMoreLTRF. Any type other than 0 probes HEVC.
     */
    public static int supportLowBitRateFeature(int type) {
        int i = 0;
        if (!isHisiCodec()) {
            ActivityLogger.info(TAG, "#LOWBITRATE is not hisi codec");
            return 0;
        }
        String strMime = type == 0 ? "video/avc" : "video/hevc";
        MediaCodec codec;
        try {
            codec = MediaCodec.createEncoderByType(strMime);
        } catch (IOException e) {
            ActivityLogger.info(TAG, "codec cannot be created");
            return 0;
        } catch (IllegalArgumentException e) {
            ActivityLogger.info(TAG, "supportLowBR, invalid para2");
            return -1;
        } catch (Exception e) {
            ActivityLogger.info(TAG, "lowBR unsupport!");
            return 0;
        }
        MediaFormat mFormat = MediaFormat.createVideoFormat(strMime, 640, 480);
        if (type == 0) {
            mFormat.setInteger("profile", 1);
            mFormat.setInteger("level", 256);
        } else {
            mFormat.setInteger("profile", 1);
            mFormat.setInteger("level", 1);
        }
        mFormat.setInteger(VENDOR_KEY_VTMODE, 1);
        mFormat.setInteger("bitrate-mode", 2);
        mFormat.setInteger("bitrate", 500000);
        mFormat.setInteger("frame-rate", 30);
        mFormat.setInteger("color-format", 2135033992);
        mFormat.setInteger("i-frame-interval", 100);
        mFormat.setInteger(VENDOR_KEY_LOWBITRATE, 0);
        try {
            mFormat.setInteger(VENDOR_USE_MORELTRF, 1);
            ActivityLogger.info(TAG, "mediacodec:encoder configure：" + mFormat.toString());
            codec.configure(mFormat, (Surface) null, (MediaCrypto) null, 1);
            MediaFormat outputFormat = codec.getOutputFormat();
            try {
                // Read in its own try so a missing more-LTR key does not hide the low-bitrate
                // result.
                mSupportMoreLTRF = outputFormat.getInteger(VENDOR_SUPPORT_MORELTRF);
                ActivityLogger.info(TAG, "#Is supportMoreLTRF:" + mSupportMoreLTRF);
            } catch (Exception e) {
                ActivityLogger.error(TAG, "getMoreLTR exception");
            }
            ActivityLogger.info(TAG, "#LowBitRateFeature outFormat.tostring:" + outputFormat.toString());
            i = outputFormat.getInteger(VENDOR_KEY_LOWBITRATE);
            ActivityLogger.info(TAG, "#LowBitRateFeature find:" + i);
        } catch (Exception e) {
            ActivityLogger.error(TAG, "#LowBitRateFeature no find");
        } finally {
            codec.release();
        }
        return i;
    }

    /**
     * Same throwaway-codec probe; true only when the output format contains the non-ref-P key with
     * value 1. Once created, the probe codec is released on every path.
     */
    public static boolean supportNonRefPframes(int type) {
        String strMime;
        boolean value = false;
        if (type == 0) {
            strMime = "video/avc";
        } else if (type != 1) {
            return false;
        } else {
            strMime = "video/hevc";
        }
        MediaCodec codec;
        try {
            codec = MediaCodec.createEncoderByType(strMime);
        } catch (IOException e) {
            ActivityLogger.info(TAG, "codec cannot be created");
            return false;
        } catch (IllegalArgumentException e) {
            ActivityLogger.info(TAG, "support non-ref-p-frames, invalid para2");
            return false;
        }
        MediaFormat mFormat = MediaFormat.createVideoFormat(strMime, 640, 480);
        if (type == 0) {
            mFormat.setInteger("profile", 1);
            mFormat.setInteger("level", 256);
        } else {
            mFormat.setInteger("profile", 1);
            mFormat.setInteger("level", 1);
        }
        mFormat.setInteger(VENDOR_KEY_VTMODE, 1);
        mFormat.setInteger("bitrate-mode", 2);
        mFormat.setInteger("bitrate", 500000);
        mFormat.setInteger("frame-rate", 30);
        mFormat.setInteger("color-format", 2135033992);
        mFormat.setInteger("i-frame-interval", 100);
        try {
            mFormat.setInteger(VENDOR_KEY_EXT_CODEC_CONFIGURE, 1);
            ActivityLogger.info(TAG, "mediacodec:encoder configure：" + mFormat.toString());
            codec.configure(mFormat, (Surface) null, (MediaCrypto) null, 1);
            MediaFormat outputFormat = codec.getOutputFormat();
            if (outputFormat != null) {
                value = outputFormat.containsKey(VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED) && outputFormat.getInteger(VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED) == 1;
            } else {
                ActivityLogger.info(TAG, "vendor.hisi.hisi-ext-codec-non-ref-p-frames-supported no find");
            }
        } catch (IllegalArgumentException e) {
            ActivityLogger.error(TAG, "not support non-ref-p-frames");
        } catch (Exception e) {
            ActivityLogger.error(TAG, "not support non-ref-p-frames");
        } finally {
            codec.release();
        }
        return value;
    }

    /**
     * Requests three temporal layers on a throwaway encoder and returns true only if the codec
     * reports exactly "android.generic.3+0"; releases before N_MR1 give false.
     */
    public static boolean supportTemporalLayering(int type) {
        String strMime;
        boolean value = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false;
        }
        if (type == 0) {
            strMime = "video/avc";
        } else if (type != 1) {
            return false;
        } else {
            strMime = "video/hevc";
        }
        MediaCodec codec;
        try {
            codec = MediaCodec.createEncoderByType(strMime);
        } catch (IOException e) {
            ActivityLogger.info(TAG, "codec cannot be created");
            return false;
        } catch (IllegalArgumentException e) {
            ActivityLogger.info(TAG, "support non-ref-p-frames, invalid para2");
            return false;
        } catch (Exception e) {
            ActivityLogger.error(TAG, "create Encoder failed:" + e.toString());
            return false;
        }
        MediaFormat mFormat = MediaFormat.createVideoFormat(strMime, 640, 480);
        if (type == 0) {
            mFormat.setInteger("profile", 1);
            mFormat.setInteger("level", 256);
        } else {
            mFormat.setInteger("profile", 1);
            mFormat.setInteger("level", 1);
        }
        mFormat.setInteger("bitrate-mode", 2);
        mFormat.setInteger("bitrate", 500000);
        mFormat.setInteger("frame-rate", 30);
        mFormat.setInteger("color-format", 2135033992);
        mFormat.setInteger("i-frame-interval", 100);
        mFormat.setString(MediaFormat.KEY_TEMPORAL_LAYERING, "android.generic.3");
        try {
            ActivityLogger.info(TAG, "mediacodec:encoder configure：" + mFormat.toString());
            codec.configure(mFormat, (Surface) null, (MediaCrypto) null, 1);
            String enc = codec.getOutputFormat().getString(MediaFormat.KEY_TEMPORAL_LAYERING);
            if (enc == null) {
                ActivityLogger.info(TAG, "Encoder does not support temporal layering");
            } else if (enc.contentEquals("android.generic.3+0")) {
                value = true;
            }
        } catch (IllegalArgumentException e) {
            ActivityLogger.error(TAG, "not support temporal layering");
        } catch (Exception e) {
            ActivityLogger.error(TAG, "not support temporal layering");
        } finally {
            codec.release();
        }
        return value;
    }

    /**
     * Runs on the input thread before each draw and rebuilds the codec only when the target size,
     * the GL mode or a newly enabled more-LTR request differs from the running codec. Example: a
     * 1280x720 texture at 90 degrees gives a 720x1280 target; a requested 1280x720 is swapped to
     * 720x1280, differs from the old target, and the codec is rebuilt. Returns 0 when nothing
     * changed, else the startEncoder result.
     */
    private int updateEncoder() {
        boolean textureLandscape;
        int targetWidth = this.mTextureWidth;
        int targetHeight = this.mTextureHeight;
        if (this.mOrientation % 180 != 0) {
            targetWidth = this.mTextureHeight;
            targetHeight = this.mTextureWidth;
        }
        if (targetWidth >= targetHeight) {
            textureLandscape = true;
        } else {
            textureLandscape = false;
        }
        // Swap the requested size when its orientation differs from the texture's.
        if (textureLandscape != (this.mWidthIn >= this.mHeightIn)) {
            if ((targetWidth <= targetHeight) != (this.mWidthIn <= this.mHeightIn)) {
                int temp = this.mWidthIn;
                this.mWidthIn = this.mHeightIn;
                this.mHeightIn = temp;
            }
        }
        if (this.mTargetWidth == this.mWidthIn && this.mTargetHeight == this.mHeightIn && this.mUseOpenGl == this.mUseOpenGlIn) {
            // A more-LTR change rebuilds only when it turns on; turning it off keeps the current
            // codec.
            boolean initUseMoreLtr = this.mInitUseMoreLtr;
            boolean useMoreLtr = this.mUseMoreLtr;
            if (initUseMoreLtr == useMoreLtr || initUseMoreLtr) {
                return 0;
            }
        }
        // started is cleared first so the frame and output paths stop using the codec while it is
        // replaced.
        synchronized (this.mEglStreamLock) {
            this.started = false;
        }
        this.mTargetWidth = this.mWidthIn;
        this.mTargetHeight = this.mHeightIn;
        this.mInitUseMoreLtr = this.mUseMoreLtr;
        ActivityLogger.info(TAG, "updateEncoder to " + this.mTargetWidth + " x " + this.mTargetHeight);
        eglUpdateSurface(null);
        stopEncoder();
        int res = startEncoder();
        eglUpdateSurface(this.mInputSurface);
        synchronized (this.mEglStreamLock) {
            this.started = res == 0;
            return res;
        }
    }

    /**
     * Codecs are checked in list order; the first name matching PREFIX_HISI, PREFIX_QCOM or
     * PREFIX_EXYNOS decides, and VENDOR_NONE results when none matches.
     */
    private VENDOR vendorCodecCheck() {
        VENDOR vendor = VENDOR.VENDOR_NONE;
        int i = 0;
        while (true) {
            if (i >= MediaCodecList.getCodecCount()) {
                break;
            }
            String codecName = MediaCodecList.getCodecInfoAt(i).getName();
            if (codecName.startsWith(PREFIX_HISI)) {
                vendor = VENDOR.VENDOR_HISI;
                break;
            } else if (codecName.startsWith(PREFIX_QCOM)) {
                vendor = VENDOR.VENDOR_QC;
                break;
            } else if (codecName.startsWith(PREFIX_EXYNOS)) {
                vendor = VENDOR.VENDOR_EXYNOS;
                break;
            } else {
                i++;
            }
        }
        if (vendor == VENDOR.VENDOR_NONE) {
            ActivityLogger.info(TAG, "can not match vendor.");
        }
        return vendor;
    }

    /**
     * One-time setup; a call while already started returns 0 without building anything. It
     * allocates the stream and config buffers, starts the input and callback looper threads (plus
     * the output thread in byte-buffer mode), waits for their handlers and starts the codec.
     * Returns -10 when allocation fails, -11 when a handler is not ready after about a second, or
     * the startEncoder error; started is set only on success.
     */
    public int init(int type, int widthIn, int heightIn, int bitrate, int fps, int profile, int pNum, boolean enableLtrf, int enableLowBr, boolean useOpenGl, boolean isData) {
        this.mUseOpenGl = useOpenGl;
        this.mUseOpenGlIn = useOpenGl;
        this.mIsData = isData;
        this.mBitrateMode = isData ? 1 : 2;
        if (getDeviceType() == 2) {
            // Device type 2 rounds each side up to a multiple of 4. Example: 1918x1078 becomes
            // 1920x1080.
            widthIn = ((int) Math.ceil(((double) widthIn) * 1.0d / 4.0d)) * 4;
            heightIn = ((int) Math.ceil(((double) heightIn) * 1.0d / 4.0d)) * 4;
        }
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",Enter init. width:" + widthIn + ", height:" + heightIn + ", bitrate:" + bitrate + ", fps:" + fps + ", profile:" + profile + ", pNum:" + pNum + ", enableLTRF:" + enableLtrf + ", lowBR:" + enableLowBr + ", useOpenGl:" + useOpenGl + ",isData:" + isData);
        if (this.started) {
            return 0;
        }
        // Runs before startEncoder because mIsQComCodec affects the chosen profile.
        getVendorCodec();
        try {
            this.streamBuffer = ByteBuffer.allocateDirect(ENC_OUT_BUFFER_SIZE);
            this.mSpsBuffer = ByteBuffer.allocateDirect(300);
            ((Buffer) this.mSpsBuffer).rewind();
        } catch (IllegalArgumentException e) {
            ActivityLogger.error(TAG, "Allocate buffer failed");
            this.mSpsBuffer = null;
            return -10;
        }
        this.indexList = new LinkedList<>();
        ((Buffer) this.streamBuffer).rewind();
        this.mType = type;
        this.mWidthIn = widthIn;
        this.mHeightIn = heightIn;
        this.mBitrate = bitrate;
        this.mFps = fps;
        this.mProfile = profile;
        this.mCodecPframeNum = pNum;
        this.mEnableLtrf = enableLtrf;
        this.mEnableLowBr = enableLowBr;
        this.mTargetWidth = this.mWidthIn;
        this.mTargetHeight = this.mHeightIn;
        // Each handler is created inside its thread after Looper.prepare, so work posted to it
        // runs on that thread; the fields are polled below until set.
        Thread thread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                KirinEncoder.this.mHandler = new Handler();
                Looper.loop();
            }
        };
        thread.setName("EncInputHandler");
        thread.setPriority(10);
        thread.start();
        Thread thread2 = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                KirinEncoder.this.mEncCallbackHandler = new Handler();
                Looper.loop();
            }
        };
        thread2.setName("EncCallbackHandler");
        thread2.setPriority(10);
        thread2.start();
        if (!this.mUseOpenGl) {
            startEncodeOutputThread();
        }
        // Wait up to about one second for the handler threads to start.
        for (int i = 0; i < 100 && (this.mHandler == null || this.mEncCallbackHandler == null); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e2) {
                ActivityLogger.error(TAG, "sleep message =" + e2.getMessage());
            }
        }
        if (this.mHandler == null || this.mEncCallbackHandler == null) {
            ActivityLogger.error(TAG, "Create handler failed");
            return -11;
        }
        if (!this.mUseOpenGl) {
            for (int i = 0; i < 100 && this.mEncodeHandler == null; i++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e3) {
                    ActivityLogger.error(TAG, "sleep message =" + e3.getMessage());
                }
            }
            if (this.mEncodeHandler == null) {
                ActivityLogger.info(TAG, "kirinEncoder:" + this + ",Create mEncodeHandler failed");
                return -11;
            }
        }
        int res = startEncoder();
        if (res != 0) {
            return res;
        }
        this.started = true;
        return 0;
    }

    public boolean isUsingGl() {
        return this.mUseOpenGl;
    }

    /**
     * In GL mode the call is posted to the input thread so it is ordered with drawing and rebuilds
     * there; in byte-buffer mode it runs on the caller's thread.
     */
    public void markoruseLTRFrame(final boolean bMark, final boolean useRefPic, final int LTRFrameIdx) {
        if (this.mUseOpenGl) {
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KirinEncoder.this.markoruseLTRFrameInner(bMark, useRefPic, LTRFrameIdx);
                }
            });
        } else {
            markoruseLTRFrameInner(bMark, useRefPic, LTRFrameIdx);
        }
    }

    /**
     * Rebinds GL input to a new shared context. The same context returns 0 at once and null
     * returns -1. In GL mode the old EGL state is torn down on the input thread; in byte-buffer
     * mode the codec is switched to GL mode and rebuilt first. New EGL setup is then posted, and
     * started is restored only when that setup succeeds. mEnableMipmap makes multiScaleTimes
     * return 1.
     */
    public int onEglContextChanged(EGLContext eglContext, boolean enableMipmap) {
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",enter onEglContextChanged");
        if (this.mSharedEglContext == eglContext) {
            return 0;
        }
        if (eglContext == null) {
            ActivityLogger.error(TAG, "kirinEncoder:" + this + ",context is null!");
            return -1;
        }
        this.started = false;
        this.mSharedEglContext = eglContext;
        this.mEnableMipmap = enableMipmap;
        if (this.mUseOpenGl) {
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        KirinEncoder.this.eglUpdateSurface(null);
                        KirinEncoder.this.eglUninit();
                    } catch (Exception e) {
                        ActivityLogger.error(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",processFrame post : failed message =" + e.getMessage());
                    }
                }
            });
        } else {
            // Rebuilt here on the caller's thread, so the new input surface exists before the
            // posted setup attaches it.
            this.mUseOpenGl = true;
            this.mUseOpenGlIn = true;
            stopEncoder();
            startEncoder();
        }
        if (this.mSharedEglContext != null) {
            // Posted after any teardown on the same single-thread looper, so the old EGL state is
            // released before eglInit runs.
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        KirinEncoder.this.eglInit();
                        KirinEncoder.this.eglUpdateSurface(KirinEncoder.this.mInputSurface);
                        KirinEncoder.this.isEGLCreated = true;
                        KirinEncoder.this.started = true;
                    } catch (Exception e) {
                        ActivityLogger.error(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",processFrame post : failed message =" + e.getMessage());
                    }
                }
            });
        }
        return 0;
    }

    /**
     * Byte-buffer input: takes the oldest free input index, copies the Y array and then the UV
     * array into it, and queues dataSize bytes with pts. Returns -1 when no input buffer is free,
     * so the frame is dropped, and 0 otherwise, including when not started or when copying fails.
     */
    public int onFrame(byte[] yData, byte[] uvData, int dataSize, long pts, int isKeyFrame) {
        if (!this.started) {
            ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder" + this.encoder + ",onFrame not start yet");
            return 0;
        }
        this.mInCount++;
        if (this.mInCount % 300 == 1) {
            ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",onFrame, input frame Count:" + this.mInCount);
        }
        this.listLock.lock();
        int index;
        try {
            if (this.indexList.size() == 0) {
                ActivityLogger.error(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",onFrame indexList size = 0");
                return -1;
            }
            index = this.indexList.remove().intValue();
        } finally {
            this.listLock.unlock();
        }
        try {
            // A nonzero isKeyFrame requests a sync frame without the one-second throttle and
            // records the request time, so throttled requests within the next second are dropped.
            if (isKeyFrame != 0) {
                ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",onFrame enc key frame");
                Bundle param = new Bundle();
                param.putInt("request-sync", 0);
                this.encoder.setParameters(param);
                this.mLastKeyFrameRequestTimeStamp = System.currentTimeMillis();
            }
            ByteBuffer inBuffer = this.encoder.getInputBuffer(index);
            ((Buffer) inBuffer).clear();
            inBuffer.put(yData);
            inBuffer.put(uvData);
            if (this.mIsQComCodec) {
                // Qualcomm codecs get timestamps generated from the frame index and frame rate.
                pts = 1000000L * this.generateIndex / this.mFps + 132L;
                // Example: at 30 fps the fourth frame (index 3) gets 1000000*3/30 + 132 = 100132
                // microseconds.
                this.generateIndex++;
            }
            this.encoder.queueInputBuffer(index, 0, dataSize, pts, 0);
        } catch (Exception ex) {
            ActivityLogger.error(TAG, "kirinEncoder:" + this + ",onFrame exception");
        }
        return 0;
    }

    /**
     * Texture input uses the two-argument overload below; this one has no work.
     */
    @Override // unnamed.FrameProcessor2
    protected void processFrame() {
    }

    /**
     * With isSync set, only stores size, rates and the more-LTR flag on the input thread and
     * requests GL mode; the next updateEncoder there rebuilds if size or more-LTR state differs.
     * Otherwise it rebuilds synchronously in byte-buffer mode with all new settings, posting EGL
     * teardown and starting the output thread if missing. type, profile, pNum, LTR and low-bitrate
     * arguments apply only on the non-sync path.
     */
    public int reinit(int type, final int widthIn, final int heightIn, final int bitrate, final int fps, int profile, int pNum, boolean enableLtrf, int enableLowBr, boolean isSync, final boolean useMoreLtr) {
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",Enter reinit. width " + widthIn + "  height " + heightIn + " bitrate " + bitrate + " fps " + fps + " profile " + profile + " pNum " + pNum + " enableLTRF " + enableLtrf + " lowBr " + enableLowBr + " useOpenGl " + isSync + " useMoreLtr " + useMoreLtr);
        if (isSync) {
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (KirinEncoder.getDeviceType() == 2) {
                        KirinEncoder.this.mWidthIn = ((int) Math.ceil(((double) widthIn) * 1.0d / 4.0d)) * 4;
                        KirinEncoder.this.mHeightIn = ((int) Math.ceil(((double) heightIn) * 1.0d / 4.0d)) * 4;
                    } else {
                        KirinEncoder.this.mWidthIn = widthIn;
                        KirinEncoder.this.mHeightIn = heightIn;
                    }
                    KirinEncoder.this.mUseOpenGlIn = true;
                    KirinEncoder.this.mBitrate = bitrate;
                    KirinEncoder.this.mFps = fps;
                    KirinEncoder.this.mUseMoreLtr = useMoreLtr;
                    KirinEncoder.this.mUseMoreLtr = useMoreLtr;
                }
            });
            return 0;
        }
        this.mType = type;
        if (getDeviceType() == 2) {
            this.mWidthIn = ((int) Math.ceil(((double) widthIn) * 1.0d / 4.0d)) * 4;
            this.mHeightIn = ((int) Math.ceil(((double) heightIn) * 1.0d / 4.0d)) * 4;
        } else {
            this.mWidthIn = widthIn;
            this.mHeightIn = heightIn;
        }
        this.mBitrate = bitrate;
        this.mFps = fps;
        this.mProfile = profile;
        this.mCodecPframeNum = pNum;
        this.mEnableLtrf = enableLtrf;
        this.mEnableLowBr = enableLowBr;
        this.mTargetWidth = this.mWidthIn;
        this.mTargetHeight = this.mHeightIn;
        this.mUseMoreLtr = useMoreLtr;
        if (this.mUseOpenGl) {
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KirinEncoder.this.eglUpdateSurface(null);
                    KirinEncoder.this.eglUninit();
                    KirinEncoder.this.isEGLCreated = false;
                }
            });
        }
        stopEncoder();
        this.mUseOpenGl = false;
        this.mUseOpenGlIn = false;
        // The output thread exists only if init ran in byte-buffer mode, so leaving GL mode starts
        // it here and waits up to about a second for its handler.
        if (this.mEncodeHandler == null) {
            startEncodeOutputThread();
            for (int i = 0; i < 100 && this.mEncodeHandler == null; i++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    ActivityLogger.error(TAG, "sleep message =" + e.getMessage());
                }
            }
        }
        // started becomes true only when the rebuild succeeds.
        int ret = startEncoder();
        synchronized (this.mEglStreamLock) {
            if (ret == 0) {
                this.started = true;
            }
        }
        return ret;
    }

    /**
     * Looper thread for async output copying; mEncodeHandler is set from inside the thread, so
     * callers poll it.
     */
    private void startEncodeOutputThread() {
        Thread output = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                KirinEncoder.this.mEncodeHandler = new Handler();
                Looper.loop();
            }
        };
        output.setName("EncOutPutHandler");
        output.setPriority(10);
        output.start();
    }

    /**
     * Public requests use the throttle: at most one per second and none within a second of the
     * last key frame.
     */
    public void requestKeyFrame() {
        requestKeyFrame(true);
    }

    /**
     * Posted to the input thread in GL mode, run on the caller's thread otherwise.
     */
    public void setLTRFFrameNum(final int LTRFramenum) {
        if (this.mUseOpenGl) {
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KirinEncoder.this.setLTRFFrameNumInner(LTRFramenum);
                }
            });
        } else {
            setLTRFFrameNumInner(LTRFramenum);
        }
    }

    public native void procEncodedStream(long nativeObject, int width, int height, int size, boolean isKeyFrame, long presentationTimeUs);

    /**
     * Sets vendor max and min QP on the caller's thread in both modes, whenever a codec object
     * exists, started or not.
     */
    void setQp(final int maxQp, final int minQp) {
        Bundle bundle = new Bundle();
        bundle.putInt("vendor.hisi.MaxQP", maxQp);
        bundle.putInt("vendor.hisi.MinQP", minQp);
        try {
            if (this.encoder != null) {
                ActivityLogger.info(TAG, "mediacodec:encoder Parameters：" + bundle.toString());
                this.encoder.setParameters(bundle);
            }
        } catch (Exception e) {
            ActivityLogger.error(TAG, "setQp exception");
        }
    }

    /**
     * Posted to the input thread in GL mode so the change is ordered with rebuilds there; run
     * directly otherwise.
     */
    public void setRate(final int bitRate, final int fps) {
        ActivityLogger.info(TAG, "setRate start:" + bitRate + ",fps:" + fps + ",isopenGL:" + (this.mUseOpenGl ? "1" : "0"));
        if (this.mUseOpenGl) {
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KirinEncoder.this.setRateInner(bitRate, fps);
                }
            });
        } else {
            setRateInner(bitRate, fps);
        }
    }

    /**
     * Stops delivery first (started false, native handle 0), then posts EGL teardown to the input
     * thread, which owns the context, and waits for it before quitting that looper. The output and
     * callback loopers use quitSafely, which lets already-due messages finish, and the codec is
     * stopped last.
     */
    public void uninit() {
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",Enter uninit");
        this.started = false;
        this.mNativeObject = 0;
        ActivityLogger.info(TAG, "kirinEncoder:" + this + " mNativeObject is" + this.mNativeObject);
        if (this.mHandler != null) {
            synchronized (this.mHandlerWait) {
                this.mHandlerWaitNotified = false;
            }
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        KirinEncoder.this.eglUpdateSurface(null);
                        KirinEncoder.this.eglUninit();
                        KirinEncoder.this.isEGLCreated = false;
                    } catch (Throwable th) {
                        synchronized (KirinEncoder.this.mHandlerWait) {
                            KirinEncoder.this.mHandlerWaitNotified = true;
                            KirinEncoder.this.mHandlerWait.notifyAll();
                        }
                        throw th;
                    }
                    synchronized (KirinEncoder.this.mHandlerWait) {
                        KirinEncoder.this.mHandlerWaitNotified = true;
                        KirinEncoder.this.mHandlerWait.notifyAll();
                    }
                }
            });
            try {
                synchronized (this.mHandlerWait) {
                    // The loop marks itself notified after one wait, so it waits at most one 1000
                    // ms timeout, whether or not the teardown finished.
                    while (!this.mHandlerWaitNotified) {
                        this.mHandlerWait.wait(1000);
                        this.mHandlerWaitNotified = true;
                    }
                }
            } catch (InterruptedException e) {
                ActivityLogger.error(TAG, "uninit wait exception");
            }
            this.mHandler.removeMessages(0, null);
            this.mHandler.removeCallbacks(null);
            // quit discards any frame tasks still pending on the input thread.
            this.mHandler.getLooper().quit();
        }
        if (this.mEncodeHandler != null) {
            this.mEncodeHandler.removeMessages(0, null);
            this.mEncodeHandler.removeCallbacks(null);
            this.mEncodeHandler.getLooper().quitSafely();
            this.mEncodeHandler = null;
        }
        if (this.mEncCallbackHandler != null) {
            this.mEncCallbackHandler.removeMessages(0, null);
            this.mEncCallbackHandler.removeCallbacks(null);
            this.mEncCallbackHandler.getLooper().quitSafely();
            this.mEncCallbackHandler = null;
        }
        stopEncoder();
    }

    /**
     * GL input path for the texture held in the base-class fields: posts the draw to the input
     * thread and blocks until that task signals or about 100 ms pass. The task sets up EGL on
     * first use, rebuilds EGL when the caller's context changes, lets updateEncoder rebuild the
     * codec when needed, then draws into the encoder surface with a strictly increasing
     * presentation time.
     */
    @Override // unnamed.FrameProcessor2
    protected void processFrame(final EGLContext eglContext, final boolean isOes) {
        // An mTimeStamp of 0 means none was supplied; the wall clock in milliseconds times 90 is
        // used instead.
        this.mCurrentTime = this.mTimeStamp == 0 ? System.currentTimeMillis() * 90 : this.mTimeStamp;
        synchronized (this.mEglStreamLock) {
            if (!this.started) {
                return;
            }
        }
        // Cleared before posting so the wait below ends only on this frame's signal or its
        // timeout.
        synchronized (this.mHandlerWait) {
            this.mHandlerWaitNotified = false;
        }
        this.mBeforeProcCount++;
        if (this.mBeforeProcCount % 300 == 1) {
            ActivityLogger.info(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",processTexture start inputFrame Count:" + this.mBeforeProcCount);
        }
        if (this.mHandler == null) {
            ActivityLogger.error(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",processTexture failed,mHandler is null");
            return;
        }
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                long start = 0;
                KirinEncoder.this.mProcCount++;
                if (KirinEncoder.this.mProcCount % 300 == 1) {
                    start = System.currentTimeMillis();
                }
                // The first context seen is adopted; a later, different context triggers a full
                // EGL rebuild instead.
                if (KirinEncoder.this.mSharedEglContext == null) {
                    KirinEncoder.this.mSharedEglContext = eglContext;
                }
                if (KirinEncoder.this.mSharedEglContext == null) {
                    ActivityLogger.error(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + KirinEncoder.this.encoder + ",processTexture mSharedEglContext is null");
                    return;
                }
                KirinEncoder.this.mIsOes = isOes;
                try {
                    // First draw: EGL is created and the current input surface attached before
                    // updateEncoder, which may rebuild the codec and attach a new surface.
                    if (!KirinEncoder.this.isEGLCreated) {
                        KirinEncoder.this.eglInit();
                        KirinEncoder.this.eglUpdateSurface(KirinEncoder.this.mInputSurface);
                        KirinEncoder.this.isEGLCreated = true;
                        KirinEncoder.this.updateEncoder();
                    } else if (KirinEncoder.this.mSharedEglContext != eglContext) {
                        KirinEncoder.this.mSharedEglContext = eglContext;
                        KirinEncoder.this.onEglContextChanged(eglContext);
                    } else {
                        KirinEncoder.this.updateEncoder();
                    }
                    // Keep presentation times strictly increasing.
                    if (KirinEncoder.this.mLastTime >= KirinEncoder.this.mCurrentTime) {
                        // Example: times 900, 900, 950 become 900, 990, 1080; a later 2000 resets
                        // the sequence to 2000.
                        KirinEncoder.this.mLastTime += 90;
                    } else {
                        KirinEncoder.this.mLastTime = KirinEncoder.this.mCurrentTime;
                    }
                    int textureId = KirinEncoder.this.mTextureId;
                    KirinEncoder.this.mWindowSurface.makeCurrent();
                    int targetWidth = KirinEncoder.this.mWindowSurface.getWidth();
                    int targetHeight = KirinEncoder.this.mWindowSurface.getHeight();
                    // A zero-sized window surface means no usable encoder surface; the waiter is
                    // released and the frame skipped.
                    if (targetWidth == 0 || targetHeight == 0) {
                        ActivityLogger.error(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + KirinEncoder.this.encoder + ",processFrame params error,targetWidth:" + targetWidth + ",targetHeight:" + targetHeight);
                        synchronized (KirinEncoder.this.mHandlerWait) {
                            KirinEncoder.this.mHandlerWaitNotified = true;
                            KirinEncoder.this.mHandlerWait.notifyAll();
                        }
                        return;
                    }
                    long time1 = System.currentTimeMillis();
                    KirinEncoder.this.getMatrixVideoP(KirinEncoder.this.mDisplayProjectionMatrix, targetWidth, targetHeight);
                    GLES20.glViewport(0, 0, targetWidth, targetHeight);
                    KirinEncoder.this.mFullFrameBlit.drawFrame(textureId, KirinEncoder.this.mDisplayProjectionMatrix, GlErrorChecker.getIdentityMatrix());
                    // setPresentationTime takes nanoseconds, and the codec stamps output from it
                    // through the input surface.
                    KirinEncoder.this.mWindowSurface.setPresentationTime(KirinEncoder.this.mLastTime * 1000);
                    KirinEncoder.this.mWindowSurface.swapBuffers();
                    GlErrorChecker.checkGlError("draw done");
                    long time2 = System.currentTimeMillis() - time1;
                    if (time2 > 30) {
                        ActivityLogger.info(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ", swap time is too long, time is " + time2);
                    }
                    if (KirinEncoder.this.mProcCount % 300 == 1) {
                        ActivityLogger.info(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + KirinEncoder.this.encoder + ",processTexture inputFrame Count:" + KirinEncoder.this.mProcCount + ",use time:" + (System.currentTimeMillis() - start));
                    }
                    synchronized (KirinEncoder.this.mHandlerWait) {
                        KirinEncoder.this.mHandlerWaitNotified = true;
                        KirinEncoder.this.mHandlerWait.notifyAll();
                    }
                } catch (Exception ex) {
                    ActivityLogger.error(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + KirinEncoder.this.encoder + ",processFrame post : failed message =" + ex.getMessage());
                    synchronized (KirinEncoder.this.mHandlerWait) {
                        KirinEncoder.this.mHandlerWaitNotified = true;
                        KirinEncoder.this.mHandlerWait.notifyAll();
                    }
                } catch (Throwable th) {
                    synchronized (KirinEncoder.this.mHandlerWait) {
                        KirinEncoder.this.mHandlerWaitNotified = true;
                        KirinEncoder.this.mHandlerWait.notifyAll();
                    }
                    throw th;
                }
            }
        });
        try {
            synchronized (this.mHandlerWait) {
                // Waits at most one 100 ms timeout; the draw may still be running when this
                // returns.
                while (!this.mHandlerWaitNotified) {
                    this.mHandlerWait.wait(100);
                    this.mHandlerWaitNotified = true;
                }
            }
        } catch (InterruptedException e) {
            ActivityLogger.error(TAG, "kirinEncoder:" + this + ",encoder:" + this.encoder + ",processFrame wait interrupted");
        }
    }

    /**
     * Posted to the input thread in GL mode, run directly otherwise; check selects whether the
     * one-second throttle applies.
     */
    public void requestKeyFrame(final boolean check) {
        if (this.mUseOpenGl) {
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KirinEncoder.this.requestKeyFrameInner(check);
                }
            });
        } else {
            requestKeyFrameInner(check);
        }
    }

    /**
     * Runs on the input thread when the caller's context changes mid-stream: EGL is rebuilt around
     * the new shared context and the current input surface reattached, while the codec itself
     * keeps running.
     */
    private void onEglContextChanged(EGLContext eglContext) {
        ActivityLogger.info(TAG, "kirinEncoder:" + this + ",enter onEglContextChanged");
        try {
            eglUpdateSurface(null);
            eglUninit();
            eglInit();
            eglUpdateSurface(this.mInputSurface);
        } catch (Exception ex) {
            ActivityLogger.error(TAG, "kirinEncoder:" + this + ",processFrame post : failed message =" + ex.getMessage());
        }
    }
}
