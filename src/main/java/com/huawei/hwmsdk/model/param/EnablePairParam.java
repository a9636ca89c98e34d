/*
 * Carries the on/off pairing switch and the maximum pairing count. maxPairNum is stored without a
 * range check and defaults to 0, and the setters chain.
 */
package com.huawei.hwmsdk.model.param;

/**
 * 开启/关闭配对参数结构，参与开启/关闭配对接口
 */
public class EnablePairParam {
    /**
     * 是否开启配对
     */
    private boolean isPairer;
    /**
     * 最大配对数
     */
    private int maxPairNum;

    public boolean getIsPairer() {
        return isPairer;
    }

    public int getMaxPairNum() {
        return maxPairNum;
    }

    public EnablePairParam setIsPairer(boolean isPairer) {
        this.isPairer = isPairer;
        return this;
    }

    public EnablePairParam setMaxPairNum(int maxPairNum) {
        this.maxPairNum = maxPairNum;
        return this;
    }
}
