package unnamed;

/**
 * Told the new audio route (an AudioRouteType value) each time AudioRecordingState switches it.
 */
public interface AudioRouterChangeListener {
    void onAudioRouterChanged(int curRoute);
}
