/*
 * Shows a small dialog near the top of the screen during a meeting, with an optional title,
 * content, chat-name layout, auto-admit checkbox, countdown text and up to two bottom buttons. The
 * protected constructor inflates the layout, hides every optional part and positions the window,
 * after which the setters reveal only the parts a notice needs. Window position comes from
 * orientation, a custom gravity and a vertical offset, and is recomputed whenever any of them
 * changes. resetContent and clearButtons let one instance be reused for the next notice while it
 * stays shown. The dialog type and an arbitrary data object are stored only for callers to read
 * back.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingTopDialog extends ContextSafeDialog implements CheckableView {
    private static final String tag = "h04";
    /**
     * Holds at most two buttons in insertion order; a button's index here is what its click
     * listener reports.
     */
    protected final List<Button> buttons = new ArrayList<Button>();
    protected Context context;
    protected LinearLayout containerLayout;
    protected View rootView;
    protected LinearLayout bottomButtonLayout;
    private TextView titleView;
    private TextView contentView;
    private CheckBox autoAdmitCheckBox;
    private View bottomLine;
    private Object data;
    private TextView chatNameView;
    private TextView labelView;
    private TextView symbolView;
    /**
     * Zero means no offset; any other value is shifted by 10 dp more in updateWindowPosition.
     */
    private int yOffset = 0;
    /**
     * -1 means no custom gravity, letting orientation choose the horizontal placement.
     */
    private int gravity = -1;
    private TipsType dialogType;

    public MeetingTopDialog(@NonNull Context context) {
        this(context, false, null);
    }

    /**
     * This constructor does not call initViews, so the view fields stay null and the null-guarded
     * setters leave the dialog unchanged.
     */
    public MeetingTopDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Cancelable state and cancel listener are set before initViews, which needs the context
     * stored just above to position the window.
     */
    protected MeetingTopDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.hwmconf_in_meeting_top_dialog);
        this.setCancelable(cancelable);
        this.setOnCancelListener(cancelListener);
        this.context = context;
        this.initViews();
    }

    /**
     * Every optional view starts hidden, so a fresh dialog shows only what later setters turn on.
     */
    private void initViews() {
        this.rootView = this.getLayoutInflater().inflate(R.layout.hwmconf_comui_in_meeting_top_dialog, null);
        this.containerLayout = (LinearLayout)this.rootView.findViewById(ViewIds2.dialog_container);
        this.setContentView(this.rootView);
        this.titleView = (TextView)this.rootView.findViewById(ViewIds.base_dialog_title);
        this.titleView.setVisibility(View.GONE);
        this.contentView = (TextView)this.rootView.findViewById(ViewIds.base_dialog_content);
        this.contentView.setVisibility(View.GONE);
        this.autoAdmitCheckBox = (CheckBox)this.rootView.findViewById(ViewIds2.dialog_checkbox_auto_admit);
        this.autoAdmitCheckBox.setVisibility(View.GONE);
        this.autoAdmitCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                JSONObject argJson = null;
                try {
                    // Reports 1 for checked and 0 for unchecked; if building the JSON fails the
                    // event is still reported with a null argument.
                    argJson = new JSONObject().put("status", (isChecked ? 1 : 0));
                } catch (JSONException e) {
                    ErrorLogHelper.logWarning(tag, "argJson JSONException");
                }
                UtReporter.getInstance().reportEvent("InMeeting", "item_auto_admit", argJson);
            }
        });
        this.bottomLine = this.rootView.findViewById(ViewIds2.dialog_bottom_line);
        this.chatNameView = (TextView) this.rootView.findViewById(ViewIds.chatName_tv);
        this.labelView = (TextView) this.rootView.findViewById(ViewIds.label_tv);
        this.symbolView = (TextView) this.rootView.findViewById(ViewIds.symbol_tv);

        View dialogCloseBtn = this.rootView.findViewById(ViewIds2.dialog_close_button);
        if (null != dialogCloseBtn) {
            dialogCloseBtn.setOnClickListener(v -> onCloseClicked(v));
        }
        if (this.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            // Assigning flags replaces any others on the window; not-touch-modal lets touches
            // outside the dialog reach the windows behind it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.windowAnimations = R.style.hwmconf_in_meeting_top_dialog_anim;
            this.getWindow().setAttributes(layoutParams);
        }
        // Positioning here uses the default gravity and zero offset, since setGravity and
        // setYOffset run only after construction.
        this.updateWindowPosition();
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Creates and records one button, revealing the bottom bar on the first call.
     */
    private Button createButton(String text, int buttonStyle, int btnId) {
        Button button = null;
        // The first button reveals the bottom bar and sets the container's bottom padding to 0,
        // with 12 dp on the other sides; later calls skip this.
        if (this.bottomButtonLayout == null) {
            this.bottomButtonLayout = (LinearLayout)this.rootView.findViewById(ViewIds2.dialog_button_layout_bottom);
            this.bottomButtonLayout.setVisibility(View.VISIBLE);
            Resources resources = AppContextUtils.getContext().getResources();
            int padding = (int) resources.getDimension(R.dimen.hwmconf_dp_12);
            View container = this.rootView.findViewById(ViewIds2.dialog_container);
            container.setPadding(padding, padding, padding, 0);
        }
        // A style of -1 falls back to the transparent-background, blue-text button style.
        if (buttonStyle != -1) {
            button = new Button(new ContextThemeWrapper(this.context, buttonStyle), null, 0);
        } else {
            button = new Button(new ContextThemeWrapper(this.context, R.style.hwmconf_ClBtnTransBgBlueTxt), null, 0);
        }

        button.setAllCaps(false);
        // A caller id wins; otherwise the first button gets the left id and the second the right
        // id.
        if (buttons.size() == 0) {
            if (btnId != -1) {
                button.setId(btnId);
            } else {
                button.setId(ViewIds.hwmconf_dialog_button_left);
            }
        } else {
            if (btnId != -1) {
                button.setId(btnId);
            } else {
                button.setId(ViewIds.hwmconf_dialog_button_right);
            }
        }
        button.setTextSize(14);
        button.setText(text);
        buttons.add(button);
        return button;
    }

    private void onCloseClicked(View view) {
        this.dismiss();
        UtReporter.getInstance().reportEvent("InMeeting", "popup_close", null);
    }

    /**
     * Without a custom gravity the window sits at the top, at the end edge in landscape and
     * centred in portrait.
     */
    private void updateWindowPosition() {
        if (this.context == null) {
            return;
        }
        boolean landscape = this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (this.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            if (gravity == -1) {
                layoutParams.gravity = Gravity.TOP | (landscape ? Gravity.END : Gravity.CENTER_HORIZONTAL);
            } else {
                layoutParams.gravity = gravity;
            }
            layoutParams.x = 0;
            // A non-zero offset adds 10 dp, so an offset of 40 gives y = 40 plus 10 dp in pixels;
            // zero leaves the window at y = 0.
            layoutParams.y = this.yOffset != 0 ? this.yOffset + DisplayUtils.dpToPxInt(this.context, 10.0F) : 0;
            this.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Adds a button filling an equal share of the bar; a null listener makes the button just
     * dismiss the dialog.
     */
    public void addButton(String text, int style, int btnId, final DialogHelper.DialogButtonListener buttonListener) {

        // Empty or null text adds nothing, which is not an error.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // A third button is rejected with an exception once two are present.
        if (this.buttons.size() == 2) {
            throw new IllegalArgumentException("only support two buttons in this style dialog.");
        }

        final Button widget = this.createButton(text, style, btnId);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0F;
        layoutParams.gravity = Gravity.CENTER;
        // createButton has already counted the new button, so a size of 2 here means the second
        // button is being added and the divider between the two is shown.
        this.bottomLine.setVisibility(this.buttons.size() == 2 ? View.VISIBLE : View.GONE);
        // The first button goes at child index 0 and the second at index 2, after the divider.
        this.bottomButtonLayout.addView(widget, this.buttons.size() == 2 ? 2 : 0, layoutParams);
        widget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is read at click time, so after clearButtons a stale button reports
                // -1.
                if (buttonListener != null) {
                    buttonListener.onClick(MeetingTopDialog.this, widget, MeetingTopDialog.this.buttons.indexOf(widget));
                } else {
                    MeetingTopDialog.this.dismiss();
                }
            }
        });
    }

    public Object getData() {
        return this.data;
    }

    @Override
    public boolean isChecked() {
        // A hidden checkbox always reads as unchecked, whatever its stored state.
        return this.autoAdmitCheckBox != null && this.autoAdmitCheckBox.getVisibility() == View.VISIBLE ? this.autoAdmitCheckBox.isChecked() : false;
    }

    public void onConfigurationChanged(Configuration config) {
        this.updateWindowPosition();
    }

    public void clearButtons() {
        // Removes only the buttons this dialog added, leaving other bar children, then empties the
        // list so addButton allows two again.
        if (this.bottomButtonLayout != null && this.buttons != null) {
            for (Button btn : this.buttons) {
                this.bottomButtonLayout.removeView(btn);
            }

            this.buttons.clear();
        }
    }

    /**
     * Switches to the chat-name layout: name, label, symbol and content become visible while the
     * title and checkbox are hidden.
     */
    public void showChatName(String chatName) {
        if (this.chatNameView != null) {
            this.chatNameView.setVisibility(View.VISIBLE);
            this.chatNameView.setText(chatName);
            AccessibilityUtil.setContentDescription(this.chatNameView, chatName);
        }

        if (this.titleView != null) {
            this.titleView.setVisibility(View.GONE);
        }

        if (this.autoAdmitCheckBox != null) {
            this.autoAdmitCheckBox.setVisibility(View.GONE);
        }

        if (this.labelView != null) {
            this.labelView.setVisibility(View.VISIBLE);
        }

        if (this.symbolView != null) {
            this.symbolView.setVisibility(View.VISIBLE);
        }

        if (this.contentView != null) {
            this.contentView.setVisibility(View.VISIBLE);
            // Content here is limited to two lines ending in an ellipsis; resetContent lifts the
            // limit.
            this.contentView.setMaxLines(2);
            this.contentView.setEllipsize(TextUtils.TruncateAt.END);
        }

    }

    /**
     * Shows the seconds left before the dialog's action runs by itself, beside the content.
     */
    public void updateCountdown(int time) {
        if (this.symbolView != null) {
            this.symbolView.setVisibility(View.VISIBLE);
            this.symbolView.setText(String.valueOf(time));
        }
    }

    /**
     * Only visibility changes here; the checked state is kept across hide and show.
     */
    public void setCheckBoxVisible(boolean visiable) {
        if (autoAdmitCheckBox == null) {
            return;
        }

        if (visiable) {
            this.autoAdmitCheckBox.setVisibility(View.VISIBLE);
        } else {
            this.autoAdmitCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty content leaves the content view as it was, hidden or showing old text.
     */
    public void setContent(String content) {
        if (this.contentView != null && !TextUtils.isEmpty(content)) {
            this.contentView.setVisibility(View.VISIBLE);
            this.contentView.setText(content);
        }
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The window moves at once, also while the dialog is showing.
     */
    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
        this.updateWindowPosition();
    }

    @Override
    public void setChecked(boolean checked) {
        // Changes on a hidden checkbox are ignored, matching isChecked reading it as unchecked.
        if (this.autoAdmitCheckBox != null && this.autoAdmitCheckBox.getVisibility() == View.VISIBLE) {
            this.autoAdmitCheckBox.setChecked(checked);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // An empty title leaves the title view unchanged rather than clearing it.
        if (this.titleView != null && !TextUtils.isEmpty(title)) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(title.toString());
        }
    }

    /**
     * The kind of notice shown, by which a later event hides it.
     */
    public TipsType getDialogType() {
        return dialogType;
    }

    public void setDialogType(TipsType dialogType) {
        this.dialogType = dialogType;
    }

    /**
     * Empties the dialog for the next notice while it stays on screen: the texts, the chat-name
     * layout, the checkbox and the buttons go.
     */
    public void resetContent() {
        View[] views = {titleView, contentView, chatNameView, labelView, symbolView, autoAdmitCheckBox};
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        // Undoes the two-line limit from showChatName so ordinary content can wrap freely.
        if (contentView != null) {
            contentView.setMaxLines(Integer.MAX_VALUE);
            contentView.setEllipsize(null);
        }
        clearButtons();
    }

    /**
     * The window moves at once; passing -1 returns to the orientation-based default.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        updateWindowPosition();
    }

    static String getTag() {
        return tag;
    }
}
