/*
 * Extends the CheckBoxDialog2 dialog with a second check box. Once the check box layout is ready,
 * the secondary row is found and made visible, and the secondary box is kept for later use. The
 * setters and isChecked2 then act on that box. Calls made before the box is found do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckBoxDialog extends CheckBoxDialog2 implements ToggleHandler {

    private RelativeLayout secondaryLayout;
    private CheckBox secondaryCheckBox;

    public CheckBoxDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCheckBoxLayoutReady(ViewGroup v) {
        // A layout without these ids leaves both fields null; every setter and isChecked2
        // tolerates that.
        this.secondaryLayout = v.findViewById(ViewIds2.checkbox_dialog_box_layout_secondary);
        if (this.secondaryLayout != null) {
            this.secondaryLayout.setVisibility(View.VISIBLE);
        }
        this.secondaryCheckBox = v.findViewById(ViewIds2.checkbox_dialog_box_secondary);
    }

    /**
     * Text set before onCheckBoxLayoutReady runs is dropped, not stored for later.
     */
    public void setSecondaryText(String text) {
        if (this.secondaryCheckBox != null) {
            this.secondaryCheckBox.setText(text);
        }
    }

    public void setSecondaryTextColor(int color) {
        if (this.secondaryCheckBox != null && this.context != null) {
            // color is a color resource id resolved through the context's resources, not an ARGB
            // value. Nothing happens while the context is null.
            this.secondaryCheckBox.setTextColor(this.context.getResources().getColor(color));
        }
    }

    public void setSecondaryChecked(boolean status) {
        if (this.secondaryCheckBox != null) {
            this.secondaryCheckBox.setChecked(status);
        }
    }

    @Override
    public boolean isChecked2() {
        // A box that was never found reads as unchecked.
        return this.secondaryCheckBox != null ? this.secondaryCheckBox.isChecked() : false;
    }

    public CheckBoxDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CheckBoxDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
