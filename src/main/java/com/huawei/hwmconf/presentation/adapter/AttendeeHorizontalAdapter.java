/*
 * Shows attendees in a strip, each item with an avatar, a name that is also set as its
 * accessibility description, and a flag for the local user or the host. replaceItems and addItems
 * re-sort the list with AttendeeComparator and redraw every item. Avatars load as in
 * AttendeeAdapter: HeadPortraitInfoImpl gives a file path, the file is decoded on the sub-thread
 * scheduler, and ThemeColorPicker with a HorizontalAvatarCallback decides whether the bitmap is
 * shown. If that load fails, an initials drawable is shown instead.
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

import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AccessibilityUtil;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.HeadPortraitInfoImpl;
import unnamed.HwmconfResourceIds2;
import unnamed.InitialAvatarDrawable;
import unnamed.AttendeeComparator;
import unnamed.ParticipantInfoFactory;
import unnamed.ThemeColorPicker;
import unnamed.UtReporter;

/**
 * Horizontal strip of AttendeeBaseInfo items, re-sorted with AttendeeComparator and fully
 * refreshed on every change. Rows have no click handling.
 */
public class AttendeeHorizontalAdapter extends RecyclerView.Adapter<AttendeeHorizontalAdapter.HorizontalViewHolder> {

    private static final String TAG = "AttendeeHorizontalAdapter";

    /**
     * Kept in AttendeeComparator order by sortAndRefresh after each change.
     */
    private List<AttendeeBaseInfo> items = new ArrayList<>();

    static class HorizontalViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        ImageView flagView;
        /**
         * Current avatar subscription for this holder, disposed on rebind so a slower earlier load
         * cannot replace the new attendee's avatar.
         */
        Disposable avatarDisposable;

        HorizontalViewHolder(View itemView) {
            super(itemView);
            this.avatarView = itemView.findViewById(HwmconfResourceIds2.conf_attendee_horizontal_avatar);
            this.nameView = itemView.findViewById(HwmconfResourceIds2.conf_attendee__horizontal_name);
            this.flagView = itemView.findViewById(HwmconfResourceIds2.conf_attendee_horizontal_flag);
        }
    }

    /**
     * HorizontalAvatarCallback does nothing on failure, so the bitmap appears only when the colour
     * pick succeeds.
     */
    private void applyAvatar(HorizontalViewHolder holder, Bitmap bitmap) {
        ThemeColorPicker.pickColor(bitmap, new HorizontalAvatarCallback(this, holder, bitmap));
    }

    /**
     * The throwable is not used; any load error just falls back to an initials drawable for this
     * attendee.
     */
    private static void showDefaultAvatar(AttendeeBaseInfo info, HorizontalViewHolder holder, Throwable e) {
        InitialAvatarDrawable avatarDrawable = ParticipantInfoFactory.createFromAttendee(info);
        holder.avatarView.setImageDrawable(avatarDrawable);
    }

    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_attendee_horizontal_item, parent, false);
        return new HorizontalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HorizontalViewHolder holder, int position) {
        AttendeeBaseInfo info = items.get(position);
        // Disposal comes before the null check, so a null entry still cancels the old load while
        // leaving the old name and image in place.
        if (holder.avatarDisposable != null) {
            holder.avatarDisposable.dispose();
        }
        if (null == info) {
            return;
        }

        ErrorLogHelper.logError(TAG, "position: " + position + " participant: " + info.toString());
        // A file that decodes to null becomes an RxJava error in map and so leads to the initials
        // fallback.
        holder.avatarDisposable = HeadPortraitInfoImpl.getInstance(AppContextUtils.getApplication())
            .getAvatarPath(info.getUserUuid(), false)
            .observeOn(UtReporter.getInstance().getSubThreadSchedule())
            .map(BitmapFactory::decodeFile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bitmap -> applyAvatar(holder, bitmap), throwable -> showDefaultAvatar(info, holder, throwable));

        holder.nameView.setText(info.getName());
        AccessibilityUtil.setContentDescription(holder.nameView, info.getName());

        // The flag shows for the local user or the host; INVISIBLE rather than GONE keeps its
        // space in the layout.
        if (!info.getIsSelf() && info.getRole() != ConfRole.ROLE_HOST) {
            holder.flagView.setVisibility(View.INVISIBLE);
        } else {
            holder.flagView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty list leaves the strip empty, and it is still redrawn.
     */
    public void replaceItems(List<AttendeeBaseInfo> attendees) {
        items.clear();
        if (null != attendees && !attendees.isEmpty()) {
            items.addAll(attendees);
        }
        sortAndRefresh();
    }

    /**
     * Unlike AttendeeAdapter, a non-null empty list still triggers a sort and full refresh; only
     * null is ignored.
     */
    public void addItems(List<AttendeeBaseInfo> attendees) {
        if (null != attendees) {
            items.addAll(attendees);
            sortAndRefresh();
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            ErrorLogHelper.logError(TAG, "AttendeeHorizontalAdapter getItemCount items is null");
            return 0;
        }
        return items.size();
    }

    private void sortAndRefresh() {
        if (null != items && items.size() > 0) {
            Collections.sort(items, new AttendeeComparator());
        }
        notifyDataSetChanged();
    }
}
