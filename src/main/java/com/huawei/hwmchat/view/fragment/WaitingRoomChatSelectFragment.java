/*
 * Fills a list page with waiting-room members that can be picked for a private chat.
 * WaitingRoomPresenter3 supplies the data, and a lazily built WaitingRoomSelectAdapter is returned
 * through its PrivateChatSelectAdapter base type. The adapter's empty-state and selection
 * callbacks go to the same BaseListFragment helpers the meeting page uses.
 */
package com.huawei.hwmchat.view.fragment;

import com.huawei.hwmchat.view.adapter.PrivateChatSelectAdapter;
import com.huawei.hwmchat.view.adapter.WaitingRoomSelectAdapter;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import unnamed.BaseViewPresenter;
import unnamed.WaitingRoomPresenter3;

/**
 * 私聊等候室人员布局fragment
 *
 */
public class WaitingRoomChatSelectFragment extends BaseListFragment implements PrivateChatSelectAdapter.PrivateChatSelectListener {
    private WaitingRoomSelectAdapter adapter;

    @Override
    protected BaseViewPresenter createPresenter() {
        return new WaitingRoomPresenter3();
    }

    @Override
    protected PrivateChatSelectAdapter getListAdapter() {
        // The adapter is built on first request and reused afterwards, with this fragment as its
        // listener.
        if (adapter == null) {
            adapter = new WaitingRoomSelectAdapter(this);
        }
        return adapter;
    }

    @Override
    public void onEmptyStateChanged(boolean empty) {
        setEmptyViewVisible(empty);
    }

    @Override
    public void onPrivateChatTargetSelected(AttendeeInfo meetingAttendeeInfo) {
        onAttendeeInfoSelected(meetingAttendeeInfo);
    }
}
