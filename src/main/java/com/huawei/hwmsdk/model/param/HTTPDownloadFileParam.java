/*
 * Describes an HTTP download: the request and connection settings, plus the local path where the
 * file is to be stored. Setters return this for chaining, and unset fields stay null.
 */
package com.huawei.hwmsdk.model.param;

public class HTTPDownloadFileParam {

    private HTTPConfigParam configParam;

    /**
     * 文件本地存储路径
     */
    private String filePath;

    private HTTPReqParam reqParam;


    public HTTPConfigParam getConfigParam() {
        return configParam;
    }

    public String getFilePath() {
        return filePath;
    }

    public HTTPReqParam getReqParam() {
        return reqParam;
    }

    public HTTPDownloadFileParam setConfigParam(HTTPConfigParam configParam) {
        this.configParam = configParam;
        return this;
    }

    /**
     * The path is kept as given; nothing here checks that it exists or can be written.
     */
    public HTTPDownloadFileParam setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public HTTPDownloadFileParam setReqParam(HTTPReqParam reqParam) {
        this.reqParam = reqParam;
        return this;
    }
}
