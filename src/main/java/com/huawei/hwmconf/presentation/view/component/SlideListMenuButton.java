/*
 * Shows an inflated toolbar layout as a button that, when tapped, passes the current meeting info
 * to an attached ToolbarItem. The constructors inflate the layout once and keep its root, inner
 * menu view and image as fields. Id and visibility calls go to those inner views instead of this
 * layout. Clicks and getId use the item only after setSlideListMenu has been called.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.huawei.hwmsdk.NativeSDK;

import unnamed.ViewIds;
import unnamed.ToolbarItem;
import unnamed.SlideMenuHost;

/**
 * 会中列表按钮封装类
 *
 */
public class SlideListMenuButton extends RelativeLayout implements View.OnClickListener {
    protected View rootView;
    private View menuView;
    private ImageView menuImageView;
    private ToolbarItem slideListMenu;

    public SlideListMenuButton(Context context) {
        this(context, null);
    }

    public SlideListMenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public SlideListMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all lead here, so initView runs once per instance.
     */
    public SlideListMenuButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated unattached, so the root is added explicitly below.
        rootView = LayoutInflater.from(context).inflate(R.layout.hwmconf_toolbar_slide_list_menu, this, false);
        menuView = rootView.findViewById(ViewIds.hwmconf_toolbar_slide_list_menu);
        menuImageView = (ImageView) rootView.findViewById(ViewIds.hwmconf_toolbar_slide_list_menu_image);
        if (rootView != null) {
            addView(rootView);
        }
        this.setOnClickListener(this);
    }

    @Override
    public int getId() {
        // Returns 0 until a ToolbarItem is attached; an id passed to setId is stored on rootView
        // and is not returned here.
        return null == slideListMenu ? 0 : slideListMenu.getId();
    }

    @Override
    public void onClick(View v) {
        if (null != slideListMenu) {
            // Meeting info is read at click time, so the item gets the state current at the tap.
            slideListMenu.setConfInfo(SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo()));
        }
    }

    public void setContainerVisibility(int visibility) {
        if (rootView != null) {
            rootView.setVisibility(visibility);
        }
    }

    @Override
    public void setId(@IdRes int id) {
        if (rootView != null) {
            rootView.setId(id);
        }
    }

    public void setImageResource(@DrawableRes int resId) {
        if (menuImageView != null) {
            menuImageView.setImageResource(resId);
        }
    }

    public void setSlideListMenu(ToolbarItem slideListMenu) {
        this.slideListMenu = slideListMenu;
    }

    @Override
    public void setVisibility(int visibility) {
        // Only the inner menu view changes; setContainerVisibility covers the whole inflated root.
        if (menuView != null) {
            menuView.setVisibility(visibility);
        }
    }
}
