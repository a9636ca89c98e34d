package unnamed;

/**
 * Media server type of a conference. The numbers match the SDK's ConfServerType and the conference
 * mode of BasicConfInfo (0 MCU, 1 RTC), so values convert between them by number.
 */
public enum AvType {
    AV_TYPE_UNDEFINED(-1),

    AV_TYPE_MCU(0),

    AV_TYPE_RTC(1);

    private final int type;

    AvType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * A number that matches no type gives AV_TYPE_UNDEFINED.
     */
    public static AvType valueOf(int type) {
        for (AvType avType : values()) {
            if (avType.type == type) {
                return avType;
            }
        }
        return AV_TYPE_UNDEFINED;
    }
}
