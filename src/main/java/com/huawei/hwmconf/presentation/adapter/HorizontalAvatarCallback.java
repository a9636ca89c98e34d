/*
 * Receives the ThemeColorPicker result for one AttendeeHorizontalAdapter item and shows its
 * decoded bitmap when the pick succeeds.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.graphics.Bitmap;

import unnamed.FailureCallback;

class HorizontalAvatarCallback implements FailureCallback {
    final AttendeeHorizontalAdapter adapter;
    final AttendeeHorizontalAdapter.HorizontalViewHolder holder;
    final Bitmap bitmap;

    HorizontalAvatarCallback(AttendeeHorizontalAdapter adapter, AttendeeHorizontalAdapter.HorizontalViewHolder holder, Bitmap bitmap) {
        this.adapter = adapter;
        this.holder = holder;
        this.bitmap = bitmap;
    }

    /**
     * The colour argument is ignored; only the stored bitmap is applied.
     */
    public void applyBitmap(Integer color) {
        if (holder.avatarView != null) {
            holder.avatarView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onSuccess(Object color) {
        applyBitmap((Integer)color);
    }

    /**
     * Failure does nothing, not even a log, so the item keeps its previous avatar.
     */
    @Override
    public void onFailed(int code, String msg) {

    }
}
