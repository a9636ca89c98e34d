package unnamed;

import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import java.util.ArrayList;
import java.util.List;

/**
 * A meeting room of the account as the open API lists it: its id, and that a meeting in it takes
 * the room's fixed ID.
 */
public class VmrItem {
    private String vmrId;

    private final int vmrIdType = VmrIdType.FIXED_ID.getValue();

    public static VmrItem fromVmrInfo(VmrInfo vmrInfo) {
        if (vmrInfo == null) {
            return null;
        }
        VmrItem item = new VmrItem();
        item.vmrId = vmrInfo.getVmrId();
        return item;
    }

    public static List<VmrItem> fromVmrInfoList(VmrInfoList vmrInfoList) {
        List<VmrItem> items = new ArrayList<>();
        if (vmrInfoList == null || vmrInfoList.getVmrs() == null) {
            return items;
        }
        for (VmrInfo vmrInfo : vmrInfoList.getVmrs()) {
            VmrItem item = fromVmrInfo(vmrInfo);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    public String getVmrId() {
        return vmrId;
    }

    public int getVmrIdType() {
        return vmrIdType;
    }
}
