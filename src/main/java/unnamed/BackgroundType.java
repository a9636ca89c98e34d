/*
 * Lists background-processing modes, each pairing a numeric code with a readable description that
 * getType and getDescription return. The codes step by 1000 from 0 to 7000, with 5500 and 6500 in
 * between. The last constant stands for an add button in a list, not a real background.
 */
package unnamed;

/**背景替换类型
 */
public enum BackgroundType {

    /**
     取消替换
     */
    BACKGROUND_NULL(0, "取消背景处理"),

    /**
     背景虚化
     */
    BACKGROUND_VIRTUAL(1000, "背景虚化"),

    /**
     办公场景背景
     */
    BACKGROUND_OFFICE(2000, "办公场景背景替换"),

    /**
     教育场景背景
     */
    BACKGROUND_EDUCATION(3000, "教育场景背景替换"),

    /**
     自然场景背景
     */
    BACKGROUND_NATURE(4000, "自然场景背景替换"),

    /**
     科技场景背景
     */
    BACKGROUND_TECHNOLOGY(5000, "科技场景背景替换"),

    /**
     家庭场景背景
     */
    BACKGROUND_HOME(5500, "家庭场景背景替换"),

    /**
     用户自定义场景背景替换
     */
    BACKGROUND_USER_CUSTOMIZE(6000, "用户自定义场景背景替换"),

    /**
     UISDK自定义场景背景替换
     */
    BACKGROUND_UISDK_CUSTOMIZE(6500, "UISDK自定义场景背景替换"),

    /**
     按钮的添加项，不是真正的背景替换项
     */
    BACKGROUND_ADD_ITEM(7000, "按钮添加项，非背景替换场景");

    BackgroundType(int type, String description) {
        this.type = type;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    private String description;

    /**
     * Codes are distinct but not contiguous, so they cannot serve as array indices or ordinals.
     */
    private int type;

    public int getType() {
        return type;
    }

}
