// Stand-in for the vendor scan kit's OnResultCallback (the app maker's own SDK, not fetched here).
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
