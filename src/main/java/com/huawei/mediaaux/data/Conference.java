/*
 * Singleton bridge between Java and a native conference library. It declares the native entry
 * points for initialization, rendering, texture and YUV frame handling and messages, and it
 * receives events through multicallback. Listeners register by event type in a synchronized map,
 * and multicallback routes each event to the listener for its type. auxConfInit and auxConfUnInit
 * wrap the native init and uninit calls with log lines.
 */
package com.huawei.mediaaux.data;

import android.opengl.EGLContext;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.LogUtil;
import unnamed.ConfResultCallback;

public class Conference {
    /**
     * Static, so the value set through OpenLogPrint is shared by the whole process rather than
     * held per instance.
     */
    static boolean IsOpenLogPrint = false;
    /**
     * Volatile so that a thread that reads a non-null instance in getInstance also sees the fully
     * built object under double-checked locking.
     */
    private static volatile Conference instance = null;

    private final LogUtil logUtil = LogUtil.getInstance();

    /**
     * Holds at most one callback per event type; the synchronized wrapper keeps concurrent add,
     * remove and lookup from corrupting the map.
     */
    Map<Integer, ConfResultCallback> callbackMap = Collections.synchronizedMap(new HashMap<Integer, ConfResultCallback>());

    public native int confHandleViewTextureId(int index, EGLContext ctx, int te, int width, int height);

    public native int confHandleViewYuvData(int index, String s, ByteBuffer y, ByteBuffer u, ByteBuffer v);

    private native int confInit(String str);

    public native int confRelease(int res);

    public native int confRenderDraw(int index, int yuvMode, float rot, int screenW,
                                      int scVirtualH, int mirrInfo, long lastRenderTime);

    public native int confRenderInit();

    public native int confRenderResize(int res, int width, int height, int compInfo);

    public native int confSetMultiCallback(MultiCallback callback, int objType);

    private native int confUnInit();

    public native int confHandleMsg(int type, int subType, String customStr, byte[] customData);

    public void pingcallback(int state, String lpingId, int pingCount,
                             int recvCount, int minTime, int maxTime) {
    }

    public void multicallback(int type, int subType, int iData, long renverIp, String callbackUrl,
                              byte[] repData) {
        // Native side passes an unsigned 32-bit value
        if (renverIp < 0) {
            // Adding 2^32 reads a negative signed value as its unsigned 32-bit equivalent, e.g. -1
            // becomes 4294967295 and -2 becomes 4294967294; non-negative values pass through
            // unchanged.
            renverIp += 4294967296L;
        }

        ConfResultCallback callback = callbackMap.get(type);
        // An event whose type has no registered callback is dropped without notice.
        if (callback != null) {
            callback.onResult(subType, iData, renverIp, callbackUrl, repData);
        }
    }

    private Conference() {
    }

    public static Conference getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (Conference.class) {
                if (instance == null) {
                    instance = new Conference();
                }
            }
        }

        return instance;
    }

    public void addCallback(int type, ConfResultCallback callback) {
        // A second registration for the same type replaces the earlier callback.
        callbackMap.put(type, callback);
    }

    public void removeCallback(int type) {
        callbackMap.remove(type);
    }

    public void auxConfInit() {
        if (logUtil != null) {
            logUtil.e("conference", "auxConfInit  start");
        }
        // The native status code is not passed back to the caller.
        confInit("");
        if (logUtil != null) {
            logUtil.e("conference", "auxConfInit  end");
        }
    }

    public void auxConfUnInit() {
        if (logUtil != null) {
            logUtil.e("conference", "auxConfUnInit  start");
        }
        confUnInit();
        if (logUtil != null) {
            logUtil.e("conference", "auxConfUnInit  end");
        }
    }

    public void OpenLogPrint(boolean enable) {
        IsOpenLogPrint = enable;
    }
}
