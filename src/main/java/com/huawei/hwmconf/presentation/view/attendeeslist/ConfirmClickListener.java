/*
 * Confirm-button handler that makes the fragment's activity status bar visible again, then passes
 * the same dialog, button and index to the wrapped listener, which decides whether the dialog
 * closes.
 */
package com.huawei.hwmconf.presentation.view.attendeeslist;

import android.app.Dialog;
import android.widget.Button;

import unnamed.DialogHelper;
import unnamed.DisplayUtils;

class ConfirmClickListener implements DialogHelper.DialogButtonListener {
    final GuestFragment fragment;

    final DialogHelper.DialogButtonListener listener;

    ConfirmClickListener(GuestFragment guestFragment, DialogHelper.DialogButtonListener buttonListener) {
        this.fragment = guestFragment;
        this.listener = buttonListener;
    }

    @Override
    public void onClick(Dialog dialog, Button button, int which) {
        DisplayUtils.setStatusBarVisibility(this.fragment.getActivity(), true);
        this.listener.onClick(dialog, button, which);
    }
}
