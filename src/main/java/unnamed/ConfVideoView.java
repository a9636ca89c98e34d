package unnamed;

import android.view.SurfaceView;

import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;

import java.util.List;

/**
 * 会中视频窗口视图接口
 *
 */
public interface ConfVideoView extends BaseView2 {
    /**
     * 更新窗口界面显示
     *
     * @param o 视频成员信息集合
     */
    void updateParticipants(List<VirtualBackgroundItem> items);

    /**
     * 设置窗口布局
     *
     * @param resId 布局资源id
     */
    void setLayout(int resId);

    /**
     * 设置镜像翻转
     *
     * @param flag boolean
     */
    void setMirrored(boolean flag);

    /**
     * 显示视频
     */
    void showLocalVideo();

    /**
     * 隐藏视频
     */
    void hideVideo();

    /**
     * 设置视频静音
     *
     * @param flag boolean
     */
    void setAudioMuted(boolean flag);

    /**
     * 刷新画面
     */
    void refreshBackgroundImage();

    void hideSelfView();

    /**
     * Gives callers direct access to the SurfaceView that shows the video.
     */
    SurfaceView getSurfaceView();

    /**
     * stopVideo and startVideo act on the video of this window.
     */
    void stopVideo();

    void startVideo();

    void showFullScreen();
}
