package unnamed;

/**
 * Reports whether playback is paused or active; subclasses give both answers.
 */
public abstract class PlaybackState {

    /**
     * 是否暂停
     *
     * @return true 是
     */
    public abstract boolean isPaused();

    /**
     * 是否播放
     *
     * @return true 是
     */
    public abstract boolean isActive();
}
