/*
 * Shows a selectable list of time zones inside a frame and reports each tap to an optional
 * listener. The list rows come from the shared TimeZoneUtil descriptions. On a tap, the zone name
 * and value are looked up in TimeZoneUtil by the same position, so both rely on one shared
 * ordering. A nested helper, built once per view, gives the hosting component its localized title.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmconf.sdk.util.timezone.TimeZoneUtil;

import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.TimeZoneAdapter;

public class ConfTimeZone extends FrameLayout {

    public interface OnTimeZoneSelectedListener {
        void onTimeZoneSelected(String timezoneName, String timezoneId, int position);
    }

    private ListView listView;
    /**
     * Created by a field initializer, so it exists before initView runs in any constructor, and it
     * holds a reference to this view.
     */
    private ActivityBinder componentHelper = new TimeZoneHelper(this);
    private OnTimeZoneSelectedListener listener;

    /**
     * Package-visible; assigned in initView by every constructor, and guarded against null in
     * setSelectedPosition.
     */
    TimeZoneAdapter adapter;

    public ConfTimeZone(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfTimeZone(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfTimeZone(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfTimeZone(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false so this frame supplies layout params, then attached
        // explicitly by addView on the next line.
        View childView = inflater.inflate(R.layout.hwmconf_time_zone_layout, this, false);
        addView(childView);
        listView = findViewById(HwmconfResourceIds2.timezone_list);
        // The adapter starts with selection index -1; it decides how that index is drawn.
        adapter = new TimeZoneAdapter(context, TimeZoneUtil.getInstance().getTimeZoneDescs(), -1);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            onItemClicked(parent, view, position, id);
        });
    }

    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped row, and notifyDataSetChanged redraws the rows so the highlight moves
        // off the previous one.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        String name = TimeZoneUtil.getInstance().getZoneNameAt(position);
        String value = TimeZoneUtil.getInstance().getZoneValue(position);
        // With no listener set, a tap only moves the highlight.
        if (listener != null) {
            listener.onTimeZoneSelected(name, value, position);
        }
    }

    /**
     * Changes the highlight through updateSelection only; unlike a tap, it never calls the
     * listener.
     */
    public void setSelectedPosition(int position) {
        if (adapter != null) {
            adapter.updateSelection(position);
        }
    }

    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    /**
     * Inner class bound to this view; the title is read through the application context rather
     * than the view's context.
     */
    class TimeZoneHelper extends ActivityBinder {
        public TimeZoneHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_time_zone);
        }
    }

    public void setListener(OnTimeZoneSelectedListener listener) {
        this.listener = listener;
    }
}
