/*
 * Verification modes: NO_VERIFY, SERVER_VERIFY, and VERIFY_BUTT declared last, with no behaviour
 * attached here.
 */
package com.huawei.idea.ideasharesdk.object;

public enum VerifyMode {
    NO_VERIFY,
    SERVER_VERIFY,
    VERIFY_BUTT
}
