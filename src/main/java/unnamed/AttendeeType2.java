/*
 * Enumerates attendee kinds, each tied to a fixed integer index. enumOf maps an index back to its
 * constant, and toString renders the index as text.
 */
package unnamed;

/**
 * 与会者类型
 */
public enum AttendeeType2 {
    /** 0 普通与会者 */
    ATTENDEE_TYPE_NORMAL(0),
    /** 1 远程参会 */
    ATTENDEE_TYPE_TELEPRESENCE(1),
    /** 2 终端 */
    ATTENDEE_TYPE_TERMINAL(2),
    /** 3 外部与会者 */
    ATTENDEE_TYPE_OUTSIDE(3),
    /** 4 自定义号码与会者 */
    ATTENDEE_TYPE_CUSTOMNUMBER(4),
    /** 5 移动端与会者 */
    ATTENDEE_TYPE_MOBILE(5),
    /** 6 匿名与会者 */
    ATTENDEE_TYPE_ANONYMOUS(6),
    /** 7 电话与会者 */
    ATTENDEE_TYPE_TELEPHONE(7),

    /** 8 白板 */
    ATTENDEE_TYPE_BOARD(8),

    /** 9 IdeaHub */
    ATTENDEE_TYPE_IDEAHUB(9),

    /** 10 HWVision */
    ATTENDEE_TYPE_HWVISION(10),

    /** 11 WeLink一体机 */
    ATTENDEE_TYPE_WELINKC(11);

    @Override
    public String toString() {
        // Prints the number rather than the constant name, so ATTENDEE_TYPE_MOBILE gives "5".
        return String.valueOf(index);
    }

    private int index;

    private AttendeeType2(int index) {
        this.index = index;
    }

    public static AttendeeType2 enumOf(int index){
        // Linear scan over values(). Any index outside 0 to 11 falls through to null, so callers
        // must check the result.
        for(AttendeeType2 e: AttendeeType2.values()){
            if(e.index == index){
                return e;
            }
        }
        return null;
    }

    public int getIndex() {
        return index;
    }
}
