/*
 * Drives an Android MediaCodec video encoder (AVC or HEVC) and hands each encoded access unit to a
 * native object through procEncodedStream. Frames come in one of two ways: onFrame copies Y and UV
 * planes into codec input buffers whose indices arrive through the async callback into indexList,
 * or processFrame posts a GL draw to the "EncHandler" looper thread, which renders the current
 * texture onto a WindowSurface wrapping the codec's input surface. init must run first: it
 * allocates the stream buffers, starts the codec and the handler thread, and on the GL path builds
 * EGL state on that thread. uninit detaches the native handle, tears down EGL and stops the codec.
 * listLock guards indexList, encoderLock guards encoder during output handling and stop,
 * mEglStreamLock guards started, and mUninitLock guards mNativeObject.
 */
package com.huawei.videoengine;

import android.content.Context;
import android.graphics.Bitmap;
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

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public class MediaCodecEncoder extends EglFrameCallback {
    /**
     * Context shared by EglCore when eglInit runs; taken from DeviceInfo at construction and
     * replaced in onEglContextChanged.
     */
    private EGLContext mSharedEglContext;
    private static final String TAG = "HmeKirinEncoder";
    private static final String PREFIX_HISI = "OMX.hisi.video";
    /**
     * Microseconds per second, used to turn a frame count into a presentation time in onFrame.
     */
    private static final long ONE_MILLION = 1000000;
    private static final int MAX_LTR_FFRAMENUM = 10;

    private MediaCodec encoder = null;
    private MediaFormat mediaFormat = null;

    /**
     * Staging buffer for one encoded access unit; its position is the byte count reported to
     * native code, and it is rewound after each delivery.
     */
    private ByteBuffer streamBuffer = null;

    /**
     * Latest codec config data (up to SPS_BUFFER_SIZE bytes), copied in front of a key frame when
     * streamBuffer is empty.
     */
    private ByteBuffer mSpsBuffer = null;
    /**
     * Gates onFrame, processFrame and the parameter setters; set once the codec (and EGL on the GL
     * path) is running.
     */
    private boolean started = false;
    /**
     * Native handle passed back to procEncodedStream and resetEncoder; 0 means detached and
     * suppresses both calls.
     */
    private long mNativeObject = 0;
    /**
     * Free input buffer indices in arrival order, filled by onInputBufferAvailable and drained by
     * onFrame, both under listLock.
     */
    private LinkedList<Integer> indexList = null;
    private ReentrantLock listLock = new ReentrantLock();
    /**
     * Held while output buffers are read and while the codec is stopped, so a late output callback
     * never touches a released codec.
     */
    private ReentrantLock encoderLock = new ReentrantLock();
    private int mBitrate = 5500; // kbp/s
    private int mFps;
    /**
     * Count of frames queued on the byte-buffer path; onFrame derives presentation time from it.
     */
    private int mFrameNum;
    /**
     * 0 selects AVC and 1 selects HEVC in startEncoder.
     */
    private int mType;
    private int mWidthIn; // encoder used width
    private int mHeightIn; // encoder used height
    private int mTargetWidth; // image frame width
    private int mTargetHeight; // image frame height
    private int mProfile;
    /**
     * mUseOpenGl is the active input mode; mUseOpenGlIn is the requested one, copied into
     * mUseOpenGl at the top of startEncoder and compared in updateEncoder.
     */
    private boolean mUseOpenGl = false;
    private boolean mUseOpenGlIn = false;
    private EglCore mEglCore = null;
    private WindowSurface mWindowSurface = null;
    private OffscreenSurface mOffScreenSurface = null;
    private Surface mInputSurface = null;
    private FullFrameRect mFullFrameBlit = null;
    /**
     * Column-major 4x4 matrices: mDisplayProjectionMatrix receives the product computed in getMVP
     * from mProjectionM and mModelViewM.
     */
    private float[] mDisplayProjectionMatrix = new float[16];
    private float[] mProjectionM = new float[16];
    private float[] mModelViewM = new float[16];
    /**
     * Handler bound to the EncHandler looper thread; all EGL and GL work is posted here so the EGL
     * context stays current on one thread.
     */
    private Handler mHandler = null;
    private final Object mHandlerWait = new Object();
    /**
     * Set by a posted task when it finishes, so the posting thread can stop waiting on
     * mHandlerWait.
     */
    private boolean mHandlerWaitNotified = false;
    /**
     * In getMVP, 2 scales the texture to cover the whole surface and crops overflow; any other
     * value fits the whole texture inside the surface.
     */
    private int mAspectMode = 2;
    /**
     * mCurrentTime is the frame time captured in processFrame; mLastTime is the value actually
     * sent as presentation time after de-duplication.
     */
    private long mCurrentTime = 0;
    private long mLastTime = 0;
    private final Object mEglStreamLock = new Object();
    /**
     * Frame counters used only to throttle log lines.
     */
    private int mInCount = 0;
    private int mProcCount = 0;
    /**
     * Intermediate render targets for the half- and quarter-size downscale passes chosen by
     * multiScaleTimes.
     */
    private EglFrameBuffer mFrameBufferHalf = null;
    private EglFrameBuffer mFrameBufferQuarter = null;
    /**
     * When true, multiScaleTimes always returns 1 and no downscale passes run.
     */
    private boolean mEnableMipmap = false;
    /**
     * Scene mode written to the vendor scene key in startEncoder; the constructor allows only 7 or
     * 1.
     */
    private int mSenceMode = 1;
    private int mCodecPNum;
    private boolean mEnableLtrf;
    private int lastFrameRate = 30;
    /**
     * mUseMoreLtr is the requested more-LTR setting; mInitUseMoreLtr is the one the running codec
     * was last restarted with in updateEncoder.
     */
    private boolean mUseMoreLtr = false;
    private boolean mInitUseMoreLtr = false;
    private final Object mUninitLock = new Object();
    /**
     * Written by supportLowBitRateFeature from the probe codec's output format.
     */
    private static int mSupportMoreLTRF;
    /**
     * Consecutive onFrame calls that found no free input buffer; at 30 it is cleared and the
     * native side is asked to reset the encoder.
     */
    private int mIndexListErrCnt = 0;
    /**
     * 1 sets the low-bitrate vendor key, 2 sets the set-low-bitrate key, any other value sets
     * neither.
     */
    private int mEnableLowBr;
    /**
     * 0 selects CBR, anything else VBR; CBR also scales the bitrate by BITRATE_COEFFICIENT on most
     * boards.
     */
    private int mERcType;

    /**
     * Reports one finished access unit held in streamBuffer; size is streamBuffer.position() at
     * the time of the call.
     */
    public native void procEncodedStream(long object, int width, int height, int size, boolean keyFrame,
                                         long timeStamp);

    /**
     * Asks the native side to reset; called on codec errors, on 30 starved frames in a row and
     * after an onFrame exception.
     */
    public native void resetEncoder(long object);

    /**
     * 1024 * 1024 * 3 / 2 = 1,572,864 bytes, the largest access unit streamBuffer can hold.
     */
    private static final int ENC_OUT_BUFFER_SIZE = 1024 * 1024 * 3 / 2;
    private static final int SPS_BUFFER_SIZE = 300;

    /**
     * Applied to CBR bitrates except on the two listed boards, e.g. 5500 kbps becomes 5,500,000 *
     * 0.6 = 3,300,000 bps.
     */
    private static final double BITRATE_COEFFICIENT = 0.6;

    private static final int KBPS_TO_BPS = 1000;
    private static final int MIN_QP = 12;
    private static final int MAX_QP = 37;

    /**
     * Vendor keys passed through MediaFormat at configure time or through setParameters on a
     * running codec.
     */
    private static final String VENDOR_KEY_LOWBITRATE = "vendor.hisi.LowBitrate";
    private static final String VENDOR_KEY_SETLOWBITRATE = "vendor.hisi.SetLowBitrate";
    private static final String VENDOR_KEY_LTRPARAMS = "vendor.hisi.LTRParams";
    private static final String VENDOR_KEY_VTMODE = "vendor.hisi.SceneMode";
    private static final String VENDOR_KEY_SETMAXLTRFFRAMENUM = "vendor.hisi.SetLTRFrameNum";
    private static final String VENDOR_SUPPORT_MORELTRF = "vendor.hisi.SupportMoreLTRF";
    private static final String VENDOR_USE_MORELTRF = "vendor.hisi.UseMoreLTRF";
    private static final String VENDOR_KEY_FPS = "vendor.hisi.FrameRate";

    /**
     * Any sceneType other than 7 becomes scene mode 1; the shared EGL context is read from
     * DeviceInfo now and may be null.
     */
    public MediaCodecEncoder(long nativeObject, int sceneType) {
        super();

        mNativeObject = nativeObject;
        mSenceMode = sceneType == 7 ? 7 : 1;
        mSharedEglContext = DeviceInfo.getEglContext();
        VideoLog.iLog(TAG, "Enter KirinMediaCodecEncoder,mSharedEglContext" + mSharedEglContext);
    }

    /**
     * Switches the codec to async mode; it must be registered before configure, which is why
     * setMediaFormatParams calls it just before startEncoder configures.
     */
    private void addAsyncCallback() {
        VideoLog.iLog(TAG, "Enter addAsyncCallback===" + encoder);
        encoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                listLock.lock();
                try {
                    // stopEncoder nulls encoder, so indices reported after a stop are dropped
                    // instead of outliving the released codec.
                    if (null != encoder) {
                        indexList.add(index);
                    }
                } finally {
                    listLock.unlock();
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index,
                                                MediaCodec.BufferInfo info) {
                // Output buffers go through getOutputBufferAvailable, which copies them into
                // streamBuffer and delivers them to native code.
                getOutputBufferAvailable(index, info);
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                VideoLog.eLog(TAG, "encoder error -->" + e.getMessage());
                e.printStackTrace();
                if (mNativeObject != 0) {
                    VideoLog.eLog(TAG, "resetEncoder [addAsyncCallback]!");
                    resetEncoder(mNativeObject);
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            }
        });
    }

    /**
     * Must run on the handler thread. Makes a 1080x180 offscreen surface current so GL objects can
     * be created before any encoder surface exists; the two framebuffers start at fixed sizes and
     * are resized per frame in processFrame. A failure is logged and leaves whatever was built so
     * far.
     */
    private void eglInit() {
        try {
            VideoLog.iLog(TAG, "Enter eglInit");

            mEglCore = new EglCore(mSharedEglContext, 1);

            mOffScreenSurface = new OffscreenSurface(mEglCore, 1080, 180);
            mOffScreenSurface.makeCurrent();

            VideoLog.iLog(TAG, "Enter eglInit mFullFrameBlit Init");
            mFullFrameBlit = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
            mFrameBufferHalf = new EglFrameBuffer(960, 540, false);
            mFrameBufferQuarter = new EglFrameBuffer(480, 270, false);

            VideoLog.iLog(TAG, "leave eglInit");
        } catch (Exception e) {
            VideoLog.eLog(TAG, "eglInit : failed message =" + e.getMessage());
        }
    }

    /**
     * Releases in dependency order: the GL program and framebuffers while a context is still
     * current, then unbinds the context, then the offscreen surface, and finally the EglCore
     * itself.
     */
    private void eglUninit() {
        VideoLog.iLog(TAG, "Enter eglUninit");
        if (null != mFullFrameBlit) {
            mFullFrameBlit.release(true);
            mFullFrameBlit = null;
        }
        if (null != mFrameBufferHalf) {
            mFrameBufferHalf.destroy();
            mFrameBufferQuarter.destroy();
            mFrameBufferHalf = null;
            mFrameBufferQuarter = null;
        }
        if (null != mEglCore) {
            mEglCore.makeNothingCurrent();
        }
        if (null != mOffScreenSurface) {
            mOffScreenSurface.release();
            mOffScreenSurface = null;
        }
        if (null != mEglCore) {
            mEglCore.release();
            mEglCore = null;
        }
        VideoLog.iLog(TAG, "leave elgUinit");
    }

    /**
     * With a surface, wraps it in a new WindowSurface and makes it current so draws reach the
     * codec. With null, switches back to the offscreen surface and releases the window surface,
     * which must happen before the codec's input surface goes away.
     */
    private void eglUpdateSurface(Surface surface) {
        VideoLog.iLog(TAG, "eglUpdateSurface " + surface);
        if (null != surface) {
            mWindowSurface = new WindowSurface(mEglCore, surface, false);
            mWindowSurface.makeCurrent();
        } else {
            VideoLog.iLog(TAG, "eglUpdateSurface: mOffScreenSurface=" + mOffScreenSurface);

            if (null != mOffScreenSurface) {
                mOffScreenSurface.makeCurrent();
                mWindowSurface.release();
                mWindowSurface = null;
            }
        }
    }

    /**
     * Reads the real display size, which includes areas covered by system decorations; aIsWidth
     * picks width, otherwise height.
     */
    public static int getDisplay(Context applicationContext, boolean aIsWidth) {
        VideoLog.iLog(TAG, "getDisplay in");
        DisplayMetrics metrics = new DisplayMetrics();       //创建了一个DisplayMetrics对象
        WindowManager windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int res;
        if (aIsWidth) {
            res = metrics.widthPixels;
        } else {
            res = metrics.heightPixels;
        }
        VideoLog.iLog(TAG, "getDisplay out: res :" + res);
        return res;
    }

    /**
     * Builds an orthographic MVP that maps a unit quad to a textureWidth x textureHeight rectangle
     * centred in a width x height surface, with rotation by mOrientation. Example, mode 2, no
     * rotation, 1280x720 texture into 640x640: 1280*640 > 640*720, so textureWidth = 1280*640/720
     * ≈ 1137.8 and textureHeight = 640, cropping the sides; another mode gives 640 x 640*720/1280
     * = 360 with bars.
     */
    private void getMVP(float[] mvpMatrix, int width, int height) {
        float textureWidth;
        float textureHeight;

        // At 90 or 270 degrees the texture's width lies along the surface height, so the aspect
        // comparisons swap width and height.
        if (0 != mOrientation % 180) {
            if (mAspectMode == 2) {
                float r1 = (float) (mTextureWidth * width) / (float) mTextureHeight;
                float r2 = (float) (height * mTextureHeight) / (float) mTextureWidth;
                if (mTextureWidth * width > height * mTextureHeight) { // texture Width > View Width
                    textureWidth = r1;
                    textureHeight = width;
                } else {
                    textureWidth = height;
                    textureHeight = r2;
                }
            } else {
                float r1 = (float) (mTextureWidth * width) / (float) mTextureHeight;
                float r2 = (float) (height * mTextureHeight) / (float) mTextureWidth;
                if (mTextureWidth * width <= height * mTextureHeight) {
                    textureWidth = r1;
                    textureHeight = width;
                } else {
                    textureWidth = height;
                    textureHeight = r2;
                }
            }
        } else {
            if (mAspectMode == 2) {
                float r1 = (float) (mTextureWidth * height) / (float) mTextureHeight;
                float r2 = (float) (width * mTextureHeight) / (float) mTextureWidth;
                if (mTextureWidth * height > width * mTextureHeight) { // texture Width > View Width
                    textureWidth = r1;
                    textureHeight = height;
                } else {
                    textureWidth = width;
                    textureHeight = r2;
                }
            } else {
                float r1 = (float) (mTextureWidth * height) / (float) mTextureHeight;
                float r2 = (float) (width * mTextureHeight) / (float) mTextureWidth;
                if (mTextureWidth * height <= width * mTextureHeight) {
                    textureWidth = r1;
                    textureHeight = height;
                } else {
                    textureWidth = width;
                    textureHeight = r2;
                }
            }

        }
        // Projection spans 0..width by 0..height; the model moves the quad to the centre, flips it
        // about X, rotates it by the orientation and scales it by half-extents because the quad
        // spans -1..1.
        Matrix.orthoM(mProjectionM, 0, 0f, width, 0.0f, height, -1.0f, 1.0f);
        Matrix.setIdentityM(mModelViewM, 0);
        Matrix.translateM(mModelViewM, 0, width / 2.0f, height / 2.0f, 0.0f);
        Matrix.rotateM(mModelViewM, 0, 180.0f, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(mModelViewM, 0, mOrientation, 0.0f, 0.0f, 1.0f);
        Matrix.scaleM(mModelViewM, 0, textureWidth / 2.0f, textureHeight / 2.0f, 1);
        Matrix.multiplyMM(mvpMatrix, 0, mProjectionM, 0, mModelViewM, 0);
    }

    /**
     * Runs on the codec callback thread under encoderLock. Config buffers are saved and kept in
     * streamBuffer without delivery; the next data buffer is appended and the whole unit is then
     * passed to native code under mUninitLock. Any exception rewinds streamBuffer and rebuilds the
     * codec through reinit with the stored parameters.
     */
    private void getOutputBufferAvailable(int index, MediaCodec.BufferInfo info) {
        boolean key = false;
        encoderLock.lock();
        try {
            if (null != encoder) {
                ByteBuffer outputBuffer = encoder.getOutputBuffer(index);
                if (null != outputBuffer) {
                    // Flags are compared for equality, so only a buffer flagged as exactly config
                    // or exactly key frame takes these branches; others are appended as plain
                    // data.
                    if (info.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        streamBuffer.put(outputBuffer);
                        // streamBuffer.put consumed outputBuffer, so flip makes the same bytes
                        // readable again; mSpsBuffer's limit is restored to 300 if an earlier flip
                        // shrank it. Config data longer than 300 bytes throws and takes the catch
                        // path.
                        mSpsBuffer.rewind();
                        outputBuffer.flip();
                        if (mSpsBuffer.limit() < SPS_BUFFER_SIZE) {
                            VideoLog.eLog(TAG, "Spslimit " + mSpsBuffer.limit()
                                + "outputlimit " + outputBuffer.limit());
                            mSpsBuffer.limit(SPS_BUFFER_SIZE);
                        }
                        mSpsBuffer.put(outputBuffer);
                        encoder.releaseOutputBuffer(index, false);
                        return;
                    } else if (info.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                        key = true;

                        // Position 0 means no config data is already waiting in streamBuffer, so
                        // the saved config is copied in front; flip limits the copy to the bytes
                        // written.
                        if (streamBuffer.position() == 0) {
                            mSpsBuffer.flip();
                            streamBuffer.put(mSpsBuffer);
                        }
                    }
                    streamBuffer.put(outputBuffer);
                    encoder.releaseOutputBuffer(index, false);
                } else {
                    VideoLog.eLog(TAG, "onOutputBufferAvailable failed outputBuffer is null");
                    return;
                }
            } else {
                VideoLog.eLog(TAG, "onOutputBufferAvailable failed encoder is null");
                return;
            }
        } catch (Exception e) {
            VideoLog.eLog(TAG, "onOutputBufferAvailable failed reinit encoder -->" + e.getMessage());
            e.printStackTrace();
            streamBuffer.rewind();
            reinit(
                mType,
                mWidthIn,
                mHeightIn,
                mBitrate,
                mFps,
                mProfile,
                mCodecPNum,
                mEnableLtrf,
                mEnableLowBr,
                mUseOpenGl,
                mUseMoreLtr,
                mERcType);
            return;
        } finally {
            encoderLock.unlock();
        }

        // uninit clears mNativeObject under the same lock, so a unit being delivered cannot race
        // with the handle going to 0.
        synchronized (mUninitLock) {
            if (0 != mNativeObject) {
                procEncodedStream(
                    mNativeObject,
                    mTargetWidth,
                    mTargetHeight,
                    streamBuffer.position(),
                    key,
                    info.presentationTimeUs);
            }
        }

        // Resets the write position for the next unit; old bytes are overwritten, not cleared.
        streamBuffer.rewind();
    }

    private Bitmap readBufferPixelToBitmap(int w, int h) {
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * w * h);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, byteBuffer);
        byteBuffer.rewind();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(byteBuffer);
        saveBitmapFile(bmp);

        return bmp;
    }

    /**
     * Asks a running codec for a sync frame; ignored when the codec is absent or not started.
     */
    private void requestKeyFrameInner() {
        VideoLog.iLog(TAG, "requestKeyFrameInner");
        if (null != encoder && started) {
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            encoder.setParameters(params);
        }
    }

    /**
     * Changes the long-term reference frame count on a running codec; failures are logged only.
     */
    private void setLTRFFrameNumInner(int ltrFrameNum) {
        VideoLog.iLog(TAG, "setLTRFFrameNumInner " + ltrFrameNum);
        try {
            if (null != encoder && started) {
                Bundle params = new Bundle();
                params.putInt(VENDOR_KEY_SETMAXLTRFFRAMENUM, ltrFrameNum);
                encoder.setParameters(params);
            }
        } catch (Exception e) {
            VideoLog.eLog(TAG, "setLTRFFrameNum exception");
        }
    }

    /**
     * set other media format params
     */
    private void setMediaFormatParams() {
        // Vendor low-bitrate modes: value 1 and value 2 set different keys, so at most one is set.
        if (mEnableLowBr == 1) {
            mediaFormat.setInteger(VENDOR_KEY_LOWBITRATE, 1);
        } else if (mEnableLowBr == 2) {
            VideoLog.eLog(TAG, "HME_setLowBitRate Feature 2. ");
            mediaFormat.setInteger(VENDOR_KEY_SETLOWBITRATE, 1);
        }

        // mCodecPNum goes to a vendor IpPmode key unchanged.
        mediaFormat.setInteger("HISIExt-IpPmode", mCodecPNum);
        if (mERcType == 0) {
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        } else {
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        }
        String hardName = Build.HARDWARE;
        String boardName = Build.BOARD;
        VideoLog.iLog(TAG, "hardName = " + hardName + "boardName = " + boardName);

        // On the two named hardware/board ids the bitrate is used as given; elsewhere CBR bitrates
        // are scaled by 0.6 and VBR ones are not.
        if (hardName.equals("kirin710") || boardName.equals("kona")) {
            VideoLog.iLog(TAG, "no multi coefficient");
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate * KBPS_TO_BPS);
        } else {
            int bitrate = mBitrate * KBPS_TO_BPS;
            if (mERcType == 0) {
                bitrate = (int) (bitrate * BITRATE_COEFFICIENT);
            }
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        }
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
        // KEY_I_FRAME_INTERVAL is in seconds, so 1800 means key frames come mainly from explicit
        // requests through requestKeyFrame or onFrame.
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1800);
        // Surface input for the GL path; otherwise semi-planar YUV 4:2:0, matching the Y plane
        // followed by interleaved UV that onFrame copies.
        if (mUseOpenGl) {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        } else {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        }
        // Registered last so the callback is in place before startEncoder calls configure.
        addAsyncCallback();
    }

    /**
     * Stores the codec settings and resets the target size to the requested size, so updateEncoder
     * compares against these values.
     */
    private void setParams(
        int type, int width, int height, int bitrate, int fps, int profile, int pNum, boolean enableLTRF,
        int lowBR, boolean useMoreLTR, int eRcType) {
        mERcType = eRcType;
        mType = type;
        mWidthIn = width;
        mHeightIn = height;
        mBitrate = bitrate;
        mFps = fps;
        mProfile = profile;
        mCodecPNum = pNum;
        mEnableLtrf = enableLTRF;
        mEnableLowBr = lowBR;
        mTargetWidth = mWidthIn;
        mTargetHeight = mHeightIn;
        mUseMoreLtr = useMoreLTR;
    }

    /**
     * Bitrate in kbps becomes bps, e.g. 800 becomes 800,000; the frame rate uses the vendor key on
     * SDK 28 and up and the older extension key below that. lastFrameRate is stored even if the
     * codec is not running, and markoruseLTRFrameInner repeats it.
     */
    private void setRateInner(int br, int fps) {
        VideoLog.iLog(TAG, "setRateInner");
        Bundle bitrate = new Bundle();
        int bitRate = br * KBPS_TO_BPS;
        bitrate.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitRate);
        if (Build.VERSION.SDK_INT >= 28) {
            bitrate.putInt(VENDOR_KEY_FPS, fps);
            VideoLog.iLog(TAG, "HME_setRate:sdk bitRate:" + bitRate + " fps:" + fps + " width:" + mWidthIn + " height:" + mHeightIn);
        } else {
            bitrate.putInt("HISIExt-video-fps", fps);
            VideoLog.iLog(TAG, "HME_setRate: bitRate:" + bitRate + "fps:" + fps + " width:" + mWidthIn + " height:" + mHeightIn);
        }

        try {
            if (null != encoder && started) {
                encoder.setParameters(bitrate);
            }
        } catch (Exception e) {
            VideoLog.eLog(TAG, "setRate exception");
        }
        lastFrameRate = fps;
    }

    /**
     * Creates, configures and starts a codec from the stored fields. Returns 0 on success, -1 if
     * the AVC codec cannot be created, -2 for HEVC and -3 if configure, surface creation or start
     * fails. Any previous codec must already be stopped.
     */
    private int startEncoder() {
        VideoLog.iLog(TAG, "Enter startEncoder");
        mUseOpenGl = mUseOpenGlIn;
        if (mType == 0) {
            mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidthIn, mHeightIn);
            // mProfile holds the H.264 profile_idc (66 baseline, 77 main, 100 high)
            if (mProfile == 66) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            } else if (mProfile == 77) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileMain);
            } else if (mProfile == 100) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
            }
            // Level 1 is requested with the profile; the other format keys are set below for both
            // codec types.
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel1);
            mediaFormat.setInteger("vendor.hisi.EnablePowerControlPerFrame", 1);

            try {
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            } catch (IOException e) {
                VideoLog.eLog(TAG, "startEncoder. createEncoderByType failed");
                e.printStackTrace();
                return -1;
            } catch (IllegalArgumentException iae) {
                VideoLog.eLog(TAG, "startEncoder. invalid para");
                return -1;
            }
        } else if (mType == 1) {
            mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, mWidthIn, mHeightIn);
            mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);

            // With LTR enabled, HEVC is configured with 10 long-term reference frames.
            if (mEnableLtrf) {
                mediaFormat.setInteger(VENDOR_KEY_SETMAXLTRFFRAMENUM, 10);
            }

            try {
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
            } catch (IOException e) {
                VideoLog.eLog(TAG, "startEncoder. createEncoderByType failed " + e.getMessage());
                e.printStackTrace();
                return -2;
            } catch (IllegalArgumentException iae) {
                VideoLog.eLog(TAG, "startEncoder, invalid para2 " + iae.getMessage());
                return -2;
            }
        }

        // The scene-mode key is used with LTR or on SDK 28 and up; otherwise the older extension
        // key is set to 1.
        if (mEnableLtrf || Build.VERSION.SDK_INT >= 28) {
            mediaFormat.setInteger(VENDOR_KEY_VTMODE, mSenceMode);
        } else {
            mediaFormat.setInteger("HISIExt-enc-vtMode", 1);
        }
        VideoLog.eLog(TAG, "startEncoder mEnableLowBr=" + mEnableLowBr);
        setMediaFormatParams();

        try {
            // The more-LTR flag must be in the format before configure, while the 10-frame count
            // is applied afterwards through setParameters.
            if (mUseMoreLtr) {
                mediaFormat.setInteger(VENDOR_USE_MORELTRF, 1);
                encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                Bundle params = new Bundle();
                params.putInt(VENDOR_KEY_SETMAXLTRFFRAMENUM, 10);
                VideoLog.iLog(TAG, "setUseMoreLTR.");
                encoder.setParameters(params);
            } else {
                encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }
            // An input surface can only be created between configure and start; a surface left
            // from an earlier codec is released first.
            if (mUseOpenGl) {
                if (null != mInputSurface) {
                    mInputSurface.release();
                }
                mInputSurface = encoder.createInputSurface();
            }
            encoder.start();
            // QP and rate-control mode are pushed once the codec is running.
            setQp(MAX_QP, MIN_QP);
        } catch (Exception e) {
            VideoLog.eLog(TAG, "startEncoder. configure|start failed" + e.getMessage());
            return -3;
        }
        return 0;
    }

    /**
     * Releases the codec under encoderLock and drops queued input indices, which belong only to
     * the released codec. Failures, including an already null encoder, are logged and 0 is still
     * returned.
     */
    private int stopEncoder() {
        VideoLog.iLog(TAG, "Enter stopEncoder");
        encoderLock.lock();
        try {
            encoder.stop();
            encoder.release();
            encoder = null;
            indexList.clear();
        } catch (Exception e) {
            VideoLog.eLog(TAG, "stopEncoder failed" + e.getMessage());
            e.printStackTrace();
        } finally {
            encoderLock.unlock();
        }
        return 0;
    }

    /**
     * Runs on the handler thread before each GL frame. If the texture, after rotation, is
     * landscape while the encoder size is portrait (or the reverse) the encoder width and height
     * are swapped; a square side on either matches both. The codec is restarted only if the size,
     * input mode or more-LTR request changed. Returns 0 or startEncoder's result.
     */
    private int updateEncoder() {
        int textureWidth = mTextureWidth;
        int textureHeight = mTextureHeight;

        if (0 != mOrientation % 180) {
            textureWidth = mTextureHeight;
            textureHeight = mTextureWidth;
        }

        boolean isTextureWide = textureWidth >= textureHeight;
        boolean isEncWide = mWidthIn >= mHeightIn;

        // Example: a 1280x720 texture at 90 degrees counts as 720x1280 portrait; with a 640x360
        // encoder size both checks differ, so the size becomes 360x640.
        if (isTextureWide != isEncWide) {
            isTextureWide = textureWidth <= textureHeight;
            isEncWide = mWidthIn <= mHeightIn;

            if (isTextureWide != isEncWide) {
                int widthIn = mWidthIn;
                mWidthIn = mHeightIn;
                mHeightIn = widthIn;
            }
        }

        // No restart when the size and mode match and more-LTR either matches or was already on
        // for the running codec.
        if (mTargetWidth == mWidthIn
            && mTargetHeight == mHeightIn
            && mUseOpenGl == mUseOpenGlIn
            && (mInitUseMoreLtr == mUseMoreLtr || mInitUseMoreLtr)) {
            return 0;
        }

        // Cleared first so processFrame stops posting draws while the codec is replaced.
        synchronized (mEglStreamLock) {
            started = false;
        }
        mTargetWidth = mWidthIn;
        mTargetHeight = mHeightIn;
        mInitUseMoreLtr = mUseMoreLtr;
        VideoLog.iLog(TAG, "updateEncoder to " + mTargetWidth + " x " + mTargetHeight);

        // The window surface wraps the old codec's input surface, so it is released before
        // stopEncoder and rebuilt on the new surface after startEncoder.
        eglUpdateSurface(null);

        stopEncoder();
        int ret = startEncoder();
        eglUpdateSurface(mInputSurface);

        synchronized (mEglStreamLock) {
            started = (0 == ret);
        }

        return ret;
    }

    /**
     * Picks how many halving passes run before the final blit: 1 none, 2 half, 3 half then
     * quarter. Sides are ordered long-first so orientation does not matter, and textures below
     * 1280x720 always get 1. Example: 1920x1080 to 640x360 gives ceil ratios 3 and 3, min 3 > 2,
     * so 2; 2560x1440 to 480x270 gives 6, so 3.
     */
    private int multiScaleTimes(int wTexture, int hTexture, int wEnc, int hEnc) {
        if (mEnableMipmap) {
            return 1;
        }

        int texWidth = wTexture;
        int texHeight = hTexture;
        int encWidth = wEnc;
        int encHeight = hEnc;

        if (wTexture < hTexture) {
            texWidth = hTexture;
            texHeight = wTexture;
        }

        if (wEnc < hEnc) {
            encWidth = hEnc;
            encHeight = wEnc;
        }

        if (texWidth >= 1280 && texHeight >= 720) {
            int scaleWidth = (texWidth + encWidth - 1) / encWidth;
            int scaleHeight = (texHeight + encHeight - 1) / encHeight;
            int multi = scaleWidth >= scaleHeight ? scaleHeight : scaleWidth;

            if (multi > 4) {
                return 3;
            } else if (multi > 2) {
                return 2;
            }
        }

        return 1;
    }

    /**
     * Returns 0 at once if already started. Otherwise allocates the stream buffers, stores the
     * settings, starts the codec, starts the handler thread and, on the GL path, builds EGL on it.
     * Returns -10 on allocation failure, startEncoder's code, -11 if the handler never appears,
     * -12 if GL setup did not finish, or 0. The GL path is used only if mUseOpenGl was already
     * true at the call.
     */
    public int init(
        int type, int width, int height, int bitrate, int fps, int profile, int pNum,
        boolean enableLTRF, int lowBR, int eRcType) {
        mUseOpenGlIn = mUseOpenGl;
        VideoLog.iLog(TAG, "mUseOpenGl " + mUseOpenGl);
        VideoLog.iLog(TAG, "Enter init. type" + type + "width " + width + "  height " + height +
            " bitrate " + bitrate + " fps " + fps + " profile " + profile + " pNum " + pNum +
            " enableLTRF " + enableLTRF + ",lowBR:" + lowBR + ", eRcType: " + eRcType);

        if (started) {
            return 0;
        }

        try {
            streamBuffer = ByteBuffer.allocateDirect(ENC_OUT_BUFFER_SIZE);
            mSpsBuffer = ByteBuffer.allocateDirect(SPS_BUFFER_SIZE);
            mSpsBuffer.rewind();
        } catch (IllegalArgumentException e) {
            VideoLog.eLog(TAG, "Allocate buffer failed");
            mSpsBuffer = null;
            return -10;
        }

        indexList = new LinkedList<Integer>();
        streamBuffer.rewind();
        // The current mUseMoreLtr is passed through, so init itself never changes the more-LTR
        // setting.
        setParams(type, width, height, bitrate, fps, profile, pNum, enableLTRF, lowBR, mUseMoreLtr, eRcType);

        int ret = startEncoder();
        if (0 != ret) {
            return ret;
        }

        //start thread looper to process handler message
        Thread t = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                mHandler = new Handler(Looper.myLooper());
                Looper.loop();
            }
        };
        t.setName("EncHandler");
        t.start();

        int round = 0;
        final int loopTimes = 100;
        final int sleepMsec = 10;
        // Polls at most 100 times with 10 ms sleeps, about one second.
        while (round < loopTimes && null == mHandler) {
            try {
                Thread.sleep(sleepMsec);
            } catch (InterruptedException e) {
                VideoLog.eLog(TAG, "sleep message =" + e.getMessage());
            }
            round++;
        }

        if (null == mHandler) {
            VideoLog.eLog(TAG, "Create handler failed");
            return -11;
        }

        // EGL must be created on the handler thread, so the setup is posted and started is set
        // there.
        if (mUseOpenGl) {
            synchronized (mHandlerWait) {
                mHandlerWaitNotified = false;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        eglInit();
                        eglUpdateSurface(mInputSurface);
                        synchronized (mEglStreamLock) {
                            started = true;
                        }
                    } finally {
                        synchronized (mHandlerWait) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            });

            try {
                // Waits at most one 1000 ms wait: the flag is forced true after the first wait, so
                // the loop body runs once.
                synchronized (mHandlerWait) {
                    while (!mHandlerWaitNotified) {
                        mHandlerWait.wait(1000);
                        mHandlerWaitNotified = true;
                    }
                }
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }

            // started is still false if eglInit or the surface update failed before the posted
            // task set it, or if the wait ended first.
            if (!started) {
                VideoLog.eLog(TAG, "init timeout or failed");
                return -12;
            }
        }

        started = true;

        return 0;
    }

    public boolean isUsingGl() {
        return mUseOpenGl;
    }

    /**
     * On the GL path the request is posted to the handler thread so it is ordered with draws and
     * codec restarts there; otherwise it runs on the caller.
     */
    public void markoruseLTRFrame(boolean isLTRF, boolean useLTRF, int LTRFramePoc) {

        if (mUseOpenGl) {
            // async. sync use mHandler.runWithScissors
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    markoruseLTRFrameInner(isLTRF, useLTRF, LTRFramePoc);
                }
            });
        } else {
            markoruseLTRFrameInner(isLTRF, useLTRF, LTRFramePoc);
        }
    }

    @Override
    public int onEglContextChanged(EGLContext sharedContext, boolean enableMipmap) {
        VideoLog.iLog(TAG, "enter onEglContextChanged");
        if (mSharedEglContext == sharedContext) {
            return 0;
        }
        started = false;
        if(sharedContext == null){
            sharedContext = DeviceInfo.getEglContext();

        }
        mSharedEglContext = sharedContext;
        mEnableMipmap = enableMipmap;

        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        eglUpdateSurface(null);
                        eglUninit();
                    } catch (Exception e) {
                        e.printStackTrace();
                        VideoLog.eLog(TAG, "processFrame post failed:" + e.getMessage());
                    }
                }
            });
        } else {
            mUseOpenGl = true;
            mUseOpenGlIn = true;
            stopEncoder();
            startEncoder();
        }

        if(null != mSharedEglContext){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        eglInit();
                        eglUpdateSurface(mInputSurface);
                        started = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        VideoLog.eLog(TAG, "processFrame post : failed message =" + e.getMessage());
                    }
                }
            });
        }
        return 0;
    }

    /**
     * Byte-buffer path. Returns 0 when not started, -1 when no input index is free or a buffer is
     * null or too small, and 0 after queuing or after an exception has triggered reinit. length,
     * not the copied byte count, is passed to queueInputBuffer as the data size.
     */
    public int onFrame(ByteBuffer yBuffer, ByteBuffer uvBuffer, int length, long timeStamp, int isKeyFrame) {
        int index;

        if (!started) {
            VideoLog.eLog(TAG, "onFrame not start yet");
            return 0;
        }

        listLock.lock();

        try {
            int inSize = indexList.size();
            // An empty queue means the codec has not returned any input buffer yet; after 30 such
            // frames in a row the native side is told to reset.
            if (inSize == 0) {
                VideoLog.eLog(TAG, "onFrame indexList size = 0");
                mIndexListErrCnt += 1;
                if ((mIndexListErrCnt >= 30) && (0 != mNativeObject)) {
                    mIndexListErrCnt = 0;
                    VideoLog.eLog(TAG, "resetEncoder mIndexListErrCnt [onFrame]!");
                    resetEncoder(mNativeObject);
                }
                return -1;
            }

            mIndexListErrCnt = 0;
            index = indexList.remove();
        } finally {
            listLock.unlock();
        }

        try {
            // A key frame is requested before the frame is queued so it applies to this frame.
            if (isKeyFrame != 0) {
                VideoLog.eLog(TAG, "onFrame enc key frame");
                Bundle params = new Bundle();
                params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                encoder.setParameters(params);
            }

            ByteBuffer inputBuffer = encoder.getInputBuffer(index);
            if (inputBuffer == null || yBuffer == null || uvBuffer == null) {
                VideoLog.eLog(TAG, "buffer is nullptr");
                return -1;
            }

            // clear puts the position at 0 and the limit at capacity, so the size check below
            // compares against the whole buffer.
            inputBuffer.clear();

            int uSize = yBuffer.remaining();
            int vSize = uvBuffer.remaining();
            int srcSize = uSize + vSize;
            if (inputBuffer.remaining() < srcSize) {
                VideoLog.eLog(TAG, "inputBuffer: " + inputBuffer.remaining() + ", totalSize: " + srcSize);
                return -1;
            }

            // Both planes are copied from position 0, Y first and then UV, which is the
            // semi-planar layout set in setMediaFormatParams.
            yBuffer.rewind();
            inputBuffer.put(yBuffer);
            uvBuffer.rewind();
            inputBuffer.put(uvBuffer);

            // Presentation time comes from the frame count, not timeStamp: at 30 fps frame 45
            // gives 1,000,000 * 45 / 30 = 1,500,000 us. ONE_MILLION is long, so the product does
            // not overflow int.
            long presentationTimeUs = ONE_MILLION * mFrameNum / mFps;
            encoder.queueInputBuffer(index, 0, length, presentationTimeUs, 0);

            mFrameNum++;
        } catch (Exception e) {
            e.printStackTrace();
            VideoLog.eLog(TAG, "onFrame exception, restart encode " + e.getMessage());
            reinit(mType, mWidthIn, mHeightIn, mBitrate, mFps, mProfile, mCodecPNum, mEnableLtrf, mEnableLowBr,
                mUseOpenGl, mUseMoreLtr, mERcType);
            if (0 != mNativeObject) {
                VideoLog.eLog(TAG, "resetEncoder exception [onFrame]!");
                resetEncoder(mNativeObject);
            }

        }
        return 0;
    }

    @Override
    protected void processFrame() {
        VideoLog.iLog(TAG, "come in Java.processFrame");
        // A zero timestamp falls back to wall-clock milliseconds multiplied by 90.
        mCurrentTime = (0 == mTimeStamp) ? (System.currentTimeMillis() * 90) : mTimeStamp;

        ++mInCount;
        // Logs the 1st, 501st, 1001st frame and so on.
        if (1 == mInCount % 500) {
            VideoLog.iLog(TAG, "mInCount " + mInCount);
        }

        synchronized (mEglStreamLock) {
            if (false == started) {
                VideoLog.eLog(TAG, "encoder not started ");
                return;
            }
        }

        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
        }
        mHandler.post(
            new Runnable() {
                @Override
                public void run() {
                    ++mProcCount;
                    final int count = 100;
                    if (1 == mProcCount % count) {
                        VideoLog.iLog(TAG, "mProcCount " + mProcCount);
                    }
                    try {
                        updateEncoder();

                        // Two frames with the same time would get the same presentation time, so
                        // the second is pushed 90 units later.
                        if (mLastTime == mCurrentTime) {
                            mLastTime = mCurrentTime + 90;
                        } else {
                            mLastTime = mCurrentTime;
                        }

                        int texture = mTextureId;
                        int scale = multiScaleTimes(mTextureWidth, mTextureHeight, mWidthIn, mHeightIn);

                        // Each pass blits with identity matrices into a smaller framebuffer and
                        // feeds its texture to the next step, so the final blit samples a smaller
                        // source.
                        if (scale > 1) {
                            final int halfWidth = mTextureWidth / 2;
                            final int haltHeight = mTextureHeight / 2;
                            mFrameBufferHalf.resize(halfWidth, haltHeight);
                            mFrameBufferHalf.bind();
                            GLES20.glViewport(0, 0, halfWidth, haltHeight);
                            mFullFrameBlit.drawFrame(texture, GlUtil.getIDENTITY_MATRIX(),
                                GlUtil.getIDENTITY_MATRIX());
                            mFrameBufferHalf.unbind();
                            texture = mFrameBufferHalf.getTextureId();
                            if (scale > 2) {
                                final int quarterWidth = mTextureWidth / 4;
                                final int quarterHeight = mTextureHeight / 4;
                                mFrameBufferQuarter.resize(quarterWidth, quarterHeight);
                                mFrameBufferQuarter.bind();
                                GLES20.glViewport(0, 0, quarterWidth, quarterHeight);
                                mFullFrameBlit.drawFrame(texture, GlUtil.getIDENTITY_MATRIX(),
                                    GlUtil.getIDENTITY_MATRIX());
                                mFrameBufferQuarter.unbind();
                                texture = mFrameBufferQuarter.getTextureId();
                            }
                        }

                        {
                            // The final pass renders into the encoder's input surface; its size is
                            // the encoder size.
                            mWindowSurface.makeCurrent();
                            int width = mWindowSurface.getWidth();
                            int height = mWindowSurface.getHeight();
                            // A zero-sized surface skips the frame; the finally block still
                            // releases the waiting caller.
                            if (0 == width || 0 == height) {
                                return;
                            }

                            getMVP(mDisplayProjectionMatrix, width, height);
                            GLES20.glViewport(0, 0, width, height);
                            mFullFrameBlit.drawFrame(texture, mDisplayProjectionMatrix, GlUtil.getIDENTITY_MATRIX());

                            // Presentation time is mLastTime scaled by 1000; swapBuffers submits
                            // the frame to the codec.
                            mWindowSurface.setPresentationTime(mLastTime * 1000);
                            mWindowSurface.swapBuffers();
                            GlUtil.checkGlError("draw done");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        VideoLog.eLog(TAG, "processFrame post : failed message =" + e.getMessage());
                    } finally {
                        // Signalled in finally so the caller in processFrame is released even when
                        // drawing throws.
                        synchronized (mHandlerWait) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            });

        try {
            synchronized (mHandlerWait) {
                final int threshold = 300;
                // One wait of at most 300 ms, since the flag is forced true after it.
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(threshold);
                    mHandlerWaitNotified = true;
                }
            }
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }

    /**
     * With useOpenGl true it only posts new size, bitrate, frame rate and more-LTR values to the
     * handler thread, leaving updateEncoder to restart the codec on the next frame; type, profile
     * and the other settings are not applied on that path. Otherwise it stores all settings, tears
     * down EGL if GL was active, and restarts the codec in byte-buffer mode. Returns 0 or
     * startEncoder's result.
     */
    public int reinit(
        int type, int width, int height, int bitrate, int fps, int profile, int pNum,
        boolean enableLTRF, int lowBR, boolean useOpenGl, boolean useMoreLTR, int eRcType) {
        VideoLog.eLog(TAG, "Enter reinit. type" + type + "width " + width + "  height " + height +
            " bitrate " + bitrate + " fps " + fps + " profile " + profile + " pNum " + pNum +
            " enableLTRF " + enableLTRF + " lowBr " + lowBR + " useOpenGl " + useOpenGl + " useMoreLtr " + useMoreLTR
            +" eRcType "+eRcType);

        // A flip in the output handler may have shrunk the limit below 300, so it is restored
        // before new config data can arrive.
        if (mSpsBuffer.limit() < SPS_BUFFER_SIZE) {
            mSpsBuffer.limit(SPS_BUFFER_SIZE);
        }

        if (useOpenGl) {
            mHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        mWidthIn = width;
                        mHeightIn = height;
                        mUseOpenGlIn = true;
                        mBitrate = bitrate;
                        mFps = fps;
                        mUseMoreLtr = useMoreLTR;
                        mUseMoreLtr = useMoreLTR;
                    }
                });
            return 0;
        }

        setParams(type, width, height, bitrate, fps, profile, pNum, enableLTRF, lowBR, useMoreLTR,eRcType);

        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    eglUpdateSurface(null);
                    eglUninit();
                }
            });
        }

        // The EGL teardown was only posted, so it may still be pending on the handler thread while
        // the codec is stopped here.
        stopEncoder();
        mUseOpenGlIn = false;
        mUseOpenGl = false;
        int ret;
        ret = startEncoder();

        synchronized (mEglStreamLock) {
            if (0 == ret) {
                started = true;
            }
        }

        return ret;
    }

    /**
     * On the GL path the request is posted to the handler thread; otherwise it runs immediately on
     * the caller.
     */
    public void requestKeyFrame() {

        if (mUseOpenGl) {
            // async. sync use mHandler.runWithScissors
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    requestKeyFrameInner();
                }
            });
        } else {
            requestKeyFrameInner();
        }
    }

    public void saveBitmapFile(Bitmap bitmap) {
        VideoLog.iLog(TAG, "saveBitmapFile: ===");
        System.currentTimeMillis();
    }

    /**
     * Same routing as requestKeyFrame: handler thread on the GL path, caller thread otherwise.
     */
    public void setLTRFFrameNum(int LTRFramenum) {

        if (mUseOpenGl) {
            // async. sync use mHandler.runWithScissors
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
     * Sends the class QP bounds and the rate-control mode chosen by mERcType; the arguments appear
     * only in the log line. Skipped when encoder is null; failures are logged.
     */
    void setQp(int maxQP, int minQP) {
        Bundle bitrate = new Bundle();
        bitrate.putInt("vendor.hisi.MaxQP", MAX_QP);
        bitrate.putInt("vendor.hisi.MinQP", MIN_QP);
        if (mERcType == 0) {
            bitrate.putInt(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        } else {
            bitrate.putInt(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        }
        try {
            if (null != encoder) {
                VideoLog.iLog(TAG, "setQp vendor.hisi.MaxQP" + maxQP + "setQp vendor.hisi.MinQP" + minQP);
                encoder.setParameters(bitrate);
            }
        } catch (Exception e) {
            VideoLog.eLog(TAG, "setQp exception");
        }
    }

    /**
     * Same routing as requestKeyFrame; bitRate is in kbps and is converted in setRateInner.
     */
    public void setRate(final int bitRate, final int fps) {

        if (mUseOpenGl) {
            // async. sync use mHandler.runWithScissors
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setRateInner(bitRate, fps);
                }
            });
        } else {
            setRateInner(bitRate, fps);
        }
    }

    /**
     * Clears started and, under mUninitLock, the native handle, so in-flight output is no longer
     * delivered. EGL is torn down on the handler thread with one wait of up to 1000 ms, then the
     * looper quits safely so already-posted work still runs, and finally the codec is stopped.
     */
    public void uninit() {
        VideoLog.eLog(TAG, "Enter uninit");
        started = false;
        synchronized (mUninitLock) {
            mNativeObject = 0;
        }

        if (null != mHandler) {
            synchronized (mHandlerWait) {
                mHandlerWaitNotified = false;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        eglUpdateSurface(null);
                        eglUninit();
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
                        mHandlerWait.wait(1000);
                        mHandlerWaitNotified = true;
                    }
                }
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
            mHandler.removeMessages(0, null);
            mHandler.removeCallbacks(null);
            // quitSafely lets messages already due run before the loop ends; later posts are not
            // delivered.
            mHandler.getLooper().quitSafely();
        }
        stopEncoder();
    }

    /**
     * whether any HiSilicon video codec is present
     */
    public static boolean isHisiCodec() {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] mediaCodecInfos = mediaCodecList.getCodecInfos();
        boolean isHisi = false;
        for (MediaCodecInfo codecInfo : mediaCodecInfos
        ) {
            if (codecInfo.getName().startsWith(PREFIX_HISI)) {
                isHisi = true;
                break;
            }
        }
        return isHisi;
    }

    /**
     * support hardware encode
     *
     * @return true if an encoder for the type is listed; false otherwise
     */
    public static boolean supportHwEncode(int type) {
        String str;
        if (type == 0) {
            str = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (type == 1) {
            str = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            return false;
        }
        MediaCodecList listAll = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] mediaCodecInfos = listAll.getCodecInfos();
        for (MediaCodecInfo info : mediaCodecInfos) {
            if (info.isEncoder()) {
                String[] types = info.getSupportedTypes();
                for (String str2 : types) {
                    if (str2.equalsIgnoreCase(str)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * @param type :AVC/HEVC
     * @return low bitrate feature value reported by the encoder; 0 if not found; -1 on invalid type
     */
    public static int supportLowBitRateFeature(int type) {
        int res = 0;
        Log.i(TAG, "#LOWBITRATE coming");
        if (!isHisiCodec()) {
            Log.i(TAG, "#LOWBITRATE is not hisi codec");
            return 0;
        }
        final int width = 640;
        final int height = 480;
        final int bitRate = 500000;
        final int frameRate = 30;
        String mimeStr;
        if (type == 0) {
            mimeStr = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else {
            mimeStr = MediaFormat.MIMETYPE_VIDEO_HEVC;
        }
        MediaCodec mDecoder;
        try {
            mDecoder = MediaCodec.createEncoderByType(mimeStr);
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } catch (IllegalArgumentException iae) {
            Log.i(TAG, "supportLowBR, invalid para2");
            return -1;
        }
        MediaFormat format = MediaFormat.createVideoFormat(mimeStr, width, height);
        // set codec profile and level
        if (type == 0) {
            format.setInteger("profile", MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            format.setInteger("level", MediaCodecInfo.CodecProfileLevel.AVCLevel1);
        } else {
            format.setInteger("profile", MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            format.setInteger("level", MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
        }
        // The probe uses scene mode 7, the same value the constructor keeps for sceneType 7.
        format.setInteger("vendor.hisi.SceneMode", 7);
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5400);
        format.setInteger(VENDOR_KEY_LOWBITRATE, 0);

        try {
            format.setInteger(
                VENDOR_USE_MORELTRF, 1); // 0 disable 1 enable
            mDecoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            MediaFormat outFormat = mDecoder.getOutputFormat();
            try {
                // Kept in its own try so a missing more-LTR key does not stop the low-bitrate
                // value from being read.
                mSupportMoreLTRF =
                    outFormat.getInteger(VENDOR_SUPPORT_MORELTRF); // 0 disable 1 enable
                VideoLog.iLog(TAG, "#Is supportMoreLTRF:" + mSupportMoreLTRF);
            } catch (Exception e) {
                VideoLog.eLog(TAG, "getMoreLTR exception");
            }
            VideoLog.iLog(TAG, "#LowBitRateFeature outFormat.tostring:" + outFormat.toString());
            // MediaFormat.getInteger throws NullPointerException for a missing key, which the
            // outer catch turns into the result 0.
            res = outFormat.getInteger(VENDOR_KEY_LOWBITRATE);
            VideoLog.iLog(TAG, "#LowBitRateFeature find:" + res);
        } catch (NullPointerException e) {
            VideoLog.eLog(TAG, "#LowBitRateFeature no find");
        } finally {
            // The probe codec is released whether or not the keys were found.
            mDecoder.release();
        }
        return res;
    }

    /**
     * Packs the LTR request into one int: bit 24 marks the current frame as long-term, 1 << 16
     * requests use of a long-term frame, and the low bits carry its POC, which must fit in 16
     * bits. Example: mark and use with POC 5 gives 16,777,216 + 65,536 + 5 = 16,842,757.
     */
    private void markoruseLTRFrameInner(boolean isLTRF, boolean useLTRF, int LTRFramePoc) {
        int ltrParams = 0;
        if (isLTRF) {
            ltrParams |= 1 << 24; // isLTR
        }

        if (useLTRF) {
            ltrParams += (1 << 16) + (LTRFramePoc); //useLTR
        }
        Bundle params = new Bundle();
        params.putInt(VENDOR_KEY_LTRPARAMS, ltrParams);
        // The last frame rate from setRateInner is sent along with the LTR value, under the same
        // SDK-dependent key choice.
        if (Build.VERSION.SDK_INT >= 28) {

            params.putInt(VENDOR_KEY_FPS, lastFrameRate);
        } else {
            params.putInt("HISIExt-video-fps", lastFrameRate);
        }

        try {
            if (null != encoder && started) {
                encoder.setParameters(params);
            }
        } catch (Exception e) {
            VideoLog.eLog(TAG, "markoruseLTRFrame exception");
        }
    }
}
