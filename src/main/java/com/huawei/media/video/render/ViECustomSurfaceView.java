/*
 * A SurfaceView that registers itself as its own holder callback and records which lifecycle
 * callback its surface last went through. That state is exposed through getSurfaceStatus, and the
 * view also stores a decode resolution for callers to read back as a Size. Only the holder
 * callbacks write the status, and each callback also logs the current surface.
 */
package com.huawei.media.video.render;

import android.content.Context;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.ActivityLogger;

public class ViECustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public interface DecoderSizeCallback {
    }

    public interface SurfaceDestroyCallback {
    }

    /**
     * Lifecycle state: 0 until the first surfaceCreated, 1 after surfaceCreated and 2 after
     * surfaceDestroyed. A later surfaceCreated moves it back to 1. The callbacks write it under
     * statusLock, and because it is public and volatile it can also be read directly without the
     * lock.
     */
    public volatile int surfaceStatus = 0;
    private SurfaceDestroyCallback surfaceDestroyCallback = null;
    private int decodeWidth = 0;
    private int decodeHeight = 0;
    /**
     * Guards the surfaceStatus writes in surfaceCreated and surfaceDestroyed and the read in
     * getSurfaceStatus.
     */
    private final Object statusLock = new Object();

    public ViECustomSurfaceView(Context context) {
        super(context);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            ActivityLogger.info("hme_engine_java[VieCustomSurfaceView]",
                    "VieCustomSurface:" + getHolder().getSurface() + ",finalize");
        } finally {
            super.finalize();
        }

    }

    /**
     * Builds a new Size from the stored pair on each call. Both values stay 0 until setDecodeSize
     * is first called.
     */
    public Size getDecodeSize() {
        return new Size(decodeWidth, decodeHeight);
    }

    public int getSurfaceStatus() {
        synchronized (statusLock) {
            return surfaceStatus;
        }
    }

    /**
     * 设置解码分辨率大小
     */
    public void setDecodeSize(int decodeWidth, int decodeHeight) {
        // The pair is written only when at least one dimension differs from the stored value. For
        // example, with 1280x720 stored, a call with 1280x720 leaves both fields untouched.
        if ((this.decodeWidth != decodeWidth) || (this.decodeHeight != decodeHeight)) {
            this.decodeWidth = decodeWidth;
            this.decodeHeight = decodeHeight;
        }
    }

    public void setDecoderSizeCallback(DecoderSizeCallback decoderSizeCallback) {

    }

    public void setSurfaceDestroyCallback(SurfaceDestroyCallback surfaceDestroyCallback) {
        this.surfaceDestroyCallback = surfaceDestroyCallback;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ActivityLogger.info("hme_engine_java[VieCustomSurfaceView]",
                "VieCustomSurface:" + holder.getSurface() + ",surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (statusLock) {
            this.surfaceStatus = 1;
        }
        ActivityLogger.info("hme_engine_java[VieCustomSurfaceView]",
                "VieCustomSurface:" + holder.getSurface() + ",surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        synchronized (statusLock) {
            this.surfaceStatus = 2;
        }
        ActivityLogger.info("hme_engine_java[VieCustomSurfaceView]",
                "VieCustomSurface:" + holder.getSurface() + ",surfaceDestroyed");

    }
}
