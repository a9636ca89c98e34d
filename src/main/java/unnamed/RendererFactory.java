package unnamed;

import com.huawei.hwmsdk.enums.ConfServerType;

import java.util.HashMap;
import java.util.Map;

public class RendererFactory {
    private static final Map handlers = new HashMap();

    static {
        handlers.put(ConfServerType.MMR, new ViERendererAdapter());
        handlers.put(ConfServerType.RTC, new SurfaceViewPool());
    }

    /**
     * A null or unregistered server type falls back to the MMR handler. Handlers are shared
     * instances.
     */
    public static SurfaceProvider getHandler(ConfServerType confServerType) {
        if (confServerType == null) {
            return (SurfaceProvider) handlers.get(ConfServerType.MMR);
        }
        SurfaceProvider surfaceProvider = (SurfaceProvider) handlers.get(confServerType);
        return surfaceProvider == null ? (SurfaceProvider) handlers.get(ConfServerType.MMR) : surfaceProvider;
    }
}
