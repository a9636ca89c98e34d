/*
 * Dialog showing a trial-version notice with a checkbox whose state callers read through
 * isChecked. Every constructor reaches the theme-taking one, which builds the view at once, so the
 * checkbox is found before any other method can run.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.CloudLink.R;

public class TrialVersionDialog extends BaseDialog {
    private View dialogView;
    private CheckBox trialCheckBox;

    public TrialVersionDialog(@NonNull final Context context) {
        this(context, false, null);
    }

    protected TrialVersionDialog(@NonNull final Context context, boolean cancelable,
                                 @Nullable final DialogInterface.OnCancelListener cancelListener) {
        // Uses the fixed dialog theme; cancelable and the listener are set only after the view is
        // built.
        this(context, R.style.hwmconf_mBaseDoalogTheme);
        this.setCancelable(cancelable);
        this.setOnCancelListener(cancelListener);
    }

    public TrialVersionDialog(@NonNull final Context context, int themeResId) {
        super(context, themeResId);
        setupView();
    }

    private void setupView() {
        if (null != this.getWindow()) {
            this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Inflated with no parent; setContentView on the next line attaches it.
        this.dialogView = this.getLayoutInflater().inflate(R.layout.hwmconf_upgrade_dialog_trial_version, null);
        this.setContentView(this.dialogView);
        this.trialCheckBox = this.dialogView.findViewById(R.id.upgrade_dialog_checkbox);

        this.applyLayout(this.dialogView);
    }

    public boolean isChecked() {
        return this.trialCheckBox.isChecked();
    }

    @Override
    public void setMessage(String message) {
        // The title is the beta label plus two spaces, and the argument becomes the message.
        super.setTitleAndMessage(AppContextUtils.getContext().getText(R.string.hwmconf_cloud_meeting_beta) + "  ", message);
    }
}
