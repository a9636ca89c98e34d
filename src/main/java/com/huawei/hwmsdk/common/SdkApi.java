/*
 * Holds a long handle: getcPointer returns cPointer, which the constructor sets.
 */
package com.huawei.hwmsdk.common;

public class SdkApi {

    long cPointer;

    public SdkApi(long cPointer) {
        this.cPointer = cPointer;
    }

    public long getcPointer() {
        return this.cPointer;
    }

}
