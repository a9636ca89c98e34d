/*
 * Implements VideoViewFactory by delegating to ViERenderer's static methods, which identify
 * surfaces by an index.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import com.huawei.media.video.ViERenderer;

/**
 * 渲染接口实现
 */
public class ViERendererAdapter implements VideoViewFactory {
    @Override
    public SurfaceView createLocalView(Context context, boolean isZOrderTop) {
        // When preview goes through Vo, isZOrderTop is ignored and false is used instead, and the
        // surface buffer is fixed at 1920×1080.
        if (ViERenderer.isEnablePreviewViaVo()) {
            SurfaceView renderer = ViERenderer.createLocalRenderer(context, false);
            if (renderer != null && renderer.getHolder() != null) {
                int previewMaxWidth = 1920;
                int previewMaxHeight = 1080;
                renderer.getHolder().setFixedSize(previewMaxWidth, previewMaxHeight);
            }
            return renderer;
        }

        return ViERenderer.createLocalRenderer(context, isZOrderTop);
    }

    @Override
    public SurfaceView createRemoteView(Context context, boolean isZOrderTop) {
        return ViERenderer.createRenderer(context, isZOrderTop);
    }

    @Override
    public int getRenderId(SurfaceView view) {
        return ViERenderer.getIndexOfSurface(view);
    }

    @Override
    public Object getItem(int i) {
        return ViERenderer.getSurfaceFromIndex(i);
    }

    @Override
    public void release() {
        // Clears ViERenderer's whole surface list, which affects every view created through it.
        ViERenderer.clearSurfaceList();
    }
}
