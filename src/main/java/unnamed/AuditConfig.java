/*
 * Holds one process-wide content-audit flag that is filled from corporate configuration.
 * applyCorpConfig scans the config's key/value entries and stores the parsed flag, and
 * isContentAuditEnabled reads it back; the flag is false until a matching entry has been applied.
 */
package unnamed;

import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.CommonConfig;

import java.util.List;

public class AuditConfig {
    private static boolean isEnableContentAudit;

    public static boolean isContentAuditEnabled() {
        return isEnableContentAudit;
    }

    /**
     * A null config or an empty entry list logs and returns early, so the flag keeps its previous
     * value.
     */
    public static void applyCorpConfig(CorpConfigParam config) {
        if (config == null) {
            ErrorLogHelper.logError("AuditAbility", "corpConfigParam is null");
            return;
        }
        List<CommonConfig> commonConfigs = config.getCommonConfigs();
        if (commonConfigs == null || commonConfigs.isEmpty()) {
            ErrorLogHelper.logError("AuditAbility", "commonConfigs is null or empty");
            return;
        }
        // Each entry with the matching key overwrites the flag, so if there are duplicates the
        // last one wins. Boolean.parseBoolean gives true only for "true" in any letter case; any
        // other value, or null, stores false.
        for (CommonConfig commonConfig : commonConfigs) {
            if ("enableContentAudit".equals(commonConfig.getKey())) {
                isEnableContentAudit = Boolean.parseBoolean(commonConfig.getValue());
            }
        }
        ErrorLogHelper.logError("AuditAbility", "enableContentAudit is " + isEnableContentAudit);
    }
}
