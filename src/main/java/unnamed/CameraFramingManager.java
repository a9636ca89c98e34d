/*
 * Computes and caches a square centred on the screen, whose side comes from the hwmconf_dp_200
 * dimension, and logs it as the framing rect. A single instance is created lazily under the class
 * lock and keeps the first Context it was given. getFramingRect builds the rectangle only when
 * none is cached. clearFramingRect drops the cache, so the next call rebuilds it from the display
 * size at that moment.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;

public final class CameraFramingManager {
    private final Context context;
    private Rect framingRect;
    private static volatile CameraFramingManager instance;

    private CameraFramingManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so only one instance is ever built; later calls ignore their context argument.
     */
    public static synchronized CameraFramingManager getInstance(Context context) {
        if (instance == null) {
            instance = new CameraFramingManager(context);
        }
        return instance;
    }

    /**
     * Falls back to the older getWidth and getHeight when Display.getSize is missing at runtime.
     */
    private Point readDisplaySize(Display display) {
        Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError unused) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    public Rect getFramingRect() {
        Point screenSize = getScreenSize();
        if (this.framingRect == null) {
            Resources resources = this.context.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.hwmconf_dp_200);
            int dimensionPixelSize2 = this.context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_200);
            // Centres the square. For example, a 1080x1920 screen and a 600px dimension give iX =
            // 240 and iY = 660, so the rect is (240, 660, 840, 1260). A screen smaller than the
            // dimension gives negative offsets.
            int iX = (screenSize.x - dimensionPixelSize) / 2;
            int iY = (screenSize.y - dimensionPixelSize2) / 2;
            this.framingRect = new Rect(iX, iY, iX + dimensionPixelSize, iY + dimensionPixelSize2);
            ErrorLogHelper.logInfo("CameraManager", "Calculated framing rect: " + this.framingRect);
        }
        return this.framingRect;
    }

    public Point getScreenSize() {
        return readDisplaySize(((WindowManager) this.context.getSystemService("window")).getDefaultDisplay());
    }

    public void clearFramingRect() {
        if (this.framingRect != null) {
            this.framingRect = null;
        }
    }
}
