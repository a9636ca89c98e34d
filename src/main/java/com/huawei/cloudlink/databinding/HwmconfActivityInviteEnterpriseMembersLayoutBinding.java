/*
 * Keeps a LinearLayout root and two TextViews, choosePersonName and choosePersonOperate, captured
 * once in the constructor and read directly by callers.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfActivityInviteEnterpriseMembersLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView choosePersonName;

    @NonNull
    public final TextView choosePersonOperate;

    /**
     * Both TextView arguments share a type, so passing choosePersonName and choosePersonOperate in
     * reverse order compiles and silently cross-wires the two fields.
     */
    private HwmconfActivityInviteEnterpriseMembersLayoutBinding(@NonNull LinearLayout rootView,
                                                                @NonNull TextView choosePersonName,
                                                                @NonNull TextView choosePersonOperate) {
        this.rootView = rootView;
        this.choosePersonName = choosePersonName;
        this.choosePersonOperate = choosePersonOperate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
