package com.huawei.hwmsdk.enums;

/**
 * 标识停止本地录制的原因。
 */
public enum StopLocalRecordReason
{
    /**
     * TODO( Input UI stop record. )
     */
    STOP_LOCAL_RECORD_INPUT_UI(0, " TODO "),

    /**
     * TODO( LEAVE CONF. )
     */
    STOP_LOCAL_RECORD_LEAVE_CONF(1, " TODO "),

    /**
     * TODO( ROLE CHANGED. )
     */
    STOP_LOCAL_RECORD_ROLE_CHANGED(2, " TODO "),

    /**
     * TODO( DISK SPACE NOT ENOUGH. )
     */
    STOP_LOCAL_RECORD_DISK_SPACE_NOT_ENOUGH(3, " TODO "),

    /**
     * TODO( CREATE FILE FAILED. )
     */
    STOP_LOCAL_RECORD_CREATE_FILE_FAILED(4, " TODO "),

    /**
     * TODO( AUDIO FRAME EMPTY. )
     */
    STOP_LOCAL_RECORD_AUDIO_FRAME_EMPTY(5, " TODO "),

    /**
     * TODO( ALLOCATE BUFFER FAILED. )
     */
    STOP_LOCAL_RECORD_ALLOCATE_BUFFER_FAILED(6, " TODO "),

    /**
     * TODO( MOVE TO WAITINGROOM. )
     */
    STOP_LOCAL_RECORD_MOVETO_WAITINGROOM(7, " TODO "),

    /**
     * TODO( IO ERROR DELAY. )
     */
    STOP_LOCAL_RECORD_IO_ERROR_DELAY(8, " TODO "),

    /**
     * TODO( SEGMENTED RECORDING. )
     */
    STOP_LOCAL_RECORD_SEGMENTED_RECORDING(9, " TODO "),

    /**
     * TODO( ENCODER START FAILED. )
     */
    STOP_LOCAL_RECORD_ENCODER_START_FAILED(10, " TODO ");

    /**
     * Code matched by enumOf. Reasons run 0 to 10 with no gaps, so value equals ordinal here, but
     * lookups go by value.
     */
    private int value;

    private String description;

    private StopLocalRecordReason(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Get enum from int value.
     *
     * @param intValue Int value
     * @return The enum represented by intValue
     */
    public static StopLocalRecordReason enumOf(int intValue)
    {
        // Codes are checked in declaration order. A new reason needs a code not already used, or
        // the earlier constant shadows it.
        for (StopLocalRecordReason t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Codes outside 0..10 give null, so callers reporting a stop reason must handle a missing
        // one.
        return null;
    }

    public String getDescription()
    {
        return description;
    }

    public int getValue()
    {
        return value;
    }
}
