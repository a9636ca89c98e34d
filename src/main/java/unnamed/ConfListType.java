/*
 * Participant list kinds, each with a stable integer code from 0 to 2 and a readable description,
 * convertible from code to constant.
 */
package unnamed;

public enum ConfListType {

    /**
     * 会议中列表
     */
    MEETING_LIST(0, "会议中列表"),

    /**
     * 等候室列表
     */
    WAITING_LIST(1, "等候室列表"),

    /**
     * 未入会列表
     */
    UN_JOINED_LIST(2, "未入会列表");


    ConfListType(int value, String desc) {
        this.value = value;
        this.description = desc;
    }

    /**
     * Scans every constant for a matching code; an unknown code such as 3 returns null, so callers
     * must handle null.
     */
    public static ConfListType enumOf(int type) {
        for (ConfListType listType : values()) {
            if (listType.value == type) {
                return listType;
            }
        }
        return null;
    }

    private final int value;

    private final String description;

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
