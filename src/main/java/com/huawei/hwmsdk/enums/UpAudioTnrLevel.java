/*
 * Maps integer level codes to constants with bilingual descriptions: 0 is automatic, and 1 to 3
 * are low, medium and high.
 */
package com.huawei.hwmsdk.enums;

/**
 * UpAudioTnrLevel
 * 
 */
public enum UpAudioTnrLevel {
    UP_AUDIO_TNR_LEVEL_AUTO(0, "Indicates auto mode.:自动"),
    UP_AUDIO_TNR_LEVEL_LOW(1, "Indicates low mode.:低挡"),
    UP_AUDIO_TNR_LEVEL_MEDIUM(2, "Indicates medium mode.:中档"),
    UP_AUDIO_TNR_LEVEL_HIGH(3, "Indicates high mode.:高档");

    /**
     * This is the integer code exchanged with callers, and enumOf compares against it.
     */
    private int value;

    private String description;

    private UpAudioTnrLevel(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan over the constants; for example, 2 returns UP_AUDIO_TNR_LEVEL_MEDIUM and 4
     * returns null.
     */
    public static UpAudioTnrLevel enumOf(int value) {
        for (UpAudioTnrLevel level : values()) {
            if (level.value == value) {
                return level;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
