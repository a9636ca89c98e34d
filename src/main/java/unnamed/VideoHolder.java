/*
 * Holds the VideoPlayerView.PlayState given at construction and returns it from getViewState, with
 * no way to change it afterwards.
 */
package unnamed;

import com.huawei.hwmconf.presentation.view.component.experienceconf.VideoPlayerView;

public class VideoHolder {


    private VideoPlayerView.PlayState viewState;

    public VideoHolder(VideoPlayerView.PlayState state) {
        this.viewState = state;
    }


    public VideoPlayerView.PlayState getViewState() {
        return viewState;
    }
}
