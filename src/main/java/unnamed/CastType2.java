/*
 * Lists casting sources, each constant pairing an identifier string with a Chinese description;
 * UNKNOWN is the default when no projection is connected.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CastType2 {
    UNKNOWN("unknown", "投影未连接上时的默认值"),
    BELTEREX("belteRex", "belteRex SDK连接上投影"),
    PROJECTIONCONF("ProjectionConf", "会中投屏"),
    ESHARE("eShare", "EShare SDK连接上投影");

    /**
     * Built once from values(), so getEntries returns the same Kotlin entries list on every call.
     */
    private static final EnumEntries<CastType2> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String castType;
    private final String desc;

    public static final EnumEntries<CastType2> getEntries() {
        return ENTRIES;
    }

    private CastType2(final String castType, final String desc) {
        this.castType = castType;
        this.desc = desc;
    }

    public final String getCastType() {
        return this.castType;
    }

    public final String getDesc() {
        return this.desc;
    }
}
