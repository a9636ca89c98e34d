/*
 * Fluent builder that creates a PrivacyAgreementDialog up front, adds buttons to it one by one,
 * and shows it in build.
 */
package unnamed;

import android.content.Context;

/**
 * 签约协议构造器
 */
public class DialogBuilder3 {
    private PrivacyAgreementDialog dialog;

    public DialogBuilder3(Context context, String dialogTitle, String content) {
        dialog = new PrivacyAgreementDialog(context, dialogTitle, content);
    }

    public DialogBuilder3 withItem(String comment, int itemColor, int itemId, DialogHelper.DialogButtonListener listener) {
        dialog.addButton(comment, itemColor, itemId, listener);
        return this;
    }

    /**
     * Showing is a side effect of build, so add every button first; the same dialog instance is
     * returned.
     */
    public PrivacyAgreementDialog build() {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }
}
