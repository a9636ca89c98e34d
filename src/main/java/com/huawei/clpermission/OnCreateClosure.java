package com.huawei.clpermission;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The body of CLAppSettingsDialogHolderActivity.onCreate that the aspect proceeds into: state is
 * the activity, the saved state and the join point.
 */
class OnCreateClosure extends AroundClosure {
    OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CLAppSettingsDialogHolderActivity.handleCreate((CLAppSettingsDialogHolderActivity) state[0],
                (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
