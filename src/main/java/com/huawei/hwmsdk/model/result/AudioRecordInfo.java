/*
 * Bundles audio recording support, the scope recording is open to and the current recording state
 * into one value object. Setters return the same instance so the three fields can be filled in a
 * single chain, and getters return whatever was last stored without checks.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AudioRecordState;
import com.huawei.hwmsdk.enums.PermissionScope;

public class AudioRecordInfo {

    /**
     * Defaults to false until setIsSupportAudioRecord runs, while the two enum fields below
     * default to null; the class does not force the scope or state to match this flag.
     */
    private boolean isSupportAudioRecord;
    private PermissionScope audioRecordScope;
    private AudioRecordState audioRecordState;

    /**
     * audioRecordScope
     *
     * @return 音频录制开放范围
     */
    public PermissionScope getAudioRecordScope() {
        return audioRecordScope;
    }

    /**
     * audioRecordState
     *
     * @return 音频录制状态
     */
    public AudioRecordState getAudioRecordState() {
        return audioRecordState;
    }

    /**
     * isSupportAudioRecord
     *
     * @return 是否支持音频录制
     */
    public boolean getIsSupportAudioRecord() {
        return isSupportAudioRecord;
    }

    /**
     * setAudioRecordScope
     *
     * @param audioRecordScope 音频录制开放范围
     * @return AudioRecordInfo
     */
    public AudioRecordInfo setAudioRecordScope(PermissionScope audioRecordScope) {
        this.audioRecordScope = audioRecordScope;
        return this;
    }

    /**
     * setAudioRecordState
     *
     * @param audioRecordState 音频录制状态
     * @return AudioRecordInfo
     */
    public AudioRecordInfo setAudioRecordState(AudioRecordState audioRecordState) {
        this.audioRecordState = audioRecordState;
        return this;
    }

    /**
     * setIsSupportAudioRecord
     *
     * @param isSupportAudioRecord 是否支持音频录制
     * @return AudioRecordInfo
     */
    public AudioRecordInfo setIsSupportAudioRecord(boolean isSupportAudioRecord) {
        this.isSupportAudioRecord = isSupportAudioRecord;
        return this;
    }
}
