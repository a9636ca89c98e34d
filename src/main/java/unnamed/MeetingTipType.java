/*
 * Kinds of in-meeting tips, each with a numeric id and a description; only the id is readable from
 * outside.
 */
package unnamed;

/**
 * 会议提示类型
 */
public enum MeetingTipType {

    LANGUAGE_INTERPRETATION(0,"同声传译"),
    VOTE_ATTENDEE(1,"嘉宾入会的投票提示"),
    DISCONNECT_AUDIO(2,"音量减到最小时的断开音频提示");

    private int id;
    private String desc;

    MeetingTipType(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }
}
