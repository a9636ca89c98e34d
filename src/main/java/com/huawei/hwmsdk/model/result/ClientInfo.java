/*
 * Holds one client type value, set through a chaining setter that returns this instance.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ClientType;

/**
 * Client info.
 */
public class ClientInfo {
    private ClientType clientType;

    public ClientInfo setClientType(ClientType clientType) {
        this.clientType = clientType;
        return this;
    }
}
