/*
 * Server set for network detection: msSrv, sbcSrv and middleSrv strings plus an isIntl flag, each
 * set through a setter that returns this, so the whole set can be built in one chain.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Utils net detect srvs.
 */
public class UtilsNetDetectSrvs {
    private String msSrv;

    private String sbcSrv;

    private String middleSrv;

    private boolean isIntl;

    public UtilsNetDetectSrvs setIsIntl(boolean isIntl) {
        this.isIntl = isIntl;
        return this;
    }

    public UtilsNetDetectSrvs setMiddleSrv(String middleSrv) {
        this.middleSrv = middleSrv;
        return this;
    }

    public UtilsNetDetectSrvs setMsSrv(String msSrv) {
        this.msSrv = msSrv;
        return this;
    }

    public UtilsNetDetectSrvs setSbcSrv(String sbcSrv) {
        this.sbcSrv = sbcSrv;
        return this;
    }
}
