package com.huawei.hwmsdk.model.result;

/**
 * Invite Share Result.
 */
public class InviteShareResult {
}
