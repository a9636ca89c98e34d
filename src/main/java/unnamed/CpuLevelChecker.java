package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CpuLevel;

/**
 * The device's CPU level as the meeting SDK rates it, and checks against a required level.
 */
public final class CpuLevelChecker {
    private CpuLevelChecker() {
    }

    public static CpuLevel getCpuLevel() {
        return NativeSDK.getDeviceMgrApi().getCpuLevel();
    }

    /**
     * Whether the device's level is the given one or higher; an unrated device meets none.
     */
    public static boolean isCpuLevelAtLeast(CpuLevel level) {
        CpuLevel current = getCpuLevel();
        return current != null && current != CpuLevel.CALL_CPU_LEVEL_BUTT && current.getValue() >= level.getValue();
    }
}
