package unnamed;

import android.content.Context;

import com.huawei.CloudLink.R;

/**
 * The privacy statement dialog with its refuse and agree buttons, shown where a screen needs the
 * user's consent before going on.
 */
public class PrivacyPolicyDialog {
    private final Context context;
    private final String serviceUrl;
    private final String privacyUrl;
    private final DialogHelper.DialogButtonListener refuseListener;
    private final DialogHelper.DialogButtonListener agreeListener;

    public PrivacyPolicyDialog(Context context, String serviceUrl, String privacyUrl,
        DialogHelper.DialogButtonListener refuseListener, DialogHelper.DialogButtonListener agreeListener) {
        this.context = context;
        this.serviceUrl = serviceUrl;
        this.privacyUrl = privacyUrl;
        this.refuseListener = refuseListener;
        this.agreeListener = agreeListener;
    }

    /**
     * @param needShowDetail true for the first consent text, false for the updated-statement text
     */
    public PrivacyDialog show(boolean needShowDetail) {
        PrivacyDialog dialog = new PrivacyDialog(context, needShowDetail, serviceUrl, privacyUrl);
        dialog.addButton(context.getString(R.string.hwmconf_launcher_refuse), -1,
            R.id.hwmconf_privacyalert_reject, refuseListener);
        dialog.addButton(context.getString(R.string.hwmconf_launcher_agree), -1,
            R.id.hwmconf_privacyalert_agree, agreeListener);
        dialog.show();
        return dialog;
    }
}
