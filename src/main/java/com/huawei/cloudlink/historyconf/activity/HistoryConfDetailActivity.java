/*
 * Shows one past meeting, given as JSON in the launching bundle: its subject, organizer, meeting
 * ID, start date, start time with the local time zone, and its participants. parseIntentExtras
 * decodes the meeting into confInfo, initView binds the views and both attendee lists, and
 * initData fills the fields and then asks the SDK for the attendee list, so it needs both of those
 * to have run first. If the query fails, the user's cached profile is shown as a one-person list.
 * Tapping the attendee area swaps the detail area for the vertical list until back is pressed, and
 * "schedule again" hands the meeting to the booking screen through a sticky event.
 */
package com.huawei.cloudlink.historyconf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.adapter.AttendeeAdapter;
import com.huawei.hwmconf.presentation.adapter.AttendeeHorizontalAdapter;
import com.huawei.hwmconf.presentation.view.activity.BookConfActivity;
import com.huawei.hwmconf.presentation.view.component.CustomLayoutManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfCreateMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.HistoryConfAttendeeResult;
import com.huawei.hwmsdk.model.result.HistoryConfInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.AppContextUtils;
import unnamed.ParticipantInfo;
import unnamed.ClipboardUtils;
import unnamed.ConfBookInfo;
import unnamed.DateTimeUtils;
import unnamed.DateUtil;
import unnamed.ErrorLogHelper;
import unnamed.ActivityNavigator;
import unnamed.EventDispatcher;
import unnamed.GsonUtils;
import unnamed.HideType;
import unnamed.LanguageUtil;
import unnamed.MyInfoCache;
import unnamed.StringHelper;
import unnamed.ToastHelper;
import unnamed.PrivateSdkApi;
import unnamed.UtReporter;
import org.greenrobot.eventbus.EventBus;

/**
 * 历史会议详情界面
 *
 */
public class HistoryConfDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "HistoryConfDetailActivity";

    /**
     * Stays null when the bundle has no JSON or it is empty; then initData fills nothing and
     * copying the ID does nothing.
     */
    private HistoryConfInfo confInfo;

    private TextView subjectText;

    private TextView startDateText;

    private TextView startTimeText;

    private TextView schedulerText;

    private TextView confIdText;

    private ImageView copyIdImage;

    private TextView attendeeCountText;

    private TextView scheduleAgainText;

    private RecyclerView horizontalList;

    private RecyclerView verticalList;

    private AttendeeHorizontalAdapter horizontalAdapter;

    private AttendeeAdapter verticalAdapter;

    /**
     * Count shown in the expanded list's title. It takes the SDK's reported total, which need not
     * equal the size of attendees, or 1 for the self-only fallback.
     */
    private int attendeeNumber;

    private ViewGroup attendeeArea;

    private ViewGroup historyDetailArea;

    /**
     * Raw AttendeeBaseInfo list shared by both adapters and by goBookConf. It is null until the
     * query or the fallback fills it.
     */
    private List attendees;

    /**
     * True while the vertical list has replaced the detail area; onBackPressed reads it to
     * collapse the list instead of leaving.
     */
    private boolean attendeeListExpanded = false;

    @Override
    public void initListeners() {
        // Blank title and subtitle; expandAttendeeList sets a title later.
        initNavigationBarWithSubtitle("", "");
        if (navigationBar != null) {
            setNavigationBarBackgroundColor(R.color.hwmconf_transparent);
            // Resets the margins of the content view's first child to zero, so the layout starts
            // right under the transparent bar; the cast assumes that child's layout params are
            // margin params.
            Window window = this.getWindow();
            ViewGroup mContentView = window.getDecorView().findViewById(android.R.id.content);
            View mChildView = mContentView.getChildAt(0);
            ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) mChildView.getLayoutParams();
            lp1.setMargins(0, 0 , 0, 0);
            mChildView.setLayoutParams(lp1);
        }
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        String historyConfInfo = bundle.getString("history_conf_info");
        // An empty or missing extra leaves confInfo null rather than parsing an empty string.
        if (!TextUtils.isEmpty(historyConfInfo)) {
            confInfo = GsonUtils.fromJson(historyConfInfo, HistoryConfInfo.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_history_conf_detail;
    }

    @Override
    public void initView() {
        subjectText = findViewById(R.id.subject_text);
        startDateText = findViewById(R.id.conf_start_date);
        startTimeText = findViewById(R.id.conf_start_time);
        schedulerText = findViewById(R.id.scheduler_text);
        confIdText = findViewById(R.id.conf_id_text);
        copyIdImage = findViewById(R.id.copy_conf_id_image);
        copyIdImage.setOnClickListener(this);
        attendeeCountText = findViewById(R.id.attendee_count_text);
        scheduleAgainText = findViewById(R.id.schedule_again_text);
        scheduleAgainText.setOnClickListener(this);
        attendeeArea = findViewById(R.id.attendee_area);
        attendeeArea.setOnClickListener(this);

        historyDetailArea = findViewById(R.id.history_conf_detail_area);
        // 水平列表
        horizontalList = findViewById(R.id.conf_attendee_horizontal_list);
        // setupLayoutManager returns early on a null list itself, so only the adapter assignment
        // needs the null check here.
        setupLayoutManager(horizontalList, LinearLayoutManager.HORIZONTAL);
        horizontalAdapter = new AttendeeHorizontalAdapter();
        if (horizontalList != null) {
            horizontalList.setAdapter(horizontalAdapter);
        }

        // 垂直列表
        verticalList = findViewById(R.id.conf_attendee_vertical_list);
        setupLayoutManager(verticalList, LinearLayoutManager.VERTICAL);
        verticalAdapter = new AttendeeAdapter(null);
        if (verticalList != null) {
            verticalList.setAdapter(verticalAdapter);
        }
    }

    @Override
    public void initData() {
        if (confInfo != null) {
            subjectText.setText(confInfo.getSubject());
            schedulerText.setText(confInfo.getScheduserName());
            // Prefers the VMR conference ID whenever it is non-empty. For example, an empty VMR ID
            // with confId "123456789" shows "123456789", grouped by formatWithSpaces.
            String confId = TextUtils.isEmpty(confInfo.getVmrConferenceId()) ? confInfo.getConfId()
                    : confInfo.getVmrConferenceId();
            confIdText.setText(StringHelper.formatWithSpaces(confId));
            scheduleAgainText.setVisibility(shouldShowScheduleAgain(confInfo) ? View.VISIBLE : View.GONE);
            // The start time is a string that is parsed to a long and used as epoch milliseconds.
            Date startDate = new Date(StringHelper.parseLong(confInfo.getStartTime()));
            String dateText;
            // Chinese UI joins the separate date and time parts; other languages use one full
            // date-time format.
            if (LanguageUtil.isSelectedChinese(AppContextUtils.getContext())) {
                dateText = DateUtil.formatDatePart(startDate) + " " + DateUtil.formatTimePart(startDate);
            } else {
                dateText = DateUtil.formatFullDateTime(startDate);
            }
            startDateText.setText(dateText);

            String timeText = DateTimeUtils.formatDateWithPattern(startDate, "HH:mm");
            // Short (TimeZone.SHORT, standard-time) name of the device's default zone, shown in
            // brackets after the HH:mm time.
            final String timeZoneStr = "(" + TimeZone.getDefault().getDisplayName(false, 0) + ")";
            startTimeText.setText(timeText + " " + timeZoneStr);

            // Runs only inside the null check, because queryAttendees reads confInfo's UUID
            // without checking it.
            queryAttendees();
        }
    }

    private void copyConfId() {
        if (confInfo == null) {
            return;
        }
        // Same ID choice as initData, but the raw ID is copied, without the display spaces.
        final boolean useVmrConfid = !TextUtils.isEmpty(confInfo.getVmrConferenceId());
        String copyContet;
        if (useVmrConfid) {
            copyContet = confInfo.getVmrConferenceId();
        } else {
            copyContet= confInfo.getConfId();
        }
        ClipboardUtils.copyToClipboard(copyContet, this);
        ToastHelper.getInstance().setContext(this).setText(getString(R.string.hwmconf_0060_meeting_copy)).show();
    }

    private void goBookConf() {
        ErrorLogHelper.logError(TAG, "goRouteBookConfActivity");
        ConfBookInfo confBookInfo = new ConfBookInfo();
        if (confInfo != null) {
            confBookInfo.setConfInfo(confInfo);
        }
        // A list of one, such as the self-only fallback, is not passed on, so booking then gets no
        // attendees.
        if (attendees != null && attendees.size() > 1) {
            confBookInfo.setAttendees(attendees);
        }
        // A sticky event stays stored after posting, so a subscriber registered after the activity
        // starts can still receive it.
        EventBus.getDefault().postSticky(confBookInfo);
        ActivityNavigator.startActivity(this, new Intent(this, BookConfActivity.class));
    }

    private void setupLayoutManager(RecyclerView list, int orientation) {
        CustomLayoutManager layoutManager = new CustomLayoutManager(this,
                orientation, false);
        layoutManager.setScrollRatio(0.5);
        // The layout manager is built even for a null list and then dropped.
        if (list == null) {
            return;
        }
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        // Zero change and move durations and no change animations, so replacing the adapter items
        // shows no animation. The cast assumes the list's animator is a SimpleItemAnimator.
        if (list.getItemAnimator() != null) {
            list.getItemAnimator().setChangeDuration(0);
            list.getItemAnimator().setMoveDuration(0);
        }
        if (list.getItemAnimator() != null) {
            ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    /**
     * 设置参会人
     *
     * @param myInfoModel 自己信息
     */
    private void initSelfAttendee(final MyInfoModel myInfoModel) {
        // 初始化列表数据
        AttendeeBaseInfo info = buildAttendeeInfo(myInfoModel);
        // Clears the email and phone that buildAttendeeInfo just set, so the fallback entry
        // carries neither.
        info.setEmail("");
        info.setSms("");
        this.attendeeNumber = 1;
        // singletonList gives a fixed one-element list, which keeps goBookConf from forwarding it.
        this.attendees = Collections.singletonList(info);
        horizontalAdapter.replaceItems(attendees);
        verticalAdapter.replaceItems(toAttendeeItems(attendees));
        attendeeCountText.setText(
                String.format(Locale.getDefault(), AppContextUtils.getContext().getString(R.string.hwmconf_participant_number), 1));
    }

    /**
     * 构造自己信息
     *
     * @param myInfoModel 用户缓存的信息
     * @return 返回自己信息
     */
    protected AttendeeBaseInfo buildAttendeeInfo(final MyInfoModel myInfoModel) {
        AttendeeBaseInfo self = new AttendeeBaseInfo();
        // The account string serves as the attendee's UUID.
        self.setUserUuid(myInfoModel.getAccount());
        self.setEmail(myInfoModel.getEmail());
        self.setIsMute(false);
        self.setName(myInfoModel.getName());
        self.setNumber(myInfoModel.getBindNum());
        // A null or empty mobile number becomes "".
        self.setSms(TextUtils.isEmpty(myInfoModel.getMobile()) ? "" : myInfoModel.getMobile());
        self.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
        return self;
    }

    private void initAttendees(MyInfoModel myInfoModel) {
        if (myInfoModel != null) {
            initSelfAttendee(myInfoModel);
            ErrorLogHelper.logError(TAG, " initAttendees end ");
        } else {
            ErrorLogHelper.logWarning(TAG, " initAttendees failed myInfoModel is null");
        }
    }

    protected void loadMyInfo() {
        // Results are switched to the main thread because initAttendees updates views; each
        // emission rebuilds the one-person list.
        MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::initAttendees, HistoryConfDetailActivity::logLoadError);
    }

    private static void logLoadError(final Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private boolean shouldShowScheduleAgain(HistoryConfInfo info) {
        LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
        // True only when someone is logged in and their UUID matches the meeting's user UUID; a
        // null login state gives false.
        boolean isScheduler = loginStateInfo != null && loginStateInfo.getUuid().equals(info.getUserUUID());
        // Meetings created in MMR P2P mode never offer "schedule again".
        boolean notP2PConf = info.getImmediatelyConfStartMode() != (ConfCreateMode.CONF_CREATE_MODE_MMR_P2P.getValue());
        ErrorLogHelper.logError(TAG, "isShowScheduleAgain isScheduler: " + isScheduler + " notP2PConf: " + notP2PConf);
        return  isScheduler && notP2PConf;
    }

    private void queryAttendees() {
        // Looks up attendees by the meeting's UUID; success and failure arrive through the
        // callback below.
        PrivateSdkApi.getConfMgrApi()
                .queryHistoryConfAttendee2(confInfo.getConfUUID(), new SdkCallback<HistoryConfAttendeeResult>() {
                    @Override
                    public void onSuccess(HistoryConfAttendeeResult result) {
                        onAttendeeResult(result);
                    }

                    @Override
                    public void onFailed(SDKERR error) {
                        ErrorLogHelper.logWarning(TAG, "queryHistoryConfAttendee failed: " + error);
                        // On failure the current user alone is shown, built from the cached
                        // profile.
                        loadMyInfo();
                    }

                    public void onAttendeeResult(HistoryConfAttendeeResult result) {
                        // A null or empty result leaves the lists as they were and, unlike
                        // failure, does not fall back to the user's profile.
                        if (result != null && result.getAttendee() != null && !result.getAttendee().isEmpty()) {
                            ErrorLogHelper.logError(TAG, "queryHistoryConfAttendee success " + result.getNumOfAddendee());
                            // The reported total is stored apart from the list, so the title and
                            // count text can exceed the rows shown.
                            attendeeNumber = result.getNumOfAddendee();
                            attendees = result.getAttendee();
                            horizontalAdapter.replaceItems(attendees);
                            verticalAdapter.replaceItems(toAttendeeItems(attendees));
                            attendeeCountText.setText(
                                    String.format(Locale.getDefault(), AppContextUtils.getContext().getString(R.string.hwmconf_participant_number),
                                            result.getNumOfAddendee()));
                        } else {
                            ErrorLogHelper.logWarning(TAG, "queryHistoryConfAttendee result is empty");
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first collapses the expanded list; only a second press leaves the screen.
        if (attendeeListExpanded) {
            collapseAttendeeList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // All three clickable views share this listener and are told apart by view ID.
        int viewId = v.getId();
        if (viewId == R.id.schedule_again_text) {
            goBookConf();
            UtReporter.getInstance().reportEvent("HistoryConfDetail", "schedule_again_text",
                    null);
        } else if (viewId == R.id.copy_conf_id_image) {
            copyConfId();
        } else if (viewId == R.id.attendee_area) {
            expandAttendeeList();
        }
    }

    private void collapseAttendeeList() {
        attendeeListExpanded = false;
        historyDetailArea.setVisibility(View.VISIBLE);
        verticalList.setVisibility(View.GONE);
        // Clearing the title restores the blank title set in initListeners.
        setTitle("");
    }

    private void expandAttendeeList() {
        attendeeListExpanded = true;
        historyDetailArea.setVisibility(View.GONE);
        verticalList.setVisibility(View.VISIBLE);
        // The title template takes attendeeNumber; with 5 attendees it gets 5, even if fewer rows
        // were returned.
        setTitle(String.format(getString(R.string.hwmconf_participant_title_and_num), attendeeNumber));
    }

    @Override
    public void initObservers() {
    }

    /**
     * Wraps each non-null AttendeeBaseInfo in a ParticipantInfo with SHOW_ALL for the vertical
     * adapter. For example, [a, null, b] gives two items, and a null list gives an empty one.
     */
    private List toAttendeeItems(List info) {
        List items = new ArrayList();
        if (info != null) {
            final Iterator iterator = info.iterator();

            while(iterator.hasNext()) {
                final AttendeeBaseInfo baseInfo = (AttendeeBaseInfo)iterator.next();
                if (baseInfo != null) {
                    items.add(new ParticipantInfo(baseInfo, HideType.SHOW_ALL.getValue()));
                }
            }
        }

        return items;
    }
}
