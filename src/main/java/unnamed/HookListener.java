/*
 * Callbacks for a hook being installed on an Api and for each hooked call, before and after it
 * runs.
 */
package unnamed;

import com.huawei.hwmfoundation.hook.model.Api;

public interface HookListener {
    void onHookInstalled(Api api);

    void onBeforeInvoke(Api original, long id, Object caller);

    void onAfterInvoke(Api api, long id, Object caller);
}
