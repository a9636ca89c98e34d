/*
 * Describes one video stream to watch: the participant's user ID, watch type, resolution level,
 * decode frame rate and combine-layout info. It also holds render and display modes, an int render
 * value, aux width and height, and the Android SurfaceView to draw into. Setters store the value
 * and return this for chaining, and unset ints read 0 while unset objects read null.
 * GeneralWatchItemParamEx carries a smaller set of the same fields, with its view named
 * surfaceView.
 */
package com.huawei.hwmsdk.model.param;

import android.view.SurfaceView;

import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.GeneralWatchType;
import com.huawei.hwmsdk.enums.RenderMode;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.model.result.CombineCoordinatorInfo;

public class GeneralWatchItemParam {

    /**
     * 用户ID
     */
    private int userId;

    /**
     * 观看类型
     */
    private GeneralWatchType watchType;

    /**
     * 分辨率类型
     */
    private GeneralWatchResolutionLevel resolutionLevel;

    /**
     * 帧率
     */
    private int decFrameRate;

    /**
     * 混屏合成信息
     */
    private CombineCoordinatorInfo combineCoordinator;

    /**
     * 渲染模式
     */
    private RenderMode renderMode;

    /**
     * 显示模式
     */
    private VideoWndDisplayMode displayMode;

    /**
     * 渲染视频
     */
    private int render;

    /**
     * 宽度
     */
    private int auxWidth;

    /**
     * 高度
     */
    private int auxHeight;

    /**
     * 渲染视图
     */
    private SurfaceView renderView;

    /**
     * Width and height are plain ints with no checks. Both stay 0 until set, and neither getter
     * consults the size of renderView.
     */
    public int getAuxHeight() {
        return auxHeight;
    }

    public int getAuxWidth() {
        return auxWidth;
    }

    public CombineCoordinatorInfo getCombineCoordinator() {
        return combineCoordinator;
    }

    public int getDecFrameRate() {
        return decFrameRate;
    }

    public VideoWndDisplayMode getDisplayMode() {
        return displayMode;
    }

    /**
     * render is an int kept apart from renderMode and renderView, and this class gives it no
     * further meaning.
     */
    public int getRender() {
        return render;
    }

    public RenderMode getRenderMode() {
        return renderMode;
    }

    /**
     * Returns the exact SurfaceView object passed to setRenderView, not a copy, or null if none
     * was set.
     */
    public SurfaceView getRenderView() {
        return renderView;
    }

    public GeneralWatchResolutionLevel getResolutionLevel() {
        return resolutionLevel;
    }

    public int getUserId() {
        return userId;
    }

    public GeneralWatchType getWatchType() {
        return watchType;
    }

    public GeneralWatchItemParam setAuxHeight(int auxHeight) {
        this.auxHeight = auxHeight;
        return this;
    }

    public GeneralWatchItemParam setAuxWidth(int auxWidth) {
        this.auxWidth = auxWidth;
        return this;
    }

    public GeneralWatchItemParam setCombineCoordinator(CombineCoordinatorInfo combineCoordinator) {
        this.combineCoordinator = combineCoordinator;
        return this;
    }

    /**
     * Stores the frame rate unchecked, so 0 (the default) and negative values are kept as given.
     */
    public GeneralWatchItemParam setDecFrameRate(int decFrameRate) {
        this.decFrameRate = decFrameRate;
        return this;
    }

    public GeneralWatchItemParam setDisplayMode(VideoWndDisplayMode displayMode) {
        this.displayMode = displayMode;
        return this;
    }

    public GeneralWatchItemParam setRender(int render) {
        this.render = render;
        return this;
    }

    public GeneralWatchItemParam setRenderMode(RenderMode renderMode) {
        this.renderMode = renderMode;
        return this;
    }

    /**
     * Holds a reference to an Android view, so while this object is reachable the view stays
     * reachable too.
     */
    public GeneralWatchItemParam setRenderView(SurfaceView renderView) {
        this.renderView = renderView;
        return this;
    }

    public GeneralWatchItemParam setResolutionLevel(GeneralWatchResolutionLevel resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
        return this;
    }

    public GeneralWatchItemParam setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GeneralWatchItemParam setWatchType(GeneralWatchType watchType) {
        this.watchType = watchType;
        return this;
    }
}
