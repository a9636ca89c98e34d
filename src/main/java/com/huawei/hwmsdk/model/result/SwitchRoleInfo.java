/*
 * Read-only role switch status: the destination ConfRole and a SwitchRoleStatusType, both null on
 * a new instance.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;

/**
 * Switch role info.
 */
public class SwitchRoleInfo {
    private ConfRole destRole;

    private SwitchRoleStatusType status;

    public ConfRole getDestRole() {
        return destRole;
    }

    public SwitchRoleStatusType getStatus() {
        return status;
    }
}
