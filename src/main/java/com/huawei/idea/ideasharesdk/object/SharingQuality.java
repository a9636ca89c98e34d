package com.huawei.idea.ideasharesdk.object;

/**
 * What sharing favours when bandwidth is short.
 */
public enum SharingQuality {
    FLUENCY_FIRST,
    DEFINITION_FIRST
}
