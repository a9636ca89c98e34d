package com.huawei.clpermission;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * The body of CLAppSettingsDialogHolderActivity.onClick that the aspect proceeds into: state is
 * the activity, the dialog, the button and the join point.
 */
class OnClickClosure extends AroundClosure {
    OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CLAppSettingsDialogHolderActivity.handleClick((CLAppSettingsDialogHolderActivity) state[0],
                (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
