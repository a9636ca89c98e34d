package com.huawei.weLink.view.barlibrary;

import android.os.Build;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.SystemPropertiesUtil;

/**
 * Which vendor system the device runs, from its build properties; these systems set the status
 * bar's icon colour in their own way.
 */
public final class OSUtils {
    private OSUtils() {
    }

    /**
     * EMUI 3.1 and 3.0, whose status bar ignores the light-bar flag.
     */
    public static boolean isEMUI3_1() {
        String emui = SystemPropertiesUtil.getSystemProperty("ro.build.version.emui");
        return emui != null && (emui.contains("EmotionUI_3.1") || "EmotionUI 3".equals(emui)
            || emui.contains("EmotionUI_3.0"));
    }

    public static boolean isMIUI6Later() {
        // The property reads "V6", "V7" ... "V14".
        return version(SystemPropertiesUtil.getSystemProperty("ro.miui.ui.version.name")) >= 6;
    }

    public static boolean isFlymeOS4Later() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase(Locale.ENGLISH);
        return display.contains("flyme") && version(display) >= 4;
    }

    /**
     * The first number in the text, or 0.
     */
    private static int version(String text) {
        Matcher matcher = Pattern.compile("\\d+").matcher(text == null ? "" : text);
        return matcher.find() ? Integer.parseInt(matcher.group()) : 0;
    }
}
