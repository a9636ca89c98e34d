package com.huawei.hwmsdk.common;

/**
 * A step that CallbackManager runs with the parsed result before or after the pending callback.
 */
public interface ActionRunnable<T> {
    void run(T object);
}
