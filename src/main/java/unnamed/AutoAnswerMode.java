package unnamed;

/**
 * What the app does with an incoming meeting call: ring as usual, answer it, decline it, or leave
 * it to the embedding app (no ring or vibration).
 */
public enum AutoAnswerMode {
    HWM_IMCOMING_NORMAL,
    HWM_INCOMING_AUTO_ANSWER,
    HWM_IMCOMING_AUTO_DECLINE,
    HWM_INCOMING_CUSTOM
}
