/*
 * Callback contract for quiet-space audio state and noise-mode changes.
 */
package unnamed;

public interface StateListener {
    void onQuietSpaceStateChanged(ConfAudioState confAudioState);

    void onStatusChanged(NoiseMode noiseMode);
}
