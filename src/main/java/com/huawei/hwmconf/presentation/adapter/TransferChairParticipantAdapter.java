/*
 * Adapter listing conference attendees for picking a new chair, with search filtering.
 * setParticipants replaces the master list under the adapter's lock and re-runs the filter with
 * the last search text. ParticipantFilter copies that list into a buffer, searches it on the
 * Filter worker thread and posts the publish step to ConfMessageHandler's handler. The publish
 * step swaps the displayed list, reports to the listener whether it is empty and refreshes the
 * rows. A row click reports an event and passes the displayed attendee to the listener.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.graphics.Bitmap;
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

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIds;
import unnamed.ParticipantModel;
import unnamed.DeviceTypeUtil;
import unnamed.AccessibilityUtil;
import unnamed.UtReporter;
import unnamed.ErrorLogHelper;
import unnamed.StringHelper;
import unnamed.AttendeeNameFormatter;
import unnamed.InitialAvatarDrawable;
import unnamed.AttendeeFilter;
import unnamed.ConfMessageHandler;
import unnamed.ParticipantInfoFactory;
import unnamed.AvatarLoader;
import unnamed.ConfUiManager;
import unnamed.AvatarDownloadPolicy;

public class TransferChairParticipantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements Filterable {
    private static final String TAG = TransferChairParticipantAdapter.class.getSimpleName();

    static class ParticipantHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView displayNameView;
        ImageView deviceIconView;
        TextView externalTagView;
        /**
         * Set on every bind to a freshly made model. Asynchronous avatar results compare it by
         * reference so that results from an earlier bind are dropped.
         */
        ParticipantModel boundAvatarModel;

        ParticipantHolder(View itemView) {
            super(itemView);
            avatarView =
                itemView.findViewById(ViewIds.hwmconf_transfer_chair_participant_avatar);
            displayNameView =
                itemView.findViewById(ViewIds.hwmconf_transfer_chair_participant_displayname);
            deviceIconView =
                itemView.findViewById(ViewIds.hwmconf_transfer_chair_participant_device);
            externalTagView =
                itemView.findViewById(ViewIds.hwmconf_transfer_chair_participant_external);
        }
    }

    public interface ParticipantListener {
        void onParticipantSelected(AttendeeInfo attendeeInfo);

        /**
         * Called after each published filter pass with whether the displayed list is empty.
         */
        void onEmptyStateChanged(boolean empty);
    }
    private ParticipantListener listener;
    /**
     * Master list, written only while holding the adapter's lock in setParticipants.
     */
    private List<AttendeeInfo> items = new ArrayList<>();
    /**
     * Scratch copy of the master list that the filter worker searches.
     */
    private List<AttendeeInfo> filteredItems = new ArrayList<>();
    /**
     * The list the rows show, replaced only when filter results are published.
     */
    private List<AttendeeInfo> displayedItems = new ArrayList<>();
    private ParticipantFilter participantFilter;
    /**
     * The last published search text, which starts as "". setParticipants re-filters with it, and
     * click reporting checks whether it is empty.
     */
    private String filterText = "";

    /**
     * Uses the same lock as setParticipants, so the copy never sees a half-replaced master list.
     * It returns the shared buffer, not a new list.
     */
    private synchronized List<AttendeeInfo> copyAllToFilterBuffer() {
        filteredItems.clear();
        filteredItems.addAll(items);
        return filteredItems;
    }

    private boolean isPrivilegedUser() {
        return ConfUiManager.getCohostCheck().isAllowed();
    }

    private void handleItemClick(@NonNull final ParticipantHolder holder,
        final View v) {
        // The position is read at click time. It can be NO_POSITION during a pending layout or out
        // of range after a filter pass has shrunk the list.
        int clickPosition = holder.getBindingAdapterPosition();
        if (clickPosition != RecyclerView.NO_POSITION && clickPosition < displayedItems.size()) {
            ErrorLogHelper.logError(TAG, "userClick Participant item position = " + clickPosition);

            boolean hasKeyword = !TextUtils.isEmpty(filterText);
            // The event name tells a selection made while a search keyword was active from a
            // direct one.
            String actionType = hasKeyword ? "ut_event_search_select" : "ut_event_direct_select";
            UtReporter.getInstance().reportEvent(actionType, null);

            if (listener != null) {
                listener.onParticipantSelected(displayedItems.get(clickPosition));
            }
        }
    }

    private static Bitmap loadAvatarBitmap(ParticipantModel participant) {
        return ConfUiManager.getParticipantAvatar(participant);
    }

    private static void applyAvatar(ParticipantHolder holder, Bitmap bitmap) {
        holder.avatarView.setImageBitmap(bitmap);
    }

    /**
     * An attendeeType of -1 gets an initials drawable, and any other value is used as a drawable
     * resource id.
     */
    private static void showAvatarFallback(int attendeeType, AttendeeInfo attendee,
            ParticipantHolder holder, Throwable error) {
        if (attendeeType == -1) {
            InitialAvatarDrawable initialAvatarDrawable =
                ParticipantInfoFactory.createFromAttendee(attendee);
            holder.avatarView.setImageDrawable(initialAvatarDrawable);
        } else {
            holder.avatarView.setImageResource(attendeeType);
        }
    }

    /**
     * A result of -1 means no device label. Both branches set visibility because holders are
     * recycled.
     */
    private void bindDeviceIcon(ParticipantHolder holder, AttendeeInfo info) {
        int deviceLabelRes = DeviceTypeUtil.getDeviceLabelRes(info.getClientDeviceType());
        if (deviceLabelRes == -1) {
            holder.deviceIconView.setVisibility(View.GONE);
        } else {
            holder.deviceIconView.setVisibility(View.VISIBLE);
            holder.deviceIconView.setImageResource(deviceLabelRes);
        }
    }

    /**
     * Attendees are tagged only when meeting info exists and the cohost check is not allowed. Then
     * an invalid meeting org id, a corp id that differs (for example org "A" against attendee
     * "B"), or an anonymous attendee shows the tag.
     */
    private void bindExternalTag(ParticipantHolder holder, AttendeeInfo info) {
        boolean isExternal = false;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null && !isPrivilegedUser()) {
            String corpId = meetingInfo.getOrgId();
            if (StringHelper.isInvalid(corpId)) {
                isExternal = true;
            } else if (!corpId.equals(info.getCorpId())) {
                isExternal = true;
            }
            if (info.getIsAnonymous()) {
                isExternal = true;
            }
        }
        holder.externalTagView.setVisibility(isExternal ? View.VISIBLE : View.GONE);
    }

    private void bindAvatar(ParticipantHolder holder, AttendeeInfo info) {
        if (info == null) {
            return;
        }
        ParticipantModel participantModel = ParticipantModel.fromAttendeeInfo(info);
        int attendeeType = AvatarLoader.computeAttendeeType(participantModel, info.getClientDeviceType());
        participantModel.setAttendeeType(attendeeType);

        // Sets the shared download policy before each load, so the fetch downloads only when
        // nothing is cached.
        ConfUiManager.setAvatarDownloadType(AvatarDownloadPolicy.DOWNLOAD_WHEN_NO_CACHE);

        holder.boundAvatarModel = participantModel;
        // The load runs on the worker scheduler and is applied on the main thread, only if the
        // holder has not been rebound since.
        Observable.fromCallable(() -> loadAvatarBitmap(participantModel))
          .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
                bitmap -> {
                    if (holder.boundAvatarModel == participantModel) {
                        applyAvatar(holder, bitmap);
                    }
                },
                error -> {
                    if (holder.boundAvatarModel == participantModel) {
                        showAvatarFallback(attendeeType, info, holder, error);
                    }
                }
          );
    }

    private void bindName(ParticipantHolder holder, AttendeeInfo info) {
        String displayName = AttendeeNameFormatter.format(info);
        // Falls back to the attendee's number when the formatted name is empty.
        if (TextUtils.isEmpty(displayName)) {
            displayName = info.getNumber();
        }
        holder.displayNameView.setText(displayName);
        AccessibilityUtil.setContentDescription(holder.displayNameView, displayName);

        ConfUiManager.getInstance().getTitleBinder().bind(holder.displayNameView);

        int nameColor;
        // Attendees who have left get a different name colour, and the colour is set on every bind
        // because holders are recycled.
        if (info.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED) {
            nameColor = holder.displayNameView.getResources().getColor(R.color.hwmconf_color_normal_three);
        } else {
            nameColor = holder.displayNameView.getResources().getColor(R.color.hwmconf_color_normal_two);
        }
        holder.displayNameView.setTextColor(nameColor);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hwmconf_transfer_chair_participant_item, parent,
                    false);
        ParticipantHolder holder = new ParticipantHolder(view);
        // The listener is attached once per holder and reads the position at click time, so it
        // stays correct after recycling.
        holder.itemView.setOnClickListener((v) -> handleItemClick(holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because every holder comes from onCreateViewHolder, which builds only
        // ParticipantHolder.
        ParticipantHolder participantHolder = (ParticipantHolder) holder;

        if (position >= displayedItems.size() || displayedItems.get(position) == null) {
            return;
        }
        AttendeeInfo item = displayedItems.get(position);
        bindAvatar(participantHolder, item);
        bindName(participantHolder, item);
        bindDeviceIcon(participantHolder, item);
        bindExternalTag(participantHolder, item);
    }

    @Override
    public int getItemCount() {
        if (displayedItems == null) {
            return 0;
        }
        return displayedItems.size();
    }

    @Override
    public ParticipantFilter getFilter() {
        // Returns the same filter on each call so filter passes run in order.
        if (participantFilter == null) {
            participantFilter = new ParticipantFilter();
        }
        return participantFilter;
    }

    public class ParticipantFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<AttendeeInfo> source = copyAllToFilterBuffer();
            results.values = AttendeeFilter.searchParticipants(source, constraint);
            return results;
        }

        private void publishFilteredResults(CharSequence constraint,
            FilterResults results) {
            // Stores the text first, so a later setParticipants re-runs this same search.
            filterText = constraint.toString();
            displayedItems.clear();
            List<AttendeeInfo> filtered =
                (List<AttendeeInfo>) results.values;
            if (filtered != null) {
                displayedItems.addAll(filtered);
            }
            if (listener != null) {
                listener.onEmptyStateChanged(displayedItems.isEmpty());
            }
            notifyDataSetChanged();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter delivers this on the UI thread, and the publish step is posted again to
            // ConfMessageHandler's handler. displayedItems therefore changes later, in order with
            // that handler's other messages.
            ConfMessageHandler.getInstance().getHandler().post(() -> publishFilteredResults(constraint, results));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type.
        return 0;
    }

    public TransferChairParticipantAdapter(ParticipantListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored. The displayed rows change only later, when the re-run filter
     * publishes its results.
     */
    public void setParticipants(List<AttendeeInfo> participants) {
        if (participants != null) {
            synchronized (this) {
                items.clear();
                items.addAll(participants);
            }
            getFilter().filter(filterText);
        }
    }
}
