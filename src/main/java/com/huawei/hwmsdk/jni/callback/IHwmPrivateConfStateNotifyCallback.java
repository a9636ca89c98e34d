/*
 * Declares conference-state notifications for vote info, annotation permission, chip-encryption
 * mismatch, event info strings and AI record support.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.model.result.VoteInfo;

/**
 * conf state notify to upper app
 *
 */
public interface IHwmPrivateConfStateNotifyCallback {
    void onVoteInfoNotify(VoteInfo voteInfo);

    /**
     * Passes both the kind of annotation permission and a boolean flag for it in one call.
     */
    void onAnnotationPermissionChanged(AnnotationPermission annotationPermission, boolean permission);

    void onChipEncryptInconsistentNotify();

    void onConfEventInfoNotify(String confEventInfoType);

    void onConfSupportAiRecordChanged(boolean isAiRecord);
}
