/*
 * Finishes avatar display for ContactDetailActivity once a theme colour has been picked from a
 * downloaded bitmap. On success the bitmap goes into the header image and the header gradient
 * starts at that colour; on failure both stay unchanged.
 */
package com.huawei.contact;

import android.graphics.Bitmap;

import unnamed.FailureCallback;

class ThemeColorCallback implements FailureCallback<Integer> {
    final ContactDetailActivity activity;

    final Bitmap bitmap;

    ThemeColorCallback(final ContactDetailActivity activity, final Bitmap bitmap) {
        super();
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onSuccess(Integer integer) {
        onColorPicked(integer);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
    }

    /**
     * Each header view is null-checked before use.
     */
    public void onColorPicked(Integer color) {
        if (ContactDetailActivity.getHeadImageView(this.activity) != null)
            ContactDetailActivity.getHeadImageView(this.activity).setImageBitmap(this.bitmap);
        if (ContactDetailActivity.getHeaderLayout(this.activity) != null) {
            ContactDetailActivity.getHeaderLayout(this.activity).setColorStart(color);
            ContactDetailActivity.getHeaderLayout(this.activity).postInvalidate();
        }
    }
}
