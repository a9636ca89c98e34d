package com.huawei.hwmsdk.applicationdi;

/**
 * Writes the audiorouter log file under the given log path, with the levels of BaseLoggerHandler.
 */
public class AudioRouterLoggerHandler extends BaseLoggerHandler {
    public AudioRouterLoggerHandler(String logPath) {
        super(logPath, "audiorouter.txt");
    }
}
