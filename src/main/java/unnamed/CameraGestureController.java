/*
 * Routes every camera gesture and shutter callback to whichever strategy is currently active, so
 * the way input is handled can change without callers noticing. The constructor builds three
 * strategies, gives each one a reference to this controller, and makes the first one active. The
 * package-private getters and setCurrentStrategy let any code holding the controller swap the
 * active strategy. Every later delegated call then reaches the new one. The controller also holds
 * the Context and the ImageEditorListener so that strategies can reach them through it.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.huawei.hwmmediapicker.media.takecamera.view.camera.FocusCallback;

public class CameraGestureController implements CameraCallback {
    private Context context;
    private CameraCallback defaultStrategy;
    private CameraCallback secondaryStrategy;
    private CameraCallback tertiaryStrategy;
    /**
     * The only strategy that receives delegated calls; it is never null unless null is passed to
     * setCurrentStrategy.
     */
    private CameraCallback currentStrategy;
    private ImageEditorListener settings;

    public CameraGestureController(Context context, ImageEditorListener settings) {
        this.context = context;
        // Each strategy gets `this` so that it can read the context and settings and can switch
        // the active strategy.
        defaultStrategy = new CameraActionHandler(this);
        secondaryStrategy = new SecondaryCameraStrategy(this);
        tertiaryStrategy = new TertiaryCameraStrategy(this);
        // The default strategy handles input until something calls setCurrentStrategy.
        currentStrategy = defaultStrategy;
        this.settings = settings;
    }

    /**
     * 释放
     */
    @Override
    public void release() {
        // Releases only the strategy that is active at the moment of the call.
        currentStrategy.release();
    }

    /**
     * 缩放
     *
     * @param holder holder
     * @param level  缩放级别
     */
    @Override
    public void onHolderZoom(SurfaceHolder holder, float level) {
        currentStrategy.onHolderZoom(holder, level);
    }

    /**
     * scale
     *
     * @param surface surface
     * @param level   级别
     */
    @Override
    public void onSurfaceScale(Surface surface, float level) {
        currentStrategy.onSurfaceScale(surface, level);
    }

    @Override
    public void onHolderFocus(SurfaceHolder holder, float scaleFactor) {
        currentStrategy.onHolderFocus(holder, scaleFactor);
    }

    @Override
    public void onAngleChanged(float angle, int index) {
        currentStrategy.onAngleChanged(angle, index);
    }

    /**
     * 按下拍照键
     */
    @Override
    public void onTimed(boolean down, long downTime) {
        currentStrategy.onTimed(down, downTime);
    }

    @Override
    public void reset() {
        currentStrategy.reset();
    }

    /**
     * 获得holder变化的每个状态
     *
     * @param holder holder
     * @param scale  缩放级别
     */
    @Override
    public void onHolderScale(SurfaceHolder holder, float scale) {
        currentStrategy.onHolderScale(holder, scale);
    }

    /**
     * 点击调节焦距
     *
     * @param x 点击所处视图的x坐标
     * @param y 点击所处视图的y坐标
     */
    @Override
    public void onFocus(float x, float y, FocusCallback callback) {
        currentStrategy.onFocus(x, y, callback);
    }

    CameraCallback getSecondaryStrategy() {
        return secondaryStrategy;
    }

    CameraCallback getTertiaryStrategy() {
        return tertiaryStrategy;
    }

    public Context getContext() {
        return context;
    }

    CameraCallback getDefaultStrategy() {
        return defaultStrategy;
    }

    public ImageEditorListener getSettings() {
        return settings;
    }

    /**
     * 设置当前策略
     *
     * @param callback 策略
     */
    public void setCurrentStrategy(CameraCallback callback) {
        // Takes effect on the next delegated call; passing null makes every later delegated call
        // throw NullPointerException.
        this.currentStrategy = callback;
    }
}
