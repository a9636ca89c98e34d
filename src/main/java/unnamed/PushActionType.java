/*
 * Push actions: disable, enable, or upload one of four token kinds.
 */
package unnamed;

public enum PushActionType {
    DISABLE_PUSH, ENABLE_PUSH, UPLOAD_HUAWEI_TOKEN, UPLOAD_FCM_TOKEN, UPLOAD_COS_TOKEN, UPLOAD_FTOS_TOKEN
}
