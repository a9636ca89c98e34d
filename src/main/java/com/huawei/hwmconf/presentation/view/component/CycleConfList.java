/*
 * A FrameLayout that shows one recurring meeting: its subject, recurrence text, the end time of
 * the last sub-meeting, the sub-meeting count, and a RecyclerView of sub-meetings. setConfInfo
 * fills the header and hands the same ConfBaseInfo to the adapter. A tap on a row comes back
 * through onSubConfClick, which opens a bottom menu of edit and cancel actions. The chosen action
 * and the join button are forwarded to the ActionListener. The menu's click handler calls the
 * listener with no null check, so setListener should be called before rows can be tapped.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.adapter.CycleConfListItemAdapter;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfState;
import com.huawei.hwmsdk.model.param.SubCycleConfParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AttendeePickerDialog;
import unnamed.ConfEditType;
import unnamed.ConfDetailProcessor;
import unnamed.ConfMenuFactory;
import unnamed.ConfViewIds;
import unnamed.CycleUtils;
import unnamed.DateTimeUtils;
import unnamed.DrawableResources;
import unnamed.HwmconfStringIds;
import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.PopItemClickListener2;
import unnamed.UtReporter;

public class CycleConfList extends FrameLayout implements View.OnClickListener,
        CycleConfListItemAdapter.OnSubConfClickListener {
    private TextView joinConfButton;
    private RecyclerView subConfList;
    private CycleConfListItemAdapter adapter;
    private ActionListener listener;
    /**
     * Supplies a title and a count that depend on allowMore, so it reflects the most recent
     * setConfInfo call.
     */
    private ActivityBinder componentHelper = new MoreMenuHelper(this);

    private TextView titleText;
    private TextView dateText;
    private TextView endAtText;
    private TextView cycleNumText;
    /**
     * Written only by setConfInfo and read by MoreMenuHelper.getCount.
     */
    private boolean  allowMore = false;
    /**
     * Kept so that a menu still open is dismissed before a new one is built.
     */
    private AttendeePickerDialog popWindow;

    public CycleConfList(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CycleConfList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CycleConfList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CycleConfList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without attaching and then added, so the findViewById calls below
        // search the inflated child.
        View view = inflater.inflate(R.layout.hwmconf_cycle_conf_list_layout, this, false);
        addView(view);

        joinConfButton = findViewById(ConfViewIds.conf_btn_one);
        joinConfButton.setText(AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_join_conference_fixed));
        joinConfButton.setOnClickListener(this);

        subConfList = findViewById(ConfViewIds.cycle_conf_list);
        adapter = new CycleConfListItemAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        subConfList.setLayoutManager(layoutManager);
        subConfList.setAdapter(adapter);

        titleText = findViewById(ConfViewIds.cycle_conf_title);
        dateText = findViewById(ConfViewIds.cycle_conf_date);
        endAtText = findViewById(ConfViewIds.cycle_conf_end_at);
        cycleNumText = findViewById(ConfViewIds.cycle_conf_num);
    }

    @Override
    public void onSubConfClick(ConfBaseInfo confBaseInfo, int pos) {
        // Taps are ignored when the info is null, has no sub-meeting list, or pos is not a valid
        // index into that list.
        if (confBaseInfo == null || confBaseInfo.getSubConfParam() == null ||
                pos < 0 || pos >= confBaseInfo.getSubConfParam().size()) {
            return;
        }

        UtReporter.getInstance().reportEvent("CycleConfList", "sub_conf", null);

        List<PopWindowItem> items = new ArrayList<>();
        // The start timestamp is formatted to minute precision and parsed back, so beginTime is
        // null only if that round trip fails.
        Date beginTime = DateTimeUtils.parseDate(DateTimeUtils.formatUnixTime(
                confBaseInfo.getSubConfParam().get(pos).getStartTimeStamp(), "yyyy-MM-dd HH:mm"),
                "yyyy-MM-dd HH:mm");
        // Edit is offered for any row except the first, and for the first row only when its start
        // time parses and the meeting is not in progress. For example, row 0 of a meeting in the
        // going state gets only the cancel item. Cancel is added in every case.
        if ((beginTime != null && confBaseInfo.getConfStateType() != ConfState.CONF_STATE_GOING) || pos != 0) {
            PopWindowItem editItem = new PopWindowItem(getContext(),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_edit_conf));
            editItem.setStrData("EDIT_SUB_CONF");
            items.add(editItem);
        }

        PopWindowItem cancelItem = new PopWindowItem(getContext(),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_meeting));
        cancelItem.setStrData("CANCEL_CONF");
        items.add(cancelItem);

        // Only one action menu stays open at a time.
        if (popWindow != null) {
            popWindow.dismiss();
        }
        popWindow = new AttendeePickerDialog(getContext());
        // The menu fills the width and height, takes focus, closes on an outside touch, and is
        // shown at the bottom of this view.
        popWindow.setItems(items)
                .setItemClickListener(new PopItemClickListener2() {
                    @Override
                    public void onItemClick(PopWindowItem item, int position) {
                        // The string tags set above select the action, and pos is the row index
                        // captured when the menu was built.
                        if (item.getStrData().equals("EDIT_SUB_CONF")) {
                            listener.onEditSubConf(ConfEditType.EDIT_SUB_CONF, pos);
                            UtReporter.getInstance().reportEvent("CycleConfList",
                                    "edit_sub_conf", null);
                        } else if (item.getStrData().equals("CANCEL_CONF")) {
                            listener.onCancelSubConf(pos);
                            UtReporter.getInstance().reportEvent("CycleConfList",
                                    "cancel_sub_conf", null);
                        }
                    }
                })
                .setWidth(-1)
                .setHeight(-1)
                .setFocusable(true)
                .setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_select_action))
                .setOutsideTouchable(true)
                .setTouchable(true)
                .setDismissOnOutsideClick(true)
                .showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    public void setConfInfo(ConfBaseInfo confBaseInfo) {
        // A conference that is not recurring leaves whatever the views showed before.
        if (!CycleUtils.isCycleConference(confBaseInfo)) {
            return;
        }
        if (titleText != null) {
            titleText.setText(confBaseInfo.getConfSubject());
        }
        if (dateText != null) {
            // The recurrence label is joined to a description built from the cycle type, interval
            // and list points.
            String cycleInfo = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurrence2)
                    + CycleUtils.buildCycleDescription(confBaseInfo.getCycleParam().getCycleType(),
                    confBaseInfo.getCycleParam().getInterval(), confBaseInfo.getCycleParam().getListPoints());
            dateText.setText( cycleInfo);
        }

        // The end time comes from the last entry in the sub-meeting list, in list order. An empty
        // or null list leaves the old text in place.
        if (endAtText != null && confBaseInfo.getSubConfParam() != null &&
                confBaseInfo.getSubConfParam().size() > 0) {
            SubCycleConfParam subCycleConf =
                                    confBaseInfo.getSubConfParam().get(confBaseInfo.getSubConfParam().size() - 1);
            endAtText.setText(DateTimeUtils.formatUnixTime(subCycleConf.getEndTimeStamp(),
                                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_date_format_five)));
        }

        setJoinConfBtnText(confBaseInfo);
        // The count is the number of sub-meetings, or 0 when the list is null.
        setCycleNumText(confBaseInfo.getSubConfParam() != null ? confBaseInfo.getSubConfParam().size() : 0);

        // True only when a host password is present and the conference is not a webinar.
        allowMore = !(TextUtils.isEmpty(confBaseInfo.getHostPwd()) || confBaseInfo.getIsWebinar());
        if (adapter != null) {
            adapter.setConfInfo(confBaseInfo);
        }
    }

    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        // The soft keyboard is hidden first, whether or not a listener is set.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideSoftKeyboard();
        }

        int id = v.getId();
        // With no listener the click is dropped.
        if (listener == null) {
            return;
        }

        if (id == ConfViewIds.conf_btn_one) {
            listener.onJoinConfClick();
        }
    }

    /**
     * An inner class, so getCount reads the enclosing view's allowMore at the time it is called.
     */
    class MoreMenuHelper extends ActivityBinder {
        public MoreMenuHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public int getCount() {
            return allowMore ? DrawableResources.hwmconf_more : 0;
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_meeting_list);
        }
    }

    public void setCycleNumText(int cycleNum) {
        if (cycleNumText != null) {
            String formattedString = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_remaining_meetings);
            // The count is passed as a string into the format resource, so 5 becomes "5".
            cycleNumText.setText(String.format(formattedString, cycleNum + ""));
        }
    }

    public void setListener(ActionListener actionListener) {
        this.listener = actionListener;
    }

    public void setJoinConfBtnEnable(boolean enable) {
        if (joinConfButton != null) {
            joinConfButton.setEnabled(enable);
        }
    }

    /**
     * 设置按钮文字 入会或者返回会议
     * @param item item
     *
     */
    public void setJoinConfBtnText(ConfBaseInfo item) {
        if (joinConfButton != null && item != null) {
            // The meeting currently tracked by the SDK, used to decide whether this conference is
            // the one already joined.
            ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            // The button shows the back-to-meeting text only when this conference is going and its
            // id matches the SDK's current meeting. Otherwise ConfMenuFactory picks the join text
            // from the webinar flag.
            if (item.getConfStateType() == ConfState.CONF_STATE_GOING && (meetingInfo != null &&
                    TextUtils.equals(item.getConfId(), meetingInfo.getConfId()))) {
                this.joinConfButton.setText(HwmconfStringIds.hwmconf_conf_back_to_conf);
            } else {
                ConfDetailProcessor confMenuFactory = ConfMenuFactory.of(item.getIsWebinar());
                int btnTextRes = confMenuFactory.getJoinBtnTextRes();
                this.joinConfButton.setText(btnTextRes);
            }
        }
    }

    /**
     * Each pos is an index into the conference's sub-meeting list, as checked in onSubConfClick.
     */
    public interface ActionListener {
        void onEditSubConf(ConfEditType type, int pos);

        void onCancelSubConf(int pos);

        void onJoinConfClick();
    }
}
