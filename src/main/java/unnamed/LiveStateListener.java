package unnamed;

/**
 * Told when the live stream of a webinar starts playing: the main picture or the shared content.
 */
public interface LiveStateListener {
    void onMainLiveStarted();

    void onAuxLiveStarted();
}
