/*
 * Holds one SDKERR code that is given at construction.
 */
package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

public class ShareErrorWrapper {

    private SDKERR error;

    public ShareErrorWrapper(SDKERR error) {
        this.error = error;
    }

}
