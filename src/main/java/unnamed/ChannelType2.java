/*
 * Three channel kinds, each holding a short lowercase label that getDesc returns.
 */
package unnamed;

public enum ChannelType2 {
    IM_CHANNEL("im"),
    RTM_CHANNEL("rtm"),
    CIM_CHANNEL("cim");

    private final String desc;

    ChannelType2(String desc) {
        this.desc = desc;
    }

    public final String getDesc() {
        return this.desc;
    }
}
