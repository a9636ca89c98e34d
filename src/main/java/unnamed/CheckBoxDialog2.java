/*
 * Message dialog whose body is a title, message text and checkbox, inflated from a layout and
 * inserted at the top of the base dialog's container. The views are looked up once during
 * construction. The setters and getters afterwards only read or change them, and the checkbox
 * state backs the CheckableView methods.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckBoxDialog2 extends BaseMessageDialog implements CheckableView {
    private RelativeLayout boxLayout;
    private TextView messageView;
    private TextView titleView;
    private CheckBox checkBox;

    /**
     * Like the other constructors, this one calls initViews, so the view fields are set.
     */
    public CheckBoxDialog2(@NonNull Context context, int i) {
        super(context, i);
        this.initViews();
    }

    protected CheckBoxDialog2(@NonNull Context context, boolean b, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        super(context, b, onCancelListener);
        // Also stores the context, which setCheckBoxTextColor uses to resolve colors.
        this.context = context;
        this.initViews();
    }

    public CheckBoxDialog2(@NonNull Context context) {
        this(context, false, null);
    }


    private void initViews() {
        this.setContentView(rootView);
        LinearLayout contentView = (LinearLayout)this.getLayoutInflater().inflate(R.layout.hwmconf_comui_dialog_checkbox, null);
        this.boxLayout = contentView.findViewById(ViewIds3.checkbox_dialog_box_layout);
        this.messageView = contentView.findViewById(ViewIds3.checkbox_dialog_message);
        this.checkBox = contentView.findViewById(ViewIds3.checkbox_dialog_box);
        this.titleView = contentView.findViewById(ViewIds3.checkbox_dialog_title);
        // Full width and wrapping height, with 24 dp side margins, a 20 dp top margin and none at
        // the bottom.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(DensityUtil.dpToPx(24.0F), DensityUtil.dpToPx(20.0F), DensityUtil.dpToPx(24.0F), 0);
        contentView.setLayoutParams(params);
        // Index 0 places the body ahead of any views the base class already put in
        // containerLayout.
        this.containerLayout.addView(contentView, 0);
        // Called during construction, so a subclass override runs before that subclass's own field
        // initializers. It should rely only on the layout passed in.
        this.onCheckBoxLayoutReady(contentView);
    }

    /**
     * Empty hook for subclasses to adjust the inflated body.
     */
    protected void onCheckBoxLayoutReady(ViewGroup viewGroup) {
    }

    public void setMessageText(String messageText) {
        // Null or empty text hides the message view entirely instead of leaving a blank line.
        if(TextUtils.isEmpty(messageText)) {
            this.messageView.setVisibility(View.GONE);
        } else {
            this.messageView.setText(messageText);
            this.messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setCheckBoxText(String checkBoxText) {
        this.checkBox.setText(checkBoxText);
    }

    public String getCheckBoxText() {
        return this.checkBox.getText().toString();
    }

    public void setCheckBoxTextColor(int color) {
        // Takes a color resource id, not a color value, and resolves it through the context's
        // resources.
        this.checkBox.setTextColor(context.getResources().getColor(color));
    }

    public void setDialogTitle(String title) {
        this.titleView.setText(title);
    }

    @Override
    public boolean isChecked() {
        return this.checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checkBox.setChecked(checked);
    }
}
