package com.huawei.hwmclink.h5container;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The woven onDestroy of GHLocalWebViewActivity, as the lifecycle aspect runs it.
 */
class GHLocalWebViewActivityAjcClosure extends AroundClosure {
    GHLocalWebViewActivityAjcClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        GHLocalWebViewActivity.runOnDestroy((GHLocalWebViewActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
