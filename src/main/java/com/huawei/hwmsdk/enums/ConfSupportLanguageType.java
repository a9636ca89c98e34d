/*
 * Maps integer language codes to named constants with descriptions: fixed languages first, then
 * twenty numbered custom slots, then an invalid marker. enumOf and getValue convert between a code
 * and its constant.
 */
package com.huawei.hwmsdk.enums;

public enum ConfSupportLanguageType {
    /**
     * Codes start at 1, not 0, so each code equals ordinal() plus one and enumOf(0) returns null.
     */
    SUPPORT_LANGUAGE_TYPE_ORIGIN(1, "Indicates origin:原声"),
    SUPPORT_LANGUAGE_TYPE_CN(2, "Indicates Chinese:中文"),
    SUPPORT_LANGUAGE_TYPE_EN(3, "Indicates English:英语"),
    SUPPORT_LANGUAGE_TYPE_FR(4, "Indicates French:法语"),
    SUPPORT_LANGUAGE_TYPE_DE(5, "Indicates German:德语"),
    SUPPORT_LANGUAGE_TYPE_RU(6, "Indicates Russian:俄语"),
    SUPPORT_LANGUAGE_TYPE_ES(7, "Indicates Spanish:西班牙语"),
    SUPPORT_LANGUAGE_TYPE_PT(8, "Indicates Portuguese:葡萄牙语"),
    SUPPORT_LANGUAGE_TYPE_JA(9, "Indicates Japanese:日语"),
    SUPPORT_LANGUAGE_TYPE_KO(10, "Indicates Korean:韩语"),
    SUPPORT_LANGUAGE_TYPE_AR(11, "Indicates Arabic:阿拉伯语"),
    SUPPORT_LANGUAGE_TYPE_IT(12, "Indicates Italian:意大利语"),
    SUPPORT_LANGUAGE_TYPE_TH(13, "Indicates Thai:泰语"),
    SUPPORT_LANGUAGE_TYPE_ID(14, "Indicates Indonesian:印度尼西亚语"),
    SUPPORT_LANGUAGE_TYPE_MS(15, "Indicates Malay:马来语"),
    SUPPORT_LANGUAGE_TYPE_TR(16, "Indicates Turkish:土耳其语"),
    /**
     * The custom slots take codes 17 to 36 in order: slot n has code n + 16, so CUSTOM1 is 17 and
     * CUSTOM20 is 36.
     */
    SUPPORT_LANGUAGE_TYPE_CUSTOM1(17, "Indicates self define language 1:自定义语言1"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM2(18, "Indicates self define language 2:自定义语言2"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM3(19, "Indicates self define language 3:自定义语言3"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM4(20, "Indicates self define language 4:自定义语言4"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM5(21, "Indicates self define language 5:自定义语言5"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM6(22, "Indicates self define language 6:自定义语言6"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM7(23, "Indicates self define language 7:自定义语言7"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM8(24, "Indicates self define language 8:自定义语言8"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM9(25, "Indicates self define language 9:自定义语言9"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM10(26, "Indicates self define language 10:自定义语言10"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM11(27, "Indicates self define language 11:自定义语言11"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM12(28, "Indicates self define language 12:自定义语言12"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM13(29, "Indicates self define language 13:自定义语言13"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM14(30, "Indicates self define language 14:自定义语言14"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM15(31, "Indicates self define language 15:自定义语言15"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM16(32, "Indicates self define language 16:自定义语言16"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM17(33, "Indicates self define language 17:自定义语言17"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM18(34, "Indicates self define language 18:自定义语言18"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM19(35, "Indicates self define language 19:自定义语言19"),
    SUPPORT_LANGUAGE_TYPE_CUSTOM20(36, "Indicates self define language 20:自定义语言20"),
    /**
     * Code 37 is a constant of its own, so enumOf(37) returns SUPPORT_LANGUAGE_TYPE_INVALID rather
     * than null; null comes back only for codes outside 1 to 37.
     */
    SUPPORT_LANGUAGE_TYPE_INVALID(37, "Indicates xxxx:无效值");

    /**
     * Both fields are private and assigned only in the constructor, so each constant's code and
     * description stay as declared.
     */
    private int value;
    private String description;

    ConfSupportLanguageType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Walks all 37 constants in declaration order comparing codes, so a lookup costs up to 37
     * comparisons and allocates a new values() array on each call; enumOf(3) returns
     * SUPPORT_LANGUAGE_TYPE_EN.
     */
    public static ConfSupportLanguageType enumOf(int value)
    {
        ConfSupportLanguageType[] t = ConfSupportLanguageType.values();
        for (ConfSupportLanguageType temp : t) if (temp.value == value) return temp;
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
