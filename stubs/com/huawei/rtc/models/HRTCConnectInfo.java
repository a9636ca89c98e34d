// Stand-in for the RTC engine's parameter record (com.huawei.rtc.models.HRTCConnectInfo) that HRTCEngine
// passes to the engine, which is not rebuilt here; the stand-in engine reads none of its fields.
package com.huawei.rtc.models;

public class HRTCConnectInfo {
}
