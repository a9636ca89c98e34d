/*
 * Wraps an Android MediaCodec encoder for AVC or HEVC that is fed in one of two ways: raw YUV
 * bytes the caller writes into a shared direct buffer, or GL textures drawn onto the encoder's
 * input surface. init and reinit run setParams, allocate buffers, build a MediaFormat with vendor
 * keys, register asynchronous callbacks on a HandlerThread, configure the codec and start it. In
 * stream mode onInputBufferAvailable records free input indexes and onFrame fills one of them; in
 * texture mode onTextureMsg posts each texture to a DrawThread that renders it into the input
 * surface. Encoded output collects in streamBuffer, with codec-config bytes kept in mSpsBuffer and
 * placed before a key frame when nothing precedes it, and each unit goes to
 * JNIBridge.provideEncodedStream. onFrame and onTextureMsg use the length, timestamp and key-frame
 * flag last passed to setFrameInfo, and destroyResource tears down the codec, then the callback
 * thread, then the draw thread.
 */
package com.huawei.media.video.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.MediaCodecEncoder;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ActivityLogger;
import unnamed.GlUtils;
import unnamed.EglCore;
import unnamed.GlUtils2;

/**
 * Holds one encoder session. The three locks guard separate state: listLock the free input
 * indexes, encoderLock the codec and output buffers against teardown, and textureLock the draw
 * thread reference.
 */
public class MediaCodecEncoderImpl implements MediaCodecEncoder {

    private static final String TAG = "hme_engine_java[MCE]";

    // vendor extension code

    private static final String CODEC_ENC_RATECTRL = "vendor.venc.vendor.example-ext-extern-rc";

    private static final String CODEC_ENC_AUX_PAGEDETECT = "vendor.venc.vendor.example-ext-is-aux-pagedetect";
    /**
     * Set to 1 in every format that encoderCreateVideoFormat builds, for both codec types.
     */
    private static final String CODEC_ENC_TRIPLE_SVC = "vendor.venc.vendor.example-ext-triple-svc";

    /**
     * vendorCodecCheck tests codec names against these two prefixes with startsWith, and the first
     * codec that matches either one decides the vendor.
     */
    private static final String PREFIX_HISI = "OMX.hisi.video";
    private static final String PREFIX_QCOM = "OMX.qcom.video";

    /**
     * Used only on the VENDOR_QC path of onFrame, where ts = TIMESTAMP_CREATE_BASE * generateIndex
     * / mFPS + TIMESTAMP_CREATE_INIT; at 30 fps, frame 3 gets 100000 + 132 = 100132.
     */
    private static final int TIMESTAMP_CREATE_INIT = 132;
    private static final int TIMESTAMP_CREATE_BASE = 1000000;

    /**
     * setParams picks this from dataType: 0 means frames arrive as bytes in codec input buffers, 1
     * means they are drawn onto the surface from createInputSurface.
     */
    private enum DataType {
        DATA_STREAM, DATA_TEXTURE
    }

    /**
     * Of these values, only VENDOR_QC changes behaviour, through mIsQComCodec.
     */
    private enum VENDOR {
        VENDOR_NONE, VENDOR_HISI, VENDOR_QC
    }

    /**
     * setParams maps type 0 to TYPE_H264 and type 1 to TYPE_H265.
     */
    private enum EncType {
        TYPE_H264, TYPE_H265
    }

    /**
     * Created in encoderCreateVideoFormat and released and nulled in destroyResource under
     * encoderLock. Both callbacks test it for null so that they skip work after teardown.
     */
    private MediaCodec encoder = null;

    /**
     * Built by encoderCreateVideoFormat and consumed by configure. reinit_stream drops it once the
     * codec has been configured.
     */
    private MediaFormat mediaFormat = null;

    /**
     * Direct buffer that getInputBuffer hands to the caller. The caller writes a frame from
     * position zero, and onFrame reads dataLength bytes and rewinds it. It is allocated only in
     * stream mode.
     */
    private ByteBuffer yuvBuffer = null;

    /**
     * Gathers one encoded unit, plus any pending codec-config bytes. Its position is the length
     * reported to native code, and it is rewound after each delivery.
     */
    private ByteBuffer streamBuffer = null;

    /**
     * Keeps the latest codec-config output, up to 300 bytes, so it can be written before a key
     * frame that would otherwise start streamBuffer.
     */
    private ByteBuffer mSpsBuffer = null;

    /**
     * Exists only in texture mode. It comes from encoder.createInputSurface and is drawn to by the
     * DrawThread.
     */
    private Surface mInputSurface = null;

    /**
     * Thread whose handler is passed to setCallback, so every MediaCodec callback runs on it.
     * startEncodeThread creates it and stopEncodeThread joins it.
     */
    private HandlerThread mEncodeThread;

    private Handler mEncodeHandler;

    /**
     * Becomes true only after encoder.start succeeds. While it is false, onFrame and onTextureMsg
     * return 0 without work, and init returns at once when it is already true.
     */
    private boolean started = false;

    /**
     * Native handle from init, passed back as the first argument of every
     * JNIBridge.provideEncodedStream call.
     */
    private long lnativeObject = 0;

    /**
     * Heap copy of the frame. onFrame moves yuvBuffer into it and then from it into the codec's
     * input buffer, and it has the same size as yuvBuffer.
     */
    private byte[] tempBufPlay = null;

    private int dataLength;

    /**
     * Presentation time for each queued input except on VENDOR_QC codecs. It is also passed along
     * with every texture frame.
     */
    private long timeStampForDelayCount;

    /**
     * While it is nonzero, each onFrame or onTextureMsg call asks the codec for a sync frame.
     */
    private int encKeyFrame;

    /**
     * FIFO of input buffer indexes the codec has reported free. onInputBufferAvailable fills it
     * and onFrame drains it, both under listLock.
     */
    private LinkedList<Integer> indexList = null;

    private final ReentrantLock listLock = new ReentrantLock();
    /**
     * onOutputBufferAvailable holds this for its whole run, and destroyResource holds it while it
     * stops and releases the codec, so a buffer is never read from a released codec.
     */
    private final ReentrantLock encoderLock = new ReentrantLock();

    /**
     * Taken from the output format on each key frame and reported with every encoded unit until
     * the next key frame.
     */
    private int encodeWidth = 0;//>0

    private int encodeHeight = 0;//>0

    /**
     * Encoding config params
     **/

    private EncType mType = EncType.TYPE_H265;

    private int mWidth = 0;

    private int mHeight = 0;

    /**
     * Multiplied by 1000 when it enters the format; setRate scales its argument the same way.
     */
    private int mBitRate = 0;

    private int mFPS = 0;

    /**
     * On non-VENDOR_QC H.264 codecs, 66, 77 and 100 select the Baseline, Main and High profiles;
     * any other value leaves the profile key unset.
     */
    private int mProfile = 0;

    private int mCodePNum = 0;

    private DataType mDataType = DataType.DATA_STREAM;

    /**
     * -1 means no accepted format was found, and stream-mode encoderCreateVideoFormat then fails.
     * Only setParams with dataType 0 refreshes it.
     */
    private int mSupportColorFormat = -1;

    /** GL resources for rendering textures into the encoder input surface */

    private int[] inputTex = {-1, -1, -1};
    /**
     * processNV21 reuses these buffers while their capacity still equals mWidth * mHeight / 4, and
     * rebuilds them when the size changes.
     */
    private ByteBuffer uBuffer = null;
    private ByteBuffer vBuffer = null;

    /**
     * process builds this once, on its first call. processNV21 only uses it and does not create
     * it.
     */
    private EglCore eglCore = null;

    private EGLSurface mEGLSurface = EGL14.EGL_NO_SURFACE;

    private GlUtils mDrawer = null;

    /**
     * processNV21 makes the encoder surface current only on its first call after eglCore exists;
     * EGL current state is per thread, so later calls must come from that same thread.
     */
    private boolean isMakeCurrent = false;

    private DrawThread mDrawerThread = null;

    private final ReentrantLock textureLock = new ReentrantLock();

    /**
     * When true, H.264 is forced to the Baseline profile, the input format is
     * COLOR_FormatYUV420Flexible, and onFrame builds timestamps from generateIndex. Only
     * getVendorCodec sets it, and nothing clears it.
     */
    private boolean mIsQComCodec = false;

    /**
     * Counts the frames queued on the VENDOR_QC path and keeps counting across reinit calls.
     */
    private long generateIndex = 0;

    private VENDOR mCodecVendor = VENDOR.VENDOR_NONE;

    public MediaCodecEncoderImpl() {
        ActivityLogger.info(TAG, "construct MediaCodec Encoder.");
    }

    /**
     * Finds the first encoder, in MediaCodecList order, that lists the MIME type for encType (0
     * AVC, 1 HEVC). It then returns the first of that encoder's color formats that is one of the
     * six accepted ones. It returns -1 for an unknown encType, when no encoder matches, or when no
     * format is accepted. For example, the list [COLOR_FormatSurface, 0x15] returns 0x15.
     */
    private int getSupportColorFormat(int encType) {
        String encoderType;
        int type;
        int colorFormat = -1;

        if (0 == encType)// h264
        {
            encoderType = "video/avc";
        } else if (1 == encType)// h265
        {
            encoderType = "video/hevc";
        } else {
            return colorFormat;
        }

        MediaCodecInfo codecInfo = null;

        // search codec
        int numCodecs = MediaCodecList.getCodecCount();
        // The codecInfo == null test ends the scan at the first matching encoder, so later
        // encoders are never examined.
        for (int i = 0; i < numCodecs && codecInfo == null; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }

            boolean found = false;
            String[] types = info.getSupportedTypes();
            for (int j = 0; j < types.length && !found; j++) {
                if (types[j].equals(encoderType)) {
                    found = true;
                }
            }

            if (!found) {
                continue;
            }

            codecInfo = info;
        }

        // if null codec, return;
        if (codecInfo == null) {
            ActivityLogger.error(TAG, "[ERR] codecInfo is null");
            return colorFormat;
        }

        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(encoderType);

        // compare preferred colorformat
        for (int i = 0; i < capabilities.colorFormats.length; i++) {
            type = capabilities.colorFormats[i];
            //39 COLOR_FormatYUV420PackedSemiPlanar
            //0x7F000100 COLOR_TI_FormatYUV420PackedSemiPlanar
            //0x7FA30C00 COLOR_QCOM_FormatYUV420SemiPlanar
            if (type == 0x27 || type == 0x7F000100 || type == 0x7FA30C00) {
                colorFormat = type;
                break;
            }
            // The default branch resets colorFormat to -1, so a rejected entry does not end the
            // loop and is never returned.
            switch (type) {
                case 0x13: // COLOR_FormatYUV420Planar
                case 0x14: // COLOR_FormatYUV420PackedPlanar
                case 0x15: // COLOR_FormatYUV420SemiPlanar
                    colorFormat = type;
                    break;
                default:
                    colorFormat = -1;
                    break;
            }

            if (colorFormat != -1) {
                break;
            }
        }

        return colorFormat;
    }

    /**
     * Runs on every init. It only ever sets mIsQComCodec and never clears it.
     */
    private void getVendorCodec() {
        mCodecVendor = vendorCodecCheck();
        if (mCodecVendor == VENDOR.VENDOR_QC) {
            mIsQComCodec = true;
            ActivityLogger.info(TAG, "it is Qcom codec.");
        }
    }

    /**
     * Used by reinit after configure on a new codec. Indexes queued by the old codec are dropped,
     * the output buffer is rewound, callbacks are registered on the new codec, and it is started.
     * indexList and streamBuffer must already exist from init.
     */
    private void reinit_stream() {
        mediaFormat = null;
        listLock.lock();
        try {
            indexList.clear();
        } finally {
            listLock.unlock();
        }
        streamBuffer.rewind();
        addAsyncCallback();

        if (yuvBuffer == null) {
            // Allocated here only when the earlier session never made it, for example when init
            // ran in texture mode.
            yuvBuffer = ByteBuffer.allocateDirect(13271040);
            tempBufPlay = new byte[13271040];
        }
        encoder.start();
        yuvBuffer.rewind();
    }

    // textture
    private void reinit_texture() {
        streamBuffer.rewind();
        mInputSurface = encoder.createInputSurface();
        addAsyncCallback();
        encoder.start();

        ActivityLogger.error(TAG, "reinit DrawThread start");
        textureLock.lock();
        try {
            mDrawerThread = new DrawThread(mInputSurface);
            mDrawerThread.start();
            mDrawerThread.waitUntilReady();
        } finally {
            textureLock.unlock();
        }
        ActivityLogger.info(TAG, "reinit DrawThread start success");

    }

    /**
     * Must run before addAsyncCallback, because setCallback takes mEncodeHandler. It returns -1
     * and stops the thread if no looper can be obtained.
     */
    private int startEncodeThread() {
        ActivityLogger.info(TAG, "start encDataCallbackProcThread");
        mEncodeThread = new HandlerThread("encDataCallbackProcThread");
        // creates thread's Looper and MessageQueue
        mEncodeThread.start();

        // binds handler with Looper by HandlerThread.getLooper()
        Looper looper = mEncodeThread.getLooper();
        if (looper == null) {
            stopEncodeThread();
            ActivityLogger.error(TAG, "encDataCallbackProcThread getLooper err!");
            return -1;
        }

        mEncodeHandler = new Handler(looper);
        return 0;
    }

    /**
     * Does nothing if no thread exists. quitSafely lets messages that are already due finish, and
     * join waits for the thread to end. The fields are cleared only if the join is not
     * interrupted.
     */
    private void stopEncodeThread() {
        ActivityLogger.info(TAG, "stop encDataCallbackProcThread");
        if (mEncodeThread == null) {
            return;
        }
        // clear thread's message queue
        mEncodeThread.quitSafely();

        try {
            mEncodeThread.join();
            mEncodeThread = null;
            mEncodeHandler = null;
        } catch (final InterruptedException e) {
            // ignore
        }
    }

    /**
     * Scans every codec, decoders included, and returns the vendor of the first name that starts
     * with either prefix, or VENDOR_NONE.
     */
    private VENDOR vendorCodecCheck() {
        VENDOR cdecVendor = VENDOR.VENDOR_NONE;
        for (int ix = 0; ix < MediaCodecList.getCodecCount(); ix++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(ix);
            String name = codecInfo.getName();
            if (name.startsWith(PREFIX_HISI)) {
                cdecVendor = VENDOR.VENDOR_HISI;
                break;
            } else if (name.startsWith(PREFIX_QCOM)) {
                cdecVendor = VENDOR.VENDOR_QC;
                break;
            }
        }
        if (cdecVendor == VENDOR.VENDOR_NONE) {
            ActivityLogger.info(TAG, "can not match vendor.");
        }
        return cdecVendor;
    }

    /**
     * Callbacks are delivered on the looper of mEncodeHandler, so output handling runs on the
     * callback thread and not on the caller's thread.
     */
    public void addAsyncCallback() {
        ActivityLogger.info(TAG, "Enter addAsyncCallback.");
        encoder.setCallback(new MediaCodec.Callback() {
                                @Override
                                public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
                                    // In texture mode input comes through the surface, so free
                                    // buffer indexes are not recorded.
                                    if (mDataType == DataType.DATA_STREAM) {
                                        listLock.lock();
                                        try {
                                            if (encoder != null) {
                                                indexList.add(index);
                                            }
                                        } finally {
                                            listLock.unlock();
                                        }
                                    }
                                }

                                @Override
                                public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo bufferInfo) {

                                    // The lock is held across the copy, the release and the native
                                    // delivery, so destroyResource waits for the current unit to
                                    // finish.
                                    encoderLock.lock();
                                    try {
                                        if (encoder == null) {
                                            return;
                                        }

                                        ByteBuffer outputBuffer = encoder.getOutputBuffer(index);
                                        // output data is csd
                                        if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                                            ActivityLogger.debug(TAG, "outputBuffer is BUFFER_FLAG_CODEC_CONFIG...");

                                            // Codec-config output is appended and then returns
                                            // without delivery or rewind. The bytes stay at the
                                            // front of streamBuffer, and the next unit is appended
                                            // after them and delivered together with them.
                                            streamBuffer.put(outputBuffer);

                                            mSpsBuffer.clear();
                                            // The put moved outputBuffer's position to its limit.
                                            // flip sets the limit to that position and the
                                            // position to 0, so the same bytes are read a second
                                            // time into mSpsBuffer.
                                            outputBuffer.flip();
                                            mSpsBuffer.put(outputBuffer);

                                            encoder.releaseOutputBuffer(index, false);
                                            return;
                                        }

                                        long pts = 0L;
                                        boolean isKeyFrame = false;
                                        // Only a flags value exactly equal to
                                        // BUFFER_FLAG_KEY_FRAME counts here. The width and height
                                        // are then refreshed from the output format for this and
                                        // later units.
                                        if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                                            ActivityLogger.debug(TAG, "outputBuffer isKeyFrame...");
                                            MediaFormat format = encoder.getOutputFormat(index);
                                            encodeWidth = format.getInteger(MediaFormat.KEY_WIDTH);
                                            encodeHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                                            // if sps not added previously, append one to ByteBuffer
                                            if (streamBuffer.position() == 0) {
                                                // flip limits mSpsBuffer to the stored length each
                                                // time, so repeated key frames copy the same bytes
                                                // again.
                                                mSpsBuffer.flip();
                                                streamBuffer.put(mSpsBuffer);
                                            }
                                            isKeyFrame = true;
                                        }

                                        pts = bufferInfo.presentationTimeUs;
                                        streamBuffer.put(outputBuffer);

                                        encoder.releaseOutputBuffer(index, false);

                                        // The length passed is the number of bytes written since
                                        // the last rewind. The native side reads them from the
                                        // start of the buffer that getOutputBuffer returned.
                                        JNIBridge.provideEncodedStream(lnativeObject
                                                , encodeWidth, encodeHeight
                                                , streamBuffer.position()
                                                , pts
                                                , isKeyFrame);
                                        //*important - rewind to sign processed position.
                                        streamBuffer.rewind();
                                    } catch (Exception e) {
                                        // Any exception drops this unit without rewinding
                                        // streamBuffer; the finally block still releases
                                        // encoderLock.
                                        ActivityLogger.error(TAG, "configure or start failed");
                                        return;
                                    } finally {
                                        encoderLock.unlock();
                                    }

                                }

                                @Override
                                public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
                                }

                                @Override
                                public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
                                }
                            }

                , mEncodeHandler);
    }

    /**
     * Clears started first so that later frame calls return early. It then stops and releases the
     * codec under encoderLock, joins the callback thread, and finally sends the draw thread a
     * shutdown and joins it. A failed stop is logged and release still runs.
     */
    public void destroyResource() {
        encoderLock.lock();
        try {
            started = false;
            if (encoder != null) {
                try {
                    encoder.stop();
                } catch (IllegalStateException se) {
                    ActivityLogger.error(TAG, "mediacodec stop failed");
                }
                encoder.release();
                encoder = null;
            }
            if (mInputSurface != null) {
                mInputSurface.release();
                mInputSurface = null;
            }
        } catch (IllegalStateException ie) {
            ActivityLogger.error(TAG, "mediacodec resource be destroyed illegally!");
        } finally {
            encoderLock.unlock();
        }

        stopEncodeThread();

        // In stream mode there is no draw thread, so teardown ends here.
        if (mDrawerThread == null) {
            return;
        }
        ActivityLogger.error(TAG, " destroyThread start");
        textureLock.lock();
        try {
            // When the handler is null the thread is not joined, but the reference below is
            // dropped anyway.
            TextureToSurfaceHandler drawHandler = mDrawerThread.getHandler();
            if (drawHandler != null) {
                drawHandler.sendShutdown();
                try {
                    mDrawerThread.join();
                    ActivityLogger.error(TAG, " destroyThread end");
                } catch (InterruptedException ie) {
                    ActivityLogger.error(TAG, " join was interrupted" + ie);
                }
            }
        } finally {
            textureLock.unlock();
        }
        mDrawerThread = null;
    }

    /**
     * Buffer sizes do not depend on the resolution. yuvBuffer and tempBufPlay share one size, so
     * the copies in onFrame always fit. On failure the buffers are nulled and -1 is returned.
     */
    public int encoderAllocateBuffer() {
        try {
            // yuvBuffer - input of encoding stream source - only use on data stream;
            if (mDataType == DataType.DATA_STREAM) {
                yuvBuffer = ByteBuffer.allocateDirect(13271040);
                tempBufPlay = new byte[13271040];
                yuvBuffer.rewind();
            }

            streamBuffer = ByteBuffer.allocateDirect(17694720);

            mSpsBuffer = ByteBuffer.allocateDirect(300);
            mSpsBuffer.rewind();
        } catch (Exception e) {
            ActivityLogger.error(TAG, "Allocate buffer failed");
            yuvBuffer = null;
            tempBufPlay = null;
            mSpsBuffer = null;
            return -1;
        }
        return 0;
    }


    /**
     * Creates both the MediaCodec instance and the MediaFormat for it. It returns -1 in stream
     * mode when no color format was found, or when codec creation throws. The caller still has to
     * run configure with mediaFormat.
     */
    public int encoderCreateVideoFormat(int codePNum, int rcType, int encScene) {
        if (mDataType == DataType.DATA_STREAM) {
            if (mSupportColorFormat < 0) {
                return -1;
            }
        }

        if (mType == EncType.TYPE_H264) {
            mediaFormat = MediaFormat.createVideoFormat("video/avc",
                    mWidth, mHeight);

            // On VENDOR_QC, H.264 always uses Baseline whatever mProfile says.
            if (!mIsQComCodec) {
                if (mProfile == 66) {
                    mediaFormat.setInteger("profile", MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
                } else if (mProfile == 77) {
                    mediaFormat.setInteger("profile", MediaCodecInfo.CodecProfileLevel.AVCProfileMain);
                } else if (mProfile == 100) {
                    mediaFormat.setInteger("profile", MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
                }
            } else {
                mediaFormat.setInteger("profile", MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            }

            mediaFormat.setInteger("level", MediaCodecInfo.CodecProfileLevel.AVCLevel3);

            try {
                encoder = MediaCodec.createEncoderByType("video/avc");
            } catch (IOException e) {
                ActivityLogger.error(TAG, "reinit. createEncoderByType failed");
                return -1;
            }
            // The literal key is the same string as MediaFormat.KEY_BIT_RATE. For example,
            // mBitRate 800 becomes 800000.
            mediaFormat.setInteger("bitrate", mBitRate * 1000);

            // rcType 1 selects VBR and every other value selects CBR; the HEVC branch always uses
            // CBR.
            if (rcType == 1) {
                mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
                ActivityLogger.info(TAG, "encoder VBR");
            } else {
                mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            }

        } else if (mType == EncType.TYPE_H265) {
            ActivityLogger.info(TAG, "encoder is hevc");
            mediaFormat = MediaFormat.createVideoFormat("video/hevc",
                    mWidth, mHeight);

            mediaFormat.setInteger("profile", MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            mediaFormat.setInteger("level", MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
            try {
                encoder = MediaCodec.createEncoderByType("video/hevc");
            } catch (IOException e) {
                ActivityLogger.error(TAG, "reinit. createEncoderByType failed. err " + e);
                return -1;
            }
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate * 1000);
        }

        mediaFormat.setInteger(CODEC_ENC_TRIPLE_SVC, 1);

        // Below Android P, codePNum goes under the HISIExt-IpPmode key; from P on it goes under
        // vendor.hisi.NoneRefFrameNum, with encScene 1 giving scene mode 7 and any other value
        // giving 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            mediaFormat.setInteger("HISIExt-enc-vtMode", 1);
            mediaFormat.setInteger("HISIExt-IpPmode", codePNum);
        } else {
            if (encScene == 1) {
                mediaFormat.setInteger("vendor.hisi.SceneMode", 7);
                ActivityLogger.info(TAG, "encoder SceneMode 7");
            } else {
                mediaFormat.setInteger("vendor.hisi.SceneMode", 1);
            }
            mediaFormat.setInteger("vendor.hisi.NoneRefFrameNum", codePNum);
            ActivityLogger.info(TAG, "vendor.hisi.NoneRefFrameN codecPframeNum " + codePNum);
        }

        mediaFormat.setInteger(CODEC_ENC_RATECTRL, 1);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFPS);
        // Texture mode must use COLOR_FormatSurface, since its input comes from
        // createInputSurface; stream mode uses the format found by getSupportColorFormat, except
        // on VENDOR_QC.
        if (mDataType == DataType.DATA_TEXTURE) {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        } else {
            if (mIsQComCodec) {
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            } else {
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, mSupportColorFormat);
            }
        }
        // KEY_I_FRAME_INTERVAL counts seconds.
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1800);
        return 0;
    }

    /**
     * The caller writes each raw frame into this shared buffer before calling setFrameInfo and
     * onFrame.
     */
    @Override
    public ByteBuffer getInputBuffer() {
        return yuvBuffer;
    }

    /**
     * The native side reads encoded units from this buffer.
     */
    @Override
    public ByteBuffer getOutputBuffer() {
        return streamBuffer;
    }


    /**
     * Runs the setup steps in a fixed order. The callback thread must exist before
     * addAsyncCallback, and indexList before the codec can report input buffers. Callbacks are
     * registered before configure, and the draw thread is ready before start. If a step fails, its
     * negative code is returned and started stays false. A second call after a successful start
     * returns 0 and ignores the new parameters.
     */
    @Override
    public int init(long nativeObject, int type, int width, int height, int bitrate, int fps, int profile, int codePNum, int dataType, int rcType,
                    int encScene) {
        ActivityLogger.info(TAG, "Enter init. width " + width + "  height " + height + " bitrate " + bitrate + " fps " + fps + " profile " + profile + " pNum " + codePNum + " type " + type + " dataType " + dataType + " rcType " + rcType +
                " dataChannel " + encScene);

        if (started) {
            return 0;
        }

        int ret = 0;

        ret = startEncodeThread();
        if (ret != 0) {
            ActivityLogger.error(TAG, "start thread failed");
            return -1;
        }

        getVendorCodec();

        this.lnativeObject = nativeObject;
        ret = setParams(type, width, height, bitrate, fps, profile, codePNum, dataType);
        if (ret < 0) {
            return ret;
        }

        // step one - allocate buffer
        ret = encoderAllocateBuffer();
        if (ret < 0) {
            return ret;
        }

        // Created before the callbacks are registered, so onInputBufferAvailable always has a list
        // to fill.
        indexList = new LinkedList<Integer>();

        streamBuffer.rewind();

        // step two - create video format and encoder
        ret = encoderCreateVideoFormat(codePNum, rcType, encScene);
        if (ret < 0) {
            return ret;
        }
        ActivityLogger.info(TAG, "encoderCreateVideoFormat success...");

        addAsyncCallback();
        ActivityLogger.info(TAG, "addAsyncCallback success...");

        // step three - configs MediaCodec
        encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        ActivityLogger.info(TAG, "configure flag encode success");

        if (mDataType == DataType.DATA_TEXTURE) {
            // step four - create surface as input and start the draw thread

            mInputSurface = encoder.createInputSurface();
            // The input surface was created after configure and before start, as MediaCodec
            // requires. The draw thread then binds to it.
            mDrawerThread = new DrawThread(mInputSurface);
            mDrawerThread.start();
            mDrawerThread.waitUntilReady();

            ActivityLogger.info(TAG, "DrawThread start success");
        }
        // step five - start encoder
        encoder.start();
        ActivityLogger.info(TAG, "encoder start success");
        started = true;

        return ret;
    }


    /**
     * Stream-mode entry point that queues at most one frame per call. It returns 0 once a frame is
     * queued, and -1 when no input buffer is free or every free one throws. For example, with
     * indexList [3, 5], if index 3 throws, index 5 is used and 0 is returned.
     */
    @Override
    public int onFrame() {
        int ret = 0;

        if (!started) {
            ActivityLogger.debug(TAG, "onFrame not start yet");
            return 0;
        }

        /** Step one - check whether encode key frame or not */
        if (encKeyFrame != 0) {
            ActivityLogger.debug(TAG, "onFrame enc key frame");
            Bundle param = new Bundle();
            // The key alone makes the request; MediaCodec expects the value 0.
            param.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            encoder.setParameters(param);
        }

        /** Step two - get yuv data from yuvBuffer */
        yuvBuffer.get(tempBufPlay, 0, dataLength);
        // The rewind returns yuvBuffer to position zero, ready for the caller's next frame; the
        // bytes have already been copied out, even if no buffer turns out to be free below.
        yuvBuffer.rewind();


        /** Step three - dequeue from encoder and add yuv data to queue */
        listLock.lock();

        try {
            // The copied frame is dropped here; it is not kept for the next call.
            if (indexList.size() == 0) {
                ActivityLogger.error("MediaCodecEncoderImpl", "onFrame indexList size = 0");
                return -1;
            }

            while (indexList.size() > 0) {
                int dequeueInputBufferResult = indexList.remove();
                try {

                    ByteBuffer inputBuffer = encoder.getInputBuffer(dequeueInputBufferResult);

                    // clear resets position and limit, so the frame is written from the start of
                    // the codec buffer.
                    inputBuffer.clear();
                    inputBuffer.put(tempBufPlay, 0, dataLength);

                    long ts = timeStampForDelayCount;
                    // VENDOR_QC codecs get evenly spaced timestamps from the frame counter and fps
                    // rather than the caller's value.
                    if (mIsQComCodec) {
                        ts = (TIMESTAMP_CREATE_BASE * generateIndex) / mFPS + TIMESTAMP_CREATE_INIT;
                        generateIndex++;
                    }

                    // Once an index is queued it is consumed; indexes left in the list wait for
                    // the next call.
                    encoder.queueInputBuffer(dequeueInputBufferResult, 0, dataLength, ts, 0);

                    return 0;

                } catch (IllegalStateException e) {
                    ActivityLogger.error("MediaCodecEncoderImpl", "onFrame catch exception");
                    // After a failing index is removed, the loop tries the next one, and returns
                    // -1 only when none are left.
                    if (indexList.size() <= 0) {
                        ActivityLogger.error("MediaCodecEncoderImpl", "onFrame indexList is empty");
                        return -1;
                    }
                }
            }
        } finally {
            listLock.unlock();
        }

        return ret;
    }

    @Override
    public int onTextureMsg(EGLContext eglCtx, int texID, boolean isOES, int rotation) {

        // Texture-mode entry point. It only posts the frame, and drawing happens later on the
        // DrawThread, so a 0 return means the message was posted, not that the frame was encoded.
        // It returns -1 when no draw thread exists.
        if (!started) {
            ActivityLogger.info(TAG, "onTextureMsg not start yet");
            return 0;
        }
        //step1- encode key frame
        if (encKeyFrame != 0) {
            ActivityLogger.info(TAG, "onFrame enc key frame");
            Bundle param = new Bundle();
            param.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            encoder.setParameters(param);
        }

        textureLock.lock();
        int ret = 0;
        try {
            if (mDrawerThread != null) {
                TextureToSurfaceHandler drawHandler = mDrawerThread.getHandler();
                if (drawHandler != null) {
                    // The draw size is the configured mWidth by mHeight, whatever the texture's
                    // own size.
                    drawHandler.sendDoFrame(eglCtx, texID, isOES, mWidth, mHeight, rotation, timeStampForDelayCount);
                }
            } else {
                ret = -1;
                ActivityLogger.error(TAG, "onTextureMsg mDrawerThread is null...");
            }
        } finally {
            textureLock.unlock();
        }
        return ret;
    }

    /**
     * The first call builds the EglCore and window surface on the encoder input surface. The draw
     * region is mWidth / 4 by mHeight * 3 / 2, so 1280x720 gives 320x1080.
     */
    public void process(EGLContext eglCtx, int texID) {
        // Built on the first call from eglCtx, with a window surface on mInputSurface; later calls
        // ignore eglCtx.
        if (eglCore == null) {
            eglCore = new EglCore(eglCtx, 0);
            mEGLSurface = eglCore.createWindowSurface(mInputSurface);
        }

        /** make encoder surface current **/
        eglCore.makeCurrent(mEGLSurface);

        // Built once, with a plain sampler2D shader, and reused by processNV21 through drawYuv.
        if (mDrawer == null) {
            mDrawer = new GlUtils("precision mediump float;\n" +
                    "uniform sampler2D tex;\n" +
                    "varying vec2 tc;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(tex, tc); \n" +
                    "}\n");
        }

        float[] mtx = GlUtils.identityMatrix();

        //draw
        mDrawer.drawRgb(texID, mtx, mWidth / 4, mHeight * 3 / 2, 0, 0, mWidth / 4, mHeight * 3 / 2);
    }

    /**
     * Reads ybuffer as three planes stored one after another: Y of mWidth*mHeight bytes, then U
     * and V of a quarter of that each. At 640x480, Y is 307200 bytes, U starts at 307200, V starts
     * at 384000, and the buffer needs at least 460800 bytes. It relies on mDrawer, which only
     * process creates.
     */
    public void processNV21(byte[] ybuffer, int textureID) {
        if (!isMakeCurrent && eglCore != null) {

            /** make encoder surface current **/
            eglCore.makeCurrent(mEGLSurface);
            isMakeCurrent = true;
        }

        /** upload the y plane to inputTex[0] */
        ByteBuffer rb = ByteBuffer.wrap(ybuffer);
        // wrap shares the caller's array, so only the Y plane is uploaded from it without a copy.
        rb.position(0);
        inputTex[0] = GlUtils2.loadTexture(rb, mWidth, mHeight, GLES20.GL_LUMINANCE, inputTex[0]);

        /** drop uBuffer if its size no longer matches the frame */
        if (uBuffer != null && uBuffer.capacity() != mWidth * mHeight / 4) {
            // A resolution change alters the quarter-plane size, so the old buffer is dropped and
            // a new one is allocated below.
            uBuffer = null;
        }

        /** upload the u plane to inputTex[1] */
        if (null == uBuffer) {
            uBuffer = ByteBuffer.allocateDirect(mWidth * mHeight / 4);
        }
        // put advances the position through the plane; position(0) below rewinds it so loadTexture
        // reads from the start. The next call then writes from zero again.
        uBuffer.put(ybuffer, mWidth * mHeight, mWidth * mHeight / 4);
        uBuffer.position(0);
        inputTex[1] = GlUtils2.loadTexture(uBuffer, mWidth / 2, mHeight / 2, GLES20.GL_LUMINANCE, inputTex[1]);

        /** drop vBuffer if its size no longer matches the frame */
        if (vBuffer != null && vBuffer.capacity() != mWidth * mHeight / 4) {
            vBuffer = null;
        }

        /** upload the v plane to inputTex[2] */
        if (null == vBuffer) {
            vBuffer = ByteBuffer.allocateDirect(mWidth * mHeight / 4);
        }
        // set vBuffer value
        vBuffer.put(ybuffer, mWidth * mHeight * 5 / 4, mWidth * mHeight / 4);
        // Resets the position after the put, as for uBuffer.
        vBuffer.position(0);
        inputTex[2] = GlUtils2.loadTexture(vBuffer, mWidth / 2, mHeight / 2, GLES20.GL_LUMINANCE, inputTex[2]);


        int[] nv21Buffer = new int[3];
        nv21Buffer[0] = inputTex[0];
        nv21Buffer[1] = inputTex[1];
        nv21Buffer[2] = inputTex[2];

        float[] mtx = GlUtils.identityMatrix();

        // The three plane textures are drawn over the full mWidth by mHeight frame.
        mDrawer.drawYuv(nv21Buffer, mtx, mWidth, mHeight, 0, 0, mWidth, mHeight);
        if (null == eglCore) {
            ActivityLogger.error(TAG, "[ERR] eglCore is null");
            return;
        }
        eglCore.swapBuffers(mEGLSurface);
    }


    /**
     * setParams runs first, so invalid parameters return before anything is torn down. After that
     * the whole codec session is destroyed and rebuilt, keeping the buffers and native handle from
     * init, which must have run earlier. started becomes true only when configure and the
     * mode-specific start succeed.
     */
    @Override
    public int reinit(int type, int width, int height, int bitrate, int fps, int profile, int codePNum, int dataType, int rcType, int encScene) {
        ActivityLogger.info(TAG, "Enter reinit. width " + width + "  height " + height + " bitrate " + bitrate + " fps " + fps + " profile " + profile + " pNum " + codePNum + " dataType " + dataType + " rcType " + rcType + " dataChannel " + encScene);
        int ret = 0;

        ret = setParams(type, width, height, bitrate, fps, profile, codePNum, dataType);
        if (ret < 0) {
            return ret;
        }

        destroyResource();
        ret = startEncodeThread();
        if (ret != 0) {
            ActivityLogger.error(TAG, "start thread failed");
            return -1;
        }
        // buffers are kept; the callback is added in reinit_stream / reinit_texture
        ret = encoderCreateVideoFormat(codePNum, rcType, encScene);
        if (ret < 0) {
            return ret;
        }

        try {
            encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            if (mDataType == DataType.DATA_TEXTURE) {
                reinit_texture();
            } else {
                reinit_stream();
            }
        } catch (Exception e) {
            ActivityLogger.error(TAG, "configure or start failed");
            started = false;
            return -1;
        }

        started = true;

        return ret;
    }

    @Override
    public void setFrameInfo(int dataLength, long timeStampForDelayCount, int encKeyFrame) {
        this.dataLength = dataLength;
        this.timeStampForDelayCount = timeStampForDelayCount;
        this.encKeyFrame = encKeyFrame;
    }

    /**
     * Checks type, then dataType, then copies the rest. An invalid dataType returns -1 after mType
     * has already been updated. Stream mode also looks up the color format again for the new type.
     */
    public int setParams(int type, int width, int height, int bitrate, int fps, int profile, int codePNum, int dataType) {
        if (type == 0) {
            mType = EncType.TYPE_H264;
        } else if (type == 1) {
            mType = EncType.TYPE_H265;
        } else {
            ActivityLogger.error(TAG, "EncType error !");
            return -1;
        }

        if (dataType == 0) {
            mDataType = DataType.DATA_STREAM;
            mSupportColorFormat = getSupportColorFormat(type);
        } else if (dataType == 1) {
            mDataType = DataType.DATA_TEXTURE;
        } else {
            ActivityLogger.error(TAG, "DataType error !");
            return -1;
        }

        mWidth = width;
        mHeight = height;
        mBitRate = bitrate;
        mFPS = fps;
        mProfile = profile;
        mCodePNum = codePNum;
        ActivityLogger.info(TAG, "mCodePNum :" + mCodePNum);
        return 0;
    }

    /**
     * Changes the bitrate on the running codec; rate 1500 becomes 1500000. The codec must exist,
     * so init must have succeeded.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void setRate(int rate, int type) {
        Bundle dynamicRate = new Bundle();
        dynamicRate.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, rate * 1000);
        encoder.setParameters(dynamicRate);
    }

    @Override
    public void uninit() {
        ActivityLogger.info(TAG, "Enter uninit");
        destroyResource();
    }

    /**
     * Looper thread that owns the EGL context for texture mode. All its GL work runs through
     * TextureToSurfaceHandler messages. EGL is created lazily on the first frame and released
     * after the looper quits.
     */
    private class DrawThread extends Thread {
        /**
         * mStartLock and mReady form the handshake that lets waitUntilReady block until run has
         * created mHandler.
         */
        private final Object mStartLock = new Object();
        private boolean mReady = false;
        private EglCore mEglCore = null;
        private GlUtils mDrawer = null;
        private EGLSurface mEGLSurface;
        private EGLContext mSharedEGLContext = null;

        private Surface mSurface;
        private boolean isEGLCreated = false;

        /**
         * Frame counter that sets each frame's presentation time. It is reset when EGL is first
         * created.
         */
        private long index = 0;

        private TextureToSurfaceHandler mHandler;
        private int mTextureId;


        public DrawThread(Surface surface) {
            this.mSurface = surface;
        }


        /**
         * Picks the OES or 2D shader from the first frame's isOES, then builds EGL on mSurface and
         * makes it current. It returns without building anything if the surface or context is
         * missing, which leaves mDrawer null.
         */
        private void EGLCreated(boolean isOesTexture) {
            // build fragment shader
            if (mSurface == null || mSharedEGLContext == null) {
                ActivityLogger.error(TAG, "EGLCreated fail...");
                return;
            }
            ActivityLogger.info(TAG, "EGLCreated start..., isOes:" + isOesTexture);

            if (isOesTexture) {
                mDrawer = new GlUtils("#extension GL_OES_EGL_image_external : require\n" +
                        "precision mediump float;\n" +
                        "uniform samplerExternalOES tex;\n" +
                        "varying vec2 tc;\n" +
                        "void main() {\n" +
                        "    gl_FragColor = texture2D(tex, tc); \n" +
                        "}\n");
            } else {
                mDrawer = new GlUtils("precision mediump float;\n" +
                        "uniform sampler2D tex;\n" +
                        "varying vec2 tc;\n" +
                        "void main() {\n" +
                        "    gl_FragColor = texture2D(tex, tc); \n" +
                        "}\n");
            }

            // build EGL environment, and fetch surface

            mEglCore = new EglCore(mSharedEGLContext, 0);
            mEGLSurface = mEglCore.createWindowSurface(mSurface);

            //make default surface current
            mEglCore.makeCurrent(mEGLSurface);

        }

        /**
         * The mWidth and mHeight parameters hide the outer fields. Rotation 90, 180 or 270 selects
         * a rotation matrix for OES textures, and any other value keeps the identity matrix. The
         * RGB path ignores rotation.
         */
        private void processTexture(EGLContext ctx, int texID, boolean isOES, int mWidth, int mHeight, int rotation, long timeStamp) {
            if (ctx == null) {
                ActivityLogger.error(TAG, "processTexture eglContext is null");
                return;
            }
            // A new context is stored on every call, but EGL is built only once, so only the first
            // frame's context is used.
            mSharedEGLContext = ctx;
            mTextureId = texID;
            if (!isEGLCreated) {
                // creates EGL environment
                EGLCreated(isOES);
                // The flag is set even when EGLCreated returned early, so creation is not tried
                // again.
                isEGLCreated = true;
                index = 0;
            }

            if (mDrawer != null) {
                if (isOES) {
                    float[] mtx = GlUtils.identityMatrix();
                    if (90 == rotation) {
                        mtx = GlUtils.rotate90Matrix();
                    } else if (180 == rotation) {
                        mtx = GlUtils.rotate180Matrix();
                    } else if (270 == rotation) {
                        mtx = GlUtils.rotate270Matrix();
                    }
                    mDrawer.drawOes(mTextureId, mtx, mWidth, mHeight, 0, 0, mWidth, mHeight);
                } else {
                    float[] mtx = GlUtils.rgbTextureMatrix();
                    mDrawer.drawRgb(mTextureId, mtx, mWidth, mHeight, 0, 0, mWidth, mHeight);
                }
                // The time steps by 1/30 s per frame: index 3 gives 3000000000 / 30 = 100000000
                // ns.
                mEglCore.setPresentationTime(mEGLSurface, (index * 1000000000L) / 30);//ns
                mEglCore.swapBuffers(mEGLSurface);
                index++;
            } else {
                ActivityLogger.error(TAG, "mDrawer is null...");
            }

        }

        /**
         * Runs on the draw thread after Looper.loop returns. Clearing isEGLCreated means the next
         * frame would build EGL again.
         */
        private void releaseGl() {
            if (mEglCore != null) {
                mEglCore.releaseSurface(mEGLSurface);
                mEglCore.release();
                mEglCore = null;
                mEGLSurface = null;
            }
            if (mDrawer != null) {
                mDrawer.release();
            }
            isEGLCreated = false;
        }

        /**
         * Looper.myLooper is this thread's looper only when called from the draw thread, which is
         * why shutdown arrives as MSG_SHUTDOWN. quit discards frames still queued.
         */
        private void shutdown() {
            Looper.myLooper().quit();
        }

        /**
         * Returns the handler used to send messages to this thread.
         */
        public TextureToSurfaceHandler getHandler() {
            return mHandler;
        }

        @Override
        public void run() {
            Looper.prepare();

            // Created on this thread after Looper.prepare, so the handler posts to this thread's
            // queue.
            mHandler = new TextureToSurfaceHandler(this);

            // The flag is set under the lock and notifyAll wakes waitUntilReady, so the caller
            // cannot see a null handler after waiting.
            synchronized (mStartLock) {
                mReady = true;
                mStartLock.notifyAll();
            }

            Looper.loop();

            ActivityLogger.debug(TAG, "looper quit");
            releaseGl();

            synchronized (mStartLock) {
                mReady = false;
            }
        }

        /**
         * Waits until the draw thread is ready to receive messages.
         */
        public void waitUntilReady() {
            // The while loop re-checks mReady after every wake-up. An interrupt is swallowed and
            // waiting goes on.
            synchronized (mStartLock) {
                while (!mReady) {
                    try {
                        mStartLock.wait();
                    } catch (InterruptedException ie) { /* not expected */ }
                }
            }
        }
    }

    /**
     * Holds the draw thread through a WeakReference. If the thread has been collected, messages
     * are logged and ignored.
     */
    private class TextureToSurfaceHandler extends Handler {
        private static final int MSG_SET_PARAMS = 0;
        private static final int MSG_DO_FRAME = 1;
        private static final int MSG_SHUTDOWN = 2;

        private WeakReference<DrawThread> mWeakDrawThread;

        public TextureToSurfaceHandler(DrawThread drawThread) {
            mWeakDrawThread = new WeakReference<DrawThread>(drawThread);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

            DrawThread drawerThread = mWeakDrawThread.get();
            if (drawerThread == null) {
                ActivityLogger.error(TAG, "TextureToSurfaceHandler.handleMessage: weak ref is null");
                return;
            }


            switch (what) {
                case MSG_DO_FRAME:
                    // The array order matches the one built in sendDoFrame; the boxed values are
                    // unboxed to their primitive parameters.
                    Object[] objs = (Object[]) msg.obj;
                    drawerThread.processTexture((EGLContext) objs[0], (Integer) objs[1], (Boolean) objs[2], (Integer) objs[3]
                            , (Integer) objs[4], (Integer) objs[5], (Long) objs[6]);
                    break;
                case MSG_SHUTDOWN:
                    drawerThread.shutdown();
                    break;
                default:
                    throw new IllegalArgumentException("unknown message " + what);
            }
        }

        /**
         * Sends a texture frame to the draw thread for rendering into the encoder surface.
         */
        public void sendDoFrame(EGLContext ctx, int texID, boolean isOES, int mWidth, int mHeight, int rotation, long timeStamp) {
            // obtainMessage takes a pooled Message already targeted at this handler.
            Message msg = obtainMessage();
            msg.what = MSG_DO_FRAME;
            msg.obj = new Object[]{ctx, texID, isOES, mWidth, mHeight, rotation, timeStamp};
            sendMessage(msg);
        }

        public void sendSetParams(long textureID, int updateTexImageRet) {
            Message msg = obtainMessage();
            msg.what = MSG_SET_PARAMS;
            msg.obj = new Object[]{textureID, updateTexImageRet};
            sendMessage(msg);
        }

        /**
         * Tells the Looper to quit.
         */
        public void sendShutdown() {
            // Sent by destroyResource before it joins the thread.
            sendMessage(obtainMessage(MSG_SHUTDOWN));
        }
    }

    /**
     * Takes the same parameters, in the same order, as the JNIBridge.provideEncodedStream call
     * made from onOutputBufferAvailable.
     */
    public native void provideEncodedStream(long handle, int frameWidth, int frameHeight, int length, long ptsUs, boolean isKeyFrame);
}
