/*
 * Mutable holder of a conference ID, resource type and VmrInfo. The no-argument constructor calls
 * the mask constructor with mask 3, so the resource type defaults to ConfResourceType.NONE and
 * vmrInfo to null; confId is set only by setConfId.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.VmrInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VmrConfig {
    private String confId;
    private ConfResourceType confResourceType;
    private VmrInfo vmrInfo;

    public VmrConfig() {
        this(null, null, 3, null);
    }

    public final ConfResourceType getConfResourceType() {
        return this.confResourceType;
    }

    public final String getConfId() {
        return this.confId;
    }

    public final VmrInfo getVmrInfo() {
        return this.vmrInfo;
    }

    public final void setConfResourceType(ConfResourceType confResourceType) {
        this.confResourceType = confResourceType;
    }

    public final void setConfId(String confId) {
        this.confId = confId;
    }

    public final void setVmrInfo(VmrInfo vmrInfo) {
        this.vmrInfo = vmrInfo;
    }

    public VmrConfig(ConfResourceType confResourceType, VmrInfo vmrInfo) {
        this.confResourceType = confResourceType;
        this.vmrInfo = vmrInfo;
    }

    public VmrConfig(ConfResourceType confResourceType, VmrInfo vmrInfo, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of the mask replaces the resource type with NONE and bit 1 replaces vmrInfo with
        // null, so mask 3 applies both.
        this((i & 1) != 0 ? ConfResourceType.NONE : confResourceType, (i & 2) != 0 ? null : vmrInfo);
    }
}
