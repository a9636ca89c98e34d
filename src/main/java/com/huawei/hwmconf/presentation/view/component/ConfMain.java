/*
 * A FrameLayout that builds the meeting home screen (two alternative button pages, a meeting list,
 * an empty-state panel and a VMR config bar) and turns every user action into a call on one
 * ConfMainListener. initView inflates the layout and wires every button to the shared onClick,
 * which maps the clicked view id to a listener method. List rows report back through the adapter
 * into onJoinClick and onConfItemClick. Lookups for the login setting and the day range run
 * asynchronously and are observed on the main thread before they write to views. Callers push data
 * in with updateConfList and must call setListener first, or clicks are logged and dropped.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl;
import com.huawei.hwmconf.presentation.adapter.ConfListItemAdapter;
import com.huawei.hwmsdk.model.result.ConfListItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.UsgConfigImpl;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.LoginSetting;
import unnamed.LoginSettingCache;
import unnamed.HwmconfStringIds;
import unnamed.RateLimiter;

/**
 * 会议主界面
 */
public class ConfMain extends FrameLayout implements ConfListItemAdapter.OnConfItemClickListener, View.OnClickListener {
    private static final String TAG = ConfMain.class.getSimpleName();

    /**
     * Created in initView with this view as its item listener, so row taps come back through
     * onJoinClick and onConfItemClick.
     */
    private ConfListItemAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Pages one and two hold alternative buttons for the same actions; callers pick which one
     * shows, and onClick treats matching buttons on both pages alike.
     */
    private RelativeLayout pageOneLayout;
    private FrameLayout pageTwoLayout;

    private LinearLayout emptyLayout;
    private TextView noMeetingText;

    private View vmrConfigBar;
    private TextView vmrConfigTips;
    private ImageView vmrConfigCloseBtn;

    /**
     * Null until setListener is called; while it is null, onClick logs and returns, and item
     * callbacks do nothing.
     */
    private ConfMainListener listener;

    /**
     * Every constructor ends in initView, so the child views exist whether this view is created in
     * code or inflated from XML.
     */
    public ConfMain(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfMain(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfMain(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfMain(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {

        // The layout is inflated with attachToRoot false and then added by hand, so this
        // FrameLayout still supplies its layout params.
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_main_layout, this, false));

        pageOneLayout = findViewById(HwmconfResourceIds2.conf_main_page_one);
        RelativeLayout mCreateConfLayout = findViewById(HwmconfResourceIds2.conf_main_page_one_create_conf_layout);
        // Each button lookup is null-checked, so a layout variant without that button still
        // inflates and works.
        if (mCreateConfLayout != null) {
            mCreateConfLayout.setOnClickListener(this);
        }

        RelativeLayout mJoinConfLayout = findViewById(HwmconfResourceIds2.conf_main_page_one_join_conf_layout);
        if (mJoinConfLayout != null) {
            mJoinConfLayout.setOnClickListener(this);
        }
        RelativeLayout mBookConfLayout = findViewById(HwmconfResourceIds2.conf_main_page_one_book_conf_layout);
        if (mBookConfLayout != null) {
            mBookConfLayout.setOnClickListener(this);
        }

        RelativeLayout mCloudMeetingLayout = findViewById(HwmconfResourceIds2.conf_main_page_one_cloud_meeting_layout);
        if (mCloudMeetingLayout != null) {
            mCloudMeetingLayout.setOnClickListener(this);
        }

        pageTwoLayout = findViewById(HwmconfResourceIds2.conf_main_page_two);
        LinearLayout mCreateConfBtn = findViewById(HwmconfResourceIds.hwmconf_conflist_conf_create_btn);
        if (mCreateConfBtn != null) {
            mCreateConfBtn.setOnClickListener(this);
        }
        LinearLayout mJoinConfBtn = findViewById(HwmconfResourceIds.hwmconf_conflist_join_meeting);
        if (mJoinConfBtn != null) {
            mJoinConfBtn.setOnClickListener(this);
        }
        LinearLayout mConfSchedule = findViewById(HwmconfResourceIds.hwmconf_conflist_conf_schedule);
        if (mConfSchedule != null) {
            mConfSchedule.setOnClickListener(this);
        }

        LinearLayout multiLayout = findViewById(HwmconfResourceIds2.conf_main_page_two_cloud_meeting_layout);
        if (multiLayout != null) {
            multiLayout.setOnClickListener(this);
        }

        recyclerView = findViewById(HwmconfResourceIds2.conf_list_recyclerview);

        CustomLayoutManager mgr = new CustomLayoutManager(getContext());
        mgr.setScrollRatio(0.5);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mgr);
            // Fixed size tells RecyclerView that adapter changes never resize the list itself, so
            // item updates skip a full relayout.
            recyclerView.setHasFixedSize(true);

            // Zero move and change durations, plus no change animations, make rebinding rows after
            // setConfList redraw them in place without a cross-fade; the cast assumes the default
            // animator, which is a SimpleItemAnimator.
            if (recyclerView.getItemAnimator() != null) {
                recyclerView.getItemAnimator().setMoveDuration(0);
                recyclerView.getItemAnimator().setChangeDuration(0);
            }
            if (recyclerView.getItemAnimator() != null) {
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }

        // The adapter is created even when the RecyclerView is missing, so setConfList and
        // setJoinMode still have a target.
        adapter = new ConfListItemAdapter(this);

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        emptyLayout = findViewById(HwmconfResourceIds2.conf_list_is_empty);
        noMeetingText = findViewById(HwmconfResourceIds2.conf_no_meeting_to_attend);

        vmrConfigBar = findViewById(HwmconfResourceIds2.hwmconf_vmr_config_bar);
        vmrConfigTips = findViewById(HwmconfResourceIds2.hwmconf_vmr_config_tips);
        vmrConfigCloseBtn = findViewById(HwmconfResourceIds2.hwmconf_vmr_config_close_btn);
        vmrConfigCloseBtn.setOnClickListener(this);

        // Queried once at construction; results are moved to the main thread because
        // showVmrConfigTips writes to a TextView, and a failure is only logged, leaving the tip
        // with its layout text.
        LoginSettingCache.getInstance(AppContextUtils.getApplication()).queryLoginSetting()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        loginSetting -> showVmrConfigTips(loginSetting),
                        throwable -> logError(throwable)
                );

        TextView historyConfBtn = findViewById(HwmconfResourceIds2.history_conf_text);
        historyConfBtn.setOnClickListener(this);
    }

    /**
     * Puts the server address, where the meeting room is configured, into the tip. Does nothing if
     * the tip view or the setting is missing.
     */
    private void showVmrConfigTips(LoginSetting loginSetting) {
        if (vmrConfigTips == null || loginSetting == null) {
            return;
        }
        String tipsLabel = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vmr_config_meeting_tips);
        vmrConfigTips.setText(String.format(tipsLabel, loginSetting.getServerAddress()));
    }

    private static void logError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void onVmrCloseTimeSaved(Boolean success) {
        ErrorLogHelper.logError(TAG, "setVmrConfigBarCloseTime succeeded");
    }

    private static void logVmrCloseError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * The day count becomes text before it fills the string's placeholder; for example, 30 is
     * inserted as "30".
     */
    private void updateNoMeetingText(Integer dayRange) {
        noMeetingText.setText(String.format(AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_no_meeting_recent_new), dayRange + ""));
    }

    private static void logDayRangeError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Fired by the adapter's join action for a row; it maps to onItemStart.
     */
    @Override
    public void onJoinClick(ConfListItem item) {
        if (listener != null) {
            listener.onItemStart(item);
        }
    }

    /**
     * Fired by a tap on a whole row; it maps to onItemDetail.
     */
    @Override
    public void onConfItemClick(ConfListItem item) {
        if (listener != null) {
            listener.onItemDetail(item);
        }
    }

    /**
     * The listener check runs before RateLimiter.isThrottledWithin(1000), and a true result drops
     * the click. Buttons from page one and page two share branches, so both pages lead to the same
     * action.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            ErrorLogHelper.logWarning(TAG, " onClick mListener is null ");
            return;
        }
        if (RateLimiter.isThrottledWithin(1000)) {
            return;
        }
        int id = v.getId();
        if (id == HwmconfResourceIds2.conf_main_page_one_create_conf_layout
                || id == HwmconfResourceIds.hwmconf_conflist_conf_create_btn) {
            listener.onCreateConf();
        } else if (id == HwmconfResourceIds2.conf_main_page_one_book_conf_layout
                || id == HwmconfResourceIds.hwmconf_conflist_conf_schedule) {
            listener.onBookConf();
        } else if (id == HwmconfResourceIds2.conf_main_page_one_join_conf_layout
                || id == HwmconfResourceIds.hwmconf_conflist_join_meeting) {
            listener.onJoinConf();
        } else if (id == HwmconfResourceIds2.conf_main_page_one_cloud_meeting_layout
                || id == HwmconfResourceIds2.conf_main_page_two_cloud_meeting_layout) {
            // The cloud meeting buttons on both pages lead to onBookConf, the same as the schedule
            // buttons.
            listener.onBookConf();
        } else if (id == HwmconfResourceIds2.hwmconf_vmr_config_close_btn) {
            // The bar is hidden at once, and the current time in milliseconds is then stored as a
            // string; the subscription needs no main-thread observer because its callbacks only
            // log.
            setVmrConfigBarVisibility(View.GONE);
            PrivateConfigImpl.getInstance(AppContextUtils.getApplication())
                    .setVmrConfigBarCloseTime(System.currentTimeMillis() + "")
                    .subscribe(
                            aBoolean -> onVmrCloseTimeSaved(aBoolean),
                            throwable -> logVmrCloseError(throwable)
                    );
        } else if (id == HwmconfResourceIds2.history_conf_text) {
            listener.onHistoryClick();
        }
    }

    /**
     * 刷新会议列表
     */
    public void updateConfList(List<ConfListItem> list) {
        // The adapter gets the list even when it is null or empty. An empty list then shows the
        // empty panel and fetches the day range asynchronously to fill the no-meeting text, and a
        // non-empty list hides the panel.
        if (adapter != null) {
            adapter.setConfList(list);
        }
        if (list == null || list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            UsgConfigImpl.getInstance(AppContextUtils.getApplication())
                    .getConfListDayRange()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            dayRange -> updateNoMeetingText(dayRange),
                            throwable -> logDayRangeError(throwable)
                    );
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置列表参会功能是否可用
     */
    public void setConfJoinBtnEnable(boolean enable) {
        if (adapter != null) {
            adapter.setJoinMode(enable);
        }
    }

    /**
     * 设置会议主界面第一部分
     */
    public void setConfMainPageOneVisibility(int visibility) {
        if (pageOneLayout != null) {
            pageOneLayout.setVisibility(visibility);
        }
    }

    /**
     * 设置会议主界面第二部分
     */
    public void setConfMainPageTwoVisibility(int visibility) {
        if (pageTwoLayout != null) {
            pageTwoLayout.setVisibility(visibility);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes later clicks log and return.
     */
    public void setListener(ConfMainListener listener) {
        ErrorLogHelper.logError(TAG, " setListener listener: " + listener);
        this.listener = listener;
    }

    /**
     * VMR配置栏是否显示
     */
    public void setVmrConfigBarVisibility(int visibility) {
        // Called by outside code and by the close button branch of onClick; it does nothing if the
        // layout has no bar.
        if (vmrConfigBar != null) {
            vmrConfigBar.setVisibility(visibility);
        }
    }

    /**
     * Callbacks for this view: onItemDetail comes from a row tap and onItemStart from a row's join
     * action. onBookConf serves both the schedule and the cloud meeting buttons.
     */
    public interface ConfMainListener {

        void onItemDetail(ConfListItem item);

        void onItemStart(ConfListItem item);

        void onCreateConf();

        void onJoinConf();

        void onBookConf();

        void onHistoryClick();
    }

}
