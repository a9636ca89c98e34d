/*
 * Waiting-room page: each waiting list passes its size to the tab controller, replaces the
 * adapter's search attendees and refreshes the admit-all and remove-all buttons, which are shown
 * only while the controller's count is above zero. It ignores in-meeting list updates, offers
 * share components as toolbar items, and sends clicks on the two bulk buttons to the base class's
 * confirmation dialogs after the base click handling.
 */
package com.huawei.hwmconf.presentation.view.attendeeslist;

import android.view.View;
import android.widget.TextView;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

import unnamed.ConfModeHelper;
import unnamed.ConfMessageHandler;
import unnamed.ConfUiManager;
import unnamed.TabPagerController;
import unnamed.ViewIds;
import unnamed.WaitingCountTab;

public class InWaitingAttendeeFragment extends GuestFragment {

    private static final String TAG = "InWaitingAttendeeFragment";

    private final TabPagerController waitingCounter = new WaitingCountTab();

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void updateParticipantList(List<AttendeeInfo> attendeeInfoList) {
    }

    @Override
    public void updateMuteList(List<AttendeeInfo> attendeeInfoList) {
    }

    /**
     * A null list changes nothing, including the bulk buttons.
     */
    @Override
    public void updateWaitingList(List<AttendeeInfo> attendeeInfoList) {
        if (attendeeInfoList != null) {
            getTabPresenter().selectTab(attendeeInfoList.size());
            createAdapter().setSearchAttendees(attendeeInfoList);
            updateBulkButtons();
        }
    }

    @Override
    public void showEmptyState() {
        updateBulkButtons();
        super.showEmptyState();
    }

    @Override
    public List getToolbarItems() {
        return ConfModeHelper.getInstance().filterVisible(
                ConfUiManager.getUserInfoRepository().getShareComponents());
    }

    @Override
    public TabPagerController getTabPresenter() {
        return waitingCounter;
    }

    /**
     * Runs inside the post made by setAdmitAllVisibleAsync.
     */
    private void setAdmitAllVisible(int visibility) {
        if (this.bottomToolbar == null) {
            return;
        }

        TextView view = (TextView) this.bottomToolbar.findViewById(ViewIds.hwmconf_participant_admit_all);
        if (view != null) {
            view.setVisibility(visibility);
            updateToolbarMargins();
        }
    }

    private void setRemoveAllVisible(int visibility) {
        if (this.bottomToolbar == null) {
            return;
        }

        TextView view = (TextView) this.bottomToolbar.findViewById(ViewIds.hwmconf_participant_remove_all);
        if (view != null) {
            view.setVisibility(visibility);
            updateToolbarMargins();
        }
    }

    /**
     * Both buttons follow one count: a count of 2 shows both, 0 hides both.
     */
    private void updateBulkButtons() {
        setAdmitAllVisibleAsync(getTabPresenter().getCount() > 0 ? View.VISIBLE : View.GONE);
        setRemoveAllVisibleAsync(getTabPresenter().getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Re-applies the bulk button visibility after every toolbar rebuild, then fixes margins.
     */
    @Override
    protected void refreshToolbarMenu() {
        super.refreshToolbarMenu();
        updateBulkButtons();
        updateToolbarMargins();
    }

    public void setAdmitAllVisibleAsync(int visibility) {
        ConfMessageHandler.getInstance().post(() -> setAdmitAllVisible(visibility));
    }

    public void setRemoveAllVisibleAsync(int visibility) {
        ConfMessageHandler.getInstance().post(() -> setRemoveAllVisible(visibility));
    }

    /**
     * The base handler runs first for every click; admit-all and remove-all then open their
     * confirmation dialogs here.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();

        if (id == ViewIds.hwmconf_participant_admit_all) {
            admitAllGuests();
        } else if (id == ViewIds.hwmconf_participant_remove_all) {
             removeAllGuests();
        }
    }
}
