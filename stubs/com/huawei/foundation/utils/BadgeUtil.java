// Stand-in for the vendor launcher's badge service (the number on the app's icon), which a stock
// Android launcher and Robolectric lack: the count is only logged. A real launcher takes it
// through its own content provider.
package com.huawei.foundation.utils;

import android.content.Context;

import unnamed.ErrorLogHelper;

public final class BadgeUtil {
    private BadgeUtil() {
    }

    public static void setBadgeNum(Context context, int badgeNum, String launcherClassName) {
        ErrorLogHelper.logInfo("BadgeUtil", launcherClassName + " badge " + badgeNum);
    }
}
