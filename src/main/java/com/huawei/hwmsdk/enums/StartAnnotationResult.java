package com.huawei.hwmsdk.enums;

/**
 * 开启标注消息结果。
 */
public enum StartAnnotationResult
{
    /**
     * success (default mode):开启标注成功
     */
    START_ANNOTATION_SUCCESS(0, "success (default mode):\u5f00\u542f\u6807\u6ce8\u6210\u529f"),

    /**
     * not in dataconf:不在数据会议中
     */
    START_ANNOTATION_NOT_IN_DATACONF(1, "not in dataconf:\u4e0d\u5728\u6570\u636e\u4f1a\u8bae\u4e2d"),

    /**
     * already anno:已经处于标注状态
     */
    START_ANNOTATION_ALREADY_ANNO_STATUS(2, "already anno:\u5df2\u7ecf\u5904\u4e8e\u6807\u6ce8\u72b6\u6001"),

    /**
     * request success:申请标注成功
     */
    START_ANNOTATION_REQUEST_ANNO_SUCCESS(3, "request success:\u7533\u8bf7\u6807\u6ce8\u6210\u529f"),

    /**
     * request failed:申请标注失败
     */
    START_ANNOTATION_REQUEST_ANNO_FAILED(4, "request failed:\u7533\u8bf7\u6807\u6ce8\u5931\u8d25"),

    /**
     * sender version low:共享方版本太低
     */
    START_ANNOTATION_LOW_VERSION(5, "sender version low:\u5171\u4eab\u65b9\u7248\u672c\u592a\u4f4e"),

    /**
     * not in share:既不在共享, 也不在接收共享状态中
     */
    START_ANNOTATION_NOT_IN_SHARE(6,
            "not in share:\u65e2\u4e0d\u5728\u5171\u4eab, \u4e5f\u4e0d\u5728\u63a5\u6536\u5171\u4eab\u72b6\u6001\u4e2d"),

    /**
     * not in conf:不在会议中
     */
    START_ANNOTATION_NOT_IN_CONF(7, "not in conf:\u4e0d\u5728\u4f1a\u8bae\u4e2d"),

    /**
     * max count exceed.:超出标注的最大数量
     */
    START_ANNOTATION_MAX_COUNT_EXCEED(8, "max count exceed.:\u8d85\u51fa\u6807\u6ce8\u7684\u6700\u5927\u6570\u91cf"),

    /**
     * request annotation failed by no app right..:应用没有权限导致申请标注失败
     */
    START_ANNOTATION_FAILED_BY_NO_APP_RIGHT(9,
            "request annotation failed by no app right..:\u5e94\u7528\u6ca1\u6709\u6743\u9650\u5bfc\u81f4\u7533\u8bf7\u6807\u6ce8\u5931\u8d25"),

    START_ANNOTATION_BUTT(10, " TODO ");

    /**
     * Code matched by enumOf. Two codes report success: 0 when annotation starts and 3 when a
     * request for it succeeds. 4 is the failed request.
     */
    private int value;

    private String description;

    private StartAnnotationResult(int value, String description)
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
    public static StartAnnotationResult enumOf(int intValue)
    {
        // The scan covers 0 to 10 inclusive. START_ANNOTATION_BUTT is an ordinary constant, so
        // enumOf(10) returns it.
        for (StartAnnotationResult t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Codes outside 0..10 give null, so a result code with no constant here comes back as
        // null.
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
