/*
 * Builds a text field with an end-aligned clear icon and a second, password-toggle icon by
 * inflating a layout, moving its edit text and two image views into this RelativeLayout, and
 * wiring listeners to them. A text watcher on the field drives the icons: non-empty text shows the
 * clear icon and, when hideOrClearEnabled is set, the toggle icon, while empty text makes them
 * invisible. Tapping the clear icon empties the editable, which fires the same watcher and hides
 * the icons again. Tapping the toggle flips its selected state, its image and the field's input
 * type between the password and normal text variations.
 */
package com.huawei.hwmcommonui.ui.view.edittext;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.DrawableResourceIds2;
import unnamed.ViewIds3;

/**
 * 带清除按钮的输入框布局
 */
public class ClearEditTextLayout extends RelativeLayout {
    
    /**
     * Gates the toggle icon: while false, the text watcher never touches hideOrClearView, so it
     * stays GONE as initView leaves it.
     */
    private boolean hideOrClearEnabled = false;

    LinearLayout container;

    private SubLineEditText editText;

    private ImageView clearView;

    private ImageView hideOrClearView;

    public ClearEditTextLayout(Context context) {
        super(context);
        initView(context);
    }

    public ClearEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClearEditTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // The inflated LinearLayout only supplies child views and is never attached; each child is
        // removed from it before being added here, because a view can have only one parent.
        container = (LinearLayout) View.inflate(context, R.layout.hwmconf_comui_dialog_edit_edittext, null);

        // The view at this id must be a SubLineEditText, since the result is assigned to a field
        // of that type.
        editText = container.findViewById(ViewIds3.edit_dialog_edit_text);
        // The 24 dp end padding keeps typed text from running under the icons that are aligned to
        // the field's end below.
        editText.setPadding(0, 0, DensityUtil.dpToPx(24F), 0);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.removeView(editText);
        addView(editText, layoutParams);

        clearView = container.findViewById(ViewIds3.edit_dialog_clear);
        clearView.setImageResource(DrawableResourceIds2.hwmconf_comui_edittext_clear);
        clearView.setVisibility(View.GONE);
        LayoutParams clearLP = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        clearLP.bottomMargin = DensityUtil.dpToPx(4F);
        // Both icons get the same two rules, so each sits at the bottom-end corner of the edit
        // text, lifted 4 dp by the bottom margin.
        clearLP.addRule(RelativeLayout.ALIGN_END, ViewIds3.edit_dialog_edit_text);
        clearLP.addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds3.edit_dialog_edit_text);
        container.removeView(clearView);
        addView(clearView, clearLP);

        hideOrClearView = container.findViewById(ViewIds3.edit_dialog_hide_or_clear);
        hideOrClearView.setVisibility(View.GONE);
        LayoutParams hideOrClearLP = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        hideOrClearLP.bottomMargin = DensityUtil.dpToPx(4F);
        hideOrClearLP.addRule(RelativeLayout.ALIGN_END, ViewIds3.edit_dialog_edit_text);
        hideOrClearLP.addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds3.edit_dialog_edit_text);
        container.removeView(hideOrClearView);
        addView(hideOrClearView, hideOrClearLP);

        setGravity(Gravity.CENTER);

        clearView.setOnClickListener(this::clearText);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both icons start as GONE; once any edit has happened, empty text sets them to
                // INVISIBLE rather than GONE.
                if (!TextUtils.isEmpty(s)) {
                    clearView.setVisibility(View.VISIBLE);
                    if (hideOrClearEnabled) {
                        hideOrClearView.setVisibility(View.VISIBLE);
                    }
                } else {
                    clearView.setVisibility(View.INVISIBLE);
                    if (hideOrClearEnabled) {
                        hideOrClearView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        hideOrClearView.setOnClickListener(this::togglePasswordVisibility);
    }

    private void clearText(View view) {
        // 删除编辑框输入内容
        Editable text = editText.getEditableText();
        // Clearing the editable fires onTextChanged with an empty sequence, which makes the clear
        // icon invisible again.
        if (text != null) {
            text.clear();
        }
    }

    private void togglePasswordVisibility(View view) {
        // The toggle's selected state records the mode: it starts unselected, so the first tap
        // selects it and sets the normal variation with the view image; the next tap finds it
        // selected and returns to the password variation with the hide image.
        boolean showPassword = view.isSelected();
        view.setSelected(!showPassword);

        hideOrClearView.setImageResource(showPassword ? DrawableResourceIds2.hwmconf_commonui_pwd_hide
                : DrawableResourceIds2.hwmconf_commonui_pwd_view);
        if (editText != null) {
            int inputType = showPassword ? InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : InputType.TYPE_TEXT_VARIATION_NORMAL;
            // TYPE_CLASS_TEXT is always combined with the chosen variation, so the field stays a
            // text field in both modes.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | inputType);
            // After the type change the field takes focus and the text length is passed to
            // DisplayUtils.setSafeSelection as the cursor position.
            editText.requestFocus();
            DisplayUtils.setSafeSelection(editText, editText.getText().length());
        }
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns the clear icon, not the password toggle.
     */
    public ImageView getImageView() {
        return clearView;
    }
}
