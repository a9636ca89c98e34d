package unnamed;

/**
 * State of quiet space (noise reduction that keeps only the own voice, learnt from a voiceprint):
 * off, on, recording the voiceprint, or not possible (while the meeting audio is shared).
 */
public enum ConfAudioState {
    DISABLED_STATE,
    ENABLED_STATE,
    RECORDING_STATE,
    UNAVAILABLE_STATE
}
