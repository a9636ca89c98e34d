package com.huawei.hwmsdk.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of the callback bridges that native code calls back by method name. Each bridge is given a
 * handle when it is built; the façades pass that handle (getcPointer) to the native set*Callback
 * methods, and the native side finds the bridge again through find(long). The name is the
 * jni.callback interface that the bridge serves.
 */
public class BaseCallback {
    private static final Map<Long, BaseCallback> BRIDGES = new ConcurrentHashMap<>();

    private static final AtomicLong NEXT_POINTER = new AtomicLong(1);

    private final String callbackName;

    private final long cPointer;

    public BaseCallback(String callbackName) {
        this.callbackName = callbackName;
        this.cPointer = NEXT_POINTER.getAndIncrement();
        BRIDGES.put(this.cPointer, this);
    }

    /**
     * 获取回调对象的句柄
     *
     * @return 交给native的句柄, 从不为0
     */
    public long getcPointer() {
        return cPointer;
    }

    public String getCallbackName() {
        return callbackName;
    }

    /**
     * 根据句柄找回回调对象
     *
     * @param cPointer getcPointer返回的句柄
     * @return 回调对象, 句柄未知时返回null
     */
    public static BaseCallback find(long cPointer) {
        return BRIDGES.get(cPointer);
    }
}
