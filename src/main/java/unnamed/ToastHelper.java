/*
 * Shows app toasts through one lazily created instance that registers with EventBus to follow
 * whether the app is in the foreground. Callers chain setters that write shared fields, then call
 * show, which copies them into a TextDisplayConfig and posts showToast to the main thread.
 * showToast either uses a FloatToast overlay or builds a Toast with a custom layout, hooks its
 * handler on older Android versions and shows it unless the app is in the background. Only
 * duration is reset after each show; every other setting carries into later toasts until changed.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ToastHelper {
    private static final String logTag = "pv6";
    private static volatile ToastHelper instance = null;
    /**
     * Weak, so the singleton does not keep the caller's context alive.
     */
    private WeakReference<Context> contextRef;
    private String text = "";
    /**
     * 0 asks for a short toast and any other value for a long one. It is reset to 0 after each
     * show.
     */
    private int duration;
    /**
     * A gravity of -1 keeps the platform default.
     */
    private int gravity = Gravity.CENTER;
    private int offsetY = 0;
    private volatile boolean singleLineText = false;
    private volatile int imageResId;
    /**
     * Cleared by showToast whenever a Toast is shown, so it must be set again before each
     * background toast.
     */
    private boolean showInBackground = false;
    /**
     * Starts true and then follows AppStateEvent. Any state other than FOREGROUND counts as
     * background.
     */
    private boolean appForeground = true;
    /**
     * The overlay is used only if the app also holds the draw-over-apps permission at show time.
     */
    private boolean useOverlay = false;
    private volatile TextUtils.TruncateAt ellipsize;

    private ToastHelper() {
        EventBus.getDefault().register(this);
    }

    /**
     * Returns null once the context is collected. The third makeText argument is the toast
     * duration, which show() fills from duration.
     */
    private Toast buildToast(TextDisplayConfig config) {
        if (config.getAnchorRef() == null || config.getAnchorRef().get() == null) {
            return null;
        }
        Context context = (Context) config.getAnchorRef().get();
        // The text passed here is empty, or null on MIUI. The visible text comes from the layout
        // that bindToastView sets.
        Toast reToast = DeviceRomChecker.isMiuiRom()
                        ? Toast.makeText(context.getApplicationContext(), null, config.getDuration())
                        : Toast.makeText(context.getApplicationContext(), "", config.getDuration());
        bindToastView(reToast, config);
        if (config.getGravity() != -1) {
            reToast.setGravity(config.getGravity(), 0, 0);
        }
        return reToast;
    }

    /**
     * show() leaves the text width unset.
     */
    private void bindToastView(Toast toast, TextDisplayConfig config) {
        if (config.getAnchorRef() == null || config.getAnchorRef().get() == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("mContextReference null ");
            sb.append(config.getAnchorRef());
            ErrorLogHelper.logError(logTag, sb.toString());
            return;
        }

        // Inflates a fresh layout for every toast, with no parent.
        View layout = LayoutInflater.from((Context) config.getAnchorRef().get())
                          .inflate(R.layout.hwmconf_toast_layout, null);
        ImageView img = (ImageView) layout.findViewById(ViewIds2.toast_img);
        // The image keeps the layout's own visibility when the resource id is 0 or the view is
        // missing.
        if (!(img == null || config.getImageResId() == 0)) {
            img.setImageResource(config.getImageResId());
            img.setVisibility(View.VISIBLE);
        }
        TextView textView = (TextView) layout.findViewById(ViewIds2.toast_text);
        if (config.getTextMaxWidth() > 0) {
            textView.setMaxWidth(config.getTextMaxWidth());
        }
        if (config.isSingleLineText()) {
            textView.setSingleLine();
        } else {
            textView.setSingleLine(false);
        }
        // A null ellipsize means truncation at the end.
        if (config.getEllipsize() != null) {
            textView.setEllipsize(config.getEllipsize());
        } else {
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        textView.setText(config.getText());
        toast.setView(layout);
    }

    private void resetDuration() {
        this.duration = 0;
    }

    /**
     * The instance is created under the class lock, so only one instance registers with EventBus.
     */
    public static synchronized ToastHelper getInstance() {
        ToastHelper toastHelper;
        synchronized (ToastHelper.class) {
            if (instance == null) {
                instance = new ToastHelper();
            }
            toastHelper = instance;
        }
        return toastHelper;
    }

    // Below Android 8, wraps the toast's internal handler so that exceptions during dispatch are caught
    private static void hookToastHandler(Toast toast) {
        if (toast == null) {
            ErrorLogHelper.logError(logTag, "toast is null");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        // Reflection reaches the Toast's mTN field and its mHandler field, then swaps in a
        // SafeToastHandler that wraps the original. Any failure is logged and leaves the toast
        // unchanged.
        try {
            Field mTNField = Toast.class.getDeclaredField("mTN");
            mTNField.setAccessible(true);
            Field mHandlerField = mTNField.getType().getDeclaredField("mHandler");
            mHandlerField.setAccessible(true);
            Object tnObject = mTNField.get(toast);
            Handler originHandler = (Handler) mHandlerField.get(tnObject);
            mHandlerField.set(tnObject, new SafeToastHandler(originHandler));
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("toast hook handler exception = ");
            sb.append(e.toString());
            ErrorLogHelper.logError("ToastUtil", sb.toString());
        }
    }

    private static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * A duration of 0 gives 2000 ms and any other value gives 3500 ms. These match the short and
     * long toast lengths.
     */
    private void showToast(TextDisplayConfig config) {
        int toastDuration = 2000;
        if (config.getDuration() != 0) {
            toastDuration = 3500;
        }
        // The overlay path skips the foreground check and leaves showInBackground set.
        if (config.isUseOverlay() && canDrawOverlays(AppContextUtils.getApplication())) {
            FloatToast.show(AppContextUtils.getApplication(), config.getText(), toastDuration);
            return;
        }
        Toast toast = buildToast(config);
        // Called before the null check, since hookToastHandler logs and returns on a null toast.
        hookToastHandler(toast);
        if (toast == null) {
            return;
        }
        // In the background, a toast shows only when showInBackground was set. The shared flag is
        // cleared once used.
        if (this.appForeground || config.isShowInBackground()) {
            this.showInBackground = false;
            try {
                toast.show();
            } catch (WindowManager.InvalidDisplayException e) {
                ErrorLogHelper.logWarning(logTag, "showToast failed, add view InvalidDisplayException");
                if (config.getAnchorRef().get() != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("showToast failed class: ");
                    sb.append(((Context) config.getAnchorRef().get()).getClass());
                    ErrorLogHelper.logWarning(logTag, sb.toString());
                }
            } catch (Exception e2) {
                ErrorLogHelper.logWarning(logTag, "showToast failed");
            }
        }
    }

    /**
     * Sets only the context, the background flag and the text. Gravity, image and other earlier
     * settings stay as they were.
     */
    private void showJoinErrorMessage() {
        setContext(AppContextUtils.getApplication()).setShowInBackground(false)
                .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_rtc_joinmeeting_error020))
                .show();
    }

    /**
     * The second argument goes to setDuration, which becomes the toast length. The third goes to
     * setGravity.
     */
    public static void showMessage(String message, int durationTime, int gravity) {
        // Resets single-line, ellipsize and image before showing, but keeps showInBackground and
        // useOverlay from earlier calls. Example: showMessage("Saved", 0, Gravity.BOTTOM) gives a
        // 2000 ms toast at the bottom. Later toasts that do not set gravity also appear at the
        // bottom.
        getInstance().setContext(AppContextUtils.getApplication()).setText(message).setSingleLineText(false)
                .setEllipsize(null).setImageResId(0).setDuration(durationTime).setGravity(gravity).show();
    }

    public ToastHelper setShowInBackground(boolean showInBackground) {
        this.showInBackground = showInBackground;
        return this;
    }

    public ToastHelper setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
        return this;
    }

    public ToastHelper setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public ToastHelper setUseOverlay(boolean useOverlay) {
        this.useOverlay = useOverlay;
        return this;
    }

    public ToastHelper setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ToastHelper setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ToastHelper setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public ToastHelper setSingleLineText(boolean singleLineText) {
        this.singleLineText = singleLineText;
        return this;
    }

    public ToastHelper setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * EventBus delivers this event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(AppStateEvent event) {
        this.appForeground = event.getState() == AppStateEvent.AppState.FOREGROUND;
    }

    public ToastHelper setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }

    public void show() {
        // A new config is built on each call, so setter calls after show do not change the posted
        // toast.
        TextDisplayConfig textConfig = new TextDisplayConfig();
        textConfig.setAnchorRef(this.contextRef);
        textConfig.setImageResId(this.imageResId);
        textConfig.setText(this.text);
        textConfig.setGravity(this.gravity);
        textConfig.setShowInBackground(this.showInBackground);
        textConfig.setUseOverlay(this.useOverlay);
        textConfig.setDuration(this.duration);
        textConfig.setSingleLineText(this.singleLineText);
        textConfig.setEllipsize(this.ellipsize);
        MainThreadHandler.getInstance().post(() -> showToast(textConfig));
        // Runs after textConfig is filled, so the posted toast keeps its duration.
        resetDuration();
    }

    /**
     * The toast for a request the server refused as too frequent (HTTP 429).
     */
    public void showTooManyRequestsToast() {
        // Like showJoinErrorMessage, it keeps other earlier settings. Unlike it, it runs the
        // setters on the calling thread and leaves showInBackground as it was.
        setContext(AppContextUtils.getApplication())
            .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conf_frequent_operations)).show();
    }

    /**
     * Posts the whole setter chain to the main thread, so the shared fields are written there
     * rather than on the caller's thread.
     */
    public void showJoinErrorToast() {
        MainThreadHandler.getInstance().post(() -> showJoinErrorMessage());
    }

    /**
     * Stands in for a Toast's internal handler. Base dispatch runs the message's callback or
     * handleMessage, which forwards to the original handler. Any exception raised there is logged
     * and dropped instead of reaching the looper.
     */
    public static class SafeToastHandler extends Handler {
        private Handler delegate;

        public SafeToastHandler(Handler delegate2) {
            this.delegate = delegate2;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("toast dispatch msg exception = ");
                sb.append(e.toString());
                ErrorLogHelper.logWarning("ToastUtil", sb.toString());
            }
        }

        @Override
        public void handleMessage(Message msg) {
            this.delegate.handleMessage(msg);
        }
    }
}
