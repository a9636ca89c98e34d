/*
 * Twelve keypad keys, digits 0 to 9 plus star and pound, each fixing its displayed character
 * together with a SecondaryDialingContent constant at construction; the two getters read that pair
 * back.
 */
package unnamed;

import com.huawei.hwmsdk.enums.SecondaryDialingContent;

public enum DialKey {
    ONE("1", SecondaryDialingContent.DIAL_CONTENT_ONE), TWO("2", SecondaryDialingContent.DIAL_CONTENT_TWO), THREE("3", SecondaryDialingContent.DIAL_CONTENT_THREE),
    FOUR("4", SecondaryDialingContent.DIAL_CONTENT_FOUR), FIVE("5", SecondaryDialingContent.DIAL_CONTENT_FIVE), SIX("6", SecondaryDialingContent.DIAL_CONTENT_SIX),
    SEVEN("7", SecondaryDialingContent.DIAL_CONTENT_SEVEN), EIGHT("8", SecondaryDialingContent.DIAL_CONTENT_EIGHT), NINE("9", SecondaryDialingContent.DIAL_CONTENT_NINE),
    /**
     * Declaration order follows keypad rows rather than numeric value, so ordinal() and values()
     * give ONE at 0, STAR at 9, ZERO at 10 and POUND at 11.
     */
    STAR("*", SecondaryDialingContent.DIAL_CONTENT_STAR), ZERO("0", SecondaryDialingContent.DIAL_CONTENT_ZERO), POUND("#", SecondaryDialingContent.DIAL_CONTENT_POUND);

    private final String number;
    private final SecondaryDialingContent secondaryDialingContent;

    DialKey(String number, SecondaryDialingContent content) {
        this.number = number;
        this.secondaryDialingContent = content;
    }

    /**
     * 获取按键显示号码
     *
     * @return 按键显示号码
     */
    public String getNumber() {
        return number;
    }

    /**
     * 获取二次拨号内容
     * @return 二次拨号内容
     */
    public SecondaryDialingContent getSecondaryDialingContent() {
        return secondaryDialingContent;
    }
}
