/*
 * Opens an AudioRecord on an input chosen by device id and exposes each read frame through a
 * direct ByteBuffer. The constructor sizes buffers from the channel count, caches the RECORD_AUDIO
 * permission, then either creates no recorder (-1), uses the built-in mic with the MIC source (0),
 * or uses the device with that id and the VOICE_COMMUNICATION source. For a Bluetooth SCO device
 * only BluetoothScoHelper is started, and getRecordData builds the recorder on the first read
 * after the helper reports connected.
 */
package com.velraria.audioserver.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * 文件: Recording.java
 * 描述: 录音模块。
 *       创建对应声道的 AudioRecord 实例，按传入的 deviceId 选择输入设备进行采集。
 *
 *******************************************************************************
 */
public class Recording {
    private final String tag = "IdeaAudioRecording";
    private final int sampleRate = 48000;
    private int channel = AudioFormat.CHANNEL_IN_MONO;
    private final int format = AudioFormat.ENCODING_PCM_16BIT;
    private int bufSize = AudioServerAdapt.frameLen * 96;

    private AudioRecord audioRecord;
    private ByteBuffer recBuffer = ByteBuffer.allocateDirect(bufSize);
    private byte[] tempRecBuffer = new byte[bufSize];
    private int mAudioType;

    private boolean hasRecordPermission = false;
    private AudioManager audioManager;
    private BluetoothScoHelper mScoHelper;
    private AudioDeviceInfo preferredDevice = null;

    /**
     * @param deviceId 输入设备 ID，-1: 不创建录音，0: 内置麦克风，其他: 指定 ID 的输入设备
     * @param channel  通道数，1 或 2
     */
    public Recording(int deviceId, int channel) {
        // Mono keeps the field defaults of frameLen * 96 bytes; stereo doubles this to frameLen *
        // 192 and reallocates both buffers so recBuffer always has the capacity getRecordData
        // fills.
        if (channel == 1) {
            this.channel = AudioFormat.CHANNEL_IN_MONO;
            bufSize = AudioServerAdapt.frameLen * 96;
        } else if (channel == 2) {
            this.channel = AudioFormat.CHANNEL_IN_STEREO;
            bufSize = AudioServerAdapt.frameLen * 192;
            recBuffer = ByteBuffer.allocateDirect(bufSize);
            tempRecBuffer = new byte[bufSize];
        } else {
            Log.e(tag, "unsupported channel: " + channel);
            // Returning here leaves the permission flag false and audioRecord null, so every later
            // getRecordData returns -1.
            return;
        }

        Context context = AudioServerAdapt.getInstance().getContext();
        checkRecordAudioPermission(context);

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioDeviceInfo[] deviceList = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, this.channel, format);

        Log.e(tag, "audiorecord deviceid is: " + deviceId);
        if (deviceId == -1) {
            return;
        } else if (deviceId == 0) {
            for (AudioDeviceInfo deviceInfo : deviceList) {
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                    preferredDevice = deviceInfo;
                    break;
                }
            }
            // If no built-in mic is listed, preferredDevice stays null and selectUltramic starts
            // the recorder on the default route of the MIC source.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, this.channel, format, minBufferSize);
            selectUltramic(preferredDevice);
        } else {
            for (AudioDeviceInfo deviceInfo : deviceList) {
                if (deviceInfo.getId() == deviceId) {
                    preferredDevice = deviceInfo;
                    mAudioType = deviceInfo.getType();
                    if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                        Log.e(tag, "device is blue_sco: " + deviceId);
                        mScoHelper = new BluetoothScoHelper(context);
                        // Returning before createRecord defers the recorder until SCO is
                        // connected, which getRecordData checks through the helper before each
                        // read.
                        mScoHelper.startBluetoothScoAndRecord();
                        return;
                    }
                    break;
                }
            }
            // If no input has this id, preferredDevice is null and the recorder uses the default
            // VOICE_COMMUNICATION input.
            createRecord(preferredDevice);
        }
    }

    /**
     * 检查并缓存 RECORD_AUDIO 权限状态，避免每次录音前重复检查
     */
    private void checkRecordAudioPermission(Context context) {
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            hasRecordPermission = true;
        } else {
            Log.e(tag, "No record permission");
            hasRecordPermission = false;
        }
    }

    private void createRecord(AudioDeviceInfo preferredDevice) {
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, format);
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                sampleRate,
                this.channel,
                format,
                minBufferSize);
        // Built-in mics are never pinned here; only other device types are set as preferred
        // device.
        if (preferredDevice != null && preferredDevice.getType() != AudioDeviceInfo.TYPE_BUILTIN_MIC) {
            audioRecord.setPreferredDevice(preferredDevice);
        }
        int state = audioRecord.getState();
        // A failed init releases and nulls the recorder; on the SCO path this makes the next
        // getRecordData call createRecord again.
        if (state == AudioRecord.STATE_UNINITIALIZED) {
            Log.e(tag, "audio record state error");
            audioRecord.release();
            audioRecord = null;
            return;
        }
        audioRecord.startRecording();
    }

    /**
     * Same state check and start as createRecord, but pins any non-null device, built-in mic
     * included, on the recorder built with the MIC source.
     */
    private void selectUltramic(AudioDeviceInfo preferredDevice) {
        if (preferredDevice != null) {
            audioRecord.setPreferredDevice(preferredDevice);
        }
        int state = audioRecord.getState();
        if (state == AudioRecord.STATE_UNINITIALIZED) {
            Log.e(tag, "audio record state error");
            audioRecord.release();
            audioRecord = null;
            return;
        }
        audioRecord.startRecording();
    }

    /**
     * 从麦克风读取一帧 PCM 数据到 recBuffer。
     * 蓝牙 SCO 模式下若尚未连接会直接返回 -1。
     *
     * @return 读取到的字节数
     */
    public int getRecordData() {
        if (!hasRecordPermission) {
            return -1;
        }
        if (mAudioType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            if (mScoHelper.getBlueState() != AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                return -1;
            }
            if (audioRecord == null) {
                // Create the record once SCO is connected
                createRecord(preferredDevice);
            }
        }
        if (audioRecord == null) {
            return -1;
        }
        recBuffer.rewind();
        // read blocks for up to bufSize bytes and may return a negative error code, which is
        // passed straight back to the caller.
        int size = audioRecord.read(tempRecBuffer, 0, bufSize);
        // The whole temp array is copied, so recBuffer always holds bufSize bytes from position 0
        // and only the first size bytes come from this read.
        recBuffer.put(tempRecBuffer);
        return size;
    }

    public void stopRecording() {
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        // The helper is stopped but kept, so a repeated call stops SCO again while the recorder
        // release is skipped.
        if (mScoHelper != null) {
            mScoHelper.stopBluetoothSco();
        }
    }
}
