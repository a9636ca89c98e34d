/*
 * Keeps a LinearLayout root and one Button, boardCreateConfBtn, fixed at construction for direct
 * access.
 */
package com.huawei.cloudlink.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfIncludeBoardCreateConfLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button boardCreateConfBtn;

    /**
     * The two parameter types differ, so a swapped call is rejected at compile time.
     */
    private HwmconfIncludeBoardCreateConfLayoutBinding(@NonNull LinearLayout rootView,
                                                      @NonNull Button boardCreateConfBtn) {
        this.rootView = rootView;
        this.boardCreateConfBtn = boardCreateConfBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
