/*
 * Pairs an SDK error value with a string; each getter returns the field its constructor argument
 * filled.
 */
package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

public class SdkResultInfo {
    private SDKERR message;
    private String code;

    public SdkResultInfo(SDKERR message, String code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return code;
    }

    public SDKERR getCode() {
        return message;
    }
}
