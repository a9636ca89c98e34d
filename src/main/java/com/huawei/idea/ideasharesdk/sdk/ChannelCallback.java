package com.huawei.idea.ideasharesdk.sdk;

/**
 * TODO
 */
public interface ChannelCallback {

}
