/*
 * Wraps a single path string, set through a chaining setter and null until setCompressFilePath is
 * called.
 */
package com.huawei.hwmsdk.model.result;

public class ZipCompressFileInfo {
    private String compressFilePath;

    public String getCompressFilePath() {
        return this.compressFilePath;
    }

    public ZipCompressFileInfo setCompressFilePath(String compressFilePath) {
        this.compressFilePath = compressFilePath;
        return this;
    }
}
