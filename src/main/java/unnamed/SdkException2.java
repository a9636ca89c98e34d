/*
 * Unchecked exception that carries an SDK error code; callers read it back with getSDKERR, and
 * toString formats its numeric value and description.
 */
package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

public class SdkException2 extends RuntimeException {
    private static final long serialVersionUID = 7581391420172373502L;
    SDKERR sdkerr;

    public SdkException2(SDKERR sdkerr2) {
        this.sdkerr = sdkerr2;
    }

    public SDKERR getSDKERR() {
        return this.sdkerr;
    }

    @Override
    public String toString() {
        SDKERR error = this.sdkerr;
        // With no code, toString returns an empty string instead of throwing a
        // NullPointerException.
        if (error == null) {
            return "";
        }
        return "error code: " + this.sdkerr.getValue() + " error message: " + error.getDescription();
    }
}
