/*
 * Builds a cancelable dialog with a title, a message and an optional second message, placing its
 * own layout inside the container supplied by BaseMessageDialog.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConfirmCancelDialog extends BaseMessageDialog {
    private String title;
    private String message;
    private String subMessage;

    private RelativeLayout rootView;
    private TextView titleView;
    private TextView messageView;
    private TextView subMessageView;

    ConfirmCancelDialog(@NonNull Context context, String title, String message, @Nullable String subMessage) {
        super(context);
        setCancelable(true);
        this.title = title;
        this.message = message;
        this.subMessage = subMessage;
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The base rootView and containerLayout come from BaseMessageDialog. The base content is set
        // before this layout is inserted into it.
        setContentView(super.rootView);
        rootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.hwmconf_comui_dialog_cancel_sub_conf, null);
        titleView = rootView.findViewById(ViewIds3.base_dialog_title);
        messageView = rootView.findViewById(ViewIds3.base_dialog_message);
        subMessageView = rootView.findViewById(ViewIds3.base_dialog_message2);
        // Any existing first child of the container is hidden, not removed, and the new layout is
        // inserted ahead of it at index 0.
        if (containerLayout.getChildCount() > 0) {
            containerLayout.getChildAt(0).setVisibility(View.GONE);
        }
        containerLayout.addView(rootView, 0);

        titleView.setText(title);
        messageView.setText(message);
        // TextUtils.isEmpty treats both null and "" as absent, so either case hides the second
        // message view entirely.
        if (TextUtils.isEmpty(subMessage)) {
            subMessageView.setVisibility(View.GONE);
        } else {
            subMessageView.setVisibility(View.VISIBLE);
            subMessageView.setText(subMessage);
        }
    }
}
