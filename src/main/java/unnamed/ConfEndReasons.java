package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Why a meeting ended, as the host app's ConfEndedListener is told it: the SDK's end code and its
 * description.
 */
public final class ConfEndReasons {
    private final int code;

    private final String description;

    private ConfEndReasons(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public static ConfEndReasons buildReason(SDKERR sdkerr) {
        return new ConfEndReasons(sdkerr.getValue(), sdkerr.getDescription());
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
