/*
 * Maps two attendee kinds to integer indices and back.
 */
package unnamed;

public enum AttendeeType3 {
    ATTENDEE_TYPE_NORMAL(0),
    ATTENDEE_TYPE_MOBILE(5);
    
    private final int index;

    private AttendeeType3(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Linear search over values(); returns null for any index other than 0 or 5.
     */
    public static AttendeeType3 enumOf(int index) {
        for (AttendeeType3 type : AttendeeType3.values()) {
            if (type.getIndex() == index) {
                return type;
            }
        }
        return null;
    }
}
