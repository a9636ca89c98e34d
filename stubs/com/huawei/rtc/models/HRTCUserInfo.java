// Stand-in for the RTC engine's user record (com.huawei.rtc.models.HRTCUserInfo) that HRTCEngine
// passes to the engine, which is not rebuilt here; the stand-in engine reads none of its fields.
package com.huawei.rtc.models;

public class HRTCUserInfo {
    public enum HRTCRoleType {
        HRTC_ROLE_TYPE_JOINER, HRTC_ROLE_TYPE_PUBLISHER, HRTC_ROLE_TYPE_PLAYER
    }
}
