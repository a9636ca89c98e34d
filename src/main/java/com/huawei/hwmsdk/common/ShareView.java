/*
 * Delegates each call to whatever DataSourceFactory.getDataSource() returns at that moment and
 * keeps no state of its own. Two calls can therefore reach different sources if the factory's
 * result changes between them. getCurrentView and clearView are package-private and the rest are
 * public.
 */
package com.huawei.hwmsdk.common;

import android.view.SurfaceView;

import unnamed.DataSourceFactory;
import unnamed.RenderMode2;

public class ShareView {

    public SurfaceView getView() {
        return DataSourceFactory.getDataSource().getView();
    }

    Object getCurrentView() {
        return DataSourceFactory.getDataSource().getCurrentView();
    }

    void clearView() {
        DataSourceFactory.getDataSource().clearView();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        DataSourceFactory.getDataSource().setOnClickListener(onClickListener);
    }

    public void setDataRenderMode(RenderMode2 mode) {
        DataSourceFactory.getDataSource().setDataRenderMode(mode);
    }

    public void setVisibility(int visibility) {
        DataSourceFactory.getDataSource().setVisibility(visibility);
    }

    public void setEnabled(boolean enabled) {
        DataSourceFactory.getDataSource().setEnabled(enabled);
    }

    public boolean isZoom() {
        return DataSourceFactory.getDataSource().isZoom();
    }

    public boolean isLeftEdge() {
        return DataSourceFactory.getDataSource().isLeftEdge();
    }

    public boolean isRightEdge() {
        return DataSourceFactory.getDataSource().isRightEdge();
    }

    /**
     * Single-method click callback with no view argument, handed to the data source through
     * setOnClickListener.
     */
    public interface OnClickListener {

        void onClick();
    }

}
