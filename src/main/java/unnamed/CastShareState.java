package unnamed;

/**
 * State of this side's cast (screen) share, as the data conference reports it.
 */
public enum CastShareState {
    TYPE_NULL,
    TYPE_START,
    TYPE_STOP,
    TYPE_PASSIVE_STOP,
    TYPE_NETWORK_ERROR,
    TYPE_USER_EJECTED,
    TYPE_SWITCH_ROLE_STOP
}
