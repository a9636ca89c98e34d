/*
 * Shows a full-screen popup over an Activity's content view and keeps it sized to the real display
 * minus any visible navigation bar, even after rotation. show() measures and anchors the window.
 * showAtLocation() checks the anchor's window token, starts or re-enables the orientation
 * listener, and runs onBeforeShow() before displaying. Closing takes two dismiss() calls: the
 * first runs prepareDismiss() and waits for exitBottomAnim to end, and the second closes the
 * window, which also disables the orientation listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class BasePopupWindow extends PopupWindow {
    private static final String TAG = "er";
    private Context context;
    /**
     * Set only by the exitBottomAnim end callback, so that the following dismiss() call closes the
     * window instead of starting the exit sequence again.
     */
    private boolean readyToDismiss = false;
    protected Animation enterBottomAnim;
    protected Animation exitBottomAnim;
    protected Animation enterAlphaAnim;
    protected Animation exitAlphaAnim;
    private int lastRotation = 0;
    /**
     * Created by the first successful showAtLocation() and reused after that; each dismiss
     * disables it and the next show enables it again.
     */
    private OrientationEventListener orientationListener;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        initPopup();
    }

    private DisplayMetrics getRealDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // getRealMetrics covers the whole physical display, including areas under system bars, so
        // sizing starts from the full screen.
        display.getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    private int getAvailableHeight(DisplayMetrics displayMetrics) {
        int navigationBarHeight = 0;
        if (DisplayUtils.isNavigationBarShown(context)) {
            navigationBarHeight = DisplayUtils.getNavigationBarHeight(context);
        }

        // For example, a 2400-pixel-tall display with a visible 126-pixel navigation bar gives
        // 2274; with the bar hidden the result is 2400.
        return displayMetrics.heightPixels - navigationBarHeight;
    }

    private void initPopup() {
        // MATCH_PARENT is only a starting size; show() replaces it with measured pixels. With
        // clipping off, the window is not forced inside the screen bounds.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        initAnimations();
    }

    /**
     * setFillAfter(true) keeps each animation's end state after it finishes, so an exiting view
     * stays where it ended until the window is really dismissed.
     */
    private void initAnimations() {
        enterBottomAnim = AnimationUtils.loadAnimation(context, R.anim.hwmconf_enter_bottom);
        enterBottomAnim.setFillAfter(true);
        exitBottomAnim = AnimationUtils.loadAnimation(context, R.anim.hwmconf_exit_bottom);
        exitBottomAnim.setFillAfter(true);
        enterAlphaAnim = AnimationUtils.loadAnimation(context, R.anim.hwmconf_enter_alpha);
        enterAlphaAnim.setFillAfter(true);
        exitAlphaAnim = AnimationUtils.loadAnimation(context, R.anim.hwmconf_exit_alpha);
        exitAlphaAnim.setFillAfter(true);
        readyToDismiss = false;
    }

    protected void setupInsetsListener(View contentView) {
        // Installs the handler only when both the running platform and
        // UtReporter.getTargetSdkVersion() are at least VANILLA_ICE_CREAM; otherwise the view's
        // layout is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM || UtReporter.getTargetSdkVersion() < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, windowInsets)
                -> applyWindowInsets(v, windowInsets));
    }

    private static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        // Update margins for the systemBars (Nav bar, status bar) inset type.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The cast requires MarginLayoutParams, or a ClassCastException is thrown. Only the left,
        // bottom and right margins are set; the top margin keeps its value.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        layoutParams.leftMargin = insets.left;
        layoutParams.bottomMargin = insets.bottom;
        layoutParams.rightMargin = insets.right;
        v.setLayoutParams(layoutParams);
        // Consume the insets so they do not propagate further.
        return WindowInsetsCompat.CONSUMED;
    }

    public void show() {
        // With a non-Activity context, show() logs a warning and shows nothing. Otherwise the
        // popup goes at (0, 0) top-left, with the real display width and the height from
        // getAvailableHeight().
        if (!(context instanceof Activity)) {
            ErrorLogHelper.logWarning(TAG, "show failed. context must instance of Activity");
            return;
        }
        Activity activity = (Activity) context;
        lastRotation = DisplayUtils.getOrientation(activity);
        View anchor = activity.findViewById(android.R.id.content);
        DisplayMetrics displayMetrics = getRealDisplayMetrics(activity);
        int availableHeight = getAvailableHeight(displayMetrics);
        setWidth(displayMetrics.widthPixels);
        setHeight(availableHeight);
        showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (parent == null) {
            ErrorLogHelper.logWarning(TAG, " showAtLocation parent is null");
            return;
        }
        // PopupWindow needs the anchor's window token to add its own window, so an anchor not yet
        // attached to a window is skipped.
        if (parent.getWindowToken() == null) {
            ErrorLogHelper.logWarning(TAG, " showAtLocation windowToken is null");
            return;
        }

        if (orientationListener == null) {
            startOrientationListener(context);
        } else {
            orientationListener.enable();
        }

        // Runs before the window is added, so the subclass's setup is in place when the popup
        // first appears.
        onBeforeShow();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void startOrientationListener(Context context) {
        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI)  {

            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (context instanceof Activity) {
                    updateSizeForRotation((Activity) context);
                }
            }
        };
        orientationListener.enable();
        // PopupWindow keeps one dismiss listener, so a later setOnDismissListener call replaces
        // this one and the sensor listener would stay enabled after dismiss.
        setOnDismissListener(orientationListener::disable);
    }

    /**
     * 调用这个方法，来重置popup的size
     */
    private void updateSizeForRotation(Activity activity) {
        int currentRotation = DisplayUtils.getScreenOrientation(activity);
        // Orientation callbacks fire on small angle changes too, so the size is recomputed only
        // when the rotation value changes and the activity is still alive.
        if (lastRotation != currentRotation) {
            lastRotation = currentRotation;
            boolean alive = ActivityStackManager.getInstance().isActivityAlive(activity);
            if (alive) {
                DisplayMetrics displayMetrics = getRealDisplayMetrics(activity);
                int availableHeight = getAvailableHeight(displayMetrics);
                update(0, 0, displayMetrics.widthPixels, availableHeight);
            }
        }
    }

    /**
     * 显示popup前调用
     */
    protected abstract void onBeforeShow();

    @Override
    public void dismiss() {
        // The first call runs prepareDismiss() and arms exitBottomAnim. When that animation ends,
        // dismiss() runs again and reaches super.dismiss(). The window stays open unless
        // exitBottomAnim reaches its end. A second call made before that only re-runs
        // prepareDismiss() and replaces the listener.
        if (readyToDismiss) {
            readyToDismiss = false;
            super.dismiss();
        } else {
            prepareDismiss();
            exitBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    readyToDismiss = true;
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * dismiss前调用
     */
    protected abstract void prepareDismiss();
}
