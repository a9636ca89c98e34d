/*
 * Describes an HTTP file upload: request and connection settings, the local path of the file, the
 * form key the file is sent under, and extra form options with their count. Setters store values
 * and return this for chaining. Unset fields stay null or 0.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.model.result.HTTPFormOption;

import java.util.List;

public class HTTPUploadFileParam {

    private HTTPConfigParam configParam;

    /**
     * 上传文件的key
     */
    private String fileFormKey;

    /**
     * 文件本地路径
     */
    private String filePath;

    /**
     * 表单参数
     */
    private List<HTTPFormOption> formOption;

    /**
     * 表单参数长度
     */
    private int formOptionLen;

    private HTTPReqParam reqParam;

    public HTTPConfigParam getConfigParam() {
        return configParam;
    }

    public String getFileFormKey() {
        return fileFormKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public List<HTTPFormOption> getFormOption() {
        return formOption;
    }

    public int getFormOptionLen() {
        return formOptionLen;
    }

    public HTTPReqParam getReqParam() {
        return reqParam;
    }

    public HTTPUploadFileParam setConfigParam(HTTPConfigParam configParam) {
        this.configParam = configParam;
        return this;
    }

    public HTTPUploadFileParam setFileFormKey(String fileFormKey) {
        this.fileFormKey = fileFormKey;
        return this;
    }

    public HTTPUploadFileParam setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getFormOption.
     */
    public HTTPUploadFileParam setFormOption(List<HTTPFormOption> formOption) {
        this.formOption = formOption;
        return this;
    }

    /**
     * formOptionLen is kept apart from formOption and never computed from it. Two options with no
     * setFormOptionLen call still read 0.
     */
    public HTTPUploadFileParam setFormOptionLen(int formOptionLen) {
        this.formOptionLen = formOptionLen;
        return this;
    }

    public HTTPUploadFileParam setReqParam(HTTPReqParam reqParam) {
        this.reqParam = reqParam;
        return this;
    }
}
