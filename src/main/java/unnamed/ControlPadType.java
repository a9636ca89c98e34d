package unnamed;

/**
 * The control pad's float window: normal, or sharing while a cast runs.
 */
public enum ControlPadType {
    TYPE_NORMAL,
    TYPE_SHARE
}
