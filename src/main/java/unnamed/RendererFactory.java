/*
 * Maps conference server types to VideoViewFactory handlers that are built once in a static block.
 * getHandler falls back to the MMR handler for a null or unmapped type, so callers get one of the
 * two shared instances.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ConfServerType;

import java.util.HashMap;
import java.util.Map;

public class RendererFactory {
    /**
     * This HashMap is written only while the class initializes and is only read afterwards.
     */
    private static final Map handlers = new HashMap();

    static {
        handlers.put(ConfServerType.MMR, new ViERendererAdapter());
        handlers.put(ConfServerType.RTC, new SurfaceViewPool());
    }

    public static VideoViewFactory getHandler(ConfServerType confServerType) {
        if (confServerType == null) {
            return (VideoViewFactory) handlers.get(ConfServerType.MMR);
        }
        VideoViewFactory surfaceProvider = (VideoViewFactory) handlers.get(confServerType);
        return surfaceProvider == null ? (VideoViewFactory) handlers.get(ConfServerType.MMR) : surfaceProvider;
    }
}
