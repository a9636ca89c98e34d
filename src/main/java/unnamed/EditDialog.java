/*
 * A message dialog with a text entry section, built once in the constructor and placed at the top
 * of the dialog's container, plus an optional suggestion drop-down, read-only text, alert row and
 * check box. A text watcher enables or greys out the confirm button as the entry length crosses
 * minLength, unless validation is skipped. On show, focus and the soft keyboard come after a 300
 * ms delay. Enter, unhandled touches and dismiss hide the keyboard again. The setters act on views
 * made by initViews, which only the context-and-cancelable constructors run.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;

import java.util.List;

public class EditDialog extends BaseMessageDialog {
    private LinearLayout alertLayout;
    private RelativeLayout rootLayout;
    private TextView messageView;
    private TextView alertView;
    private TextView titleView;
    private TextView readOnlyView;
    private AutoCompleteTextView editText;
    private ImageView conferenceImage;
    private CheckBoxItem checkBoxItem;
    private SuggestionAdapter suggestionAdapter;
    /**
     * Minimum entry length for the confirm button to be enabled. The default of 1 means an empty
     * field disables it.
     */
    private int minLength = 1;
    /**
     * Read only when the delayed focus runs, so it must be set before that post fires.
     * showReadOnlyText clears it.
     */
    private boolean showKeyboard = true;
    /**
     * When true the text watcher leaves the confirm button alone. Only the two-argument package
     * constructor sets it.
     */
    private boolean skipValidation;

    private void hideKeyboard() {
        // If the input method service is unavailable, nothing happens. The window token comes from
        // the edit field, so the field must exist.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        }
    }

    /**
     * Posted to the decor view so the hide runs after the current key or touch handling
     * finishes. Nothing happens when there is no window.
     */
    private void hideKeyboardLater() {
        if (getWindow() != null) {
            getWindow().getDecorView().post(() -> EditDialog.this.hideKeyboard());
        }
    }

    /**
     * The edit section comes from its own layout and is inserted at index 0 of the container, so
     * it sits above views added there later. It gets 24 dp side margins and a 20 dp top margin.
     */
    private void initViews() {
        setContentView(rootView);
        // Inflated without a parent, so its layout params are built by hand below before it is
        // added.
        rootLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.hwmconf_comui_dialog_edit, null);
        editText = rootLayout.findViewById(R.id.edit_dialog_edit_text_layout);
        // The suggestion drop-down opens 10 px below the field.
        editText.setDropDownVerticalOffset(10);
        messageView = rootLayout.findViewById(R.id.edit_dialog_text_message);
        readOnlyView = rootLayout.findViewById(R.id.edit_dialog_read_only_edittext_layout);
        alertLayout = rootLayout.findViewById(R.id.conf_main_alert_layout);
        // The watcher is attached before any text is set, so setInputText also updates the confirm
        // button.
        editText.addTextChangedListener(new ButtonStateWatcher());
        titleView = rootLayout.findViewById(R.id.edit_dialog_text_title);
        alertView = rootLayout.findViewById(R.id.edit_dialog_text_alert);
        conferenceImage = rootLayout.findViewById(R.id.conf_main_page_one_create_conf_img);
        // The alert row stays hidden until setAlertLayoutVisibility shows it.
        alertLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtil.dpToPx(24.0f), DensityUtil.dpToPx(20.0f), DensityUtil.dpToPx(24.0f), 0);
        rootLayout.setLayoutParams(layoutParams);
        containerLayout.addView(rootLayout, 0);
        // An empty adapter is attached now, and setSuggestions fills it later.
        suggestionAdapter = new SuggestionAdapter(context);
        editText.setAdapter(suggestionAdapter);
    }

    /**
     * Focus is requested only when the input service exists. The keyboard appears only while
     * showKeyboard is still true, so after showReadOnlyText no keyboard shows.
     */
    private void focusAndShowKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            editText.requestFocus();
            if (showKeyboard) {
                inputMethodManager.showSoftInput(editText, 0);
            }
        }
    }

    public void setSuggestions(List list, SuggestionListener listener) {
        // A null or empty list or a null listener is ignored, leaving earlier suggestions and
        // listener in place.
        if (list != null && !list.isEmpty() && listener != null) {
            suggestionAdapter.setItems(list);
            suggestionAdapter.setListener(listener);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Key code 66 is Enter. The hide is posted, so the event still goes through super first.
        if (keyEvent.getKeyCode() == 66) {
            hideKeyboardLater();
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            // Focus and keyboard run 300 ms later on the decor view's queue. Without a window
            // nothing is posted and the field gets no automatic focus.
            getWindow().getDecorView().postDelayed(() -> EditDialog.this.focusAndShowKeyboard(), 300);
        }
    }

    public void setTitleTextSize(int dimenRes) {
        // setTextSize(float) takes sp, so the dimension's pixel size is converted back to sp
        // first.
        titleView.setTextSize(DensityUtil.pxToSp(context, context.getResources().getDimensionPixelSize(dimenRes)));
    }

    public void setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
    }

    void setTitleMargins(int left, int top, int right, int bottom) {
        // Assumes the title's parent is a RelativeLayout. Any other params type fails this cast.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        titleView.setLayoutParams(layoutParams);
    }

    void setHint(String text) {
        editText.setHint(text);
    }

    void setDefaultInputType() {
        // Numeric password input, meaning digits only with masked characters.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    void setInputText(String text) {
        editText.setText(text);
        // setText has already run the watcher. For non-empty text the caret then moves to the end,
        // so "abc" puts it at 3.
        if (!TextUtils.isEmpty(text)) {
            DisplayUtils.setSafeSelection(editText, text.length());
        }
    }

    EditDialog(@NonNull Context context, boolean skipValidation) {
        this(context, false, (DialogInterface.OnCancelListener) null);
        // Assigned after initViews has attached the watcher, but no text has changed by then.
        this.skipValidation = skipValidation;
    }

    public EditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    EditDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        super(context, cancelable, onCancelListener);
        // Stored before initViews, which uses it for the suggestion adapter.
        this.context = context;
        initViews();
    }

    public void setMessage(String text) {
        // A null view or empty text leaves the message view unchanged.
        if (!(messageView == null || TextUtils.isEmpty(text))) {
            messageView.setText(text);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setMessageGravity(int gravity) {
        if (messageView != null) {
            messageView.setGravity(gravity);
        }
    }

    public void setInputType(int inputType) {
        // The field is declared as AutoCompleteTextView, but this cast needs the layout to supply
        // a MultifunctionEditText.
        MultifunctionEditText multifunctionEditText = (MultifunctionEditText) editText;
        multifunctionEditText.setInputType(inputType);
    }

    public void setMaxLength(int maxLength) {
        // Replaces any earlier input filters instead of adding to them.
        InputFilter[] inputFilterArr = {new InputFilter.LengthFilter(maxLength)};
        editText.setFilters(inputFilterArr);
    }

    public void setMinLength(int minLength) {
        // Zero or negative values are ignored, keeping the previous minimum. The new value is
        // checked on the next text change, not right away.
        if (minLength > 0) {
            this.minLength = minLength;
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss(), while the edit field is still attached.
        if (editText != null) {
            hideKeyboard();
        }
        super.dismiss();
    }

    public boolean isChecked() {
        // False when addCheckBox was never called.
        CheckBoxItem checkBoxItem2 = checkBoxItem;
        return checkBoxItem2 != null && checkBoxItem2.isBoxChecked();
    }

    public void showReadOnlyText(String text) {
        // Turns off the delayed keyboard and swaps the edit field for a plain text view.
        // getInputText still returns the hidden field's text.
        setShowKeyboard(false);
        editText.setVisibility(View.GONE);
        readOnlyView.setText(text);
        readOnlyView.setVisibility(View.VISIBLE);
    }

    public void setShowKeyboard(boolean flag) {
        showKeyboard = flag;
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setTitleColor(int colorRes) {
        titleView.setTextColor(context.getResources().getColor(colorRes));
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setShowHideMode(boolean singleMode) {
        MultifunctionEditText multifunctionEditText = (MultifunctionEditText) editText;
        multifunctionEditText.setShowAndHideMode(singleMode);
    }

    public void setSelectionCallback() {
        editText.setCustomSelectionActionModeCallback(new SelectionActionCallback());
    }

    public String getInputText() {
        return editText.getText().toString();
    }

    boolean isSkipValidation() {
        return skipValidation;
    }

    public void setAlertText(String text) {
        alertView.setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        View localEditText = editText;
        if (localEditText != null) {
            localEditText.clearFocus();
        }
        hideKeyboardLater();
        return super.onTouchEvent(motionEvent);
    }

    void addCheckBox(String label, boolean checked) {
        // Each call makes a new item, and isChecked reads the latest one.
        checkBoxItem = new CheckBoxItem(label, checked);
        RelativeLayout checkBoxLayout = checkBoxItem.getLayout();
        // The box layout is inflated inside a parent file. It must be detached before being added
        // here, or addView would throw.
        ViewGroup parent = (ViewGroup) checkBoxLayout.getParent();
        if (parent != null) {
            parent.removeView(checkBoxLayout);
        }
        View anchorView = editText;
        // Placed 5 dp below the edit field and left-aligned with it. The rules use the field's id,
        // so the field needs one in the layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dpToPx(5.0f);
        params.addRule(RelativeLayout.ALIGN_LEFT, anchorView.getId());
        params.addRule(RelativeLayout.BELOW, anchorView.getId());
        checkBoxLayout.setLayoutParams(params);
        rootLayout.addView(checkBoxLayout);
    }

    void disableConfirmButton() {
        // With exactly two buttons the second counts as confirm, and any other count leaves
        // buttons untouched. The watcher may enable it again on the next text change.
        if (buttons.size() == 2) {
            Button changeBtn = (Button) buttons.get(1);
            changeBtn.setEnabled(false);
            changeBtn.setTextColor(context.getResources().getColor(R.color.hwmconf_btn_style_color_unable_txt));
        }
    }

    void setAlertTextColor(int colorRes) {
        alertView.setTextColor(context.getResources().getColor(colorRes));
    }

    void setImageVisibility(int visibility) {
        conferenceImage.setVisibility(visibility);
    }

    void setAlertLayoutVisibility(int visibility) {
        alertLayout.setVisibility(visibility);
    }

    void setAlertTextSize(int dimenRes) {
        alertView.setTextSize(DensityUtil.pxToSp(context, context.getResources().getDimensionPixelSize(dimenRes)));
    }

    /**
     * Wraps an inflated check box row. The row layout is what the dialog places, while the box
     * holds the label and checked state.
     */
    private class CheckBoxItem {
        private CheckBox checkBox;
        private RelativeLayout layout;

        public CheckBoxItem(String str, boolean checked) {
            bindViews();
            setText(str);
            setChecked(checked);
        }

        private boolean isBoxChecked() {
            return checkBox.isChecked();
        }

        private void bindViews() {
            View view = getLayoutInflater().inflate(R.layout.hwmconf_comui_dialog_checkbox, null);
            layout = (RelativeLayout) view.findViewById(R.id.checkbox_dialog_box_layout);
            checkBox = view.findViewById(R.id.checkbox_dialog_box);
        }

        private void setText(String text) {
            checkBox.setText(text);
        }

        private void setChecked(boolean checked) {
            checkBox.setChecked(checked);
        }

        public RelativeLayout getLayout() {
            return layout;
        }
    }

    /**
     * Only onTextChanged acts, re-evaluating the confirm button on every edit.
     */
    private class ButtonStateWatcher implements TextWatcher {
        private ButtonStateWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (!EditDialog.this.skipValidation) {
                Button confirmButton;
                // The confirm button is the second of two or the only one.
                if (buttons.size() == 2) {
                    confirmButton = (Button) buttons.get(1);
                } else if (buttons.size() != 1) {
                    confirmButton = new Button(getContext());
                } else {
                    confirmButton = (Button) buttons.get(0);
                }
                // With minLength 4, "abc" (length 3) disables the button and greys it, and "abcd"
                // enables it with the blue color-state list.
                if (charSequence.length() < EditDialog.this.minLength) {
                    confirmButton.setEnabled(false);
                    confirmButton.setTextColor(EditDialog.this.context.getResources().getColor(R.color.hwmconf_btn_style_color_unable_txt));
                } else {
                    confirmButton.setEnabled(true);
                    confirmButton.setTextColor(EditDialog.this.context.getResources().getColorStateList(R.color.hwmconf_btn_blue_txt_color));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
