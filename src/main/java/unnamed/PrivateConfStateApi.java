/*
 * Wraps the native private conference state. The constructor registers one native notify callback
 * built over the shared callbacks list, and addCallback and removeCallback then change that list.
 * Annotation permission queries go directly to IHwmPrivateConfState.
 */
package unnamed;

import com.huawei.hwmsdk.callback.IPrivateConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.jni.IHwmPrivateConfState;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfStateNotifyCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class PrivateConfStateApi extends SdkApi {

    /**
     * Copy-on-write, so iterating it does not conflict with concurrent add or remove.
     */
    CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();

    public PrivateConfStateApi(long cPointer) {
        super(cPointer);
        IHwmPrivateConfState iHwmPrivateConfState = IHwmPrivateConfState.getInstance();
        iHwmPrivateConfState.setPrivateConfStateNotifyCallback(new IPrivateConfStateNotifyCallback(callbacks).getcPointer());
    }

    /**
     * Synchronized so the contains check and the add happen together. Null and duplicate callbacks
     * are ignored.
     */
    synchronized public void addCallback(IHwmPrivateConfStateNotifyCallback cb) {
        if (null != cb && !callbacks.contains(cb)) {
            callbacks.add(cb);
        }
    }

    /**
     * isSupported 是否支持授权和取消授权对端批注功能
     */
    public AnnotationPermission getAnnotationPermission(boolean isSupported) {
        // The native result is mapped to the enum through enumOf.
        AnnotationPermission mAnnotationPermission = AnnotationPermission.enumOf(
                IHwmPrivateConfState.getInstance().getAnnotationPermission(isSupported));
        return  mAnnotationPermission;
    }

    /**
     *  是否支持请求和释放批注画笔取消
     */
    public boolean isAnnotationSupported() {
        return IHwmPrivateConfState.getInstance().getSupportAnnotationPermission();
    }

    synchronized public void removeCallback(IHwmPrivateConfStateNotifyCallback cb) {
        callbacks.remove(cb);
    }
}
