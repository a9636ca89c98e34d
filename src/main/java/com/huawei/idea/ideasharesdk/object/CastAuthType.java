/*
 * Single-bit cast permission flags, which ShareAppCastAuthInfo tests against its auth values with
 * bitwise AND.
 */
package com.huawei.idea.ideasharesdk.object;

public interface CastAuthType {
    int AUTH_MIRROR = 0x01;
    int AUTH_PROJECTION = 0x02;
    int AUTH_MODERATOR = 0x04;
}
