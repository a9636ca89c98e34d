/*
 * Drives a RecyclerView list of conference attendees, search results, invitees and section
 * headers, with search filtering, foldable sections and per-row state icons. Callers push data
 * through setAttendees and setSearchAttendees, and each call reruns ParticipantFilter with the
 * last keyword. The filter builds a flat list in buildFilteredList and narrows it through
 * AttendeeFilter.searchParticipants. It then copies the result into displayItems on the conference
 * message handler and splits it into firstGroup, waitingGroup and unjoinedGroup behind their
 * headers. getItemViewType maps headers, in-conference attendees and everything else to three
 * holder types, and the bind methods read conference-wide state from ConfUIConfig and the SDK;
 * header taps remove or reinsert a section's rows, row taps and buttons go to ParticipantListener,
 * and avatars load off the main thread.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmcommonui.ui.view.CircleImageView;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.enums.AudioRecordState;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.enums.ParticipantCameraState;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.enums.WaitingState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.InterpreterInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccessibilityUtil;
import unnamed.AppContextUtils;
import unnamed.AttendeeExtendedInfo;
import unnamed.AttendeeFilter;
import unnamed.AttendeeNameFormatter;
import unnamed.AvatarDownloadPolicy;
import unnamed.AvatarLoader;
import unnamed.CheckableItem;
import unnamed.ConfMessageHandler;
import unnamed.ConfUiManager;
import unnamed.DeviceTypeUtil;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.FailureCallback;
import unnamed.HeaderItemChecker;
import unnamed.HeadPortraitInfoImpl;
import unnamed.HwmconfStringIds;
import unnamed.ImageSceneKey;
import unnamed.InviteResultStrings;
import unnamed.LanguageChannelManager;
import unnamed.ListOption;
import unnamed.MeetingOptionTitleProvider;
import unnamed.ParticipantAvatarUtil;
import unnamed.ParticipantInfoFactory;
import unnamed.ParticipantListOption;
import unnamed.ParticipantModel;
import unnamed.RateLimiter;
import unnamed.RecordImageConfig;
import unnamed.RecordUtils;
import unnamed.StringHelper;
import unnamed.ThemeColorPicker;
import unnamed.UnjoinedListOption;
import unnamed.UtReporter;
import unnamed.ViewIds;
import unnamed.WatchStrategyHelper;

/**
 * Implements Filterable so searches run through ParticipantFilter, and HeaderItemChecker so
 * callers can ask whether a position holds a section header, meaning a ListOption.
 */
public class ParticipantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, HeaderItemChecker {
    private static final String TAG = "ParticipantAdapter";

    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder; any row that is
     * neither a header nor an in-conference attendee gets VIEW_UNJOINED.
     */
    private static final int VIEW_MEETING_OPTION_HEADER = 0;
    private static final int VIEW_PARTICIPANT = 1;
    private static final int VIEW_UNJOINED = 2;

    /**
     * Source attendees from setAttendees; buildFilteredList copies them first in both modes, and
     * in grouped mode they form the section after the MeetingOptionTitleProvider header.
     */
    private final List<Object> attendees;
    /**
     * Invitees from setAttendees; placed last in the built list, and in grouped mode with a
     * keyword they sit behind an UnjoinedListOption header.
     */
    private final List<Object> invitees;
    /**
     * Rows the RecyclerView actually shows, header objects included; rewritten wholesale in
     * applyFilterResults and edited in place by the fold toggles, so positions shift whenever a
     * section is folded.
     */
    private final List<Object> displayItems;
    /**
     * Scratch list rebuilt by buildFilteredList on every filter pass and handed to
     * AttendeeFilter.searchParticipants.
     */
    private final List<Object> filteredItems;
    /**
     * Search results from setSearchAttendees; also scanned by isSearchMatch when a participant row
     * is tapped.
     */
    private final List<Object> searchAttendees;
    /**
     * Per-section snapshots taken by regroupItems from displayItems; the toggles use them to
     * remove or reinsert a folded section, so they are refreshed on every filter pass.
     */
    private final List<Object> waitingGroup;
    private final List<Object> firstGroup;
    private final List<Object> unjoinedGroup;

    /**
     * Read once in the constructor from the main component configuration; gates the hang-up,
     * redial and remove buttons.
     */
    private final ActionFlags actionFlags;
    private final ParticipantListener listener;
    private final ParticipantFilter filter;
    /**
     * Avatar keys, uuid plus device type, whose load has been started; lets showCachedAvatar skip
     * a repeat download for a row with a cached file, and is pruned per user on click.
     */
    private final Set<String> pendingAvatarKeys;
    /**
     * Speakers received while displayItems was empty; replayed in applyFilterResults once rows
     * exist, and while non-empty it suppresses per-row notifications in updateSpeakingState.
     */
    private final List<ConfSpeaker> pendingSpeakers;

    /**
     * Last constraint applied by the filter; every data setter refilters with it so an active
     * search survives list updates.
     */
    private String keyword = "";
    /**
     * True when the data conference sharer list has more than one entry; selects the scheduler
     * used for avatar decoding.
     */
    private boolean multiParty;
    /**
     * Time of the last accepted participant-row tap, in milliseconds, for the one-second debounce.
     */
    private long lastClickTime;
    /**
     * Fold state of each section; regroupItems drops the rows of a folded section, and the header
     * binders recompute these flags from the current row layout.
     */
    private boolean firstGroupExpanded = true;
    private boolean waitingGroupExpanded = true;
    private boolean unjoinedExpanded = true;

    /**
     * Creates empty lists and reads the action flags and sharer count once; rows appear only after
     * a setter triggers a filter pass.
     */
    public ParticipantAdapter(ParticipantListener participantListener) {
        pendingAvatarKeys = new HashSet<>();
        pendingSpeakers = new ArrayList<>();
        filter = new ParticipantFilter();
        listener = participantListener;

        multiParty = hasMultipleParties();
        // These lists are touched from the filter's worker thread in buildFilteredList and from
        // the main thread in binding and toggles; Vector synchronizes each individual call.
        this.attendees = new Vector<>();
        this.invitees = new Vector<>();
        this.displayItems = new Vector<>();
        this.filteredItems = new Vector<>();
        this.searchAttendees = new Vector<>();
        this.waitingGroup = new Vector<>();
        this.firstGroup = new Vector<>();
        this.unjoinedGroup = new Vector<>();
        this.actionFlags = new ActionFlags();
    }

    /**
     * Binds an invitee or not-joined row: avatar, calling animation, device icon, name, external
     * label, state text, call or hang-up button and remove button. A non-AttendeeInfo item only
     * logs a warning and leaves the recycled holder as it was.
     */
    private void bindUnJoinedViewHolder(UnjoinedViewHolder viewHolder, int position) {
        Object itemObject = this.displayItems.get(position);
        if (!(itemObject instanceof AttendeeInfo)) {
            ErrorLogHelper.logWarning(TAG, "bindAttendeesUnJoinedViewHolder, "
                    + "Model in list didn't match view holder!");
        } else {
            AttendeeInfo attendeeModel = (AttendeeInfo) itemObject;
            // The click lambda captures the bind-time position; onUnjoinedClick rechecks it
            // against displayItems because a fold may have shifted rows since.
            viewHolder.itemView.setOnClickListener(v -> onUnjoinedClick(position, v));
            loadAvatar(viewHolder.avatar, attendeeModel);
            bindCallingAnimation(viewHolder, attendeeModel);
            bindDeviceIcon(viewHolder.deviceIcon, attendeeModel);
            bindDisplayName(viewHolder.displayName, attendeeModel);
            bindExternalLabel(viewHolder.externalLabel, attendeeModel);
            bindStateText(viewHolder.confStatusText, attendeeModel);
            bindActionButton(viewHolder.hangupButton, attendeeModel);
            bindRemoveButton(viewHolder.removeButton, attendeeModel);
        }
    }

    /**
     * Binds an in-conference row; waiting-room attendees get admit or joining controls with all
     * conference state icons hidden, everyone else gets description, share, record and hand-up
     * icons plus either the media and mic strip or a calling status.
     */
    private void bindParticipantViewHolder(AttendeeViewHolder viewHolder, int position) {
        Object object = this.displayItems.get(position);
        if (!(object instanceof AttendeeInfo)) {
            ErrorLogHelper.logWarning(TAG, "bindParticipantViewHolder, Model in list didn't match view holder!");
            return;
        }
        AttendeeInfo attendeeModel = (AttendeeInfo) object;

        viewHolder.itemView.setOnClickListener(v -> onParticipantClick(position, v));
        loadAvatar(viewHolder.avatar, attendeeModel);
        bindDisplayName(viewHolder.displayName, attendeeModel);
        bindDeviceIcon(viewHolder.deviceIcon, attendeeModel);
        bindExternalLabel(viewHolder.externalLabel, attendeeModel);
        // Recycled holders keep the previous row's visibility, so this branch explicitly hides the
        // conference-state views that the other branch may have shown.
        if (attendeeModel.getRole() == ConfRole.ROLE_WAITING) {
            // Waiting state WAITING shows the admit button and more icon, JOINING shows only the
            // joining text, and any other waiting state leaves these three views untouched.
            if (attendeeModel.getWaitingState() == WaitingState.WAITING_STATE_WAITING) {
                viewHolder.admitButton.setVisibility(View.VISIBLE);
                viewHolder.joiningText.setVisibility(View.GONE);
                viewHolder.moreIcon.setVisibility(View.VISIBLE);
                // Admit goes straight to the listener with the bound model, without the click
                // debounce used for row taps.
                viewHolder.admitButton.setOnClickListener(v -> onAdmitClick(attendeeModel, v));
            } else if (attendeeModel.getWaitingState() == WaitingState.WAITING_STATE_JOINING) {
                viewHolder.admitButton.setVisibility(View.GONE);
                viewHolder.joiningText.setVisibility(View.VISIBLE);
                viewHolder.moreIcon.setVisibility(View.GONE);
            }
            viewHolder.descriptionText.setVisibility(View.GONE);
            viewHolder.shareIcon.setVisibility(View.GONE);
            viewHolder.cloudRecordIcon.setVisibility(View.GONE);
            viewHolder.audioRecordIcon.setVisibility(View.GONE);
            viewHolder.localRecordIcon.setVisibility(View.GONE);
            viewHolder.handsUpIcon.setVisibility(View.GONE);
            viewHolder.avatar.setBackground(null);
            viewHolder.stateInConfLayout.setVisibility(View.GONE);
            viewHolder.statusIcon.setVisibility(View.GONE);
            viewHolder.cameraIcon.setVisibility(View.GONE);
            viewHolder.micIcon.setVisibility(View.GONE);
        } else {
            // Non-waiting rows hide the waiting-room controls that a recycled holder may still
            // show.
            viewHolder.admitButton.setVisibility(View.GONE);
            viewHolder.joiningText.setVisibility(View.GONE);
            viewHolder.moreIcon.setVisibility(View.GONE);
            viewHolder.descriptionText.setVisibility(View.VISIBLE);
            bindConfStatus(viewHolder, attendeeModel);
            bindSharingIcon(viewHolder, attendeeModel);
            bindRecordIcons(viewHolder, attendeeModel);
            bindHandsUp(viewHolder, attendeeModel);
            // In-conference rows show the media and mic strip and hide the status icon; other
            // states swap them and show the calling or hang-up status instead.
            if (attendeeModel.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
                viewHolder.stateInConfLayout.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setVisibility(View.GONE);
                bindMediaIcon(viewHolder, attendeeModel);
                bindMicState(viewHolder, attendeeModel);
                bindSimcallIcon(viewHolder, attendeeModel);
            } else {
                viewHolder.stateInConfLayout.setVisibility(View.GONE);
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                bindCallingState(viewHolder, attendeeModel);
            }
        }
    }

    /**
     * Out-of-range positions return false instead of throwing, so the checker can be asked about
     * stale positions.
     */
    @Override
    public boolean isHeaderItem(int position) {
        if (this.displayItems != null && position < this.displayItems.size()) {
            return this.displayItems.get(position) instanceof ListOption;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return this.displayItems.size();
    }

    /**
     * Header objects map to VIEW_MEETING_OPTION_HEADER, an AttendeeInfo in state IN_CONF maps to
     * VIEW_PARTICIPANT, and anything else, such as calling, joining or left attendees, other
     * objects or nulls, maps to VIEW_UNJOINED.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = this.displayItems.get(position);
        int type = VIEW_UNJOINED;
        if (object instanceof ListOption) {
            type = VIEW_MEETING_OPTION_HEADER;
        } else if (object instanceof AttendeeInfo && ((AttendeeInfo) object).getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            type = VIEW_PARTICIPANT;
        }
        return type;
    }

    /**
     * Null items and stale positions are skipped silently; the holder's class, not the view type,
     * selects the binder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < this.displayItems.size() && this.displayItems.get(position) != null) {
            if (holder instanceof HeaderViewHolder) {
                bindHeaderViewHolder((HeaderViewHolder) holder, position);
            } else if (holder instanceof UnjoinedViewHolder) {
                bindUnJoinedViewHolder((UnjoinedViewHolder) holder, position);
            } else if (holder instanceof AttendeeViewHolder) {
                bindParticipantViewHolder((AttendeeViewHolder) holder, position);
            } else {
                ErrorLogHelper.logWarning(TAG, "onBindViewHolder viewHolder not instanceof valid ViewHolder!");
            }
        }
    }

    /**
     * The divider is shown by default and bindWaitingHeader hides it, so only the
     * MeetingOptionTitleProvider header is drawn without it; the right-side text and image are
     * always hidden here.
     */
    private void bindHeaderViewHolder(HeaderViewHolder viewHolder, int position) {
        Object object = this.displayItems.get(position);
        if (!(object instanceof ListOption)) {
            ErrorLogHelper.logWarning(TAG, "Model in list didn't match view holder!");
            return;
        }
        viewHolder.headerDivider.setVisibility(View.VISIBLE);
        // MeetingOptionTitleProvider is tested before the other two ListOption types, so it wins
        // if an object matched more than one.
        if (object instanceof MeetingOptionTitleProvider) {
            bindWaitingHeader(viewHolder, (MeetingOptionTitleProvider) object);
        } else if (object instanceof UnjoinedListOption) {
            bindUnjoinedHeader(viewHolder, (UnjoinedListOption) object);
        } else if (object instanceof ParticipantListOption) {
            bindWaitingRoomHeader(viewHolder, (ParticipantListOption) object);
        }
        viewHolder.rightText.setVisibility(View.GONE);
        viewHolder.rightImage.setVisibility(View.GONE);
    }

    /**
     * Builds the unfiltered row list for one filter pass, reusing filteredItems and returning that
     * same list. Grouped with a keyword, the layout is meeting header, attendees, participant
     * header, search results, unjoined header, invitees; each later header is added only when its
     * section is non-empty, and the first only when either later section is. Grouped without a
     * keyword yields just the attendees, and ungrouped yields attendees, search results and
     * invitees back to back with no headers.
     */
    public List buildFilteredList(boolean grouped, CharSequence keyword) {
        List result;
        boolean hasKeyword = !TextUtils.isEmpty(keyword);
        this.filteredItems.clear();
        if (grouped) {
            this.filteredItems.addAll(this.attendees);
            if (hasKeyword) {
                if (!this.searchAttendees.isEmpty()) {
                    this.filteredItems.add(new ParticipantListOption());
                    this.filteredItems.addAll(this.searchAttendees);
                }
                if (!this.invitees.isEmpty()) {
                    this.filteredItems.add(new UnjoinedListOption());
                    this.filteredItems.addAll(this.invitees);
                }
                if (!this.searchAttendees.isEmpty() || !this.invitees.isEmpty()) {
                    // Added last but at index 0, so it heads the attendee block; for example 2
                    // attendees, 1 search hit and no invitees give [M, a1, a2, P, s1].
                    this.filteredItems.add(0, new MeetingOptionTitleProvider());
                }
            }
            result = this.filteredItems;
        } else {
            this.filteredItems.addAll(this.attendees);
            this.filteredItems.addAll(this.searchAttendees);
            this.filteredItems.addAll(this.invitees);
            result = this.filteredItems;
        }
        return result;
    }

    /**
     * Forgets every started avatar load, so rows with a cached avatar file are loaded again on
     * their next bind instead of being skipped.
     */
    public void clearAvatarKeys() {
        ConfUiManager.getWebinarProvider();
        Set<String> set = this.pendingAvatarKeys;
        if (set != null) {
            set.clear();
        }
    }

    /**
     * Formats a header as the option's title string followed by the count in parentheses; a title
     * T with count 3 gives T(3).
     */
    private CharSequence buildHeaderTitle(ListOption listOption, int count) {
        return new StringBuilder()
                .append(AppContextUtils.getContext().getString(listOption.getTitleResId()))
                .append("(")
                .append(count)
                .append(")");
    }

    /**
     * Binds the first section's header: the count is firstGroup's size whether folded or not, and
     * tapping the title toggles the section.
     */
    private void bindWaitingHeader(HeaderViewHolder viewHolder, MeetingOptionTitleProvider listOption) {
        int groupSize = this.firstGroup.size();
        // Expanded means an attendee sits directly after the header at index 0; [M, a1, ...] gives
        // true, while [M, P, ...] after folding gives false.
        this.firstGroupExpanded = this.displayItems.size() > 1 && (this.displayItems.get(1) instanceof AttendeeInfo);

        int arrowDrawable = this.firstGroupExpanded ? DrawableResources.hwmconf_waiting_room_arrow_up
                : DrawableResources.hwmconf_waiting_room_arrow_down;
        Drawable rightDrawable = AppContextUtils.getApplication().getResources().getDrawable(arrowDrawable, null);

        viewHolder.titleText.setText(buildHeaderTitle(listOption, groupSize));
        viewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        viewHolder.titleText.setOnClickListener(v -> toggleFirstGroup(viewHolder, v));
        viewHolder.headerDivider.setVisibility(View.GONE);
    }

    /**
     * Binds the search-result section header; the arrow appears only when the option is enabled
     * and the section has items, and the expanded flag comes from whether an attendee sits in the
     * first slot after this header.
     */
    private void bindWaitingRoomHeader(HeaderViewHolder holder, ParticipantListOption listOption) {
        int groupSize = this.waitingGroup.size();
        Drawable rightDrawable = null;
        if (listOption.isEnabled() && this.waitingGroup.size() != 0) {
            // First slot after this header: the meeting header at 0, plus the first section's rows
            // when shown, plus this header. With 3 attendees shown, [M, a1, a2, a3, P, s1] gives 2
            // + 3 = 5; with them folded it is 2.
            int index = this.firstGroupExpanded ? 2 + this.firstGroup.size() : 2;
            this.waitingGroupExpanded = index < this.displayItems.size() && this.displayItems.get(index) instanceof AttendeeInfo;
            int arrowDrawable = this.waitingGroupExpanded ? DrawableResources.hwmconf_waiting_room_arrow_up
                    : DrawableResources.hwmconf_waiting_room_arrow_down;
            rightDrawable = AppContextUtils.getApplication().getResources().getDrawable(arrowDrawable, null);
        }
        // Title and click listener are set even without an arrow; the toggle itself does nothing
        // for an empty section.
        holder.titleText.setText(buildHeaderTitle(listOption, groupSize));
        holder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        holder.titleText.setOnClickListener(v -> toggleWaitingGroup(holder, v));
    }

    /**
     * Binds the invitee section header; the section counts as expanded when the last row of the
     * whole list is an AttendeeInfo, since buildFilteredList puts invitees last.
     */
    private void bindUnjoinedHeader(HeaderViewHolder viewHolder, UnjoinedListOption listOption) {
        Drawable rightDrawable;
        int groupSize = this.unjoinedGroup.size();
        rightDrawable = null;
        if (listOption.isEnabled() && this.unjoinedGroup.size() != 0) {
            this.unjoinedExpanded = this.displayItems.get(this.displayItems.size() - 1) instanceof AttendeeInfo;
            int arrowDrawable = this.unjoinedExpanded ? DrawableResources.hwmconf_waiting_room_arrow_up
                    : DrawableResources.hwmconf_waiting_room_arrow_down;
            rightDrawable = AppContextUtils.getApplication().getResources().getDrawable(arrowDrawable, null);
        }
        viewHolder.titleText.setText(buildHeaderTitle(listOption, groupSize));
        viewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        viewHolder.titleText.setOnClickListener(v -> toggleUnjoinedGroup(viewHolder, v));
    }

    /**
     * True only when the data conference share component is loaded and the auxiliary sharer chosen
     * for watching has this user id; selects the now-watching share images.
     */
    private boolean isWatchingSharer(int userId) {
        boolean isSharing = DataConfSDK.getPrivateDataConfApi().isShareComponentLoaded();
        AuxSharer sharer = WatchStrategyHelper.getToWatchAuxSharerByFlag(true);
        boolean matchSharer = sharer != null && sharer.getUserId() == userId;
        return isSharing && matchSharer;
    }

    /**
     * Plain attendees may call out only when the conference config allows attendee calls; hosts
     * and cohosts are covered by isHostOrCohost instead.
     */
    private static boolean canAttendeeControl() {
        if (ConfUIConfig.getInstance().getRole() != ConfRole.ROLE_ATTENDEE) {
            return false;
        }
        return ConfUIConfig.getInstance().isAttendeeCallAllowed();
    }

    /**
     * Result of the cohost check; when it allows, bindExternalLabel hides the external label
     * entirely.
     */
    private boolean isFeatureEnabled() {
        return ConfUiManager.getCohostCheck().isAllowed();
    }

    private boolean isHostOrCohost() {
        ConfRole role = ConfUIConfig.getInstance().getRole();
        return role == ConfRole.ROLE_HOST || role == ConfRole.ROLE_COHOST;
    }

    /**
     * Linear scan of searchAttendees by user id, whose result becomes the second argument of
     * onAttendeeClick; every element is cast to AttendeeInfo, so the list must hold only that
     * type.
     */
    private boolean isSearchMatch(AttendeeInfo anInfo) {
        Iterator<Object> iterator = this.searchAttendees.iterator();
        while (iterator.hasNext()) {
            AttendeeInfo info = (AttendeeInfo) iterator.next();
            if (anInfo.getUserId() == info.getUserId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the data conference sharer list has two or more entries; a null list counts as
     * false.
     */
    private boolean hasMultipleParties() {
        List list = DataConfSDK.getPrivateDataConfApi().getSharerList();
        if (list != null) {
            return list.size() > 1;
        }
        return false;
    }

    /**
     * Ignores the tap while RateLimiter reports throttling and rechecks the position because
     * displayItems may have changed since bind; invitee taps always pass false as the second
     * listener argument, then drop the user's pending avatar keys.
     */
    private void onUnjoinedClick(int position, View view) {
        if (RateLimiter.isThrottled()) {
            return;
        }
        if (this.listener != null && position < this.displayItems.size()
                && this.displayItems.get(position) instanceof AttendeeInfo) {
            ErrorLogHelper.logError(TAG, "userClick UnJoined Participant item position = " + position);
            AttendeeInfo participant = (AttendeeInfo) this.displayItems.get(position);
            this.listener.onAttendeeClick(participant, false);
            removeAvatarKeys(participant);
        }
    }

    /**
     * Debounces by wall-clock time: with lastClickTime 5000, a tap at 5600 is ignored and
     * lastClickTime stays 5000, while a tap at 6100 is accepted and stored. Because of the now >
     * lastClickTime test, a clock that moved backwards never blocks a tap.
     */
    private void onParticipantClick(int position, View view) {
        long now = System.currentTimeMillis();
        // ignore repeated clicks within one second
        if (now > this.lastClickTime && now - this.lastClickTime < 1000) {
            ErrorLogHelper.logError(TAG, "userClick ignore last = " + this.lastClickTime);
            return;
        }
        this.lastClickTime = now;
        if (this.listener != null && position < this.displayItems.size()
                && this.displayItems.get(position) instanceof AttendeeInfo) {
            ErrorLogHelper.logError(TAG, "userClick Participant item position = " + position);
            AttendeeInfo participant = (AttendeeInfo) this.displayItems.get(position);
            // Passes whether this attendee's user id is among the current search results.
            boolean isSearchMatch = isSearchMatch(participant);
            this.listener.onAttendeeClick(participant, isSearchMatch);
            // Drops this user's pending avatar keys so the avatar is loaded again on the next
            // bind.
            removeAvatarKeys(participant);
        }
    }

    private void onAdmitClick(AttendeeInfo participant, View view) {
        if (this.listener != null) {
            this.listener.onAdmitAttendee(participant);
        }
    }

    /**
     * Folds or unfolds the first section, reading the current state from the rows, where an
     * attendee at index 1 means shown, rather than from firstGroupExpanded. Folding removes the
     * firstGroup rows and notifies removal of groupSize rows from position 1; unfolding reinserts
     * them at 1.
     */
    private void toggleFirstGroup(HeaderViewHolder holder, View view) {
        if (!this.firstGroup.isEmpty()) {
            boolean isCollapse = this.displayItems.size() > 1 && this.displayItems.get(1) instanceof AttendeeInfo;
            int groupSize;
            if (isCollapse) {
                this.firstGroupExpanded = false;
                Drawable downDrawable = AppContextUtils.getApplication().getResources().getDrawable(DrawableResources.hwmconf_waiting_room_arrow_down, null);
                holder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
                this.displayItems.removeAll(this.firstGroup);
                groupSize = this.firstGroup.size();
                notifyItemRangeRemoved(1, groupSize);
            } else {
                this.firstGroupExpanded = true;
                Drawable upDrawable = AppContextUtils.getApplication().getResources().getDrawable(DrawableResources.hwmconf_waiting_room_arrow_up, null);
                holder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
                int index = 1;
                this.displayItems.addAll(index, this.firstGroup);
                groupSize = this.firstGroup.size();
                notifyItemRangeInserted(index, groupSize);
            }
            try {
                // Reports status 1 when the tap folded the section and 0 when it unfolded it.
                JSONObject jsonObject = new JSONObject().put("status", isCollapse ? 1 : 0);
                UtReporter.getInstance().reportEvent("Participant", "meeting_list_fold", jsonObject);
            } catch (JSONException e) {
                ErrorLogHelper.logWarning(TAG, "addUTUiUserClick JSONException");
            }
        }
    }

    /**
     * Same fold logic for the search-result section; its first row sits at 2 + firstGroup.size()
     * when the first section is shown, else at 2, and that index is both the removal start and the
     * reinsertion point.
     */
    private void toggleWaitingGroup(HeaderViewHolder holder, View view) {
        if (this.waitingGroup.size() != 0) {
            int index = this.firstGroupExpanded ? 2 + this.firstGroup.size() : 2;
            boolean isCollapse = index < this.displayItems.size() && this.displayItems.get(index) instanceof AttendeeInfo;
            int groupSize;
            if (isCollapse) {
                this.waitingGroupExpanded = false;
                Drawable downDrawable = AppContextUtils.getApplication().getResources().getDrawable(DrawableResources.hwmconf_waiting_room_arrow_down, null);
                holder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
                this.displayItems.removeAll(this.waitingGroup);

                groupSize = this.waitingGroup.size();
                notifyItemRangeRemoved(index, groupSize);
            } else {
                this.waitingGroupExpanded = true;
                Drawable upDrawable = AppContextUtils.getApplication().getResources().getDrawable(DrawableResources.hwmconf_waiting_room_arrow_up, null);
                holder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
                this.displayItems.addAll(index, this.waitingGroup);
                groupSize = this.waitingGroup.size();
                notifyItemRangeInserted(index, groupSize);
            }
            try {
                JSONObject jsonObject = new JSONObject().put("status", isCollapse ? 1 : 0);
                UtReporter.getInstance().reportEvent("Participant", "waiting_list_fold", jsonObject);
            } catch (JSONException e) {
                ErrorLogHelper.logWarning(TAG, "addUTUiUserClick JSONException");
            }
        }
    }

    /**
     * Folds or unfolds the invitee section, which buildFilteredList puts last, so folding removes
     * the tail and unfolding appends it. For example, with 7 rows and 2 invitees, folding leaves 5
     * rows and notifies removal of 2 rows starting at position 5.
     */
    private void toggleUnjoinedGroup(HeaderViewHolder holder, View view) {
        if (!this.unjoinedGroup.isEmpty()) {
            boolean isCollapse = this.displayItems.get(this.displayItems.size() - 1) instanceof AttendeeInfo;
            if (isCollapse) {
                this.unjoinedExpanded = false;
                Drawable downDrawable = AppContextUtils.getApplication().getResources().getDrawable(DrawableResources.hwmconf_waiting_room_arrow_down, null);
                holder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
                this.displayItems.removeAll(this.unjoinedGroup);
                notifyItemRangeRemoved(this.displayItems.size(), this.unjoinedGroup.size());
            } else {
                this.unjoinedExpanded = true;
                Drawable upDrawable = AppContextUtils.getApplication().getResources().getDrawable(DrawableResources.hwmconf_waiting_room_arrow_up, null);
                holder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
                int index = this.displayItems.size();
                this.displayItems.addAll(this.unjoinedGroup);
                notifyItemRangeInserted(index, this.unjoinedGroup.size());
            }
            try {
                // Unlike the other toggles, the reported status is read back from the rows after
                // the change: 1 when the last row is no longer an attendee.
                boolean isFolded = !(this.displayItems.get(this.displayItems.size() - 1) instanceof AttendeeInfo);
                JSONObject jsonObject = new JSONObject().put("status", isFolded ? 1 : 0);
                UtReporter.getInstance().reportEvent("Participant", "unjoined_list_fold", jsonObject);
            } catch (JSONException e) {
                ErrorLogHelper.logWarning(TAG, "addUTUiUserClick JSONException");
            }
        }
    }

    /**
     * isCalling is captured at bind time, so the action follows the row's state when it was bound:
     * hang up while calling, otherwise call again.
     */
    private void onCallButtonClick(boolean isCalling, AttendeeInfo listItem, View view) {
        if (this.listener == null) {
            return;
        }
        if (isCalling) {
            this.listener.onHangUpAttendee(listItem);
        } else {
            this.listener.onCallAttendee(listItem);
        }
    }

    /**
     * Runs inside Observable.fromCallable on a background scheduler; a thrown exception or a null
     * result reaches the error callback of the subscription in loadAvatar.
     */
    private static Bitmap decodeAvatar(ParticipantModel model) {
        return ConfUiManager.getParticipantAvatar(model);
    }

    /**
     * The bitmap is applied only in onSuccess of ThemeColorPicker.pickColor, and only while the
     * view's tag still holds this participant's uuid, so a view rebound to someone else is left
     * alone; a failed colour pick only logs and the view keeps its current image.
     */
    private void applyAvatarBitmap(CircleImageView view, AttendeeInfo participant, Bitmap avatarBitmap) {
        ThemeColorPicker.pickColor(avatarBitmap, new FailureCallback<Integer>() {
            @Override
            public void onSuccess(Integer color) {
                if (view != null && participant.getUserUuid().equals(view.getTag())) {
                    view.setImageBitmap(avatarBitmap);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                ErrorLogHelper.logWarning(TAG, "pick theme color failed");
            }
        });
    }

    /**
     * Uses the same uuid tag check; a type of -1 means no default resource, so a drawable is
     * generated from the attendee, while any other value is used as a drawable resource id.
     */
    private static void onAvatarLoadFailed(CircleImageView view, AttendeeInfo participant, int attendeeType, Throwable error) {
        if (view != null && participant.getUserUuid().equals(view.getTag())) {
            if (attendeeType == -1) {
                view.setImageDrawable(ParticipantInfoFactory.createFromAttendee(participant));
            } else {
                view.setImageResource(attendeeType);
            }
        }
    }

    private void onRemoveClick(AttendeeInfo participant, View view) {
        this.listener.onRemoveAttendee(participant);
    }

    // Avatar keys are the user uuid followed by the device type value.
    private String getAvatarKey(AttendeeInfo info) {
        // A null attendee yields an empty key, and a missing device type falls back to
        // CLIENT_DEVICE_UNKNOWN; for example uuid abc with device value 2 gives abc2, so one user
        // on two device types gets two keys.
        if (info == null) {
            return "";
        }
        ClientDeviceType deviceType = info.getClientDeviceType() != null ? info.getClientDeviceType()
                : ClientDeviceType.CLIENT_DEVICE_UNKNOWN;
        return info.getUserUuid() + deviceType.getValue();
    }

    /**
     * Removes every key that starts with the user's uuid, covering all device variants of that
     * user; removing through the iterator keeps the scan valid while deleting.
     */
    private void removeAvatarKeys(AttendeeInfo participant) {
        ConfUiManager.getWebinarProvider();
        Iterator<String> iterator = this.pendingAvatarKeys.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().startsWith(participant.getUserUuid())) {
                iterator.remove();
            }
        }
    }

    /**
     * Shows the calling circle and icon only in state CALLING and starts the icon's frame
     * animation when its drawable is an AnimationDrawable; a layout without either view skips the
     * whole step.
     */
    private void bindCallingAnimation(UnjoinedViewHolder viewHolder, AttendeeInfo participant) {
        if (viewHolder.callingIcon != null && viewHolder.callingCircle != null) {
            boolean isCalling = participant.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING;
            viewHolder.callingCircle.setVisibility(isCalling ? View.VISIBLE : View.GONE);
            viewHolder.callingIcon.setVisibility(isCalling ? View.VISIBLE : View.GONE);
            if (isCalling) {
                Drawable drawable = viewHolder.callingIcon.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
            }
        }
    }

    /**
     * While calling, the button reads hang up and needs the hang-up flag plus the host or cohost
     * role; otherwise it offers calling again and needs the redial flag plus either that role or
     * attendee call permission. The click listener is attached even when the button is hidden.
     */
    private void bindActionButton(TextView button, AttendeeInfo participant) {
        if (button == null) {
            return;
        }
        boolean isCalling = participant.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING;
        if (isCalling) {
            button.setText(HwmconfStringIds.hwmconf_hang_up);
            button.setVisibility(this.actionFlags.isHangUpEnabled() && isHostOrCohost() ? View.VISIBLE : View.GONE);
        } else {
            button.setText(HwmconfStringIds.hwmconf_conf_attendee_state_calling);
            button.setVisibility(this.actionFlags.isRedialEnabled() && (isHostOrCohost() || canAttendeeControl())
                    ? View.VISIBLE : View.GONE);
        }
        button.setOnClickListener(v -> onCallButtonClick(isCalling, participant, v));
    }

    /**
     * Applies only in video conferences to participants whose media is not audio-only; the order
     * is broadcast, then roll call, then camera off, then camera on, and any other camera state
     * hides the icon.
     */
    private void bindMediaIcon(AttendeeViewHolder viewHolder, AttendeeInfo participant) {
        int visibility = View.GONE;
        if (ConfUIConfig.getInstance().getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO
                && participant.getConfMediaType() != ConfMediaType.CONF_MEDIA_AUDIO) {
            if (participant.getIsBroadcasted()) {
                viewHolder.cameraIcon.setImageResource(DrawableResources.hwmconf_participant_popup_broadcast);
                viewHolder.cameraIcon.setContentDescription("broadcast");
                visibility = View.VISIBLE;
            } else if (participant.getIsRollCall()) {
                viewHolder.cameraIcon.setImageResource(DrawableResources.hwmconf_participant_state_roll_call);
                viewHolder.cameraIcon.setContentDescription("roll call");
                visibility = View.VISIBLE;
            } else if (participant.getCameraState() == ParticipantCameraState.PARTICIPANT_CAMERA_STATE_CLOSE) {
                viewHolder.cameraIcon.setImageResource(DrawableResources.hwmconf_participant_state_camera_off);
                viewHolder.cameraIcon.setContentDescription("camera off");
                visibility = View.VISIBLE;
            } else if (participant.getCameraState() == ParticipantCameraState.PARTICIPANT_CAMERA_STATE_OPEN) {
                viewHolder.cameraIcon.setImageResource(DrawableResources.hwmconf_participant_state_camera_on);
                viewHolder.cameraIcon.setContentDescription("camera on");
                visibility = View.VISIBLE;
            }
        }
        viewHolder.cameraIcon.setVisibility(visibility);
    }

    /**
     * Text colour is red for every state except CALLING and JOINING. After those two states, the
     * call-fail text shows for a plain AttendeeInfo, not an AttendeeExtendedInfo, with no number;
     * otherwise the invite result picks the text.
     */
    private void bindStateText(TextView stateText, AttendeeInfo participant) {
        if (stateText != null) {
            int colorRes = participant.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING
                    && participant.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_JOINING
                    ? R.color.hwmconf_red : R.color.hwmconf_color_normal_three;
            if (participant.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING) {
                stateText.setText(HwmconfStringIds.hwmconf_attendee_state_calling);
            } else if (participant.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_JOINING) {
                stateText.setText(HwmconfStringIds.hwmconf_attendee_state_joining);
            } else if (!(participant instanceof AttendeeExtendedInfo) && TextUtils.isEmpty(participant.getNumber())) {
                stateText.setText(HwmconfStringIds.hwmconf_attendee_state_callfail);
            } else {
                stateText.setText(InviteResultStrings.getInviteStateText(participant.getInviteResult()));
            }
            stateText.setVisibility(View.VISIBLE);
            stateText.setTextColor(ContextCompat.getColor(AppContextUtils.getApplication(), colorRes));
        }
    }

    /**
     * Builds a description only for in-conference attendees; other states get an empty string,
     * which hides the view. Text is red for LEAVED attendees and the normal tone otherwise.
     */
    private void bindConfStatus(AttendeeViewHolder viewHolder, AttendeeInfo participant) {
        int textColor = participant.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED
                ? AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_red)
                : AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_color_normal_three);
        String description = "";
        if (participant.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            String selfLabel = participant.getIsSelf()
                    ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_participant_me) : "";
            InterpreterInfo interpreterInfo = participant.getInterpreInfo();
            ConfRole role = participant.getRole();
            // Host overrides cohost just below, so at most one role label is used.
            String roleLabel = role == ConfRole.ROLE_COHOST
                    ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_co_host) : "";
            if (role == ConfRole.ROLE_HOST) {
                roleLabel = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_is_chairman);
            }
            // Parts are joined with " | " only when StringHelper.isValid accepts both sides; self
            // label A and role label B give "A | B", and adding interpreter label C gives "A | B |
            // C".
            String identityLabel = selfLabel
                    + (StringHelper.isValid(selfLabel) && StringHelper.isValid(roleLabel) ? " | " : "")
                    + roleLabel;
            String interpreterLabel = "";
            if (interpreterInfo != null && interpreterInfo.getHasConfirm()) {
                String channelName = LanguageChannelManager.getInstance()
                        .getLanguageName(interpreterInfo.getSpeakChannel());
                if (!TextUtils.isEmpty(channelName)) {
                    interpreterLabel = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_interpreter)
                            + channelName;
                }
            }
            description = identityLabel
                    + (StringHelper.isValid(identityLabel) && StringHelper.isValid(interpreterLabel) ? " | " : "")
                    + interpreterLabel;
            // An attendee answering a carrier call has the whole description replaced by the
            // sim-call text.
            if (participant.getCallStatusType() == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER) {
                description = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_simcall_active);
            }
        }
        viewHolder.descriptionText.setVisibility(StringHelper.isInvalid(description) ? View.GONE : View.VISIBLE);
        viewHolder.descriptionText.setTextColor(textColor);
        viewHolder.descriptionText.setText(description);
    }

    /**
     * DeviceTypeUtil returns -1 when the device type has no label icon, which hides the view; a
     * null device type is looked up as CLIENT_DEVICE_UNKNOWN.
     */
    private void bindDeviceIcon(ImageView deviceIcon, AttendeeInfo participant) {
        if (deviceIcon == null) {
            return;
        }
        int iconRes = DeviceTypeUtil.getDeviceLabelRes(participant.getClientDeviceType() == null
                ? ClientDeviceType.CLIENT_DEVICE_UNKNOWN : participant.getClientDeviceType());
        if (iconRes == -1) {
            deviceIcon.setVisibility(View.GONE);
        } else {
            deviceIcon.setVisibility(View.VISIBLE);
            deviceIcon.setImageResource(iconRes);
        }
    }

    /**
     * Hidden whenever the cohost check allows. Otherwise an invalid own id, read from
     * ConfUIConfig.getShareTitle, shows the label; a valid one shows it for attendees with a
     * different corp id unless config hides external labels, and anonymous attendees always show
     * it. With own id X and attendee corp Y and labels not hidden it is visible; with attendee
     * corp X and not anonymous it is hidden.
     */
    private void bindExternalLabel(TextView externalLabel, AttendeeInfo participant) {
        int visibility = View.GONE;
        if (!isFeatureEnabled()) {
            String selfCorpId = ConfUIConfig.getInstance().getShareTitle();
            if (!StringHelper.isInvalid(selfCorpId)) {
                int corpVisibility = selfCorpId.equals(participant.getCorpId()) ? View.GONE : View.VISIBLE;
                if (!ConfUIConfig.getInstance().isExternalLabelHidden()) {
                    visibility = corpVisibility;
                }
                if (participant.getIsAnonymous()) {
                    visibility = View.VISIBLE;
                }
            } else {
                visibility = View.VISIBLE;
            }
        }
        externalLabel.setVisibility(visibility);
    }

    /**
     * Hand-up state drives both the small icon and a highlight background on the avatar; the
     * background is cleared to null otherwise so a recycled avatar loses it.
     */
    private void bindHandsUp(AttendeeViewHolder viewHolder, AttendeeInfo participant) {
        viewHolder.handsUpIcon.setVisibility(participant.getIsHandup() ? View.VISIBLE : View.GONE);
        viewHolder.avatar.setBackground(participant.getIsHandup()
                ? AppContextUtils.getContext().getDrawable(DrawableResources.hwmconf_participant_list_handsup_bg) : null);
    }

    /**
     * Tags the view with the uuid before any async work so late results can be matched to the row.
     * When showCachedAvatar does not finish the job, the key is marked pending, the download
     * policy is set, and decoding runs on Schedulers.io() when several sharers exist, or on
     * UtReporter's sub-thread scheduler otherwise, with results delivered on the main thread.
     */
    private void loadAvatar(CircleImageView avatarView, AttendeeInfo participant) {
        if (avatarView == null) {
            return;
        }
        String avatarKey = getAvatarKey(participant);
        avatarView.setTag(participant.getUserUuid());
        ParticipantModel model = ParticipantModel.fromAttendeeInfo(participant);
        // The computed type doubles as a default drawable resource id, with -1 meaning none; only
        // -1 leads to the cached-file lookup in showCachedAvatar.
        int defaultAvatarRes = AvatarLoader.computeAttendeeType(model, participant.getClientDeviceType());
        model.setAttendeeType(defaultAvatarRes);
        if (showCachedAvatar(avatarView, participant, defaultAvatarRes)) {
            return;
        }
        // Marked before the load starts so a later bind that finds a cached file can skip loading
        // again.
        this.pendingAvatarKeys.add(avatarKey);
        ConfUiManager.setAvatarDownloadType(AvatarDownloadPolicy.DOWNLOAD_WHEN_NO_CACHE);
        Observable<Bitmap> observable = Observable.fromCallable(() -> decodeAvatar(model));
        Scheduler scheduler = this.multiParty ? Schedulers.io()
                : UtReporter.getInstance().getSubThreadSchedule();
        // Both callbacks recheck the view's uuid tag because the view may be rebound to another
        // attendee before the result arrives.
        observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> applyAvatarBitmap(avatarView, participant, bitmap),
                        error -> onAvatarLoadFailed(avatarView, participant, defaultAvatarRes, error));
    }

    // Returns true when a cached avatar was shown and its download is already pending.
    private boolean showCachedAvatar(CircleImageView avatarView, AttendeeInfo participant, int defaultAvatarRes) {
        // Any real default resource, anything but -1, skips the cached lookup, and the caller then
        // always starts a load.
        if (defaultAvatarRes != -1) {
            return false;
        }
        String avatarKey = getAvatarKey(participant);
        ConfUiManager.getWebinarProvider();
        String avatarPath = HeadPortraitInfoImpl.getInstance(AppContextUtils.getApplication())
                .getAvatarPathSyn(participant.getUserUuid());
        // No cached file: show the PSTN or the hard-terminal and smart-room default bitmap when
        // the avatar style provides one, else a generated drawable, and return false so the caller
        // still starts a load.
        if (TextUtils.isEmpty(avatarPath)) {
            if (participant.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_PSTN
                    && ParticipantAvatarUtil.getAvatarStyle() != null) {
                Bitmap pstnAvatar = ParticipantAvatarUtil.getAvatarStyle().getDefaultAvatar();
                if (pstnAvatar != null) {
                    avatarView.setImageBitmap(pstnAvatar);
                    return false;
                }
            }
            if ((participant.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_HARD
                    || participant.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_SMARTROOM)
                    && ParticipantAvatarUtil.getAvatarStyle() != null) {
                Bitmap hardTerminalAvatar = ParticipantAvatarUtil.getAvatarStyle().getHardTerminalAvatar();
                if (hardTerminalAvatar != null) {
                    avatarView.setImageBitmap(hardTerminalAvatar);
                    return false;
                }
            }
            avatarView.setImageDrawable(ParticipantInfoFactory.createFromAttendee(participant));
            return false;
        }
        // Cached file found: show it at once and return true only if this key's load was already
        // started, so repeat binds don't load again.
        avatarView.setImageBitmap(BitmapFactory.decodeFile(avatarPath));
        return this.pendingAvatarKeys.contains(avatarKey);
    }

    /**
     * Disconnected audio hides the mic, and a carrier call shows the disabled mic and stops there.
     * Otherwise a muted state picks the mute icon and an unmuted speaker gets the speaking icon,
     * and whichever drawable results is started if it is an AnimationDrawable.
     */
    private void bindMicState(AttendeeViewHolder viewHolder, AttendeeInfo participant) {
        if (participant.getAudioState() == AudioState.AUDIO_STATE_DISCONNECTED) {
            viewHolder.micIcon.setVisibility(View.GONE);
            return;
        }
        if (participant.getCallStatusType() == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER) {
            viewHolder.micIcon.setImageResource(DrawableResources.hwmconf_participant_mic_state_disabled);
            viewHolder.micIcon.setVisibility(View.VISIBLE);
            return;
        }
        // for the local user the device mic state is used instead of the conference state
        boolean isMuted = participant.getIsSelf() ? !NativeSDK.getDeviceMgrApi().getMicState() : participant.getIsMute();
        if (isMuted) {
            viewHolder.micIcon.setImageResource(DrawableResources.hwmconf_participant_state_mute);
            viewHolder.micIcon.setVisibility(View.VISIBLE);
            viewHolder.micIcon.setContentDescription("mute");
        } else {
            if (participant.getIsSpeaking()) {
                viewHolder.micIcon.setImageResource(DrawableResources.hwmconf_guest_speaker);
            } else {
                viewHolder.micIcon.setImageResource(DrawableResources.hwmconf_participant_state_unmute);
            }
            viewHolder.micIcon.setVisibility(View.VISIBLE);
            viewHolder.micIcon.setContentDescription("unMute");
        }
        Drawable drawable = viewHolder.micIcon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * Falls back to the phone number when the formatter yields an empty name; LEAVED attendees use
     * colour normal_three and everyone else normal_two.
     */
    private void bindDisplayName(TextView nameText, AttendeeInfo participant) {
        String name = AttendeeNameFormatter.format(participant);
        if (TextUtils.isEmpty(name)) {
            name = participant.getNumber();
        }
        nameText.setText(name);
        AccessibilityUtil.setContentDescription(nameText, name);
        ConfUiManager.getInstance();
        ConfUiManager.getTitleBinder().bind(nameText);
        nameText.setTextColor(nameText.getResources()
                .getColor(participant.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED
                        ? R.color.hwmconf_color_normal_three : R.color.hwmconf_color_normal_two));
    }

    /**
     * LEAVED shows the hang-up icon and CALLING the calling icon; other states hide the status
     * icon, though the animation check below still runs on whatever drawable it holds.
     */
    private void bindCallingState(AttendeeViewHolder viewHolder, AttendeeInfo participant) {
        if (participant.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED) {
            viewHolder.statusIcon.setImageResource(DrawableResources.hwmconf_participant_state_hangup);
            viewHolder.statusIcon.setContentDescription("hangup");
        } else if (participant.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING) {
            viewHolder.statusIcon.setImageResource(DrawableResources.hwmconf_guest_calling);
            viewHolder.statusIcon.setContentDescription("calling");
        } else {
            viewHolder.statusIcon.setVisibility(View.GONE);
        }
        Drawable drawable = viewHolder.statusIcon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * All three icons are hidden first so recycled holders start clean. The cloud icon shows for
     * hosts and cohosts during cloud recording, using the configured image when its resource id is
     * nonzero and keeping the current image otherwise; the audio icon shows only when a configured
     * image exists, and the local icon whenever local recording runs.
     */
    private void bindRecordIcons(AttendeeViewHolder viewHolder, AttendeeInfo participant) {
        viewHolder.cloudRecordIcon.setVisibility(View.GONE);
        viewHolder.audioRecordIcon.setVisibility(View.GONE);
        viewHolder.localRecordIcon.setVisibility(View.GONE);
        if ((participant.getRole() == ConfRole.ROLE_COHOST || participant.getRole() == ConfRole.ROLE_HOST)
                && RecordUtils.isCloudRecording()) {
            RecordImageConfig imageConfig = ConfUiManager.getUserInfoProvider()
                    .getImageConfig(ImageSceneKey.CLOUD_RECORD_ICON_IMAGE_SCENE);
            if (imageConfig != null && imageConfig.getResId() != 0) {
                viewHolder.cloudRecordIcon.setImageResource(imageConfig.getResId());
            }
            viewHolder.cloudRecordIcon.setVisibility(View.VISIBLE);
        }
        if (participant.getAudioRecordState() == AudioRecordState.AUDIO_RECORD_RUNNING) {
            RecordImageConfig imageConfig = ConfUiManager.getUserInfoProvider()
                    .getImageConfig(ImageSceneKey.CUSTOM_ATTENDEE_LIST_AUDIO_RECORD_ICON_SCENE);
            if (imageConfig != null && imageConfig.getResId() != 0) {
                viewHolder.audioRecordIcon.setImageResource(imageConfig.getResId());
                viewHolder.audioRecordIcon.setVisibility(View.VISIBLE);
            }
        }
        if (participant.getLocalRecordState() == LocalRecordState.LOCAL_RECORD_RUNNING) {
            viewHolder.localRecordIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the remove action is not configured the button is hidden; otherwise it shows only to
     * hosts and cohosts and never on the user's own row.
     */
    private void bindRemoveButton(TextView removeButton, AttendeeInfo participant) {
        if (removeButton == null) {
            return;
        }
        if (!this.actionFlags.isRemoveEnabled()) {
            removeButton.setVisibility(View.GONE);
            return;
        }
        removeButton.setVisibility(isHostOrCohost() && !participant.getIsSelf() ? View.VISIBLE : View.GONE);
        removeButton.setOnClickListener(v -> onRemoveClick(participant, v));
    }

    /**
     * Order is broadcast auxiliary picture, then sharing, then invited to share; both share
     * variants switch to the now-watching image when isWatchingSharer matches this user.
     */
    private void bindSharingIcon(AttendeeViewHolder viewHolder, AttendeeInfo participant) {
        if (participant.getIsBroadcastedAuxPic()) {
            viewHolder.shareIcon.setImageResource(isWatchingSharer(participant.getUserId())
                    ? DrawableResources.hwmconf_participant_popup_broadcast_sharing_now_watching
                    : DrawableResources.hwmconf_participant_popup_broadcast_sharing);
            viewHolder.shareIcon.setVisibility(View.VISIBLE);
        } else if (participant.getIsSharing()) {
            viewHolder.shareIcon.setImageResource(isWatchingSharer(participant.getUserId())
                    ? DrawableResources.hwmconf_participant_state_share_now_watching
                    : DrawableResources.hwmconf_participant_state_share);
            viewHolder.shareIcon.setVisibility(View.VISIBLE);
        } else if (participant.getIsInviteShare()) {
            viewHolder.shareIcon.setImageResource(DrawableResources.hwmconf_participant_state_invite_share);
            viewHolder.shareIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.shareIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The sim-call overlay shows only while the attendee answers a carrier call; layouts without
     * it are skipped.
     */
    private static void bindSimcallIcon(AttendeeViewHolder viewHolder, AttendeeInfo participant) {
        View simcallLayout = viewHolder.simcallLayout;
        if (simcallLayout != null) {
            simcallLayout.setVisibility(participant.getCallStatusType() == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER
                    ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Any viewType other than header or unjoined inflates the participant layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_MEETING_OPTION_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_attendee_in_waiting_header_item, parent, false));
        }
        if (viewType == VIEW_UNJOINED) {
            return new UnjoinedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_participant_not_joined_item, parent, false));
        }
        return new AttendeeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_participant_item, parent, false));
    }

    @Override
    public ParticipantFilter getFilter() {
        return filter;
    }

    /**
     * A null list is ignored and keeps the previous results; otherwise the list is copied and the
     * filter reruns with the last keyword, updating rows asynchronously.
     */
    public void setSearchAttendees(List searchList) {
        if (searchList != null) {
            this.searchAttendees.clear();
            this.searchAttendees.addAll(searchList);
            getFilter().filter(this.keyword);
        }
    }

    /**
     * Read-only view over the live invitee list, so later setAttendees calls show through it.
     */
    public List getInvitees() {
        return Collections.unmodifiableList(this.invitees);
    }

    /**
     * Refreshes the sharer-count flag and rebinds only rows whose attendee is currently sharing;
     * no other rows are redrawn.
     */
    public void refreshSharingState() {
        this.multiParty = hasMultipleParties();
        if (this.displayItems.isEmpty()) {
            return;
        }
        for (int i = 0; i < this.displayItems.size(); i++) {
            Object displayItem = this.displayItems.get(i);
            if (displayItem instanceof AttendeeInfo && ((AttendeeInfo) displayItem).getIsSharing()) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Replaces both source lists and reruns the filter with the last keyword; displayItems changes
     * only when applyFilterResults later runs on the message handler.
     */
    public void setAttendees(List items, List invitedItems) {
        this.attendees.clear();
        this.attendees.addAll(items);
        this.invitees.clear();
        this.invitees.addAll(invitedItems);
        getFilter().filter(this.keyword);
    }

    /**
     * Sets the speaking flag on attendees whose user id is in the speaker list and clears it on
     * the rest, changing the AttendeeInfo objects in place and notifying only rows that changed.
     * With no rows yet, the list is stored in pendingSpeakers for applyFilterResults to replay;
     * during that replay pendingSpeakers is non-empty, so per-row notifications are skipped in
     * favour of the full refresh that follows.
     */
    public void updateSpeakingState(List speakers) {
        Map map = toSpeakerMap(speakers);
        if (this.displayItems == null || this.displayItems.isEmpty()) {
            this.pendingSpeakers.clear();
            // A null speaker list leaves pendingSpeakers empty after the clear above.
            if (speakers != null) {
                this.pendingSpeakers.addAll(speakers);
                return;
            }
            return;
        }
        for (int i = 0; i < this.displayItems.size(); i++) {
            if (this.displayItems.get(i) != null && (this.displayItems.get(i) instanceof AttendeeInfo)) {
                AttendeeInfo participant = (AttendeeInfo) this.displayItems.get(i);
                if (participant.getIsSpeaking()) {
                    if (!map.containsKey(participant.getUserId())) {
                        participant.setIsSpeaking(false);
                        if (this.pendingSpeakers.isEmpty()) {
                            notifyItemChanged(i);
                        }
                    }
                } else {
                    if (map.containsKey(participant.getUserId())) {
                        participant.setIsSpeaking(true);
                        if (this.pendingSpeakers.isEmpty()) {
                            notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Keys by user id, so a later entry with the same id replaces an earlier one; a null or empty
     * list gives an empty map, which clears every speaking flag.
     */
    private Map toSpeakerMap(List<ConfSpeaker> speakers) {
        Map<Integer, ConfSpeaker> speakerMap = new HashMap<>();
        if (speakers != null && !speakers.isEmpty()) {
            Iterator<ConfSpeaker> iterator = speakers.iterator();
            while (iterator.hasNext()) {
                ConfSpeaker confSpeaker = iterator.next();
                speakerMap.put(confSpeaker.getUserId(), confSpeaker);
            }
        }
        return speakerMap;
    }

    /**
     * Callbacks for row actions; onAttendeeClick's second argument is the isSearchMatch result for
     * participant rows and false for invitee rows, and onEmptyStateChanged fires after each filter
     * pass.
     */
    public interface ParticipantListener {
        void onHangUpAttendee(AttendeeInfo item);

        void onRemoveAttendee(AttendeeInfo item);

        void onCallAttendee(AttendeeInfo item);

        void onEmptyStateChanged(boolean empty);

        void onAdmitAttendee(AttendeeInfo item);

        void onAttendeeClick(AttendeeInfo item, boolean inWaitingRoom);
    }

    /**
     * Participant row views looked up once per inflated row; simcallLayout is null-checked when
     * bound.
     */
    static class AttendeeViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        View simcallLayout;
        TextView displayName;
        TextView descriptionText;
        LinearLayout stateInConfLayout;
        ImageView handsUpIcon;
        ImageView cloudRecordIcon;
        ImageView audioRecordIcon;
        ImageView localRecordIcon;
        ImageView shareIcon;
        ImageView micIcon;
        ImageView cameraIcon;
        ImageView statusIcon;
        ImageView moreIcon;
        ImageView deviceIcon;
        TextView externalLabel;
        Button admitButton;
        TextView joiningText;

        AttendeeViewHolder(View itemView) {
            super(itemView);
            this.avatar = (CircleImageView) itemView.findViewById(ViewIds.participant_avatar);
            this.simcallLayout = itemView.findViewById(ViewIds.avatar_simcall_layout);
            this.displayName = (TextView) itemView.findViewById(ViewIds.participant_displayname);
            this.descriptionText = (TextView) itemView.findViewById(ViewIds.participant_description);
            this.stateInConfLayout = (LinearLayout) itemView.findViewById(ViewIds.participant_state_in_conf);
            this.handsUpIcon = (ImageView) itemView.findViewById(ViewIds.participant_state_img_handup);
            this.cloudRecordIcon = (ImageView) itemView.findViewById(ViewIds.participant_state_img_cloud_record);
            this.audioRecordIcon = (ImageView) itemView.findViewById(ViewIds.participant_state_img_audio_record);
            this.localRecordIcon = (ImageView) itemView.findViewById(ViewIds.participant_state_img_local_record);
            this.shareIcon = (ImageView) itemView.findViewById(ViewIds.participant_state_img_share);
            this.micIcon = (ImageView) itemView.findViewById(ViewIds.participant_state_img_mic);
            this.cameraIcon = (ImageView) itemView.findViewById(ViewIds.participant_state_img_camera);
            this.statusIcon = (ImageView) itemView.findViewById(ViewIds.participant_status);
            this.moreIcon = (ImageView) itemView.findViewById(ViewIds.participant_waitingroom_more);
            this.deviceIcon = (ImageView) itemView.findViewById(ViewIds.participant_device);
            this.externalLabel = (TextView) itemView.findViewById(ViewIds.participant_external);
            this.admitButton = (Button) itemView.findViewById(ViewIds.participant_admit_button);
            this.joiningText = (TextView) itemView.findViewById(ViewIds.participant_waitingroom_joining);
        }
    }

    /**
     * Header row views: the title carries the fold arrow as its right compound drawable, and the
     * right-side text and image are always hidden by bindHeaderViewHolder.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView rightText;
        ImageView rightImage;
        View headerDivider;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.headerDivider = itemView.findViewById(ViewIds.header_title_splitting_Line);
            this.titleText = (TextView) itemView.findViewById(ViewIds.attendee_list_title_text);
            this.rightText = (TextView) itemView.findViewById(ViewIds.attendee_list_right_text);
            this.rightImage = (ImageView) itemView.findViewById(ViewIds.attendee_list_right_image);
        }
    }

    /**
     * Views for invitee rows; the binders null-check the avatar, calling views, device icon, state
     * text and both buttons.
     */
    static class UnjoinedViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        View callingCircle;
        ImageView callingIcon;
        ImageView deviceIcon;
        TextView displayName;
        TextView externalLabel;
        TextView confStatusText;
        TextView hangupButton;
        TextView removeButton;

        public UnjoinedViewHolder(@NonNull View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(ViewIds.participant_avatar);
            this.callingCircle = itemView.findViewById(ViewIds.participant_state_img_calling_circle);
            this.callingIcon = (ImageView) itemView.findViewById(ViewIds.participant_state_img_calling);
            this.deviceIcon = (ImageView) itemView.findViewById(ViewIds.participant_device);
            this.displayName = (TextView) itemView.findViewById(ViewIds.participant_displayname);
            this.externalLabel = (TextView) itemView.findViewById(ViewIds.participant_external);
            this.confStatusText = (TextView) itemView.findViewById(ViewIds.participant_conf_status);
            this.hangupButton = (TextView) itemView.findViewById(ViewIds.participant_hangup_button);
            this.removeButton = (TextView) itemView.findViewById(ViewIds.participant_remove_button);
        }
    }

    /**
     * Splits work across threads: performFiltering builds and searches the list on the filter's
     * worker thread, publishResults posts to the conference message handler, and
     * applyFilterResults swaps displayItems and regroups.
     */
    public class ParticipantFilter extends Filter {
        /**
         * groupedView picks the grouped or flat layout in buildFilteredList; keepEmptyGroups, when
         * true, keeps a folded section's rows in the list instead of dropping them.
         */
        boolean groupedView = false;
        boolean keepEmptyGroups = false;

        // Splits the filtered list into the groups that follow each header and drops collapsed or empty groups.
        private void regroupItems() {
            // Defaults mean absent: -1 for the meeting header, 0 for the participant header, so
            // one found at index 0 counts as absent, and size() for the unjoined header, which
            // also makes it the end bound of the earlier sections.
            int meetingHeaderIndex = -1;
            int participantHeaderIndex = 0;
            int unjoinedHeaderIndex = displayItems.size();

            MeetingOptionTitleProvider meetingHeader = null;
            ParticipantListOption participantHeader = null;
            UnjoinedListOption unjoinedHeader = null;
            boolean onlyHeaders = true;
            // The full scan records the last index of each header type and notes whether any
            // non-header row exists.
            for (int index = 0; index < displayItems.size(); index++) {
                if (displayItems.get(index) instanceof MeetingOptionTitleProvider) {
                    meetingHeader = (MeetingOptionTitleProvider) displayItems.get(index);
                    meetingHeaderIndex = index;
                } else if (displayItems.get(index) instanceof ParticipantListOption) {
                    participantHeader = (ParticipantListOption) displayItems.get(index);
                    participantHeaderIndex = index;
                } else if (displayItems.get(index) instanceof UnjoinedListOption) {
                    unjoinedHeader = (UnjoinedListOption) displayItems.get(index);
                    unjoinedHeaderIndex = index;
                } else {
                    onlyHeaders = false;
                }
            }
            firstGroup.clear();
            waitingGroup.clear();
            unjoinedGroup.clear();
            // A list of only headers becomes empty, which onEmptyStateChanged then reports.
            if (onlyHeaders) {
                displayItems.clear();
                return;
            }
            // Each section spans from just after its header to the next header or the end; [M, a1,
            // a2, P, s1, U, i1] gives indices 0, 3 and 5, so firstGroup = [a1, a2], waitingGroup =
            // [s1] and unjoinedGroup = [i1].
            if (meetingHeaderIndex >= 0) {
                int meetingSubListEnd = participantHeaderIndex > 0 ? participantHeaderIndex : unjoinedHeaderIndex;
                firstGroup.addAll(displayItems.subList(meetingHeaderIndex + 1, meetingSubListEnd));
            }
            if (participantHeaderIndex > 0) {
                waitingGroup.addAll(displayItems.subList(participantHeaderIndex + 1, unjoinedHeaderIndex));
            }
            if (unjoinedHeaderIndex < displayItems.size()) {
                unjoinedGroup.addAll(displayItems.subList(unjoinedHeaderIndex + 1, displayItems.size()));
            }
            // Pruning edits only displayItems; the section lists keep their items so a later
            // unfold can reinsert them.
            pruneGroup(firstGroup, meetingHeader, firstGroupExpanded);
            pruneGroup(waitingGroup, participantHeader, waitingGroupExpanded);
            pruneGroup(unjoinedGroup, unjoinedHeader, unjoinedExpanded);
        }

        /**
         * An empty section loses its header, and a null header removes nothing; a non-empty
         * section is dropped from the rows when folded unless keepEmptyGroups is set.
         */
        private void pruneGroup(List<Object> items, ListOption header, boolean groupExpanded) {
            if (items.isEmpty()) {
                displayItems.remove(header);
            } else if (!keepEmptyGroups && !groupExpanded) {
                displayItems.removeAll(items);
            }
        }

        /**
         * Runs on the Filter's worker thread; the constraint both decides whether headers are
         * added and is the search term.
         */
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults filterResults = new Filter.FilterResults();
            List source = buildFilteredList(groupedView, constraint);
            filterResults.values = AttendeeFilter.searchParticipants(source, constraint);
            return filterResults;
        }

        /**
         * Instead of applying results directly, posts them to the conference message handler's
         * queue, so displayItems changes on that handler's thread.
         */
        @Override
        protected void publishResults(CharSequence keyword, Filter.FilterResults filterResults) {
            ParticipantFilter filterRef = this;
            ConfMessageHandler.getInstance().getHandler().post(() -> filterRef.applyFilterResults(keyword, filterResults));
        }

        /**
         * Saves the keyword first so later setter calls refilter with it, turning null into an
         * empty string. Pending speakers are replayed before regrouping so their flags land on the
         * new rows, then emptiness is reported and the whole list refreshed; a null result leaves
         * displayItems empty.
         */
        private void applyFilterResults(CharSequence keyword, Filter.FilterResults filterResults) {
            ParticipantAdapter.this.keyword = keyword == null ? "" : keyword.toString();
            displayItems.clear();
            List values = (List) filterResults.values;
            if (values != null) {
                displayItems.addAll(values);
                // Replay happens only when the new list has rows, and pendingSpeakers is cleared
                // only after a replay, so speakers stay pending across passes that produce no
                // rows.
                if (!displayItems.isEmpty() && !pendingSpeakers.isEmpty()) {
                    updateSpeakingState(pendingSpeakers);
                    pendingSpeakers.clear();
                }
                regroupItems();
            }
            if (listener != null) {
                listener.onEmptyStateChanged(displayItems.isEmpty());
            }
            notifyDataSetChanged();
        }

        /**
         * Both setters take effect only on the next filter pass.
         */
        public void setKeepEmptyGroups(boolean keep) {
            this.keepEmptyGroups = keep;
        }

        public void setGroupedView(boolean grouped) {
            this.groupedView = grouped;
        }
    }

    /**
     * Built from the main component list: an item whose id matches the redial, remove or hang-up
     * component turns that flag on, null items are skipped, and flags default to false.
     */
    private static class ActionFlags {
        private boolean removeEnabled;
        private boolean redialEnabled;
        private boolean hangUpEnabled;

        public ActionFlags() {
            List<CheckableItem> items = ConfUiManager.getUserInfoRepository().getMainComponents();
            for (CheckableItem item : items) {
                if (item != null && item.getId() == ViewIds.hwmconf_participant_item_redial) {
                    redialEnabled = true;
                } else if (item != null && item.getId() == ViewIds.hwmconf_participant_item_remove) {
                    removeEnabled = true;
                } else if (item != null && item.getId() == ViewIds.hwmconf_participant_item_hang_up) {
                    hangUpEnabled = true;
                }
            }
        }

        public boolean isRedialEnabled() {
            return redialEnabled;
        }

        public boolean isHangUpEnabled() {
            return hangUpEnabled;
        }

        public boolean isRemoveEnabled() {
            return removeEnabled;
        }

        /**
         * Setters override the configured flags; rows pick up the change only when they are bound
         * again.
         */
        public void setRedialEnabled(boolean redialEnabled) {
            this.redialEnabled = redialEnabled;
        }

        public void setHangUpEnabled(boolean hangUpEnabled) {
            this.hangUpEnabled = hangUpEnabled;
        }

        public void setRemoveEnabled(boolean removeEnabled) {
            this.removeEnabled = removeEnabled;
        }
    }

}
