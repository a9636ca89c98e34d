/*
 * Lists the channel kinds a meeting can use, each tagged with a string description. It exposes the
 * constants through a Kotlin enum-entries list built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChannelType {

    MEETING_CHANNEL("meeting"),
    BREAKOUT_MEETING_CHANNEL("breakoutMeeting"),
    WAITING_ROOM_CHANNEL("waitingRoom"),
    WAITING_ROOM_DYNAMIC_CHANNEL("WAITING_ROOM_DYNAMIC"),
    BROADCAST_CHANNEL("broadcast"),
    UNKNOWN_CHANNEL("unknown");

    /**
     * Built once when the class loads and returned as is by getEntries.
     */
    private static final EnumEntries<ChannelType> entries = EnumEntriesKt.enumEntries(values());
    private final String desc;

    ChannelType(String desc) {
        this.desc = desc;
    }

    public static EnumEntries<ChannelType> getEntries() {
        return entries;
    }

    public final String getDesc() {
        return desc;
    }
}
