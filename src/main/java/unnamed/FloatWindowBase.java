package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;

/**
 * A window that floats over other apps during a meeting (audio, video or screen share bar): it
 * holds the view and works out where the window manager puts it.
 */
public abstract class FloatWindowBase {
    protected final FloatingViewLayout view;

    protected FloatWindowBase(FloatingViewLayout view) {
        this.view = view;
    }

    public abstract WindowManager.LayoutParams createLayoutParams(Context context);

    /**
     * Not focusable and not touch modal, so the app below keeps its input.
     */
    protected int getWindowFlags() {
        return WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    protected WindowManager.LayoutParams buildLayoutParams(Context context, FloatingViewLayout layout, int gravity,
        int x, int y) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = getWindowFlags();
        params.gravity = gravity;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = x;
        params.y = y;
        return params;
    }
}
