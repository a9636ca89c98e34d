/*
 * Completion callback for a theme-colour pick on an avatar bitmap. On success it shows the bitmap
 * in the holder's avatar view, and on failure it only logs a warning. The adapter, holder,
 * attendee and bitmap are captured when the pick is started.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.graphics.Bitmap;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

import unnamed.FailureCallback;
import unnamed.ErrorLogHelper;

class AvatarBitmapCallback implements FailureCallback {
    private final SubtitlesRecordAdapter adapter;
    private final SubtitlesRecordAdapter.SubtitlesRecordHolder holder;
    private final AttendeeInfo attendee;
    private final Bitmap bitmap;

    AvatarBitmapCallback(SubtitlesRecordAdapter adapter, SubtitlesRecordAdapter.SubtitlesRecordHolder holder,
            AttendeeInfo attendee, Bitmap bitmap) {
        this.adapter = adapter;
        this.holder = holder;
        this.attendee = attendee;
        this.bitmap = bitmap;
    }

    /**
     * The tag check drops a late result for a recycled holder, because a holder rebound to another
     * attendee carries that attendee's UUID as its tag.
     */
    public void setAvatarIfCurrent(Integer color) {
        if (holder.avatarView != null && attendee.getUserUuid().equals(holder.avatarView.getTag())) {
            holder.avatarView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        ErrorLogHelper.logWarning(SubtitlesRecordAdapter.getLogTag(), "pick theme color failed");
    }

    @Override
    public void onSuccess(Object result) {
        setAvatarIfCurrent((Integer) result);
    }
}
