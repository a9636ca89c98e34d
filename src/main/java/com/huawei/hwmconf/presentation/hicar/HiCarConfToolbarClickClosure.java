package com.huawei.hwmconf.presentation.hicar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The body of HiCarConfToolbar.onClick that the click aspect proceeds into: state is the toolbar,
 * the clicked view and the join point.
 */
class HiCarConfToolbarClickClosure extends AroundClosure {
    HiCarConfToolbarClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HiCarConfToolbar.dispatchClick((HiCarConfToolbar) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
