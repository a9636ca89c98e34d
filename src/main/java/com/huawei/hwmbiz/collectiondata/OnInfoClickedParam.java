/*
 * Gson model for click JSON that carries only an id under args. Args has no setter, so id is
 * filled only when Gson parses the JSON.
 */
package com.huawei.hwmbiz.collectiondata;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

public class OnInfoClickedParam extends BaseModel {
    @SerializedName("args")
    private Args args;

    public Args getArgs() {
        return this.args;
    }

    public void setArgs(Args args) {
        this.args = args;
    }

    public static class Args {
        @SerializedName("id")
        private String id;

        public String getId() {
            return this.id;
        }
    }
}
