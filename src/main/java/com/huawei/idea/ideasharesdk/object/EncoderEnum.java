package com.huawei.idea.ideasharesdk.object;

/**
 * Video encoder the room device asks the client to use.
 */
public enum EncoderEnum {
    SOFT,
    HARD
}
