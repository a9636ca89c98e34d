/*
 * Shows one layout-mode choice as an inflated icon-and-label tile. The LayoutMode, fixed at
 * construction, picks which drawable and string the tile displays. Its click, enabled and selected
 * state are set by the layout card that creates it.
 */
package com.huawei.cloudlink.harmony.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.CloudLink.R;

import unnamed.AppContextUtils;
import unnamed.LayoutMode;

/**
 * 模式布局
 */
public class ControlPadLayoutModeItemView extends FrameLayout {
    private ImageView icon;
    private TextView label;
    private LayoutMode mode;

    public ControlPadLayoutModeItemView(Context context, LayoutMode mode) {
        super(context);
        this.mode = mode;
        initView(context);
    }

    private void initView(Context context) {
        // Inflates straight into this FrameLayout, so the image and text views can be looked up on
        // this view before updateContent fills them.
        View.inflate(context, R.layout.smartrooms_layoutmode_view_layout, this);
        icon = findViewById(R.id.hwmbizui_layoutmode_view_type_img);
        label = findViewById(R.id.hwmbizui_layoutmode_view_type_text);
        updateContent();
    }

    /**
     * The local icon holds a drawable resource id and shadows the field, which is why the view is
     * reached as this.icon. A mode outside the five handled ones returns early and leaves the
     * inflated layout's own image and text in place.
     */
    private void updateContent() {
        int icon = 0;
        String labelText = "";
        if (mode == LayoutMode.PRESENTER_MODE) {
            icon = R.drawable.hwmconf_layoutmode_presenter_background;
            labelText = AppContextUtils.getContext().getString(R.string.hwmconf_layout_menu_presenter);
        } else if (mode == LayoutMode.GALLERY_MODE) {
            icon = R.drawable.hwmconf_layoutmode_gallery_background;
            labelText = AppContextUtils.getContext().getString(R.string.hwmconf_layout_menu_gallery);
        } else if (mode == LayoutMode.PIP_MODE) {
            icon = R.drawable.hwmconf_layoutmode_pip_background;
            labelText = AppContextUtils.getContext().getString(R.string.hwmconf_layout_menu_pip);
        } else if (mode == LayoutMode.CUSTOM_VIDEO_MODE) {
            icon = R.drawable.hwmconf_layoutmode_custom_video_normal;
            labelText = AppContextUtils.getContext().getString(R.string.hwmconf_layout_menu_broadcast);
        } else if (mode == LayoutMode.CUSTOM_DATA_MODE) {
            icon = R.drawable.hwmconf_layoutmode_custom_data_normal;
            labelText = AppContextUtils.getContext().getString(R.string.hwmconf_layout_menu_share);
        } else {
            return;
        }
        // Null checks guard against a layout that lacks either view; each part is set
        // independently.
        if (label != null) {
            label.setText(labelText);
        }
        if (this.icon != null) {
            this.icon.setImageResource(icon);
        }
    }
}
