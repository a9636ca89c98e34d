/*
 * Read-only network detection result: a UtilsNetDetectQos result, int current and total state, an
 * average delay, proxy and return flags, sn, and discard, max and min delay.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.UtilsNetDetectQos;

/**
 * Utils net detect result.
 */
public class UtilsNetDetectResult {
    private int currentState;

    private int averageDelay;

    private UtilsNetDetectQos result;

    private int totalState;

    private String discard;

    private boolean isProxy;

    private boolean isReturn;

    private String sn;

    /**
     * Max and min delay are strings, while average delay is an int, so comparing them numerically
     * needs parsing first.
     */
    private String maxDelay;

    private String minDelay;

    public int getAverageDelay() {
        return averageDelay;
    }

    public int getCurrentState() {
        return currentState;
    }

    public String getDiscard() {
        return discard;
    }

    public boolean getIsProxy() {
        return isProxy;
    }

    public boolean getIsReturn() {
        return isReturn;
    }

    public String getMaxDelay() {
        return maxDelay;
    }

    public String getMinDelay() {
        return minDelay;
    }

    public UtilsNetDetectQos getResult() {
        return result;
    }

    public String getSn() {
        return sn;
    }

    public int getTotalState() {
        return totalState;
    }
}
