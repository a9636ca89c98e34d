/*
 * Shows a fixed-size, untitled dialog with a message and two buttons, cancel and confirm. The
 * constructor looks up the views once, so every setter works before show(). Each setter writes
 * straight to its view and does nothing if that view was not found. Neither button closes the
 * dialog, so closing is left to the listeners. Unlike the single-button dialog, it stays
 * cancelable with the back key.
 */
package com.huawei.idea.ideasharesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.idea.ideasharesdk.R;

/**
 * Common dialog with cancel and confirm buttons
 *
 */
public class CommonMultiButtonDialog extends Dialog {
    private final View mRootView;
    /**
     * This is the confirm button, even though its ids say "leave"; setBtnConfirmTxt and
     * setConfirmBtnListener both act on it.
     */
    private Button commonMultiBtnDialogLeave;

    private Button commonMultiBtnDialogCancel;

    private TextView commonMultiBtnDialogMsg;

    /**
     * Common Dialog
     * @param context context
     */
    public CommonMultiButtonDialog(@NonNull Context context) {
        super(context, R.style.DialogTranslucent);
        // Inflated without a parent, so the root's layout attributes are ignored and the
        // LayoutParams below set the size, reusing the single-button dialog's width and height.
        mRootView = LayoutInflater.from(context).inflate(R.layout.common_multi_btn_dialog_layout, null);
        // Requested before setContentView, since Android refuses feature requests after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mRootView, new ViewGroup.LayoutParams(
                (int) context.getResources().getDimension(R.dimen.belterex_mirror_control_dialog_width),
                (int) context.getResources().getDimension(R.dimen.belterex_mirror_control_dialog_height)));
        initViews();
    }

    /**
     * init view for dialog
     */
    private void initViews() {
        commonMultiBtnDialogMsg = mRootView.findViewById(R.id.common_multi_btn_dialog_msg);
        commonMultiBtnDialogCancel = mRootView.findViewById(R.id.common_multi_btn_dialog_cancel);
        commonMultiBtnDialogLeave = mRootView.findViewById(R.id.common_multi_btn_dialog_leave);
    }

    /**
     * Guards against a view the layout lacks; a null listener is passed through, which clears any
     * earlier listener.
     */
    private void setOnclickListener(View view, View.OnClickListener onclickListener) {
        if (view != null) {
            view.setOnClickListener(onclickListener);
        }
    }

    /**
     * btn text set to customize
     * @param txtBtnCancel cancel btn txt
     */
    public void setBtnCancelTxt(String txtBtnCancel) {
        // Null text is ignored, leaving the layout's default label.
        if (commonMultiBtnDialogCancel != null && txtBtnCancel != null) {
            commonMultiBtnDialogCancel.setText(txtBtnCancel);
        }
    }

    /**
     * btn text set to customize
     * @param txtBtnLeave confirm btn txt
     */
    public void setBtnConfirmTxt(String txtBtnLeave) {
        // Same rule as the cancel label: null keeps the layout text of the confirm button.
        if (commonMultiBtnDialogLeave != null && txtBtnLeave != null) {
            commonMultiBtnDialogLeave.setText(txtBtnLeave);
        }
    }

    /**
     * Cancel Button OnclickListener Set
     * @param onclickListener onclickListener
     */
    public void setCancelBtnListener(View.OnClickListener onclickListener) {
        setOnclickListener(commonMultiBtnDialogCancel, onclickListener);
    }

    /**
     * Confirm Button OnclickListener Set
     * @param onclickListener onclickListener
     */
    public void setConfirmBtnListener(View.OnClickListener onclickListener) {
        setOnclickListener(commonMultiBtnDialogLeave, onclickListener);
    }

    /**
     * message is show
     * @param message content
     */
    public void setDialogMessage(String message) {
        if (commonMultiBtnDialogMsg != null) {
            commonMultiBtnDialogMsg.setText(message);
        }
    }
}
