/*
 * Routes navigation bar button clicks to the owning BaseActivity. The confirm click calls the
 * activity directly. The back click builds an AspectJ join point from a static part prepared once
 * when the class loads, then hands a closure over the listener and that join point to
 * ActivityAspect's around advice instead of running inline.
 */
package com.huawei.hwmcommonui.ui.view.activity;

import org.aspectj.runtime.reflect.Factory;

import unnamed.ActivityAspect;
import unnamed.JoinPoint;
import unnamed.NavigationCallback;

class NavigationBarListener implements NavigationCallback {
    private static JoinPoint.StaticPart onBackClickStaticPart;

    final BaseActivity activity;

    static {
        // The static part has to exist before any onBackClick call builds a join point from it.
        initStaticParts();
    }

    NavigationBarListener(BaseActivity activity) {
        this.activity = activity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BaseActivity.java", NavigationBarListener.class);
        onBackClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackClick", "com.huawei.hwmcommonui.ui.view.activity.BaseActivity$1", "",
                "", "", "void"), 120);
    }

    static final void onBackClickBody(NavigationBarListener listener, JoinPoint joinPoint) {
        // The keyboard is hidden before the activity's own back handling runs.
        listener.activity.hideSoftKeyboard();
        listener.activity.onBackClick();
    }

    @Override
    public void onSureClick() {
        activity.onNavigationBarConfirmClicked();
    }

    // 通过切面的 around advice 执行 onBackClickBody
    @Override
    public void onBackClick() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onBackClickStaticPart, this, this);
            ActivityAspect aspect = ActivityAspect.aspectOf();
            Object[] arguments = {this, joinPoint};
            aspect.aroundBackClick(new OnBackClickClosure(arguments).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Because of generic erasure, the cast does nothing at runtime, so checked throwables from the
     * advice propagate unwrapped even though onBackClick declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
