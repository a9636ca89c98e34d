/*
 * Shows a tip dialog whose message and two button labels are set at construction. They are only
 * applied to views when onCreate runs, which Android does on the first show(). Clicks go to one
 * OnDialogClickCallback that is read at click time, so it can be set before or after showing. With
 * no callback a click does nothing, and neither button closes the dialog.
 */
package com.huawei.idea.ideasharesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.idea.ideasharesdk.R;
import com.huawei.idea.ideasharesdk.utils.LogUtil;

/**
 * Tip dialog with a message, a cancel and a confirm button
 *
 */
public final class CommonTipDialog extends Dialog {
    private static final String TAG = "CommonTipDialog";
    private String msgContent;
    private String msgConfirm;
    private String msgCancel;
    private TextView tvContent;
    private Button btnConfirm;
    private Button btnCancel;
    private CommonTipDialog.OnDialogClickCallback onDialogClickCallback;

    /**
     * tip dialog
     *
     * @param context context
     * @param msgContent msgContent
     * @param msgCancel msgCancel
     * @param msgConfirm msgConfirm
     */
    public CommonTipDialog(Context context, String msgContent, String msgCancel, String msgConfirm) {
        // Only stores the strings; no view exists yet, so nothing here may touch tvContent or the
        // buttons.
        super(context, R.style.DialogTranslucent);
        this.msgContent = msgContent;
        this.msgCancel = msgCancel;
        this.msgConfirm = msgConfirm;
    }

    /**
     * Relies on onCreate having set the content view first, otherwise these lookups find nothing.
     */
    private void initViews() {
        tvContent = (TextView) findViewById(R.id.tv_content);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        tvContent.setText(this.msgContent);
        btnConfirm.setText(this.msgConfirm);
        btnCancel.setText(this.msgCancel);
        // The callback is checked at click time; with none set the click is ignored and nothing is
        // logged.
        btnCancel.setOnClickListener(view -> {
            if (onDialogClickCallback != null) {
                LogUtil.info(TAG, "onCancel");
                onDialogClickCallback.onCancel();
            }
        });

        btnConfirm.setOnClickListener(view -> {
            if (onDialogClickCallback != null) {
                LogUtil.info(TAG, "onConfirm");
                onDialogClickCallback.onConfirm();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since feature requests are rejected once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission_req_tip);
        initViews();
    }

    /**
     * Replaces any earlier callback; the click lambdas read this field at each click.
     */
    public void setOnDialogClickCallback(OnDialogClickCallback onDialogClickCallback) {
        this.onDialogClickCallback = onDialogClickCallback;
    }

    /**
     * OnDialogClickCallback
     *
     */
    public interface OnDialogClickCallback {
        /**
         * onConfirm
         */
        void onConfirm();

        /**
         * onCancel
         */
        void onCancel();
    }
}
