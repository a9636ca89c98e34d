package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Posted (sticky) when a meeting ends for a reason the user is told about, with the join type of
 * that meeting. The join page shows it for AppStateHolder.JOIN_CONF_FAILED, the home page for the
 * other types.
 */
public class ConfEndTipEvent {
    private final SDKERR errorCode;
    private final String reason;

    public ConfEndTipEvent(SDKERR errorCode, String reason) {
        this.errorCode = errorCode;
        this.reason = reason;
    }

    public SDKERR getErrorCode() {
        return errorCode;
    }

    public String getReason() {
        return reason;
    }

    /**
     * The join type, under the name the join page reads it.
     */
    public String getType() {
        return reason;
    }
}
