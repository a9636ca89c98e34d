/*
 * Sends each click on the multi-share bar through a click aspect before it acts. onClick builds a
 * join point from static info set up when the class loads and hands ClickAspect.aroundClick a
 * closure over the listener, view and join point. The nested invoke method posts a
 * MultiShareBarClickEvent, then calls back into the owning bar.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.view.View;

import org.aspectj.runtime.reflect.Factory;

import unnamed.AopJoinPoint;
import unnamed.ClickAspect;
import unnamed.MultiShareBarClickEvent;

class MultiShareBarClickListener implements View.OnClickListener {
    final MultiShareBar multiShareBar;

    MultiShareBarClickListener(MultiShareBar multiShareBar) {
        this.multiShareBar = multiShareBar;
    }

    private static /* synthetic */ AopJoinPoint.StaticInfo ajc$tjp_0;

    static {
        // Must run before any onClick, because makeJP reads ajc$tjp_0.
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("MultiShareBar.java", MultiShareBarClickListener.class);
        ajc$tjp_0 = factory.h("method-execution", factory.g("1", "onClick",
                "com.huawei.hwmconf.presentation.view.component.MultiShareBar$2",
                "android.view.View", "v", "", "void"), 87);
    }

    static final /* synthetic */ void ajc$nestedRunnableInvoke$AndroidClick0(MultiShareBarClickListener multiShareBarClickListener, View v,
                                                                           AopJoinPoint joinPoint) {
        // 点击后不再一直显示
        org.greenrobot.eventbus.EventBus.getDefault().post(new MultiShareBarClickEvent());
        // The event is posted before the bar's own handler runs.
        multiShareBarClickListener.multiShareBar.onMultiShareBarClicked();
    }

    @Override
    public void onClick(View v) {
        try {
            AopJoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order must match the nested invoke method's parameters: listener, view, join
            // point.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new MultiShareBarClickClosure(args).linkJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only ends the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
