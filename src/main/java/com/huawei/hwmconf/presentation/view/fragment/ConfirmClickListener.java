/*
 * Handles the confirm button of the rename dialog built by GuestFragment.showRenameDialog. Each
 * press is wrapped in a join point and given to ClickAspect.aroundClick. The static handleClick
 * then makes the host activity's system UI visible again and hands the same dialog, button and id
 * to the callback supplied by the fragment's caller.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmfoundation.utils.DisplayUtil;

import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectJoinPoint;
import unnamed.BoxUtil;
import unnamed.ClickAspect;

class ConfirmClickListener implements com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener {

    /**
     * Used only to reach the host activity whose system UI handleClick restores.
     */
    final GuestFragment fragment;
    /**
     * Receives the confirm press after the system UI is restored. It must be non-null, or
     * handleClick throws NullPointerException.
     */
    final com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener callback;

    ConfirmClickListener(GuestFragment fragment,
                         com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    // Runs the click through the aspect, which then calls handleClick.
    @Override
    public void onClick(Dialog dialog, Button button, int id) {
        try {
            AspectJoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this,
                    new Object[]{dialog, button, BoxUtil.boxInt(id)});
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, dialog, button, BoxUtil.boxInt(id), joinPoint};
            aspect.aroundClick(new RenameConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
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
        Factory factory = new Factory("GuestFragment.java", ConfirmClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.huawei.hwmconf.presentation.view.fragment.GuestFragment$2",
                "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 622);
    }

    static {
        initJoinPoints();
    }

    /**
     * Does not dismiss the dialog itself, so closing it is left to the callback. The joinPoint
     * argument is not read.
     */
    static final void handleClick(ConfirmClickListener confirmClickListener, Dialog dialog,
                                  Button button, int id,
                                  AspectJoinPoint joinPoint) {
        DisplayUtil.setSystemUiVisible(confirmClickListener.fragment.getHostActivity(), true);
        confirmClickListener.callback.onClick(dialog, button, id);
    }

    // Rethrows a checked throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
