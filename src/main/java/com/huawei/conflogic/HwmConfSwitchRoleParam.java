/*
 * Notification payload carrying a target role and a status code in a nested public Param.
 */
package com.huawei.conflogic;

public class HwmConfSwitchRoleParam extends HwmConfNotifyBase {
    public Param param;

    public static class Param {
        public int destRole;
        public int status;
    }
}
