/*
 * Wraps an Android MediaCodec video decoder for AVC (codec type 0) or HEVC (codec type 1). A
 * native object drives it through init, onFrame and uninit, and gets results back through native
 * callbacks. Codec creation, configuration and teardown are posted to a per-instance handler
 * thread, and the calling thread blocks on a monitor until the posted work signals or a timeout
 * passes. The codec's async callback queues free input indices into a locked list that onFrame
 * polls, and hands output buffers to a second handler thread. Output goes to memory (copied into a
 * direct buffer and reported as YUV), to a SurfaceTexture whose frames are forwarded as a texture
 * and drawn by a RenderClient, or straight to a view's surface whose holder callbacks stop and
 * start the codec.
 */
package com.huawei.media.mcuvideo.codec;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.huawei.media.mcuvideo.ViERenderer;
import com.huawei.media.mcuvideo.gles.FrameClient;
import com.huawei.media.mcuvideo.render.ViECustomSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.EglCore;
import unnamed.FrameBuffer;
import unnamed.FullFrameBlit;
import unnamed.GlUtils;
import unnamed.Texture2dProgram;
import unnamed.WindowSurface;
import unnamed.ErrorLogHelper;

/**
 * Implements SurfaceHolder.Callback so that the registered view's surface creation starts the
 * codec and its destruction stops it.
 */
@SuppressLint("NewApi")
public class KirinDecoder implements android.view.SurfaceHolder.Callback {
    /**
     * Vendor format key that init sets to "true" on every format it builds.
     */
    private static final String QUICK_DECODE_MODE = "vendor.vdec.fast-output-mode";

    private static final String TAG = "hme_engine_java[KirinDecoder]";

    /**
     * Native handle passed back on every native callback; uninit sets it to 0.
     */
    private long mNativeObject;

    /**
     * Set after every successful start and after input failures; while true, onFrameInnter rejects
     * non-key frames with -100.
     */
    private boolean mNeedKeyFrame = false;
    /**
     * Volatile because it is written on the codec handler thread and read by onFrame callers and
     * by the polling loops in updateSurface.
     */
    private volatile boolean mStarted = false;
    /**
     * Passed as the configure flags only when mQuickOut is true, otherwise 0 is passed.
     */
    @SuppressLint("InlinedApi")
    private final static int CONFIGURE_FLAG_DECODE_QUICKOUT = 2;

    /**
     * Shared by all instances and created by the thread started in the static block below;
     * updateSurface posts codec starts to it.
     */
    private static Handler gloalHandler;

    static {
        // The handler is created after Looper.prepare so that it binds to this thread's looper.
        // Looper.loop then blocks, which keeps the thread alive to serve posts.
        Thread tmpThread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                gloalHandler = new Handler();
                Looper.loop();
            }
        };
        tmpThread.setName("gloalDecHandler");
        tmpThread.setPriority(Thread.MAX_PRIORITY);
        tmpThread.start();
    }

    private boolean mQuickOut = false;
    /**
     * When true, the posted stop releases the codec without calling MediaCodec.stop first.
     */
    private boolean mAbnormalState = false;

    /**
     * Selects where decoded frames go; the constructor receives one of these as aOutputFmt.
     */
    interface OutputType {
        public static final int OUTPUT_SURFACE = 0;
        public static final int OUTPUT_TEXTURE = 1;
        public static final int OUTPUT_MEMORY = 2;
    }

    /**
     * When true, the codec decodes into mGlSurface (backed by mTexture) instead of
     * mDecoderSurface; the constructor decides the value.
     */
    private boolean mUseOpenGl = true;

    /**
     * Each flag is set by the posted runnable before notifyAll and is checked by the waiter. This
     * way a signal that arrives before the waiter reaches wait() is not lost.
     */
    private Boolean mHandlerWaitNotified = Boolean.FALSE;
    private Boolean mHandlerWaitSecNotified = Boolean.FALSE;
    private Boolean mInputHandlerWaitNotified = Boolean.FALSE;

    /**
     * Guards mIndexList, which the codec callback fills and onFrameInnter drains from the caller's
     * thread.
     */
    private final Object mListLock = new Object();
    private final Object mHandlerWait = new Object();
    private final Object mHandlerWaitSec = new Object();
    /**
     * Held while onFrameAvailable walks mClientList.
     */
    private final Object mClientLock = new Object();
    private final Object mInputHandlerWait = new Object();
    /**
     * Sentinel meaning no input buffer index was taken from mIndexList.
     */
    private final static int INVALID_INDEX = -9999;

    private MediaCodec mDecoder = null;
    private MediaFormat mMediaFormat = null;
    /**
     * Volatile because codec callbacks, handler threads and the surface callbacks all read these.
     */
    private volatile Surface mDecoderSurface = null;
    private volatile ViECustomSurfaceView mDecoderSurfaceView = null;
    /**
     * Guards the surface and view pair set in updateSurface and read in the holder callbacks and
     * onOutputFormatChanged.
     */
    private final Object mSurfaceViewLock = new Object();

    /**
     * Wraps mTexture. It is the codec's output target when mUseOpenGl is set, and is recreated by
     * every eglInit.
     */
    private Surface mGlSurface = null;

    private SurfaceTexture mTexture = null;
    private EglCore mEglCore = null;
    private FullFrameBlit mFullFrameBlit = null;
    private FrameBuffer mFrameBuffer;
    private Handler mHandler = null;
    private Handler mHandlerDec = null;

    /**
     * Direct buffer allocated in init for memory output or data mode. Each memory-mode output
     * frame is copied into it from position 0; it is exposed through getOutBuffer.
     */
    private ByteBuffer outBuffer = null;
    private volatile int mInputRet = -1;
    private LinkedList<Integer> mIndexList = null;
    private List<FrameClient> mClientList = null;
    /**
     * Synchronized because onFrameInnter adds timestamps on the caller's thread while the output
     * handler thread removes them.
     */
    private List<Long> skipRenderList = Collections.synchronizedList(new LinkedList<>());

    private EGLSurface mOffscreenSurface;

    private int mOutputFmt = OutputType.OUTPUT_MEMORY;

    private int mTextureId = -1;

    /**
     * Aspect rule used by getMVP: 2 scales to fill the view and overflows one side, 1 fits the
     * whole picture inside, and any other value stretches to the view.
     */
    private int mAspectMode = 2;

    /**
     * Used by getMVP. The ratio multiplies both half sizes, and the move offsets are applied to
     * vertices before the model-view matrix, so they are in model units and get scaled and rotated
     * with the picture.
     */
    private float mScaleRatio = 1f;
    private float mMoveWidth = 0f;
    private float mMoveHeight = 0f;
    /**
     * Rotation in degrees about the view axis; 90 and 270 swap the view's width and height in
     * getMVP. The mirror flags take effect only when equal to 1.
     */
    private int mOrientation = 0;
    private int mMirrorX = 0;
    private int mMirrorY = 0;

    /**
     * Cropped output size from onOutputFormatChanged; both stay 0 until the first format change.
     */
    private int mDecoderWidth = 0;
    private int mDecoderHeight = 0;

    /**
     * Limits restarts after create failures: checkRestartDecoderForCreateFail schedules one only
     * while the fail count is below this, so at most 4 follow a run of failures.
     */
    private static final int MAX_RETRY_COUNT = 5;
    /**
     * Logging throttle: a counter taken modulo this and equal to 1 logs its first value and then
     * once per interval.
     */
    private static final int PRINT_FRAME_INTERVAL = 0x12C;
    /**
     * updateSurface polls the view status with 1 ms sleeps, so this bounds that wait to about 500
     * ms.
     */
    private static final int MAX_WAIT_SURFACE_CREATE_COUNT = 500;
    /**
     * updateSurface polls mStarted this many times with DEC_WAIT_TIME_MS sleeps, about 500 ms in
     * all.
     */
    private static final int MAX_WAIT_DEC_CREATE_COUNT = 100;
    /**
     * Both the limit of the blocking wait in startDecoder and the start duration beyond which the
     * new codec is released again.
     */
    private static final int MAX_WAIT_DEC_CREATE_TIME = 3000;

    /**
     * onFrameInnter polls for an input index at most DEC_WAIT_COUNT times, sleeping this long
     * between polls: 1000 × 5 ms, about 5 s.
     */
    private static final long DEC_WAIT_TIME_MS = 5L;
    private static final long DEC_WAIT_COUNT = 1000L;

    /**
     * Static, so every later eglInit in any instance shares this context when creating its
     * EglCore.
     */
    private static EGLContext mEglContext = null;

    /**
     * 0 selects AVC and 1 selects HEVC; init sets it from its argument.
     */
    private int mCodecType = 0;
    private int mInputBufferCount = 0;
    private int mOutFrameCount = 0;
    private int mInFrameCount = 0;
    /**
     * Latency statistics from detailOutputBufferAvailable, in milliseconds: current wall-clock
     * time minus the presentation time divided by 1000.
     */
    private float mAvgDecTime = 0;
    private long mMaxDecTime = 0;
    private long mMinDecTime = 0;
    /**
     * Counts inputs queued since the last output; the output handler resets it to 0.
     */
    private int mInputOnlyCount = 0;
    private long mDecoderInitTime = 0;
    private long mLastRestTime = 0;
    /**
     * Time of the last paced release on the texture-without-view path, which keeps releases more
     * than DEC_WAIT_TIME_MS apart.
     */
    private long mLastDecRelaseTime = 0;
    /**
     * Reset to 0 after a successful start and when updateSurface sees the view's surface ready.
     */
    private int mCreateFailCount = 0;
    private boolean mIsData = false;

    /**
     * Chooses the output route. With MediaCodec preview enabled, OpenGL is off; otherwise it is on
     * unless output is memory. A non-zero aIsData then overrides both cases with the same memory
     * test. For example, preview on with texture output gives false for aIsData 0 and true for
     * aIsData 1.
     */
    public KirinDecoder(long aNativeObject, int aOutputFmt, int aIsData) {
        ErrorLogHelper.logInfo(TAG, "Enter KirinMediaCodecDecoder OutPutFormat: " + aOutputFmt + " bIsData :" + aIsData);
        mNativeObject = aNativeObject;
        mOutputFmt = aOutputFmt;

        if (ViERenderer.getRemoteRenderUseMediaCodecPreview()) {
            ErrorLogHelper.logInfo(TAG, "enable use MediaCodec surface Preview");
            mUseOpenGl = false;
        } else {
            ErrorLogHelper.logInfo(TAG, "unable use MediaCodec surface Preview");
            mUseOpenGl = aOutputFmt == OutputType.OUTPUT_MEMORY ? false : true;
        }

        if (aIsData != 0) {
            mUseOpenGl = aOutputFmt == OutputType.OUTPUT_MEMORY ? false : true;
        }

        // Only a positive aIsData marks data mode, although any non-zero value already applied the
        // override above.
        mIsData = aIsData > 0 ? true : false;
    }

    /**
     * Called per frame with the texture id, the decoded size and a timestamp in milliseconds times
     * 90, that is, 90 ticks per millisecond.
     */
    public native void procDecodedTexure(long aNativeObject,
                                         EGLContext sharedEGLContext, int textureID, int aWidth, int aHeight,
                                         long timeStamp);

    /**
     * Reported on every format change and, for non-memory output, after each output buffer once
     * the size is known.
     */
    public native void setDecodedSize(long aNativeObject, int aWidth, int aHeight);

    /**
     * aBufferLength is the number of bytes copied into outBuffer, taken from its position after
     * the copy.
     */
    public native void provideDecodedYUV(long aNativeObject, int aWidth, int aHeight, int aBufferLength, int aStride);

    /**
     * Start with a retry scheduled on failure; the holder callbacks and the global-handler post in
     * updateSurface use this form.
     */
    private int startDecoder() {
        return startDecoder(true);
    }

    /**
     * Posts the codec setup to mHandler, waits up to MAX_WAIT_DEC_CREATE_TIME for it to signal,
     * and returns 0 only if mStarted is set by then. aRestart decides whether an exception during
     * setup schedules a view-driven retry.
     */
    private int startDecoder(boolean aRestart) {

        if (mInFrameCount == 0) {
            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + this + ",mDecoderSurface:" + mDecoderSurface + ",startDecoder enter, use time:"
                    + (System.currentTimeMillis() - mDecoderInitTime));
        } else {
            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + this + ",mDecoderSurface:" + mDecoderSurface + ",startDecoder enter");
        }

        if (mHandler == null) {
            ErrorLogHelper.logError(TAG, "KirinDecoder:" + this + ",mDecoderSurface:" + mDecoderSurface + ",mHandler is null");
            return -1;
        }

        // Cleared before posting so that a signal left over from an earlier wait does not end this
        // one at once.
        synchronized (mHandlerWaitSec) {
            mHandlerWaitSecNotified = Boolean.FALSE;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    long startTime = System.currentTimeMillis();
                    if (mInFrameCount == 0) {
                        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface
                                + ",startDecoder in subThread, use time:" + (System.currentTimeMillis() - mDecoderInitTime));
                    }
                    // A second start while already started only logs; the existing codec is kept.
                    if (!mStarted) {
                        // Indices queued by a previous codec are not valid for the new one, so
                        // they are dropped before it exists.
                        synchronized (mListLock) {
                            mIndexList.clear();
                        }
                        // A codec or EGL objects left by a start that failed part way are released
                        // before new ones are created.
                        if (mDecoder != null) {
                            mDecoder.release();
                            mDecoder = null;
                        }
                        if (mUseOpenGl && mEglCore != null) {
                            eglUninit();
                        }
                        // eglInit runs on this handler thread, so the new EGL context becomes
                        // current here and the codec is configured against the mGlSurface it
                        // creates.
                        if (mUseOpenGl) {
                            eglInit();
                        }

                        if (mCodecType == 0) {
                            try {
                                mDecoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                            } catch (IOException exp) {
                                ErrorLogHelper.logInfo(TAG, "createDecoderByType exception");
                                return;
                            }
                        } else if (mCodecType == 1) {
                            try {
                                mDecoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
                            } catch (IOException exp) {
                                ErrorLogHelper.logInfo(TAG, "createDecoderByType exception");
                                return;
                            }
                        }

                        if (mInFrameCount == 0) {
                            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",first decoder createDecoderByType, use time:"
                                    + (System.currentTimeMillis() - mDecoderInitTime));
                        }

                        // MediaCodec needs the callback set before configure for asynchronous
                        // operation.
                        addAsyncCallback();

                        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",isUse[" + mUseOpenGl + "] opengl to process image, mQuickOut:" + (mQuickOut ? "1" : "0"));
                        // The OpenGL route renders into the SurfaceTexture surface; otherwise into
                        // the view's surface, which is null in memory mode when no view was given.
                        if (mUseOpenGl) {
                            mDecoder.configure(mMediaFormat, mGlSurface,
                                    null, (mQuickOut) ? CONFIGURE_FLAG_DECODE_QUICKOUT : 0);
                        } else {
                            mDecoder.configure(mMediaFormat, mDecoderSurface,
                                    null, (mQuickOut) ? CONFIGURE_FLAG_DECODE_QUICKOUT : 0);
                        }

                        if (mInFrameCount == 0) {
                            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",first decoder configure, use time:"
                                    + (System.currentTimeMillis() - mDecoderInitTime));
                        }

                        mDecoder.start();

                        mStarted = true;
                        // A fresh codec must begin with a key frame.
                        mNeedKeyFrame = true;
                        mCreateFailCount = 0;

                        if (mInFrameCount == 0) {
                            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",first decoder start, use time:"
                                    + (System.currentTimeMillis() - mDecoderInitTime));
                        }

                        // The caller's wait gives up after the same 3000 ms and reports failure,
                        // so a start that took that long is undone and mStarted is cleared to
                        // match.
                        if (System.currentTimeMillis() - startTime >= MAX_WAIT_DEC_CREATE_TIME) {
                            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ", decode timeout. release");
                            mDecoder.stop();
                            mDecoder.release();
                            mDecoder = null;
                            mStarted = false;
                        }
                    } else {
                        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",started,return");
                    }
                } catch (IllegalArgumentException exp2) {
                    ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",start decoder failed:IllegalArgumentException " + exp2.getMessage());
                    if (aRestart) {
                        checkRestartDecoderForCreateFail();
                    }
                } catch (IllegalStateException exp3) {
                    ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",start decoder failed: IllegalStateException" + exp3.getMessage());
                    if (aRestart) {
                        checkRestartDecoderForCreateFail();
                    }
                } catch (Exception exp4) {
                    ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",start decoder failed:" + exp4.getMessage());
                    if (aRestart) {
                        checkRestartDecoderForCreateFail();
                    }
                } finally {
                    synchronized (mHandlerWaitSec) {
                        mHandlerWaitSecNotified = Boolean.TRUE;
                        mHandlerWaitSec.notifyAll();
                    }
                }
            }
        });

        // After one timed wait the loop marks the flag itself, so it ends after at most one
        // timeout whether or not the runnable signalled. The flag is then cleared for the next
        // caller.
        try {
            synchronized (mHandlerWaitSec) {
                while (!mHandlerWaitSecNotified) {
                    mHandlerWaitSec.wait(MAX_WAIT_DEC_CREATE_TIME);
                    mHandlerWaitSecNotified = Boolean.TRUE;
                }
                mHandlerWaitSecNotified = Boolean.FALSE;
            }
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "mHandlerWait wait failed!");
        }

        // Read after the wait. On timeout this still reflects whatever the posted setup has
        // reached so far.
        return mStarted ? 0 : -1;
    }

    /**
     * Non-null only after init allocated it for memory or data mode.
     */
    public ByteBuffer getOutBuffer() {
        return outBuffer;
    }

    private int stopDecoder() {
        return stopDecoder(false);
    }

    /**
     * Posts the release to mHandler, waits up to 1000 ms, and returns 0 only once mDecoder is
     * null. The abnormal flag is stored in a field because the posted runnable reads it later.
     */
    private int stopDecoder(boolean aAbnormalState) {
        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",stopDecoder enter");
        if (mHandler == null) {
            ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",mHandler is null");
            return -1;
        }
        mAbnormalState = aAbnormalState;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mStarted || mDecoder != null) {
                        // Holds the same monitor that onFrameInnter takes to queue input, and
                        // clears mStarted first. As a result, no input is queued into a codec that
                        // is being released.
                        synchronized (KirinDecoder.this) {
                            mStarted = false;
                            if (!mAbnormalState) {
                                mDecoder.stop();
                            }
                            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",stopDecoder after stop");
                            mDecoder.release();
                            mDecoder = null;
                        }

                        // EGL objects go after the codec, which was rendering into mGlSurface.
                        if (mUseOpenGl) {
                            eglUninit();
                        }
                    } else {
                        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",Decoder is not started or created");
                    }
                } catch (Exception e) {
                    ErrorLogHelper.logInfo(TAG, "stopDecoder exception");
                } finally {
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = Boolean.TRUE;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });

        // Same one-timeout wait pattern as startDecoder, limited to 1000 ms.
        try {
            synchronized (mHandlerWait) {
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(1000);
                    mHandlerWaitNotified = Boolean.TRUE;
                }
                mHandlerWaitNotified = Boolean.FALSE;
            }
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "mHandlerWait wait failed!");
        }

        return mDecoder == null ? 0 : -1;
    }

    /**
     * After aDelay on the main thread, hides and shows the view again. With this object registered
     * as the holder callback, a resulting surfaceCreated runs startDecoder.
     */
    private void restartDecoder(long aDelay) {
        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",restart Decoder");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // uninit nulls mMediaFormat, so a restart that fires after uninit does nothing.
                if (mMediaFormat == null) {
                    ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",stop restart, decoder is uninit");
                    return;
                }
                if (mDecoderSurfaceView != null) {
                    ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",reset View status");
                    mDecoderSurfaceView.setVisibility(ViECustomSurfaceView.GONE);
                    mDecoderSurfaceView.setVisibility(ViECustomSurfaceView.VISIBLE);
                }
            }
        }, aDelay);
    }

    /**
     * Only the view-surface route retries. With MAX_RETRY_COUNT 5, failures 1 to 4 each schedule a
     * restart 100 ms later and the fifth does not.
     */
    private void checkRestartDecoderForCreateFail() {
        if (mDecoderSurface != null) {
            mCreateFailCount += 1;
            if (mCreateFailCount < MAX_RETRY_COUNT) {
                restartDecoder(100l);
            }
        }
    }

    private int resetDecoder() {
        return resetDecoder(false);
    }

    private int resetDecoder(boolean aAbnoramalState) {
        ErrorLogHelper.logInfo(TAG, "enter handleProcessFunc_ResetDecoder");
        //无论成功还是失败都会进行存储时间
        //当第一步出错后应该直接进行返回操作
        if (mLastRestTime != 0) {
            if (System.currentTimeMillis() - mLastRestTime < 500) {
                ErrorLogHelper.logError(TAG, "mLastRestTime is too close lastTime = " + mLastRestTime + ", now = " + System.currentTimeMillis());
                return 0;
            }
        }
        mLastRestTime = System.currentTimeMillis();
        int ret = stopDecoder(aAbnoramalState);
        if (ret != 0) {
            ErrorLogHelper.logError(TAG, "resetDecoder failed in stop mDecoder");
            return ret;
        }
        ret = startDecoder();
        if (ret != 0) {
            ErrorLogHelper.logError(TAG, "resetDecoder failed in start mDecoder");
            return ret;
        }
        return 0;
    }

    /**
     * Returns 0 when the frame is queued or dropped, -1 on a failure that also requests a key
     * frame, and -100 while a key frame is awaited. Before start the frame is dropped with 0.
     */
    public int onFrame(byte[] aData, int aDataLength, long aTimeStamp, int aIsKeyFrame, int aSkiped) {
        if (!mStarted) {
            return 0;
        }
        if (mOutFrameCount == 0) {
            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",no." + (mInFrameCount + 1) + " image input, use time:"
                    + (System.currentTimeMillis() - mDecoderInitTime));
        }
        // Counts every frame accepted while started, including ones later rejected.
        mInFrameCount++;
        if (mInFrameCount % PRINT_FRAME_INTERVAL == 1) {
            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",onFrame count:"
                    + mInFrameCount + ",threadID:" + Thread.currentThread().getName() + ",lenth:" + aDataLength);
        }
        return onFrameInnter(aData, aDataLength, aTimeStamp, aIsKeyFrame, aSkiped);

    }

    private int onFrameInnter(byte[] aData, final int aDataLength, final long aTimeStamp, int aIsKeyFrame, int aSkiped) {
        if (!mStarted) {
            ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",Not start yet");
            return 0;
        }

        // Empty input: the first one requests a key frame and returns -1, and later ones while the
        // request is pending return -100.
        if (aDataLength <= 0) {
            ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",mDataLength=" + aDataLength);
            if (mNeedKeyFrame) {
                return -100;
            } else {
                mNeedKeyFrame = true;
                return -1;
            }
        }

        // The timestamp is matched later against presentationTimeUs, so the output carrying it is
        // released without rendering.
        if (aSkiped != 0) {
            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",#SKIP set true ts:" + aTimeStamp);
            skipRenderList.add(aTimeStamp);
        }

        // After a start or failure, frames are refused until a key frame arrives, which then
        // clears the request.
        if (mNeedKeyFrame) {
            if (aIsKeyFrame == 0) {
                if (mOutFrameCount == 0) {
                    ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",image is not keyFrame input, use time:"
                            + (System.currentTimeMillis() - mDecoderInitTime));
                }
                ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",onFrame Request i, but not");
                return -100;
            } else {
                if (mOutFrameCount == 0) {
                    ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",image is keyFrame input, use time:"
                            + (System.currentTimeMillis() - mDecoderInitTime));
                }
                mNeedKeyFrame = false;
            }
        }

        int index1 = INVALID_INDEX;
        long waitCount = 0;
        long startTime = System.currentTimeMillis();
        // Polls the index list. An index is only available once the codec callback has offered a
        // free input buffer.
        while (waitCount < DEC_WAIT_COUNT) {
            // A stop during the wait ends polling and drops the frame with 0.
            if (!mStarted) {
                return 0;
            }
            synchronized (mListLock) {
                if (mIndexList.size() != 0) {
                    index1 = mIndexList.remove();
                    break;
                }
            }

            try {
                Thread.sleep(DEC_WAIT_TIME_MS);
            } catch (InterruptedException e) {
                ErrorLogHelper.logInfo(TAG, "wait inputIndex sleep exception");
            }
            waitCount++;
        }

        if (System.currentTimeMillis() - startTime > 100) {
            ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",mIndexList is empty for:" + (System.currentTimeMillis() - startTime) + " ms");
        }

        // The frame is lost after about 5 s without a free buffer, and frames after it may depend
        // on it, so a key frame is requested.
        if (waitCount >= DEC_WAIT_COUNT || index1 == INVALID_INDEX) {
            ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",mIndexList is empty for:" + waitCount * DEC_WAIT_TIME_MS);
            mNeedKeyFrame = true;
            return -1;
        }

        // Same monitor as the stop runnable. mStarted and mDecoder are checked again inside it
        // because a stop may have run during polling.
        synchronized (KirinDecoder.this) {
            if (!mStarted || mDecoder == null) {
                ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",Not start yet2");
                return 0;
            }
            try {
                // A frame longer than the codec's input buffer makes put throw, which lands in the
                // generic catch below.
                final ByteBuffer inputBuffer = mDecoder.getInputBuffer(index1);
                inputBuffer.clear();
                inputBuffer.put(aData, 0, aDataLength);
                mDecoder.queueInputBuffer(index1, 0, aDataLength, aTimeStamp, 0);
                if (mOutFrameCount == 0) {
                    ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",no." + mInFrameCount + " image input finish, use time:"
                            + (System.currentTimeMillis() - mDecoderInitTime));
                }
            } catch (IllegalStateException exp) {
                ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",decode onFrame failed IllegalStateException");
                mNeedKeyFrame = true;
                return -1;
            } catch (Exception exp1) {
                ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",decode onFrame failed exception = " + exp1.getMessage());
                mNeedKeyFrame = true;
                return -1;
            }
        }

        // Example: if 11 inputs are queued with no output in between, the eleventh returns -1,
        // resets the count and requests a key frame.
        mInputOnlyCount++;
        if (mInputOnlyCount > 10) {
            ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",No output for long time");
            mInputOnlyCount = 0;
            mNeedKeyFrame = true;
            return -1;
        }

        return 0;
    }

    /**
     * Called on the codec callback thread. It moves the output handling to mHandlerDec so that
     * copying, pacing and native calls do not run on the callback thread.
     */
    private void detailOutputBufferAvailable(MediaCodec mc, final int index2, final MediaCodec.BufferInfo info2) {
        if (mHandlerDec == null) {
            ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",detailOutputBufferAvailable failed,mHandlerDec is null");
            return;
        }
        mHandlerDec.post(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean isSkip = false;
                    if (!skipRenderList.isEmpty()) {
                        // A long argument cannot narrow to int, so this boxes and resolves to
                        // remove(Object): it deletes by value and returns whether the timestamp
                        // was present.
                        isSkip = skipRenderList.remove(info2.presentationTimeUs);
                        if (isSkip) {
                            ErrorLogHelper.logInfo(TAG, "#SKIP find ts:" + info2.presentationTimeUs);
                        }
                    }

                    long infoTime = info2.presentationTimeUs / 1000;
                    long newDecTime = System.currentTimeMillis() - infoTime;
                    mOutFrameCount++;
                    mInputOnlyCount = 0;
                    // Incremental mean. Example: an average of 10 over 3 frames and a fourth value
                    // of 14 gives 10×3/4 + 14/4 = 7.5 + 3.5 = 11.
                    mAvgDecTime = (mAvgDecTime * (mOutFrameCount - 1) / mOutFrameCount) + ((float) newDecTime / mOutFrameCount);
                    // The first output seeds both bounds; after that, a value that raises the
                    // maximum is not also tested against the minimum.
                    if (mOutFrameCount == 1) {
                        mMaxDecTime = mMinDecTime = newDecTime;
                    } else if (newDecTime > mMaxDecTime) {
                        mMaxDecTime = newDecTime;
                    } else if (newDecTime < mMinDecTime) {
                        mMinDecTime = newDecTime;
                    }

                    if (mOutFrameCount % PRINT_FRAME_INTERVAL == 1) {
                        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",#TIMEDIF:" + newDecTime + ", avTs:" + String.format("%.1f", mAvgDecTime) + ", max:" + mMaxDecTime + ",min:" + mMinDecTime);
                    }

                    // Texture output with no view: releases are paced so that consecutive ones are
                    // more than DEC_WAIT_TIME_MS apart.
                    if (mOutputFmt == OutputType.OUTPUT_TEXTURE && mDecoderSurfaceView == null) {
                        if (mOutFrameCount % PRINT_FRAME_INTERVAL == 1) {
                            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ", need sleep for texure bug");
                        }
                        // Example: last release at 100 ms and now 103 ms means sleep 1 ms and
                        // retry; at 106 ms it proceeds and records 106.
                        while (true) {
                            long curTime = System.currentTimeMillis();
                            if (curTime - mLastDecRelaseTime > DEC_WAIT_TIME_MS) {
                                mLastDecRelaseTime = curTime;
                                break;
                            } else {
                                Thread.sleep(1);
                            }
                        }
                    }

                    // The copy happens before releaseOutputBuffer because the codec's buffer may
                    // not be accessed after release. rewind puts the copy at index 0, so the
                    // position afterwards equals the byte count.
                    if (mOutputFmt == OutputType.OUTPUT_MEMORY) {
                        long st = System.currentTimeMillis();
                        final ByteBuffer output = mDecoder.getOutputBuffer(index2);
                        MediaFormat format = mDecoder.getOutputFormat(index2);

                        outBuffer.rewind();
                        outBuffer.put(output);

                        // Stride comes from the output format because rows can be padded beyond
                        // the width.
                        int W = format.getInteger(MediaFormat.KEY_WIDTH);
                        int H = format.getInteger(MediaFormat.KEY_HEIGHT);
                        int stride = format.getInteger(MediaFormat.KEY_STRIDE);

                        // The render flag is false for skipped frames, so their content never
                        // reaches a configured surface.
                        mDecoder.releaseOutputBuffer(index2, !isSkip);
                        provideDecodedYUV(mNativeObject, W, H, outBuffer.position(), stride);

                        if ((System.currentTimeMillis() - st) > 100) {
                            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",image decoded too slow, use time:" + (System.currentTimeMillis() - st));
                        }
                        if (mOutFrameCount == 1) {
                            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",first image decoded finish, use time:"
                                    + (System.currentTimeMillis() - mDecoderInitTime) + ",stride:" + stride);
                        }
                    } else {
                        // On the view route, native code still gets a per-frame call with the size
                        // and timestamp, but with no context and texture id -1.
                        if (mDecoderSurfaceView != null) {
                            long clockTime = System.currentTimeMillis();
                            procDecodedTexure(mNativeObject, EGL14.EGL_NO_CONTEXT, -1, mDecoderWidth, mDecoderHeight, clockTime * 90L);
                        }
                        // On the OpenGL route, a rendered release makes a frame arrive at
                        // mTexture, which drives onFrameAvailable.
                        mDecoder.releaseOutputBuffer(index2, !isSkip);

                        if (mOutFrameCount == 1) {
                            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",first image decoded finish, use time:"
                                    + (System.currentTimeMillis() - mDecoderInitTime));
                        }
                    }
                } catch (IllegalStateException e1) {
                    ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",decode onOutputBufferAvailable IllegalStateException");
                } catch (Exception e2) {
                    ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",decode onOutputBufferAvailable failed exception = " + e2.getMessage());
                }
            }
        });
    }

    /**
     * Routes codec events: input indices go to the polled list, output buffers to the output
     * handler, and size changes to the view and native code. Errors are only logged.
     */
    private void addAsyncCallback() {
        ErrorLogHelper.logInfo(TAG, "Enter addAsyncCallback,mDecoderSurface:" + mDecoderSurface);
        mDecoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec mc, int inputBufferId) {
                synchronized (mListLock) {
                    // Indices are appended in the order offered and taken from the head by
                    // onFrameInnter.
                    mIndexList.add(inputBufferId);
                }
                mInputBufferCount++;
                if (mInputBufferCount % PRINT_FRAME_INTERVAL == 1) {
                    ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + "onInputBufferAvailable,count:" + mInputBufferCount);
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec mc, final int index2, final MediaCodec.BufferInfo info2) {
                if (mOutFrameCount == 0) {
                    ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",first image decoded, use time:"
                            + (System.currentTimeMillis() - mDecoderInitTime));
                }
                detailOutputBufferAvailable(mc, index2, info2);
                // Memory mode reports size through provideDecodedYUV instead, and the call waits
                // until a format change has supplied the size.
                if (mDecoderWidth != 0 && mDecoderHeight != 0 && mOutputFmt != OutputType.OUTPUT_MEMORY) {
                    setDecodedSize(mNativeObject, mDecoderWidth, mDecoderHeight);
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec mc, final MediaFormat format) {
                int width = format.getInteger(MediaFormat.KEY_WIDTH);
                int height = format.getInteger(MediaFormat.KEY_HEIGHT);
                // Crop bounds are inclusive, hence the +1. Example: crop-left 0 and crop-right
                // 1919 give width 1920, and a coded height of 1088 with crop-bottom 1079 gives
                // 1080.
                if (format.containsKey(MediaFormat.KEY_CROP_LEFT) && format.containsKey(MediaFormat.KEY_CROP_RIGHT)) {
                    width = format.getInteger(MediaFormat.KEY_CROP_RIGHT) + 1 - format.getInteger(MediaFormat.KEY_CROP_LEFT);
                }
                if (format.containsKey(MediaFormat.KEY_CROP_TOP) && format.containsKey(MediaFormat.KEY_CROP_BOTTOM)) {
                    height = format.getInteger(MediaFormat.KEY_CROP_BOTTOM) + 1 - format.getInteger(MediaFormat.KEY_CROP_TOP);
                }
                mDecoderWidth = width;
                mDecoderHeight = height;
                synchronized (mSurfaceViewLock) {
                    if (mDecoderSurfaceView != null) {
                        mDecoderSurfaceView.setDecodeSize(width, height);
                    }
                }
                // Only the direct view route sets a scaling mode: landscape sizes fit, and
                // portrait or square sizes fit with cropping.
                if (mDecoderSurface != null) {
                    if (width > height) {
                        mc.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    } else {
                        mc.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    }
                }
                ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",Decode size changed: " + width + "x" + height);
                setDecodedSize(mNativeObject, width, height);
            }

            @Override
            public void onError(MediaCodec mc1, MediaCodec.CodecException e) {
                ErrorLogHelper.logError(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",onError:" + e.getMessage());
            }
        });
    }

    /**
     * Allocates the memory buffer, builds the format, starts both handler threads and waits for
     * them, then starts the codec at once or leaves that to updateSurface. Returns 0 or -1, or the
     * start result.
     */
    public int init(int aCodecType, int aWidth, int aHeight) {
        mDecoderInitTime = System.currentTimeMillis();
        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",Enter init." + "type " + aCodecType + ",width " + aWidth + "  height " + aHeight
                + ",decoder init start time:" + mDecoderInitTime);

        if (mOutputFmt == OutputType.OUTPUT_MEMORY || mIsData) {
            // Memory output gets 2 bytes per pixel and data mode 4. Example: 1280×720 gives
            // 1,843,200 bytes for memory and 3,686,400 for data.
            int allocLen = aWidth * 2 * aHeight;
            if (mIsData) {
                allocLen = aWidth * aHeight * 4;
                ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",data decoder alloc: " + allocLen);
            }
            try {
                outBuffer = ByteBuffer.allocateDirect(allocLen);
            } catch (Exception e) {
                ErrorLogHelper.logError(TAG, "Allocate buffer failed");
                outBuffer = null;
                return -1;
            }
        }

        mCodecType = aCodecType;
        // Must exist before any start, since both the callback and the start runnable use it.
        mIndexList = new LinkedList<>();
        if (mCodecType == 0) {
            mMediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, aWidth, aHeight);
        } else if (mCodecType == 1) {
            mMediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, aWidth, aHeight);
        }

        // Vendor-specific format keys; a decoder that does not know them ignores them.
        mMediaFormat.setInteger("HISIExt-dec-vtMode", 1);
        if (mCodecType == 1) {
            mMediaFormat.setInteger("vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-req", 1);
            mMediaFormat.setInteger("vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-rdy", -1);
        }

        mMediaFormat.setString(QUICK_DECODE_MODE, "true");
        mMediaFormat.setString("vendor.vdec.compress-mode", "true");

        // mHandler is assigned from inside the new thread, so it stays null until that thread has
        // run; the loop below polls for it.
        Thread tmpThread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                mHandler = new Handler();
                Looper.loop();
            }
        };
        tmpThread.setName("DecOptHandler");
        tmpThread.setPriority(Thread.MAX_PRIORITY);
        tmpThread.start();

        // The output handler thread releases every output buffer, including those rendered
        // straight to a surface.
        Thread tmpThread2 = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                mHandlerDec = new Handler();
                Looper.loop();
            }
        };
        tmpThread2.setName("DecOutputHandler");
        tmpThread2.setPriority(Thread.MAX_PRIORITY);
        tmpThread2.start();

        // Polls for both handlers with 2 ms sleeps, about 1 s in all.
        for (int i = 0; i < 500; i++) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Log.i(TAG, "ERR: Dead loop");
            }
            if (mHandler != null && mHandlerDec != null) {
                break;
            }
        }
        if (mHandler == null) {
            outBuffer = null;
            return -1;
        }

        // A missing output handler is fatal for memory and texture output; surface output
        // continues.
        if (mOutputFmt != OutputType.OUTPUT_SURFACE) {
            if (mHandlerDec == null) {
                ErrorLogHelper.logError(TAG, "mHandlerDec is null");
                outBuffer = null;
                return -1;
            }
        }

        ErrorLogHelper.logInfo(TAG, "mOutputFmt: " + mOutputFmt + " mHandlerDec: " + mHandlerDec);

        // Created here because eglInit, called from the start runnable, adds the RenderClient to
        // it.
        mClientList = new ArrayList<>();

        // With MediaCodec preview on, surface and texture output wait for updateSurface to supply
        // a view before starting; memory and OpenGL data mode start now. Starts from init never
        // schedule retries.
        if (ViERenderer.getRemoteRenderUseMediaCodecPreview()) {
            if (mOutputFmt == OutputType.OUTPUT_MEMORY || (mUseOpenGl && mIsData)) {
                return startDecoder(false);
            } else {
                if (mInFrameCount == 0) {
                    ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",first decoder inited, use time:"
                            + (System.currentTimeMillis() - mDecoderInitTime));
                }
                return 0;
            }
        } else {
            if (mInFrameCount == 0) {
                ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",first decoder inited, use time:"
                        + (System.currentTimeMillis() - mDecoderInitTime));
            }
            return startDecoder(false);
        }
    }

    /**
     * Stops the codec first, while mHandler still exists to run the posted stop. It then detaches
     * the view and quits both loopers; quitSafely lets messages that are already due still run.
     */
    public void uninit() {
        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + this + ",Enter uninit");
        if (mStarted || mDecoder != null) {
            stopDecoder();
        }
        mDecoderSurface = null;
        synchronized (mSurfaceViewLock) {
            if (mDecoderSurfaceView != null) {
                mDecoderSurfaceView.getHolder().removeCallback(this);
                mDecoderSurfaceView = null;
            }
        }

        if (mHandler != null) {
            mHandler.getLooper().quitSafely();
            mHandler = null;
        }

        if (mHandlerDec != null) {
            mHandlerDec.getLooper().quitSafely();
            mHandlerDec = null;
        }

        // With the format null, any restart still pending on the main thread returns early.
        mMediaFormat = null;
        mNativeObject = 0;
    }

    /**
     * Only stored here; getMVP reads the new values on the next drawn frame.
     */
    public int setDisplayMode(int mode) {
        ErrorLogHelper.logInfo(TAG, "setDisplayMode mode = " + mode);
        mAspectMode = mode;
        return 0;
    }

    public int setRenderScaleRate(float rate, float moveX, float moveY) {
        ErrorLogHelper.logInfo(TAG, "setRenderScaleRate rate = " + rate + ", moveX = " + moveX + ", moveY = " + moveY);
        mScaleRatio = rate;
        mMoveWidth = moveX;
        mMoveHeight = moveY;
        return 0;
    }

    public int setDisplayOrientation(int orientation) {
        ErrorLogHelper.logInfo(TAG, "setDisplayOrientation orientation = " + orientation);
        mOrientation = orientation;
        return 0;
    }

    public int setDisplayMirror(int mirrorX, int mirrorY) {
        ErrorLogHelper.logInfo(TAG, "setDisplayMirror mirrorX = " + mirrorX + ", mirrorY = " + mirrorY);
        mMirrorX = mirrorX;
        mMirrorY = mirrorY;
        return 0;
    }

    /**
     * Runs on the mHandler thread from the start runnable. It makes a new EGL context current on a
     * small offscreen surface, adds a RenderClient when a view surface exists, and wraps an
     * external texture in mTexture and mGlSurface for the codec to render into.
     */
    private void eglInit() {
        ErrorLogHelper.logInfo(TAG, "Enter eglInit");
        mEglCore = new EglCore(mEglContext, 1);
        mOffscreenSurface = mEglCore.createOffscreenSurface(180, 180);
        mEglCore.makeCurrent(mOffscreenSurface);

        if (mDecoderSurface != null) {
            // init makes the window surface current, replacing the offscreen one on this thread.
            mRenderClient = new RenderClient(mDecoderSurface);
            mRenderClient.init(mEglCore);
            mClientList.add(mRenderClient);
        }

        mFullFrameBlit = new FullFrameBlit(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        // Fixed 1920×1080 sizes; the decoded size reaches drawing only through mDecoderWidth and
        // mDecoderHeight.
        mFrameBuffer = new FrameBuffer(1920, 1080, true);
        mTextureId = mFullFrameBlit.getTextureId();

        mTexture = new SurfaceTexture(mTextureId);
        mTexture.setDefaultBufferSize(1920, 1080);
        mTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture aTexture) {
                try {
                    long tmpTime2 = System.currentTimeMillis();
                    // Latches the newest codec frame into mTextureId before it is forwarded.
                    mTexture.updateTexImage();
                    if (mOutputFmt == OutputType.OUTPUT_TEXTURE) {
                        // Only texture output reports to native code; the shared context is passed
                        // so the texture id can be used there.
                        procDecodedTexure(mNativeObject, mEglCore.getEglContext(), mTextureId, mDecoderWidth, mDecoderHeight, tmpTime2 * 90);
                    }

                    synchronized (mClientLock) {
                        // Each client is given the same texture, size, orientation and timestamp.
                        for (FrameClient client : mClientList) {
                            client.onFrameAvailable(mTextureId, mDecoderWidth, mDecoderHeight, mOrientation, tmpTime2 * 90);
                        }
                    }
                } catch (Exception aExp) {
                    ErrorLogHelper.logError(TAG, "onFrameAvailable : failed message =" + aExp.getMessage());
                }
            }
        });

        mGlSurface = new Surface(mTexture);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",surfaceCreated:" + holder.getSurface());
        synchronized (mSurfaceViewLock) {
            if (mDecoderSurfaceView != null && holder == mDecoderSurfaceView.getHolder()) {
                startDecoder();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",surfaceChanged:,Surface " + holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",surfaceDestroyed:,Surface " + holder.getSurface());
        synchronized (mSurfaceViewLock) {
            if (mDecoderSurfaceView != null && holder == mDecoderSurfaceView.getHolder()) {
                if (mStarted) {
                    stopDecoder();
                }
            }
        }
    }

    private int getSnapShot() {
        ErrorLogHelper.logInfo(TAG, "onFrameAvailable :start  getSnapShot");
        synchronized (mHandlerWaitSec) {
            mHandlerWaitSecNotified = Boolean.FALSE;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mFrameBuffer.setSize(mDecoderWidth, mDecoderHeight);
                mFrameBuffer.bind();
                GLES20.glViewport(0, 0, mDecoderWidth, mDecoderHeight);
                mFullFrameBlit.draw(mTextureId, GlUtils.createIdentityMatrix(), GlUtils.createIdentityMatrix());
                mFrameBuffer.unbind();
                mFrameBuffer.flush();
                saveTexture(mFrameBuffer.getTextureId(), mDecoderWidth, mDecoderHeight);
                ErrorLogHelper.logInfo(TAG, "onFrameAvailable : finish getSnapShot");
                synchronized (mHandlerWaitSec) {
                    mHandlerWaitSecNotified = Boolean.TRUE;
                    mHandlerWaitSec.notifyAll();
                }
            }
        });
        try {
            synchronized (mHandlerWaitSec) {
                while (!mHandlerWaitSecNotified) {
                    mHandlerWaitSec.wait(2000);
                    mHandlerWaitSecNotified = Boolean.TRUE;
                }
                mHandlerWaitSecNotified = Boolean.FALSE;
            }
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "mHandlerWait wait failed!");
        }
        ErrorLogHelper.logError(TAG, "11 onFrameAvailable : finish getSnapShot");
        return 0;
    }

    /**
     * Tears down in dependency order: the listener is detached first so no frame arrives
     * mid-teardown. The Surface goes before its SurfaceTexture, GL objects go while the context
     * exists, and the context is made non-current before the window and offscreen surfaces and the
     * EglCore are released.
     */
    private void eglUninit() {
        ErrorLogHelper.logInfo(TAG, "Enter eglUnit");
        if (mTexture != null) {
            mTexture.setOnFrameAvailableListener(null);
        }

        mClientList.clear();

        if (mGlSurface != null) {
            mGlSurface.release();
            mGlSurface = null;
        }

        if (mTexture != null) {
            mTexture.release();
            mTexture = null;
        }

        // Set to 0 afterwards, so a second call skips the delete.
        if (mTextureId > 0) {
            mFullFrameBlit.deleteTexture(mTextureId);
            mTextureId = 0;
        }

        if (mFullFrameBlit != null) {
            mFullFrameBlit.release(true);
            mFullFrameBlit = null;
        }

        if (mFrameBuffer != null) {
            mFrameBuffer.release();
            mFrameBuffer = null;
        }

        if (mEglCore != null) {
            mEglCore.makeNothingCurrent();
        }

        if (mRenderClient != null) {
            mRenderClient.destroy();
            mRenderClient = null;
        }

        if (mOffscreenSurface != null) {
            if (mEglCore != null) {
                mEglCore.releaseSurface(mOffscreenSurface);
                mOffscreenSurface = null;
            }
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Static: it affects the EglCore of every instance created by a later eglInit, not ones
     * already running.
     */
    public static void setEglContext(EGLContext aEglContext) {
        ErrorLogHelper.logInfo(TAG, "Set EGL Context: " + aEglContext);
        mEglContext = aEglContext;
    }

    /**
     * Returns true when any non-encoder codec lists the AVC (0) or HEVC (1) MIME type, compared
     * ignoring case. Any other aType gives false.
     */
    public static boolean supportHwDecode(int aType) {
        String codecType;
        if (aType == 0) {
            codecType = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (aType == 1) {
            codecType = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            return false;
        }

        for (int j = 0; j < MediaCodecList.getCodecCount(); j++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(j);
            if (!info.isEncoder()) {
                String[] mimetypes = info.getSupportedTypes();
                for (String mimetype : mimetypes) {
                    if (mimetype.equalsIgnoreCase(codecType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",finalize");
            uninit();
        } finally {
            super.finalize();
        }
    }

    /**
     * Attaches a view's surface as the codec output. This only applies with MediaCodec preview on
     * and for surface or texture output outside OpenGL data mode. A new view stops the current
     * codec, waits for the view's surface, posts a start, and then waits up to about 500 ms for
     * mStarted. Any other argument, including null, stops and detaches.
     */
    public void updateSurface(Object surfaceOrview) {
        if (!ViERenderer.getRemoteRenderUseMediaCodecPreview()) {
            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",update Surface return, not enable use decoder surface display");
            return;
        }
        if ((mUseOpenGl && mIsData) || mOutputFmt == OutputType.OUTPUT_MEMORY) {
            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",update Surface return, dataConf use texture or yuv");
            return;
        }
        if (surfaceOrview instanceof ViECustomSurfaceView) {
            ViECustomSurfaceView view = (ViECustomSurfaceView) surfaceOrview;
            Surface surface = view.getHolder().getSurface();
            if (mOutFrameCount == 0) {
                ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",render add surfaceView, use time:"
                        + (System.currentTimeMillis() - mDecoderInitTime));
            }
            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",enter updateSurface " + surface);
            if (mDecoderSurface == surface) {
                ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",quit updateSurface,surface is same: " + surface);
                return;
            }

            // The codec is bound to the old surface at configure time, so it must be stopped
            // before switching.
            if (mDecoderSurface != null) {
                if (mStarted) {
                    stopDecoder(false);
                }
            }

            synchronized (mSurfaceViewLock) {
                mDecoderSurface = surface;
                mDecoderSurfaceView = view;
                int i = MAX_WAIT_SURFACE_CREATE_COUNT;
                do {
                    // Status value 1 is the one logged as created; the loop polls it up to
                    // MAX_WAIT_SURFACE_CREATE_COUNT times.
                    if (mDecoderSurfaceView.getSurfaceStatus() == 1) {
                        ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",created " + mDecoderSurface);
                        mCreateFailCount = 0;
                        // The posted start takes mSurfaceViewLock, which this thread still holds,
                        // so it runs only after updateSurface leaves this block.
                        gloalHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (mSurfaceViewLock) {
                                    ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",created " + mDecoderSurface);
                                    startDecoder();
                                }
                            }
                        });
                        break;
                    }
                    try {
                        Thread.sleep(1);
                        // The count drops only after a completed sleep, so interrupted iterations
                        // do not use up the limit.
                        i -= 1;
                    } catch (Exception e) {
                        //ignore
                    }
                } while (i > 0);
                // Registered after the first start is arranged, so later recreations of this
                // view's surface stop and restart the codec.
                mDecoderSurfaceView.getHolder().addCallback(this);

                // The surface never reported ready in time: a start without retries is posted to
                // the main thread and the method returns without waiting for mStarted.
                if (i <= 0) {
                    ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",wait surface created failed, timeout 0.5 sec,try in mainHandler" + mDecoderSurface);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mSurfaceViewLock) {
                                startDecoder(false);
                            }
                        }
                    });
                    return;

                }
            }

            if (mInFrameCount == 0) {
                ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",wait decoder create, use time:" + (System.currentTimeMillis() - mDecoderInitTime));
            }

            // Gives the posted start about 500 ms to set mStarted; the method returns either way
            // and reports no result.
            for (int i = 0; i < MAX_WAIT_DEC_CREATE_COUNT; i++) {
                if (mStarted) {
                    break;
                }
                try {
                    Thread.sleep(DEC_WAIT_TIME_MS);
                } catch (InterruptedException e) {
                    ErrorLogHelper.logInfo(TAG, "wait decoder create sleep exception");
                }
            }

            if (mInFrameCount == 0) {
                ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",quit updateSurface , use time:" + (System.currentTimeMillis() - mDecoderInitTime));
            } else {
                ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",quit updateSurface");
            }
        } else {
            // The codec is stopped only if a view was attached; the surface reference is cleared
            // in every case.
            ErrorLogHelper.logInfo(TAG, "KirinDecoder:" + KirinDecoder.this + ",update Surface is null, stop decoder");
            synchronized (mSurfaceViewLock) {
                if (mDecoderSurfaceView != null) {
                    stopDecoder();
                    mDecoderSurfaceView.getHolder().removeCallback(this);
                    mDecoderSurfaceView = null;
                }
                mDecoderSurface = null;
            }
        }
    }


    private void changeRGBAToARGB(final byte[] data, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int offset = (y * width + x) * 4;

                byte r = data[offset + 0];
                byte g = data[offset + 1];
                byte b = data[offset + 2];
                byte a = data[offset + 3];

                data[offset + 0] = a;
                data[offset + 1] = r;
                data[offset + 2] = g;
                data[offset + 3] = b;

            }
        }
    }

    private void saveBitmap(String name, Bitmap data) {
        File snapShortFile = new File("/storage/emulated/0/Harmony/data/com.velraria.cloudlink.smartrooms/files/", name);
        FileOutputStream snapShort;
        try {
            ErrorLogHelper.logError(TAG, "saveBitmap start");
            snapShort = new FileOutputStream(snapShortFile);
            data.compress(Bitmap.CompressFormat.JPEG, 80, snapShort);
            snapShort.flush();
            snapShort.close();
            ErrorLogHelper.logError(TAG, "saveBitmap finish");
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "saveBitmap error");
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "saveBitmap error");
        }
    }

    private void saveBuffer(String name, byte[] data) {
        File snapShortFile = new File("/storage/emulated/0/Harmony/data/com.velraria.cloudlink.smartrooms/files/", name);
        FileOutputStream snapShort;
        try {
            ErrorLogHelper.logError(TAG, "saveBitmap start");
            snapShort = new FileOutputStream(snapShortFile);
            snapShort.write(data);
            snapShort.close();
            ErrorLogHelper.logError(TAG, "saveBuffer finish");
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "saveBuffer error");
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "saveBuffer error");
        }
    }

    private void saveTexture(int id, int width, int height) {
        int[] framebuffer = new int[1];
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GlUtils.checkGlError("glGenFramebuffers");
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GlUtils.checkGlError("glBindFramebuffer");
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER,
                GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, id, 0);
        GlUtils.checkGlError("glFramebufferTexture2D");
        ByteBuffer pixelBuffer = ByteBuffer.allocate(width * height * 4);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
        GlUtils.checkGlError("glReadPixels");
        outBuffer.rewind();
        outBuffer.put(pixelBuffer);
    }

    /**
     * Created by eglInit when a view surface exists and destroyed by eglUninit.
     */
    private RenderClient mRenderClient;

    /**
     * Draws the decoded external texture onto a window surface built over the view's Surface,
     * placing it with the matrix from getMVP using the outer decoder's size, aspect, scale, move,
     * orientation and mirror settings.
     */
    class RenderClient extends FrameClient {
        private WindowSurface mWindowSurface;
        /**
         * Keeps destroy from releasing the window surface while processFrame is drawing with it.
         */
        private Object winSfLock = new Object();
        /**
         * Matrices are kept as fields and overwritten on each frame rather than allocated per
         * draw.
         */
        private float[] mDisplayProjectionMatrix = new float[16];
        private float[] pM = new float[16];
        private float[] mvM = new float[16];
        private float[] tmpMatrix = new float[16];
        private float[] moveMatrix = new float[16];

        private Surface mSurface;

        public RenderClient(Surface surface) {
            mSurface = surface;
        }

        /**
         * Expects init to have run; mWindowSurface is null afterwards, so processFrame skips
         * drawing.
         */
        public void destroy() {
            synchronized (winSfLock) {
                mWindowSurface.release();
                mWindowSurface = null;
            }
        }

        public void init(EglCore eglCore) {
            mWindowSurface = new WindowSurface(eglCore, mSurface, false);
            mWindowSurface.makeCurrent();
        }

        @Override
        protected void processFrame() {
            // get display size
            synchronized (winSfLock) {
                try {
                    // The view size is read on every frame, so a resized surface is picked up
                    // without reinitialising.
                    if (mWindowSurface != null) {
                        int viewWidth = mWindowSurface.getWidth();
                        int viewHeight = mWindowSurface.getHeight();

                        getMVP(mDisplayProjectionMatrix, viewWidth, viewHeight);

                        GLES20.glViewport(0, 0, viewWidth, viewHeight);
                        mFullFrameBlit.draw(mTextureId, mDisplayProjectionMatrix, GlUtils.createIdentityMatrix());
                        mWindowSurface.swapBuffers();
                        GlUtils.checkGlError("draw done");
                    }
                } catch (Exception aExp) {
                    ErrorLogHelper.logError(TAG, "onFrameAvailable : failed message =" + aExp.getMessage());
                }
            }
        }

        /**
         * Builds the projection, which maps pixels 0..width and 0..height to clip space, then
         * centres the model and flips it vertically. It applies the mirror and orientation
         * rotations and scales to the aspect-mode size times mScaleRatio. The move translation is
         * multiplied in last, so it applies first to vertices.
         */
        private void getMVP(float mvp[], int aViewWidth, int aViewHeight) {

            Matrix.orthoM(pM, 0, 0f, aViewWidth, 0f, aViewHeight, -1.0f, 1.0f);

            Matrix.setIdentityM(mvM, 0);
            Matrix.translateM(mvM, 0, aViewWidth / 2f, aViewHeight / 2f, 0f);

            // Rotating 180° about X flips the picture vertically; every drawn frame gets this
            // flip.
            Matrix.rotateM(mvM, 0, 180f, 1f, 0f, 0f);

            if (mMirrorY == 1) {
                // Rotating 180° about Y flips the picture horizontally.
                Matrix.rotateM(mvM, 0, 180f, 0f, 1f, 0f);
            }

            if (mMirrorX == 1) {
                // Another 180° about X flips vertically again, cancelling the base flip above.
                Matrix.rotateM(mvM, 0, 180f, 1f, 0f, 0f);
            }

            Matrix.rotateM(mvM, 0, mOrientation, 0f, 0f, 1f);

            // With no size known yet, mvp is left as it was and no scale is applied.
            if (mDecoderWidth == 0 || mDecoderHeight == 0) {
                ErrorLogHelper.logInfo(TAG, "getMVPP mDecoderWidth or mDecoderHeight is zero");
                return;
            }

            int width = mDecoderWidth;
            int height = mDecoderHeight;

            int viewWidth = aViewWidth;
            int viewHeight = aViewHeight;
            // For a quarter-turn the picture's axes line up with the view's other axes, so the
            // view dimensions are swapped before fitting.
            if ((mOrientation == 90 || mOrientation == 270)) {
                viewWidth = aViewHeight;
                viewHeight = aViewWidth;
            }

            float scaleWidth = viewWidth;
            float scaleHeight = viewHeight;

            // Example: a 1080×1920 view with a 1920×1080 picture gives heightAfterScale
            // 1080×1080/1920 = 607.5 and widthAfterScale 1920×1920/1080 ≈ 3413.3.
            float heightAfterScale = scaleWidth * height / width;
            float widthAfterScale = scaleHeight * width / height;

            // Fill: the larger candidate is used. In the example, 3413.3 exceeds 1080, so the half
            // sizes are about 1706.7 × 960 and the sides overflow the view.
            if (mAspectMode == 2) {
                if (widthAfterScale - viewWidth > 0) {
                    scaleWidth = widthAfterScale / 2;
                    scaleHeight = scaleHeight / 2;
                } else {
                    scaleWidth = scaleWidth / 2;
                    scaleHeight = heightAfterScale / 2;
                }
            } else if (mAspectMode == 1) {
                if (widthAfterScale - viewWidth > 0) {
                    scaleWidth = scaleWidth / 2;
                    scaleHeight = heightAfterScale / 2;
                } else {
                    scaleWidth = widthAfterScale / 2;
                    scaleHeight = scaleHeight / 2;
                }
            } else {
                // Any other mode stretches the picture to the whole view.
                scaleWidth = scaleWidth / 2;
                scaleHeight = scaleHeight / 2;
            }

            Matrix.scaleM(mvM, 0, scaleWidth * mScaleRatio, scaleHeight * mScaleRatio, 1f);

            // tmpMatrix = projection × model-view, which mvp then right-multiplies by the move
            // matrix.
            Matrix.multiplyMM(tmpMatrix, 0, pM, 0, mvM, 0);

            Matrix.setIdentityM(moveMatrix, 0);
            Matrix.translateM(moveMatrix, 0, mMoveWidth, mMoveHeight, 0f);
            Matrix.multiplyMM(mvp, 0, tmpMatrix, 0, moveMatrix, 0);

        }

        @Override
        protected void processFrame(EGLContext sharedEGLContext, boolean sentToDecoder) {

        }

        @Override
        public int onEglContextChanged(EGLContext context, boolean isContextCreate) {
            return 0;
        }
    }
}
