/*
 * An auto-complete text field that paints its own buttons inside its right padding: a clear
 * button, a password show/hide button, and a down or up arrow for the suggestion list. The flags
 * clearVisible, arrowDownVisible, dropDownVisible and passwordVisible, together with
 * showAndHideMode, hold the state; focus changes, text changes, list dismissal and taps rewrite
 * them and ask for a redraw. onDraw paints a bitmap for each flag that is set and then resizes the
 * right padding to fit. onTouchEvent tests the touch x against the same slots used for drawing
 * and, on ACTION_UP, runs the action of the first slot hit.
 */
package com.huawei.hwmcommonui.ui.view.edittext;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import unnamed.AppContextUtils;
import unnamed.DisplayUtils;
import unnamed.DrawableResourceIds2;

public class MultifunctionEditText extends AppCompatAutoCompleteTextView
        implements AutoCompleteTextView.OnDismissListener {

    private static final int DEFAULT_CLEAR_DRAWABLE = DrawableResourceIds2.hwmconf_comui_edittext_clear;

    private static final int DEFAULT_VISIBLE_DRAWABLE = DrawableResourceIds2.hwmconf_commonui_pwd_view;

    private static final int DEFAULT_INVISIBLE_DRAWABLE = DrawableResourceIds2.hwmconf_commonui_pwd_hide;

    private static final int DEFAULT_DROP_DOWN_DRAWABLE = DrawableResourceIds2.hwmconf_commonui_account_arrow_down;

    private static final int DEFAULT_ARROW_UP_DRAWABLE = DrawableResourceIds2.hwmconf_commonui_account_arrow_up;

    /**
     * Instance field initializers run after the superclass constructor returns and before the
     * constructor body, so these defaults are ready when init reads them.
     */
    private final int defaultBtnSpacing = getResources()
            .getDimensionPixelSize(R.dimen.hwmconf_dp_16);

    private final int defaultBtnSpacingRight = getResources()
            .getDimensionPixelSize(R.dimen.hwmconf_dp_0);

    private final int defaultBtnWidth = getResources()
            .getDimensionPixelSize(R.dimen.hwmconf_dp_20);

    /**
     * Zero means not set: init replaces a zero btnSpacing or btnWidth with its default, while
     * btnSpacingRight may stay zero.
     */
    private int btnSpacing = 0;

    private int btnSpacingRight = 0;

    private int btnWidth = 0;

    /**
     * A zero id, as the one-argument constructor leaves it, makes loadBitmap fall back to the
     * matching default drawable.
     */
    private int clearDrawableId = 0;

    private int visibleDrawableId = 0;

    private int invisibleDrawableId = 0;

    private int dropDownDrawableId = 0;

    private int arrowUpDrawableId = 0;

    private boolean showAndHideMode = false;

    private Bitmap clearBitmap;

    private Bitmap visibleBitmap;

    private Bitmap invisibleBitmap;

    private Bitmap dropDownBitmap;

    private Bitmap arrowUpBitmap;

    /**
     * True draws visibleBitmap and goes with HideReturnsTransformationMethod; set from the input
     * type in init and setInputType and flipped by taps on the show/hide button.
     */
    private boolean passwordVisible = false;

    /**
     * clearVisible controls the clear button's own slot; arrowDownVisible and dropDownVisible pick
     * the down or up arrow, which share the rightmost slot with the show/hide button.
     */
    private boolean clearVisible = false;

    private boolean arrowDownVisible = false;

    private boolean dropDownVisible = false;

    private Paint paint;

    /**
     * Read once in init; in RTL only the clear button moves to the left edge, while the other
     * buttons stay on the right.
     */
    private boolean rtl = false;

    /**
     * The right padding that updatePadding last applied; the starting value from init (two
     * spacings, the right spacing and two widths) serves only as the first comparison base.
     */
    private int totalPadding;

    public MultifunctionEditText(Context context) {
        super(context);
        init(context, null);
    }

    public MultifunctionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MultifunctionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Without attributes every drawable id and both sizes stay 0, and the defaults are filled
        // in after this block.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.hwmconf_MultifunctionEditText);
            clearDrawableId = typedArray.getResourceId(
                    R.styleable.hwmconf_MultifunctionEditText_hwmconf_clearDrawable, DEFAULT_CLEAR_DRAWABLE);
            visibleDrawableId = typedArray.getResourceId(
                    R.styleable.hwmconf_MultifunctionEditText_hwmconf_visibleDrawable, DEFAULT_VISIBLE_DRAWABLE);
            invisibleDrawableId = typedArray.getResourceId(
                    R.styleable.hwmconf_MultifunctionEditText_hwmconf_invisibleDrawable,
                    DEFAULT_INVISIBLE_DRAWABLE);
            dropDownDrawableId = typedArray.getResourceId(
                    R.styleable.hwmconf_MultifunctionEditText_hwmconf_drop_downDrawable,
                    DEFAULT_DROP_DOWN_DRAWABLE);
            arrowUpDrawableId = typedArray.getResourceId(
                    R.styleable.hwmconf_MultifunctionEditText_hwmconf_arrow_upDrawable,
                    DEFAULT_ARROW_UP_DRAWABLE);
            btnWidth = typedArray.getDimensionPixelSize(
                    R.styleable.hwmconf_MultifunctionEditText_hwmconf_btnWidth, defaultBtnWidth);
            btnSpacing = typedArray.getDimensionPixelSize(
                    R.styleable.hwmconf_MultifunctionEditText_hwmconf_btnSpacing, defaultBtnSpacing);
            btnSpacingRight = typedArray.getDimensionPixelSize(
                    R.styleable.hwmconf_MultifunctionEditText_hwmconf_btnSpacing_right, defaultBtnSpacingRight);
            showAndHideMode = typedArray.getBoolean(
                    R.styleable.hwmconf_MultifunctionEditText_hwmconf_showAndHideMode, false);
            // The TypedArray is a pooled object, and every value has already been copied into
            // fields, so it is returned here.
            typedArray.recycle();
        }

        clearBitmap = loadBitmap(context, clearDrawableId, DEFAULT_CLEAR_DRAWABLE);
        visibleBitmap = loadBitmap(context, visibleDrawableId, DEFAULT_VISIBLE_DRAWABLE);
        invisibleBitmap = loadBitmap(context, invisibleDrawableId, DEFAULT_INVISIBLE_DRAWABLE);
        dropDownBitmap = loadBitmap(context, dropDownDrawableId, DEFAULT_DROP_DOWN_DRAWABLE);
        arrowUpBitmap = loadBitmap(context, arrowUpDrawableId, DEFAULT_ARROW_UP_DRAWABLE);

        if (btnSpacing == 0) {
            btnSpacing = defaultBtnSpacing;
        }
        if (btnWidth == 0) {
            btnWidth = defaultBtnWidth;
        }

        totalPadding = btnSpacing * 2 + btnSpacingRight + btnWidth * 2;

        passwordVisible = isPasswordInputType(getInputType());
        // Registering itself means every closing of the suggestion list, including one from
        // dismissDropDown, reaches onDismiss.
        setOnDismissListener(this);
        setFocusableInTouchMode(true);
        rtl = DisplayUtils.isRtlLayout(AppContextUtils.getApplication());
    }

    private Bitmap loadBitmap(Context context, int drawableId, int defaultDrawableId) {
        // Rasterizes the drawable once at its intrinsic size into an ARGB_8888 bitmap, so onDraw
        // only scales a ready bitmap into its slot.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId != 0 ? drawableId : defaultDrawableId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private boolean isPasswordInputType(int inputType) {
        // True only when the input type has a bit set under each of the four masks; the result
        // seeds passwordVisible.
        return (inputType & 0x80) != 0 && (inputType & 0x10) != 0
                && (inputType & 0x90) != 0 && (inputType & 0xe0) != 0;
    }

    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses this view's window token and no flags.
            inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
    }

    private void updateStateAfterDismiss() {
        // Runs 100 ms after the list closes: the up-arrow state always ends, then the clear and
        // arrow flags are rebuilt from focus, text and the adapter.
        dropDownVisible = false;

        // Focused with text shows clear and leaves the arrow flag as it was; focused and empty
        // shows the arrow when the adapter has items, otherwise clears both flags. Unfocused hides
        // clear and turns the arrow on only when there are items, leaving it unchanged otherwise.
        if (this.isFocused()) {
            if (!TextUtils.isEmpty(getText())) {
                clearVisible = true;
            } else {
                if (hasAdapterItems()) {
                    arrowDownVisible = true;
                } else {
                    clearVisible = false;
                    arrowDownVisible = false;
                }
            }
        } else {
            clearVisible = false;
            if (hasAdapterItems()) {
                arrowDownVisible = true;
            }
        }
        invalidate();
    }

    private boolean hasAdapterItems() {
        Adapter adapter = getAdapter();
        // A null adapter counts as empty, so no arrow appears before an adapter is set.
        if (adapter == null) {
            return false;
        }
        int count = adapter.getCount();
        return count != 0;
    }

    private void updatePadding() {
        // The rightmost slot needs btnWidth plus a third of btnSpacing while an arrow or the
        // show/hide button is shown; with btnWidth 60, btnSpacing 48 and btnSpacingRight 0, an
        // arrow alone needs 60 + 16 = 76.
        int neededPadding = (dropDownVisible || arrowDownVisible) || (showAndHideMode && !TextUtils.isEmpty(
                getText())) ?
                btnWidth + (btnSpacing / 3) : 0;
        if (clearVisible) {
            // Clear adds its width plus a third of the spacing when alone, or the full spacing
            // beside another button: clear alone needs 76, clear beside an arrow needs 76 + 60 +
            // 48 = 184, and btnSpacingRight is then added.
            neededPadding += btnWidth + (neededPadding == 0 ? btnSpacing / 3 : btnSpacing);
            neededPadding += btnSpacingRight;
        }
        // setPadding leads to a new layout and draw, which calls this method again; skipping equal
        // values stops that from repeating on every frame.
        if (neededPadding != totalPadding) {
            totalPadding = neededPadding;
            // In RTL too the width goes to the right side, where the password and arrow icons stay.
            setPadding(getPaddingLeft(), getPaddingTop(), totalPadding, getPaddingBottom());
        }
    }

    @Override
    public void onDismiss() {
        // Posts the state update to this view's message queue to run 100 ms later instead of
        // updating at once.
        this.postDelayed(this::updateStateAfterDismiss, 100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIcons(canvas);
        // The padding follows the flags only after a draw, so the text area catches up one pass
        // after the icons change.
        updatePadding();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // With empty text a focus change leaves every flag as it was.
        if (getText() != null && getText().length() > 0) {
            dropDownVisible = false;
            if (focused) {
                clearVisible = true;
                arrowDownVisible = false;
            } else {
                clearVisible = false;
                arrowDownVisible = hasAdapterItems();
            }
            invalidate();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        boolean hasItems = hasAdapterItems();

        // Any edit ends the up-arrow state; with text, focus picks clear (focused) or the arrow
        // (unfocused with adapter items), and empty text hides clear and shows the arrow only when
        // there are items.
        dropDownVisible = false;

        if (text.length() > 0) {
            if (isFocused()) {
                arrowDownVisible = false;
                clearVisible = true;
            } else {
                if (hasItems) {
                    arrowDownVisible = true;
                    clearVisible = false;
                } else {
                    arrowDownVisible = false;
                    clearVisible = false;
                }
            }
        } else {
            if (hasItems) {
                arrowDownVisible = true;
            } else {
                arrowDownVisible = false;
            }
            clearVisible = false;
        }

        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch x is measured from the view's left edge without the scroll offset that drawing
        // adds, so the slots here use getWidth alone.
        float x = event.getX();
        boolean isUsed = false;

        boolean clearTouched = false;
        if (clearVisible) {
            // The clear slot ends left of the show/hide slot when showAndHideMode is set. Example
            // with width 1000, btnWidth 60, btnSpacing 48, btnSpacingRight 0 and no show/hide
            // mode: clearRight is 1000 and the hit range is 892 to 1000, and only while focused.
            int clearRight = this.getWidth() - (showAndHideMode ? btnSpacing + btnWidth : 0) - btnSpacingRight;
            if (rtl) {
                // In RTL the edge is mirrored: 1000 - 1000 + 60 + 48 = 108 gives a hit range of 0
                // to 108 at the left edge; with showAndHideMode it is 108 to 216.
                clearRight = getWidth() - clearRight + btnWidth + btnSpacing;
            }
            clearTouched = x > (clearRight - btnWidth - btnSpacing)
                    && x < clearRight && isFocused();
            isUsed = clearTouched;
        }

        // The show/hide button and both arrows share one hit range btnWidth + btnSpacing wide,
        // ending btnSpacingRight from the right edge in LTR and RTL alike; it is wider than the
        // drawn icon by btnSpacing.
        int passwordRight = this.getWidth() - btnSpacingRight;
        boolean hideOrVisibleTouched = x > (passwordRight - btnWidth - btnSpacing)
                && x < (passwordRight) && showAndHideMode && !TextUtils.isEmpty(getText());
        isUsed = hideOrVisibleTouched || isUsed;

        boolean downTouched = x > (passwordRight - btnWidth - btnSpacing)
                && x < (passwordRight) && arrowDownVisible;
        isUsed = downTouched || isUsed;

        boolean upTouched = x > (passwordRight - btnWidth - btnSpacing)
                && x < (passwordRight) && dropDownVisible;
        isUsed = upTouched || isUsed;

        // Every action over an active slot, including DOWN and MOVE, is consumed and kept from
        // super.onTouchEvent, but the button acts only on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            handleTouchAction(clearTouched, hideOrVisibleTouched, downTouched, upTouched);
        }
        return isUsed || super.onTouchEvent(event);
    }

    private void handleTouchAction(boolean clearTouched, boolean hideOrVisibleTouched, boolean downTouched,
                                   boolean upTouched) {
        // Only the first true flag in the order clear, show/hide, down, up is acted on, so one tap
        // performs one action even where ranges overlap.
        if (clearTouched) {
            setError(null);
            // setText fires onTextChanged, which hides clear and shows the arrow if the adapter
            // has items.
            setText("");
        } else if (hideOrVisibleTouched) {
            if (passwordVisible) {
                passwordVisible = false;
                // PasswordTransformationMethod masks the characters and
                // HideReturnsTransformationMethod shows them, so passwordVisible true means
                // readable text.
                setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordVisible = true;
                setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end after the transformation changes; null text gives
            // position 0.
            setSelection(getText() != null ? getText().length() : 0);
            this.invalidate();
        } else if (downTouched) {
            // The keyboard is hidden through a posted call that runs after this touch is handled;
            // the arrow flags switch only when the list actually opens.
            postHideSoftInput();
            if (hasAdapterItems()) {
                showDropDown();
                arrowDownVisible = false;
                dropDownVisible = true;
            }
            this.invalidate();
        } else if (upTouched) {
            arrowDownVisible = true;
            dropDownVisible = false;
            // Closing the list also reaches onDismiss, so updateStateAfterDismiss recomputes these
            // flags 100 ms later.
            dismissDropDown();
            this.invalidate();
        }
    }

    private void postHideSoftInput() {
        this.post(this::hideSoftInput);
    }

    @Override
    public void setInputType(int inputType) {
        super.setInputType(inputType);
        // TextView can give password input types a monospace face; resetting to the default keeps
        // the font the same in both modes.
        setTypeface(Typeface.DEFAULT);
        passwordVisible = isPasswordInputType(inputType);
    }

    private void drawIcons(Canvas canvas) {
        // The up arrow, the down arrow and the show/hide button are all drawn into the same
        // rightmost rectangle, while clear has its own; an alpha of 1 means full size.
        if (dropDownVisible) {
            drawBitmapButton(1F, canvas, arrowUpBitmap);
        }
        if (arrowDownVisible) {
            drawBitmapButton(1F, canvas, dropDownBitmap);
        }
        if (showAndHideMode && !TextUtils.isEmpty(getText())) {
            drawBitmapButton(1F, canvas, passwordVisible ? visibleBitmap : invisibleBitmap);
        }
        if (clearVisible) {
            drawClearButton(1F, canvas);
        }
    }

    private void drawClearButton(float alpha, Canvas canvas) {
        // The canvas is shifted by the scroll offset, so getScrollX is added to stay in the
        // visible area, and with alpha 1 the (1 - alpha) term is zero. Example with width 1000,
        // scroll 0, no show/hide mode, btnSpacingRight 0 and btnWidth 60: right is 1000 and left
        // is 940.
        int clearRight =
                (int) ((getWidth() + getScrollX() - (showAndHideMode ? btnSpacing + btnWidth : 0) - btnSpacingRight)
                        - (btnWidth * (1 - alpha)) / 2F);
        if (rtl) {
            // RTL mirror: 0 + 1000 - 1000 + 60 = 60, so the icon spans 0 to 60 at the left edge.
            clearRight = 2 * getScrollX() + getWidth() - clearRight + btnWidth;
        }
        int clearLeft = (int) (clearRight - (btnWidth * alpha));
        // The icon is a btnWidth square centred vertically: a height of 120 gives top 30 and
        // bottom 90.
        int clearTop = (int) ((getHeight() - (btnWidth * alpha)) / 2F);
        int clearBottom = (int) (clearTop + (btnWidth * alpha));
        Rect clearBound = new Rect(clearLeft, clearTop, clearRight, clearBottom);
        canvas.drawBitmap(clearBitmap, null, clearBound, paint);
    }

    private void drawBitmapButton(float alpha, Canvas canvas, Bitmap bitmap) {
        if (bitmap == null || canvas == null) {
            return;
        }
        // The rightmost slot ends btnSpacingRight from the visible right edge and is never
        // mirrored for RTL.
        int passwordRight =
                (int) ((getWidth() + getScrollX()) - (btnWidth * (1 - alpha)) / 2F) - btnSpacingRight;
        int passwordLeft = (int) (passwordRight - (btnWidth * alpha));
        int passwordTop = (int) ((getHeight() - (btnWidth * alpha)) / 2F);
        int passwordBottom = (int) (passwordTop + (btnWidth * alpha));

        Rect passwordBound = new Rect(passwordLeft, passwordTop, passwordRight, passwordBottom);
        canvas.drawBitmap(bitmap, null, passwordBound, paint);
    }

    public void setShowAndHideMode(boolean show) {
        // Only the flag is stored; the change shows at the next draw or touch.
        showAndHideMode = show;
    }
}
