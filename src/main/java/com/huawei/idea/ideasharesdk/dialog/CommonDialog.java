/*
 * Shows a fixed-size, untitled dialog with one message and one confirm button. The constructor
 * inflates the layout, sizes it and looks up both views, so the setters can be called before
 * show(). The back key cannot dismiss it, and the button does not close it either, so the listener
 * passed to setConfirmBtnListener has to close the dialog.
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
 * Common dialog
 *
 */
public class CommonDialog extends Dialog {
    /**
     * Inflated with no parent, so the root's layout size attributes are dropped and the
     * LayoutParams in the constructor decide the size.
     */
    private final View mRootView;
    private Button confirmBtn;
    private TextView messageTxt;

    /**
     * Common Dialog
     *
     * @param context context
     */
    public CommonDialog(@NonNull Context context) {
        super(context, R.style.DialogTranslucent);
        mRootView = LayoutInflater.from(context).inflate(R.layout.belterex_common_dialog_layout, null);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getDimension returns pixels as a float and the int cast truncates, so for example 300.8
        // becomes 300.
        setContentView(mRootView, new ViewGroup.LayoutParams(
                (int) context.getResources().getDimension(R.dimen.belterex_mirror_control_dialog_width),
                (int) context.getResources().getDimension(R.dimen.belterex_mirror_control_dialog_height)));
        initViews();
        setCancelable(false);
    }

    /**
     * init view for dialog
     */
    private void initViews() {
        messageTxt = mRootView.findViewById(R.id.belterex_common_dialog_msg);
        confirmBtn = mRootView.findViewById(R.id.belterex_common_dialog_btn_confirm);
    }

    private void setOnclickListener(View view, View.OnClickListener onclickListener) {
        if (view != null) {
            view.setOnClickListener(onclickListener);
        }
    }

    /**
     * btn text set to customize
     *
     * @param txtBtnConfirm txtBtnConfirm
     */
    public void setBtnTxt(String txtBtnConfirm) {
        // A null label is skipped, so the button keeps the text from the layout.
        if (confirmBtn != null && txtBtnConfirm != null) {
            confirmBtn.setText(txtBtnConfirm);
        }
    }

    /**
     * confirm Button OnclickListener Set
     *
     * @param onclickListener onclickListener
     */
    public void setConfirmBtnListener(View.OnClickListener onclickListener) {
        setOnclickListener(confirmBtn, onclickListener);
    }

    /**
     * message is show
     *
     * @param message content
     */
    public void setDialogMessage(String message) {
        if (messageTxt != null) {
            messageTxt.setText(message);
        }
    }
}
