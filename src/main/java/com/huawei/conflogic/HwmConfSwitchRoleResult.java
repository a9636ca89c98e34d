/*
 * Notification payload carrying the target role, a result code and a user id.
 */
package com.huawei.conflogic;

public class HwmConfSwitchRoleResult extends HwmConfNotifyBase {
    public Param param;

    public static class Param {
        public int destRole;
        public int result;
        public int userId;
    }
}
