package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.MediaCapControlOperateType;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Function：打开/关闭媒体能力结果
 */
public class MediaCapControlResult {
    /**
     * 错误码
     */
    private SDKERR errorCode;

    /**
     * 错误描述
     */
    private String errorMsg;

    /**
     * 操作类型
     */
    private MediaCapControlOperateType operate;

    /**
     * 获取{@link #errorCode}
     *
     * @return 错误码
     */
    public SDKERR getErrorCode() {
        // Null until set, so a result built without setErrorCode carries no error code at all
        // rather than a success code.
        return errorCode;
    }

    /**
     * 设置{@link #errorCode}
     *
     * @param errorCode 错误码
     * @return 对象实例
     */
    public MediaCapControlResult setErrorCode(SDKERR errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    /**
     * 获取{@link #errorMsg}
     *
     * @return 错误描述
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * 设置{@link #errorMsg}
     *
     * @param errorMsg 错误描述
     * @return 对象实例
     */
    public MediaCapControlResult setErrorMsg(String errorMsg) {
        // Independent of errorCode; the message may be null even when a code is set.
        this.errorMsg = errorMsg;
        return this;
    }

    /**
     * 获取{@link #operate}
     *
     * @return 操作类型
     */
    public MediaCapControlOperateType getOperate() {
        return operate;
    }

    /**
     * 设置{@link #operate}
     *
     * @param operate 操作类型
     * @return 对象实例
     */
    public MediaCapControlResult setOperate(MediaCapControlOperateType operate) {
        this.operate = operate;
        return this;
    }
}
