/*
 * Holds two optional hook functions: a string hook used by transformString, and an assembly hook
 * used only for non-null requests with assembly enabled. When a hook is unset, the input comes
 * back unchanged.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/**
 * 钩子函数持有者
 */
public class RxHooks {
    private static Function stringHandler;

    private static Function assemblyHandler;


    /**
     * RxJava's wrapOrThrow rethrows Errors directly and wraps checked exceptions in a
     * RuntimeException.
     */
    private static Object applyHandler(Function h, Object v) {
        try {
            return h.apply(v);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * 开启装配处理时应用装配钩子
     *
     * @param camera
     * @return
     */
    public static DownloadRequest2 assembleHandled(DownloadRequest2 camera) {
        if (camera != null) {
            if (!camera.isAssemblyEnabled()) {
                return camera;
            }
            // The hook is copied into a local once, so the null check and the call use the same
            // value.
            Function handler = assemblyHandler;
            if (handler != null) {
                return (DownloadRequest2) applyHandler(handler, camera);
            }
        }
        return camera;
    }

    public static String transformString(String str) {
        Function handler = stringHandler;
        return handler != null ? (String) applyHandler(handler, str) : str;
    }
}
