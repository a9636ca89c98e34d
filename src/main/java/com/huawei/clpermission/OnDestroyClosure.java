package com.huawei.clpermission;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The body of CLAppSettingsDialogHolderActivity.onDestroy that the aspect proceeds into: state is
 * the activity and the join point.
 */
class OnDestroyClosure extends AroundClosure {
    OnDestroyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CLAppSettingsDialogHolderActivity.handleDestroy((CLAppSettingsDialogHolderActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
