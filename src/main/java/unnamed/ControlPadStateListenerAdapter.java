/*
 * Lets a state listener subclass override only the callbacks it needs; each of the eight callbacks
 * here is empty, so any event not overridden is dropped.
 */
package unnamed;

/**
 * ControlPadStateListener whose callbacks do nothing; override those needed.
 */
public class ControlPadStateListenerAdapter implements ControlPadStateListener {
    @Override
    public void onApplicationStateChange(AppStateEvent.AppState state) {
    }

    @Override
    public void onMicStateChange(boolean isMicOn) {
    }

    @Override
    public void onCameraStateChange(boolean isCameraOn) {
    }

    @Override
    public void onCastCodeRequestChange(String castCode) {
    }

    @Override
    public void onVolumeStateChange(int volumeProgress) {
    }

    @Override
    public void onVideoSignalLevelChange(int signalLevel) {
    }

    @Override
    public void onContinuationStateChange(boolean isContinuationDone) {
    }

    /**
     * The check signal carries no data; a subclass that must react to it overrides this.
     */
    @Override
    public void onSignalForCheckArrived() {
    }
}
