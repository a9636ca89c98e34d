/*
 * Holds a LinearLayout root and one Switch, swMeetingRoom, both fixed at construction.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfControllerSettingsActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Switch swMeetingRoom;

    /**
     * The parameter types differ, so misordered arguments are caught at compile time.
     */
    private HwmconfControllerSettingsActivityBinding(@NonNull LinearLayout rootView,
                                                    @NonNull Switch swMeetingRoom) {
        this.rootView = rootView;
        this.swMeetingRoom = swMeetingRoom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
