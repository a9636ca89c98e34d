/*
 * Carries one log record: its text, level and type, and the module, file, function and line it
 * came from. Setters return this for chaining and store values as given.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.LogLevel;
import com.huawei.hwmsdk.enums.LogType;

public class LogInfoParam {
    private String content;
    private String fileName;
    private String funcName;
    /**
     * An int with no range check; a record built without setLine keeps 0.
     */
    private int line;
    /**
     * logLevel and logType are separate fields, and leaving either unset makes its getter return
     * null.
     */
    private LogLevel logLevel;
    private LogType logType;
    private String moduleName;

    public String getContent() {
        return this.content;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFuncName() {
        return this.funcName;
    }

    public int getLine() {
        return this.line;
    }

    public LogLevel getLogLevel() {
        return this.logLevel;
    }

    public LogType getLogType() {
        return this.logType;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    /**
     * content is stored as passed, so a null or empty string goes through unchanged.
     */
    public LogInfoParam setContent(String content) {
        this.content = content;
        return this;
    }

    public LogInfoParam setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public LogInfoParam setFuncName(String funcName) {
        this.funcName = funcName;
        return this;
    }

    public LogInfoParam setLine(int line) {
        this.line = line;
        return this;
    }

    public LogInfoParam setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public LogInfoParam setLogType(LogType logType) {
        this.logType = logType;
        return this;
    }

    public LogInfoParam setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }
}
