/*
 * Shows the mirror video in a SurfaceView kept at 16:9 and passes surface creation and destruction
 * to a native object identified by a handle. registNativeObject stores that handle. Until a
 * nonzero handle is registered, the surface callbacks only log. Registration and both callbacks
 * lock on the view, so a handle change does not overlap a native call.
 */
package com.huawei.videoengine;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MirrorSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private static final String TAG = "MirrorSurfaceView";
    /**
     * Native handle; 0 means none registered.
     */
    private long nativeObject = 0;
    private SurfaceHolder mHolder = null;

    // keeps a 16:9 aspect ratio within the given bounds
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fits 16:9 inside the offered space. Example: width 1080 gives height 607. If only 500 px
        // of height is offered, the height becomes 500 and the width 888.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = (int)(measuredWidth * 9.0F / 16.0F);
        int finalWidth = measuredWidth;
        int finalHeight = measuredHeight;
        if (measuredHeight > MeasureSpec.getSize(heightMeasureSpec)) {
            finalHeight = MeasureSpec.getSize(heightMeasureSpec);
            finalWidth = (int)(finalHeight * 16.0F / 9.0F);
        }
        VideoLog.iLog(TAG, "onScroll onMeasure" + finalHeight + "finalHeight" + finalWidth);
        super.onMeasure(MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
    }

    public void registNativeObject(long nativeObject) {
        synchronized (this) {
            this.nativeObject = nativeObject;
        }
        VideoLog.iLog(TAG, "registNativeObject nativeObject = " + nativeObject);
    }

    public MirrorSurfaceView(Context context) {
        super(context);
        mHolder = getHolder();
        mHolder.addCallback(this);
        VideoLog.iLog(TAG, "MirrorSurfaceView ------ " + System.identityHashCode(this));
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        VideoLog.iLog(TAG, "MirrorSurfaceView surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (this) {
            VideoLog.iLog(TAG, "MirrorSurfaceView surfaceCreated");
            // Skipped when no native object is registered, so a surface created before
            // registration is never reported to native code.
            if (nativeObject != 0) {
                VideoLog.iLog(TAG, "call Native surfaceCreated");
                mirrorDecCreateNative(nativeObject);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (this) {
            VideoLog.iLog(TAG, "MirrorSurfaceView.surfaceDestroyed");
            if (nativeObject != 0) {
                VideoLog.iLog(TAG, "call Native surfaceDestroyed");
                mirrorDecDestroyedNative(nativeObject);
            }
        }
    }

    @Override
    public void run() {

    }

    /**
     * Both native calls receive the registered handle.
     */
    private native void mirrorDecCreateNative(long nativeObject);

    private native void mirrorDecDestroyedNative(long nativeObject);

}
