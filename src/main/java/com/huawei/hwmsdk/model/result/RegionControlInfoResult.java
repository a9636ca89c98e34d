/*
 * Groups a QueryNonceInfoResult, an OfflineRegionControlInfo and a RegionInfo into one result,
 * each reached by a getter and replaced by a setter that returns this.
 */
package com.huawei.hwmsdk.model.result;

public class RegionControlInfoResult {
    /**
     * The parts are held by reference, not copied, so a change made to a nested object after it is
     * set shows through this result. Each part stays null until it is set.
     */
    private QueryNonceInfoResult nonceInfoResult;
    private OfflineRegionControlInfo offlineRegionControlInfo;
    private RegionInfo regionInfo;

    public QueryNonceInfoResult getNonceInfoResult() {
        return this.nonceInfoResult;
    }

    public OfflineRegionControlInfo getOfflineRegionControlInfo() {
        return this.offlineRegionControlInfo;
    }

    public RegionInfo getRegionInfo() {
        return this.regionInfo;
    }

    public RegionControlInfoResult setNonceInfoResult(QueryNonceInfoResult nonceInfoResult) {
        this.nonceInfoResult = nonceInfoResult;
        return this;
    }

    public RegionControlInfoResult setOfflineRegionControlInfo(OfflineRegionControlInfo offlineRegionControlInfo) {
        this.offlineRegionControlInfo = offlineRegionControlInfo;
        return this;
    }

    public RegionControlInfoResult setRegionInfo(RegionInfo regionInfo) {
        this.regionInfo = regionInfo;
        return this;
    }
}
