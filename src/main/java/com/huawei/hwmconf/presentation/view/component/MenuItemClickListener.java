/*
 * Handles taps on the participant panel's top menu items. Each tap is wrapped in a ClickAspect
 * join point, and handleMenuItemClick then routes it by menu id. Share and contact ids go to the
 * owning ConfParticipant's listener. Any other tagged ConfMenu goes to the configured
 * MenuClickHandler together with the current ConfInfo.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.view.View;

import com.huawei.base.ui.widget.menu.MenuItemBean;
import com.huawei.confui.common.ConfUiConfig;
import com.huawei.confui.common.custom.menu.ConfMenu;
import com.huawei.confui.common.custom.menu.handler.MenuClickHandler;
import com.huawei.foundation.aop.click.ClickAspect;
import com.huawei.hwmconf.sdk.ConfSdkManager;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ErrorLogHelper;

class MenuItemClickListener implements MenuItemBean.OnMenuItemClickListener {
    private static JoinPoint.StaticPart onMenuItemClickStaticPart = null;

    final ConfParticipant participant;

    static {
        // This block follows the null initializer above, because static initializers run in
        // textual order and a later null assignment would undo it.
        initStaticParts();
    }

    MenuItemClickListener(ConfParticipant participant) {
        this.participant = participant;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ConfParticipant.java", MenuItemClickListener.class);
        onMenuItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.ConfParticipant$1",
                        "android.view.View:int", "view:menuId", "", "void"), 353);
    }

    @Override
    public void onMenuItemClick(View view, int menuId) {
        // the click aspect wraps the call and then runs handleMenuItemClick through the closure
        try {
            // menuId is boxed because join point arguments are passed as Objects.
            JoinPoint joinPoint = Factory.makeJP(onMenuItemClickStaticPart, this, this, view, Conversions.intObject(menuId));
            ClickAspect clickAspect = ClickAspect.aspectOf();
            Object[] closureArgs = {this, view, Conversions.intObject(menuId), joinPoint};
            clickAspect.aroundClick(new MenuItemClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Nothing is dispatched while the panel has no listener, not even custom menus. Share and
     * contact are matched against ConfParticipant's static ids.
     */
    final static void handleMenuItemClick(MenuItemClickListener messageListener,
                                                 View view, int menuId, JoinPoint joinPoint) {
        if (messageListener.participant.listener == null) {
            return;
        }

        if (menuId == ConfParticipant.shareMenuId) {
            messageListener.participant.listener.onShareClick(view);
        } else if (menuId == ConfParticipant.contactMenuId) {
            messageListener.participant.listener.onContactClick(view);
        } else {
            ConfInfo confInfo = ConfSdkManager.getInstance().getSdk().getConfApi().getConfInfo();
            MenuClickHandler merInterface = ConfUiConfig.getMenuClickHandler();

            // A custom menu reaches the handler only if one is configured and the view's tag is a
            // ConfMenu.
            if (merInterface != null && view.getTag() != null && view.getTag() instanceof ConfMenu) {
                merInterface.onMenuClick((ConfMenu) view.getTag(), confInfo);
            }

            ErrorLogHelper.logError(ConfParticipant.TAG, "onMenuItemClick unknown menu id: " + menuId);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
