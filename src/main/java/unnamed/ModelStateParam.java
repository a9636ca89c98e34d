package unnamed;

/**
 * Which AI model the SDK was given, reported once its path is set: the device's algorithm
 * ability and CPU level, and the model's name and version (-1 when none is recorded).
 */
public class ModelStateParam {
    private final int algoAbility;

    private final int cpuLevel;

    private final String modelName;

    private final int modelVersion;

    public ModelStateParam(int algoAbility, int cpuLevel, String modelName, int modelVersion) {
        this.algoAbility = algoAbility;
        this.cpuLevel = cpuLevel;
        this.modelName = modelName;
        this.modelVersion = modelVersion;
    }

    public int getAlgoAbility() {
        return algoAbility;
    }

    public int getCpuLevel() {
        return cpuLevel;
    }

    public String getModelName() {
        return modelName;
    }

    public int getModelVersion() {
        return modelVersion;
    }
}
