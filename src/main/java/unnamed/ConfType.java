/*
 * Conference types with integer codes. valueOf maps a code back and falls back to NORMAL for
 * unknown codes, so 7 gives NORMAL.
 */
package unnamed;

/**
 * @name ConfType
 * @description 会议的类型
 */
public enum ConfType {

    NORMAL(0),

    WEBINAR(1);

    private final int type;

    ConfType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public static ConfType valueOf(int value) {
        ConfType res = NORMAL;
        for (ConfType confType : ConfType.values()) {
            if (confType.type == value) {
                res = confType;
                break;
            }
        }

        return res;
    }
}
