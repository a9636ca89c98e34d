package unnamed;

/**
 * Op codes of the signals between this app and the peer-OS side. The app sends the commands; the
 * peer reports its meeting state with the others, the status carrying the value.
 */
public enum SignalOpCode {
    OP_CODE_MIC_ON(1),
    OP_CODE_MIC_OFF(2),
    OP_CODE_CAMERA_ON(3),
    OP_CODE_CAMERA_OFF(4),
    OP_CODE_VOLUME(5),
    OP_CODE_REQUEST_CAST(6),
    OP_CODE_STOP_CAST(7),
    OP_CODE_STOP_FLOW(8),
    OP_CODE_LEAVE(9),
    OP_CODE_MIC_STATE(20),
    OP_CODE_CAMERA_STATE(21),
    OP_CODE_VOLUME_STATE(22),
    OP_CODE_SIGNAL_LEVEL(23),
    OP_CODE_CONTINUATION_STATE(24),
    OP_CODE_SIGNAL_CHECK(25),
    OP_CODE_APPLICATION_STATE(26),
    OP_CODE_CAST_CODE(27),
    OP_CODE_CONF_INFO(28),
    OP_CODE_LAYOUT_INFO(29),
    OP_CODE_ATTENDEE_LIST(30),
    OP_CODE_RECORD_STATE(31);

    private final int value;

    SignalOpCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SignalOpCode valueOf(int value) {
        for (SignalOpCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return null;
    }
}
