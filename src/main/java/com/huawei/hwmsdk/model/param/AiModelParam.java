/*
 * Holds the settings for an AI model request: server type, model type, load type and model path.
 * These are built by chaining setters, each of which stores its argument and returns the same
 * instance.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AiModelLoadType;
import com.huawei.hwmsdk.enums.AiModelType;
import com.huawei.hwmsdk.enums.ConfServerType;

/**
 * Ai model param.
 */
public class AiModelParam {
    private ConfServerType confServerType;

    private AiModelType aiModelType;

    private AiModelLoadType loadType;

    /**
     * Stored as given; nothing here checks that the path exists or is non-null.
     */
    private String modelPath;

    public AiModelParam setAiModelType(AiModelType aiModelType) {
        this.aiModelType = aiModelType;
        return this;
    }

    public AiModelParam setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public AiModelParam setLoadType(AiModelLoadType loadType) {
        this.loadType = loadType;
        return this;
    }

    public AiModelParam setModelPath(String modelPath) {
        this.modelPath = modelPath;
        return this;
    }
}
