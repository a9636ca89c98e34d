/*
 * Identifies a meeting time zone by a numeric id from 1 to 56 and pairs each id with its zone name
 * in IANA tz form, such as Asia/Shanghai. The ids run consecutively in declaration order, so each
 * constant's value equals its ordinal plus one, although enumOf matches on value and does not rely
 * on that. Callers turn a native id into a constant with enumOf and read the zone name with
 * getDescription.
 */
package com.huawei.hwmsdk.enums;

/**
 * Timezone: the meeting's zone, by the numeric ids of the app's zone list (the assets
 * hwmconf_usg_timezone*.json).
 */
public enum Timezone {
    PACIFIC_MIDWAY(1, "Pacific/Midway"),
    PACIFIC_HONOLULU(2, "Pacific/Honolulu"),
    AMERICA_ANCHORAGE(3, "America/Anchorage"),
    AMERICA_LOS_ANGELES(4, "America/Los_Angeles"),
    AMERICA_DENVER(5, "America/Denver"),
    AMERICA_CHICAGO(6, "America/Chicago"),
    AMERICA_NEW_YORK(7, "America/New_York"),
    AMERICA_HALIFAX(8, "America/Halifax"),
    AMERICA_SAO_PAULO(9, "America/Sao_Paulo"),
    ATLANTIC_SOUTH_GEORGIA(10, "Atlantic/South_Georgia"),
    ATLANTIC_AZORES(11, "Atlantic/Azores"),
    EUROPE_LONDON(12, "Europe/London"),
    EUROPE_PARIS(13, "Europe/Paris"),
    EUROPE_ATHENS(14, "Europe/Athens"),
    EUROPE_MOSCOW(15, "Europe/Moscow"),
    ASIA_DUBAI(16, "Asia/Dubai"),
    ASIA_KARACHI(17, "Asia/Karachi"),
    ASIA_KOLKATA(18, "Asia/Kolkata"),
    ASIA_DHAKA(19, "Asia/Dhaka"),
    ASIA_BANGKOK(20, "Asia/Bangkok"),
    ASIA_SHANGHAI(21, "Asia/Shanghai"),
    ASIA_TOKYO(22, "Asia/Tokyo"),
    AUSTRALIA_SYDNEY(23, "Australia/Sydney"),
    PACIFIC_NOUMEA(24, "Pacific/Noumea"),
    PACIFIC_AUCKLAND(25, "Pacific/Auckland"),
    UTC(26, "UTC"),
    /**
     * By the IANA convention this zone is twelve hours behind UTC despite the plus sign in its
     * name.
     */
    ETC_GMT_PLUS_12(27, "Etc/GMT+12"),
    AMERICA_ADAK(28, "America/Adak"),
    PACIFIC_MARQUESAS(29, "Pacific/Marquesas"),
    PACIFIC_GAMBIER(30, "Pacific/Gambier"),
    PACIFIC_PITCAIRN(31, "Pacific/Pitcairn"),
    AMERICA_PHOENIX(32, "America/Phoenix"),
    AMERICA_GUATEMALA(33, "America/Guatemala"),
    AMERICA_BOGOTA(34, "America/Bogota"),
    AMERICA_LA_PAZ(35, "America/La_Paz"),
    AMERICA_ST_JOHNS(36, "America/St_Johns"),
    AMERICA_MIQUELON(37, "America/Miquelon"),
    AMERICA_NUUK(38, "America/Nuuk"),
    ATLANTIC_CAPE_VERDE(39, "Atlantic/Cape_Verde"),
    ANTARCTICA_TROLL(40, "Antarctica/Troll"),
    AFRICA_LAGOS(41, "Africa/Lagos"),
    AFRICA_JOHANNESBURG(42, "Africa/Johannesburg"),
    ASIA_TEHRAN(43, "Asia/Tehran"),
    ASIA_KABUL(44, "Asia/Kabul"),
    ASIA_KATHMANDU(45, "Asia/Kathmandu"),
    ASIA_YANGON(46, "Asia/Yangon"),
    AUSTRALIA_EUCLA(47, "Australia/Eucla"),
    AUSTRALIA_DARWIN(48, "Australia/Darwin"),
    AUSTRALIA_ADELAIDE(49, "Australia/Adelaide"),
    AUSTRALIA_BRISBANE(50, "Australia/Brisbane"),
    AUSTRALIA_LORD_HOWE(51, "Australia/Lord_Howe"),
    PACIFIC_NORFOLK(52, "Pacific/Norfolk"),
    ASIA_KAMCHATKA(53, "Asia/Kamchatka"),
    PACIFIC_CHATHAM(54, "Pacific/Chatham"),
    PACIFIC_TONGATAPU(55, "Pacific/Tongatapu"),
    PACIFIC_KIRITIMATI(56, "Pacific/Kiritimati");

    Timezone(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static Timezone enumOf(int value) {
        // Walks the constants in order, so enumOf(21) stops at ASIA_SHANGHAI on the 21st
        // comparison. An id of 0, 57 or any negative number finds no match and returns null, so
        // callers need a null check.
        for (Timezone item : Timezone.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * 取枚举的描述
     *
     * @return 枚举的描述
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 值转换
     *
     * @return 枚举的Value
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Numeric id shared with the native layer, unique across the constants.
     */
    private int value;

    /**
     * Zone identifier in IANA tz database form, which getDescription returns unchanged.
     */
    private String description;
}
