package com.huawei.idea.ideasharesdk.sdk;

/**
 * TODO
 */
public interface Callback<T> {

}
