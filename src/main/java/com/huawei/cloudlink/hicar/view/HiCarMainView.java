/*
 * Screen contract for the car's meeting list. The presenter calls it to show or hide a loading
 * dialog, replace the listed rows, report whether a join started and show toasts.
 */
package com.huawei.cloudlink.hicar.view;

import android.app.Activity;

import base.app.conf.ui.model.PairConfInfo;

import java.util.List;

import unnamed.DialogHelper;

/**
 * The car's meeting list screen, as its presenter drives it.
 */
public interface HiCarMainView {
    void showLoadingDialog();

    void hideLoadingDialog();

    Activity getActivity();

    void goRouteJoinPairConfActivity(PairConfInfo confInfo);

    void updateConfList(List<Object> items);

    void onStartJoinConfResult(boolean startJoinConfSuc);

    void joinConfByToken(String token, DialogHelper.DialogButtonListener stateCallback);

    void showPasswordDialog(String title, String buttonText, DialogHelper.DialogButtonListener stateCallback);

    void showToast(String message, int duration, int gravity);
}
