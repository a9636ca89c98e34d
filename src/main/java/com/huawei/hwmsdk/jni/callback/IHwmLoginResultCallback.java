/*
 * Declares no methods, so implementers take on no obligations here.
 */
package com.huawei.hwmsdk.jni.callback;

public interface IHwmLoginResultCallback {
}
