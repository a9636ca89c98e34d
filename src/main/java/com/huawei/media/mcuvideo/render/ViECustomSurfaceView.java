/*
 * A SurfaceView that registers itself as its own holder callback and records the surface lifecycle
 * in surfaceStatus. Each lifecycle callback changes that value under statusLock and then logs.
 * Separately, it holds a decode width and height that callers set and read back as a Size. It does
 * no drawing itself.
 */
package com.huawei.media.mcuvideo.render;

import android.content.Context;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import unnamed.ErrorLogHelper;


public class ViECustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "hme_engine_java[VieCustomSurfaceView]";

    // 0 未创建
    // 1 可用
    // 2 已销毁
    public volatile int surfaceStatus = 0;

    // 解码视频的宽高
    private int decodeWidth = 0;
    private int decodeHeight = 0;

    public ViECustomSurfaceView(Context context) {
        super(context);
        // Registering this view as its own callback is what moves surfaceStatus away from 0;
        // without it the status would never change.
        getHolder().addCallback(this);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            ErrorLogHelper.logInfo(TAG, "VieCustomSurface:" + getHolder().getSurface() + ",finalize");
        } finally {
            super.finalize();
        }
    }

    private final Object statusLock = new Object();

    /**
     * Takes the same lock that the lifecycle callbacks use when they write the status.
     */
    public int getSurfaceStatus() {
        synchronized (statusLock) {
            return surfaceStatus;
        }

    }

    /**
     * 设置视频的size
     */
    public void setDecodeSize(int width, int height) {
        // Both fields are written together, and only when at least one dimension differs.
        if(this.decodeWidth != width || this.decodeHeight != height){
            this.decodeWidth = width;
            this.decodeHeight = height;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (statusLock) {
            surfaceStatus = 1;
        }
        ErrorLogHelper.logInfo(TAG, "VieCustomSurface:" + holder.getSurface() + ",surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (statusLock) {
            surfaceStatus = 2;
        }
        ErrorLogHelper.logInfo(TAG, "VieCustomSurface:" + holder.getSurface() + ",surfaceDestroyed");
    }

    public interface DecoderSizeCallback {
    }

    /**
     * 解码大小变更的回调，当前未使用
     */
    public void setDecoderSizeCallback(DecoderSizeCallback decoderSizeCallback) {
    }

    /**
     * 获取解码面 的 尺寸
     */
    public Size getDecodeSize(){
        // Returns a new Size on each call. It is 0x0 until setDecodeSize is called.
        return new Size(decodeWidth, decodeHeight);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ErrorLogHelper.logInfo(TAG, "VieCustomSurface:" + holder.getSurface() + ",surfaceChanged");
    }
}
