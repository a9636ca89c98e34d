/*
 * Encodes local recording error states as 0 for no error and 1 for a period with no received
 * audio, and converts between code and constant.
 */
package com.huawei.hwmsdk.enums;

public enum LocalRecordingErrorType {
    /**
     * Code 0 is the no-error value, so a non-null result from enumOf does not by itself mean a
     * failure happened.
     */
    LOCAL_RECORDING_NONE(0, "Invited error none:无任何错误"),
    LOCAL_RECORDING_AUDIO_RECV_NOSTREAM(1, "Invited error not audio recv no stream:某段时间音频数据没接收到");

    /*
     * value
     */
    private int m_iValue;

    /*
     * description
     */
    private String m_strDescription;

    /*
     * Constructor
     */
    private LocalRecordingErrorType(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    public static LocalRecordingErrorType enumOf(int value) {
        for(LocalRecordingErrorType e: values()){
            if (e.m_iValue == value) {
                return e;
            }
        }
        // Unknown codes such as 2 return null, which is distinct from LOCAL_RECORDING_NONE.
        return null;
    }

    /*
     * Get description
     */
    public String getDescription()
    {
        return m_strDescription;
    }

    /**
     * Get value
     */
    public int getValue()
    {
        return m_iValue;
    }
}
