/*
 * Converts recording-type codes between int and enum form, 0 for local recording and 1 for cloud
 * recording.
 */
package com.huawei.hwmsdk.enums;

public enum RecordType {
    RECORD_TYPE_LOCAL(0, "local record.:本地录制"),
    RECORD_TYPE_CLOUD(1,"cloud record.:云录制");

    private int value;
    private String description;

    RecordType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Any code other than 0 or 1 returns null, not a default recording type.
     */
    public static RecordType enumOf(int value){
        for(RecordType e : RecordType.values()){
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
