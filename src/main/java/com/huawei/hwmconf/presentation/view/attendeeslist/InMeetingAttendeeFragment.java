/*
 * Participant page for people in the meeting: each full attendee list is split into those in the
 * conference and the rest, both go to the shared adapter, and the in-meeting, not-joined and
 * waiting counts go to an optional AttendeeCountCallback. Search text set before the view exists
 * is stored and applied in onViewCreated, and a non-empty filter hides the bottom toolbar. Waiting
 * lists replace the adapter's search attendees, and empty-state changes are forwarded to an
 * optional MuteStateListener.
 */
package com.huawei.hwmconf.presentation.view.attendeeslist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hwmconf.presentation.adapter.ParticipantAdapter;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfModeHelper;
import unnamed.ConfUiManager;
import unnamed.AttendeeCountCallback;
import unnamed.ErrorLogHelper;
import unnamed.ParticipantCountTab;
import unnamed.TabPagerController;

public class InMeetingAttendeeFragment extends GuestFragment {

    private static final String TAG = "InMeetingAttendeeFragment";

    /**
     * Receives the in-meeting count on each membership update.
     */
    private final TabPagerController inMeetingCounter = new ParticipantCountTab();

    private AttendeeCountCallback countView;

    /**
     * Holds filter text while the view does not exist; cleared in onDestroyView, so the next
     * onViewCreated applies an empty filter unless new text arrives first.
     */
    private String pendingFilter = "";
    /**
     * True between onViewCreated and onDestroyView; decides whether setFilterText filters now or
     * stores the text.
     */
    private boolean viewReady;
    private MuteStateListener muteListener;

    public interface MuteStateListener {
        void onMuteChanged(boolean isMuted);
    }

    /**
     * Empty text shows the bottom toolbar and other text hides it, e.g. typing "a" hides it and
     * clearing back to "" shows it. Grouped view with empty groups kept is set on each call before
     * filtering.
     */
    private void applyFilter(String text) {
        boolean isEmpty = TextUtils.isEmpty(text);
        setRootVisibleOnUi(isEmpty ? View.VISIBLE : View.GONE);
        ParticipantAdapter.ParticipantFilter filter = createAdapter().getFilter();
        filter.setKeepEmptyGroups(true);
        filter.setGroupedView(true);
        filter.filter(text);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Only the speaking state comes from this list; group membership is rebuilt in updateMuteList.
     */
    @Override
    public void updateParticipantList(List<AttendeeInfo> attendeeInfoList) {
        createAdapter().updateSpeakingState(attendeeInfoList);
    }

    @Override
    public void updateWaitingList(List<AttendeeInfo> attendeeInfoList) {
        if (attendeeInfoList == null) {
            ErrorLogHelper.logWarning(TAG, " updateAttendeeInWaitingRoom error, attendeeInfoList is null! ");
            return;
        }
        updateWaitingAttendees(attendeeInfoList);
    }

    @Override
    public void hideLoading() {
        createAdapter().refreshSharingState();
    }

    /**
     * This list rebuilds the in-meeting and not-joined groups; null is logged and ignored.
     */
    @Override
    public void updateMuteList(List<AttendeeInfo> attendeeInfoList) {
        if (attendeeInfoList == null) {
            ErrorLogHelper.logWarning(TAG, " updateAttendee error, attendeeInfoList is null! ");
            return;
        }
        updateInMeetingAttendees(attendeeInfoList);
    }

    @Override
    protected void refreshToolbarMenu() {
        super.refreshToolbarMenu();
        updateToolbarMargins();
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        if (muteListener != null) {
            muteListener.onMuteChanged(isEmpty);
        }
    }

    @Override
    public List getToolbarItems() {
        return ConfModeHelper.getInstance().filterVisible(ConfUiManager.getUserInfoRepository().getMeetingComponents());
    }

    /**
     * Null is ignored and does not replace a stored filter.
     */
    public void setFilterText(String text) {
        if (text == null) {
            return;
        }
        if (viewReady) {
            applyFilter(text);
        } else {
            pendingFilter = text;
        }
    }

    public void setCountView(AttendeeCountCallback countView) {
        this.countView = countView;
    }

    @Override
    public TabPagerController getTabPresenter() {
        return inMeetingCounter;
    }

    /**
     * Null entries are skipped and any state other than CONF_ATTENDEE_STATE_IN_CONF counts as not
     * joined. E.g. three in the conference and two others give selectTab(3), counts 3 and 2, then
     * both lists reach the adapter.
     */
    private void updateInMeetingAttendees(List<AttendeeInfo> attendeeInfoList) {
        List<AttendeeInfo> inMeetingList = new ArrayList<>();
        List<AttendeeInfo> outMeetingList = new ArrayList<>();
        for (AttendeeInfo attendeeInfo : attendeeInfoList) {
            if (attendeeInfo == null) {
                continue;
            }
            if (attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
                inMeetingList.add(attendeeInfo);
            } else {
                outMeetingList.add(attendeeInfo);
            }
        }
        getTabPresenter().selectTab(inMeetingList.size());
        if (countView != null) {
            countView.onMeetingCountChanged(inMeetingList.size());
            countView.onUnJoinedCountChanged(outMeetingList.size());
        }
        createAdapter().setAttendees(inMeetingList, outMeetingList);
    }

    /**
     * Only the waiting count is reported; the list replaces the adapter's search attendees.
     */
    private void updateWaitingAttendees(List<AttendeeInfo> waitingList) {
        if (countView != null) {
            countView.onWaitingCountChanged(waitingList.size());
        }
        createAdapter().setSearchAttendees(waitingList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        applyFilter(pendingFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        pendingFilter = "";
    }

    public void setMuteListener(MuteStateListener listener) {
        this.muteListener = listener;
    }
}
