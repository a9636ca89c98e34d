/*
 * Receives the ThemeColorPicker result for one AttendeeAdapter row and sets the already decoded
 * bitmap on that row's avatar when the pick succeeds. A failure only logs a warning and leaves the
 * avatar unchanged.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.graphics.Bitmap;

import unnamed.ErrorLogHelper;
import unnamed.FailureCallback;

class AvatarCallback implements FailureCallback {
    final AttendeeAdapter adapter;
    final AttendeeAdapter.AttendeeViewHolder holder;
    final Bitmap bitmap;

    AvatarCallback(AttendeeAdapter adapter, AttendeeAdapter.AttendeeViewHolder holder, Bitmap bitmap) {
        this.adapter = adapter;
        this.holder = holder;
        this.bitmap = bitmap;
    }

    /**
     * The picked colour is not used; the bitmap is set only while the holder has an avatar view.
     */
    public void applyBitmap(Integer color) {
        if (holder.avatarView != null) {
            holder.avatarView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        ErrorLogHelper.logWarning(AttendeeAdapter.getTag(), "pick theme color failed");
    }

    @Override
    public void onSuccess(Object color) {
        // A colour that is not an Integer makes the cast throw a ClassCastException.
        applyBitmap((Integer) color);
    }
}
