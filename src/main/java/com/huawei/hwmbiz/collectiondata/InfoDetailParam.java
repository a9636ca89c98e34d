/*
 * Gson model for the detail-query JSON, with id and timestamps nested under args, e.g.
 * {"args":{"id":"x","timestamps":1500}}. A missing args stays null. A missing timestamps stays 0,
 * so any non-negative cached time counts as updated.
 */
package com.huawei.hwmbiz.collectiondata;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

public class InfoDetailParam extends BaseModel {
    @SerializedName("args")
    private Args args;

    public static class Args extends BaseModel {
        @SerializedName("id")
        private String id;
        @SerializedName("timestamps")
        private long timestamps;

        public String getId() {
            return this.id;
        }

        public long getTimestamps() {
            return this.timestamps;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTimestamps(long timestamps) {
            this.timestamps = timestamps;
        }
    }

    public Args getArgs() {
        return this.args;
    }

    public void setArgs(Args args) {
        this.args = args;
    }
}
