/*
 * Holds an animators map with initial capacity 16 and an empty setGradientValue that @Keep
 * protects from shrinking.
 */
package com.huawei.uikit.hwcommon.anim;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

public class HwGradientAnimatorMgr {
    private Map animators = new HashMap(16);

    @Keep
    protected void setGradientValue(float value) {
    }
}
