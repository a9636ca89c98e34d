/*
 * A read-only holder of VmrInfo entries and a count that is stored apart from the list; both have
 * getters only.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * Vmr info list.
 */
public class VmrInfoList {
    private List<VmrInfo> vmrs;

    private int numOfVmrs;

    public int getNumOfVmrs() {
        return numOfVmrs;
    }

    public List<VmrInfo> getVmrs() {
        return vmrs;
    }
}
