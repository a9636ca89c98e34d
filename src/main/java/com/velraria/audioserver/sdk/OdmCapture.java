/*
 * Wraps a capture interface obtained from the AudioServerAdapt singleton to pull PCM frames
 * synchronously into a direct ByteBuffer. createAudioCapture configures the interface and starts
 * capture, getCaptureData copies each available frame into capBuffer, and stopCapturing ends
 * capture. Each public method looks the interface up lazily while the field is null, so any of
 * them can run first, and a null lookup is simply retried on the next call.
 */
package com.velraria.audioserver.sdk;

import android.util.Log;

import java.nio.ByteBuffer;

/**
 * 文件: OdmCapture.java
 * 描述: ODM 麦克风采集封装类。
 *       通过采集接口同步获取 PCM 数据，结果以 ByteBuffer 形式供上层消费。
 ******************************************************************************/
public class OdmCapture {
    private static final String TAG = "IdeaAudioOdmCapture";

    private AudioCaptureInterface mCaptureInterface;

    private final int sampleRate = 48000;
    private final int channel = 16;
    private final int format = 2;
    /**
     * 采集缓冲区大小（字节）。
     */
    private int bufSize = AudioServerAdapt.frameLen * 96;

    /**
     * Both buffers share bufSize, so a frame from getPcmAudioData longer than bufSize makes
     * System.arraycopy in getCaptureData throw IndexOutOfBoundsException.
     */
    private ByteBuffer capBuffer = ByteBuffer.allocateDirect(bufSize);
    private byte[] tempRecBuffer = new byte[bufSize];

    public OdmCapture() {
    }

    /**
     * 初始化并启动 ODM 采集。
     * 获取采集接口、配置采集参数，重试启动直到采集成功（最多约 10 秒）。
     *
     * @return 0 成功，-1 失败（captureInterface 为空、配置失败或采集启动失败）
     */
    public int createAudioCapture() {
        if (mCaptureInterface == null) {
            AudioServerAdapt audioServer  = AudioServerAdapt.getInstance();
            mCaptureInterface = audioServer.getCaptureInterface();
        }
        if (mCaptureInterface == null) {
            Log.e(TAG, "captureInterface is null, createAudioCapture failed");
            return -1;
        }

        // The fixed rate, channel and format fields plus frameLen are pushed before any start
        // attempt; a nonzero result returns -1 without trying to start capture.
        int ret = mCaptureInterface.setAudioConfig(sampleRate, channel, format, AudioServerAdapt.frameLen);
        if (ret != 0) {
            Log.e(TAG, "setting audio config failed, ret:" + ret);
            return -1;
        }

        // Retry mechanism for starting audio capture
        int maxRetries = 20; // 20 times * 500ms = max 10 seconds wait
        int retryCount = 0;
        // ret starts nonzero so that leaving the loop through the exception path, before any call
        // has returned, still reports failure below.
        ret = -1; // Initialize to a non-zero value
        
        while (retryCount < maxRetries) {
            try {
                ret = mCaptureInterface.controlAudioCapture(true);
                if (ret == 0) {
                    Log.d(TAG, "controlAudioCapture success");
                    break;
                } else if (ret == -3 || ret == -4) {
                    Log.d(TAG, "requesting for permission, retry count:" + retryCount);
                    // Not ready yet, wait and retry
                    retryCount++;
                    Thread.sleep(500);
                } else {
                    Log.e(TAG, "mVideoAudioCapture start failed, error code =" + ret);
                    // Some other error, so break the loop and fail
                    break; 
                }
            } catch (Exception e) {
                // An interrupted sleep also lands here; ret then keeps the last -3 or -4, so the
                // method returns -1.
                Log.e(TAG, "retry exception", e);
                break;
            }
        }

        if (ret != 0) {
            Log.e(TAG, "start capture failed");
            return -1;
        }
        return 0;
    }

    /**
     * 尝试从采集服务获取一帧 PCM 音频数据，并写入 capBuffer。
     *
     * @return 读取到的字节数，0 表示暂无数据，-1 表示采集接口不可用
     */
    public int getCaptureData() {
        if (mCaptureInterface == null) {
            AudioServerAdapt audioServer  = AudioServerAdapt.getInstance();
            mCaptureInterface = audioServer.getCaptureInterface();
        }

        if (mCaptureInterface == null) {
            Log.e(TAG, "getCaptureData: captureInterface is null, getCaptureData failed");
            return -1;
        }

        byte[] pcmData = mCaptureInterface.getPcmAudioData();
        if (pcmData == null || pcmData.length == 0) {
            Log.d(TAG, "getCaptureData: getPcmAudioData return empty data");
            return 0;
        }

        // rewind sets the position to 0 so each frame overwrites the previous one from the start,
        // and the returned length tells the caller how many bytes of capBuffer are from this
        // frame.
        capBuffer.rewind();
        System.arraycopy(pcmData, 0, tempRecBuffer, 0, pcmData.length);
        capBuffer.put(tempRecBuffer, 0, pcmData.length);
        return pcmData.length;
    }

    /**
     * 停止 ODM 采集。
     */
    public void stopCapturing() {
        if (mCaptureInterface == null) {
            AudioServerAdapt audioServer  = AudioServerAdapt.getInstance();
            mCaptureInterface = audioServer.getCaptureInterface();
        }

        if (mCaptureInterface != null) {
            mCaptureInterface.controlAudioCapture(false);
        } else {
            Log.e(TAG, "captureInterface is null, stopCapturing failed");
        }
    }
}
