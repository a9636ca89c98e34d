/*
 * Builds a message dialog from inflated layouts with an optional title, icon, close image, one of
 * two message views and up to two bottom buttons. The constructors inflate the views once through
 * initViews, and the setters then show and style them. Title and message views stay hidden until
 * they get non-empty text. If setCountDown was given a positive number of seconds, show starts a
 * timer that rewrites the active message view, using the stored message as a format string. The
 * registered callback receives at most one of onFinish or onCancel, because both paths clear it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class BaseMessageDialog extends ContextSafeDialog {

    /**
     * Log tag passed to ErrorLogHelper when the countdown is skipped.
     */
    private static final String TAG = "yq";

    protected LinearLayout containerLayout;

    protected View rootView;

    protected LinearLayout buttonLayout;

    /**
     * Buttons in creation order. addButton caps the list at two, and its size picks each new
     * button's id, its position and whether the bottom line shows.
     */
    protected final List buttons = new ArrayList();

    protected Context context;

    private ImageView titleIconView;

    private TextView titleView;

    private TextView messageView;

    private TextView alignedMessageView;

    private View bottomLineView;

    private ImageView closeView;

    /**
     * Countdown length in seconds, set by setCountDown. Zero or less means show starts no timer,
     * and zero is also the value when setCountDown was never called.
     */
    private long countDownSeconds;

    private LinearLayout baseLayout;

    /**
     * Line limit for whichever message view setMessage shows; longer text is cut with an ellipsis
     * at the end.
     */
    private int maxLines = 100;

    /**
     * Read through isShowingState. show does not set it; only setShowing changes it, and dismiss
     * clears it.
     */
    private boolean showing;

    /**
     * Last non-empty message that was set. The countdown reuses it as a format string with one
     * integer argument for the seconds left.
     */
    private String message;

    private DialogCallback callback;

    private CountDownTimer countDownTimer;

    /**
     * Chooses the message view that the countdown writes into and that toString reads. Both
     * setMessage overloads set it.
     */
    private boolean aligned = false;

    public BaseMessageDialog(@NonNull Context context) {
        this(context, false, null);
    }

    public BaseMessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    protected BaseMessageDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        // Applies the dialog theme before inflation, so initViews runs only after super.
        super(context, R.style.hwmconf_mBaseDoalogTheme);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        this.context = context;
        initViews();
    }

    private void startCountDown() {
        if (countDownSeconds <= 0) {
            ErrorLogHelper.logInfo(TAG, "countDownSeconds <= 0");
            return;
        }
        startCountDownTimer(countDownSeconds * 1000);
    }

    private void startCountDownTimer(long millis) {
        // Ticks every 500 ms, half the displayed unit, so the seconds text is refreshed often
        // enough not to skip a value.
        countDownTimer = new CountDownTimer(millis, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates toward zero. With a 10 second countdown, 9,500 ms left shows 9 and 400
                // ms left shows 0.
                int countDown = (int) (millisUntilFinished / 1000);
                (aligned ? alignedMessageView : messageView).setText(String.format(message, countDown));
            }

            @Override
            public void onFinish() {
                (aligned ? alignedMessageView : messageView).setText(String.format(message, 0));
                if (callback != null) {
                    // The field is cleared before onFinish runs. A dismiss called from inside
                    // onFinish then finds no callback and does not also send onCancel.
                    DialogCallback finishedCallback = callback;
                    callback = null;
                    finishedCallback.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    private void initViews() {
        // The root layout becomes the content first. The base layout holding the title, icon and
        // messages is then inserted at index 0 of the container, ahead of any existing children.
        rootView = getLayoutInflater().inflate(R.layout.hwmconf_comui_dialog_layout, null);
        containerLayout = rootView.findViewById(ViewIds3.dialog_container);
        setContentView(rootView);

        baseLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.hwmconf_comui_dialog_base, null);
        // Full width, zero height and weight 1, so the base layout takes the container's remaining
        // height.
        LinearLayout.LayoutParams baseParams = new LinearLayout.LayoutParams(-1, 0);
        baseParams.weight = 1;
        // Margins are 24, 20 and 24 dp on the left, top and right. The bottom margin is 0 for
        // CheckBoxDialog2 and 16 dp for every other dialog.
        baseParams.setMargins(DensityUtil.dpToPx(24), DensityUtil.dpToPx(20), DensityUtil.dpToPx(24),
                (this instanceof CheckBoxDialog2) ? 0 : DensityUtil.dpToPx(16));
        baseLayout.setLayoutParams(baseParams);
        containerLayout.addView(baseLayout, 0);

        titleIconView = baseLayout.findViewById(ViewIds3.base_dialog_title_icon);
        titleView = baseLayout.findViewById(ViewIds3.base_dialog_title);
        titleView.setVisibility(View.GONE);
        messageView = baseLayout.findViewById(ViewIds3.base_dialog_message);
        bottomLineView = rootView.findViewById(ViewIds3.dialog_bottom_line);
        closeView = rootView.findViewById(ViewIds3.dialog_close);
        messageView.setVisibility(View.GONE);
        alignedMessageView = baseLayout.findViewById(ViewIds3.base_dialog_aligned_message);
        alignedMessageView.setVisibility(View.GONE);
    }

    private Button createButton(String buttonText, int textColor, int viewId) {
        if (buttonLayout == null) {
            buttonLayout = rootView.findViewById(ViewIds3.dialog_button_layout_bottom);
            buttonLayout.setVisibility(View.VISIBLE);
        }
        final Button button;
        // The textColor value is used as the style resource of the button's theme wrapper. The
        // value -1 selects the hwmconf_ClBtnTransBgBlueTxt style instead.
        if (textColor != -1) {
            button = new Button(new ContextThemeWrapper(context, textColor), null, 0);
            button.setAllCaps(false);
        } else {
            button = new Button(new ContextThemeWrapper(context, R.style.hwmconf_ClBtnTransBgBlueTxt), null, 0);
            button.setAllCaps(false);
        }
        // An explicit viewId always wins. Otherwise the first button gets the left id and any
        // later button gets the right id.
        if (buttons.size() == 0) {
            if (viewId != -1) {
                button.setId(viewId);
            } else {
                button.setId(ViewIds3.hwmconf_dialog_button_left);
            }
        } else {
            if (viewId != -1) {
                button.setId(viewId);
            } else {
                button.setId(ViewIds3.hwmconf_dialog_button_right);
            }
        }
        button.setTextSize(16);
        button.setText(buttonText);
        buttons.add(button);
        return button;
    }

    public void setTitleIcon(int iconId) {
        if (titleIconView != null) {
            titleIconView.setVisibility(View.VISIBLE);
            titleIconView.setImageResource(iconId);
        }
    }

    public void setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
    }

    public void setTitleTextSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only a timer started by show can be cancelled here. Its callback gets onCancel unless it
        // has already received onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            if (callback != null) {
                callback.onCancel();
                callback = null;
            }
        }
        setShowing(false);
    }

    public void setButton(CommonDialogBuilder.ButtonSpec buttonSpec) {
        addButton(buttonSpec.text, buttonSpec.style, buttonSpec.id, buttonSpec.listener);
    }

    public void addButton(String text, int style, int id, DialogHelper.DialogButtonListener listener) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Adding a third button with non-empty text throws. Empty text returns earlier and adds
        // nothing.
        if (buttons.size() == 2) {
            throw new IllegalArgumentException("only support two buttons in this style dialog.");
        }
        final Button button = createButton(text, style, id);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1);
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        // createButton has already added the button, so a size of 2 means this is the second
        // button. The second button shows the bottom line and goes in at child index 2; the first
        // goes in at index 0.
        bottomLineView.setVisibility(buttons.size() == 2 ? View.VISIBLE : View.GONE);
        buttonLayout.addView(button, buttons.size() == 2 ? 2 : 0, params);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the dialog, the button and the button's position in
                // buttons, and must dismiss the dialog itself. With no listener, a click just
                // dismisses.
                if (listener != null) {
                    listener.onClick(BaseMessageDialog.this, button, buttons.indexOf(button));
                } else {
                    dismiss();
                }
            }
        });
    }

    public TextView getMessageView() {
        return messageView;
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    public boolean isShowingState() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setCloseButton(int imageId, final DialogHelper.ListenerSpec listener) {
        if (closeView == null) {
            return;
        }
        // An image id of 0 hides the close view. A null listener leaves the image visible but with
        // no click action.
        if (imageId != 0) {
            closeView.setImageResource(imageId);
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, BaseMessageDialog.this);
                    }
                }
            });
        } else {
            closeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // An empty title is ignored and leaves the title hidden. A real title also left-aligns the
        // message and gives it the hwmconf_dialog_message_c2 color.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title.toString());
            messageView.setGravity(Gravity.START);
            messageView.setTextColor(messageView.getResources().getColor(R.color.hwmconf_dialog_message_c2));
        }
    }

    @Override
    public void show() {
        super.show();
        // Each call builds a new timer from countDownSeconds, after super.show has run.
        startCountDown();
    }

    /**
     * This only stores the values. Call it before show, because show is where the timer starts.
     */
    public void setCountDown(long countDownSeconds, DialogCallback callback) {
        this.countDownSeconds = countDownSeconds;
        this.callback = callback;
    }

    @Override
    public String toString() {
        // Returns the text of the message view selected by aligned, or an empty string if that
        // view is null.
        if (aligned) {
            return alignedMessageView != null ? alignedMessageView.getText().toString() : "";
        } else {
            return messageView != null ? messageView.getText().toString() : "";
        }
    }

    public void setMessage(String message) {
        // aligned is reset even when the message is empty and nothing else changes.
        aligned = false;
        if (messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
            messageView.setMaxLines(maxLines);
            messageView.setEllipsize(TextUtils.TruncateAt.END);
            alignedMessageView.setVisibility(View.GONE);
            this.message = message;
        }
    }

    public void setMessage(String message, boolean aligned) {
        this.aligned = aligned;
        if (!aligned) {
            setMessage(message);
            return;
        }
        // Shows the aligned view and hides the plain one. An empty message leaves both views as
        // they were.
        if (alignedMessageView != null && !TextUtils.isEmpty(message)) {
            alignedMessageView.setText(message);
            alignedMessageView.setVisibility(View.VISIBLE);
            alignedMessageView.setMaxLines(maxLines);
            alignedMessageView.setEllipsize(TextUtils.TruncateAt.END);
            messageView.setVisibility(View.GONE);
            this.message = message;
        }
    }

    public void setMessageColor(int colorID) {
        messageView.setTextColor(context.getResources().getColor(colorID));
        alignedMessageView.setTextColor(context.getResources().getColor(colorID));
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        alignedMessageView.setGravity(gravity);
    }

    public void setMessageTextSize(int size) {
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        alignedMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleColor(int colorRes) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTitleGradient(int startColor, int endColor) {
        if (titleView != null) {
            // The gradient spans the measured width of the current title text, so set the title
            // first. A later, longer title keeps the old gradient width.
            final Shader mShader = new LinearGradient(0, 0, titleView.getPaint().measureText(titleView.getText()
                    .toString()), 0, new int[] {startColor, endColor}, null, Shader.TileMode.CLAMP);
            titleView.getPaint().setShader(mShader);
            titleView.invalidate();
        }
    }

    public interface DialogCallback {

        void onFinish();

        void onCancel();

    }
}
