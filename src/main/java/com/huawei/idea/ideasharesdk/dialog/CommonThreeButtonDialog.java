/*
 * Shows an untitled dialog with a message and three clickable text views: leave, leave-and-end and
 * cancel. Its width is shared with the other dialogs, but it has its own height. The constructor
 * resolves the views once, so listeners may be attached before show(). Button labels come only
 * from the layout, because there are no text setters. No click closes the dialog on its own, so
 * each listener must close it.
 */
package com.huawei.idea.ideasharesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.idea.ideasharesdk.R;

/**
 * Include three button to common dialog
 *
 */
public class CommonThreeButtonDialog extends Dialog {
    private final View mRootView;
    /**
     * Plain TextViews serve as buttons; attaching a click listener also makes them clickable.
     */
    private TextView commonThreeBtnLeave;
    private TextView commonThreeBtnLeaveAndEnd;
    private TextView commonThreeBtnCancel;
    private TextView commonThreeBtnDlgMsg;

    /**
     * Common Dialog
     *
     * @param context context
     */
    public CommonThreeButtonDialog(@NonNull Context context) {
        super(context, R.style.DialogTranslucent);
        mRootView = LayoutInflater.from(context).inflate(R.layout.common_three_btn_dialog_layout, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the taller three-button height dimension; the cast truncates getDimension's float
        // pixels.
        setContentView(mRootView, new ViewGroup.LayoutParams(
                (int) context.getResources().getDimension(R.dimen.belterex_mirror_control_dialog_width),
                (int) context.getResources().getDimension(R.dimen.mirror_control_three_btn_dialog_height)));
        initViews();
    }

    /**
     * init view for dialog
     */
    private void initViews() {
        commonThreeBtnDlgMsg = mRootView.findViewById(R.id.common_three_btn_dlg_msg);
        commonThreeBtnLeave = mRootView.findViewById(R.id.common_three_btn_leave);
        commonThreeBtnLeaveAndEnd = mRootView.findViewById(R.id.common_three_btn_leave_and_end);
        commonThreeBtnCancel = mRootView.findViewById(R.id.common_three_btn_cancel);
    }

    /**
     * Skips a view the layout lacks; a null listener clears an earlier one.
     */
    private void setOnclickListener(View view, View.OnClickListener onclickListener) {
        if (view != null) {
            view.setOnClickListener(onclickListener);
        }
    }

    /**
     * message is show
     *
     * @param message content
     */
    public void setDialogMessage(String message) {
        if (commonThreeBtnDlgMsg != null) {
            commonThreeBtnDlgMsg.setText(message);
        }
    }

    /**
     * Each of the three setters binds one listener to its own view, so they may be called in any
     * order.
     */
    public void setThreeBtnCancelListener(View.OnClickListener onclickListener) {
        setOnclickListener(commonThreeBtnCancel, onclickListener);
    }

    public void setThreeBtnLeaveAndEndListener(View.OnClickListener onclickListener) {
        setOnclickListener(commonThreeBtnLeaveAndEnd, onclickListener);
    }



    public void setThreeBtnLeaveListener(View.OnClickListener onclickListener) {
        setOnclickListener(commonThreeBtnLeave, onclickListener);
    }
}
