/*
 * Converts render-mode codes between int and enum form, grouped by platform in tens: 10–15 for
 * Windows, 20–21 for Apple, 30–33 for Android, and 0 for the default.
 */
package com.huawei.hwmsdk.enums;

public enum RenderMode{
    HWM_CONF_RENDER_WINDOWS_GDI(10, "TODO"),
    HWM_CONF_RENDER_WINDOWS_D3D(11, "TODO"),
    HWM_CONF_RENDER_WINDOWS_D3D_SURFACE(12, "TODO"),
    HWM_CONF_RENDER_WINDOWS_D3D11(13, "TODO"),
    HWM_CONF_RENDER_WINDOWS_DCOMP_VISUAL(15, "TODO"),
    HWM_CONF_RENDER_APPLE_METAL(20, " TODO "),
    HWM_CONF_RENDER_APPLE_OPENGL(21, " TODO "),
    HWM_CONF_RENDER_ANDROID_SURFACEVIEW(30, "TODO"),
    HWM_CONF_RENDER_ANDROID_GLSURFACEVIEW(31, "TODO"),
    HWM_CONF_RENDER_ANDROID_NATIVEWINDOW(32, "TODO"),
    HWM_CONF_RENDER_ANDROID_MCODECNW(33, "TODO"),
    HWM_CONF_RENDER_DEFAULT(0, "TODO");

    private int value;
    private String description;

    RenderMode(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Codes are sparse, so gaps such as 14, 22 or 34 return null; DEFAULT is declared last but the
     * scan covers every constant, so enumOf(0) still returns it.
     */
    public static RenderMode enumOf(int value){
        for(RenderMode e : RenderMode.values()){
            if(e.value == value){
                return e;
            }
        }
        return null;
    }

    public String getDescription(){
        return description;
    }

    public int getValue(){
        return value;
    }
}
