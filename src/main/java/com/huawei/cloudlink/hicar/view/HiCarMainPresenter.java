/*
 * Drives the car's meeting list screen. onCreate registers a callback with the SDK's meeting
 * manager and draws the current list, and each later change to the list redraws it. A tap on an
 * item builds join options and hands them to the join handler; its success, failure and cancel
 * paths all end in onJoinResult. destroy unregisters the callback and drops the view, and every
 * view call checks for null first, so callbacks that arrive later do nothing.
 */
package com.huawei.cloudlink.hicar.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.ConfListInfo;
import com.huawei.hwmsdk.model.result.ConfListItem;

import java.util.List;

import unnamed.CancelCallback;
import unnamed.ConfListBuilder;
import unnamed.ErrorCodeMessages;
import unnamed.ErrorLogHelper;
import unnamed.JoinConfHandler;
import unnamed.PasswordSettings;

/**
 * The car's meeting list: the signed-in user's meetings as the SDK holds them, redrawn when they
 * change, and joining the one tapped through the app's join, which opens the in-meeting screen.
 */
public class HiCarMainPresenter {
    private static final String TAG = "HiCarMainPresenter";

    private HiCarMainView view;

    private final ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfListInfoChanged(ConfListInfo info) {
            // A null notification is skipped, so the list stays as last drawn.
            if (info != null) {
                showConfList(info.getConfListItem());
            }
        }
    };

    public HiCarMainPresenter(HiCarMainView view) {
        this.view = view;
    }

    public void onCreate(Bundle savedInstanceState) {
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
        showConfList(NativeSDK.getConfMgrApi().getConfListInfo());
    }

    public void destroy() {
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrCallback);
        view = null;
    }

    private void showConfList(List<ConfListItem> confList) {
        if (view != null) {
            view.updateConfList(new ConfListBuilder().buildConfList(confList, true));
        }
    }

    /**
     * Joins with the host password where the list has it, else the guest password.
     */
    public void onConfItemClick(ConfListItem confListItem) {
        ErrorLogHelper.logInfo(TAG, "join from car list");
        String password = confListItem.getHostPwd();
        // A null or empty host password falls back to the guest one, e.g. host "" and guest "1234"
        // joins with "1234".
        if (TextUtils.isEmpty(password)) {
            password = confListItem.getGuestPwd();
        }
        PasswordSettings options = new PasswordSettings().setPassword(password);
        options.setConfId(confListItem.getConfId());
        // A join started from the car always turns the microphone on.
        options.setMicOn(true);
        if (view != null) {
            view.showLoadingDialog();
        }
        new JoinConfHandler(options, new CancelCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                onJoinResult(true, null);
            }

            @Override
            public void onFailed(int retCode, String desc) {
                // The failure code is turned into a readable message, which onJoinResult shows as
                // a toast.
                onJoinResult(false, ErrorCodeMessages.getErrorMessage(retCode));
            }

            @Override
            public void onCancel() {
                // A cancel reports failure with a null error, so the dialog closes but no toast
                // appears.
                onJoinResult(false, null);
            }
        }).onUserClickJoin();
    }

    private void onJoinResult(boolean success, String error) {
        if (view == null) {
            return;
        }
        // The loading dialog is hidden before the result reaches the view, for success, failure
        // and cancel alike.
        view.hideLoadingDialog();
        view.onStartJoinConfResult(success);
        if (!TextUtils.isEmpty(error)) {
            view.showToast(error, Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }
}
