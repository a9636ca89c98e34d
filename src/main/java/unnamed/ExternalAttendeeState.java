/*
 * Converts conference attendee states into external-attendee call states and back, and maps them
 * to invite results. Each constant also carries a numeric code and a description. The two
 * conversions are not inverses. BUSY becomes LEAVED and then comes back as FAILED, because several
 * external states collapse onto LEAVED, and from never produces HANGUP.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.InviteResult;

/**
 * 外部用户状态
 *
 */
public enum ExternalAttendeeState {
    EXTERNAL_ATTENDEE_STATE_WAITING(0, "外部用户呼叫中"),
    EXTERNAL_ATTENDEE_STATE_TIMEOUT(1, "外部用户呼叫超时"),
    EXTERNAL_ATTENDEE_STATE_BUSY(2, "外部用户呼叫忙"),
    EXTERNAL_ATTENDEE_STATE_DENIED(3, "外部用户呼叫拒接"),
    EXTERNAL_ATTENDEE_STATE_CONNECTING(4, "外部用户入会中"),
    EXTERNAL_ATTENDEE_STATE_SUCCESS(5, "外部用户入会成功"),
    EXTERNAL_ATTENDEE_STATE_FAILED(6, "外部用户入会失败"),
    EXTERNAL_ATTENDEE_STATE_REMOVED(7, "外部用户移除"),
    EXTERNAL_ATTENDEE_STATE_HANGUP(8, "外部用户被挂断");

    private final String description;
    /**
     * Each code matches the constant's declaration position, from 0 to 8, and valueOf(int) looks
     * constants up by this code.
     */
    private final int state;

    ExternalAttendeeState(int state, String description) {
        this.state = state;
        this.description = description;
    }

    public static ExternalAttendeeState from(ConfAttendeeState confAttendeeState) {
        // A null input returns null rather than a constant, so callers must check the result.
        if (confAttendeeState == null) {
            return null;
        }
        switch (confAttendeeState) {
            case CONF_ATTENDEE_STATE_CALLING:
                return EXTERNAL_ATTENDEE_STATE_WAITING;
            case CONF_ATTENDEE_STATE_NO_ANSWER:
                return EXTERNAL_ATTENDEE_STATE_TIMEOUT;
            case CONF_ATTENDEE_STATE_BUSY:
                return EXTERNAL_ATTENDEE_STATE_BUSY;
            case CONF_ATTENDEE_STATE_REJECT:
                return EXTERNAL_ATTENDEE_STATE_DENIED;
            case CONF_ATTENDEE_STATE_JOINING:
                return EXTERNAL_ATTENDEE_STATE_CONNECTING;
            case CONF_ATTENDEE_STATE_IN_CONF:
                return EXTERNAL_ATTENDEE_STATE_SUCCESS;
            case CONF_ATTENDEE_STATE_CALL_FAILED:
            // Both a failed call and a departure map to FAILED.
            case CONF_ATTENDEE_STATE_LEAVED:
                return EXTERNAL_ATTENDEE_STATE_FAILED;
            default:
                // Every other conference state, including any not listed above, becomes REMOVED.
                return EXTERNAL_ATTENDEE_STATE_REMOVED;
        }
    }

    public String getDescription() {
        return this.description;
    }

    public int getState() {
        return this.state;
    }

    public ConfAttendeeState toConfAttendeeState() {
        // TIMEOUT, BUSY, DENIED, HANGUP and FAILED all become LEAVED. REMOVED becomes NO_EXIST.
        switch (this) {
            case EXTERNAL_ATTENDEE_STATE_WAITING:
                return ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING;
            case EXTERNAL_ATTENDEE_STATE_TIMEOUT:
            case EXTERNAL_ATTENDEE_STATE_BUSY:
            case EXTERNAL_ATTENDEE_STATE_DENIED:
            case EXTERNAL_ATTENDEE_STATE_HANGUP:
            case EXTERNAL_ATTENDEE_STATE_FAILED:
                return ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED;
            case EXTERNAL_ATTENDEE_STATE_SUCCESS:
                return ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF;
            case EXTERNAL_ATTENDEE_STATE_REMOVED:
            default:
                return ConfAttendeeState.CONF_ATTENDEE_STATE_NO_EXIST;
            case EXTERNAL_ATTENDEE_STATE_CONNECTING:
                return ConfAttendeeState.CONF_ATTENDEE_STATE_JOINING;
        }
    }

    public InviteResult toConfInviteResult() {
        // Works by ordinal, so reordering the constants changes the results. Ordinal 1 (TIMEOUT)
        // gives NO_ANSWER, 2 (BUSY) gives BUSY, 3 (DENIED) gives REJECT and 8 (HANGUP) gives
        // CHAIR_HANGUP. Every other constant, including SUCCESS, gives JOINC_CONF_FAILED.
        int ordinal = ordinal();
        return ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 8 ? InviteResult.CONF_JOINC_CONF_FAILED : InviteResult.CONF_CHAIR_HANGUP : InviteResult.CONF_PARTICIPANT_REJECT : InviteResult.CONF_PARTICIPANT_BUSY : InviteResult.CONF_PARTICIPANT_NO_ANSWER;
    }

    public static ExternalAttendeeState valueOf(int state) {
        // A linear scan over all constants; a code with no match, for example 9, returns null.
        for (ExternalAttendeeState attendeeState : values()) {
            if (attendeeState.state == state) {
                return attendeeState;
            }
        }
        return null;
    }
}
