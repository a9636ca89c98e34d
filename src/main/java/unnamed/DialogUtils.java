/*
 * Builds the live-streaming dialog. It has a cancel button that only dismisses and a start or stop
 * action button, whose text and colour style depend on whether streaming is already live. The
 * dialog is cancelable and is shown on the given activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

/**
 * Dialog Utils
 */
public class DialogUtils {

    public static final String TAG = "af0";

    /**
     * dialogListener 内部弹框消失
     * @param dialog dialog
     * @param button button
     * @param buttonIndex buttonIndex
     */
    private static void dismissDialog(Dialog dialog, Button button, int buttonIndex) {
        dialog.dismiss();
    }

    /**
     * 普通弹框
     *
     * @param activity activity
     * @param title 标题
     * @param isLiving 是否则在直播
     * @param messageContentClickListener 内容点击
     * @param actionListener 开始直播停止直播
     */
    public static void showNormalDialog(Activity activity, String title, boolean isLiving,
                                        View.OnClickListener messageContentClickListener,
                                        DialogHelper.DialogButtonListener actionListener) {
        // An invalid title only logs a warning and shows nothing. The visible heading is the fixed
        // live-stream string set below, and the title string is handed to the builder together
        // with the content click listener.
        if (StringHelper.isInvalid(title)) {
            ErrorLogHelper.logWarning(TAG, "normal dialog must has title or message");
            return;
        }

        // A null or finishing activity aborts without logging, since no dialog window can be
        // attached to it.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String cancelText = AppContextUtils.getContext().getString(R.string.hwmconf_cancel_text);
        String actionTitle = isLiving ? AppContextUtils.getContext().getString(R.string.hwmconf_live_stop) :
                AppContextUtils.getContext().getString(R.string.hwmconf_live_start);

        NormalDialogBuilder dialog = new NormalDialogBuilder(activity, title, messageContentClickListener);
        dialog.setTitle(AppContextUtils.getContext().getString(R.string.hwmconf_live));
        // Cancel dismisses whatever the button index. The action button, red when live and blue
        // otherwise, passes clicks straight to actionListener.
        dialog.addButton(cancelText, R.style.hwmconf_ClBtnTransBgGrayTxt, (dialog1, button, buttonIndex) -> {
           dismissDialog(dialog1, button, buttonIndex);
        }).addButton(actionTitle, isLiving ? R.style.hwmconf_ClBtnTransBgRedTxt :
                R.style.hwmconf_ClBtnTransBgBlueTxt,
                actionListener);
        dialog.setCancelable(true).show();
    }
}
