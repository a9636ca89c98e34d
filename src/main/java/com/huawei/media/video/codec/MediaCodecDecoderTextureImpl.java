/*
 * Decodes an AVC or HEVC stream with an asynchronous MediaCodec that renders into a
 * SurfaceTexture, and hands each decoded frame to native code as an OES texture. The caller calls
 * init first. Then, for each frame, it calls setFrameInfo, writes the bytes into the direct input
 * buffer and calls onFrame, which copies them into a queue. The codec's input callback drains that
 * queue. A dedicated queue thread owns the EGL context: it configures and starts the decoder when
 * it starts, updates the texture on each frame-available signal, and tears everything down when it
 * stops. timeStampMap is shared between the caller's thread and the codec callbacks, so each
 * access to it is locked.
 */
package com.huawei.media.video.codec;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.EGLSurface;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceView;

import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.MediaCodecDecoder;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.ActivityLogger;
import unnamed.EglCore;
import unnamed.GlUtils2;
import unnamed.RunnableQueue;

/**
 * Texture output mediacodec decoder
 */
public class MediaCodecDecoderTextureImpl extends MediaCodec.Callback
        implements MediaCodecDecoder, RunnableQueue.RunnableQueueListener, SurfaceTexture.OnFrameAvailableListener
{
    private static final String TAG = "hme_engine_java[MCDtex]";

    /**
     * Set on the queue thread; -1 before start, after stop, or when texture creation failed.
     */
    private int oesTextureId = -1;

    /**
     * These are created in onRunnableQueueStart and released in onRunnableQueueStop. The decoder
     * renders into decodeSurface, which wraps surfaceTexture.
     */
    private  SurfaceTexture surfaceTexture = null;
    private  Surface decodeSurface = null;
    private  EglCore eglCore = null;
    private  EGLSurface eglSurface = null;
    private  RunnableQueue runnableQueue = null;

    private MediaCodec decoder = null;

    private MediaFormat mediaFormat = null;

    /**
     * 0 selects AVC; any other value selects HEVC.
     */
    private int codecType = 0;

    /**
     * started is set once the queue thread has configured the decoder. starting covers the gap
     * from init to that point, so onFrame already accepts frames before the decoder runs.
     */
    private boolean started = false;

    /**
     * Direct 2 MiB buffer that the caller fills with one encoded frame; onFrame reads inputDataLen
     * bytes from position 0 and then rewinds it.
     */
    private ByteBuffer inputBuffer = null;

    private ByteBuffer outputBuffer = null;

    /**
     * Handle passed back through JNIBridge; reset to 0 by uninit.
     */
    private long nativeObject = 0;

    // frame data
    private int inputDataLen = 0;

    private int isKeyFrame = 0;

    private int inputWidth = 0;

    private int inputHeight = 0;

    private long renderTime = 0;

    private boolean needKeyFrame = false;

    /**
     * Maps a frame's renderTime to the wall-clock millis at which setFrameInfo saw it. An entry is
     * removed when its output, or a later one, arrives.
     */
    private Map<Long, Long> timeStampMap = new HashMap<>();

    private final LinkedList<Integer> inputList = new LinkedList<>();

    /**
     * Encoded frames waiting for a codec input slot. onFrame fills it on the caller's thread and
     * onInputBufferAvailable polls it on the codec callback thread, hence a concurrent queue.
     */
    private final LinkedBlockingQueue<FrameInfo> bufferQueue = new LinkedBlockingQueue<>();

    private static final String MODEL = Build.MODEL;

    private static final int DEFAULT_WIDTH = 1920;
    private static final int DEFAULT_HEIGHT = 1080;

    /**
     * dateLen:     数据帧长度
     * timestamp：  码流时间戳
     * buffer:      码流数据
     */
    public static class FrameInfo{
        public int dateLen = 0;
        public long timestamp = 0;
        public byte[] buffer = null;
    }

    /**
     * Counts bad inputs and failed copies. Good frames do not reset it; it is reset only after
     * passing 30 or when a key frame is requested.
     */
    private int stateErrorCnt = 0;

    private boolean starting = false;

    public MediaCodecDecoderTextureImpl() {
        ActivityLogger.info(TAG, "new MediaCodec Decoder TextureImpl");
    }

    @Override
    public ByteBuffer getInputBuffer() {
        return inputBuffer;
    }

    @Override
    public ByteBuffer getOutputBuffer() {
        return outputBuffer;
    }

    @Override
    public int init(final int codecType, SurfaceView surfaceView, final int width, final int height, int displayMode) {
        ActivityLogger.info("MediaCodecDecoderImpl", "Enter init. width " + width + "  height " + height);
        // A repeated init stops the previous queue thread before anything is rebuilt.
        if (null != runnableQueue) {
            runnableQueue.stopThread();
            runnableQueue.awaitStop(1000);
            runnableQueue = null;
        }
        try {
            // 2 MiB bounds the largest encoded frame; a larger inputDataLen makes the copy in
            // onFrame fail.
            inputBuffer = ByteBuffer.allocateDirect(1024 * 1024 * 2);
            outputBuffer = ByteBuffer.allocateDirect(1);
        } catch (Exception e) {
            ActivityLogger.error("hme_engine_java[MCDtex]","Allocate failed!");
            inputBuffer = outputBuffer = null;
            return -1;
        }
        inputList.clear();
        this.codecType = codecType;

        if (0 == this.codecType) {
            mediaFormat = MediaFormat.createVideoFormat(MediaCodecUtils.MimeTypes.VIDEO_AVC, width, height);
        } else {
            mediaFormat = MediaFormat.createVideoFormat(MediaCodecUtils.MimeTypes.VIDEO_HEVC, width, height);
        }

        try {
            if (0 == this.codecType) {
                decoder = MediaCodec.createDecoderByType(MediaCodecUtils.MimeTypes.VIDEO_AVC);
            } else {
                decoder = MediaCodec.createDecoderByType(MediaCodecUtils.MimeTypes.VIDEO_HEVC);
            }
        }catch (Exception e){
            ActivityLogger.error(TAG, "create decoder exception!");
            return -1;
        }

        // Callback mode must be set before configure, which runs later on the queue thread.
        decoder.setCallback(this);

        // The decoder is configured only once this thread runs onRunnableQueueStart, so init
        // returns 0 before decoding is possible.
        runnableQueue = new RunnableQueue(TAG, this);
        runnableQueue.startThread();
        starting = true;
        return 0;
    }

    /**
     * Validates and queues the frame described by the last setFrameInfo call. Returns 0 when the
     * frame is queued or decoding is not initialised, -1 on bad input, and -100 when the caller
     * must send a key frame. Example: with 31 frames queued and a non-key frame arriving, the
     * frame is dropped and -100 is returned, while the 31 frames stay queued.
     */
    @Override
    public int onFrame() {

        if (!started && !starting) {
            ActivityLogger.info(TAG, "not start!");
            return 0;
        }

        boolean error = false;
        if ((inputDataLen <= 0) || (inputWidth == 0) || (inputHeight == 0)) {
            error = true;
            ActivityLogger.error(TAG, "input error: data length=" + inputDataLen + "frame size " + inputWidth + "x" + inputHeight);
            stateErrorCnt++;
        }

        // 如果超过30帧错误,发IDR帧
        if (stateErrorCnt > 30) {
            // Reached on the 31st error since the last reset. The queued frames are dropped
            // because decoding restarts from the requested key frame.
            ActivityLogger.info(TAG, "too much error, request key!");
            stateErrorCnt = 0;
            needKeyFrame = true;
            // 清空队列
            bufferQueue.clear();
        }

        // A key frame makes earlier queued frames unnecessary, and emptying the queue here also
        // keeps the size check below from firing for key frames.
        if (1==isKeyFrame) {
            ActivityLogger.info(TAG, "recv keyframe clear buffer!");
            bufferQueue.clear();
        }

        // 堆积超过PushBufferSize(当前设置为30)帧，重发IDR帧，清空缓存数据。
        final int PushBufferSize = 30;
        if (bufferQueue.size() > PushBufferSize) {
            ActivityLogger.info(TAG, "too much catch data, skip data!");
            if (isKeyFrame != 1) {
                needKeyFrame = true;
                error = true;
            }
        }

        // A key-frame request takes precedence over the -1 error return and resets the error
        // count.
        if (needKeyFrame) {
            stateErrorCnt = 0;
            needKeyFrame = false;
            ActivityLogger.info(TAG, "request keyframe!");
            return -100;
        }
        // 缓冲区异常
        if (error) return -1;

        try {
            // The bytes are copied out because the caller reuses inputBuffer for the next frame.
            // If inputDataLen exceeds the bytes remaining, get throws and the frame is counted as
            // an error.
            FrameInfo frame = new FrameInfo();
            frame.timestamp = renderTime;
            frame.dateLen = inputDataLen;
            frame.buffer = new byte[frame.dateLen];
            inputBuffer.get(frame.buffer);
            // Rewinding returns the position to 0 so the next frame is read from the start.
            inputBuffer.rewind();
            bufferQueue.add(frame);
        } catch (Exception e) {
            stateErrorCnt++;
            ActivityLogger.error(TAG, "Fail to add data to queue!");
        }
        return 0;
    }

    @Override
    public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
        // updateTexImage must run on the thread whose GL context owns the texture, so the work is
        // posted to the queue thread.
        runnableQueue.post(new Runnable() {
            @Override public void run() {
                MediaCodecDecoderTextureImpl.this.surfaceTexture.updateTexImage();
                JNIBridge.provideDecodeTexture(eglCore.getEglContext(), nativeObject, oesTextureId);
            }
        });
    }

    @Override
    public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
        try {
            // An empty queue yields null, and the slot is then queued with zero length so the
            // codec gets it back.
            FrameInfo frame = bufferQueue.poll();
            final ByteBuffer inputBuffer = mediaCodec.getInputBuffer(index);
            if (firstIndex) {
                ActivityLogger.info(TAG, "first index, frame:" + frame);
                firstIndex = false;
            }

            if (null == frame || null == inputBuffer || null == frame.buffer) {
                mediaCodec.queueInputBuffer(index, 0, 0, 0, 0);
            } else {
                inputBuffer.put(frame.buffer);
                // frame.timestamp is renderTime; it returns as presentationTimeUs in
                // onOutputBufferAvailable and keys timeStampMap there.
                mediaCodec.queueInputBuffer(index, 0, frame.dateLen, frame.timestamp, 0);
            }
        }  catch (IllegalStateException e) {
            ActivityLogger.error(TAG, "decoder is not ready or stopped!");
        }


    }

    private boolean firstIndex = true;

    @Override
    public void onOutputBufferAvailable(MediaCodec mediaCodec, int outIndex, MediaCodec.BufferInfo info) {
        long currTs = info.presentationTimeUs;
        try{
            Long startTime;
            synchronized (timeStampMap) {
                // Removes the matching entry and every smaller key, so timestamps of frames the
                // decoder dropped do not pile up. Example: with keys 10, 20 and 30, an output at
                // 20 leaves only 30.
                startTime = timeStampMap.remove(currTs);
                Iterator<Long> it = timeStampMap.keySet().iterator();
                while (it.hasNext()) {
                    if (it.next() < currTs) {
                        it.remove();
                    }
                }
            }
            if (startTime == null) {
                ActivityLogger.info(TAG, "no find timestamp " + currTs);
            }
            // Passing true renders the buffer onto decodeSurface, which triggers onFrameAvailable.
            decoder.releaseOutputBuffer(outIndex, true);

        } catch (Exception e) {
            ActivityLogger.error("MediaCodecDecoderImpl", "decode onOutputBufferAvailable failed exception = " + e.getMessage());
        }
    }

    @Override
    public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {

    }

    @Override
    public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
        // The reported output size is forwarded so native code knows the dimensions of the texture
        // frames.
        int width = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
        int height = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
        ActivityLogger.info(TAG, "Decode size changed: " + width + "x" + height);
        JNIBridge.setDecodedSize(nativeObject, width, height);
    }

    @Override
    public int setDisplayMirror(int mirror, int flip) {
        return 0;
    }

    @Override
    public int setDisplayMode(int mode) {
        return 0;
    }

    @Override
    public int setDisplayOrientation(int orientation) {
        return 0;
    }

    @Override
    public int setRenderScaleRate(float widthRate, float heightRate, float maxRate) {
        return 0;
    }

    @Override
    public void onRunnableQueueStart() {
        ActivityLogger.info(TAG, "EGL start!");
        // The 1x1 offscreen surface exists so the context can be made current on this thread; the
        // texture and SurfaceTexture below belong to that context.
        eglCore = new EglCore(null, 1);
        eglSurface = eglCore.createOffscreenSurface(1,1);
        eglCore.makeCurrent(eglSurface);

        // On failure the method returns before configuring the decoder, leaving started false and
        // starting true.
        oesTextureId = GlUtils2.createOesTexture();
        if (oesTextureId < 0) {
            ActivityLogger.error(TAG, "fail to create OES texture!");
            return;
        }

        surfaceTexture = new SurfaceTexture(oesTextureId);
        surfaceTexture.setDefaultBufferSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        decodeSurface = new Surface(surfaceTexture);
        surfaceTexture.setOnFrameAvailableListener(this);

        // Passed as the configure flags argument; it stays 0 unless the device model matches one
        // of those listed.
        int keyDisplayMode = 0;
        if (MODEL.equalsIgnoreCase("HEGE-550") || MODEL.equalsIgnoreCase("HEGE-560")) {
            // configure flag 2 enables fast output on these models
            keyDisplayMode = 2;
            ActivityLogger.info(TAG,"enable fast-output-mode for hegel");
        }

        if (MODEL.equalsIgnoreCase("PLAT-760")) {
            mediaFormat.setString("vendor.hisi.fast-output-mode", "true");
            ActivityLogger.info(TAG,"enable fast-output-mode for plato");
        }

        // Configure and start run here, after the texture and surface they depend on exist.
        decoder.configure(mediaFormat, decodeSurface, null, keyDisplayMode);
        decoder.start();
        started = true;
        starting = false;
        needKeyFrame = false;
        // Drops any position left from frames copied before the decoder started.
        inputBuffer.rewind();
        ActivityLogger.info(TAG, "EGL start success!");
    }

    @Override
    public void onRunnableQueueStop() {
        // Clearing started makes onFrame stop accepting frames, and removing the listener stops
        // new posts before the surfaces are released.
        started = false;

        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
        }
        try {
            // Stop and release are attempted separately, so a failing stop does not prevent
            // release.
            decoder.stop();
        }catch (Exception e){
            ActivityLogger.error(TAG, "decoder stop or release Exception");
        }
        try {
            decoder.release();
        }catch (Exception e){
            ActivityLogger.error(TAG, "decoder stop or release Exception");
        }
        decoder = null;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = null;
        oesTextureId = -1;
        if (decodeSurface != null) {
            decodeSurface.release();
        }
        decodeSurface = null;
        // The EGL surface and context are released last, after the texture and surfaces created in
        // them.
        eglCore.releaseSurface(eglSurface);
        eglCore.release();
        eglSurface = null;
        eglCore = null;
        ActivityLogger.info(TAG, "EGL stop!");
    }

    @Override
    public void registerNativeObject(long nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Must precede each onFrame call, since onFrame reads these fields. A repeated renderTime
     * overwrites its earlier entry in timeStampMap.
     */
    @Override
    public void setFrameInfo(int inputDataLen, long renderTime, int isKeyFrame, int inputWidth, int inputHeight) {
        this.inputDataLen = inputDataLen;
        this.renderTime = renderTime;
        this.isKeyFrame = isKeyFrame;
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
        long ts = System.currentTimeMillis();
        synchronized (timeStampMap) {
            timeStampMap.put(this.renderTime, ts);
        }
    }

    /**
     * Waits for the queue thread to stop, then drops the buffers so a later init allocates fresh
     * ones.
     */
    @Override
    public void uninit() {
        ActivityLogger.info(TAG, "Decoder uninit");

        if (runnableQueue != null) {
            runnableQueue.stopThread();
            runnableQueue.awaitStop(1000);
        }

        inputBuffer = null;
        outputBuffer = null;
        mediaFormat = null;
        nativeObject = 0;

        inputList.clear();
    }
}
