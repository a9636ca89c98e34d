/*
 * Shows a conflict dialog, built from an inflated layout, with a conference theme, a conference id
 * and cancel and confirm buttons. Callers create it with a context, set the theme and id text,
 * then attach listeners. Each button forwards a click to its listener with index 0 for cancel and
 * 1 for confirm, or only dismisses the dialog when the listener given was null. Until a listener
 * setter runs, this class sets no click handler on either button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * VMR冲突弹框 (Dialog)
 */
public class ConflictDialog extends ContextSafeDialog {
    private TextView themeView, idView;

    private Button cancelButton, confirmButton;

    ConflictDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.hwmconf_vmr_conflict_dialog, null);
        setContentView(view);
        bindViews(view);
    }

    private void bindViews(View view) {
        themeView = view.findViewById(ViewIds3.conflict_conf_theme);
        idView = view.findViewById(ViewIds3.conflict_conf_id);

        cancelButton = view.findViewById(ViewIds3.conflict_host_click_cancel);
        confirmButton = view.findViewById(ViewIds3.dialog_button_right);
    }

    private void onCancelClick(DialogHelper.DialogButtonListener listener, View view) {
        if (listener != null) {
            listener.onClick(this, cancelButton, 0);
        } else {
            dismiss();
        }
    }

    private void onConfirmClick(DialogHelper.DialogButtonListener listener, View view) {
        if (listener != null) {
            listener.onClick(this, confirmButton, 1);
        } else {
            dismiss();
        }
    }

    public void setCancelListener(DialogHelper.DialogButtonListener listener) {
        // Replaces any earlier click handler on the cancel button. Passing null still installs a
        // handler, and that handler dismisses the dialog.
        cancelButton.setOnClickListener((v) -> {
            onCancelClick(listener, v);
        });
    }

    public void setConfId(String id) {
        idView.setText(id);
    }

    public void setTheme(String theme) {
        themeView.setText(theme);
    }

    public void setConfirmListener(DialogHelper.DialogButtonListener listener) {
        confirmButton.setOnClickListener((v) -> {
            onConfirmClick(listener, v);
        });
    }
}
