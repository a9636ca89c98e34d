/*
 * Shows the conference participant list under a header with the number of participants now in the
 * conference. The data comes from the shared ConfDataManager singleton. The constructor loads it
 * once. While the view is attached to a window, a conference listener reloads it whenever the
 * attendee list or the cloud record state changes. A separate EventBus subscription redraws the
 * rows when head portraits change. Both registrations are made in onAttachedToWindow and undone in
 * onDetachedFromWindow, so updates arrive only while the view is on screen.
 */
package com.huawei.cloudlink.harmony.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.harmony.ConfDataManager;
import com.huawei.cloudlink.harmony.adapter.ControlPadAttendeeAdapter;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContextUtils;
import unnamed.ConfListener;
import unnamed.ConfListenerAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HeadPortraitEvent;

/**
 * 与会者面板 - 参会人列表
 */
public class ControlPadAttendeeView extends FrameLayout {
    public static final String TAG = ControlPadAttendeeView.class.getSimpleName();
    private RecyclerView attendeeList;
    private TextView attendeeCountView;
    private ControlPadAttendeeAdapter adapter;

    public ControlPadAttendeeView(@NonNull Context context) {
        this(context, null);
    }

    public ControlPadAttendeeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlPadAttendeeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run before refreshAttendees, because the refresh writes into the count
        // view and the adapter that initView creates; the null checks in refreshAttendees would
        // otherwise just skip that work.
        initView();
        refreshAttendees();
    }

    private void initView() {
        // The layout is inflated without attaching it (false), so that explicit MATCH_PARENT
        // params can be set before the addView call below.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.hwmconf_control_pad_attendee_view, this, false);
        attendeeCountView = view.findViewById(R.id.hwmconf_attendee_count);
        attendeeList = view.findViewById(R.id.hwmconf_attendee_list);
        attendeeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The whole list is pushed again on every refresh, so zero change and move durations plus
        // disabled change animations keep the rows from flickering.
        if (attendeeList.getItemAnimator() != null) {
            attendeeList.getItemAnimator().setChangeDuration(0);
            attendeeList.getItemAnimator().setMoveDuration(0);
        }

        if (attendeeList.getItemAnimator() != null) {
            ((SimpleItemAnimator) attendeeList.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        adapter = new ControlPadAttendeeAdapter();
        attendeeList.setAdapter(adapter);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
    }

    /**
     * Pulls the full list from the manager on each call instead of using any listener payload, so
     * every trigger shows the current snapshot.
     */
    private void refreshAttendees() {
        List<AttendeeInfo> currentAttendees = ConfDataManager.getInstance().getAttendeeList();
        int count = 0;
        // Only attendees in the IN_CONF state are counted, yet the adapter gets the whole list;
        // for example, five entries with three in the conference give a header number of 3 while
        // all five rows are passed on.
        for (AttendeeInfo attendeeInfo : currentAttendees) {
            if (attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
                count++;
            }
        }

        if (attendeeCountView != null) {
            String title = String.format(Locale.getDefault(),
                    AppContextUtils.getContext().getString(R.string.hwmconf_participant_title_and_num), count);
            attendeeCountView.setText(title);
        }

        if (adapter != null) {
            adapter.updateAttendees(currentAttendees);
        }
    }

    /**
     * Both callbacks ignore their arguments and rebuild from ConfDataManager, so a record state
     * change is handled exactly like an attendee list change.
     */
    private ConfListener confListener = new ConfListenerAdapter() {

        @Override
        public void onRecordStateChanged(CloudRecordState state) {
            refreshAttendees();
        }

        @Override
        public void onAttendeeListChanged(List<AttendeeInfo> attendeeList) {
            refreshAttendees();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConfDataManager.getInstance().addListener(confListener);
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConfDataManager.getInstance().removeListener(confListener);
        //移除订阅者
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; a portrait change leaves the list itself unchanged, so every bound
     * row is simply redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberUpdateHeadPortrait(HeadPortraitEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
