/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * A popup list: an optional title, one row per item (title and subtitle) and an optional cancel
 * row. A click on an item reports it with its index and closes the popup. The arrow, placement,
 * dimming and modality only shape the kit's look, which this stand-in leaves plain.
 */
public class PopupWindowBuilder {
    public interface OnItemClickListener {
        void onItemClick(PopupItem item, int index);
    }

    private final Activity activity;
    private List<PopupItem> items = new ArrayList<>();
    private PopupStyle style = new PopupStyle(true);
    private OnItemClickListener listener;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showTitle;
    private String title;
    private boolean showCancelButton;

    public PopupWindowBuilder(Activity activity) {
        this.activity = activity;
    }

    public PopupWindowBuilder setItems(List<PopupItem> items) {
        this.items = items;
        return this;
    }

    public PopupWindowBuilder setStyle(PopupStyle style) {
        this.style = style;
        return this;
    }

    public PopupWindowBuilder setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public PopupWindowBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public PopupWindowBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public PopupWindowBuilder setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public PopupWindowBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PopupWindowBuilder setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
        return this;
    }

    public PopupWindowBuilder setDimBackground(boolean dimBackground) {
        return this;
    }

    public PopupWindowBuilder setModal(boolean modal) {
        return this;
    }

    public PopupWindowBuilder setShowArrow(boolean showArrow) {
        return this;
    }

    public PopupWindowBuilder setPlacement(String placement) {
        return this;
    }

    public PopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(style.light ? Color.WHITE : Color.rgb(32, 32, 32));
        PopupWindow window = new PopupWindow(layout, width, height, true);
        if (showTitle) {
            layout.addView(row(title));
        }
        for (int i = 0; i < items.size(); i++) {
            PopupItem item = items.get(i);
            int index = i;
            TextView row = row(item.subtitle.isEmpty() ? item.title : item.title + "\n" + item.subtitle);
            row.setOnClickListener(view -> {
                window.dismiss();
                if (listener != null) {
                    listener.onItemClick(item, index);
                }
            });
            layout.addView(row);
        }
        if (showCancelButton) {
            TextView cancel = row(activity.getString(android.R.string.cancel));
            cancel.setOnClickListener(view -> window.dismiss());
            layout.addView(cancel);
        }
        window.showAtLocation(parent, gravity, x, y);
        return window;
    }

    private TextView row(String text) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextColor(style.light ? Color.BLACK : Color.WHITE);
        row.setPadding(40, 30, 40, 30);
        return row;
    }
}
