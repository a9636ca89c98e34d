/*
 * Enumerates the two meeting ID kinds, each with an integer code and a description, and looks a
 * constant up by its code.
 */
package unnamed;

/**
 * VmrId类型
 */
public enum VmrIdType2 {
    FIXED_ID(0, "固定会议ID"),
    RANDOM_ID(1, "随机会议ID");

    private int vmrIdType;
    private String description;

    VmrIdType2(int vmrIdType, String description) {
        this.vmrIdType = vmrIdType;
        this.description = description;
    }

    /**
     * Scans values in order and returns the constant whose code matches, so 1 gives RANDOM_ID; an
     * unknown code such as 2 falls through to null, which callers have to handle.
     */
    public static VmrIdType2 enumOf(int type) {
        for (VmrIdType2 idType : VmrIdType2.values()) {
            if (idType.vmrIdType == type) {
                return idType;
            }
        }
        return null;
    }

    /**
     * 获取description
     *
     * @return 会议Id类型描述
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取vmrIdType
     *
     * @return 会议Id类型
     */
    public int getVmrIdType() {
        return vmrIdType;
    }
}
