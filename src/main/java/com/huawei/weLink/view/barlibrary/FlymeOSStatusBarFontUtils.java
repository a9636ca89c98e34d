/*
 * Reads the vendor's dark-icon flag constant and the hidden flags field of the window attributes
 * by reflection, sets or clears that bit, and writes the attributes back. Where either field is
 * absent, it only logs.
 */
package com.huawei.weLink.view.barlibrary;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

import unnamed.ErrorLogHelper;

/**
 * Dark status bar icons on Flyme before Android M: the window's meizuFlags field takes the
 * dark-icon flag.
 */
public final class FlymeOSStatusBarFontUtils {
    private FlymeOSStatusBarFontUtils() {
    }

    public static void setStatusBarDarkIcon(Window window, boolean dark) {
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            int darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(null);
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            meizuFlags.setAccessible(true);
            int flags = meizuFlags.getInt(lp);
            // Example: flags 0b0100 with darkFlag 0b0001 give 0b0101 when dark and 0b0100 when
            // light; other bits are kept.
            meizuFlags.setInt(lp, dark ? flags | darkFlag : flags & ~darkFlag);
            // The changed attributes take effect only once they are handed back to the window.
            window.setAttributes(lp);
        } catch (ReflectiveOperationException e) {
            ErrorLogHelper.logError("FlymeOSStatusBarFontUtils", "setStatusBarDarkIcon: " + e);
        }
    }
}
