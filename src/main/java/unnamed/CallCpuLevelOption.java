/*
 * Maps the strings "high", "middle" and "low" to options, and maps options to the SDK's call
 * CpuLevel values.
 */
package unnamed;

import com.huawei.hwmsdk.enums.CpuLevel;

public enum CallCpuLevelOption {
    HIGH("high"),
    MIDDLE("middle"),
    LOW("low");

    private String level;

    private CallCpuLevelOption(String aLevel) {
        this.level = aLevel;
    }

    /**
     * Matching is exact and case-sensitive; any other string, including null, gives null.
     */
    public static CallCpuLevelOption enumOf(String level) {
        for (CallCpuLevelOption item : values()) {
            if (item.getLevel().equals(level)) {
                return item;
            }
        }
        return null;
    }

    public String getLevel() {
        return this.level;
    }

    public CpuLevel toCpuLevel() {
        if (this == HIGH) {
            return CpuLevel.CALL_CPU_LEVEL_HIGH;
        }
        if (this == MIDDLE) {
            return CpuLevel.CALL_CPU_LEVEL_MIDDLE;
        }
        // Every option other than HIGH and MIDDLE becomes the low level.
        return CpuLevel.CALL_CPU_LEVEL_LOW;
    }
}
