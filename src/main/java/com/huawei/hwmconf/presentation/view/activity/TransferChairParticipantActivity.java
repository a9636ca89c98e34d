/*
 * Lets the host choose another attendee to take the host role, then leaves the meeting. The list
 * comes from the SDK's conference state, is passed through AttendeeFilter, sorted with
 * AttendeeComparator2, and handed to an adapter whose filter follows the search box. The adapter
 * calls back through ParticipantListener when an attendee is picked or its results become empty. A
 * pick asks for confirmation and then calls grantHostRole. On success, or on any failure except
 * the attendee no longer being found, the activity leaves the conference and finishes; otherwise
 * it shows a toast and reloads the list so another attendee can be chosen.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.adapter.TransferChairParticipantAdapter;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmconf.presentation.view.component.StickyHeadersLinearLayoutManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppContextUtils;
import unnamed.AttendeeComparator2;
import unnamed.AttendeeFilter;
import unnamed.AttendeeNameFormatter;
import unnamed.AppStateHolder;
import unnamed.ErrorLogHelper;
import unnamed.ForegroundServiceManager;
import unnamed.HwmconfStringIds;
import unnamed.LeaveConfEvent;
import unnamed.ConfUiManager;
import unnamed.TouchUtils;
import unnamed.UtReporter;
import unnamed.ViewIds;
import unnamed.MeetingInviteController;
import org.greenrobot.eventbus.EventBus;

public class TransferChairParticipantActivity extends InMeetingBaseActivity implements TransferChairParticipantAdapter.ParticipantListener {
    private static final String TAG = TransferChairParticipantActivity.class.getSimpleName();

    private RecyclerView participantList;

    private SearchLayout searchLayout;

    private TransferChairParticipantAdapter adapter;

    /**
     * Last list built by refreshAttendeeList; it is never null once that method has run.
     */
    private List<AttendeeInfo> attendeeList;

    /**
     * refreshAttendeeList chooses its text and onEmptyStateChanged its visibility.
     */
    private TextView resultEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_transfer_chair_participant_layout;
    }

    @Override
    public void initData() {
        // If the adapter does not exist yet, the list is stored but not shown.
        refreshAttendeeList();
    }

    @Override
    public void initObservers() {
        ErrorLogHelper.logDebug(TAG, "setPresenter");
        // Constructed with this activity and not stored in a field.
        new MeetingInviteController(this);
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getApplication().getResources().getString(HwmconfStringIds.hwmconf_set_host_leave), "");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击当前焦点控件以外区域时隐藏软键盘并清除EditText焦点
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // Only a press that starts outside the focused view hides the keyboard; the event is
            // still dispatched normally afterwards.
            if (TouchUtils.isTouchOutsideView(view, ev)) {
                hideSoftKeyboard();
                clearEditTextFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView() {
        participantList = findViewById(ViewIds.hwmconf_transfer_chair_participant_list);
        searchLayout = findViewById(ViewIds.hwmconf_transfer_chair_participant_search_layout);
        searchLayout.setEmptyView(findViewById(ViewIds.hwmconf_empty_view));
        searchLayout.addSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change re-runs the adapter filter with the whole current text, including
                // an empty string once the box is cleared.
                filterParticipants(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        resultEmptyView = findViewById(ViewIds.hwmconf_search_result_empty);
        if (participantList != null) {
            participantList.setLayoutManager(new StickyHeadersLinearLayoutManager<>(getApplicationContext()));
            // Durations of 0 and disabled change animations make filter and refresh updates redraw
            // rows without animation.
            participantList.setHasFixedSize(true);
            if (participantList.getItemAnimator() != null) {
                participantList.getItemAnimator().setChangeDuration(0);
                participantList.getItemAnimator().setMoveDuration(0);
                ((SimpleItemAnimator) participantList.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }

        // Built even when the list view is missing, so filtering and refreshing still have a
        // target.
        adapter = new TransferChairParticipantAdapter(this);
        if (participantList != null) {
            participantList.setAdapter(adapter);
        }
    }

    private void filterParticipants(String content) {
        // Text typed before the adapter exists is ignored, and so is null text.
        if (adapter == null || content == null) {
            return;
        }

        adapter.getFilter().filter(content);
    }

    @Override
    public void onParticipantSelected(AttendeeInfo attendeeInfo) {
        String name = AttendeeNameFormatter.format(attendeeInfo);
        // Cancel only dismisses the dialog; confirm starts the transfer and dismisses it right
        // away, without waiting for the SDK reply.
        showTwoButtonDialog(String.format(AppContextUtils.getApplication().getResources().getString(HwmconfStringIds.hwmconf_set_host_leave_confirm), name),
            AppContextUtils.getApplication().getResources().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
            (dialog, button, which) -> dialog.dismiss(),
            AppContextUtils.getApplication().getResources().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
            (dialog, button, which) -> {
                transferChairman(attendeeInfo);
                dialog.dismiss();
            });
    }

    private void leaveConference() {
        ErrorLogHelper.logDebug(TAG, " leaveConf ");
        // The leave request is asynchronous, and success and failure run the same cleanup, so the
        // screen closes either way.
        NativeSDK.getEvvoVexApi().leaveConf(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ErrorLogHelper.logDebug(TAG, " leaveConf onSuccess joinConfType: " + AppStateHolder.getJoinConfType());
                // Foreground state is turned off before the activity finishes and the UI resources
                // are cleared.
                ForegroundServiceManager.setForegroundState(AppContextUtils.getApplication(), false);
                TransferChairParticipantActivity.this.onLeaveConfFinished();
                ConfUIConfig.getInstance().clearConfUIResource();
                if (ConfUiManager.getOnLeaveListener() != null) {
                    // The leave listener receives 0 in both outcomes.
                    ConfUiManager.getOnLeaveListener().onLeaveConf(0);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logDebug(TAG, " leaveConf on failed retCode: " + sdkerr);
                // The failure code is sent as an error event before the same cleanup as on
                // success.
                UtReporter.getInstance().reportEvent("ut_event_error", sdkerr.getValue(), false);
                ForegroundServiceManager.setForegroundState(AppContextUtils.getApplication(), false);
                TransferChairParticipantActivity.this.onLeaveConfFinished();
                ConfUIConfig.getInstance().clearConfUIResource();
                if (ConfUiManager.getOnLeaveListener() != null) {
                    ConfUiManager.getOnLeaveListener().onLeaveConf(0);
                }
            }
        });

        // Posted as soon as the request is made, without waiting for its callback.
        EventBus.getDefault().post(new LeaveConfEvent());
    }

    /**
     * The meeting is left (or the leave failed), so this screen has nothing left to show.
     */
    private void onLeaveConfFinished() {
        finish();
    }

    /**
     * 主持人权限移交
     *
     * @param attendeeInfo attendeeInfo
     */
    private void transferChairman(AttendeeInfo attendeeInfo) {
        ErrorLogHelper.logDebug(TAG, "processTransferChairman");
        // The chosen attendee's user id names the new host.
        NativeSDK.getEvvoVexApi().grantHostRole(attendeeInfo.getUserId(), new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ErrorLogHelper.logDebug(TAG, "processTransferChairman onSuccess");
                // Success is reported with the meeting id, and then the meeting is left because
                // the host role has been handed over.
                UtReporter.getInstance().reportEvent("ut_event_transfer_success", "0", "0", getMeetingId());
                leaveConference();
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logWarning(TAG, "processTransferChairman onFailed" + error);
                UtReporter.getInstance().reportEvent("ut_event_transfer_failed", String.valueOf(error.getValue()), "1", getMeetingId());
                // These two codes mean the chosen attendee could not be found, so the user stays,
                // sees a toast (duration argument 2000) and gets a fresh list. Any other failure
                // still leaves the meeting.
                if (error == SDKERR.CMS_CONF_PARTICIPANT_NOT_EXIST || error == SDKERR.SDK_EVVOVEX_GET_PARTICIPANT_ID_FAILED) {
                    showToast(AppContextUtils.getApplication().getResources().getString(HwmconfStringIds.hwmconf_set_host_leave_fail), 2000, Gravity.CENTER);
                    refreshAttendeeList();
                } else {
                    leaveConference();
                }
            }
        });
    }

    private static String getMeetingId() {
        // Falls back to an empty string when the SDK returns no meeting info.
        String meetingId = "";
        ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        if (info != null) {
            meetingId = info.getConfId();
        }
        return meetingId;
    }

    private void refreshAttendeeList() {
        attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
        // A null result becomes an empty list, so filtering, sorting and the size check still
        // work.
        if (attendeeList == null) {
            attendeeList = new ArrayList<>();
        }
        // The list is filtered and sorted before the adapter gets it, so search and display both
        // work on the processed list.
        AttendeeFilter.filterOnlineAttendees(attendeeList, false);
        Collections.sort(attendeeList, new AttendeeComparator2());
        if (adapter != null) {
            adapter.setParticipants(attendeeList);
        }
        if (resultEmptyView != null) {
            // An empty attendee list selects one message; otherwise the no-search-result text is
            // prepared for when filtering matches nothing.
            resultEmptyView.setText(attendeeList != null && attendeeList.size() == 0 ? HwmconfStringIds.hwmconf_oct_11 : HwmconfStringIds.hwmconf_no_search);
        }
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        if (resultEmptyView != null) {
            // The result text is visible only while the adapter reports no rows.
            resultEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }
}
