/*
 * Edits a recurring meeting rule: a cycle type (day, week or month), a repeat interval, and chosen
 * days in a 7-column week or month grid. Clicks on the type row, interval row and confirm button
 * go to the CycleConfListener. Values come back through setCycleTypeText, setIntervalText and
 * setSelectedSubDates. Every setter ends in refreshView, which redraws grid visibility, labels and
 * the summary from the shared cycleType, interval and selectedSubDates. The grid adapter numbers
 * month days from 0, and selectedSubDates numbers them from 1.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmconf.presentation.adapter.WeekMonthAdapter;
import com.huawei.hwmsdk.enums.CycleType;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.CycleUtils;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.LanguageUtil;
import unnamed.StringHelper;

public class CycleConfCustomSetting extends FrameLayout implements View.OnClickListener, WeekMonthAdapter.OnSelectListener {

    private static final String TAG = CycleConfCustomSetting.class.getSimpleName();

    private RelativeLayout timeDimenLayout;
    private RelativeLayout repeatIntervalLayout;
    private TextView timeDimenText;
    private TextView repeatFrequencyText;
    private RecyclerView weekList;
    private WeekMonthAdapter adapter;
    private TextView displayResultText;
    private Context context;
    private RelativeLayout dateChooseTitleLayout;
    private CycleType cycleType = CycleType.CYCLE_TYPE_WEEK; // 默认周周期
    private int interval = 1; // 默认重复频次为1
    /**
     * Joined, sorted selected days. Month days are stored counting from 1.
     */
    private String selectedSubDates = "";

    private TextView confirmBtn;
    private CycleConfListener listener;

    private ActivityBinder componentHelper = new FrequencyHelper(this);

    public CycleConfCustomSetting(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public CycleConfCustomSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CycleConfCustomSetting(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CycleConfCustomSetting(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * displayResultText is looked up before the first refreshView call, because refreshView uses
     * it without a null check. The other views are null-checked there.
     */
    private void initViews(Context context) {
        this.context = context;
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_cycle_custom_setting_layout, this,
            false));

        displayResultText = findViewById(HwmconfResourceIds2.conf_cycle_display_result);
        timeDimenText = findViewById(HwmconfResourceIds2.conf_cycle_time_dimen);
        timeDimenLayout = findViewById(HwmconfResourceIds2.conf_cycle_time_dimen_layout);
        if (timeDimenLayout != null) {
            timeDimenLayout.setOnClickListener(this);
        }

        setCycleTypeText(cycleType);

        repeatIntervalLayout = findViewById(HwmconfResourceIds2.conf_repeat_interval_layout);
        repeatFrequencyText = findViewById(HwmconfResourceIds2.conf_repeat_frequency);
        if (repeatIntervalLayout != null) {
            repeatIntervalLayout.setOnClickListener(this);
        }

        // The argument combines the number and the unit text, so it is parsed only if the whole
        // string is digits. Otherwise the interval stays at 1 and only a refresh runs.
        setIntervalText(interval + CycleUtils.getCycleUnitText(cycleType, interval <= 1));

        dateChooseTitleLayout = findViewById(HwmconfResourceIds2.conf_date_choose_title);
        weekList = findViewById(HwmconfResourceIds2.conf_week_list);
        // The default weekly cycle gets the week grid, and the day picker is shown only for week
        // or month cycles.
        adapter = new WeekMonthAdapter(context, cycleType == CycleType.CYCLE_TYPE_WEEK, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        weekList.setLayoutManager(gridLayoutManager);
        weekList.setAdapter(adapter);
        adapter.setOnSelectListener(this);
        weekList.setVisibility(GONE);
        dateChooseTitleLayout.setVisibility(GONE);
        if (cycleType == CycleType.CYCLE_TYPE_WEEK || cycleType == CycleType.CYCLE_TYPE_MONTH) {
            dateChooseTitleLayout.setVisibility(VISIBLE);
            weekList.setVisibility(VISIBLE);
        }

        confirmBtn = findViewById(HwmconfResourceIds2.conf_btn_confirm);
        confirmBtn.setOnClickListener(this);
    }

    private void refreshView() {
        ErrorLogHelper.logDebug(TAG, "mSelectedInterval:" + interval + "; mSelectedCycleType:" + cycleType);
        if (dateChooseTitleLayout != null && weekList != null) {
            if (cycleType == CycleType.CYCLE_TYPE_WEEK || cycleType == CycleType.CYCLE_TYPE_MONTH) {
                dateChooseTitleLayout.setVisibility(VISIBLE);
                weekList.setVisibility(VISIBLE);
            } else {
                weekList.setVisibility(GONE);
                dateChooseTitleLayout.setVisibility(GONE);
            }
        }

        if (timeDimenText != null) {
            if (cycleType == CycleType.CYCLE_TYPE_DAY) {
                timeDimenText.setText(HwmconfStringIds.hwmconf_recurring_daily);
            } else if (cycleType == CycleType.CYCLE_TYPE_WEEK) {
                timeDimenText.setText(HwmconfStringIds.hwmconf_recurring_weekly);
            } else if (cycleType == CycleType.CYCLE_TYPE_MONTH) {
                timeDimenText.setText(HwmconfStringIds.hwmconf_recurring_monthly);
            }
        }

        if (repeatFrequencyText != null) {
            String repeatFrequencyTextContent;
            // For an interval of 1 in a non-Chinese language, only the singular unit text is
            // shown. Any other case shows the number followed by the plural-form unit. For
            // example, an interval of 3 shows "3" plus the unit.
            if (interval == 1 && !LanguageUtil.getLanguage2(context).toLowerCase().startsWith("zh")) {
                repeatFrequencyTextContent = CycleUtils.getCycleUnitText(cycleType, true);
            } else {
                repeatFrequencyTextContent = interval + CycleUtils.getCycleUnitText(cycleType,
                    false);
            }
            repeatFrequencyText.setText(repeatFrequencyTextContent);
        }

        displayResultText.setText(CycleUtils.buildCycleDescription(cycleType, interval,
            selectedSubDates));
    }

    // 选中日期变化通知
    @Override
    public void onSelected(String subDates) {
        List<Integer> originDays = CycleUtils.parseListPoints(subDates);
        List<Integer> days = new ArrayList<>();
        // The adapter reports month days counting from 0, so each is shifted up by one. Example:
        // grid positions 0 and 14 become days 1 and 15 before joining.
        if (cycleType == CycleType.CYCLE_TYPE_MONTH) {
            for (Integer day : originDays) {
                days.add(day + 1);
            }
        } else {
            days.addAll(originDays);
        }
        selectedSubDates = CycleUtils.joinSortedDays(days);
        refreshView();
        listener.onSubDatesChanged(selectedSubDates);
    }

    public ActivityBinder getComponentHelper() {
        return this.componentHelper;
    }

    public CycleType getSelectedCycleType() {
        return cycleType;
    }

    public int getSelectedInterval() {
        return interval;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until a listener has been set.
        if (listener == null) {
            return;
        }

        final int id = view.getId();
        if (id == HwmconfResourceIds2.conf_cycle_time_dimen_layout) {
            listener.onTimeDimenClick();
        } else if (id == HwmconfResourceIds2.conf_repeat_interval_layout) {
            listener.onRepeatIntervalClick();
        } else if (id == HwmconfResourceIds2.conf_btn_confirm) {
            listener.onConfirmClick();
        }
    }

    public void setConfirmBtnEnabled(boolean enabled) {
        if (confirmBtn != null) {
            confirmBtn.setEnabled(enabled);
        }
    }

    public void setCycleTypeText(CycleType cycleType) {
        this.cycleType = cycleType;
        refreshView();
    }

    public void setIntervalText(String interval) {
        // Non-digit input, such as a number with unit text, leaves the interval as it is but still
        // refreshes the labels.
        if (TextUtils.isDigitsOnly(interval)) {
            this.interval = StringHelper.parseInt(interval);
        }
        refreshView();
    }

    public void setListener(CycleConfListener listener) {
        this.listener = listener;
    }

    public void setMonthAdapterType(boolean isWeek) {
        if (adapter != null) {
            // A new adapter is built, which clears the grid's selection. selectedSubDates is not
            // reset here.
            adapter = new WeekMonthAdapter(context, isWeek, null);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
            weekList.setLayoutManager(gridLayoutManager);
            weekList.setAdapter(adapter);
            adapter.setOnSelectListener(this);
        }
    }

    public void setSelectedSubDates(String subDates) {
        List<Integer> originDays = CycleUtils.parseListPoints(subDates);
        List<Integer> days = new ArrayList<>();
        if (cycleType == CycleType.CYCLE_TYPE_MONTH) {
            for (Integer day : originDays) {
                // Input counts month days from 1, and the adapter counts from 0. Days 1 and 15 go
                // to the adapter as 0 and 14. Any day of 0 or less makes the call return with
                // nothing changed.
                if (day <= 0) {
                    return;
                }
                days.add(day - 1);
            }
        } else {
            days.addAll(originDays);
        }
        // The stored string keeps the 1-based input days, and the adapter gets the shifted list.
        selectedSubDates = CycleUtils.joinSortedDays(originDays);
        adapter.setSelectedDays(days);
        refreshView();
    }

    public interface CycleConfListener {
        void onTimeDimenClick();
        void onRepeatIntervalClick();
        void onSubDatesChanged(String subDates);
        void onConfirmClick();
    }

    class FrequencyHelper extends ActivityBinder {

        FrequencyHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_frequency);
        }
    }
}
