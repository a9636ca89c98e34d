// Stand-in for the vendor scan kit's HmsScanBase (the app maker's own SDK, not fetched here).
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
