package unnamed;

/**
 * Content-audit state of a user-customized virtual background. The value stored with an item is
 * the constant's ordinal; AuditStateManager.isUserSelectable picks the usable states by ordinal,
 * so the order of the constants is fixed.
 */
public enum AuditState {
    READY,
    UPLOADING,
    UPLOADED,
    UPLOAD_ERR,
    SKIPPED,
    RES_SKIPPED,
    REPORTING,
    REPORTED,
    REPORT_ERR,
    WAITING_RES,
    AVAILABLE,
    ILLEGAL,
    RE_UPLOADING,
    DISABLED,
    AUDIT_ERR,
    HASH_ERR,
    RE_REPORTING,
    RE_WAITING_RES,
    RE_ILLEGAL;

    public int getValue() {
        return ordinal();
    }

    public boolean isEqual(int value) {
        return value == ordinal();
    }

    public static AuditState valueOf(int value) {
        AuditState[] states = values();
        return value >= 0 && value < states.length ? states[value] : null;
    }

    /**
     * The state an item is stored with: a step in progress is stored as the state it resumes
     * from (see AuditStateManager.initAuditStates), a background rescan as the state before it.
     */
    public static AuditState persistenceState(AuditState state) {
        if (state == null) {
            return READY;
        }
        switch (state) {
            case UPLOADING:
                return READY;
            case REPORTING:
                return UPLOADED;
            case WAITING_RES:
                return REPORTED;
            case RES_SKIPPED:
                return SKIPPED;
            case RE_UPLOADING:
            case RE_REPORTING:
            case RE_WAITING_RES:
                return AVAILABLE;
            case RE_ILLEGAL:
                return ILLEGAL;
            default:
                return state;
        }
    }
}
