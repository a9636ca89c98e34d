/*
 * A RelativeLayout holding an annotate button and a hide/show toggle that the user can drag within
 * the parent view. onTouch records the start offset on down, clamps the position on move, and on
 * up treats a movement under 10 px as a tap and anything larger as a drag. A drag or collapse
 * docks the view to the left edge. ButtonState and shouldShow together decide whether a request to
 * become INVISIBLE takes effect. A main-thread handler collapses the expanded buttons after 3 s,
 * and any new touch or detaching clears it. Attaching registers for sticky StateFlags events on
 * EventBus and posts resetPosition, and detaching unregisters.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.huawei.hwmconf.presentation.ConfUIConfig;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContextUtils;
import unnamed.ConfErrorCodes;
import org.greenrobot.eventbus.EventBus;
import unnamed.HwmconfStringIds;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.MeetingUiHelper;
import unnamed.ConfUiManager;
import unnamed.StateFlags;
import unnamed.ViewIds;

/**
 * 可拖动的屏幕批注悬浮按钮
 */
public class DragFloatActionButton extends RelativeLayout implements View.OnTouchListener {
    private static final String TAG = "DragFloatActionButton";

    /**
     * Static, so it is read once from the application resources. It is the x the view moves to
     * when expanded from the hide toggle or reset.
     */
    private static final int edgeMargin = AppContextUtils.getApplication().getResources().getDimensionPixelSize(
            R.dimen.hwmconf_dp_8);

    private View annotateBtn;
    private LinearLayout hideBtn;
    private ImageView hideImage;
    private ImageView annotateImage;

    /**
     * The view position minus the raw touch point at ACTION_DOWN. Adding it to later raw
     * coordinates keeps the same point of the view under the finger.
     */
    private float touchOffsetY;
    private float touchOffsetX;
    /**
     * The raw down point, compared against later touches for the 10 px tap threshold.
     */
    private float downRawX;
    private float downRawY;
    private int statusBarHeight;
    private int bottomMargin;

    private AnnotateClickListener listener;

    /**
     * True when video is on and nothing is being shared. When true, a tighter vertical band
     * applies between dp78Size and parentHeight minus dp80Size minus the view height.
     */
    private boolean toolbarShown;
    /**
     * Only auto-hide tasks are posted here, so removeCallbacksAndMessages(null) cancels every
     * pending auto-hide.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ButtonState state = ButtonState.ACTIVE;

    private boolean shouldShow = true;

    /**
     * After 3000 ms the buttons collapse through hideButtons, which also docks the view to the
     * side.
     */
    private void scheduleAutoHide() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideButtons();
            }
        }, 3000);
    }

    private enum ButtonState {
        ACTIVE,
        DRAG,
        SIDE,
        ANNOTATIVE
    }

    public DragFloatActionButton(Context context) {
        super(context);
        initView();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The status bar height is the smallest allowed y while dragging. bottomMargin keeps the
        // view that far above the parent's bottom edge.
        statusBarHeight = DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication());
        bottomMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_48);
        LayoutInflater inflater = LayoutInflater.from(AppContextUtils.getApplication());
        View view = inflater.inflate(R.layout.hwmconf_drag_float_action_btn_layout, this, false);
        addView(view);

        hideBtn = findViewById(ViewIds.drag_float_action_btn_hide);
        hideImage = findViewById(ViewIds.drag_float_action_btn_hide_img);
        // Both buttons share this touch listener, and handleClick tells them apart by view id.
        hideBtn.setOnTouchListener(this);

        annotateBtn = findViewById(ViewIds.drag_float_action_btn);
        annotateImage = findViewById(ViewIds.drag_float_action_btn_image);
        TextView cancelBtnTextView = findViewById(ViewIds.drag_float_action_btn_text);
        cancelBtnTextView.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_screen_annotate));
        annotateBtn.setOnTouchListener(this);
        setBackgroundResource(DrawableResources.hwmconf_screen_share_stroke);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == null) {
            ErrorLogHelper.logWarning(TAG, "onTouch View is null! ");
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            state = ButtonState.DRAG;
            // Cancels any pending auto-hide so the buttons do not collapse while the user holds
            // them.
            handler.removeCallbacksAndMessages(null);

            ViewParent parent = getParent();
            if (parent != null) {
                // Stops the parent from intercepting the move events that follow.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            // Example: with getX() 100 and raw x 130 the offset is -30, so a finger moved to 200
            // places the view at x 170.
            touchOffsetX = getX() - downRawX;
            touchOffsetY = getY() - downRawY;
            v.setPressed(true);
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            int width = getWidth();
            int height = getHeight();
            View parent = (View) getParent();
            int parentWidth = parent.getWidth();
            int parentHeight = parent.getHeight();

            // x is kept within 0 to parentWidth minus width. y is kept between statusBarHeight and
            // parentHeight minus height minus bottomMargin, and the upper limit wins if the two
            // cross.
            float newX = Math.min(parentWidth - width, Math.max(0, event.getRawX() + touchOffsetX));
            float newY = event.getRawY() + touchOffsetY;
            newY = Math.max(statusBarHeight, newY);
            newY = Math.min(parentHeight - height - bottomMargin, newY);

            // While the toolbar is shown, y is raised to dp78Size when at or below it, and
            // otherwise capped at parentHeight minus dp80Size minus the height.
            if (toolbarShown) {
                if (newY > ConfErrorCodes.DimensionValues.dp78Size) {
                    if (newY > parentHeight - ConfErrorCodes.DimensionValues.dp80Size - getHeight()) {
                        newY = parentHeight - ConfErrorCodes.DimensionValues.dp80Size - getHeight();
                    }
                } else {
                    newY = ConfErrorCodes.DimensionValues.dp78Size;
                }
            }

            // A movement of 10 px or more on either axis marks the whole view pressed.
            if (Math.abs(downRawX - event.getRawX()) >= 10 || Math.abs(downRawY - event.getRawY()) >= 10) {
                setPressed(true);
            }

            // A zero duration moves the view immediately, following the finger.
            animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start();
            bringToFront();
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            setPressed(false);
            state = ButtonState.ACTIVE;
            float upRawX = event.getRawX();
            float upRawY = event.getRawY();
            float xDiff = upRawX - downRawX;
            float yDiff = upRawY - downRawY;
            v.setPressed(false);
            // Under 10 px on both axes counts as a tap. It returns false after handling the tap.
            if (Math.abs(xDiff) < 10 && Math.abs(yDiff) < 10) {
                handleClick(v);
                return false;
            } else {
                onDragRelease(v);
            }
            return true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
            v.setPressed(false);
            return false;
        } else {
            return false;
        }
    }

    private void onDragRelease(View view) {
        // When the buttons are expanded, the view is pulled back into the toolbar band if needed
        // and an auto-hide is scheduled. When they are collapsed, it docks to the side.
        if (annotateBtn.getVisibility() == VISIBLE) {
            if (toolbarShown) {
                clampPosition();
            }
            scheduleAutoHide();
        } else {
            dockToSide();
        }
    }

    private void handleClick(View view) {
        // Taps are ignored while the in-meeting view is locked.
        if (ConfUiManager.getUserDetailCallback().isInMeetingViewLocked()) {
            ErrorLogHelper.logDebug(TAG, "handleOnClickAction return, isInMeetingViewLocked true");
            return;
        }

        if (view.getId() == ViewIds.drag_float_action_btn) {
            ErrorLogHelper.logDebug(TAG, "userClick start annotation ");
            // ANNOTATIVE is one of the states in which setVisibility(INVISIBLE) is no longer
            // ignored.
            state = ButtonState.ANNOTATIVE;
            if (listener != null) {
                listener.onAnnotateClick();
            }
        } else if (view.getId() == ViewIds.drag_float_action_btn_hide) {
            toggleVisibility();
        }
    }

    private void toggleVisibility() {
        if (annotateBtn.getVisibility() == VISIBLE) {
            hideButtons();
        } else {
            showButtons();
            // Expanding also moves the view out to edgeMargin from the left edge.
            animate().x(edgeMargin).setDuration(0).start();
            bringToFront();
        }
    }

    public void setImageResource(@DrawableRes int resId) {
        if (annotateImage != null) {
            annotateImage.setImageResource(resId);
        }
    }

    public void setListener(AnnotateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // shouldShow becomes true for any value other than VISIBLE. INVISIBLE is ignored while in
        // ACTIVE or DRAG state, while VISIBLE and GONE are always applied.
        shouldShow = visibility != VISIBLE;

        if (visibility == INVISIBLE &&
                (state == ButtonState.ACTIVE || state == ButtonState.DRAG)) {
            return;
        }
        super.setVisibility(visibility);
    }

    /**
     * Goes through setVisibility, so the hide takes effect only in SIDE or ANNOTATIVE state.
     */
    private void hideIfAllowed() {
        if (shouldShow) {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Sticky and on the main thread, so registering delivers the last posted StateFlags at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(StateFlags flags) {
        toolbarShown = flags != null && flags.isVideoOn() && !flags.isSharing();
        // Skipped during a drag, where onTouch applies the same band itself.
        if (toolbarShown && state != ButtonState.DRAG) {
            clampPosition();
            bringToFront();
        }
    }

    private void handleConfigChange(Configuration configuration) {
        // Runs 200 ms after the configuration change and recomputes the position from the parent's
        // current size.
        ErrorLogHelper.logDebug(TAG, "onConfigurationChanged orientation:" +
                (configuration == null ? "" : configuration.orientation));
        resetPosition();
    }

    /**
     * Unlike the drag path, this moves the view back into the toolbar band with a 300 ms
     * animation.
     */
    private void clampPosition() {
        if (getParent() == null) {
            return;
        }
        int dp78Size = ConfErrorCodes.DimensionValues.dp78Size;
        float newY = getY();
        if (newY < dp78Size) {
            animate().y(dp78Size).setDuration(300).start();
        } else {
            int parentHeight = ((View) getParent()).getHeight();
            int dp80Size = ConfErrorCodes.DimensionValues.dp80Size;
            float newY2 = getY();
            if (newY2 > parentHeight - dp80Size - getHeight()) {
                animate().y(parentHeight - dp80Size - getHeight()).setDuration(300).start();
            }
        }
    }

    private void dockToSide() {
        state = ButtonState.SIDE;
        int safeX = 0;
        if (getContext() instanceof Activity) {
            // The left cutout inset is used only when the context is an Activity, otherwise x is
            // 0.
            safeX = DisplayUtils.getCutoutSafeInsetLeft((Activity) getContext());
        }

        animate()
                .x(safeX)
                .setDuration(0)
                .start();
        bringToFront();
        // Posted on the view rather than on handler, so handler.removeCallbacksAndMessages does
        // not cancel it. It hides the view only if the state is still SIDE or ANNOTATIVE at that
        // point.
        postDelayed(() -> hideIfAllowed(), 3000);
    }

    private void showButtons() {
        View annotativeBtn = this.annotateBtn;
        if (annotativeBtn == null || hideImage == null) {
            return;
        }
        state = ButtonState.ACTIVE;
        annotativeBtn.setVisibility(VISIBLE);
        // Switches the toggle to its close background and hide icon, the reverse of hideButtons.
        hideBtn.setBackground(getResources().getDrawable(DrawableResources.hwmconf_screen_share_close_bg));
        hideImage.setImageResource(DrawableResources.hwmconf_screen_share_tool_hide);

        scheduleAutoHide();
    }

    public void syncWithMeetingState() {
        // When mute-all is enabled, auxiliary sharing is turned off and the buttons are expanded.
        // Otherwise they collapse and the view docks.
        if (ConfUIConfig.getInstance().isMuteAllEnabled()) {
            ConfUIConfig.getInstance().setAuxShareEnabled(false);
            showButtons();
            return;
        }
        hideButtons();
    }

    public void resetState() {
        state = ButtonState.ACTIVE;
        shouldShow = true;
    }

    public void hideButtons() {
        View annotativeBtn = this.annotateBtn;
        if (annotativeBtn == null || hideImage == null) {
            return;
        }
        annotativeBtn.setVisibility(GONE);
        hideBtn.setBackground(getResources().getDrawable(DrawableResources.hwmconf_screen_share_open_bg));
        hideImage.setImageResource(DrawableResources.hwmconf_screen_share_tool_show);
        dockToSide();
    }

    /**
     * Places the view at the left margin, offsetBase above the parent's bottom. offsetBase is
     * dp_140 when the parent is taller than it is wide, otherwise dp_114.
     */
    public void resetPosition() {
        if (getParent() == null) {
            return;
        }
        int bottom;
        View parent = (View) getParent();
        int parentHeight = parent.getHeight();
        int parentWidth = parent.getWidth();

        int width = getWidth();
        int height = getHeight();
        // Before measurement the height falls back to dp_48. Example: parent height 2000, height
        // 144 and offset 420 give y 1436.
        if (width == 0 || height == 0) {
            height = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_48);
        }

        int offsetBase = 0;
        if (parentHeight > parentWidth) {
            offsetBase = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_140);
        } else {
            offsetBase = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_114);
        }

        bottom = parentHeight - height - offsetBase;
        float newY = bottom;
        animate()
                .x(edgeMargin)
                .y(newY)
                .setDuration(0)
                .start();
        bringToFront();

        // The state is reset before syncing, so the expand or collapse in syncWithMeetingState
        // starts from ACTIVE with shouldShow true.
        resetState();
        syncWithMeetingState();
        ErrorLogHelper.logDebug(TAG, "resetAnnotBtnPosition parentHeight:" + parentHeight +
                " parentWidth:" + parentWidth + " bottom:" + offsetBase + ", newY:" + newY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        toolbarShown = MeetingUiHelper.isVideoOnWithoutSharing();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Deferred with post so that resetPosition reads the parent's size on a later main-loop
        // turn.
        post(this::resetPosition);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        postDelayed(() -> handleConfigChange(newConfig), 200);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops toolbar events and drops any pending auto-hide. Delays posted on the view itself
        // are not removed here.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    public interface AnnotateClickListener {
        void onAnnotateClick();
    }
}
