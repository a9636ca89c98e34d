/*
 * Binds breakout sub-conference entries to RecyclerView rows. Each row shows the room name, a
 * people count for the host, and a set of action buttons chosen for that row. The adapter copies
 * the room list once when it is built and loads two lookup maps keyed by breakout ID from
 * BreakoutConfHelper: one of attendee lists and one of attendees asking for help. refreshMaps
 * reloads those maps, but rows only change after the caller notifies the adapter. Button clicks go
 * through a per-row ItemClickListener, which passes either the row position or that room's
 * help-asking attendee to the registered ActionListener.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import com.huawei.CloudLink.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmsdk.model.result.BreakoutConfAttendeeInfo;
import com.huawei.hwmsdk.model.result.BreakoutSubConfInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.ConfModeHelper;
import unnamed.ViewIds;
import unnamed.AppContextUtils;
import unnamed.BreakoutConfUiState;
import unnamed.HwmconfStringIds;
import unnamed.ConfMode;

public class BreakoutListAdapter extends RecyclerView.Adapter<BreakoutListAdapter.ViewHolder> {
    private ActionListener listener;
    /**
     * Private copy of the rooms, filled only in the constructor. Positions given to ActionListener
     * index this list, so they line up with the caller's list only while neither list changes.
     */
    private List breakoutSubConfs = new ArrayList();
    private boolean host;
    /**
     * Maps a breakout ID to that room's attendee list. It is read only for a host, to count people
     * per room.
     */
    private Map attendeeMap;
    /**
     * Maps a breakout ID to the attendee asking for help from that room. Whether a key is present
     * decides if accept/reject is offered, and the value is what those buttons pass on.
     */
    private Map inviteMap;
    /**
     * Once setStopping sets this, nothing in this class clears it, so every row not marked as
     * joined stays without actions.
     */
    private boolean stopping;

    /**
     * Only a host sees help requests. For a non-host this returns false and never reads inviteMap.
     */
    private boolean isInvited(BreakoutSubConfInfo breakoutSubConfInfo) {
        return host && inviteMap.containsKey(breakoutSubConfInfo.getBreakoutID());
    }

    /**
     * Used for the room the user is currently in: every action is hidden and only the joined label
     * shows.
     */
    private void showJoinedLabel(ViewHolder viewHolder) {
        viewHolder.rejectButton.setVisibility(View.GONE);
        viewHolder.acceptButton.setVisibility(View.GONE);
        viewHolder.joinRoomButton.setVisibility(View.GONE);
        viewHolder.acceptInvitationButton.setVisibility(View.GONE);
        viewHolder.joinedRoomText.setVisibility(View.VISIBLE);
    }

    /**
     * Used while rooms are stopping: all four buttons and the joined label are hidden.
     */
    private void hideAllActions(ViewHolder viewHolder) {
        viewHolder.rejectButton.setVisibility(View.GONE);
        viewHolder.acceptButton.setVisibility(View.GONE);
        viewHolder.joinRoomButton.setVisibility(View.GONE);
        viewHolder.acceptInvitationButton.setVisibility(View.GONE);
        viewHolder.joinedRoomText.setVisibility(View.GONE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return breakoutSubConfs.size();
    }

    /**
     * Reloads both maps from BreakoutConfHelper. Bound rows keep their old content until the
     * caller calls notifyDataSetChanged.
     */
    void refreshMaps() {
        attendeeMap = BreakoutConfHelper.getAttendeesByBreakout(true);
        inviteMap = BreakoutConfHelper.getAskingHelpAttendees(true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        BreakoutSubConfInfo breakoutSubConfInfo = (BreakoutSubConfInfo) breakoutSubConfs.get(position);
        int dividerVisibility = View.VISIBLE;
        viewHolder.nameText.setText(breakoutSubConfInfo.getBreakoutName());
        if (!host) {
            viewHolder.numText.setVisibility(View.GONE);
        } else {
            // A room missing from the map counts as 0 people, so the text still renders, wrapped
            // in parentheses around the formatted string.
            List list = (List) attendeeMap.get(breakoutSubConfInfo.getBreakoutID());
            int size = list != null ? list.size() : 0;
            viewHolder.numText.setText("(" + String.format(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_breakoutrooms_people), Integer.valueOf(size)) + ")");
            viewHolder.numText.setVisibility(View.VISIBLE);
        }
        // Three exclusive cases, checked in order. If in breakout mode and this row is the user's
        // current sub-conference, only the joined label shows. Otherwise, if stopping, all actions
        // are hidden. Otherwise the buttons depend on role and help requests.
        if (ConfModeHelper.getConfMode() == ConfMode.MODE_BREAK_OUT_CONF && Objects.equals(breakoutSubConfInfo.getBreakoutID(), BreakoutConfUiState.getInstance().getSubConfId())) {
            showJoinedLabel(viewHolder);
        } else if (stopping) {
            hideAllActions(viewHolder);
        } else {
            viewHolder.joinedRoomText.setVisibility(View.GONE);
            // One listener per bind captures this position. All four buttons share it, and it
            // dispatches on the clicked view's ID.
            ItemClickListener itemClickListener = new ItemClickListener(position);
            boolean isInvited = isInvited(breakoutSubConfInfo);
            // Accept and reject show together only when the host has a help request from this
            // room. Otherwise the join button shows in their place.
            viewHolder.rejectButton.setVisibility(isInvited ? View.VISIBLE : View.GONE);
            viewHolder.acceptButton.setVisibility(isInvited ? View.VISIBLE : View.GONE);
            viewHolder.rejectButton.setOnClickListener(itemClickListener);
            viewHolder.acceptButton.setOnClickListener(itemClickListener);
            viewHolder.joinRoomButton.setVisibility(isInvited ? View.GONE : View.VISIBLE);
            viewHolder.joinRoomButton.setOnClickListener(itemClickListener);
            // A non-host sees accept-invitation on the room the helper reports as their own, and
            // it replaces the join button on that row.
            boolean ownAssignedRoom = !host && Objects.equals(breakoutSubConfInfo.getBreakoutID(), BreakoutConfHelper.getSelfBreakoutId());
            viewHolder.acceptInvitationButton.setVisibility(ownAssignedRoom ? View.VISIBLE : View.GONE);
            viewHolder.acceptInvitationButton.setOnClickListener(itemClickListener);
            if (ownAssignedRoom) {
                viewHolder.joinRoomButton.setVisibility(View.GONE);
            }
        }
        // The last row has no divider below it.
        View view = viewHolder.dividerLine;
        // Example: with 3 rooms, only position 2 hides its divider; positions 0 and 1 show it.
        if (position == breakoutSubConfs.size() - 1) {
            dividerVisibility = View.GONE;
        }
        view.setVisibility(dividerVisibility);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hwmconf_breakout_list_item_layout, viewGroup, false);
        return new ViewHolder(inflate);
    }

    /**
     * Takes effect on the next bind, so callers notify the adapter after changing it.
     */
    void setHost(boolean host) {
        this.host = host;
    }

    public void setListener(ActionListener actionListener) {
        this.listener = actionListener;
    }

    /**
     * A one-way switch; this class has no method that turns it off.
     */
    void setStopping() {
        this.stopping = true;
    }

    /**
     * Accept and reject receive the value inviteMap holds for the row's room at click time, which
     * is null if that key is absent by then. Join and accept-invitation receive the row position.
     */
    public interface ActionListener {
        void onAcceptClicked(BreakoutConfAttendeeInfo breakoutConfAttendeeInfo);

        void onAcceptInvitationClicked(int i);

        void onJoinRoomClicked(int i);

        void onRejectClicked(BreakoutConfAttendeeInfo breakoutConfAttendeeInfo);
    }

    private class ItemClickListener implements View.OnClickListener {
        private int position;

        ItemClickListener(int position) {
            this.position = position;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Clicks are dropped if no listener has been set.
            if (listener == null) {
                return;
            }
            // The same listener instance sits on all four buttons, so the view ID picks the
            // callback.
            int id = view.getId();
            if (id == ViewIds.breakout_list_reject_btn) {
                listener.onRejectClicked((BreakoutConfAttendeeInfo) inviteMap.get(((BreakoutSubConfInfo) breakoutSubConfs.get(this.position)).getBreakoutID()));
            } else if (id == ViewIds.breakout_list_accept_btn) {
                listener.onAcceptClicked((BreakoutConfAttendeeInfo) inviteMap.get(((BreakoutSubConfInfo) breakoutSubConfs.get(this.position)).getBreakoutID()));
            } else if (id == ViewIds.breakout_list_join_room_btn) {
                listener.onJoinRoomClicked(this.position);
            } else if (id == ViewIds.breakout_list_accept_invitation_btn) {
                listener.onAcceptInvitationClicked(this.position);
            }
        }
    }

    /**
     * Looks up each row's child views once, so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View acceptButton;
        View acceptInvitationButton;
        View dividerLine;
        View joinRoomButton;
        View joinedRoomText;
        TextView nameText;
        TextView numText;
        View rejectButton;

        ViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(ViewIds.breakout_list_item_name_tv);
            this.numText = (TextView) view.findViewById(ViewIds.breakout_list_item_num_tv);
            this.rejectButton = view.findViewById(ViewIds.breakout_list_reject_btn);
            this.acceptButton = view.findViewById(ViewIds.breakout_list_accept_btn);
            this.joinRoomButton = view.findViewById(ViewIds.breakout_list_join_room_btn);
            this.joinedRoomText = view.findViewById(ViewIds.breakout_list_has_joined_room_tv);
            this.acceptInvitationButton = view.findViewById(ViewIds.breakout_list_accept_invitation_btn);
            this.dividerLine = view.findViewById(ViewIds.divider_line);
        }
    }

    /**
     * A null list gives an empty adapter. Both maps are loaded right away so the first bind can
     * read them without a refresh.
     */
    BreakoutListAdapter(List<BreakoutSubConfInfo> list, boolean host) {
        this.host = host;
        if (list != null) {
            this.breakoutSubConfs.addAll(list);
        }
        this.attendeeMap = BreakoutConfHelper.getAttendeesByBreakout(true);
        this.inviteMap = BreakoutConfHelper.getAskingHelpAttendees(true);
    }
}
