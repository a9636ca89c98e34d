/*
 * Bundles a device's resource state: a status code, two flags, and references to
 * AccessAccountResource, ConcurrentResource and VmrResource objects. Each setter assigns its
 * argument and returns this, so the holder can be built in one chain.
 */
package com.huawei.hwmsdk.model.result;

/**
 * DeviceResource
 */
public class DeviceResource {
    /**
     * resourceStatus is a raw int with no range check, and it reads 0 when unset.
     */
    private int resourceStatus;
    private boolean isResourceExpireNotify;
    /**
     * The three resource fields hold the references passed in rather than copies, so later changes
     * to those objects show through the getters; each is null until set.
     */
    private AccessAccountResource accessAccountResource;
    private ConcurrentResource concurrentResource;
    private VmrResource vmrResource;
    /**
     * isEnableShareVmr is independent of vmrResource and may be true while vmrResource is null.
     */
    private boolean isEnableShareVmr;

    public AccessAccountResource getAccessAccountResource() {
        return accessAccountResource;
    }

    public ConcurrentResource getConcurrentResource() {
        return concurrentResource;
    }

    public boolean getIsEnableShareVmr() {
        return isEnableShareVmr;
    }

    public boolean getIsResourceExpireNotify() {
        return isResourceExpireNotify;
    }

    public int getResourceStatus() {
        return resourceStatus;
    }

    public VmrResource getVmrResource() {
        return vmrResource;
    }

    public DeviceResource setAccessAccountResource(AccessAccountResource accessAccountResource) {
        this.accessAccountResource = accessAccountResource;
        return this;
    }

    public DeviceResource setConcurrentResource(ConcurrentResource concurrentResource) {
        this.concurrentResource = concurrentResource;
        return this;
    }

    public DeviceResource setIsEnableShareVmr(boolean isEnableShareVmr) {
        this.isEnableShareVmr = isEnableShareVmr;
        return this;
    }

    public DeviceResource setIsResourceExpireNotify(boolean isResourceExpireNotify) {
        this.isResourceExpireNotify = isResourceExpireNotify;
        return this;
    }

    public DeviceResource setResourceStatus(int resourceStatus) {
        this.resourceStatus = resourceStatus;
        return this;
    }

    public DeviceResource setVmrResource(VmrResource vmrResource) {
        this.vmrResource = vmrResource;
        return this;
    }
}
