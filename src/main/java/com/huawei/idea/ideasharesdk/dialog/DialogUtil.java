package com.huawei.idea.ideasharesdk.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Pop-up window tool class
 *
 */
public class DialogUtil {
    /**
     * last shown single button dialog
     */
    private static CommonDialog comDialog;

    /**
     * show dialog for leave conference
     * @param context context
     * @param message message
     * @param cancelBtnTxt cancelBtnTxt
     * @param confirmBtnTxt confirmBtnTxt
     * @param cancelLis cancelListener
     * @param leaveLis leaveListener
     * @return CommonMultiButtonDialog
     */
    public static CommonMultiButtonDialog showMultiBtnDialog(Context context, String message, String cancelBtnTxt,
                                                             String confirmBtnTxt, View.OnClickListener cancelLis,
                                                                View.OnClickListener leaveLis) {
        // Shown at once. Its buttons don't dismiss it, so the caller keeps the returned dialog to
        // close it.
        CommonMultiButtonDialog commonDialog = new CommonMultiButtonDialog(context);
        commonDialog.setDialogMessage(message);
        commonDialog.setBtnCancelTxt(cancelBtnTxt);
        commonDialog.setBtnConfirmTxt(confirmBtnTxt);
        commonDialog.setCancelBtnListener(cancelLis);
        commonDialog.setConfirmBtnListener(leaveLis);
        // Touching outside does not dismiss it, but the back key still can, because the dialog
        // stays cancelable.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
        return commonDialog;
    }

    /**
     * a button pop ups
     *
     * @param act     act
     * @param message message
     * @param btnTxt  btnTxt
     * @param listener listener
     * @return CommonDialog
     */
    public static CommonDialog showSingleBtnDialog(Activity act, String message, String btnTxt,
                                                   View.OnClickListener listener) {
        // Only one single-button dialog is tracked. A still-visible earlier one is dismissed
        // first, so repeated calls don't stack.
        if (comDialog != null && comDialog.isShowing()) {
            comDialog.dismiss();
        }
        CommonDialog commonDialog = new CommonDialog(act);
        commonDialog.setDialogMessage(message);
        commonDialog.setBtnTxt(btnTxt);
        commonDialog.setConfirmBtnListener(listener);
        commonDialog.setCanceledOnTouchOutside(false);
        // A finishing or destroyed activity can't host a window. The dialog is then built and
        // returned but not shown.
        if (!act.isFinishing() && !act.isDestroyed()) {
            commonDialog.show();
        }
        // Stored even when not shown; the next call's isShowing check then skips dismissing it.
        comDialog = commonDialog;
        return commonDialog;
    }

    /**
     * showThreeBtnDialog
     * @param context context
     * @param txtLeaveConf message
     * @param clickLeave clickLeave
     * @param clickLeaveAndEnd clickLeaveAndEnd
     * @param clickCancelLeave clickCancelLeave
     * @return CommonThreeButtonDialog
     */
    public static CommonThreeButtonDialog showThreeBtnDialog(Context context, String txtLeaveConf,
                                                                 View.OnClickListener clickLeave,
                                                                 View.OnClickListener clickLeaveAndEnd,
                                                                 View.OnClickListener clickCancelLeave) {
        // Unlike showSingleBtnDialog, there is no activity-state check here, so the context must
        // be able to show a window.
        CommonThreeButtonDialog commonDialog = new CommonThreeButtonDialog(context);
        commonDialog.setDialogMessage(txtLeaveConf);
        commonDialog.setThreeBtnCancelListener(clickCancelLeave);
        commonDialog.setThreeBtnLeaveListener(clickLeave);
        commonDialog.setThreeBtnLeaveAndEndListener(clickLeaveAndEnd);
        // Outside touches don't dismiss it, but the back key still can.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
        return commonDialog;
    }

    /**
     * dialog with a picture
     *
     * @param context context
     * @param withPictureDialogPictureId dialogPictureId
     * @param withPicturePromptTxt  remind txt
     * @param listener listener
     * @return WithPictureDialog
     */
    public static WithPictureDialog withPictureDialog(Context context,
                                                                      int withPictureDialogPictureId,
                                                                      String withPicturePromptTxt,
                                                                      View.OnClickListener listener) {
        // Its height wraps the content, unlike the fixed-size dialogs above.
        WithPictureDialog withPictureDialog = new WithPictureDialog(context);
        withPictureDialog.setWithPictureDialogPicture(withPictureDialogPictureId);
        withPictureDialog.setWithPicturePrompt(withPicturePromptTxt);
        withPictureDialog.setConfirmBtnListener(listener);
        withPictureDialog.setCanceledOnTouchOutside(false);
        withPictureDialog.show();
        return withPictureDialog;
    }
}
