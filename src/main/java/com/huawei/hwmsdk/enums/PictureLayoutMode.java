/*
 * Converts picture-layout mode codes 0 to 3 between int and enum form, with 0 meaning follow the
 * system setting and 1 to 3 naming fixed speaker, share and multi-view layouts.
 */
package com.huawei.hwmsdk.enums;

public enum PictureLayoutMode {
    FOLLW_SYSTEM_SETTING( 0, " TODO "),
    SPEAKER_WITH_SHARE_VIEW(1,  " TODO "),
    SPEAKER_SHARED_SEPARATED(2,  " TODO "),
    CUSTOM_MULTI_VIEW(3, " TODO ");
    private int value;
    private String description;

    PictureLayoutMode(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Unknown codes return null rather than the system-setting mode at 0.
     */
    public static PictureLayoutMode enumOf(int value){
        for(PictureLayoutMode e : PictureLayoutMode.values()){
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
