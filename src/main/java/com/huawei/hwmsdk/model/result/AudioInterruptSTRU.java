/*
 * Carries three enum values for an audio interruption: a force type, a source type and a hint
 * type. Each setter stores its argument and returns the same instance, so a caller can fill every
 * field in one chained expression. Each getter hands back the stored value unchanged.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AudioInterrupForceType;
import com.huawei.hwmsdk.enums.AudioInterrupSourceType;
import com.huawei.hwmsdk.enums.AudioInterruptHint;

public class AudioInterruptSTRU {

    /**
     * All three fields start as null until their setter runs, so a reader must handle null for any
     * field the producer left unset.
     */
    private AudioInterrupForceType forceType;
    private AudioInterrupSourceType sourceType;
    private AudioInterruptHint hintType;

    /**
     * forceType
     *
     * @return 是否强制中断
     */
    public AudioInterrupForceType getForceType() {
        return forceType;
    }

    /**
     * hintType
     *
     * @return 后续动作提示
     */
    public AudioInterruptHint getHintType() {
        return hintType;
    }

    /**
     * sourceType
     *
     * @return 本端恢复后期望的音频焦点
     */
    public AudioInterrupSourceType getSourceType() {
        return sourceType;
    }

    /**
     * setForceType
     *
     * @param forceType 是否强制中断
     * @return AudioInterruptSTRU
     */
    public AudioInterruptSTRU setForceType(AudioInterrupForceType forceType) {
        this.forceType = forceType;
        return this;
    }

    /**
     * setHintType
     *
     * @param hintType 后续动作提示
     * @return AudioInterruptSTRU
     */
    public AudioInterruptSTRU setHintType(AudioInterruptHint hintType) {
        this.hintType = hintType;
        return this;
    }

    /**
     * setSourceType
     *
     * @param sourceType 本端恢复后期望的音频焦点
     * @return AudioInterruptSTRU
     */
    public AudioInterruptSTRU setSourceType(AudioInterrupSourceType sourceType) {
        this.sourceType = sourceType;
        return this;
    }
}
