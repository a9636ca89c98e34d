/*
 * Shows a bottom-sheet statement for the quiet-space feature and asks the user to accept or reject
 * it. The title and text come from string resources with the feature, agreement and privacy names
 * filled in. A tap on accept or reject passes true or false to the ResultListener, if one is set,
 * and closes the sheet, while the close button only closes it.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.bottomsheet.BaseBottomSheetDialog;

import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

/**
 * 静音空间功能声明弹窗。
 */
public class QuietSpaceStatementDialog extends BaseBottomSheetDialog {
    /**
     * Cleared in releaseResources; clicks after that still dismiss the sheet but report no result.
     */
    private ResultListener resultListener;

    @Override
    protected String getLogTag() {
        return "QuietSpaceStatementBottomSheetDialog";
    }

    @Override
    protected void initContent(View dialogContentView) {
        String quietSpace = getString(HwmconfStringIds.hwmconf_quiet_space);
        String agreement = getString(HwmconfStringIds.hwmconf_agreement);
        String privacy = getString(HwmconfStringIds.hwmconf_privacy);
        setTitleText(getString(HwmconfStringIds.hwmconf_quiet_space_function_statement_title, quietSpace));
        setContentText(getString(HwmconfStringIds.hwmconf_quiet_space_function_statement_content,
            quietSpace, agreement, privacy));
        setLeftButtonText(HwmconfStringIds.hwmconf_reject);
        setRightButtonText(HwmconfStringIds.hwmconf_accept);
        // The dialog handles both buttons itself in onClick, telling them apart by view id.
        setLeftButtonClickListener(this);
        setRightButtonClickListener(this);
    }

    /**
     * Fully expanded and not hideable, so the sheet cannot be swiped away and the user has to use
     * a button or close; this only applies when the dialog is a BottomSheetDialog.
     */
    @Override
    protected void initListeners(View dialogContentView) {
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);
        }
    }

    @Override
    protected void releaseResources() {
        resultListener = null;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.bottom_sheet_button_right) {
            if (resultListener != null) {
                resultListener.onResult(true);
            }
            dismiss();
        } else if (v.getId() == ViewIds.bottom_sheet_button_left) {
            if (resultListener != null) {
                resultListener.onResult(false);
            }
            dismiss();
        } else if (v.getId() == ViewIds.bottom_sheet_dialog_close) {
            dismiss();
        }
    }

    /**
     * 用户对声明弹窗做出的结果回调。
     */
    public interface ResultListener {
        /**
         * 声明结果回调。
         *
         * @param agree {@code true}=同意，{@code false}=拒绝
         */
        void onResult(boolean agree);
    }
}
