/*
 * Reuses the private chat picker for the waiting room: filtering, row binding and clicks come from
 * the parent class. The group row becomes the waiting-room all-staff entry, and descriptions show
 * only a host or co-host role. One user id test drives the row layout, the avatar and the removal
 * of that entry during a search.
 */
package com.huawei.hwmchat.view.adapter;

import android.view.View;

import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import unnamed.AttendeeIdentityInfo;
import unnamed.AttendeeTypeUtil;
import unnamed.HwmconfStringIds;
import unnamed.PrivateChatManager;

/**
 * 等候室的私聊对象选择适配器。
 */
public class WaitingRoomSelectAdapter extends PrivateChatSelectAdapter {

    public WaitingRoomSelectAdapter(PrivateChatSelectListener listener) {
        super(listener);
    }

    @Override
    protected AttendeeIdentityInfo getEveryoneItem() {
        // The waiting-room all-staff entry replaces the everyone entry, so searches drop this
        // entry instead.
        return PrivateChatManager.INSTANCE.getWaitingRoomAllStaff();
    }

    @Override
    protected void updateEveryoneRow(PrivateChatSelectViewHolder attendeeViewHolder, AttendeeInfo attendeeInfo) {
        boolean isAllStaff = AttendeeTypeUtil.isUserIdMinus3(attendeeInfo);
        attendeeViewHolder.centerContainer.setVisibility(isAllStaff ? View.GONE : View.VISIBLE);
        attendeeViewHolder.everyoneLabel.setVisibility(isAllStaff ? View.VISIBLE : View.GONE);
        // The label text is set on every row, including rows where the label stays hidden.
        attendeeViewHolder.everyoneLabel.setText(HwmconfStringIds.hwmconf_waitingroom_all);
    }

    @Override
    protected boolean isEveryone(AttendeeInfo attendee) {
        return AttendeeTypeUtil.isUserIdMinus3(attendee);
    }

    @Override
    protected void updateDescription(PrivateChatSelectViewHolder attendeeViewHolder, AttendeeInfo attendeeInfo) {
        // Unlike the parent, this shows no self, interpreter or presence text and never sets a
        // colour; any role other than host or co-host hides the description.
        if (attendeeInfo.getRole() == ConfRole.ROLE_HOST) {
            attendeeViewHolder.description.setVisibility(View.VISIBLE);
            attendeeViewHolder.description.setText(HwmconfStringIds.hwmconf_is_chairman);
        } else if (attendeeInfo.getRole() == ConfRole.ROLE_COHOST) {
            attendeeViewHolder.description.setVisibility(View.VISIBLE);
            attendeeViewHolder.description.setText(HwmconfStringIds.hwmconf_co_host);
        } else {
            attendeeViewHolder.description.setVisibility(View.GONE);
        }
    }
}
