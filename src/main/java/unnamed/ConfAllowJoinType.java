package unnamed;

/**
 * Who may join a meeting; the code is the SDK's ConfAllowJoinUserType value.
 */
public enum ConfAllowJoinType {
    PERMIT_EVERYONE(0),
    PERMIT_ENTERPRISE_USER(1),
    PERMIT_INVITED_USER(2),
    PERMIT_LOGINED_USER(3);

    private final int callTypeCode;

    ConfAllowJoinType(int callTypeCode) {
        this.callTypeCode = callTypeCode;
    }

    public int getCallTypeCode() {
        return callTypeCode;
    }

    /**
     * The type of the given code; an unknown code gives everyone.
     */
    public static ConfAllowJoinType valueOf(int callTypeCode) {
        for (ConfAllowJoinType type : values()) {
            if (type.callTypeCode == callTypeCode) {
                return type;
            }
        }
        return PERMIT_EVERYONE;
    }
}
