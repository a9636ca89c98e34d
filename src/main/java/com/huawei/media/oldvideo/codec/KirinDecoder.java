/*
 * Decodes AVC or HEVC bitstream frames with an asynchronous MediaCodec and delivers each picture
 * in one of three ways, chosen by the constructor mode. In memory mode it copies YUV into a direct
 * buffer and hands it to native code. In texture mode it hands a GL texture to native code and to
 * the frame clients. In surface mode it draws that texture onto a display Surface. init starts a
 * looper thread, and every codec create, configure, start, stop and release and all EGL setup and
 * teardown is posted to it, with the caller blocking for a bounded time until the task finishes.
 * onFrame takes free input indices queued by the codec callback, copies the frame in, and answers
 * with codes that ask the caller for a key frame when input was lost; codec errors lead to a stop
 * and start limited to one per 500 ms.
 */
package com.huawei.media.oldvideo.codec;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;

import com.huawei.media.oldvideo.gles.FrameClient;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.EglCore;
import unnamed.FullFrameBlit;
import unnamed.GlUtil;
import unnamed.ShaderProgram;
import unnamed.WindowSurface;
import unnamed.ErrorLogHelper;

// MediaCodec异步解码
@SuppressLint("NewApi")
public class KirinDecoder {

    private static final String TAG = "hme_engine_java[KirinDecoder]";

    /**
     * Passed as the MediaCodec configure flags instead of 0 when mQuickOut is set.
     */
    private static final int CONFIGURE_FLAG_DECODE_QUICKOUT = 2;
    /**
     * Sentinel for no input index obtained; MediaCodec buffer indices are non-negative, so it
     * cannot match a real one.
     */
    private static final int INVALID_INDEX = -9999;

    /**
     * Timing stats are logged on output frames 1, 61, 121 and so on, because the check is count %
     * 60 == 1.
     */
    private static final int PRINT_FRAME_INTERVAL = 60;

    // 等待解码的input buffer：每次等待5ms，最多20次
    private static final long DEC_WAIT_TIME_MS = 5;
    /**
     * Together these cap the wait in onFrame for a free input buffer at about 100 ms (20 × 5 ms);
     * the 5 ms also sets the minimum gap between output releases.
     */
    private static final long DEC_WAIT_COUNT = 20;

    /**
     * While true, onFrame refuses non-key frames with -100; every successful start sets it, and so
     * does each path where input is lost, so decoding resumes only at a key frame.
     */
    private boolean mNeedKeyFrame = false;

    /**
     * Handle passed back as the first argument of every native call; uninit sets it to 0.
     */
    private long mNativeObject;
    /**
     * 0 selects AVC and 1 selects HEVC in init, startDecoder and supportHwDecode.
     */
    private int mCodecType;

    // 解码相关
    private MediaCodec mDecoder = null;
    /**
     * Built once in init and reused by every startDecoder, so a reset reconfigures the new codec
     * with the same parameters.
     */
    private MediaFormat mMediaFormat = null;
    /**
     * Looper of the DecHandler thread, where codec callbacks are delivered; it stays null in
     * surface mode.
     */
    private Handler mHandlerDec;
    /**
     * Volatile because updateSurface writes it on the caller's thread while the EGL thread reads
     * it in eglInit and in the swap task.
     */
    private volatile Surface mDecoderSurface = null;

    /**
     * Direct 2 MB buffer that receives each decoded YUV frame in memory mode; the callback thread
     * overwrites it for every output, and provideDecodedYUV gets only the filled length.
     */
    private ByteBuffer outBuffer = null;

    /**
     * Surface wrapping mTexture; in GL modes the codec renders into it, which fires the frame
     * listener.
     */
    private Surface mGlSurface = null;
    /**
     * Set true only after MediaCodec.start succeeds; startDecoder and onFrame read it to decide
     * success and whether input may be queued.
     */
    private boolean mStarted = false;
    private boolean mQuickOut = false;
    /**
     * Copied from the stop argument before the stop task is posted; when true the task skips
     * MediaCodec.stop and only releases.
     */
    private boolean mAbnormalState  = false;
    /**
     * Set by onError on the callback thread and read by onFrame on the caller's thread, which then
     * resets the codec.
     */
    private volatile boolean mCodecError = false;
    /**
     * True for surface and texture output; false only for memory output, where no EGL objects are
     * made.
     */
    private boolean mUseOpenGl = true;

    /**
     * FIFO of input indices reported by onInputBufferAvailable and consumed by onFrame, guarded by
     * mListLock; each start clears it because indices from a released codec are invalid.
     */
    private LinkedList<Integer> mIndexList = null;

    /**
     * Looper of the EGLHandler thread; start, stop and the surface swap are posted here so codec
     * and EGL work stay on one thread.
     */
    private Handler mHandler = null;


    /**
     * Guards mIndexList between the callback thread and onFrame.
     */
    private final Object mListLock = new Object();
    /**
     * Pairs the stop and surface-swap tasks with the caller's wait; the Boolean flag below records
     * completion so a notify sent before the caller starts waiting is not lost.
     */
    private final Object mHandlerWait = new Object();
    /**
     * Same handshake as mHandlerWait, used only by startDecoder.
     */
    private final Object mHandlerWaitSec = new Object();
    private Boolean mHandlerWaitNotified = Boolean.FALSE;
    private Boolean mHandlerWaitSecNotified = Boolean.FALSE;


    /**
     * Taken while the frame listener walks mClientList and while updateSurface replaces
     * mDecoderSurface.
     */
    private final Object mClientLock = new Object();
    /**
     * mTexture, mEglCore, mOffscreenSurface and mFullFrameBlit are created by eglInit and released
     * by eglUninit, both on the EGL thread.
     */
    private SurfaceTexture mTexture = null;
    private EglCore mEglCore = null;
    private EGLSurface mOffscreenSurface;
    private FullFrameBlit mFullFrameBlit = null;

    /**
     * Receivers of every decoded texture; created in init before the first start and emptied by
     * eglUninit.
     */
    private List<FrameClient> mClientList = null;
    /**
     * The client drawing to mDecoderSurface; eglInit and the updateSurface task create it, and
     * eglUninit destroys it.
     */
    private RenderClient mRenderClient;
    /**
     * Pts values whose output is released without rendering; a synchronized list because onFrame
     * adds and removes while the callback thread removes.
     */
    private List<Long> skipRenderList = Collections.synchronizedList(new LinkedList<>());

    // 渲染用参数
    private int mOutputFmt = OutputType.OUTPUT_MEMORY;
    /**
     * Render parameters below are only stored by the setters and read by RenderClient.getMVP on
     * every drawn frame, so changes take effect on the next frame.
     */
    private int mTextureId = -1;
    /**
     * 2 scales to cover the view (cropping), 1 scales to fit inside it, and any other value
     * stretches to the view.
     */
    private int mAspectMode = 2;
    private float mScaleRatio = 1.0f;
    private float mMoveWidth = 0.0f;
    private float mMoveHeight = 0.0f;
    private int mOrientation = 0;
    private int mMirrorX = 0;
    private int mMirrorY = 0;

    // 解码参数
    private int mDecoderWidth = 0;
    private int mDecoderHeight = 0;

    /**
     * Time of the last reset that went ahead; resets within 500 ms of it are skipped.
     */
    private long mLastRestTime = 0;
    /**
     * Time of the last output release, used to pace releases in non-surface modes.
     */
    private long mLastDecRelaseTime = 0;

    /**
     * Running count, mean, max and min of wall-clock ms minus pts converted from microseconds to
     * ms, taken at each output buffer.
     */
    private int mOutFrameCount = 0;
    private float mAvgDecTime = 0;
    private long mMaxDecTime = 0;
    private long mMinDecTime = 0;

    /**
     * Frames queued since the last output callback; the callback resets it, and onFrame asks for a
     * key frame once it passes 10.
     */
    private int mInputOnlyCount = 0;



    /**
     * Stores the handle and the output mode; memory mode turns off GL, and nothing else is
     * allocated until init.
     */
    public KirinDecoder(long nativeObject, int mode) {
        ErrorLogHelper.logInfo(TAG, "Enter KirinMediaCodecDecoder OutPutFormat: " + mode);

        mNativeObject = nativeObject;
        mOutputFmt = mode;
        mUseOpenGl = mOutputFmt != OutputType.OUTPUT_MEMORY;
    }

    /**
     * Registers the async callbacks on mHandlerDec; startDecoder calls it after creating the codec
     * and before configure, the order MediaCodec requires for async mode.
     */
    private void addAsyncCallback() {
        ErrorLogHelper.logInfo(TAG, "Enter addAsyncCallback.");
        mDecoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                synchronized (mListLock) {
                    // The index is only queued here; onFrame fills and queues the buffer later on
                    // the caller's thread.
                    mIndexList.add(index);
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index,
                    MediaCodec.BufferInfo info) {
                try {
                    boolean bShouldReleaseBuffer = false;
                    // 查看当前的ts是否需要丢弃
                    if (!skipRenderList.isEmpty() && skipRenderList
                            .remove(info.presentationTimeUs)) {
                        bShouldReleaseBuffer = true;
                        Log.i(TAG, "#SKIP find ts:" + info.presentationTimeUs);
                    }

                    long decode_end = System.currentTimeMillis(); // ms
                    long capture = info.presentationTimeUs / 1000;
                    // Example: pts 1,700,000,000,000,000 µs gives capture 1,700,000,000,000 ms;
                    // output at 1,700,000,000,040 ms gives decTime 40.
                    long decTime = decode_end - capture;

                    mOutFrameCount++;
                    mInputOnlyCount = 0;
                    // Incremental mean: with mean 10 over 3 frames and a 4th value of 14, 10 × 3/4
                    // + 14/4 = 11.
                    mAvgDecTime = mAvgDecTime * (mOutFrameCount - 1) / mOutFrameCount
                            + (decTime) / (float) mOutFrameCount;
                    if (mOutFrameCount == 1) {
                        mMaxDecTime = decTime;
                        mMinDecTime = decTime;
                    } else {
                        if (decTime > mMaxDecTime) {
                            mMaxDecTime = decTime;
                        } else if (decTime < mMinDecTime) {
                            mMinDecTime = decTime;
                        }
                    }

                    if (mOutFrameCount % PRINT_FRAME_INTERVAL == 1) {
                        Log.i(TAG, "#TIMEDIF:" + decTime + ", avTs:"
                                + String.format("%.1f", mAvgDecTime) + ", max:"
                                + mMaxDecTime + ",min:" + mMinDecTime);
                    }

                    // Texture and memory modes sleep in 1 ms steps until more than 5 ms have
                    // passed since the last release; this blocks the callback thread and so holds
                    // back later callbacks too.
                    if (mOutputFmt != OutputType.OUTPUT_SURFACE) {
                        // 流控：两次释放输出buffer之间至少间隔DEC_WAIT_TIME_MS
                        while (true) {
                            long now = System.currentTimeMillis();
                            if ((now - mLastDecRelaseTime) > DEC_WAIT_TIME_MS) {
                                mLastDecRelaseTime = now;
                                break;
                            }
                            Thread.sleep(1);
                        }
                    }
                    if (mOutputFmt == OutputType.OUTPUT_MEMORY) {
                        ByteBuffer buffer = mDecoder.getOutputBuffer(index);
                        MediaFormat format = mDecoder.getOutputFormat(index);
                        int width;
                        int height;
                        int stride;
                        try {
                            ((Buffer) outBuffer).rewind();
                            // A frame larger than 2 MB makes put throw BufferOverflowException;
                            // the finally still returns the buffer and the outer catch logs it.
                            outBuffer.put(buffer);
                            width = format.getInteger(MediaFormat.KEY_WIDTH);
                            height = format.getInteger(MediaFormat.KEY_HEIGHT);
                            stride = format.getInteger(MediaFormat.KEY_STRIDE);
                        } finally {
                            // Released in finally so the codec gets its buffer back even if the
                            // copy or a format lookup throws.
                            mDecoder.releaseOutputBuffer(index, !bShouldReleaseBuffer);
                        }
                        // The size argument is the byte count just copied, read from outBuffer's
                        // position.
                        provideDecodedYUV(mNativeObject, width, height, outBuffer.position(),
                                stride);
                    } else {
                        // In GL modes render=true sends the frame to the SurfaceTexture and fires
                        // the frame listener; a skipped pts is released with false and never
                        // reaches the clients.
                        mDecoder.releaseOutputBuffer(index, !bShouldReleaseBuffer);
                    }
                } catch (IllegalStateException e) {
                    ErrorLogHelper.logError(TAG, "decode onOutputBufferAvailable IllegalStateException");
                    e.printStackTrace();
                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG, "decode onOutputBufferAvailable failed exception = " + e
                            .getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                e.printStackTrace();
                // Only the current codec is flagged, so a late error from a codec already replaced
                // is ignored; the reset itself happens on the next onFrame.
                if (codec == mDecoder) {
                    mCodecError = true;
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                int width = format.getInteger(MediaFormat.KEY_WIDTH);
                int height = format.getInteger(MediaFormat.KEY_HEIGHT);
                // Crop bounds are inclusive: crop-left 0 and crop-right 1919 give width 1920, and
                // likewise for height.
                if (format.containsKey("crop-left") && format.containsKey("crop-right")) {
                    width = format.getInteger("crop-right") + 1
                            - format.getInteger("crop-left");
                }
                if (format.containsKey("crop-top") && format.containsKey("crop-bottom")) {
                    height = format.getInteger("crop-bottom") + 1
                            - format.getInteger("crop-top");
                }
                Log.i(TAG, " onOutputFormatChanged width = " + width + ", height = " + height);
                mDecoderWidth = width;
                mDecoderHeight = height;
                ErrorLogHelper.logInfo(TAG, "Decode size changed: " + width + "x" + height);

                // Native code learns each new size; mDecoderWidth and mDecoderHeight are also used
                // for texture callbacks and the MVP.
                setDecodedSize(mNativeObject, width, height);
            }
        }, mHandlerDec);
    }

    /**
     * Runs on the EGL thread from startDecoder before the codec is configured, because configure
     * needs mGlSurface. A 180×180 offscreen surface keeps the context current with no window, then
     * the optional render client, the external texture, the SurfaceTexture and the codec's Surface
     * are built in that order.
     */
    private void eglInit() {
        ErrorLogHelper.logInfo(TAG, "Enter eglInit");
        mEglCore = new EglCore(null, 1);
        mOffscreenSurface = mEglCore.createOffscreenSurface(180, 180);
        mEglCore.makeCurrent(mOffscreenSurface);

        // A render client exists only if updateSurface has already supplied a display surface.
        if (mDecoderSurface != null) {
            mRenderClient = new RenderClient(mDecoderSurface);
            mRenderClient.init(mEglCore);
            mClientList.add(mRenderClient);
        }
        mFullFrameBlit = new FullFrameBlit(new ShaderProgram(ShaderProgram.ProgramType.TEXTURE_EXT));
        mTextureId = mFullFrameBlit.createTexture();

        mTexture = new SurfaceTexture(mTextureId);
        // 设置Buffer的宽高
        mTexture.setDefaultBufferSize(1920, 1080);
        mTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                try {
                    // Stamps are taken from the wall clock when the frame arrives, not from the
                    // codec pts; 1000 ms becomes 90000.
                    long now = System.currentTimeMillis();
                    // Latches the newest decoded frame into mTextureId; this needs the EGL context
                    // current on the calling thread.
                    surfaceTexture.updateTexImage();
                    if (mOutputFmt == OutputType.OUTPUT_TEXTURE) {
                        procDecodedTexure(mNativeObject, mEglCore.getEglContext(), mTextureId,
                                mDecoderWidth, mDecoderHeight, now * 90L);
                    }

                    // Shares the lock with updateSurface's write of mDecoderSurface.
                    synchronized (mClientLock) {
                        for (FrameClient client : mClientList) {
                            // 时间戳由毫秒换算为90kHz单位
                            client.onFrameAvailable(mTextureId, mDecoderWidth, mDecoderHeight,
                                    mOrientation, now * 90L);
                        }
                    }
                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG, "onFrameAvailable : failed message =" + e.getMessage());
                }
            }
        });
        mGlSurface = new Surface(mTexture);
    }

    /**
     * Tears down in roughly the reverse order of eglInit, detaching the frame listener first so no
     * frame arrives during teardown; stopDecoder and the failure paths of startDecoder call it on
     * the EGL thread.
     */
    private void eglUninit() {
        ErrorLogHelper.logInfo(TAG, "Enter eglUnit");
        if (mTexture != null) {
            mTexture.setOnFrameAvailableListener(null);
        }

        // Emptying the list also drops the render client from it before the client is destroyed
        // below.
        mClientList.clear();
        if (mGlSurface != null) {
            mGlSurface.release();
            mGlSurface = null;
        }
        if (mTexture != null) {
            mTexture.release();
            mTexture = null;
        }
        // The id is set to 0 after deletion, so the > 0 check stops a second delete.
        if (mTextureId > 0) {
            mFullFrameBlit.deleteTexture(mTextureId);
            mTextureId = 0;
        }

        if (mFullFrameBlit != null) {
            mFullFrameBlit.release(true);
            mFullFrameBlit = null;
        }

        if (mEglCore != null) {
            mEglCore.releaseCurrent();
        }

        if (mRenderClient != null) {
            mRenderClient.destroy();
            mRenderClient = null;
        }

        if ((mOffscreenSurface != null) && (mEglCore != null)) {
            mEglCore.destroySurface(mOffscreenSurface);
            mOffscreenSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Graceful reset: the codec is stopped with MediaCodec.stop before release.
     */
    private int resetDecoder() {
        return resetDecoder(false);
    }

    /**
     * Posts the start to the EGL thread and blocks the caller until it finishes or the wait times
     * out; it returns 0 only if mStarted is true by then.
     */
    private int startDecoder() {
        ErrorLogHelper.logInfo(TAG, "startDecoder enter");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Starting an already started codec does nothing, and the caller still gets 0.
                    if (mStarted) {
                        return;
                    }

                    // Indices left over from a previous codec would be invalid for the new one.
                    synchronized (mListLock) {
                        mIndexList.clear();
                    }

                    if (mUseOpenGl) {
                        eglInit();
                    }

                    if (mCodecType == 0) {
                        try {
                            mDecoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (mUseOpenGl) {
                                eglUninit();
                            }
                            return;
                        }
                    } else if (mCodecType == 1) {
                        try {
                            mDecoder = MediaCodec
                                    .createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (mUseOpenGl) {
                                eglUninit();
                            }
                            return;
                        }
                    }
                    addAsyncCallback();

                    ErrorLogHelper.logInfo(TAG, "isUse[" + mUseOpenGl + "] opengl to process image");
                    // GL modes decode into the SurfaceTexture. Memory mode always takes the else
                    // branch, where mDecoderSurface is never assigned because updateSurface
                    // returns early, so the codec gets no surface and produces ByteBuffers.
                    if (mUseOpenGl) {
                        mDecoder.configure(mMediaFormat, mGlSurface, null,
                                mQuickOut ? CONFIGURE_FLAG_DECODE_QUICKOUT : 0);
                    } else {
                        mDecoder.configure(mMediaFormat, mDecoderSurface, null,
                                mQuickOut ? CONFIGURE_FLAG_DECODE_QUICKOUT : 0);
                    }

                    mDecoder.start();

                    mStarted = true;
                    // A fresh codec cannot decode until it has a key frame, and clearing
                    // mCodecError stops onFrame from resetting again.
                    mNeedKeyFrame = true;
                    mCodecError = false;
                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG, "startDecoder failed exception = " + e.getMessage());
                    if (mDecoder != null) {
                        mDecoder.release();
                        mDecoder = null;
                    }
                    if (mUseOpenGl) {
                        eglUninit();
                    }
                } finally {
                    // Runs after the early returns above as well, so the waiting caller is always
                    // signalled.
                    synchronized (mHandlerWaitSec) {
                        mHandlerWaitSecNotified = Boolean.TRUE;
                        mHandlerWaitSec.notifyAll();
                    }
                }
            }
        });

        try {
            synchronized (mHandlerWaitSec) {
                // The flag is forced true after one wait, so the caller waits at most one 2000 ms
                // period; if the task already signalled, there is no wait. The flag is then
                // cleared for the next call.
                while (!mHandlerWaitSecNotified) {
                    mHandlerWaitSec.wait(2000);
                    mHandlerWaitSecNotified = Boolean.TRUE;
                }
                mHandlerWaitSecNotified = Boolean.FALSE;
            }
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "mHandlerWait wait failed!");
        }
        return mStarted ? 0 : -1;
    }

    private int stopDecoder() {
        return stopDecoder(false);
    }

    /**
     * Returns true if any non-encoder codec lists the MIME type, compared case-insensitively; a
     * software decoder counts as well. Codec types other than 0 and 1 return false.
     */
    public static boolean supportHwDecode(int codecType) {
        String mime;
        if (codecType == 0) {
            mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (codecType == 1) {
            mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            return false;
        }

        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);
            if (mediaCodecInfo.isEncoder()) {
                continue;
            }

            String[] types = mediaCodecInfo.getSupportedTypes();
            for (String str : types) {
                if (str.equalsIgnoreCase(mime)) {
                    //exist
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Allocates the memory-mode buffer, builds the format, starts the looper threads, waits up to
     * about 1 s for their handlers, then starts the codec. It returns -1 if allocation fails or a
     * handler is missing, otherwise the startDecoder result.
     */
    public int init(int codecType, int width, int height) {
        ErrorLogHelper.logInfo(TAG, "Enter init. width " + width + "  height " + height);

        if (mOutputFmt == OutputType.OUTPUT_MEMORY) {
            try {
                // 输出YUV缓冲区 2MB
                outBuffer = ByteBuffer.allocateDirect(2 * 1024 * 1024);
            } catch (Exception e) {
                Log.e(TAG, "Allocate buffer failed");
                outBuffer = null;
                return -1;
            }
        }

        mCodecType = codecType;
        mIndexList = new LinkedList<>();

        if (mCodecType == 0) {
            mMediaFormat = MediaFormat
                    .createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        } else if (mCodecType == 1) {
            mMediaFormat = MediaFormat
                    .createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, width, height);
        }

        // 尝试开启VT模式
        mMediaFormat.setInteger("HISIExt-dec-vtMode", 1);

        if (codecType == 1) {
            // 尝试打开低时延特性
            mMediaFormat.setInteger(
                    "vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-req", 1);
            mMediaFormat.setInteger(
                    "vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-rdy", -1);
        }

        // EGL及解码器启停线程
        Thread t1 = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                mHandler = new Handler();
                Looper.loop(); //内部含有循环
            }
        };
        t1.setName("EGLHandler");
        t1.start();

        // In surface mode mHandlerDec stays null, and setCallback receives a null handler.
        if (mOutputFmt != OutputType.OUTPUT_SURFACE) {
            // 解码异步回调线程
            Thread t = new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    mHandlerDec = new Handler();
                    Looper.loop(); //内部含有循环
                }
            };
            t.setName("DecHandler");
            t.start();
        }

        // 在此处等待mHandler初始化成功，否则会有空指针异常
        for (int i = 0; i < 500; i++) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Log.i(TAG, "ERR: Dead loop");
            }
            if (mHandler != null) {
                if (mOutputFmt == OutputType.OUTPUT_SURFACE || mHandlerDec != null) {
                    //如果为OUTPUT_SURFACE时，mHandlerDec不会用到
                    break;
                }
            }
        }
        if (mHandler == null) {
            return -1;
        }

        if (mOutputFmt != OutputType.OUTPUT_SURFACE && mHandlerDec == null) {
            ErrorLogHelper.logError(TAG, "mHandlerDec is null");
            return -1;
        }

        ErrorLogHelper.logInfo(TAG, "mOutputFmt: " + mOutputFmt + " mHandlerDec: " + mHandlerDec);

        // Must exist before startDecoder, because eglInit may add the render client to it.
        mClientList = new ArrayList<>();
        return startDecoder();
    }

    /*
     * FrameBuffer 码流帧数据
     * 返回 0， 码流已经备 返回负，码流没有准备好，应继续重送
     */
    public int onFrame(byte[] data, int length, long pts, int isKeyFrame, int bContJudge) {
        if (!mStarted) {
            ErrorLogHelper.logError(TAG, "Not start yet");
            return 0;
        }
        if (mCodecError) {
            // The wrong-state reset skips MediaCodec.stop; it is limited to one per 500 ms, and
            // queuing is still tried afterward.
            resetDecoder(true);
        }

        if (length <= 0) {
            ErrorLogHelper.logError(TAG, "mDataLength=" + length);
            // The first empty frame marks a key frame as needed and returns -1; further empty
            // frames return -100 until a key frame arrives.
            if (mNeedKeyFrame) {
                return -100;
            } else {
                mNeedKeyFrame = true;
                return -1;
            }
        }
        // The pts is recorded before the key-frame check and unmarked again if this frame is
        // refused for lack of a key frame or an input buffer. Its output is released without
        // rendering.
        if (bContJudge != 0) {
            Log.i(TAG, "#SKIP set true ts:" + pts);
            skipRenderList.add(pts);
        }

        if (mNeedKeyFrame) {
            if (isKeyFrame != 0) {
                mNeedKeyFrame = false;
            } else {
                Log.e(TAG, "onFrame Request i, but not");
                if (bContJudge != 0) {
                    skipRenderList.remove(Long.valueOf(pts));
                }
                return -100;
            }
        }

        int index = INVALID_INDEX;
        long indexWaitCount = 0;

        // Each pass takes the oldest free index under the lock or sleeps 5 ms; after 20 empty
        // passes the frame is given up.
        while (indexWaitCount < DEC_WAIT_COUNT) {
            // 找到空闲的可用的inputBuffer ，超时退出
            synchronized (mListLock) {
                if (mIndexList.size() != 0) {
                    index = mIndexList.remove();
                    break;
                }
            }

            try {
                Thread.sleep(DEC_WAIT_TIME_MS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            indexWaitCount++;
        }

        if ((indexWaitCount < DEC_WAIT_COUNT) && index != INVALID_INDEX) {
            try {
                ByteBuffer buffer = mDecoder.getInputBuffer(index);
                ((Buffer) buffer).clear();
                buffer.put(data, 0, length);
                // The caller's pts becomes the presentation time, which is matched against
                // skipRenderList on output; flags are 0 even for key frames.
                mDecoder.queueInputBuffer(index, 0, length, pts, 0);
            } catch (IllegalStateException e) {
                ErrorLogHelper.logError(TAG, "decode onFrame failed IllegalStateException");
                resetDecoder(true);
                // After a reset that went ahead, startDecoder has set mNeedKeyFrame, so -100 is
                // returned only for a non-key frame; if the reset was skipped within 500 ms, -1 is
                // returned.
                if (isKeyFrame != 0 || !mNeedKeyFrame) {
                    return -1;
                } else {
                    return -100; // 确认连续丢帧，则请求IFrame
                }
            } catch (Exception e) {
                ErrorLogHelper.logError(TAG, "decode onFrame failed exception = " + e.getMessage());
                e.printStackTrace();
                // 解码失败，重启解码器
                resetDecoder();

                if (isKeyFrame != 0 || !mNeedKeyFrame) {
                    mNeedKeyFrame = true;
                    return -1;
                } else {
                    return -100;
                }
            }

            mInputOnlyCount++;
            // The frame was still queued, but 11 frames in a row with no output make the caller
            // send a key frame.
            if (mInputOnlyCount > 10) {
                // 10帧没有数据送出，请求有一个Iframe
                ErrorLogHelper.logError(TAG, "No output for long time");
                mInputOnlyCount = 0;
                mNeedKeyFrame = true;
                return -1;
            }
        } else {
            // With 20 waits the logged time is 100 ms; the pts is unmarked because this frame
            // never reaches the codec.
            Log.e(TAG, "mIndexList is empty for:" + indexWaitCount * DEC_WAIT_TIME_MS + "ms");
            if (bContJudge != 0) {
                skipRenderList.remove(Long.valueOf(pts));
            }
            mNeedKeyFrame = true;
            return -1;
        }
        return 0;
    }

    /**
     * A value of 1 enables each mirror in getMVP; the values are only stored here.
     */
    public int setDisplayMirror(int mirrorX, int mirrorY)  {
        ErrorLogHelper.logInfo(TAG, "setDisplayMirror mirrorX = " + mirrorX + ", mirrorY = " + mirrorY);
        mMirrorX = mirrorX;
        mMirrorY = mirrorY;
        return 0;
    }

    /**
     * The mode is read by getMVP on the next drawn frame.
     */
    public int setDisplayMode(int mode) {
        ErrorLogHelper.logInfo(TAG, "setDisplayMode mode = " + mode);
        mAspectMode = mode;
        return 0;
    }

    /**
     * Degrees about Z; 90 and 270 also swap the canvas sides in getMVP.
     */
    public int setDisplayOrientation(int orientation) {
        ErrorLogHelper.logInfo(TAG, "setDisplayOrientation orientation = " + orientation);
        mOrientation = orientation;
        return 0;
    }

    /**
     * The rate multiplies both scale axes, and the move values feed the translation that getMVP
     * applies last.
     */
    public int setRenderScaleRate(float rate, float moveX, float moveY) {
        ErrorLogHelper.logInfo(TAG, "setRenderScaleRate rate = " + rate + ", moveX = " + moveX + ", moveY = " + moveY);
        mScaleRatio = rate;
        mMoveWidth = moveX;
        mMoveHeight = moveY;
        return 0;
    }

    // 资源释放,去初始化
    public void uninit() {
        ErrorLogHelper.logInfo(TAG, "Enter uninit");
        // 释放解码
        if (mUseOpenGl) {
            stopDecoder();
        } else {
            if (mStarted) {
                mStarted = false;
                mIndexList.clear();
                mDecoder.stop();
                mDecoder.release();
                mDecoder = null;
            }
        }
        // 退出两个线程
        mHandler.getLooper().quitSafely();
        mHandler = null;
        if (mHandlerDec != null) {
            mHandlerDec.getLooper().quitSafely();
            mHandlerDec = null;
        }

        mMediaFormat = null;
        mNativeObject = 0;
    }

    // 更新显示Surface
    public void updateSurface(Object surfaceOrSurfaceView) {
        Surface surface;

        if (mOutputFmt != OutputType.OUTPUT_SURFACE) {
            return;
        }

        if (surfaceOrSurfaceView instanceof SurfaceView) {
            surface = ((SurfaceView) surfaceOrSurfaceView).getHolder().getSurface();
        } else if (surfaceOrSurfaceView instanceof Surface) {
            surface = (Surface) surfaceOrSurfaceView;
        } else {
            ErrorLogHelper.logInfo(TAG, "update Surface Or SurfaceView [" + surfaceOrSurfaceView + "] is Error");
            return;
        }

        ErrorLogHelper.logInfo(TAG, "enter updateSurface " + surface);
        if (mUseOpenGl) {
            Log.i(TAG, "egl equal");
            if (mDecoderSurface == surface) {
                return;
            }

            // The EGL thread swaps the render client, and the frame listener loop runs on that
            // same thread, so it waits for the swap.
            synchronized (mClientLock) {
                mDecoderSurface = surface;
                if (!mStarted) {
                    return;
                }
            }
            {
                synchronized (mHandlerWait) {
                    mHandlerWaitNotified = Boolean.FALSE;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRenderClient != null) {
                            // The offscreen surface is made current before the window surface is
                            // destroyed, so the context is not left current on a released surface.
                            mEglCore.makeCurrent(mOffscreenSurface);
                            mRenderClient.destroy();
                            mClientList.remove(mRenderClient);
                            mRenderClient = null;
                        }

                        // A null surface only removes the old client, so frames stop being drawn.
                        if (mDecoderSurface != null) {
                            mRenderClient = new RenderClient(mDecoderSurface);
                            mRenderClient.init(mEglCore);
                            mClientList.add(mRenderClient);
                        }

                        synchronized (mHandlerWait) {
                            mHandlerWaitNotified = Boolean.TRUE;
                            mHandlerWait.notifyAll();
                        }
                    }
                });

                try {
                    synchronized (mHandlerWait) {
                        // Same bounded wait as in stopDecoder: at most one 1000 ms period.
                        while (!mHandlerWaitNotified) {
                            mHandlerWait.wait(1000);
                            mHandlerWaitNotified = Boolean.TRUE;
                        }
                        mHandlerWaitNotified = Boolean.FALSE;
                    }
                } catch (InterruptedException e) {
                    ErrorLogHelper.logError(TAG, "mHandlerWait wait failed!");
                }
            }
        } else {
            if (mDecoderSurface == surface) {
                return;
            }

            if (mDecoderSurface != null) {
                stopDecoder(false);
            }
            mDecoderSurface = surface;

            if (mDecoderSurface != null) {
                startDecoder();
            }
        }
        ErrorLogHelper.logInfo(TAG, "quit updateSurface ");
    }

    /**
     * Stops, then starts, returning the first nonzero code. A reset at t=10000 ms followed by one
     * at 10300 ms is skipped and returns 0; one at 10600 ms goes ahead.
     */
    private int resetDecoder(boolean stopFromWrongState) {
        ErrorLogHelper.logInfo(TAG, "enter handleProcessFunc_ResetDecoder");

        // 防止同一时间有多次重启
        if ((mLastRestTime != 0)
                && (System.currentTimeMillis() - mLastRestTime < 500)) {
            // 设置一个保护，两次重设间隔必须大于500ms
            ErrorLogHelper.logError(TAG, "mLastRestTime is too close" + " lastTime = " + mLastRestTime
                    + ", now = " + System.currentTimeMillis());
            return 0;
        }
        mLastRestTime = System.currentTimeMillis();

        int ret = stopDecoder(stopFromWrongState);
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

    private int stopDecoder(boolean stopFromWrongState) {
        ErrorLogHelper.logInfo(TAG, "stopDecoder enter");
        // Written before the post so the task on the EGL thread sees the choice for this stop.
        mAbnormalState = stopFromWrongState;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mStarted) {
                        mStarted = false;
                        // The wrong-state path goes straight to release; otherwise a failing stop
                        // is logged and release still runs.
                        if (!mAbnormalState) {
                            try {
                                mDecoder.stop();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        ErrorLogHelper.logInfo(TAG, "stopDecoder after stop");
                        mDecoder.release();
                        mDecoder = null;
                        if (mUseOpenGl) {
                            eglUninit();
                        }
                    } else {
                        ErrorLogHelper.logInfo(TAG, "Decoder is not started");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Signals in finally so the caller's wait ends even if release or teardown
                    // throws.
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = Boolean.TRUE;
                        mHandlerWait.notifyAll();
                    }
                }

            }
        });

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

        // -1 means the codec still exists, for example when the task did not finish within the
        // wait; a codec that was never started gives 0.
        return (mDecoder == null) ? 0 : -1;
    }

    /**
     * Non-null only in memory mode after init; its contents change with every output frame on the
     * callback thread.
     */
    public ByteBuffer getOutBuffer() {
        return outBuffer;
    }

    /**
     * Each native method takes the handle from the constructor as its first argument;
     * procDecodedTexure is called from the frame listener in texture mode.
     */
    public native void procDecodedTexure(long object, EGLContext eglContext, int textureId,
            int mWidth, int mHeight, long timestamp);
    public native void provideDecodedYUV(long object, int width, int height, int size, int stride);
    public native void setDecodedSize(long object, int decodedWidth, int decodedHeight);

    /*
     * 将解码后的纹理渲染到显示Surface上。
     */
    class RenderClient extends FrameClient {

        private WindowSurface mWindowSurface;
        private Surface mSurface;
        /**
         * Guards mWindowSurface so destroy and processFrame do not overlap.
         */
        private Object winSfLock = new Object();
        /**
         * Matrices are allocated once and refilled on every frame.
         */
        private float[] mDisplayProjectionMatrix = new float[16];
        private float[] projectionMatrix = new float[16];
        private float[] modelViewMatrix = new float[16];
        private float[] tmpMatrix = new float[16];
        private float[] moveMatrix = new float[16];


        public RenderClient(Surface surface) {
            mSurface = surface;
        }

        /**
         * Builds a pixel-space orthographic projection with the origin moved to the view centre.
         * It flips about X, applies the mirrors and the orientation, scales by aspect mode and
         * mScaleRatio, then applies the move. Example: a 1080×1920 view with a 1920×1080 texture
         * at 0° gives max_edge_W 3413.3 and max_edge_H 607.5, so mode 2 scales by 1706.7×960
         * (sides cropped) and mode 1 by 540×303.75 (letterboxed).
         */
        private void getMVP(float[] mvp, int viewW, int viewH) {
            float canvasH = viewH;
            float canvasW = viewW;
            float centX = viewW / 2.0f;
            float centY = viewH / 2.0f;

            Matrix.orthoM(projectionMatrix, 0, 0, viewW, 0, viewH, -1, 1);

            Matrix.setIdentityM(modelViewMatrix, 0);

            Matrix.translateM(modelViewMatrix, 0, centX, centY, 0);

            // 加镜像
            Matrix.rotateM(modelViewMatrix, 0, 180, 1, 0, 0);
            if (mMirrorY == 1) {
                Matrix.rotateM(modelViewMatrix, 0, 180, 0, 1, 0);
            }
            if (mMirrorX == 1) {
                Matrix.rotateM(modelViewMatrix, 0, 180, 1, 0, 0);
            }

            Matrix.rotateM(modelViewMatrix, 0, mOrientation, 0, 0, 1);


            // With no size yet, the function returns before writing mvp, so the caller's matrix
            // keeps its earlier contents.
            if ((mDecoderWidth == 0) || (mDecoderHeight == 0)) {
                ErrorLogHelper.logInfo(TAG, "getMVPP mDecoderWidth or mDecoderHeight is zero");
                return;
            }

            float textureW = mDecoderWidth;
            float textureH = mDecoderHeight;

            int rotation = mOrientation;

            // Rotation is applied before scaling, so at 90 or 270 degrees the canvas sides are
            // swapped to match the rotated picture.
            if (rotation == 90 || rotation == 270) {
                canvasW = viewH;
                canvasH = viewW;
            }
            // 取视频0度下恢复原始分辨后的视频边长。
            float max_edge_W = canvasH * textureW / textureH;
            float max_edge_H = canvasW * textureH / textureW;

            if (mAspectMode == 2) {
                // 按照外切矩进行缩放
                // 要看看取哪条边
                if (max_edge_W - canvasW > 0) {
                    Matrix.scaleM(modelViewMatrix, 0, max_edge_W / 2 * mScaleRatio,
                            canvasH / 2 * mScaleRatio, 1.0f);
                } else {
                    Matrix.scaleM(modelViewMatrix, 0, canvasW / 2 * mScaleRatio,
                            max_edge_H / 2 * mScaleRatio, 1.0f);
                }
            } else if (mAspectMode == 1) {
                // 按照内切矩经行缩放
                // 要看看取哪条边
                if (max_edge_W - canvasW > 0) {
                    Matrix.scaleM(modelViewMatrix, 0, canvasW / 2 * mScaleRatio,
                            max_edge_H / 2 * mScaleRatio, 1.0f);
                } else {
                    Matrix.scaleM(modelViewMatrix, 0, max_edge_W / 2 * mScaleRatio,
                            canvasH / 2 * mScaleRatio, 1.0f);
                }
            } else {
                // 简单拉伸
                Matrix.scaleM(modelViewMatrix, 0, canvasW / 2 * mScaleRatio,
                        canvasH / 2 * mScaleRatio, 1.0f);
            }

            // The move matrix is multiplied on the right, so the translation acts in model units
            // before scale and rotation.
            Matrix.multiplyMM(tmpMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0);

            // 加平移
            Matrix.setIdentityM(moveMatrix, 0);
            Matrix.translateM(moveMatrix, 0, mMoveWidth, mMoveHeight, 0);
            Matrix.multiplyMM(mvp, 0, tmpMatrix, 0, moveMatrix, 0);
        }

        @Override
        protected void processFrame(EGLContext eglCtx, boolean ctxChanged) {

        }

        @Override
        public int onEglContextChanged(EGLContext eglCtx, boolean ctxChanged) {
            return 0;
        }

        /**
         * Assumes init ran, since mWindowSurface is released without a null check.
         */
        public void destroy() {
            synchronized (winSfLock) {
                mWindowSurface.release();
                mWindowSurface = null;
            }
        }

        public void init(EglCore eglCore) {
            // Creates the window surface on the shared EglCore and makes it current on the calling
            // thread.
            mWindowSurface = new WindowSurface(eglCore, mSurface, false);
            mWindowSurface.makeCurrent();
        }

        @Override
        protected void processFrame() {
            synchronized (winSfLock) {
                try {
                    if (mWindowSurface != null) {
                        // The size is read from the window surface on each frame, so view resizes
                        // are picked up.
                        int viewW = mWindowSurface.getWidth();
                        int viewH = mWindowSurface.getHeight();
                        // 计算MVP
                        getMVP(mDisplayProjectionMatrix, viewW, viewH);
                        GLES20.glViewport(0, 0, viewW, viewH);
                        mFullFrameBlit.drawFrame(mTextureId, mDisplayProjectionMatrix,
                                GlUtil.createTexCoordBuffer());
                        mWindowSurface.swapBuffers();
                        GlUtil.checkGlError("draw done");
                    }
                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG, "onFrameAvailable : failed message =" + e.getMessage());
                }
            }
        }
    }

    /**
     * Values of the constructor's mode: 0 draws to a display Surface, 1 hands out a GL texture,
     * and 2 copies YUV to memory.
     */
    interface OutputType {
        int OUTPUT_SURFACE = 0;
        int OUTPUT_TEXTURE = 1;
        int OUTPUT_MEMORY = 2;
    }
}
