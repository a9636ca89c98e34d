/*
 * Holds a command message whose JSON keys map onto fields through Gson's @SerializedName, plus a
 * nested error record of code, message and stream type. Getters and setters give plain access to
 * every field, and both toString methods build log text that leaves out the optional mainWindow
 * and streamType parts when they are empty.
 */
package com.huawei.hwmconf.presentation.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import unnamed.BaseModel;
import com.google.gson.annotations.SerializedName;

public class LiveWebinarJSModel extends BaseModel {
    @SerializedName("cmd")
    private String cmd;
    @SerializedName("errorInfo")
    private ErrorInfo errorInfo;
    @SerializedName("mainWindow")
    private String mainWindow;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("streamType")
    private String streamType;

    /**
     * Error details carried inside the message; it stays null when the JSON has no errorInfo
     * object.
     */
    public static class ErrorInfo extends BaseModel {

        @SerializedName("errorCode")
        private int errorCode;
        @SerializedName("errorMsg")
        private String errorMsg;
        @SerializedName("streamType")
        private String streamType;

        /**
         * TextUtils.isEmpty treats null and "" alike, so both give "", and a streamType of "x"
         * gives ", streamType='x".
         */
        private String streamTypeToString() {
            if (TextUtils.isEmpty(streamType)) {
                return "";
            }
            return ", streamType='" + streamType;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getStreamType() {
            return streamType;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setStreamType(String streamType) {
            this.streamType = streamType;
        }

        @NonNull
        @Override
        public String toString() {
            // errorCode is an int, so it prints as 0 when the JSON omits it, while a missing
            // errorMsg prints as "null".
            return "ErrorInfo{"
                    + "errorCode=" + errorCode
                    + ", errorMsg='" + errorMsg
                    + streamTypeToString()
                    + "}";
        }
    }

    private String mainWindowToString() {
        if (TextUtils.isEmpty(mainWindow)) {
            return "";
        }
        return ", mainWindow='" + mainWindow;
    }

    /**
     * Reads streamType despite its name and follows the same empty-check rule as
     * mainWindowToString.
     */
    private String mediaTypeToString() {
        if (TextUtils.isEmpty(streamType)) {
            return "";
        }
        return ", streamType='" + streamType;
    }

    public String getCmd() {
        return cmd;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public String getMainWindow() {
        return mainWindow;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setMainWindow(String mainWindow) {
        this.mainWindow = mainWindow;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    @NonNull
    @Override
    public String toString() {
        // The nested errorInfo is rendered through ErrorInfo.toString, and null cmd or sessionId
        // values appear as the text "null" through string concatenation; the output begins with a
        // space.
        return " LiveWebinarJSModel{"
                + "cmd='" + cmd
                + "'" + mainWindowToString()
                + "'" + mediaTypeToString()
                + ", errorInfo=" + errorInfo
                + ", sessionId='" + sessionId
                + "'}";
    }
}
