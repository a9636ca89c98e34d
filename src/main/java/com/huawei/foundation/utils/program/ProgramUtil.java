package com.huawei.foundation.utils.program;

/**
 * Whether a smart program (mini program) may be opened. This app keeps no list of disabled
 * programs (no server setting or screen of it names one), so every program may be opened.
 */
public final class ProgramUtil {
    private ProgramUtil() {
    }

    public static boolean isDisabled(String smartProgramId) {
        return false;
    }
}
