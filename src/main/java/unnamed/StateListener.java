package unnamed;

/**
 * Audio callbacks: error states and noise-mode changes; implement both.
 */
public interface StateListener {
    void onErrorReceived(ConfAudioState confAudioState);

    void onStatusChanged(NoiseMode noiseMode);
}
