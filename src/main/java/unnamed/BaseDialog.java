/*
 * Builds the whole dialog in code. The constructor makes a vertical panel with hidden title,
 * version and message texts and a row of two hidden buttons. A subclass shows the frame by calling
 * applyLayout. The text setters show a view only while it has text, and a button appears only once
 * it is bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.CloudLink.R;

/**
 * Frame of the upgrade dialogs: a title, the version, the release notes, the content that a
 * subclass hands to applyLayout, and a cancel and a confirm button.
 */
public class BaseDialog extends ContextSafeDialog {
    private final LinearLayout panel;

    private final TextView titleView;

    private final TextView versionView;

    private final TextView messageView;

    private final Button negativeButton;

    private final Button positiveButton;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(padding, padding, padding, padding);
        // The order of these calls is the order on screen; the button row is added after them, so
        // it stays at the bottom.
        titleView = addText(context, 18);
        versionView = addText(context, 14);
        messageView = addText(context, 14);
        LinearLayout buttonLayout = new LinearLayout(context);
        negativeButton = addButton(buttonLayout);
        positiveButton = addButton(buttonLayout);
        panel.addView(buttonLayout);
    }

    private TextView addText(Context context, int textSizeSp) {
        TextView textView = new TextView(context);
        textView.setTextSize(textSizeSp);
        textView.setVisibility(View.GONE);
        panel.addView(textView);
        return textView;
    }

    private Button addButton(LinearLayout buttonLayout) {
        Button button = new Button(getContext());
        button.setVisibility(View.GONE);
        // Width 0 with weight 1 for each button splits the row evenly between the two.
        buttonLayout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * Puts the subclass's content (null for none) above the buttons and shows the frame.
     */
    protected void applyLayout(View content) {
        if (content != null) {
            // A view can have only one parent, and adding a view that is still attached elsewhere
            // throws IllegalStateException, so it is detached first.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            // The button row is always the panel's last child, so content goes just above it: with
            // the four children built in the constructor, it is inserted at index 3.
            panel.addView(content, panel.getChildCount() - 1);
        }
        // The dialog has no content view until this call, so a subclass must call applyLayout
        // before the frame appears.
        setContentView(panel);
    }

    public void setTitleAndMessage(CharSequence title, String message) {
        setText(titleView, title);
        setText(messageView, message);
    }

    public void setMessage(String message) {
        // A null title hides the title view, so this also clears any title set earlier.
        setTitleAndMessage(null, message);
    }

    public void setVersion(String version) {
        setText(versionView, version);
    }

    /**
     * Without text the button says cancel.
     */
    public void setNegativeButton(CommonDialogBuilder.ButtonSpec buttonSpec) {
        bindButton(negativeButton, buttonSpec, R.string.hwmconf_cancel_text, 0);
    }

    /**
     * Without text the button says upgrade now.
     */
    public void setPositiveButton(CommonDialogBuilder.ButtonSpec buttonSpec) {
        bindButton(positiveButton, buttonSpec, R.string.hwmconf_mine_setting_about_upgrade_now, 1);
    }

    /**
     * which is 0 for the negative button and 1 for the positive one; it is passed to the listener
     * so one listener can tell the two apart.
     */
    private void bindButton(Button button, CommonDialogBuilder.ButtonSpec buttonSpec, int defaultText, int which) {
        button.setText(TextUtils.isEmpty(buttonSpec.text) ? getContext().getString(defaultText) : buttonSpec.text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (buttonSpec.listener != null) {
                buttonSpec.listener.onClick(this, button, which);
            } else {
                // With no listener, a tap only closes the dialog.
                dismiss();
            }
        });
    }

    private static void setText(TextView textView, CharSequence text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
