/*
 * Shows participant rows, each with an avatar loaded in the background, a name marked when the row
 * is the local user, a formatted or masked number, and a remove button shown only in edit mode.
 * replaceItems, non-empty addItems, setSelectionMode and toggleSelectionMode each re-sort the
 * whole list and trigger a full refresh. An avatar goes through HeadPortraitInfoImpl for its file
 * path, is decoded off the main thread, then passes through ThemeColorPicker with an
 * AvatarCallback before it is shown. Remove taps reach the PositionClickListener with the row
 * position stored on the button's tag.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppContextUtils;
import unnamed.ConfContactHelper;
import unnamed.ConfUiManager;
import unnamed.HeadPortraitInfoImpl;
import unnamed.HideType;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.InitialAvatarDrawable;
import unnamed.AttendeeComparator;
import unnamed.ParticipantInfo;
import unnamed.ParticipantInfoFactory;
import unnamed.PhoneNumberFormatter;
import unnamed.StringHelper;
import unnamed.ThemeColorPicker;
import unnamed.UtReporter;

/**
 * List of ParticipantInfo rows, re-sorted with AttendeeComparator and fully refreshed after
 * every change. selectionMode 1 shows remove buttons on every row except self.
 */
public class AttendeeAdapter extends RecyclerView.Adapter<AttendeeAdapter.AttendeeViewHolder> {
    /**
     * Also handed to AvatarCallback through getTag for its warning log.
     */
    private static final String TAG = AttendeeHorizontalAdapter.class.getSimpleName();

    /**
     * Order comes from AttendeeComparator, reapplied by sortAndRefresh after every mutation, so
     * positions change whenever items are added.
     */
    private final List<ParticipantInfo> items = new ArrayList<>();
    // 0: normal mode, 1: edit mode with remove buttons
    private int selectionMode = 0;

    /**
     * Receives the adapter position of the row whose remove button was tapped, as recorded at that
     * row's last bind.
     */
    public interface PositionClickListener {
        void onPositionClick(int position);
    }

    private PositionClickListener listener;

    static class AttendeeViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView numberView;
        ImageView removeView;
        /**
         * Subscription of this holder's current avatar load, kept so a rebind can dispose it
         * before a late result from the previous participant lands in the reused view.
         */
        Disposable avatarLoad;

        AttendeeViewHolder(View itemView) {
            super(itemView);
            this.avatarView = itemView.findViewById(HwmconfResourceIds2.conf_attendee_avatar);
            this.nameView = itemView.findViewById(HwmconfResourceIds2.conf_attendee_name);
            this.numberView = itemView.findViewById(HwmconfResourceIds2.conf_attendee_number);
            this.removeView = itemView.findViewById(HwmconfResourceIds2.hwmconf_participantshow_participants_remove);
        }
    }

    public AttendeeAdapter(PositionClickListener listener) {
        this.listener = listener;
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Error path of the avatar load: the throwable is ignored and an initials drawable built from
     * the participant is shown instead.
     */
    private static void showDefaultAvatar(ParticipantInfo info, AttendeeViewHolder holder, Throwable e) {
        InitialAvatarDrawable avatarDrawable = ParticipantInfoFactory.createFromAttendee(info);
        holder.avatarView.setImageDrawable(avatarDrawable);
    }

    /**
     * The bitmap is set only when the colour pick succeeds; on failure AvatarCallback just logs,
     * and the view keeps whatever image it had before.
     */
    private void applyAvatar(AttendeeViewHolder holder, Bitmap bitmap) {
        ThemeColorPicker.pickColor(bitmap, new AvatarCallback(this, holder, bitmap));
    }

    @Override
    public AttendeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_attendee_item, parent, false);
        AttendeeViewHolder holder = new AttendeeViewHolder(view);

        // Set once per holder at creation; the position is read from the button's tag at click
        // time, because the holder is rebound to other rows.
        holder.removeView.setOnClickListener((v) -> {
            onRemoveClicked(holder, v);
        });

        return holder;
    }

    private void onRemoveClicked(AttendeeViewHolder holder, View v) {
        // The tag is the position written by the last onBindViewHolder, so a click before any bind
        // would find no Integer tag.
        int position = (Integer) holder.removeView.getTag();
        if (null != listener) {
            listener.onPositionClick(position);
        }
    }

    @Override
    public void onBindViewHolder(AttendeeViewHolder holder, int position) {
        ParticipantInfo participant = items.get(position);
        // A null entry returns before any view is touched, leaving the holder showing its previous
        // participant.
        if (participant == null) {
            return;
        }

        if (holder.avatarLoad != null) {
            holder.avatarLoad.dispose();
        }
        // Path lookup, then decodeFile on the sub-thread scheduler, then back to the main thread;
        // a file that cannot be decoded yields null, which RxJava's map turns into an error and so
        // into the default avatar.
        holder.avatarLoad = HeadPortraitInfoImpl.getInstance(AppContextUtils.getApplication())
            .getAvatarPath(participant.getUserUuid(), false)
            .observeOn(UtReporter.getInstance().getSubThreadSchedule())
            .map(BitmapFactory::decodeFile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bitmap -> applyAvatar(holder, bitmap),
                throwable -> showDefaultAvatar(participant, holder, throwable));

        String name = participant.getName();
        // For the local user, e.g. name "Alice" becomes "Alice" plus a space plus the localised
        // "me" string.
        if (participant.getIsSelf()) {
            String myName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_me_fixed);
            name = name + " " + myName;
        }
        holder.nameView.setText(name);

        ConfUiManager.getInstance();
        ConfUiManager.getTitleBinder().bind(holder.nameView);

        int attendeeTag = participant.getNumberHideType();
        String number = participant.getNumber();
        // The local account's own number is shown whenever name and number are valid, unmasked and
        // regardless of its hide type.
        if (StringHelper.isValid(participant.getName()) && StringHelper.isValid(number)
            && ConfContactHelper.isSelfAccount(participant.getUserUuid())) {
            // Numbers longer than 14 characters are shown as they are; e.g. an 11-digit number is
            // passed to the formatter, a 15-character one is not.
            String formatNum = number.length() > 14 ?
                    number : PhoneNumberFormatter.formatPhoneNumber(AppContextUtils.getApplication(), number, false);
            holder.numberView.setText(formatNum);
            holder.numberView.setVisibility(View.VISIBLE);
        } else if (StringHelper.isValid(participant.getNumber()) &&
            attendeeTag != HideType.HIDE_ALL.getValue()) {
            String formatNum = number.length() > 14 ?
                    number : PhoneNumberFormatter.formatPhoneNumber(AppContextUtils.getApplication(), number, attendeeTag == HideType.HIDE_MIDDLE.getValue());
            holder.numberView.setText(formatNum);
            holder.numberView.setVisibility(View.VISIBLE);
        } else {
            holder.numberView.setVisibility(View.GONE);
        }

        holder.removeView.setTag(position);
        // Only mode 1 shows remove buttons, and never on the local user's own row.
        if (selectionMode == 1 && !participant.getIsSelf()) {
            holder.removeView.setVisibility(View.VISIBLE);
        } else {
            holder.removeView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list clears the adapter, and the refresh still runs so the rows disappear.
     */
    public void replaceItems(List<ParticipantInfo> participants) {
        items.clear();
        if (null != participants && !participants.isEmpty()) {
            items.addAll(participants);
        }
        sortAndRefresh();
    }

    /**
     * Null or empty input returns before sortAndRefresh, so no refresh happens.
     */
    public void addItems(List<ParticipantInfo> participants) {
        if (participants == null || participants.isEmpty()) {
            return;
        }

        items.addAll(participants);
        sortAndRefresh();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Any value is stored, but only 1 is treated as edit mode when binding.
     */
    public void setSelectionMode(int mode) {
        selectionMode = mode;
        sortAndRefresh();
    }

    public void toggleSelectionMode() {
        // Any mode other than 0, including values set through setSelectionMode, toggles to 0.
        selectionMode = (selectionMode == 0) ? 1 : 0;
        sortAndRefresh();
    }

    private void sortAndRefresh() {
        if (null != items && items.size() > 0) {
            Collections.sort(items, new AttendeeComparator());
        }
        // Runs even when the list is empty, so a cleared list is redrawn.
        notifyDataSetChanged();
    }

}
