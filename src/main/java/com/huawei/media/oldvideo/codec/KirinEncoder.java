/*
 * Wraps an Android MediaCodec video encoder (H.264 or HEVC) and passes each encoded unit to native
 * code through procEncodedStream. Frames arrive in one of two ways: as raw bytes through onFrame,
 * or as GL textures that processFrame draws onto the codec's input surface. init allocates the
 * output buffers, starts the codec in asynchronous mode and starts a looper thread whose Handler
 * runs all EGL work. In GL mode, parameter changes are also posted to that Handler, so they run in
 * order with codec restarts. The codec callbacks queue free input indices in indexList and
 * assemble output in streamBuffer, putting saved codec-config bytes in front of a key frame. The
 * started flag gates the frame and parameter paths, and uninit tears down EGL on the handler
 * thread before quitting its looper and stopping the codec.
 */
package com.huawei.media.oldvideo.codec;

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
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.huawei.media.oldvideo.gles.TextureSink;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.EglCore;
import unnamed.FrameBuffer;
import unnamed.FullFrameBlit;
import unnamed.GlUtil;
import unnamed.OffScreenSurface;
import unnamed.TextureProgram;
import unnamed.WindowSurface;
import unnamed.ErrorLogHelper;

public class KirinEncoder extends TextureSink {
    private static final String TAG = "HmeKirinEncoder";

    /**
     * Name prefix that isHisiCodec matches against every codec listed by MediaCodecList, encoders
     * and decoders alike.
     */
    private static final String PREFIX_HISI = "OMX.hisi.video";

    /**
     * Capacity of streamBuffer, which must hold one encoded unit plus any codec-config bytes
     * placed in front of it.
     */
    private static final int ENC_OUT_BUFFER_SIZE = 1024 * 1024; // 1M
    /**
     * Capacity of mSpsBuffer, the saved copy of the latest codec-config output.
     */
    private static final int SPS_BUFFER_SIZE = 300;
    /**
     * The vendor keys below are passed to the codec as given, either in the configure format or
     * through setParameters; the static probes read some of them back from the output format to
     * detect support.
     */
    private static final String VENDOR_KEY_LOWBITRATE =
            "vendor.hisi.LowBitrate";
    private static final String VENDOR_KEY_FPS = "vendor.hisi.FrameRate";
    private static final String VENDOR_KEY_SETLOWBITRATE =
            "vendor.hisi.SetLowBitrate";

    private static final String VENDOR_KEY_VTMODE = "vendor.hisi.SceneMode";
    private static final String VENDOR_SUPPORT_MORELTRF =
            "vendor.hisi.SupportMoreLTRF";
    private static final String VENDOR_USE_MORELTRF = "vendor.hisi.UseMoreLTRF";
    private static final String VENDOR_KEY_LTRPARAMS =
            "vendor.hisi.LTRParams"; // LTR Parameters
    private static final String VENDOR_KEY_SETMAXLTRFFRAMENUM =
            "vendor.hisi.SetLTRFrameNum";

    /**
     * Keys used only by supportNonRefPFrames: the configure key asks for the extended output, and
     * the supported key is read back.
     */
    private static final String VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED =
            "vendor.hisi.hisi-ext-codec-non-ref-p-frames-supported";
    private static final String VENDOR_KEY_EXT_CODEC_CONFIGURE =
            "vendor.hisi.hisi-ext-codec-vendor-configure";

    /**
     * Current codec; null between stopEncoder and the next startEncoder, so the callbacks and
     * parameter setters check it before use.
     */
    private MediaCodec encoder = null;

    /**
     * Rebuilt from the m* settings on every startEncoder.
     */
    private MediaFormat mediaFormat = null;

    /**
     * Collects one encoded unit for procEncodedStream; its position is the byte count given to
     * native code, and it is rewound after each hand-off.
     */
    private ByteBuffer streamBuffer = null;

    /**
     * After config bytes are put here, the position marks their end, so a later flip exposes
     * exactly those bytes.
     */
    private ByteBuffer mSpsBuffer = null;

    /**
     * Gates onFrame, processFrame and the parameter setters; it is cleared while the codec
     * restarts.
     */
    private boolean started = false;

    /**
     * Size the running codec was configured with, also reported to native code; updateEncoder
     * compares it with mWidthIn and mHeightIn to decide on a restart.
     */
    private int mTargetWidth;

    private int mTargetHeight;

    /**
     * Requested encode size; updateEncoder may swap it so its orientation matches the rotated
     * texture.
     */
    private int mWidthIn;

    private int mHeightIn;

    /**
     * Kilobits per second; it is multiplied by 1000 when written to the format.
     */
    private int mBitrate;

    private int mFps;

    /**
     * Only 66, 77 and 100 are mapped (to Baseline, Main and High) for H.264; any other value
     * leaves KEY_PROFILE unset.
     */
    private int mProfile;

    /**
     * startEncoder uses 0 for H.264 and 1 for HEVC.
     */
    private int mType;

    /**
     * Passed to the codec under either the vendor.hisi or the HISIExt key set, chosen in
     * startEncoder.
     */
    private int mCodecPNum;

    /**
     * Selects the vendor.hisi key set in startEncoder, and for HEVC also sets a maximum of 10 LTR
     * frames.
     */
    private boolean mEnableLtrf;
    /**
     * A value of 1 sets VENDOR_KEY_LOWBITRATE and 2 sets VENDOR_KEY_SETLOWBITRATE, both to zero;
     * other values set neither.
     */
    private int mEnableLowBr;

    /**
     * Native handle passed back to procEncodedStream; uninit zeroes it under mUninitLock, after
     * which the output callback stops calling native code.
     */
    private long mNativeObject = 0;

    /**
     * Free input buffer indices reported by the codec, consumed oldest-first by onFrame; guarded
     * by listLock.
     */
    private java.util.LinkedList<Integer> indexList = null;

    private ReentrantLock listLock = new ReentrantLock();

    /**
     * Keeps stopEncoder from releasing the codec while the output callback is reading one of its
     * buffers.
     */
    private ReentrantLock encoderLock = new ReentrantLock();

    /**
     * The EGL objects below are created, used and released only inside tasks run on mHandler's
     * thread.
     */
    private EglCore mEglCore = null;

    private WindowSurface mWindowSurface = null;

    /**
     * Small pbuffer surface that keeps the context current whenever no window surface is bound.
     */
    private OffScreenSurface mOffScreenSurface = null;

    private Surface mInputSurface = null;

    /**
     * Draws the source texture, built for OES or 2D input by mIsOes; mFrameBufferBlit always
     * samples the 2D framebuffer textures.
     */
    private FullFrameBlit mFullFrameBlit = null;

    private FullFrameBlit mFrameBufferBlit = null;

    /**
     * Scratch matrices filled by getMVP on every drawn frame.
     */
    private float[] mDisplayProjectionMatrix = new float[16];

    private float[] mProjectionM = new float[16];

    private float[] mModelViewM = new float[16];

    /**
     * Handler on the "EncHandler" looper thread; init assigns it from that thread and polls until
     * it is set.
     */
    private Handler mHandler = null;

    /**
     * Handshake so a caller can wait until a posted task signals that it has finished.
     */
    private final Object mHandlerWait = new Object();

    private boolean mHandlerWaitNotified = false;

    /**
     * A value of 2 makes getMVP scale the picture to cover the window and crop the overflow; any
     * other value fits it inside with bars.
     */
    private int mAspectMode = 2;

    /**
     * Mode the running codec was started in; mUseOpenGlIn is the requested mode, copied here by
     * the next startEncoder.
     */
    private boolean mUseOpenGl = false;

    private boolean mUseOpenGlIn;

    /**
     * Frame time for the current draw; without a source timestamp it is milliseconds times 90, so
     * 1000 ms gives 90000.
     */
    private long mCurrentTime = 0;

    /**
     * Value last given to the presentation time of the window surface.
     */
    private long mLastTime = 0;

    /**
     * Context the EglCore shares with; a different one makes the draw task rebuild EGL.
     */
    private EGLContext mSharedEglContext = null;

    private final Object mEglStreamLock = new Object();

    private int mInCount = 0;

    /**
     * Counts draw tasks so that only every 500th one is logged.
     */
    private int mProcCount = 0;

    /**
     * Created at 960x540 and 480x270, then resized on each use to half and a quarter of the
     * texture size.
     */
    private FrameBuffer mFrameBufferHalf = null;

    private FrameBuffer mFrameBufferQuarter = null;

    /**
     * When true, multiScaleTimes returns 1, so no downscale passes run.
     */
    private boolean mEnableMipmap = false;

    /**
     * Written to VENDOR_KEY_VTMODE; it stays 1 unless the constructor receives type 7.
     */
    private int mSenceMode = 1;

    /**
     * Last fps given to setRateInner; markoruseLTRFrameInner resends it with every LTR bundle.
     */
    private int lastFrameRate = 30;

    /**
     * Requested more-LTR mode; mInitUseMoreLtr is the value updateEncoder last applied.
     */
    private boolean mUseMoreLtr = false;

    private boolean mInitUseMoreLtr = false;

    /**
     * Makes the read of mNativeObject and the native call atomic with respect to uninit's write of
     * zero.
     */
    private final Object mUninitLock = new Object();

    /**
     * False until the draw task has run eglInit, and cleared again by the teardown tasks.
     */
    private boolean isEGLCreated = false;
    private boolean mIsOes = false;

    /**
     * Written by the supportLowBitRateFeature probe from the codec output format; it keeps its
     * last value if the key cannot be read.
     */
    private static int mSupportMoreLTRF = 0;

    /**
     * Returns true at the first codec whose name starts with PREFIX_HISI, whether it is an encoder
     * or a decoder.
     */
    public static boolean isHisiCodec() {
        boolean ret = false;

        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            if (MediaCodecList.getCodecInfoAt(i)
                    .getName()
                    .startsWith(PREFIX_HISI)) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * Probes for the low-bitrate feature by configuring a throwaway 640x480 CBR encoder and
     * reading keys back from its output format. Type 0 selects H.264 and any other value HEVC.
     * Returns 0 when no matching codec exists, when creation throws IOException, or when the key
     * is absent; returns -1 when creation throws IllegalArgumentException; otherwise returns the
     * value the codec reports.
     */
    public static int supportLowBitRateFeature(int type) {
        final String mime;
        MediaCodec ecodec = null;
        int feature = 0;

        Log.i(TAG, "#LOWBITRATE coming");

        // Skips the probe entirely on devices where no codec name matches the prefix.
        if (!isHisiCodec()) {
            Log.i(TAG, "#LOWBITRATE is not hisi codec");
            return 0;
        }

        if (type == 0) { // h.264
            mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else {
            mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
        }

        try {
            ecodec = MediaCodec.createEncoderByType(mime);
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "supportLowBR, invalid para2");
            return -1;
        }

        MediaFormat format = MediaFormat.createVideoFormat(mime, 640, 480);

        if (type == 0) {
            format.setInteger(MediaFormat.KEY_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            format.setInteger(MediaFormat.KEY_LEVEL,
                    MediaCodecInfo.CodecProfileLevel.AVCLevel1);
        } else {
            format.setInteger(
                    MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
        }
        format.setInteger(VENDOR_KEY_VTMODE, 0x01);
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 500 * 1000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 100);
        // Input value zero; the codec's own value is read back after configure.
        format.setInteger(VENDOR_KEY_LOWBITRATE, 0);

        try {
            try {
                format.setInteger(VENDOR_USE_MORELTRF, 1);
                ecodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                MediaFormat outFormat = ecodec.getOutputFormat();

                // A separate try, so a missing more-LTR key neither stops the low-bitrate read
                // below nor changes the result.
                try {
                    mSupportMoreLTRF = outFormat.getInteger(VENDOR_SUPPORT_MORELTRF);
                    Log.i(TAG, "#Is supportMoreLTRF:" + mSupportMoreLTRF);
                } catch (Exception e) {
                    Log.e(TAG, "getMoreLTR exception");
                }

                Log.i(TAG, "#LowBitRateFeature outFormat."
                        + "tostring:" + outFormat.toString());
                // MediaFormat.getInteger throws NullPointerException when the key is absent, and
                // the catch below then leaves feature at 0.
                feature = outFormat.getInteger(VENDOR_KEY_LOWBITRATE);
                Log.i(TAG, "#LowBitRateFeature find:" + feature);
            } catch (NullPointerException e) {
                Log.i(TAG, "#LowBitRateFeature no find");
            }
        } catch (Throwable e) {
            // any other failure keeps the result found so far
        } finally {
            // Runs on every path once the codec exists, including after an exception is swallowed.
            ecodec.release();
        }

        return feature;
    }

    /**
     * Only checks that some encoder lists the MIME type, whichever vendor provides it; types other
     * than 0 and 1 give false without scanning.
     */
    public static boolean supportHwEncode(int type) {
        final String mime;
        if (type == 0) { // h.264
            mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (type == 1) { // h.265
            mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            return false;
        }

        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mime)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Configures a throwaway 640x480 encoder with the extended configure key. Returns true only
     * when the output format contains the non-ref-P key with value 1; an unknown type, a creation
     * failure or any configure exception gives false.
     */
    public static boolean supportNonRefPFrames(int type) {
        final String mime;
        MediaCodec mediaCodec = null;

        if (type == 0) { // h.264
            mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (type == 1) { // h.265
            mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            return false;
        }
        try {
            mediaCodec = MediaCodec.createEncoderByType(mime);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "support non-ref-p-frames, invalid para2");
            return false;
        }

        MediaFormat format = MediaFormat.createVideoFormat(mime, 640, 480);

        if (type == 0) {
            format.setInteger(MediaFormat.KEY_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            format.setInteger(MediaFormat.KEY_LEVEL,
                    MediaCodecInfo.CodecProfileLevel.AVCLevel1);
        } else {
            format.setInteger(
                    MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
        }
        format.setInteger(VENDOR_KEY_VTMODE, 0x01);
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 500 * 1000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 100);

        try {
            format.setInteger(VENDOR_KEY_EXT_CODEC_CONFIGURE, 1);
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            MediaFormat outFormat = mediaCodec.getOutputFormat();
            // containsKey guards the getInteger call, which would throw on a missing key.
            if (outFormat.containsKey(VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED)) {
                int support = outFormat.getInteger(VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED);
                if (support == 1) {
                    return true;
                }
            }
        } catch (NullPointerException e) {
            Log.i(TAG, "vendor.hisi.hisi-ext-codec-non-ref-p-frames-supported no find");
            return false;
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "not support non-ref-p-frames");
            e.printStackTrace();
            return false;
        } catch (RuntimeException e) {
            Log.e(TAG, "not support non-ref-p-frames");
            e.printStackTrace();
            return false;
        } finally {
            // Also runs after the return true above, so the probe codec is released on every path.
            mediaCodec.release();
        }
        return false;
    }

    /**
     * Returns how many downscale passes the draw needs: 1 means none, 2 means one halving and 3
     * means two halvings. Both sizes are first put in landscape order (longer side first).
     * Textures below 1280x720 on either axis always return 1.
     */
    private int multiScaleTimes(int textureWidth, int textureHeight,
            int encodeWidth, int encodeHeight) {
        if (mEnableMipmap) {
            return 1;
        }
        int width = 0;
        int height = 0;
        int w = 0;
        int h = 0;

        if (textureWidth < textureHeight) {
            width = textureHeight;
            height = textureWidth;
        } else {
            width = textureWidth;
            height = textureHeight;
        }

        if (encodeWidth < encodeHeight) {
            w = encodeHeight;
            h = encodeWidth;
        } else {
            w = encodeWidth;
            h = encodeHeight;
        }

        if (width < 1280 || height < 720) {
            // no mipmap
            return 1;
        } else {
            // Integer ceiling division. A 1920x1080 texture with a 320x180 encode gives 6 and 6,
            // whose minimum above 4 returns 3; with 640x360 it gives 3 and 3, returning 2; with
            // 1280x720 it gives 2, returning 1.
            int div = (width + w - 1) / w;
            int div2 = (height + h - 1) / h;
            if (div >= div2) {
                div = div2;
            }
            if (div > 4) {
                return 3;
            } else if (div > 2) {
                return 2;
            }
        }
        return 1;
    }

    /**
     * Stores the native handle; only type 7 changes the scene mode from its default of 1.
     */
    public KirinEncoder(long nativeObject, int type) {
        mNativeObject = nativeObject;
        if (type == 7) {
            mSenceMode = type;
        }
        Log.i(TAG, "Enter KirinMediaCodecEncoder");
    }

    /**
     * Must run on the handler thread. The context shares objects with mSharedEglContext, and a
     * 180x180 pbuffer is made current so GL objects can be built before any window surface exists.
     */
    private void eglInit() {
        Log.i(TAG, "Enter eglInit");
        mEglCore = new EglCore(mSharedEglContext, 1);

        mOffScreenSurface = new OffScreenSurface(mEglCore, 180, 180);
        mOffScreenSurface.makeCurrent();

        // mIsOes is set by the draw task just before this runs, so the program matches the
        // incoming texture type.
        if (mIsOes) {
            mFullFrameBlit = new FullFrameBlit(new TextureProgram(TextureProgram.ProgramType.TEXTURE_EXT));
        } else {
            mFullFrameBlit = new FullFrameBlit(new TextureProgram(TextureProgram.ProgramType.TEXTURE_2D));
        }

        mFrameBufferHalf = new FrameBuffer(960, 540, false);
        mFrameBufferQuarter = new FrameBuffer(480, 270, false);
        mFrameBufferBlit = new FullFrameBlit(new TextureProgram(TextureProgram.ProgramType.TEXTURE_2D));
        Log.i(TAG, "leave eglInit");
    }

    /**
     * Releases the GL objects first, while a surface is still current, because deleting GL objects
     * needs a current context. Only then does it detach the context and free the pbuffer and the
     * core.
     */
    private void eglUninit() {
        Log.i(TAG, "Enter eglUninit");
        if (mFullFrameBlit != null) {
            mFullFrameBlit.release(true);
            mFullFrameBlit = null;
        }

        if (mFrameBufferBlit != null) {
            mFrameBufferBlit.release(true);
            mFrameBufferBlit = null;
        }

        if (mFrameBufferHalf != null) {
            mFrameBufferHalf.release();
            // The quarter buffer is freed inside the half buffer's check because eglInit creates
            // both together.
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
        Log.i(TAG, "leave elgUinit");
    }

    /**
     * A non-null surface is wrapped as the render target and made current. Null switches back to
     * the pbuffer first and then releases the window surface, so the surface being destroyed is
     * never current.
     */
    private void eglUpdateSurface(Surface surface) {
        Log.i(TAG, "eglUpdateSurface " + surface);
        if (surface != null) {
            mWindowSurface = new WindowSurface(mEglCore, surface, false);
            mWindowSurface.makeCurrent();
        } else if (mOffScreenSurface != null) {
            mOffScreenSurface.makeCurrent();
            mWindowSurface.release();
            mWindowSurface = null;
        }
    }

    /**
     * Builds the format from the m* settings, creates the codec and starts it in asynchronous
     * mode. Returns 0 on success, -1 or -2 when creating the H.264 or HEVC codec fails, and -3
     * when configure, createInputSurface or start throws.
     */
    private int startEncoder() {
        ErrorLogHelper.logInfo(TAG, "Enter startEncoder");

        // The requested GL mode takes effect only here, when a codec is created.
        mUseOpenGl = mUseOpenGlIn;

        if (mType == 0) {
            // h.264
            mediaFormat =
                    MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidthIn, mHeightIn);
            if (mProfile == 66) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE,
                        MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            } else if (mProfile == 77) {
                mediaFormat.setInteger(
                        MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileMain);
            } else if (mProfile == 100) {
                mediaFormat.setInteger(
                        MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
            }
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL,
                    MediaCodecInfo.CodecProfileLevel.AVCLevel1);
            // Per-frame power control is requested for H.264 only.
            mediaFormat.setInteger("vendor.hisi.EnablePowerControlPerFrame", 1);
            try {
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            } catch (IOException e) {
                ErrorLogHelper.logInfo(TAG, "startEncoder. createEncoderByType failed");
                e.printStackTrace();
                return -1;
            } catch (IllegalArgumentException e) {
                ErrorLogHelper.logInfo(TAG, "startEncoder. invalid para");
                return -1;
            }
        } else if (mType == 1) {
            // h.265
            mediaFormat =
                    MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, mWidthIn, mHeightIn);
            mediaFormat.setInteger(MediaFormat.KEY_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel1);
            if (mEnableLtrf) {
                mediaFormat.setInteger(VENDOR_KEY_SETMAXLTRFFRAMENUM, 10);
            }

            try {
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
            } catch (IOException e) {
                ErrorLogHelper.logInfo(TAG, "startEncoder. createEncoderByType failed");
                e.printStackTrace();
                return -2;
            } catch (IllegalArgumentException e) {
                ErrorLogHelper.logInfo(TAG, "startEncoder, invalid para2");
                return -2;
            }
        }

        // Uses the vendor.hisi keys when LTR is enabled or on API 28 and later, and the HISIExt
        // keys otherwise.
        if (mEnableLtrf || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mediaFormat.setInteger(VENDOR_KEY_VTMODE, mSenceMode);
            mediaFormat.setInteger("vendor.hisi.NoneRefFrameNum", mCodecPNum);
        } else {
            mediaFormat.setInteger("HISIExt-enc-vtMode", 0x01);
            mediaFormat.setInteger("HISIExt-IpPmode", mCodecPNum);
        }

        ErrorLogHelper.logInfo(TAG, "startEncoder mEnableLowBr=" + mEnableLowBr);
        if (mEnableLowBr == 1) {
            mediaFormat.setInteger(VENDOR_KEY_LOWBITRATE, 0x00);
        } else if (mEnableLowBr == 2) {
            ErrorLogHelper.logInfo(TAG, "HME_setLowBitRate Feature 2. ");
            mediaFormat.setInteger(VENDOR_KEY_SETLOWBITRATE, 0x00);
        }
        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE,
                MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        // Kilobits to bits per second, so 800 becomes 800000.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate * 1000);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
        // KEY_I_FRAME_INTERVAL is in seconds, so a value of 1800 leaves sync frames mostly to
        // explicit requests.
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1800);

        // COLOR_FormatSurface is needed for createInputSurface below; the byte path uses the
        // flexible YUV format.
        if (mUseOpenGl) {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        } else {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        }

        // MediaCodec needs the callback set before configure to run in asynchronous mode.
        addAsyncCallback();

        try {
            // The more-LTR flag goes into the configure format, and the LTR frame limit of 10 is
            // pushed after configure through setParameters.
            if (mUseMoreLtr) {
                mediaFormat.setInteger(VENDOR_USE_MORELTRF, 1);
                encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                Bundle bundle = new Bundle();
                bundle.putInt(VENDOR_KEY_SETMAXLTRFFRAMENUM, 10);
                Log.i(TAG, "setUseMoreLTR.");
                encoder.setParameters(bundle);
            } else {
                encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }

            // createInputSurface is only valid between configure and start.
            if (mUseOpenGl) {
                mInputSurface = encoder.createInputSurface();
            }

            encoder.start();
            return 0;
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "startEncoder. configure|start failed");
            return -3;
        }
    }

    /**
     * Holds encoderLock, so an output callback cannot be reading a buffer while the codec is
     * released. The old codec's input indices are dropped with it. Exceptions are only logged, and
     * the method always returns 0.
     */
    private int stopEncoder() {
        ErrorLogHelper.logInfo(TAG, "Enter stopEncoder");
        encoderLock.lock();
        try {
            encoder.stop();
            encoder.release();
            encoder = null;
            indexList.clear();
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "stopEncoder failed");
            e.printStackTrace();
        } finally {
            encoderLock.unlock();
        }

        return 0;
    }

    private void addAsyncCallback() {
        ErrorLogHelper.logInfo(TAG, "Enter addAsyncCallback.");

        encoder.setCallback(
                new MediaCodec.Callback() {
                    @Override
                    public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
                        // Records the free input slot for onFrame; the null check drops indices
                        // that arrive after stopEncoder.
                        listLock.lock();
                        try {
                            if (encoder != null) {
                                indexList.add(index);
                            }
                        } finally {
                            listLock.unlock();
                        }
                    }

                    @Override
                    public void onOutputBufferAvailable(
                            MediaCodec mediaCodec, int index, MediaCodec.BufferInfo bufferInfo) {
                        // Copies the codec output into streamBuffer under encoderLock, then hands
                        // the unit to native code outside that lock.
                        encoderLock.lock();
                        ByteBuffer mOutputBuffer = null;
                        boolean isSyncFrame = false;
                        try {
                            if (encoder == null) {
                                return;
                            }
                            mOutputBuffer = encoder.getOutputBuffer(index);

                            // Flags are compared with ==, so only buffers whose flags are exactly
                            // this single bit take this branch. Returning here skips the hand-off
                            // and the rewind, so the config bytes stay at the front of
                            // streamBuffer and go out with the next frame.
                            if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                                // sps
                                streamBuffer.put(mOutputBuffer);
                                // clear sets position 0 and the limit to the capacity. After the
                                // put, mSpsBuffer's position marks the end of the saved config
                                // data, and flip() further down relies on that.
                                mSpsBuffer.clear();
                                // The first put consumed the output buffer, so flip sets its limit
                                // to the end and its position to 0, exposing the same bytes again
                                // for the saved copy.
                                mOutputBuffer.flip();
                                mSpsBuffer.put(mOutputBuffer);
                                return;
                            } else {
                                // Position 0 means no config bytes are waiting, so the saved copy
                                // goes in front. After the put, mSpsBuffer's position equals its
                                // limit again, so the next flip exposes the same bytes and every
                                // key frame can reuse them.
                                if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                                    // sync frame
                                    isSyncFrame = true;
                                    if (streamBuffer.position() == 0) {
                                        mSpsBuffer.flip();
                                        streamBuffer.put(mSpsBuffer);
                                    }
                                }
                                streamBuffer.put(mOutputBuffer);
                            }
                        } catch (Exception e) {
                            ErrorLogHelper.logError("KirinMediaCodecEncoder", "onOutputBufferAvailable failed");
                            e.printStackTrace();
                            return;
                        } finally {
                            // Runs after the early returns as well. It releases the buffer only if
                            // it was fetched and the codec still exists.
                            if (encoder != null && mOutputBuffer != null) {
                                encoder.releaseOutputBuffer(index, false);
                            }
                            encoderLock.unlock();
                        }

                        // Length is the assembled size: 25 pending config bytes followed by a
                        // 4000-byte frame give 4025.
                        synchronized (mUninitLock) {
                            if (mNativeObject != 0) {
                                procEncodedStream(
                                        mNativeObject,
                                        mTargetWidth,
                                        mTargetHeight,
                                        streamBuffer.position(),
                                        isSyncFrame,
                                        bufferInfo.presentationTimeUs);
                            }
                        }

                        // Resets the position to 0 for the next unit; the bytes themselves are
                        // overwritten later.
                        streamBuffer.rewind();
                    }

                    @Override
                    public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onOutputFormatChanged(
                            MediaCodec mediaCodec, MediaFormat mediaFormat) {
                    }
                });
    }

    /**
     * Runs on the handler thread from the draw task. It first swaps the requested size when its
     * orientation disagrees with the rotated texture. It then restarts the codec only if the size,
     * the GL mode or the more-LTR mode changed. Returns 0 when nothing changed, and otherwise the
     * result of startEncoder.
     */
    private int updateEncoder() {
        int widthTexture = mTextureWidth;
        int heightTexture = mTextureHeight;
        int widthTarget = 0;
        int heightTarget = 0;

        // A quarter-turn orientation swaps the texture sides before comparing.
        if (mOrientation % 180 != 0) {
            int temp = heightTexture;
            heightTexture = widthTexture;
            widthTexture = temp;
        }
        // A 1280x720 texture at orientation 0 with a 360x640 request fails both comparisons, so
        // the request becomes 640x360. Square textures only trigger the swap when the request is
        // portrait.
        if ((widthTexture >= heightTexture) != (mWidthIn >= mHeightIn)) {
            // The aspect ratio of video picture and encoder is not same.
            if ((widthTexture <= heightTexture) != (mWidthIn <= mHeightIn)) {
                // The aspect ratio of video picture and encoder is not same
                // after rotation
                widthTarget = mHeightIn;
                heightTarget = mWidthIn;
                mWidthIn = widthTarget;
                mHeightIn = heightTarget;
            }
        }

        // The more-LTR condition forces a restart only when more-LTR is turned on after being off;
        // turning it off alone does not restart the codec.
        if (mTargetWidth == mWidthIn && mTargetHeight == mHeightIn && mUseOpenGl == mUseOpenGlIn &&
                (mInitUseMoreLtr == mUseMoreLtr || mInitUseMoreLtr)) {
            return 0;
        }

        // Makes processFrame skip new frames while the codec is replaced.
        synchronized (mEglStreamLock) {
            started = false;
        }

        mTargetWidth = mWidthIn;
        mTargetHeight = mHeightIn;
        mInitUseMoreLtr = mUseMoreLtr;

        Log.i(TAG, "updateEncoder to " + mTargetWidth + " x " + mTargetHeight);

        // Unbinds the old input surface before stopping the codec, and binds the new surface only
        // after startEncoder has created it.
        eglUpdateSurface(null);
        stopEncoder();
        int ret = startEncoder();
        eglUpdateSurface(mInputSurface);

        synchronized (mEglStreamLock) {
            started = (ret == 0);
        }

        return ret;
    }

    /**
     * Computes the pixel size the picture should cover in the window and builds an orthographic
     * MVP around it. For quarter-turn orientations, the texture width is matched against the
     * window height. For example, at orientation 0 a 1280x720 texture in a 720x720 window gets
     * 1280x720 in mode 2 (sides cropped) and 720x405 otherwise (bars above and below).
     */
    private void getMVP(float[] displayMat, int windowWidth, int windowHeight) {
        float scaleWidth;
        float scaleHeight;

        if (mOrientation % 180 != 0) {
            if (mAspectMode == 2) {
                if (mTextureWidth * windowWidth > windowHeight * mTextureHeight) {
                    scaleWidth = (float) (mTextureWidth * windowWidth) / mTextureHeight;
                    scaleHeight = (float) windowWidth;
                } else {
                    scaleWidth = (float) windowHeight;
                    scaleHeight = (float) (mTextureHeight * windowHeight) / mTextureWidth;
                }
            } else {
                if (mTextureWidth * windowWidth <= windowHeight * mTextureHeight) {
                    scaleWidth = (float) (mTextureWidth * windowWidth) / mTextureHeight;
                    scaleHeight = (float) windowWidth;
                } else {
                    scaleWidth = (float) windowHeight;
                    scaleHeight = (float) (mTextureHeight * windowHeight) / mTextureWidth;
                }
            }
        } else {
            if (mAspectMode == 2) {
                if (mTextureWidth * windowHeight > windowWidth * mTextureHeight) {
                    scaleWidth = (float) (mTextureWidth * windowHeight) / mTextureHeight;
                    scaleHeight = (float) windowHeight;
                } else {
                    scaleWidth = (float) windowWidth;
                    scaleHeight = (float) (mTextureHeight * windowWidth) / mTextureWidth;
                }
            } else {
                if (mTextureWidth * windowHeight <= windowWidth * mTextureHeight) {
                    scaleWidth = (float) (mTextureWidth * windowHeight) / mTextureHeight;
                    scaleHeight = (float) windowHeight;
                } else {
                    scaleWidth = (float) windowWidth;
                    scaleHeight = (float) (mTextureHeight * windowWidth) / mTextureWidth;
                }
            }
        }

        // Android's Matrix calls multiply on the right, so vertices are scaled first, then rotated
        // by the orientation, flipped vertically, moved to the window center and projected to clip
        // space.
        Matrix.orthoM(mProjectionM, 0, 0.0f, windowWidth, 0.0f, windowHeight, -1.0f, 1.0f);

        Matrix.setIdentityM(mModelViewM, 0);
        Matrix.translateM(mModelViewM, 0, windowWidth / 2.0f, windowHeight / 2.0f, 0);
        Matrix.rotateM(mModelViewM, 0, 180, 1, 0, 0);
        Matrix.rotateM(mModelViewM, 0, mOrientation, 0, 0, 1);
        // Half sizes are used because the scale is applied about the window center.
        Matrix.scaleM(mModelViewM, 0, scaleWidth / 2, scaleHeight / 2, 1);
        Matrix.multiplyMM(displayMat, 0, mProjectionM, 0, mModelViewM, 0);
    }

    @Override
    protected void processFrame() {
    }

    /**
     * Called on the producer's thread. It posts the draw to the handler thread and then waits for
     * that task to signal, so each frame is drawn before the next call returns. Frames that arrive
     * while started is false are dropped.
     */
    @Override
    protected void processFrame(final EGLContext eglContext, final boolean isOes) {
        mCurrentTime = mTimeStamp == 0 ? System.currentTimeMillis() * 90 : mTimeStamp;
        synchronized (mEglStreamLock) { // waiting for encoder to start
            if (!started) {
                return;
            }
        }
        // Cleared before posting, so the wait below responds to this task's signal rather than an
        // older one.
        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
        }

        mHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        mProcCount++;
                        if (mProcCount % 500 == 1) {
                            Log.i(TAG, "mProcCount " + mProcCount);
                        }

                        // The first context seen is adopted; a null one means nothing can be drawn
                        // yet.
                        if (mSharedEglContext == null) {
                            mSharedEglContext = eglContext;
                        }

                        if (mSharedEglContext == null) {
                            Log.e(TAG, "processTexture mSharedEglContext is null");
                            return;
                        }

                        mIsOes = isOes;
                        try {
                            // Exactly one branch runs per frame, so updateEncoder is skipped on
                            // the frame where EGL is first built or rebuilt.
                            if (!isEGLCreated) {
                                // STEP 1: init and use EGL
                                eglInit();
                                eglUpdateSurface(mInputSurface);
                                isEGLCreated = true;
                            } else if (mSharedEglContext != eglContext) {
                                mSharedEglContext = eglContext;
                                onEglContextChanged(eglContext);
                            } else {
                                // STEP 2: update encoder if the settings of
                                // stream or encoder changed
                                updateEncoder();
                            }

                            // Keeps consecutive presentation times apart: two frames both at 90000
                            // are sent as 90000 and 90090.
                            if (mLastTime == mCurrentTime) {
                                mLastTime = mCurrentTime + 90;
                            } else {
                                mLastTime = mCurrentTime;
                            }

                            int texId = mTextureId;
                            int times =
                                    multiScaleTimes(
                                            mTextureWidth,
                                            mTextureHeight,
                                            mWidthIn,
                                            mHeightIn);

                            // Do multiscale, if (times > 1)
                            if (times > 1) {
                                int width_half = mTextureWidth / 2;
                                int height_half = mTextureHeight / 2;

                                mFrameBufferHalf.resize(width_half, height_half);
                                mFrameBufferHalf.bind();
                                GLES20.glViewport(0, 0, width_half, height_half);
                                mFullFrameBlit.drawFrame(
                                        texId,
                                        GlUtil.getIdentityMatrix(),
                                        GlUtil.getIdentityMatrix());
                                mFrameBufferHalf.unbind();

                                texId = mFrameBufferHalf.getTextureId();

                                // Do a mipmap, if (times == 3)
                                if (times > 2) {
                                    int width_quarter = mTextureWidth / 4;
                                    int height_quarter = mTextureHeight / 4;

                                    mFrameBufferQuarter.resize(width_quarter, height_quarter);
                                    mFrameBufferQuarter.bind();
                                    GLES20.glViewport(0, 0, width_quarter, height_quarter);
                                    mFrameBufferBlit.drawFrame(
                                            texId,
                                            GlUtil.getIdentityMatrix(),
                                            GlUtil.getIdentityMatrix());
                                    mFrameBufferQuarter.unbind();

                                    texId = mFrameBufferQuarter.getTextureId();
                                }
                            }

                            // STEP 3: draw and send the frame to encoder
                            // for encoding
                            mWindowSurface.makeCurrent();

                            int windowWidth = mWindowSurface.getWidth();
                            int windowHeight = mWindowSurface.getHeight();

                            // Nothing is drawn when the window surface reports no size.
                            if (windowWidth == 0 || windowHeight == 0) {
                                return;
                            }

                            getMVP(mDisplayProjectionMatrix, windowWidth, windowHeight);

                            GLES20.glViewport(0, 0, windowWidth, windowHeight);

                            (times > 1 ? mFrameBufferBlit : mFullFrameBlit).drawFrame(
                                    texId,
                                    mDisplayProjectionMatrix,
                                    GlUtil.getIdentityMatrix());

                            // mLastTime is multiplied by 1000 before it is set.
                            mWindowSurface.setPresentationTime(mLastTime * 1000);

                            mWindowSurface.swapBuffers();

                            GlUtil.checkGlError("draw done");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "processFrame post : failed message =" + e.getMessage());
                        }

                        // Wakes the producer waiting below.
                        synchronized (mHandlerWait) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                });

        // The flag is forced to true after one wait, so the producer blocks at most about 300 ms
        // per frame.
        try {
            synchronized (mHandlerWait) {
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(300);
                    mHandlerWaitNotified = true;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to a new shared context: returns 0 without action when it is unchanged, and -1 when
     * it is null. In GL mode the old EGL state is torn down on the handler thread. Otherwise the
     * codec is restarted with surface input right here. A second posted task then rebuilds EGL and
     * sets started again; the looper runs posted tasks in order, so the rebuild follows the
     * teardown.
     */
    @Override
    public int onEglContextChanged(EGLContext eglContext, boolean enableMipmap) {
        Log.i(TAG, "enter onEglContextChanged");
        if (mSharedEglContext == eglContext) {
            return 0;
        }

        if (eglContext == null) {
            Log.e(TAG, "context is null!");
            return -1;
        }

        // STEP 0: stop the encoding first
        started = false;

        mSharedEglContext = eglContext;

        mEnableMipmap = enableMipmap;

        if (mUseOpenGl) {
            mHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                eglUpdateSurface(null);
                                eglUninit();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(TAG, "processFrame post : failed message =" + e.getMessage());
                            }
                        }
                    });
        } else {
            // reopen encoder with opengl flag
            mUseOpenGlIn = true;
            mUseOpenGl = true;
            stopEncoder();
            startEncoder();
        }

        if (mSharedEglContext != null) {
            mHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                eglInit();
                                eglUpdateSurface(mInputSurface);
                                isEGLCreated = true;
                                // Frames resume only after the new surface is bound.
                                started = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(TAG, "processFrame post : failed message =" + e.getMessage());
                            }
                        }
                    });
        }

        return 0;
    }

    /**
     * Used by the draw task when it sees a new context: rebuilds all EGL state on the handler
     * thread, rebinding the codec's existing input surface.
     */
    private void onEglContextChanged(EGLContext eglContext) {
        Log.i(TAG, "enter onEglContextChanged");
        try {
            eglUpdateSurface(null);
            eglUninit();
            eglInit();
            eglUpdateSurface(mInputSurface);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "processFrame post : failed message =" + e.getMessage());
        }
    }

    /**
     * Byte-buffer path. It takes the oldest free input index and copies content and then
     * extraContent back to back. It queues length bytes, the given length rather than the sum of
     * the arrays. Returns -1 when no input buffer is free, so the frame is dropped, and 0
     * otherwise, including after a logged exception.
     */
    public int onFrame(
            byte[] content, byte[] extraContent, int length, long timestamp, int forceKeyFrame) {
        if (!started) {
            ErrorLogHelper.logInfo(TAG, "onFrame not start yet");
            return 0;
        }

        int index = 0;

        listLock.lock();
        try {
            if (indexList.size() == 0) {
                ErrorLogHelper.logError(TAG, "onFrame indexList size = 0");
                return -1;
            }
            index = indexList.remove();
        } finally {
            listLock.unlock();
        }

        try {
            // The sync-frame request is sent before this frame is queued.
            if (forceKeyFrame != 0) {
                // force enc key frame
                ErrorLogHelper.logInfo(TAG, "onFrame enc key frame");
                Bundle bundle = new Bundle();
                bundle.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                encoder.setParameters(bundle);
            }
            ByteBuffer mInputBuffer = encoder.getInputBuffer(index);
            // clear sets the position to 0, so the copy starts at the beginning of the buffer.
            mInputBuffer.clear();
            mInputBuffer.put(content);
            mInputBuffer.put(extraContent);
            encoder.queueInputBuffer(index, 0, length, timestamp, 0);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "onFrame exception");
        }
        return 0;
    }

    /**
     * Shuts down in order. It stops accepting frames, zeroes the native handle so no further
     * output reaches native code, tears down EGL on the handler thread, and waits for that task
     * for up to about one second. It then quits the looper and stops the codec last.
     */
    public void uninit() {
        ErrorLogHelper.logInfo(TAG, "Enter uninit");
        started = false;

        synchronized (mUninitLock) {
            mNativeObject = 0;
        }
        if (mHandler != null) {
            synchronized (mHandlerWait) {
                mHandlerWaitNotified = false;
            }
            mHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            // finally ensures the waiter is signalled even if the teardown throws.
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
                        mHandlerWait.wait(1000);
                        mHandlerWaitNotified = true;
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // quitSafely lets messages that are already due run and then ends the loop.
            mHandler.removeMessages(0, null);
            mHandler.removeCallbacks(null);
            mHandler.getLooper().quitSafely();
        }

        stopEncoder();
    }

    /**
     * In GL mode it only posts the new size, rates and more-LTR flag to the handler thread and
     * returns 0. The next draw's updateEncoder then restarts the codec if the size or the more-LTR
     * mode changed; type, profile, pNum, LTR and lowBr are not used on that path. Otherwise it
     * stores every setting, tears down any GL state, and restarts the codec in byte-buffer mode.
     */
    public int reinit(
            int type,
            int width,
            int height,
            int bitrate,
            int framerate,
            int profile,
            int pNum,
            boolean enableLTRF,
            int lowBr,
            boolean useOpenGl,
            boolean useMoreLtr) {
        ErrorLogHelper.logInfo(TAG, "Enter reinit. width " + width + "  height " + height + " bitrate " + bitrate +
                " fps " + framerate + " profile " + profile + " pNum " + pNum + " enableLTRF " + enableLTRF +
                " lowBr " + lowBr + " useOpenGl " + useOpenGl + " useMoreLtr " + useMoreLtr);

        if (useOpenGl) {
            mHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            mWidthIn = width;
                            mHeightIn = height;
                            mUseOpenGlIn = true;
                            mBitrate = bitrate;
                            mFps = framerate;
                            mUseMoreLtr = useMoreLtr;
                            mUseMoreLtr = useMoreLtr;
                        }
                    });
            return 0;
        }

        mType = type;
        mWidthIn = width;
        mHeightIn = height;
        mBitrate = bitrate;
        mFps = framerate;
        mProfile = profile;
        mCodecPNum = pNum;
        mEnableLtrf = enableLTRF;
        mEnableLowBr = lowBr;
        // The target size is set to match the request, so a later updateEncoder does not see this
        // as a change.
        mTargetWidth = width;
        mTargetHeight = height;
        mUseMoreLtr = useMoreLtr;

        // Tests the mode of the running codec, not the argument; the teardown is posted and may
        // still be queued when stopEncoder runs.
        if (mUseOpenGl) {
            mHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            eglUpdateSurface(null);
                            eglUninit();
                            isEGLCreated = false;
                        }
                    });
        }

        stopEncoder();

        mUseOpenGl = false;
        mUseOpenGlIn = false;

        // started is set true only on success, under the same lock that processFrame reads; on
        // failure it keeps its earlier value.
        int ret = startEncoder();
        synchronized (mEglStreamLock) {
            if (ret == 0) {
                started = true;
            }
            return ret;
        }
    }

    /**
     * Sets the GL mode even when already started, but otherwise returns 0 without work in that
     * case. Returns -10 if buffer allocation fails, the startEncoder code if the codec fails, or
     * -11 if the handler thread does not appear. Only after the codec and the Handler both exist
     * does it set started.
     */
    public int init(
            int type,
            int width,
            int height,
            int bitrate,
            int framerate,
            int profile,
            int pNum,
            boolean enableLTRF,
            int lowBr,
            boolean useOpenGl) {
        mUseOpenGl = useOpenGl;
        mUseOpenGlIn = useOpenGl;
        ErrorLogHelper.logInfo( TAG,
                "Enter init. width:" + width + ", height:" + height + ", bitrate:" + bitrate +
                ", fps:" + framerate + ", profile:" + profile + ", pNum:" + pNum +
                ", enableLTRF:" + enableLTRF + ", lowBR:" + lowBr + ", useOpenGl:" + useOpenGl);

        if (started) {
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
        // Position 0 tells the output callback that no config bytes are waiting.
        streamBuffer.rewind();

        mType = type;
        mWidthIn = width;
        mHeightIn = height;
        mBitrate = bitrate;
        mFps = framerate;
        mProfile = profile;
        mCodecPNum = pNum;
        mEnableLtrf = enableLTRF;
        mEnableLowBr = lowBr;
        mTargetWidth = mWidthIn;
        mTargetHeight = mHeightIn;

        int ret = startEncoder();
        if (ret != 0) {
            return ret;
        }

        // The Handler is created on the new thread so that posted tasks run on that thread's
        // looper.
        Thread thread =
                new Thread() {
                    public void run() {
                        Looper.prepare();
                        mHandler = new Handler();
                        Looper.loop();
                    }
                };

        thread.setName("EncHandler");
        thread.start();
        // Polls for up to 100 times 10 ms, about one second.
        for (int i = 0; i < 100; i++) {
            if (mHandler != null) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                ErrorLogHelper.logError(TAG, "sleep message =" + e.getMessage());
            }
        }

        if (mHandler == null) {
            ErrorLogHelper.logInfo(TAG, "Create handler failed");
            return -11;
        }

        started = true;
        return 0;
    }

    /**
     * In GL mode the call is posted, so it runs in order with codec restarts on the handler
     * thread; otherwise it applies on the caller's thread. requestKeyFrame, markoruseLTRFrame and
     * setRate follow the same pattern.
     */
    public void setLTRFFrameNum(final int LTRFramenum) {
        if (mUseOpenGl) {
            mHandler.post(
                    new Runnable() {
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
     * Ignored while there is no codec or started is false; exceptions from setParameters are only
     * logged.
     */
    private void setLTRFFrameNumInner(int LTRFramenum) {
        Log.i(TAG, "setLTRFFrameNumInner " + LTRFramenum);
        try {
            if (encoder != null && started) {
                Bundle bundle = new Bundle();
                bundle.putInt(VENDOR_KEY_SETMAXLTRFFRAMENUM, LTRFramenum);
                encoder.setParameters(bundle);
            }
        } catch (Exception e) {
            Log.e(TAG, "setLTRFFrameNum exception");
        }
    }

    public void requestKeyFrame() {
        if (mUseOpenGl) {
            mHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            requestKeyFrameInner();
                        }
                    });
        } else {
            requestKeyFrameInner();
        }
    }

    /**
     * Unlike the other inner setters, it has no try, so an exception from setParameters reaches
     * the caller or the handler task.
     */
    private void requestKeyFrameInner() {
        Log.i(TAG, "requestKeyFrameInner");
        if (encoder != null && started) {
            Bundle bundle = new Bundle();
            bundle.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            encoder.setParameters(bundle);
        }
    }

    public void markoruseLTRFrame(
            final boolean isLTRF, final boolean useLTRF, final int LTRFramePoc) {
        if (mUseOpenGl) {
            mHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            markoruseLTRFrameInner(isLTRF, useLTRF, LTRFramePoc);
                        }
                    });
        } else {
            markoruseLTRFrameInner(isLTRF, useLTRF, LTRFramePoc);
        }
    }

    /**
     * Packs the LTR request into one int: marking adds 0x01000000, and using adds 0x00010000 plus
     * the POC. Both with POC 5 give 0x01010005; use only with POC 3 gives 0x00010003. A POC of
     * 0x10000 or more carries into the bits above.
     */
    private void markoruseLTRFrameInner(boolean isLTRF, boolean useLTRF, int LTRFramePoc) {
        int temp = isLTRF ? 0x01000000 : 0x00;
        if (useLTRF) {
            temp = (temp + 0x00010000 + LTRFramePoc);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(VENDOR_KEY_LTRPARAMS, temp);
        // The last frame rate is sent with every LTR bundle, under the key for the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bundle.putInt(VENDOR_KEY_FPS, lastFrameRate);
        } else {
            bundle.putInt("HISIExt-video-fps", lastFrameRate);
        }
        try {
            if (encoder != null && started) {
                encoder.setParameters(bundle);
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "markoruseLTRFrame exception");
        }
    }

    public void setRate(final int bitrate, final int fps) {
        if (mUseOpenGl) {
            mHandler.post(
                    new Runnable() {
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
     * Reports the mode of the running codec, which can differ from a request not yet applied.
     */
    public boolean isUsingGl() {
        return mUseOpenGl;
    }

    /**
     * Converts kilobits to bits, so 500 becomes 500000, and picks the fps key by API level.
     * lastFrameRate is updated even when the bundle is not applied.
     */
    private void setRateInner(int bitrate, int fps) {
        Log.i(TAG, "setRateInner");
        Bundle params = new Bundle();
        params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate * 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.putInt(VENDOR_KEY_FPS, fps);
            Log.i(TAG, "HME_setRate:sdk" + " bitrate:" + bitrate + "fps:" + fps);
        } else {
            params.putInt("HISIExt-video-fps", fps);
            Log.i(TAG, "HME_setRate:" + " bitrate:" + bitrate + "fps:" + fps);
        }

        try {
            if (encoder != null && started) {
                encoder.setParameters(params);
            }
        } catch (Exception e) {
            Log.e(TAG, "setRate exception");
        }
        lastFrameRate = fps;
    }

    /**
     * Applied directly on the caller's thread whatever the GL mode, and it checks only that a
     * codec exists, not started.
     */
    void setQp(int maxQp, int minQp) {
        Bundle params = new Bundle();

        params.putInt("vendor.hisi.MaxQP", maxQp);
        params.putInt("vendor.hisi.MinQP", minQp);
        try {
            if (encoder != null) {
                Log.e(TAG, "setQp vendor.hisi.MaxQP" + maxQp + "setQp vendor.hisi.MinQP" + minQp);
                encoder.setParameters(params);
            }
        } catch (Exception e) {
            Log.e(TAG, "setQp exception");
        }
    }

    /**
     * Reads the default display's real metrics, which cover the full panel including system bars,
     * and returns its width or height in pixels for the current rotation.
     */
    public static int getDisplay(Context context, boolean isWidth) {
        int res = 0;
        Log.i(TAG, "getDisplay in");
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getRealMetrics(outMetrics);
        if (isWidth) {
            res = outMetrics.widthPixels;
        } else {
            res = outMetrics.heightPixels;
        }
        Log.i(TAG, "getDisplay out: res :" + res);
        return res;
    }

    /**
     * Receives the native handle, the target size, the byte count of streamBuffer's contents, the
     * key-frame flag and the codec timestamp in microseconds.
     */
    public native void procEncodedStream(
            long nativeObject,
            int targetWidth,
            int targetHeight,
            int length,
            boolean isKeyFrame,
            long timestampUs);
}
