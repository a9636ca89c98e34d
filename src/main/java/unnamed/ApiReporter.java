package unnamed;

import com.huawei.hwmfoundation.hook.model.Api;

/**
 * Hands each hooked open-API call to the listener that SiteConfig.init installs: the call itself,
 * then its result or its error. Before a listener is set the reports are dropped.
 */
public class ApiReporter {
    private static HookListener session;

    public static void setSession(HookListener listener) {
        session = listener;
    }

    public static void report(Api api) {
        HookListener listener = session;
        if (listener != null) {
            listener.onHookInstalled(api);
        }
    }

    public static void reportNext(Api api, Object value) {
        HookListener listener = session;
        if (listener != null) {
            listener.onAfterInvoke(api, System.currentTimeMillis(), value);
        }
    }

    public static void reportError(Api api, Object error) {
        HookListener listener = session;
        if (listener != null) {
            listener.onBeforeInvoke(api, System.currentTimeMillis(), error);
        }
    }
}
