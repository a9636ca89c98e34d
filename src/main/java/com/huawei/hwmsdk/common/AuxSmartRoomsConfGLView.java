/*
 * OpenGL conference view that, under HME rendering, sits above the media layer with a transparent
 * surface and declines touch events.
 */
package com.huawei.hwmsdk.common;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.mediaaux.data.ConfGLView;

import unnamed.RenderType;
import unnamed.CallConfig2;

/**
 * GLView
 *
 */
public class AuxSmartRoomsConfGLView extends ConfGLView {
    public AuxSmartRoomsConfGLView(Context context) {
        super(context);
        init();
    }

    /**
     * Both constructors call this after super, so the HME setup applies whichever constructor is
     * used.
     */
    private void init() {
        // HME 渲染时将视图置于媒体层之上，并使用透明格式
        if (CallConfig2.getRenderType() == RenderType.RENDER_TYPE_HME) {
            setZOrderMediaOverlay(true);
            getHolder().setFormat(PixelFormat.TRANSPARENT);
        }
    }

    public AuxSmartRoomsConfGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returning false reports the touch as not consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
