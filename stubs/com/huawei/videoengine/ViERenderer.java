// Stand-in for the renderer registry of the projection SDK's video engine (com.huawei.videoengine),
// whose native decoder is not rebuilt here. It hands out plain SurfaceViews and keeps them in an
// indexed list, so that the SDK's bindRender can name one by index; nothing is drawn.
package com.huawei.videoengine;

import android.content.Context;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class ViERenderer {
    private static final List<SurfaceView> SURFACES = new ArrayList<>();

    private static boolean supportHardDec;

    public static void setSupportHardDec(boolean support) {
        supportHardDec = support;
    }

    public static synchronized SurfaceView createRenderer(Context context) {
        SurfaceView view = new SurfaceView(context);
        SURFACES.add(view);
        return view;
    }

    public static synchronized int getIndexOfSurface(SurfaceView view) {
        return SURFACES.indexOf(view);
    }

    public static synchronized void setSurfaceNullFromIndex(int index) {
        if (index >= 0 && index < SURFACES.size()) {
            SURFACES.set(index, null);
        }
    }
}
