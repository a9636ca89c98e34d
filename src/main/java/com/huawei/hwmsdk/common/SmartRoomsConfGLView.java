/*
 * Builds a ConfGLView that becomes a transparent media-overlay surface when CallConfig2 reports
 * HME rendering, and that never consumes touches; both constructors run init after super, so every
 * instance gets the same setup.
 */
package com.huawei.hwmsdk.common;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.media.data.ConfGLView;

import unnamed.CallConfig2;
import unnamed.RenderType;

/**
 * GLView for smart-rooms clients, the main-stream counterpart of AuxSmartRoomsConfGLView.
 */
public class SmartRoomsConfGLView extends ConfGLView {
    public SmartRoomsConfGLView(Context context) {
        super(context);
        init();
    }

    public SmartRoomsConfGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // HME 渲染时将视图置于媒体层之上，并使用透明格式
        if (CallConfig2.getRenderType() == RenderType.RENDER_TYPE_HME) {
            // setZOrderMediaOverlay takes effect only before the surface's window is attached, and
            // construction time meets that condition.
            setZOrderMediaOverlay(true);
            getHolder().setFormat(PixelFormat.TRANSPARENT);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
