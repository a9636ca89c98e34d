/*
 * Plays mono 16-bit PCM at 48 kHz through an AudioTrack routed to an output device picked by id.
 * The constructor matches the device, adjusts speakerphone and Bluetooth SCO routing, sets audio
 * mode and usage from the play flag, then builds and starts the track. passTrackData writes one
 * trackBuffer frame per call, and stopTracking releases the track and, only when SCO was started,
 * ends SCO and restores the saved mode.
 */
package com.velraria.audioserver.sdk;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * 文件: Tracking.java
 * 描述: 播放模块。
 *       创建 AudioTrack 实例进行音频播放，根据传入的 deviceId 匹配输出设备，
 *       并处理蓝牙 SCO 的音频路由。
 *
 *******************************************************************************
 */
public class Tracking {
    private final String tag = "IdeaAudioTracking";
    private final int sampleRate = 48000;
    private final int channel = AudioFormat.CHANNEL_OUT_MONO;
    private final int format = AudioFormat.ENCODING_PCM_16BIT;
    private final int AUDIO_SOUND_MODE_MUSIC = 0;
    private final int AUDIO_SOUND_MODE_VOICE = 1;

    private int bufSize = AudioServerAdapt.frameLen * 96;
    private ByteBuffer trackBuffer = ByteBuffer.allocateDirect(bufSize);
    private byte[] tempTrackBuffer = new byte[bufSize];

    private AudioManager audioManager;
    private AudioTrack audioTrack;
    private boolean scoStarted = false;
    private int savedMode = AudioManager.MODE_NORMAL;

    /**
     * Chooses communication mode for the built-in earpiece or speaker and normal mode for any
     * other device type.
     */
    private void audioSetMode(AudioDeviceInfo preferredDevice) {
        if (preferredDevice.getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
                || preferredDevice.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    /**
     * 创建并启动 AudioTrack。
     *
     * @param deviceId  目标输出设备 ID，-1 表示使用系统默认输出
     * @param playFlag  播放标志，0 对应 AUDIO_SOUND_MODE_MUSIC（媒体流）
     */
    public Tracking(int deviceId, int playFlag) {
        Context context = AudioServerAdapt.getInstance().getContext();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioDeviceInfo preferredDevice = null;

        AudioDeviceInfo[] mDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo device : mDevices) {
            // With -1 no device matches, so routing is left alone and the track plays to the
            // default output.
            if (deviceId != -1 && (device.getId() == deviceId)) {
                preferredDevice = device;
                if (preferredDevice.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                    audioManager.setSpeakerphoneOn(true);
                } else if (preferredDevice.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    if (audioManager.isSpeakerphoneOn()) {
                        audioManager.setSpeakerphoneOn(false);
                    }
                    // The mode is saved before the setMode calls further down, so stopTracking
                    // restores the mode the system had before this instance.
                    savedMode = audioManager.getMode();
                    scoStarted = true;
                    audioManager.startBluetoothSco();
                    audioManager.setBluetoothScoOn(true);
                    // Short pause after starting SCO
                    try {
                        // The 500 ms pause runs before the track is built; an interrupt is
                        // swallowed and construction continues with the thread's interrupt status
                        // cleared.
                        Thread.sleep(500);
                    } catch (InterruptedException ignored) {
                    }
                } else {
                    if (audioManager.isSpeakerphoneOn()) {
                        audioManager.setSpeakerphoneOn(false);
                    }
                }
                break;
            }
        }

        int usage;
        int contentType;
        // Media playback applies whenever no device is named or playFlag is 0; e.g. deviceId 5
        // with playFlag 1 gets voice-communication usage and MODE_IN_COMMUNICATION, while deviceId
        // -1 with playFlag 1 still gets media usage and MODE_NORMAL.
        boolean isMusic = deviceId == -1 || playFlag == AUDIO_SOUND_MODE_MUSIC;
        if (isMusic) {
            usage = AudioAttributes.USAGE_MEDIA;
            contentType = AudioAttributes.CONTENT_TYPE_MUSIC;
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } else {
            usage = AudioAttributes.USAGE_VOICE_COMMUNICATION;
            contentType = AudioAttributes.CONTENT_TYPE_SPEECH;
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }

        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channel, format);
        Log.i(tag, "deviceID is:" + deviceId + "audio track isMusic: " + isMusic);
        audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(usage)
                        .setContentType(contentType)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(format)
                        .setSampleRate(sampleRate)
                        .setChannelMask(channel)
                        .build())
                .setBufferSizeInBytes(minBufferSize)
                .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
                .build();
        Log.i(tag, "audio track PerformanceMode: " + audioTrack.getPerformanceMode());
        if (preferredDevice != null) {
            audioTrack.setPreferredDevice(preferredDevice);
        }

        int state = audioTrack.getState();
        // A failed build leaves audioTrack null, so passTrackData returns -1 and stopTracking
        // skips the release.
        if (state == AudioTrack.STATE_UNINITIALIZED) {
            Log.e(tag, "audio track state error");
            audioTrack.release();
            audioTrack = null;
            return;
        }

        audioTrack.play();
    }

    /**
     * 从 trackBuffer 取出一帧 PCM 数据写入 AudioTrack。
     *
     * @return 写入字节数，-1 表示 AudioTrack 未初始化
     */
    public int passTrackData() {
        int size;
        if (audioTrack == null) {
            return -1;
        }
        // get copies bufSize bytes from the current position, which must be 0 for the frame to fit
        // the buffer's capacity, or it throws BufferUnderflowException; the rewind after the write
        // resets the position for the next call.
        trackBuffer.get(tempTrackBuffer);
        // The array write blocks until the frame is queued and returns the bytes written or a
        // negative error code.
        size = audioTrack.write(tempTrackBuffer, 0, bufSize);
        trackBuffer.rewind();
        return size;
    }

    public void stopTracking() {
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
        // SCO teardown runs only when the constructor started it, undoing the setup steps, and
        // clearing the flag keeps a second call from repeating it.
        if (scoStarted) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
            audioManager.setMode(savedMode);
            scoStarted = false;
        }
    }
}
