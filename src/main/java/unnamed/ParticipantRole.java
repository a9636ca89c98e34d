/*
 * Meeting roles, each carrying an integer type code from 0 to 3 that valueOf(int) maps back to a
 * role.
 */
package unnamed;

public enum ParticipantRole {
    /**
     * 参会者
     */
    ATTENDEE(0),
    /**
     * 会议主持人
     */
    HOST(1),
    /**
     * 网络直播观看者
     */
    AUDIENCE(2),
    /**
     * 联席主持人
     */
    COHOST(3);

    private final int type;

    ParticipantRole(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 是否是主持人或者联席主持人
     *
     * @return boolean 是返回true, 否则false
     */
    public boolean isHostOrCohost() {
        return this.type == HOST.getType() || this.type == COHOST.getType();
    }

    public static ParticipantRole valueOf(int type) {
        for (ParticipantRole role: values()) {
            if (role.type == type) {
                return role;
            }
        }
        // Unknown codes fall back to ATTENDEE: valueOf(3) gives COHOST, and valueOf(9) gives
        // ATTENDEE.
        return ATTENDEE;
    }
}
