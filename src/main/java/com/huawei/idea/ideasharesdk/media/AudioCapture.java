/*
 * Captures audio that other apps play, through a MediaProjection, as 48 kHz mono 16-bit PCM and
 * streams it to the native layer via sendAudioData. The constructor builds and checks the
 * AudioRecord, startAudioRecording starts it and spawns a thread running run, and stopAudioCapture
 * clears the shared volatile flag that ends that thread's read loop, then stops and releases the
 * recorder. The recorder field is nulled at the end, so an instance captures only once.
 */
package com.huawei.idea.ideasharesdk.media;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Process;

import com.huawei.idea.ideasharesdk.exception.IdeaCustomException;
import com.huawei.idea.ideasharesdk.jni.BelteRexSdkJni;
import com.huawei.idea.ideasharesdk.utils.LogUtil;

import unnamed.AudioCaptureConfigBuilder;

/**
 * Audio capture class, responsible for reading playback audio data and pushing it to the native layer
 *
 */
public class AudioCapture implements Runnable {
    private static final String TAG = AudioCapture.class.getSimpleName();

    private static final int DEFAULT_SAMPLE_RATE = 48000;

    private static final int DEFAULT_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;

    private static final int DEFAULT_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Written by start and stop on the caller's thread and read by the capture thread on each loop
     * pass, hence volatile.
     */
    private volatile boolean isRecording = false;

    private final BelteRexSdkJni belteRexSdkJni;

    private AudioRecord audioRecord;

    /**
     * Audio capture class, responsible for reading playback audio data and pushing it to the native layer
     *
     * @param mProjection mProjection
     * @param belteRexSdkJni belteRexSdkJni
     */
    @TargetApi(Build.VERSION_CODES.M)
    public AudioCapture(MediaProjection mProjection, BelteRexSdkJni belteRexSdkJni) {
        this.belteRexSdkJni = belteRexSdkJni;
        // Only playback tagged with media, unknown or game usage is captured.
        AudioPlaybackCaptureConfiguration config = AudioCaptureConfigBuilder.newBuilder(mProjection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .build();
        AudioFormat format = new AudioFormat.Builder().setEncoding(DEFAULT_AUDIO_FORMAT)
            .setSampleRate(DEFAULT_SAMPLE_RATE)
            .setChannelMask(DEFAULT_CHANNEL_CONFIG)
            .build();
        // The smallest buffer for this format is used as the record buffer; ERROR_BAD_VALUE means
        // the format is unsupported and construction fails.
        int minBufferSize = AudioRecord.getMinBufferSize(DEFAULT_SAMPLE_RATE, DEFAULT_CHANNEL_CONFIG,
                DEFAULT_AUDIO_FORMAT);
        LogUtil.info(TAG, "audio buffer size = " + minBufferSize);
        if (minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            throw new IdeaCustomException("Fail to get buffer size...");
        }
        audioRecord = new AudioRecord.Builder() // New version of the recording API
                .setAudioPlaybackCaptureConfig(config)
                .setBufferSizeInBytes(minBufferSize)
                .setAudioFormat(format)
                .build();
        // A recorder that is not usable is rejected here by its state before any capture starts.
        int rtn = audioRecord.getState();
        if (rtn == AudioRecord.STATE_UNINITIALIZED) {
            throw new IdeaCustomException("Fail to Init AudioCapture...");
        }
    }

    @Override
    public void run() {
        // 960 bytes is 480 16-bit mono samples, which at 48000 Hz is 10 ms of audio per read and
        // per native send.
        final int processSize = 960;

        // Capturing runs at urgent audio thread priority
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        byte[] mAudioBuffer = new byte[processSize];
        // The local copy keeps the loop on the same recorder even after stopAudioCapture nulls the
        // field; the loop ends when isRecording turns false.
        final AudioRecord record = audioRecord;
        while (isRecording && record != null) {
            int len = record.read(mAudioBuffer, 0, mAudioBuffer.length);
            // Read errors are logged and retried rather than ending capture; only clearing
            // isRecording stops the loop.
            if (len == AudioRecord.ERROR_INVALID_OPERATION) {
                LogUtil.error(TAG, "Error ERROR_INVALID_OPERATION");
                continue;
            }
            if (len == AudioRecord.ERROR_BAD_VALUE) {
                LogUtil.error(TAG, "Error ERROR_BAD_VALUE");
                continue;
            }
            if (len < 0) {
                LogUtil.error(TAG, "Error read code " + len);
                continue;
            }
            // Only the first len bytes of the reused buffer are valid, so len is passed along with
            // it.
            belteRexSdkJni.sendAudioData(mAudioBuffer, len);
        }
        LogUtil.info(TAG, "stop audio capturing........: ");
    }

    /**
     * Start AudioRecord recording
     */
    public void startAudioRecording() {
        if (audioRecord == null) {
            throw new IdeaCustomException("Init Audio Failed...");
        }
        if (isRecording) {
            LogUtil.error(TAG, "startAudioRecording: Thread is running...");
            return;
        }
        // The flag is set before the thread starts so the loop condition holds on its first check.
        isRecording = true;
        audioRecord.startRecording();
        new Thread(this).start();
    }

    /**
     * Shut down audio capture
     */
    public void stopAudioCapture() {
        LogUtil.info(TAG, "Audio capture shutdown... ");
        isRecording = false;
        // stop is called only while recording, so a recorder that never started is just released;
        // the field must still be non-null here.
        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
        audioRecord.release();
        audioRecord = null;
    }
}
