/*
 * Gson model for the buffer-info JSON the modem pushes. The top-level object holds a
 * QOE_KIT_BufferData object, which holds appType, msgName and a buffInfo object with
 * highBufferTime, lowBufferTime and ulMacThr as ints. Hms5GKitUtil parses it and passes the three
 * buffInfo values on as modem thresholds.
 */
package com.huawei.hwmconf.presentation.hms5gkit;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

/**
 * BufferData Model
 */
public class HmsKitBufferData extends BaseModel {

    /**
     * The JSON key differs from the Java field name, and the annotation binds them.
     */
    @SerializedName("QOE_KIT_BufferData")
    private QOEKitBufferData qoeKitBufferdata;

    public QOEKitBufferData getQoeKitBufferData() {
        return qoeKitBufferdata;
    }

    public void setQoeKitBufferData(QOEKitBufferData qoeKitBufferdata) {
        this.qoeKitBufferdata = qoeKitBufferdata;
    }

    /**
     * Middle level of the JSON. A missing buffInfo key leaves buffInfo null, which Hms5GKitUtil
     * checks before use.
     */
    public static class QOEKitBufferData extends BaseModel {

        @SerializedName("appType")
        private int appType;

        @SerializedName("buffInfo")
        private BuffInfo buffInfo;

        @SerializedName("msgName")
        private int msgName;

        public int getAppType() {
            return appType;
        }

        public BuffInfo getBuffInfo() {
            return buffInfo;
        }

        public int getMsgName() {
            return msgName;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setBuffInfo(BuffInfo buffInfo) {
            this.buffInfo = buffInfo;
        }

        public void setMsgName(int msgName) {
            this.msgName = msgName;
        }

        /**
         * Innermost level, where each int defaults to 0 when its key is absent. For example,
         * {"QOE_KIT_BufferData":{"buffInfo":{"ulMacThr":5}}} yields ulMacThr 5 with both buffer
         * times 0.
         */
        public static class BuffInfo extends BaseModel {

            @SerializedName("highBufferTime")
            private int highBufferTime;

            @SerializedName("lowBufferTime")
            private int lowBufferTime;

            @SerializedName("ulMacThr")

            private int ulMacThr;

            public int getHighBufferTime() {
                return highBufferTime;
            }

            public int getLowBufferTime() {
                return lowBufferTime;
            }

            public int getUlMacThr() {
                return ulMacThr;
            }

            public void setHighBufferTime(int highBufferTime) {
                this.highBufferTime = highBufferTime;
            }

            public void setLowBufferTime(int lowBufferTime) {
                this.lowBufferTime = lowBufferTime;
            }

            public void setUlMacThr(int ulMacThr) {
                this.ulMacThr = ulMacThr;
            }
        }

    }
}
