/*
 * Implements IRender by passing each view request on to the RenderManager singleton: the local
 * view, the large remote view as the major view, and a remote view chosen by index.
 */
package com.huawei.hwmsdk;

import android.view.SurfaceView;

import unnamed.RenderManager;

public class IRenderImpl extends IRender {

    /**
     * 获取本地视频surfaceview<br>
     *
     * @return SurfaceView
     */
    @Override
    public SurfaceView getLocalView() {
        return RenderManager.getInstance().getLocalView();
    }

    /**
     * 获取主视频surfaceview<br>
     *
     * @return SurfaceView
     */
    @Override
    public SurfaceView getRemoteMajorView() {
        return RenderManager.getInstance().getRemoteLargeView();
    }

    /**
     * 获取远端普通视频surfaceview<br>
     *
     * @param index 序号
     * @return SurfaceView
     */
    @Override
    public SurfaceView getRemoteNormalView(int index) {
        return RenderManager.getInstance().getSurfaceViewForUser(index);
    }
}
