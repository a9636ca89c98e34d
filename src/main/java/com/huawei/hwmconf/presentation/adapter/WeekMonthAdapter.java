/*
 * Shows a grid of selectable days for a recurring schedule: seven weekday labels in week mode, or
 * "1" to "31" in month mode. Selected days are stored as 0-based positions in selectedDays. Each
 * click toggles a position, rebinds every item and sends CycleUtils.joinSortedDays of the
 * selection to the listener. Today's cell is marked when it is not selected.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.LanguageUtil;
import unnamed.HwmconfResourceIds2;
import unnamed.DateUtil;
import unnamed.CycleUtils;
import unnamed.AppContextUtils;
import unnamed.ResourceIds3;
import unnamed.HwmconfStringIds;

public class WeekMonthAdapter extends RecyclerView.Adapter<WeekMonthAdapter.DayViewHolder> {

    private Context context;
    private List<String> labels = new ArrayList<>();
    private boolean weekMode = true;
    /**
     * The list passed in is used directly rather than copied, so clicks change the caller's list.
     */
    private List<Integer> selectedDays = new ArrayList<>();
    private OnSelectListener listener;

    public WeekMonthAdapter(Context context, boolean isWeek, List<Integer> cycleInDayList) {

        this.context = context;
        weekMode = isWeek;
        if (cycleInDayList != null) {
            selectedDays = cycleInDayList;
        }
        boolean isLanguageChinese =
                LanguageUtil.getSelectedLocale(context).toString().equals(Locale.SIMPLIFIED_CHINESE.toString());
        if (weekMode) {
            labels.add(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_sunday));
            labels.add(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_monday));
            labels.add(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_tuesday));
            labels.add(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_wednesday));
            labels.add(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_thursday));
            labels.add(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_friday));
            labels.add(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_saturday));
            // For simplified Chinese, each label is cut to the single character at index 2.
            if (isLanguageChinese) {
                for (int i = 0; i < labels.size(); i++) {
                    labels.set(i, labels.get(i).substring(2, 3));
                }
            }
        } else {
            for (int i = 1; i < 32; i++) {
                labels.add("" + i);
            }
        }
    }

    public boolean isWeekMode() {
        return weekMode;
    }

    @Override
    public WeekMonthAdapter.DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hwmconf_week_month_item_layout, parent, false);

        DayViewHolder dayViewHolder = new DayViewHolder(itemView);
        dayViewHolder.dayText.setOnClickListener(v -> handleDayClick(dayViewHolder, v));
        return dayViewHolder;
    }

    /**
     * The position comes from the tag set in onBindViewHolder. The entry is removed by its list
     * index so the call removes that value. The listener is called without a null check, so set it
     * before the grid can be tapped.
     */
    private void handleDayClick(DayViewHolder dayViewHolder, View v) {
        TextView textView = dayViewHolder.dayText;
        Integer index = (Integer) textView.getTag();
        if (selectedDays.contains(index)) {
            selectedDays.remove(selectedDays.indexOf(index));
        } else {
            selectedDays.add(index);
        }
        notifyDataSetChanged();
        listener.onSelected(CycleUtils.joinSortedDays(selectedDays));
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        holder.dayText.setText(labels.get(position));
        // todayIndex is compared with position + 1, so it is treated as 1-based while positions
        // are 0-based; for example, day-of-month 5 marks position 4.
        int todayIndex = isWeekMode() ? DateUtil.getDayOfWeek() : DateUtil.getDayOfMonth();
        int noSelectedBgId = todayIndex == (position + 1) ? ResourceIds3.hwmconf_cycle_today_normal : R.color.hwmconf_white;
        // Selection takes priority over the today marker; a selected day shows white text on the
        // selected background.
        int bgId = selectedDays.contains(position)
                ? ResourceIds3.hwmconf_cycle_day_selected
                : noSelectedBgId;
        int colorId = selectedDays.contains(position) ? R.color.hwmconf_white : R.color.hwmconf_color_gray_333333;
        holder.dayText.setBackground(context.getDrawable(bgId));
        holder.dayText.setTextColor(context.getResources().getColor(colorId));
        holder.dayText.setTag(position);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Like the constructor, this keeps the given list itself, so a null list would fail on the
     * next bind or click.
     */
    public void setSelectedDays(List<Integer> list) {
        selectedDays = list;
        notifyDataSetChanged();
    }

    public interface OnSelectListener {
        void onSelected(String selectDays);
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {

        TextView dayText;

        DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(HwmconfResourceIds2.textview_day);
        }
    }
}
