/*
 * Cancel-button handler that makes the fragment's activity status bar visible again and then
 * dismisses the dialog; GuestFragment's rename dialog hides that bar in landscape.
 */
package com.huawei.hwmconf.presentation.view.attendeeslist;

import android.app.Dialog;
import android.widget.Button;

import unnamed.DialogHelper;
import unnamed.DisplayUtils;

class CancelClickListener implements DialogHelper.DialogButtonListener {
    final GuestFragment fragment;

    CancelClickListener(GuestFragment guestFragment) {
        this.fragment = guestFragment;
    }

    @Override
    public void onClick(Dialog dialog, Button button, int which) {
        DisplayUtils.setStatusBarVisibility(this.fragment.getActivity(), true);
        dialog.dismiss();
    }
}
