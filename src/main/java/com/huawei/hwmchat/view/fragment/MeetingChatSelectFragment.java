/*
 * Fills a list page with meeting attendees that can be picked for a private chat. A
 * ChatTargetPresenter supplies the data, and a lazily built PrivateChatSelectAdapter reports back
 * to this fragment. The adapter's empty-state callback toggles the BaseListFragment empty view,
 * and its selection callback passes the chosen attendee to onAttendeeInfoSelected.
 */
package com.huawei.hwmchat.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hwmchat.view.adapter.PrivateChatSelectAdapter;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import unnamed.BaseViewPresenter;
import unnamed.ChatTargetPresenter;

/**
 * 私聊组名会议参会人布局fragment
 *
 */
public class MeetingChatSelectFragment extends BaseListFragment implements PrivateChatSelectAdapter.PrivateChatSelectListener {
    private PrivateChatSelectAdapter adapter;

    @Override
    protected BaseViewPresenter createPresenter() {
        return new ChatTargetPresenter();
    }

    @Override
    protected PrivateChatSelectAdapter getListAdapter() {
        // The adapter is created on the first call and then reused, so the base list always sees
        // one instance with this fragment as its listener.
        if (adapter == null) {
            adapter = new PrivateChatSelectAdapter(this);
        }
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onEmptyStateChanged(boolean empty) {
        setEmptyViewVisible(empty);
    }

    /**
     * 私聊参会人选中
     *
     * @param meetingAttendeeInfo 选中的参会人
     */
    @Override
    public void onPrivateChatTargetSelected(AttendeeInfo meetingAttendeeInfo) {
        onAttendeeInfoSelected(meetingAttendeeInfo);
    }
}
