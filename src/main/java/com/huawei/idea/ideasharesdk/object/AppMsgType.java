package com.huawei.idea.ideasharesdk.object;

/**
 * Kind of an application message on the data channel; native code sends its ordinal.
 */
public enum AppMsgType {
    DEFAULT
}
