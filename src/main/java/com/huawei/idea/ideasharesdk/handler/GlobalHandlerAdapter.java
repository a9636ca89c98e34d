package com.huawei.idea.ideasharesdk.handler;

import com.huawei.idea.ideasharesdk.interfaces.IViewDataObserver;

/**
 * <br>封装接口调用的回调对象、事件名称和参数，供handler传递
 */
public class GlobalHandlerAdapter {
    /**
     * 接口调用时，事件名称说明
     */
    public int indkey = -1;

    /**
     * 接口调用时，携带参数
     */
    public Object obj = null;

    /**
     * 资源回调接口
     */
    public IViewDataObserver dataObserver;

    /**
     * Constructor of GlobalHandlerAdapter with IViewDataObserver, indkey and obj.
     *
     * @param data  an observer listing for SDK event
     * @param indKey an event name
     * @param object data carried by event
     */
    public GlobalHandlerAdapter(IViewDataObserver data, int indKey, Object object) {
        // Values are stored as given, with no null checks. The receiving handler reads them
        // directly through the public fields.
        dataObserver = data;
        indkey = indKey;
        obj = object;
    }
}
