/*
 * Declares one method for each kind of meeting dialog. Every method returns the Dialog it builds
 * and takes the Context as its last parameter. Button clicks are reported through
 * DialogHelper.DialogButtonListener callbacks, each of which gets the dialog, the button and its
 * index or view id.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Builds the meeting dialogs; ConfUiManager's default forwards each to its static builders.
 */
public interface DialogFactory {
    Dialog showMessageDialog(String title, DialogHelper.DialogButtonListener listener, Context context);

    Dialog showPromptDialog(String title, String message, String content, DialogHelper.DialogButtonListener listener,
        Context context);

    Dialog showCancelableMessageDialog(String title, boolean cancellable, DialogHelper.DialogButtonListener listener,
        Context context);

    /**
     * The two listeners follow the text they are listed after: listener comes after confirmText,
     * and cancelListener comes after cancelText.
     */
    Dialog showTwoButtonDialog(String title, String message, String confirmText,
        DialogHelper.DialogButtonListener listener, String cancelText,
        DialogHelper.DialogButtonListener cancelListener, Context context);

    /**
     * position is a String here, while showMessageDialogWithGravity and showSingleButtonDialog
     * take position as an int.
     */
    Dialog showParamsDialog(String title, String message, String cancelText, int iconRes, boolean cancelable,
        String hintText, String position, DialogHelper.DialogButtonListener listItemListener,
        DialogHelper.DialogButtonListener listListener, Context context);

    Dialog showMessageDialogWithGravity(String title, String message, boolean negativeText, int position,
        DialogHelper.DialogButtonListener listener, Context context);

    Dialog showCheckBoxDialog(String title, String message, String confirmText, int icon, boolean cancelable,
        DialogHelper.DialogButtonListener listItemListener, DialogHelper.DialogButtonListener listener,
        Context context);

    Dialog showSingleButtonDialog(String message, String subtitle, int position,
        DialogHelper.DialogButtonListener listItemListener, Context context);

    /**
     * This is the only method here that also takes a ListenerSpec, whose callback gets the clicked
     * View and the Dialog rather than a Button and an index.
     */
    Dialog showTwoButtonDialogWithClose(String cancelText, String confirmText, String dialog,
        DialogHelper.DialogButtonListener listener, String hint, DialogHelper.DialogButtonListener position,
        DialogHelper.ListenerSpec listenerSpec, Context context);

    Dialog showIconDialog(String cancelText, String confirmText, String dialog, int iconRes,
        DialogHelper.DialogButtonListener listItemListener, Context context);

    /**
     * Takes the parameters of showParamsDialog in the same order, with hintRes and hint added
     * after hintText and message2 added after position.
     */
    Dialog showExtendedParamsDialog(String title, String message, String cancelText, int iconRes, boolean cancelable,
        String hintText, int hintRes, boolean hint, String position, String message2,
        DialogHelper.DialogButtonListener listItemListener, DialogHelper.DialogButtonListener listListener,
        Context context);
}
