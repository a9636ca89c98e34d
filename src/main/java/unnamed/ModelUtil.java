package unnamed;

/**
 * Preference keys of the downloaded AI models, one per CPU level and model.
 */
public final class ModelUtil {
    private ModelUtil() {
    }

    /**
     * For example HIGH, "vb" and "_downloaded_model_version" give "HIGH_vb_downloaded_model_version".
     */
    public static String buildPrefKey(CallCpuLevelOption level, String modelName, String suffix) {
        return level.name() + "_" + modelName + suffix;
    }
}
