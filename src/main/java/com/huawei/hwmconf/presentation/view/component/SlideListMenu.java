/*
 * Builds the in-meeting slide menu from the toolbar items returned by ConfUiManager's event
 * router, rebuilding all children on each rebuildMenu call. Items with the breakout id become a
 * BreakoutBubbleTipMenuLayout from ConfModeHelper, but only when hasBreakout is true, with a
 * bubble tip view added to this menu's parent. The rotate id becomes a RotateScreenMenuButton, any
 * other non-zero id becomes a plain SlideListMenuButton, and id 0 is skipped. References to the
 * rotate button, the breakout layout and the plain buttons let the visibility setters act on each
 * group.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfModeHelper;
import unnamed.ConfUiManager;
import unnamed.ToolbarItem;
import unnamed.ViewIds;

public class SlideListMenu extends LinearLayout {
    /**
     * Raw list holding only the plain SlideListMenuButtons, which
     * setCommonSlideListMenuBtnVisibility casts back to that type.
     */
    private List commonButtons;
    private Context context;
    private RotateScreenMenuButton rotateScreenButton;
    private BreakoutBubbleTipMenuLayout breakoutTipLayout;

    public SlideListMenu(Context context) {
        this(context, null);
    }

    public SlideListMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideListMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SlideListMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
        commonButtons = new ArrayList<>();
    }

    private SlideListMenuButton createButton(ToolbarItem item) {
        // Uses the context stored at construction; the menu item supplies the id and image.
        SlideListMenuButton button = new SlideListMenuButton(context);
        button.setSlideListMenu(item);
        button.setId(item.getId());
        button.setImageResource(item.getImage());

        return button;
    }

    private SlideListMenuBubbleView createBubbleView() {
        SlideListMenuBubbleView v = new SlideListMenuBubbleView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(layoutParams);
        v.hideBubbleTips();
        // The bubble is added to the parent rather than to this menu, so removeAllViews in
        // rebuildMenu does not remove it. With no ViewGroup parent it is returned unattached.
        if (this.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.getParent()).addView(v);
        }

        return v;
    }

    public void rebuildMenu(boolean hasBreakout) {
        // Only the children and the plain-button list are reset here; rotateScreenButton and
        // breakoutTipLayout keep their old values until a matching item replaces them.
        this.removeAllViews();
        commonButtons.clear();
        List<ToolbarItem> toolbarItems = ConfUiManager.getEventRouter().getResults();
        for (int i = 0; i < toolbarItems.size(); i++) {
            ToolbarItem item = toolbarItems.get(i);
            View button = null;
            if (ViewIds.hwmconf_slidelist_breakout_conf == item.getId()) {
                // The field is assigned only when hasBreakout is true; if createLayout returns
                // null, no view is added for this item.
                if (hasBreakout && ((breakoutTipLayout = ConfModeHelper.getInstance().createLayout(context)) != null)) {
                    button = breakoutTipLayout;
                    breakoutTipLayout.setSlideListMenu(item);
                    SlideListMenuBubbleView breakoutTipBubbleView = this.createBubbleView();
                    breakoutTipLayout.setBubbleView(breakoutTipBubbleView);
                }
            } else if (ViewIds.hwmconf_slidelist_rotate_screen == item.getId()) {
                rotateScreenButton = new RotateScreenMenuButton(context);
                rotateScreenButton.setSlideListMenu(item);
                button = rotateScreenButton;
            } else if (0 != item.getId()) {
                button = createButton(item);
                commonButtons.add(button);
            } else {
                // Id 0 items are skipped entirely and never reach addView.
                continue;
            }

            // button stays null for a breakout item that produced no layout, so nothing is added
            // for it.
            if (null != button) {
                button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                this.addView(button);
            }
        }
    }

    public RotateScreenMenuButton getRotateScreenMenuButton() {
        return rotateScreenButton;
    }

    public int getRotateScreenVisibility() {
        // Reports GONE when no rotate item has been built yet.
        return rotateScreenButton != null ? rotateScreenButton.getVisibility() : GONE;
    }

    public void setBreakoutTipContainerVisibility(int visibility) {
        if (breakoutTipLayout != null) {
            breakoutTipLayout.setContainerVisibility(visibility);
        }
    }

    public void setCommonSlideListMenuBtnVisibility(int visibility) {
        if (commonButtons == null) {
            return;
        }

        for (SlideListMenuButton menuButton : (List<SlideListMenuButton>) commonButtons) {
            menuButton.setContainerVisibility(visibility);
        }
    }

    public void setRotateScreenVisibility(int visibility) {
        if (rotateScreenButton != null) {
            // Routed through RotateScreenMenuButton's override, which forces GONE in multi-window
            // mode.
            rotateScreenButton.setVisibility(visibility);
        }
    }
}
