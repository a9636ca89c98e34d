/*
 * Pairs a DeployType with a ServerInfo in a chainable holder whose setters return this; either
 * field stays null until its setter runs.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.DeployType;

/**
 * DeployInfo
 */
public class DeployInfo {
    private DeployType deployType;
    private ServerInfo serverInfo;

    public DeployType getDeployType() {
        return deployType;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public DeployInfo setDeployType(DeployType deployType) {
        this.deployType = deployType;
        return this;
    }

    public DeployInfo setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
        return this;
    }
}
