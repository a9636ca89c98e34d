/*
 * Holds VmrInfo entries in a list plus a separate count; the list is kept by reference and the
 * count is not derived from it.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class VmrInfoSet {
    private int numOfVmrs;
    private List<VmrInfo> vmrs;

    public int getNumOfVmrs() {
        return numOfVmrs;
    }

    public List<VmrInfo> getVmrs() {
        return vmrs;
    }

    public VmrInfoSet setNumOfVmrs(int numOfVmrs) {
        this.numOfVmrs = numOfVmrs;
        return this;
    }

    public VmrInfoSet setVmrs(List<VmrInfo> vmrs) {
        this.vmrs = vmrs;
        return this;
    }
}
