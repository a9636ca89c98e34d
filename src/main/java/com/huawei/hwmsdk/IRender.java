package com.huawei.hwmsdk;

import android.view.SurfaceView;

/**
 * 视频处理API
 */
public abstract class IRender {
    /**
     * 获取本地视频surfaceview<br>
     *
     * @return SurfaceView
     */
    public abstract SurfaceView getLocalView();

    /**
     * 获取主视频surfaceview<br>
     *
     * @return SurfaceView
     */
    public abstract SurfaceView getRemoteMajorView();

    /**
     * 获取远端普通视频surfaceview<br>
     *
     * @param index 序号
     * @return SurfaceView
     */
    public abstract SurfaceView getRemoteNormalView(int index);
}
