/*
 * Reports two merge render failure states, coded 3 and 4, and converts between those codes and
 * constants.
 */
package com.huawei.hwmsdk.enums;

public enum MergeRenderStatus {
    /**
     * Codes begin at 3, so enumOf returns null for 0 to 2 and for anything above 4.
     */
    HWM_MERGE_RENDER_STATUS_MERGE_RENDER_FAIL(3, "Merge render failed, need to re-watch.:合一渲染失败，需要重新选看"),
    HWM_MERGE_RENDER_STATUS_MULTI_RENDER_ERROR(4, "Multi-render error.:多解一渲染错误处理");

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
    private MergeRenderStatus(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Scans values() and returns the constant with the equal code; for example, 4 yields
     * HWM_MERGE_RENDER_STATUS_MULTI_RENDER_ERROR.
     */
    public static MergeRenderStatus enumOf(int value) {
        for(MergeRenderStatus e: values()){
            if (e.m_iValue == value) {
                return e;
            }
        }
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
