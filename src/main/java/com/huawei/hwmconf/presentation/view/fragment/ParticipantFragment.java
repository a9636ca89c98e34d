/*
 * Shows a conference's attendees as tabs for the in-meeting, waiting and un-joined lists, and
 * keeps the tab set in step with attendee counts and a search keyword. Native SDK conference-state
 * events, count events from the in-meeting list fragment and search text changes all go through
 * scheduleRefresh, which collapses them into one refreshList run on the main-thread handler 200 ms
 * after the last event. With no keyword, refreshList adds or removes each list's tab by its count
 * and mode; with a keyword it keeps only the in-meeting tab and filters it. The tab the user
 * picked is held in selectedFragment and applied again after every rebuild, falling back to the
 * first tab when that tab is gone. The SDK callback is registered in onViewCreated and removed in
 * onDestroyView, which also nulls tabLayout so that refreshList and restoreSelectedPage return
 * early.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.adapter.ParticipantTabPager2Adapter;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmconf.presentation.view.attendeeslist.BaseAttendeeFragment;
import com.huawei.hwmconf.presentation.view.attendeeslist.InMeetingAttendeeFragment;
import com.huawei.hwmconf.presentation.view.attendeeslist.InWaitingAttendeeFragment;
import com.huawei.hwmconf.presentation.view.attendeeslist.UnJoinedAttendeeFragment;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmconf.presentation.view.component.tabviewpager.TabViewPager2Layout;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppContextUtils;
import unnamed.AttendeeCountCallback;
import unnamed.ConfListType;
import unnamed.ConfModeHelper;
import unnamed.HwmconfStringIds;
import unnamed.ConfUiManager;
import unnamed.ErrorLogHelper;
import unnamed.MainThreadHandler;
import unnamed.UtReporter;
import unnamed.ViewIds;

public class ParticipantFragment extends BaseFragment {
    private static final String logTag = ParticipantFragment.class.getSimpleName();

    private TabViewPager2Layout tabLayout;

    private int meetingCount;

    private int waitingCount;

    private int unJoinedCount;

    private String keyword;

    private Fragment selectedFragment;

    private View emptyResultView;

    /**
     * Kept as one Runnable instance so removeCallbacks can cancel a pending refresh before a new
     * one is posted.
     */
    private final Runnable refreshTask = () -> {
     this.refreshList();
    };

    /**
     * Holds one fragment per list type, created with this fragment and reused across refreshes and
     * view recreations, so the adapter always gets the same instances and selectedFragment can be
     * found among them again.
     */
    private final Map fragmentMap = new HashMap() {
        {
            put(ConfListType.MEETING_LIST, new InMeetingAttendeeFragment());
            put(ConfListType.WAITING_LIST, new InWaitingAttendeeFragment());
            put(ConfListType.UN_JOINED_LIST, new UnJoinedAttendeeFragment());
        }
    };

    /**
     * Any meeting-info or self-role change only schedules a refresh; the values passed in are not
     * used here.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onMeetingInfoChanged(final MeetingInfo meetingInfo) {
            scheduleRefresh();
        }

        @Override
        public void onSelfRoleChanged(final ConfRole selfRole) {
            scheduleRefresh();
        }
    };

    /**
     * Counts come from the in-meeting list fragment, which gets this callback through setCountView
     * in onCreateView; each new value is stored before a debounced refresh is scheduled.
     */
    private final AttendeeCountCallback attendeeCountCallback = new AttendeeCountCallback() {
        @Override
        public void onMeetingCountChanged(int count) {
            meetingCount = count;
            scheduleRefresh();
        }

        @Override
        public void onWaitingCountChanged(int count) {
            waitingCount = count;
            scheduleRefresh();
        }

        @Override
        public void onUnJoinedCountChanged(int count) {
            unJoinedCount = count;
            scheduleRefresh();
        }
    };

    /**
     * Shows the empty-result view when the listener reports true and hides it otherwise; does
     * nothing before the view is created.
     */
    private final InMeetingAttendeeFragment.MuteStateListener micVisibilityCallback = muteState -> {
        if (emptyResultView != null) {
            emptyResultView.setVisibility(muteState ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it false, so
     * the search bar stays hidden.
     */
    private boolean searchVisible;

    public ParticipantFragment() {
        ErrorLogHelper.logError(logTag, " new ParticipantFragment " + this);
    }

    public static ParticipantFragment newInstance(boolean searchVisible) {
        ParticipantFragment fragment = new ParticipantFragment(searchVisible);
        ErrorLogHelper.logError(logTag, " newInstance GuestPagerFragment " + fragment);
        return fragment;
    }

    public ParticipantFragment(boolean searchVisible) {
        this.searchVisible = searchVisible;
    }

    /**
     * Debounces refreshes: if three count changes arrive 50 ms apart, each one removes the pending
     * task and posts it again, so refreshList runs once, 200 ms after the third change.
     */
    private void scheduleRefresh() {
        MainThreadHandler.getInstance().getHandler().removeCallbacks(refreshTask);
        MainThreadHandler.getInstance().getHandler().postDelayed(refreshTask, 200);
    }

    /**
     * Drops the remembered selection when its tab is being removed, so restoreSelectedPage falls
     * back to the first tab.
     */
    private void clearSelectedIfMatches(BaseAttendeeFragment fragment) {
        if (fragment.equals(this.selectedFragment)) {
            this.selectedFragment = null;
        }
    }

    /**
     * The title counts in-meeting plus waiting attendees but not un-joined ones; for example, 5
     * and 2 put 7 into the format string. Nothing happens unless the host is a
     * ParticipantActivity.
     */
    private void updateTitleCount() {
        if (getHostActivity() instanceof  ParticipantActivity) {
            int size = meetingCount + waitingCount;
            String text = String.format(AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_participant_num_only_online), size);
            ((ParticipantActivity) getHostActivity()).setPageTitle(text);
        }
    }

    /**
     * Used while a keyword is set: reduces the adapter to the in-meeting fragment alone. The early
     * return when the adapter already holds exactly that one fragment stops the adapter from being
     * reset on every keystroke of a search.
     */
    private void updateMeetingListTab() {
        BaseAttendeeFragment fragment = (BaseAttendeeFragment) fragmentMap.get(ConfListType.MEETING_LIST);
        if (fragment == null) {
            return;
        }

        if (tabLayout == null) {
            return;
        }

        if (!(tabLayout.getAdapter() instanceof ParticipantTabPager2Adapter)) {
            return;
        }
        ParticipantTabPager2Adapter adapter = (ParticipantTabPager2Adapter) tabLayout.getAdapter();
        if (adapter.getItemCount() == 1 && adapter.containsItem(fragment.hashCode())) {
            return;
        }
        adapter.setFragments(Collections.singletonList(fragment));
        tabLayout.setAdapter(adapter);
    }

    private void refreshList() {
        if (tabLayout == null) {
            return;
        }

        // Runs before the tab changes, so the title updates even while a keyword narrows the tabs.
        updateTitleCount();

        if (TextUtils.isEmpty(keyword)) {
            updateListTab(meetingCount, ConfListType.MEETING_LIST);

            updateListTab(waitingCount, ConfListType.WAITING_LIST);

            // The un-joined tab is only touched when ConfModeHelper reports active; otherwise it
            // is neither added nor removed here.
            if (ConfModeHelper.getInstance().isActive()) {
                updateListTab(unJoinedCount, ConfListType.UN_JOINED_LIST);
            }
        } else {
            updateMeetingListTab();
        }

        // After the tab set changes, visibility is updated, the keyword is passed on to the
        // in-meeting list, and the remembered tab is selected again.
        tabLayout.updateTabVisibility();
        getMeetingListFragment().setFilterText(keyword);


        restoreSelectedPage();
    }

    /**
     * Applies each list's rule: the in-meeting tab is always added; the waiting tab is inserted
     * when its count is above zero and removed at zero; the un-joined tab is removed when hand
     * raising is enabled and added otherwise, whatever its count. For example, with waitingCount 0
     * the waiting tab is removed and, if it was selected, the selection is cleared.
     */
    private void updateListTab(int count, ConfListType confListType) {
        BaseAttendeeFragment fragment = (BaseAttendeeFragment) fragmentMap.get(confListType);
        if (fragment == null) {
            return;
        }

        if (tabLayout.getAdapter() instanceof ParticipantTabPager2Adapter) {
            ParticipantTabPager2Adapter adapter = (ParticipantTabPager2Adapter) tabLayout.getAdapter();
            if (confListType == ConfListType.MEETING_LIST) {
                adapter.addFragment(fragment);
            } else if (confListType == ConfListType.WAITING_LIST) {
                if (count > 0) {
                    // Puts the waiting tab right after the in-meeting tab when one exists, or
                    // first when the adapter is empty.
                    int position = adapter.getItemCount() > 0 ? 1 : 0;
                    adapter.addFragment(position, fragment);
                } else {
                    adapter.removeFragment(fragment);
                    clearSelectedIfMatches(fragment);
                }
            } else if (confListType == ConfListType.UN_JOINED_LIST) {
                if (ConfUiManager.getHandRaiseEnabled()) {
                    adapter.removeFragment(fragment);
                    clearSelectedIfMatches(fragment);
                } else {
                    adapter.addFragment(fragment);
                }
            }
        }
    }

    /**
     * Acts only on request code 13 with RESULT_OK. A missing selected_page extra gives -1. An
     * unknown list type leaves the selection unchanged.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 13
                && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            int selectedPage = data.getIntExtra("selected_page", -1);
            ErrorLogHelper.logError(logTag, "handleActivityResult selectedPage:" + selectedPage);
            Fragment fragment = (Fragment) fragmentMap.get(ConfListType.enumOf(selectedPage));
            if (fragment == null) {
                return;
            }
            // The selection is applied at once; if that list has no tab yet, restoreSelectedPage
            // clears it and shows the first tab.
            this.selectedFragment = fragment;
            restoreSelectedPage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainContentView = inflater.inflate(R.layout.hwmconf_fragment_guest_layout, container, false);
        tabLayout = mainContentView.findViewById(ViewIds.conf_participant_list_tabs);
        SearchLayout searchLayout = mainContentView.findViewById(ViewIds.conf_participant_search_layout);
        emptyResultView = mainContentView.findViewById(ViewIds.hwmconf_search_result_empty);
        searchLayout.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        searchLayout.setEmptyView(mainContentView.findViewById(ViewIds.conf_empty_view));

        searchLayout.addSearchTextWatcher(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void afterTextChanged(Editable s) { }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change stores the keyword and schedules a debounced refresh, so fast
                // typing rebuilds the tabs only once it pauses.
                setSearchKeyword(s.toString());
            }
        });

        // The chat flag is used up here: it is reset to false and the waiting list is preselected,
        // which takes effect at the next restoreSelectedPage if the waiting tab exists by then.
        if (ConfUIConfig.getInstance().isChatEnabled()) {
            ConfUIConfig.getInstance().setChatEnabled(false);
            selectedFragment = (Fragment) fragmentMap.get(ConfListType.WAITING_LIST);
        }

        // These listeners on the in-meeting fragment supply the counts and empty-view visibility,
        // and they are set again whenever the view is recreated.
        getMeetingListFragment().setCountView(attendeeCountCallback);
        getMeetingListFragment().setMuteListener(micVisibilityCallback);

        // The adapter starts with only the in-meeting tab; the other tabs appear on the first
        // refreshList, which runs only after some callback or keyword change schedules it.
        ParticipantTabPager2Adapter adapter = new ParticipantTabPager2Adapter(this);
        adapter.setFragments(Collections.singletonList(getMeetingListFragment()));
        tabLayout.setAdapter(adapter);
        tabLayout.setOnPageChangeListener(position -> {
            this.onPageSelectedByUser(adapter, position);
        });

        return mainContentView;
    }

    /**
     * Records the page the user moved to as the selection that later refreshes restore, then
     * reports the tab event.
     */
    private void onPageSelectedByUser(ParticipantTabPager2Adapter adapter, int position) {
        selectedFragment = adapter.getFragmentAt(position);
        reportTabSelected(selectedFragment);
        ErrorLogHelper.logError(logTag, "onPageUserSelected:" + position + " userSelectedPage:" + selectedFragment);
    }

    /**
     * Unregisters the SDK callback and cancels any pending refresh before nulling tabLayout, so no
     * refresh runs against the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        MainThreadHandler.getInstance().getHandler().removeCallbacks(refreshTask);
        tabLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
    }

    public void setSearchKeyword(String keyword) {
        this.keyword = keyword;
        scheduleRefresh();
    }

    /**
     * Finds the remembered fragment in the current adapter and shows it without animation. For
     * example, if the waiting tab was selected and has been removed, indexOfFragment gives a
     * negative index, so the selection is cleared and page 0 is shown.
     */
    private void restoreSelectedPage() {
        if (tabLayout == null || !(tabLayout.getAdapter() instanceof ParticipantTabPager2Adapter)) {
            return;
        }

        int index = 0;
        ParticipantTabPager2Adapter adapter = (ParticipantTabPager2Adapter) tabLayout.getAdapter();
        if (selectedFragment != null) {
            index = adapter.indexOfFragment(selectedFragment);
        }
        if (index < 0) {
            selectedFragment = null;
            index = 0;
        }
        tabLayout.setCurrentItem(index, false);
    }

    private InMeetingAttendeeFragment getMeetingListFragment() {
        return (InMeetingAttendeeFragment) fragmentMap.get(ConfListType.MEETING_LIST);
    }

    /**
     * Maps the fragment's class to an event name; a null or unknown fragment leaves the name empty
     * and nothing is reported.
     */
    private void reportTabSelected(Fragment tabView) {
        String tabName = "";
        if (tabView instanceof InMeetingAttendeeFragment) {
            tabName = "in_conf_tab";
        } else if (tabView instanceof InWaitingAttendeeFragment) {
            tabName = "waiting_tab";
        } else if (tabView instanceof UnJoinedAttendeeFragment) {
            tabName = "un_joined_tab";
        }

        if (TextUtils.isEmpty(tabName)) {
            return;
        }
        UtReporter.getInstance().reportEvent("participant_tab", tabName, null);
    }
}
