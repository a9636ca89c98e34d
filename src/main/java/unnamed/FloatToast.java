/*
 * Shows one centered text toast, with an optional left icon, in an overlay window that takes no
 * focus or touches and hides itself after a timeout. A single shared FloatToastWindow holds the
 * inflated view, its layout params and the shown and attached flags. showText moves to the main
 * thread, inflates through initView when there is no view, and writes the text. It then either
 * restarts the timer of a toast already on screen, or adds the view to the WindowManager and
 * schedules hide. hide removes the view and drops it, so the next showText inflates and attaches a
 * fresh one.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class FloatToast {

    /**
     * Created once when the class loads. Every show call shares this window, so a call made while
     * a toast is visible replaces its text instead of stacking a second toast.
     */
    private static volatile FloatToastWindow sInstance = new FloatToastWindow();

    public static void show(Context context, String text, int durationMs) {
        // Passes iconId 0, so no icon is set.
        sInstance.showText(context, text, durationMs, 0);
    }

    /**
     * Its state is only changed on the main thread: showText reposts calls from other threads, and
     * hide refuses to run anywhere else.
     */
    public static class FloatToastWindow {
        /**
         * mIsShowing means the toast is visible, and mIsAdded means the root view is attached to
         * the WindowManager. hide clears both.
         */
        private boolean mIsShowing = false;
        private boolean mIsAdded = false;
        private WindowManager.LayoutParams mLayoutParams;
        protected View mRootView;
        private WindowManager mWindowManager;
        private final Handler mHandler;

        private FloatToastWindow() {
            // Bound to the main looper, so delayed hides run on the thread where hide accepts
            // them. Any plain message sent to this handler also hides the toast.
            this.mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                    FloatToastWindow.this.hide();
                }
            };
        }

        /**
         * Returns false on a null context, a missing root view or a service that is not a
         * WindowManager. addView can throw for a bad window token, a bad display or an illegal
         * argument; these are logged, false is returned and mIsAdded stays false.
         */
        private boolean addLayout(Context context) {
            if (context == null || this.mRootView == null) {
                return false;
            }
            Object systemService = context.getSystemService(Context.WINDOW_SERVICE);
            if (!(systemService instanceof WindowManager)) {
                return false;
            }
            WindowManager windowManager = this.mWindowManager = (WindowManager) systemService;
            try {
                windowManager.addView(this.mRootView, this.mLayoutParams);
                this.mIsAdded = true;
                return true;
            } catch (WindowManager.BadTokenException | WindowManager.InvalidDisplayException | IllegalArgumentException e) {
                ErrorLogHelper.logWarning("FloatToastUtils", "addLayout error e =" + e.getLocalizedMessage());
                return false;
            }
        }

        /**
         * delayMs is the delay in milliseconds. The runnable goes through mHandler, so hide runs on the
         * main thread.
         */
        private void hideDelayed(int delayMs) {
            this.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FloatToastWindow.this.hide();
                }
            }, delayMs);
        }

        /**
         * Logs the key code and returns true, so the root view consumes every key event it
         * receives.
         */
        private static boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            ErrorLogHelper.logError("FloatToastUtils", "onKey keyCode =" + keyCode);
            return true;
        }

        /**
         * removeViewImmediate detaches the view synchronously, which lets hide drop mRootView
         * right afterwards. mWindowManager is cleared even when removal failed, and addLayout
         * fetches it again next time.
         */
        private void removeLayout() {
            try {
                WindowManager windowManager = this.mWindowManager;
                if (windowManager != null && this.mRootView != null) {
                    windowManager.removeViewImmediate(this.mRootView);
                } else {
                    ErrorLogHelper.logWarning("FloatToastUtils", "removeLayout error: mWindowManager or mRootView is null");
                }
            } catch (WindowManager.BadTokenException | WindowManager.InvalidDisplayException | IllegalArgumentException e) {
                ErrorLogHelper.logWarning("FloatToastUtils", "removeLayout error...");
            }
            this.mWindowManager = null;
        }

        /**
         * text is not used, because showText has already set the new text. Pending hides are
         * dropped and the timeout restarts, with 0 meaning 5000 ms.
         */
        private void updateMessage(String text, int durationMs) {
            ErrorLogHelper.logError("FloatToastUtils", "updateMessage: window is already showing");
            this.mHandler.removeCallbacksAndMessages(null);
            hideDelayed(durationMs == 0 ? 5000 : durationMs);
        }

        /**
         * Reached from the delayed timer, from handler messages and from direct calls. The null
         * and not-showing checks make a repeated hide harmless. Called off the main thread it only
         * logs, so the toast stays up until its timer fires.
         */
        protected void hide() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (this.mRootView == null) {
                    ErrorLogHelper.logWarning("FloatToastUtils", "hide ignore: mRootView is null");
                    return;
                } else if (!this.mIsShowing) {
                    ErrorLogHelper.logWarning("FloatToastUtils", "hide ignore: window is not showing");
                    return;
                } else {
                    // The flags are reset and the view is removed before mRootView is dropped,
                    // because removeLayout still needs the view reference.
                    this.mRootView.setVisibility(View.GONE);
                    this.mIsShowing = false;
                    removeLayout();
                    this.mRootView = null;
                    this.mIsAdded = false;
                    return;
                }
            }
            ErrorLogHelper.logWarning("FloatToastUtils", "hide thread error");
        }

        /**
         * Builds mLayoutParams and inflates the root view using the application context. When the
         * context or the inflater is missing it returns early and leaves both fields as they were.
         * It does not attach the view to any window.
         */
        public void initView(Context context) {
            ErrorLogHelper.logError("FloatToastUtils", "initView");
            if (context == null) {
                ErrorLogHelper.logWarning("FloatToastUtils", "initView mContext is null");
                return;
            }
            LayoutInflater from = LayoutInflater.from(context.getApplicationContext());
            if (from == null) {
                ErrorLogHelper.logWarning("FloatToastUtils", "initView inflater is null");
                return;
            }
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            this.mLayoutParams = layoutParams;
            // overlay window that takes no focus and no touches, centered
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.setTitle("FloatToastUtils");
            // Inflated without a parent. The width, height and gravity come from layoutParams when
            // addLayout attaches the view.
            this.mRootView = from.inflate(R.layout.hwmconf_toast_layout, null, false);
            View view = this.mRootView;
            if (view != null) {
                view.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                        return FloatToastWindow.onKey(v, keyCode, keyEvent);
                    }
                });
            }
        }

        /**
         * Target of the repost in showText. By the time it runs it is on the main thread, so
         * showText goes on to the display steps.
         */
        private void showTextOnMain(Context context, String text, int durationMs, int iconId) {
            showText(context, text, durationMs, iconId);
        }

        /**
         * A null context or text shows nothing. Non-main callers are reposted to the main thread.
         * durationMs is the display time in ms (0 means 5000). iconId is a drawable id for the left icon (0
         * means none).
         */
        public void showText(final Context context, final String text, final int durationMs, final int iconId) {
            if (context == null || text == null) {
                return;
            }
            if (Looper.myLooper() != Looper.getMainLooper()) {
                MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        FloatToastWindow.this.showTextOnMain(context, text, durationMs, iconId);
                    }
                });
                return;
            }
            if (this.mRootView == null) {
                initView(context);
            }
            View view = this.mRootView;
            if (view == null) {
                ErrorLogHelper.logWarning("FloatToastUtils", "showText error: prepared root view failed");
                return;
            }
            // The text is written before the showing check, so a visible toast shows the new text
            // at once and only its timer is restarted.
            View findViewById = view.findViewById(ViewIds2.toast_text);
            if (findViewById instanceof TextView) {
                TextView textView = (TextView) findViewById;
                textView.setText(text);
                if (iconId != 0) {
                    // Loads the drawable through the root view's context. With iconId 0 the
                    // current compound drawable is left unchanged.
                    textView.setCompoundDrawablesWithIntrinsicBounds(this.mRootView.getContext().getDrawable(iconId), null, null, null);
                }
            }
            if (this.mIsShowing) {
                updateMessage(text, durationMs);
                return;
            }
            if (this.mLayoutParams == null) {
                ErrorLogHelper.logWarning("FloatToastUtils", "showText error: mLayoutParams is null");
            } else if (!this.mIsAdded && !addLayout(context)) {
                ErrorLogHelper.logWarning("FloatToastUtils", "showText addLayout error!");
            } else {
                this.mRootView.setVisibility(View.VISIBLE);
                this.mIsShowing = true;
                // Example: durationMs 3000 hides the toast after 3000 ms, and durationMs 0 hides
                // it after 5000 ms.
                hideDelayed(durationMs == 0 ? 5000 : durationMs);
            }
        }
    }
}
