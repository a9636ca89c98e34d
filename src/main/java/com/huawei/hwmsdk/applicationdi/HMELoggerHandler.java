package com.huawei.hwmsdk.applicationdi;

/**
 * Writes the hme log file under the given log path, with the levels of BaseLoggerHandler.
 */
public class HMELoggerHandler extends BaseLoggerHandler {
    public HMELoggerHandler(String logPath) {
        super(logPath, "hme.txt");
    }
}
