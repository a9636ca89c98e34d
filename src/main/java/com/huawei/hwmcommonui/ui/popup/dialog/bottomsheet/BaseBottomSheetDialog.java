package com.huawei.hwmcommonui.ui.popup.dialog.bottomsheet;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.ErrorLogHelper;
import unnamed.ViewIds3;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    protected TextView titleText;
    protected TextView contentText;
    protected TextView leftButton;
    protected TextView rightButton;
    private DialogInterface.OnDismissListener dismissListener;

    protected abstract void initContent(View rootView);

    protected abstract void initListeners(View rootView);

    protected abstract void releaseResources();

    protected abstract String getLogTag();

    protected void setLeftButtonClickListener(View.OnClickListener listener) {
        if (leftButton != null) {
            leftButton.setOnClickListener(listener);
        }
    }

    protected void setLeftButtonText(int textId) {
        if (leftButton != null) {
            leftButton.setText(textId);
        }
    }

    protected void setRightButtonClickListener(View.OnClickListener listener) {
        if (rightButton != null) {
            rightButton.setOnClickListener(listener);
        }
    }

    protected void setRightButtonText(int textId) {
        if (rightButton != null) {
            rightButton.setText(textId);
        }
    }

    protected void setContentText(String text) {
        if (contentText != null) {
            contentText.setText(text);
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    protected void setTitleText(String text) {
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    public void showBottomSheet(FragmentManager manager) {
        show(manager, getLogTag());
        ErrorLogHelper.logDebug(getLogTag(), "show BottomSheetDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.hwmconf_BottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hwmconf_comui_dialog_bottom_sheet_layout, container, false);
        ImageView close = view.findViewById(ViewIds3.bottom_sheet_dialog_close);
        close.setOnClickListener(this);
        titleText = view.findViewById(ViewIds3.bottom_sheet_dialog_title_tv);
        contentText = view.findViewById(ViewIds3.bottom_sheet_dialog_content_tv);
        leftButton = view.findViewById(ViewIds3.bottom_sheet_button_left);
        rightButton = view.findViewById(ViewIds3.bottom_sheet_button_right);
        initContent(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        ErrorLogHelper.logDebug(getLogTag(), "onDismiss BottomSheetDialog");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners(view);
    }

}
