package unnamed;

/**
 * Posted by the buttons of a call between two: hang up, or answer with audio or video.
 */
public enum P2pConfEvent {
    TYPE_HANG_UP,
    TYPE_ACCEPT_AUDIO,
    TYPE_ACCEPT_VIDEO
}
