/*
 * Describes one watch request using a user ID, watch type, resolution level, decode frame rate,
 * combine-layout info and a SurfaceView to show the video in. It has a subset of the fields of
 * GeneralWatchItemParam: there is no render mode, display mode, render value or aux size. Its view
 * property is named surfaceView rather than renderView. Setters store the value and return this
 * for chaining.
 */
package com.huawei.hwmsdk.model.param;

import android.view.SurfaceView;

import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.GeneralWatchType;
import com.huawei.hwmsdk.model.result.CombineCoordinatorInfo;

public class GeneralWatchItemParamEx {

    /**
     * 与会者与会ID
     */
    private int userId;


    /**
     * 观看类型
     */
    private GeneralWatchType watchType;

    /**
     * 分辨率
     */
    private GeneralWatchResolutionLevel resolutionLevel;

    /**
     * 视频解码帧率
     */
    private int decFrameRate;

    /**
     * 混屏信息
     */
    private CombineCoordinatorInfo combineCoordinator;

    /**
     * 显示渲染视图
     */
    private SurfaceView surfaceView;

    /**
     * Returns null until setCombineCoordinator is called; after that it returns the caller's own
     * instance.
     */
    public CombineCoordinatorInfo getCombineCoordinator() {
        return combineCoordinator;
    }

    public int getDecFrameRate() {
        return decFrameRate;
    }

    public GeneralWatchResolutionLevel getResolutionLevel() {
        return resolutionLevel;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public int getUserId() {
        return userId;
    }

    public GeneralWatchType getWatchType() {
        return watchType;
    }

    public GeneralWatchItemParamEx setCombineCoordinator(CombineCoordinatorInfo combineCoordinator) {
        this.combineCoordinator = combineCoordinator;
        return this;
    }

    public GeneralWatchItemParamEx setDecFrameRate(int decFrameRate) {
        this.decFrameRate = decFrameRate;
        return this;
    }

    public GeneralWatchItemParamEx setResolutionLevel(GeneralWatchResolutionLevel resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
        return this;
    }

    /**
     * Keeps the given view reference as it is, and passing null clears a view set earlier.
     */
    public GeneralWatchItemParamEx setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        return this;
    }

    public GeneralWatchItemParamEx setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GeneralWatchItemParamEx setWatchType(GeneralWatchType watchType) {
        this.watchType = watchType;
        return this;
    }
}
