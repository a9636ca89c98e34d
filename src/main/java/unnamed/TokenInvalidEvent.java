package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Posted when the server no longer accepts the login token. The reason names the error: the four
 * reasons the app reacts to by name, else the SDK error's own name.
 */
public class TokenInvalidEvent {
    private static final SDKERR[] ERRORS = {
        SDKERR.USG_TOKEN_IS_CRATER_BY_OTHERSITE, SDKERR.USG_ILLEGAL_REQ,
        SDKERR.USG_TOKEN_IS_INVAILD_BY_KICKOFF, SDKERR.USG_INVALID_TOKEN
    };

    private static final String[] REASONS = {
        "tokenCreateByOtherSite", "tokenUsgBIllegalReq", "tokenInvalidByKickoff", "usgInvalidToken"
    };

    private final String reason;

    public TokenInvalidEvent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    /**
     * The reason for a login error; "" for none.
     */
    public static String buildTip(SDKERR errorCode) {
        if (errorCode == null) {
            return "";
        }
        for (int i = 0; i < ERRORS.length; i++) {
            if (ERRORS[i] == errorCode) {
                return REASONS[i];
            }
        }
        return errorCode.name();
    }

    /**
     * The login error of a reason made by buildTip; null for any other text.
     */
    public static SDKERR getErrorCode(String reason) {
        if (reason == null) {
            return null;
        }
        for (int i = 0; i < REASONS.length; i++) {
            if (REASONS[i].equals(reason)) {
                return ERRORS[i];
            }
        }
        for (SDKERR error : SDKERR.values()) {
            if (error.name().equals(reason)) {
                return error;
            }
        }
        return null;
    }
}
