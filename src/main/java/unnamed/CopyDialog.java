/*
 * Builds a message dialog variant that shows a title, an optional message and a copy button inside
 * the base dialog's container. The constructor runs initView once, which looks up the three views,
 * so the setters work only on an instance that finished construction. setCopyListener also
 * tolerates a missing button by keeping the listener stored.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CopyDialog extends BaseMessageDialog {
    /**
     * Inflated copy layout that holds the title, message and copy button views; it is inserted
     * first in containerLayout.
     */
    private LinearLayout contentView;

    private TextView titleView;

    private TextView messageView;

    private ImageView copyButton;

    /**
     * Listener last passed to setCopyListener, kept even when copyButton is null.
     */
    private View.OnClickListener copyListener;

    public CopyDialog(@NonNull Context context) {
        this(context, true, null);
    }

    protected CopyDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // Sets the context field inherited from the base dialog before initView builds the views.
        this.context = context;
        this.initView();
    }

    /**
     * Inflates the copy layout and inserts it at index 0 of containerLayout, above existing
     * children. The width matches the parent and the height wraps content. The margins are 24dp on
     * the sides, 20dp on top and none at the bottom.
     */
    private void initView() {
        // rootView and containerLayout come from the base dialog; the root is installed first so
        // the copy layout can be added into its container.
        this.setContentView(rootView);
        // Inflated with a null parent, so layout params are set explicitly below before the view
        // is added.
        this.contentView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.hwmconf_comui_dialog_copy, null);
        this.messageView = this.contentView.findViewById(ViewIds3.copy_dialog_message);
        this.titleView = this.contentView.findViewById(ViewIds3.copy_dialog_title);
        this.copyButton = this.contentView.findViewById(ViewIds3.copy_dialog_copy_btn);
        ViewGroup.MarginLayoutParams contentParams = new LinearLayout.LayoutParams(-1, -2);
        contentParams.setMargins(DensityUtil.dpToPx(24.0F), DensityUtil.dpToPx(20.0F), DensityUtil.dpToPx(24.0F), 0);
        this.contentView.setLayoutParams(contentParams);
        this.containerLayout.addView(this.contentView, 0);
    }

    public void setCopyListener(View.OnClickListener listener) {
        this.copyListener = listener;
        if (this.copyButton != null) {
            this.copyButton.setOnClickListener(this.copyListener);
        }

    }

    public void setMessage(String message) {
        // Null or empty text hides the message view entirely, so no blank gap is left; any other
        // text is shown and the view is made visible again.
        if (TextUtils.isEmpty(message)) {
            this.messageView.setVisibility(View.GONE);
        } else {
            this.messageView.setText(message);
            this.messageView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets the title text directly; unlike setMessage, an empty title leaves the view visible.
     */
    public void setTitle5(String title) {
        this.titleView.setText(title);
    }
}
