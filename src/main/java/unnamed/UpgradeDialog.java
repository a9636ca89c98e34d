package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.CloudLink.R;

/**
 * Offers a new version: its number, what is new, and cancel (or log out) and upgrade buttons.
 */
public class UpgradeDialog extends BaseDialog {
    public UpgradeDialog(@NonNull Context context) {
        super(context, R.style.hwmconf_mBaseDoalogTheme);
        setCancelable(false);
        applyLayout(null);
    }
}
