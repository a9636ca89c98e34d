/*
 * Lists three modes for hearing the original audio, each tied to a fixed int code from 0 to 2 and
 * a display description.
 */
package unnamed;

/**
 * description:原声模式
 */

public enum OriginalVoiceMode {
    /** 不收听*/
    EXCLUDE_ORIGINAL_VOICE(0, "不收听"),
    /** 同时收听*/
    INCLUDE_ORIGINAL_VOICE(1, "同时收听"),
    /** 传译员未工作时收听*/
    INCLUDE_ORIGINAL_BY_WORKING_STATE(2, "传译员未工作时收听");

    private final int value;
    private final String description;

    OriginalVoiceMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * A linear search by code; an unknown code such as 3 returns null, so callers must handle a
     * missing mode.
     */
    public static OriginalVoiceMode enumOf(int value) {
        for (OriginalVoiceMode type : values()) {
            if (type.value == value) {
                return type;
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
