/*
 * Provides a search bar made of an EditText and a cancel button. The cancel button appears by
 * animating the input's right margin from 0 to cancelButtonWidth over 100 ms while fading in, and
 * the reverse hides it. Focus on the input shows the cancel button; losing focus hides it only
 * when the input is empty; tapping cancel hides it and clears the text. An optional empty view is
 * shown while the input is focused and empty. It is hidden when text is entered, when it is
 * tapped, or after the hide animation ends with empty text. The IME search action closes the
 * keyboard and drops focus.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import unnamed.DensityUtil;
import unnamed.StringHelper;
import unnamed.ViewIds;

public class SearchLayout extends RelativeLayout {
    private EditText searchInput;
    private TextView cancelButton;
    /**
     * Stays 0 until the first show, then caches the measured cancel width plus 16 dp;
     * hideCancelButton compares the margin against it.
     */
    private int cancelButtonWidth = 0;
    private View emptyView;
    private Animation showCancelAnimation;
    private Animation hideCancelAnimation;
    /**
     * Kept so the text watcher can show the empty view only while the input has focus.
     */
    private boolean inputFocused = false;
    public SearchLayout(Context context) {
        super(context);
        initViews(context);
    }

    public SearchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated without attaching and then added, so the layout root becomes the single child
        // of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_search_layout, this, false);
        this.addView(view);
        searchInput = findViewById(ViewIds.conf_search);
        cancelButton = findViewById(ViewIds.conf_cancel_search);
        searchInput.setOnFocusChangeListener(this::onInputFocusChanged);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Clearing focus fires onInputFocusChanged(false), which hides the cancel button
                // if the text is empty. Returning true consumes the action; any other action falls
                // through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    searchInput.clearFocus();
                    return true;
                }
                return false;
            }
        });
        cancelButton.setOnClickListener(this::onCancelClick);

        showCancelAnimation = AnimationUtils.loadAnimation(context, R.anim.hwmconf_enter_alpha_200);
        showCancelAnimation.setFillAfter(true);
        hideCancelAnimation = AnimationUtils.loadAnimation(context, R.anim.hwmconf_exit_alpha);
        hideCancelAnimation.setFillAfter(true);
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        inputFocused = hasFocus;

        if (hasFocus) {
            if (emptyView != null) {
                emptyView.setVisibility(TextUtils.isEmpty(searchInput.getText().toString()) ? VISIBLE : GONE);
            }

            showCancelButton();
        } else if (searchInput.getText().toString().length() == 0) {
            hideCancelButton();
        }
    }

    private void onCancelClick(View view) {
        hideCancelButton();
        // The text is cleared after the hide animation starts. The 100 ms animation ends later and
        // its end check then sees empty text and hides the empty view.
        searchInput.setText("");
    }

    private void onEmptyViewClick(View view) {
        emptyView.setVisibility(GONE);
    }

    private void showCancelButton() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchInput.getLayoutParams();
        // A non-zero margin means the button is shown or mid-animation, so a second show is
        // ignored.
        if (params.rightMargin != 0) {
            return;
        }

        if (cancelButtonWidth == 0) {
            // Uses the width measured at the first show. For example, a 120 px button with 16 dp
            // equal to 48 px gives a 168 px margin.
            cancelButtonWidth = cancelButton.getMeasuredWidth() + DensityUtil.dpToPx(16f);
        }

        animateCancelMargin(0, cancelButtonWidth);
        cancelButton.startAnimation(showCancelAnimation);
    }

    private void hideCancelButton() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchInput.getLayoutParams();
        // Only a fully shown button (margin equal to the cached width) is hidden; calls during an
        // animation are ignored.
        if (params.rightMargin != cancelButtonWidth) {
            return;
        }

        animateCancelMargin(cancelButtonWidth, 0);
        cancelButton.startAnimation(hideCancelAnimation);
    }

    private void onMarginAnimationUpdate(ValueAnimator anim) {
        // The animated Integer value is converted through its string form into the new right
        // margin.
        int marginRight = StringHelper.parseInt(anim.getAnimatedValue().toString());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchInput.getLayoutParams();
        params.rightMargin = marginRight;
        // Setting the params again requests a layout, so the changed margin is applied on every
        // animation frame.
        searchInput.setLayoutParams(params);
    }

    private void animateCancelMargin(final int start, final int end) {
        ValueAnimator anim = ValueAnimator.ofInt(start, end);
        anim.setDuration(100);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(this::onMarginAnimationUpdate);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // start greater than end identifies the hide animation; the empty view is hidden
                // only if the input is still empty then.
                if (start > end && emptyView != null && TextUtils.isEmpty(searchInput.getText().toString())) {
                    emptyView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        anim.start();
    }

    /**
     * Wraps the caller's watcher: only onTextChanged is forwarded, after the empty view is
     * updated. Each call adds another wrapper to the input.
     */
    public void addSearchTextWatcher(TextWatcher textWatcher) {
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (emptyView != null) {
                    // Shown only while focused with no text; typing the first character hides it.
                    emptyView.setVisibility(inputFocused && TextUtils.isEmpty(s) ? VISIBLE : GONE);
                }
                textWatcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setEmptyView(View emptyView) {
        // emptyView must not be null, since a click listener is set on it at once.
        this.emptyView = emptyView;
        emptyView.setOnClickListener(this::onEmptyViewClick);
    }

    /**
     * Listeners set on this layout are discarded; focus handling stays with the listener installed
     * on the input in initViews.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // 插入输入框内部处理
    }
}
