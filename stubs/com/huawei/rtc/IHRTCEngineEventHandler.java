// Stand-in for the RTC engine's event handler type (com.huawei.rtc.IHRTCEngineEventHandler) that
// HRTCEngine.create hands to the engine, which is not rebuilt here and reports no events.
package com.huawei.rtc;

public abstract class IHRTCEngineEventHandler {
}
