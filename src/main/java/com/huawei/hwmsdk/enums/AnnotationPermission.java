/*
 * Encodes who may annotate: code 0 lets everyone, code 1 limits it to the sharer, host and
 * co-hosts. enumOf and getValue convert between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 标注权限.
 *
 */
public enum AnnotationPermission {
    ANNOTATION_PERMISSION_ALL(0, "Indicates allow all:全员允许"),
    ANNOTATION_PERMISSION_SHARER_AND_HOST(1, "Indicates Sharer and host only:仅允许共享者、主持人、联席主持人"),
    ;

    AnnotationPermission(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AnnotationPermission enumOf(int value) {
        // Only 0 and 1 match. enumOf(2) or any other code returns null, so callers must check the
        // result before using it.
        for (AnnotationPermission item : AnnotationPermission.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * 取枚举的描述
     *
     * @return 枚举的描述
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 值转换
     *
     * @return 枚举的Value
     */
    public int getValue() {
        return this.value;
    }

    private int value;

    private String description;
}
