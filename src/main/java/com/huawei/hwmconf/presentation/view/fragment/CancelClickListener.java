/*
 * Handles the cancel button of the rename dialog built by GuestFragment.showRenameDialog. Each
 * press is wrapped in a join point and passed to ClickAspect.aroundClick. The static handleClick
 * does the actual work: it makes the host activity's system UI visible again and dismisses the
 * dialog.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmfoundation.utils.DisplayUtil;

import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectJoinPoint;
import unnamed.BoxUtil;
import unnamed.ClickAspect;

class CancelClickListener implements com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener {

    /**
     * Used only to reach the host activity whose system UI handleClick restores.
     */
    final GuestFragment fragment;

    CancelClickListener(GuestFragment fragment) {
        this.fragment = fragment;
    }

    // Runs the click through the aspect, which then calls handleClick.
    @Override
    public void onClick(Dialog dialog, Button button, int id) {
        try {
            AspectJoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this,
                    new Object[]{dialog, button, BoxUtil.boxInt(id)});
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, dialog, button, BoxUtil.boxInt(id), joinPoint};
            aspect.aroundClick(new RenameCancelClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Describes this onClick once per class. The static initializer fills it before any instance
     * exists, and every click passes it to Factory.makeJP.
     */
    private static AspectJoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("GuestFragment.java", CancelClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.huawei.hwmconf.presentation.view.fragment.GuestFragment$3",
                "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 613);
    }

    static {
        initJoinPoints();
    }

    /**
     * Undoes the setSystemUiVisible(false) that showRenameDialog applies in landscape, and also
     * runs in portrait. The joinPoint argument is not read.
     */
    static final void handleClick(CancelClickListener cancelClickListener, Dialog dialog,
                                  Button button, int id, AspectJoinPoint joinPoint) {
        DisplayUtil.setSystemUiVisible(cancelClickListener.fragment.getHostActivity(), true);
        dialog.dismiss();
    }

    // Rethrows a checked throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // treats that branch as ending there.
        throw (T) thrown;
    }
}
