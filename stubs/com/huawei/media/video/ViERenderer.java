// Stand-in for the media engine's video renderer registry (com.huawei.media.video.ViERenderer),
// whose native renderer is not rebuilt here. It hands out plain SurfaceViews, keeps them in an
// indexed list as the engine does, and holds the render options; nothing is drawn.
package com.huawei.media.video;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Surfaces are kept by position: setSurfaceNullFromIndex blanks a slot instead of removing it, so
 * indexes handed out earlier keep pointing at the same views, and only clearSurfaceList resets
 * them; the local preview is one of these surfaces and is dropped when its slot is blanked.
 */
public class ViERenderer {
    private static final List<SurfaceView> SURFACES = new ArrayList<>();

    private static SurfaceView localPreview;

    private static Context applicationContext;

    private static boolean enablePreviewViaVo;

    private static boolean remoteRenderUseMediaCodecPreview;

    public static synchronized SurfaceView createRenderer(Context context, boolean isZOrderTop) {
        SurfaceView view = new SurfaceView(context);
        view.setZOrderMediaOverlay(isZOrderTop);
        SURFACES.add(view);
        return view;
    }

    public static synchronized SurfaceView createLocalRenderer(Context context, boolean isZOrderTop) {
        localPreview = createRenderer(context, isZOrderTop);
        return localPreview;
    }

    public static synchronized SurfaceView getLocalPreviewSurfaceView() {
        return localPreview;
    }

    public static synchronized SurfaceHolder getLocalRenderer() {
        return localPreview == null ? null : localPreview.getHolder();
    }

    public static synchronized int getIndexOfSurface(SurfaceView view) {
        return SURFACES.indexOf(view);
    }

    public static synchronized SurfaceView getSurfaceFromIndex(int index) {
        return index >= 0 && index < SURFACES.size() ? SURFACES.get(index) : null;
    }

    public static synchronized void setSurfaceNullFromIndex(int index) {
        if (index >= 0 && index < SURFACES.size()) {
            if (SURFACES.get(index) == localPreview) {
                localPreview = null;
            }
            SURFACES.set(index, null);
        }
    }

    public static synchronized void clearSurfaceList() {
        SURFACES.clear();
        localPreview = null;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static boolean isEnablePreviewViaVo() {
        return enablePreviewViaVo;
    }

    public static void setEnablePreviewViaVo(boolean enable) {
        enablePreviewViaVo = enable;
    }

    public static void setRemoteRenderUseMediaCodecPreview(boolean use) {
        remoteRenderUseMediaCodecPreview = use;
    }

    /** The stand-in renders no multi-stream video. */
    public static boolean getIsSupportAddOrRemoveMultiStreamTag() {
        return false;
    }

    public static boolean getIsSupportSetEncTypeMutipleStreams() {
        return false;
    }
}
