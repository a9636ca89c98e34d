/*
 * Enumerates the kinds of contact list element, each pairing a numeric type with a Chinese
 * description; valueOf(int) turns a stored number back into its constant and overloads the
 * built-in valueOf(String).
 */
package unnamed;

/**
 * 通讯录Element的枚举类
 *
 */
public enum ContactItemType {
    /**
     * 标题栏
     */
    ITEM_TYPE_TITLE(0, "顶部Item"),
    ITEM_TYPE_CONTENT(1, "内容Item"),
    ITEM_TYPE_PHONE_NUMBER(2, "手机号Item"),
    ITEM_TYPE_EMAIL(3, "邮箱"),
    ITEM_TYPE_PHONE_CONTACT(4, "手机通讯录Item"),
    ITEM_TYPE_SHOW_ALL_MINE_CONTACT(5, "我的收藏查看全部"),
    ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT(6, "企业通讯录查看全部"),
    ITEM_TYPE_SHOW_ALL_PHONE_CONTACT(7, "手机通讯录查看全部"),
    ITEM_TYPE_DEPARTMENT(8, "部门Item"),
    ITEM_TYPE_SHOW_ALL_PHONE_NUMBER(9, "手机号码查看全部"),
    ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL(10, "企业外部联系人查看全部"),
    ITEM_TYPE_NEW_INVITEE_JOIN(11, "成员加入审核Item"),
    ITEM_TYPE_SHOW_ALL_MEETING_TERMINAL(12, "会议终端查看全部");

    private final int type;
    /**
     * Human-readable label kept next to the number; valueOf(int) never looks at it.
     */
    private final String describe;

    ContactItemType(int type, String describe) {
        this.type = type;
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public int getType() {
        return type;
    }

    /**
     * 根据输入type值，得到对应ContactItemType
     *
     * @param type type值
     * @return ContactItemType
     */
    public static ContactItemType valueOf(int type) {
        // Numbers with no constant fall back to ITEM_TYPE_TITLE rather than null or an exception,
        // e.g. valueOf(12) gives ITEM_TYPE_SHOW_ALL_MEETING_TERMINAL while valueOf(13) or
        // valueOf(-1) gives ITEM_TYPE_TITLE.
        ContactItemType contactItemType = ITEM_TYPE_TITLE;
        // Linear scan over the 13 constants; their numbers 0 to 12 are unique, so at most one can
        // match and the break only stops early.
        for (ContactItemType contactType : ContactItemType.values()) {
            if (contactType.type == type) {
                contactItemType = contactType;
                break;
            }
        }
        return contactItemType;
    }
}
