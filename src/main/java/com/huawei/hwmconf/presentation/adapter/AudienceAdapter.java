/*
 * Lists meeting attendees for the audience view, filtered by a search text and kept in step with
 * who is speaking. setItems stores the full list and reruns the filter with the last query; the
 * filter's results are posted through ConfMessageHandler's handler and replace the displayed list
 * there. updateSpeakers flips each displayed attendee's speaking flag; when nothing is displayed
 * yet it stores the speakers and applies them after the next non-empty filter result. Past 500
 * displayed attendees one extra row is appended, drawn with the view given to setHeaderView. Row
 * taps reach the AudienceListener with the attendee at that position.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccessibilityUtil;
import unnamed.AttendeeFilter;
import unnamed.AttendeeNameFormatter;
import unnamed.AvatarDownloadPolicy;
import unnamed.AvatarLoader;
import unnamed.ConfMessageHandler;
import unnamed.ConfUiManager;
import unnamed.DebouncedClickListener;
import unnamed.DeviceTypeUtil;
import unnamed.DrawableResources;
import unnamed.InitialAvatarDrawable;
import unnamed.ParticipantInfoFactory;
import unnamed.ParticipantModel;
import unnamed.StringHelper;
import unnamed.UtReporter;
import unnamed.ViewIds;

/**
 * 旁听界面参会人列表
 *
 */
public class AudienceAdapter extends RecyclerView.Adapter<AudienceAdapter.AudienceViewHolder> implements Filterable {

    private AudienceListener listener;
    /**
     * Used as the extra last row, which exists only while more than 500 attendees are displayed.
     */
    private View headerView;

    /**
     * Query of the last applied filter result; setItems reruns the filter with it, so new data
     * keeps the current search.
     */
    private String filterText = "";
    /**
     * Speakers received while nothing was displayed; applyResults replays them once a filter
     * result has rows.
     */
    private List<ConfSpeaker> pendingSpeakers = new ArrayList<>();

    /**
     * 会议室所有与会者列表
     */
    private List<AttendeeInfo> allItems = new ArrayList<>();

    /**
     * 界面实际显示列表
     */
    private List<AttendeeInfo> displayedItems = new ArrayList<>();

    private Filter filter;

    /**
     * onListStateChanged reports, after each filter result, whether the query is empty and whether
     * no rows are displayed.
     */
    public interface AudienceListener {
        void onListStateChanged(boolean filterTextEmpty, boolean meetingAttendeesEmpty);
        void onItemClick(AttendeeInfo attendee);
    }

    public AudienceAdapter(AudienceListener listener) {
        this.listener = listener;
    }

    /**
     * The header view only becomes visible as the last row once more than 500 attendees are
     * displayed.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(getItemCount() - 1);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<AttendeeInfo> items) {
        if (items == null) {
            return;
        }

        // A new list is made, so later changes to the caller's list do not alter what the filter
        // searches.
        allItems = new ArrayList<>(items);

        // Filtering is asynchronous; displayedItems changes later, in applyResults.
        getFilter().filter(filterText);
    }

    /**
     * 更新演讲者状态
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateSpeakers(List<ConfSpeaker> participants) {
        // Keyed by user id, so duplicate ids collapse to the last speaker with that id.
        Map<Object, ConfSpeaker> speakers = new HashMap<>();
        if (null != participants && !participants.isEmpty()) {
            for (ConfSpeaker speaker : participants) {
                speakers.put(speaker.getUserId(), speaker);
            }
        }

        // With nothing to update, the speakers are stored for later; a null argument leaves the
        // stored list empty.
        if (displayedItems == null || displayedItems.isEmpty()) {
            pendingSpeakers.clear();
            if (participants != null) {
                pendingSpeakers.addAll(participants);
            }
            return;
        }

        // Only rows whose flag differs from the speaker map are changed, and the change is written
        // into the AttendeeInfo object itself.
        for (int i = 0; i < displayedItems.size(); i++) {
            AttendeeInfo info = displayedItems.get(i);
            if (info == null) {
                continue;
            }

            if (info.getIsSpeaking()) {
                if (!speakers.containsKey(info.getUserId())) {
                    info.setIsSpeaking(false);
                    // While pending speakers are being replayed from applyResults the list is
                    // non-empty, so per-row notifications are skipped and the notifyDataSetChanged
                    // that follows redraws everything.
                    if (pendingSpeakers.isEmpty()) {
                        notifyItemChanged(i);
                    }
                }
            } else {
                if (speakers.containsKey(info.getUserId())) {
                    info.setIsSpeaking(true);
                    if (pendingSpeakers.isEmpty()) {
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public AudienceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is the extra last row; its holder reuses headerView and leaves all row fields
        // null.
        if (viewType == 1) {
            return new AudienceViewHolder(headerView);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_audience_item, parent, false);
        AudienceViewHolder holder = new AudienceViewHolder(view);
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                // NO_POSITION or a position past the displayed attendees, such as the extra row's
                // index, is ignored.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos >= displayedItems.size()) {
                    return;
                }

                AttendeeInfo attendee = displayedItems.get(pos);
                if (listener != null) {
                    listener.onItemClick(attendee);
                }
            }
        });
        return holder;
    }

    /**
     * May return null, which Observable.fromCallable turns into a NullPointerException error,
     * sending the load to showAvatarFallback.
     */
    private static Bitmap loadBitmap(ParticipantModel participant) {
        return ConfUiManager.getParticipantAvatar(participant);
    }

    private static void setAvatarBitmap(AudienceViewHolder holder, Bitmap bitmap) {
        holder.avatarView.setImageBitmap(bitmap);
    }

    /**
     * An attendeeType of -1 draws initials; any other value is used as a drawable resource id.
     */
    private static void showAvatarFallback(int attendeeType, AttendeeInfo participant, AudienceViewHolder holder,
        Throwable throwable) {
        if (attendeeType == -1) {
            InitialAvatarDrawable avatarDrawable = ParticipantInfoFactory.createFromAttendee(participant);
            holder.avatarView.setImageDrawable(avatarDrawable);
        } else {
            holder.avatarView.setImageResource(attendeeType);
        }
    }

    private void bindAvatar(AudienceViewHolder holder, AttendeeInfo participant) {
        if (participant == null) {
            return;
        }

        // Called on every bind, before the load that depends on it.
        ConfUiManager.setAvatarDownloadType(AvatarDownloadPolicy.DOWNLOAD_WHEN_NO_CACHE);

        ParticipantModel localConferenceParticipant = ParticipantModel.fromAttendeeInfo(participant);
        // The computed type is stored on the model used for loading and also selects the fallback
        // if loading fails.
        int attendeeType =
            AvatarLoader.computeAttendeeType(localConferenceParticipant, participant.getClientDeviceType());
        localConferenceParticipant.setAttendeeType(attendeeType);

        // Loading runs off the main thread. A null bitmap from loadBitmap becomes an RxJava error
        // and goes to the fallback. Results for a holder since rebound to another attendee are dropped.
        holder.avatarParticipant = participant;
        Observable.fromCallable(() -> loadBitmap(localConferenceParticipant))
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                        // The check compares references, so a holder rebound to a different
                        // AttendeeInfo object drops this result.
                        if (holder.avatarParticipant == participant) {
                            setAvatarBitmap(holder, bitmap);
                        }
                    },
                    throwable -> {
                        if (holder.avatarParticipant == participant) {
                            showAvatarFallback(attendeeType, participant, holder, throwable);
                        }
                    });
    }

    private void bindName(AudienceViewHolder holder, AttendeeInfo participant) {
        String formatName = AttendeeNameFormatter.format(participant);
        // An empty formatted name falls back to the raw number.
        if (TextUtils.isEmpty(formatName)) {
            formatName = participant.getNumber();
        }
        holder.nameView.setText(formatName);
        AccessibilityUtil.setContentDescription(holder.nameView, formatName);
        ConfUiManager.getInstance();
        ConfUiManager.getTitleBinder().bind(holder.nameView);
        // Attendees who have left are drawn in the normal_three colour, all others in normal_two.
        holder.nameView.setTextColor(
                holder.nameView.getResources().getColor(
                        participant.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED ?
                                R.color.hwmconf_color_normal_three :
                                R.color.hwmconf_color_normal_two));
    }

    private void bindDeviceIcon(AudienceViewHolder holder, AttendeeInfo participant) {
        if (participant == null) {
            return;
        }

        ClientDeviceType clientDeviceType = participant.getClientDeviceType();
        int deviceIcon = DeviceTypeUtil.getDeviceLabelRes(clientDeviceType);
        // -1 means the device type has no label, so the icon is hidden.
        if (deviceIcon == -1) {
            holder.deviceView.setVisibility(View.GONE);
        } else {
            holder.deviceView.setVisibility(View.VISIBLE);
            holder.deviceView.setImageResource(deviceIcon);
        }
    }

    private void bindHandsUp(AudienceViewHolder holder, AttendeeInfo participant) {
        if (participant.getIsHandup()) {
            holder.handsUpView.setVisibility(View.VISIBLE);
        } else {
            holder.handsUpView.setVisibility(View.GONE);
        }
    }

    private void bindSpeakingState(AudienceViewHolder holder, AttendeeInfo participant) {
        // Attendees not allowed to speak get no mic icon at all, muted or not.
        if (!participant.getAllowSpeaking()) {
            holder.micView.setVisibility(View.GONE);
            return;
        }

        // mic state
        if (participant.getIsMute()) {
            holder.micView.setImageResource(DrawableResources.hwmconf_participant_state_mute);
            holder.micView.setVisibility(View.VISIBLE);
            holder.micView.setContentDescription("mute");
        } else {
            if (participant.getIsSpeaking()) {
                holder.micView.setImageResource(DrawableResources.hwmconf_guest_speaker);
            } else {
                holder.micView.setImageResource(DrawableResources.hwmconf_participant_state_unmute);
            }

            holder.micView.setVisibility(View.VISIBLE);
            holder.micView.setContentDescription("unMute");
        }

        // Only an animated drawable, such as the speaking icon may be, is started; static icons
        // are left as they are.
        Drawable micDrawable = holder.micView.getDrawable();
        if (micDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) micDrawable).start();
        }
    }

    private void bindExternalTag(AudienceViewHolder holder, AttendeeInfo participant) {
        String shareTitle = ConfUIConfig.getInstance().getShareTitle();
        int externalVisibility = View.GONE;
        // The external tag is hidden only when the share title is valid, equals the attendee's
        // corp id and the attendee is not anonymous; e.g. title "X" with corp id "Y" shows it.
        if (StringHelper.isInvalid(shareTitle) || !shareTitle.equals(participant.getCorpId())
                || participant.getIsAnonymous()) {
            externalVisibility = View.VISIBLE;
        }

        holder.externalView.setVisibility(externalVisibility);
    }

    @Override
    public void onBindViewHolder(@NonNull AudienceViewHolder holder, int position) {
        // The extra last row has nothing to bind.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            return;
        }

        // Guards against positions outside displayedItems, such as index size when the extra row
        // is present.
        if (position < 0 || position > displayedItems.size() - 1) {
            return;
        }

        AttendeeInfo entity = displayedItems.get(position);
        if (entity == null) {
            return;
        }

        bindAvatar(holder, entity);
        bindName(holder, entity);
        bindExternalTag(holder, entity);
        bindDeviceIcon(holder, entity);
        bindHandsUp(holder, entity);
        bindSpeakingState(holder, entity);
    }

    @Override
    public int getItemCount() {
        if (displayedItems == null) {
            return 0;
        }
        // E.g. 501 displayed attendees give 502 rows, the last at position 501 being the extra
        // view.
        if (displayedItems.size() > 500) {
            return displayedItems.size() + 1;
        } else {
            return displayedItems.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The extra row is only the final position and only above 500 attendees; at exactly 500
        // there is none.
        if (getItemCount() > 500 && position == getItemCount() - 1) {
            //超过500条时最后一个位置显示setHeaderView设置的附加视图
            return 1;
        }

        return 0;
    }

    @Override
    public Filter getFilter() {
        // A single Filter is created on the first call and reused. Results are applied through
        // ConfMessageHandler's handler rather than directly in publishResults.
        if (filter != null) {
            return filter;
        }
        filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // Android runs performFiltering on a worker thread, so allItems is read off the
                // main thread here.
                results.values = AttendeeFilter.searchAttendees(allItems, charSequence);
                return results;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Applying the results is posted to ConfMessageHandler's handler rather than done
                // here.
                ConfMessageHandler.getInstance().getHandler().post(() -> applyResults(charSequence, filterResults));
            }

            @SuppressLint("NotifyDataSetChanged")
            private void applyResults(CharSequence charSequence, FilterResults filterResults) {
                // The query is stored before the null check, so setItems reuses it even if nothing
                // is applied.
                filterText = charSequence.toString();

                if (displayedItems == null) {
                    return;
                }

                // All old rows are reported removed, then the full refresh at the end redraws the
                // new list.
                int size = displayedItems.size();
                displayedItems.clear();
                notifyItemRangeRemoved(0, size);

                if (filterResults != null && filterResults.values != null) {
                    displayedItems.addAll((List<AttendeeInfo>) filterResults.values);
                }

                // Replayed only when rows exist; the pending list is cleared after updateSpeakers
                // has used it.
                if (!displayedItems.isEmpty() && !pendingSpeakers.isEmpty()) {
                    updateSpeakers(pendingSpeakers);
                    pendingSpeakers.clear();
                }

                if (listener != null) {
                    boolean filterTextEmpty = TextUtils.isEmpty(filterText);
                    boolean meetingAttendeesEmpty = displayedItems.isEmpty();
                    listener.onListStateChanged(filterTextEmpty, meetingAttendeesEmpty);
                }
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    /**
     * An inner class so the constructor can compare its item view with the adapter's headerView.
     */
    class AudienceViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        TextView nameView;
        TextView externalView;
        ImageView handsUpView;
        ImageView micView;
        ImageView deviceView;
        /**
         * The attendee whose avatar this holder last requested, checked when a load finishes.
         */
        AttendeeInfo avatarParticipant;

        AudienceViewHolder(@NonNull View itemView) {
            super(itemView);

            // The header holder needs no child views; its fields stay null and onBindViewHolder
            // never touches them.
            if (itemView == headerView) {
                return;
            }

            avatarView = itemView.findViewById(ViewIds.audience_avatar);
            nameView = itemView.findViewById(ViewIds.audience_displayname);
            externalView = itemView.findViewById(ViewIds.audience_external);
            handsUpView = itemView.findViewById(ViewIds.audience_state_img_handsup);
            micView = itemView.findViewById(ViewIds.audience_state_img_mic);
            deviceView = itemView.findViewById(ViewIds.audience_device);
        }
    }

}
