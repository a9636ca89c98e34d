/*
 * Holds a LinearLayout root, a TextView title and a RecyclerView attendeeRV. All are set once in
 * the constructor for direct access.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HwmconfControlPadAttendeeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView attendeeRV;

    @NonNull
    public final TextView title;

    /**
     * The constructor takes title before attendeeRV, the reverse of the field order. The types
     * differ, so a swapped call fails to compile.
     */
    private HwmconfControlPadAttendeeViewBinding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView title,
                                                 @NonNull RecyclerView attendeeRV) {
        this.rootView = rootView;
        this.attendeeRV = attendeeRV;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
