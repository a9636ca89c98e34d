/*
 * Holds the report parameters that ComplainPresenter fills and GsonUtils turns into JSON for the
 * page: app, device and scene identifiers at the top level and, nested in AdditionalContext, the
 * reported content and account.
 */
package com.huawei.cloudlink.cbgreport;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

/**
 * Parameters handed to the report page. The SerializedName values are the JSON keys the page reads, so
 * renaming them breaks the page.
 */
public class ComplainAddInfo extends BaseModel {
    /**
     * ComplainPresenter sets this to FileUtil.sha256Hex of the Android ID bytes, not the raw id.
     */
    @SerializedName("deviceId")
    private String deviceId;

    /**
     * Read by ComplainPresenter from the CBG_REPORT_APP_ID key of localConfig.properties in the
     * assets.
     */
    @SerializedName("appId")
    private String appId;

    /**
     * ComplainPresenter fills this and subSceneId with fixed strings for every report.
     */
    @SerializedName("sceneId")
    private String sceneId;

    @SerializedName("subSceneId")
    private String subSceneId;

    @SerializedName("additionalContext")
    private AdditionalContext additionalContext;

    public AdditionalContext getAdditionalContext() {
        return additionalContext;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSubSceneId() {
        return subSceneId;
    }

    public void setAdditionalContext(AdditionalContext additionalContext) {
        this.additionalContext = additionalContext;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSubSceneId(String subSceneId) {
        this.subSceneId = subSceneId;
    }

    /**
     * Serialized under additionalContext; ComplainPresenter sets contentId to the conference id,
     * contentTitle to an empty string, and the account fields to the reported person's id and
     * name.
     */
    public static class AdditionalContext extends BaseModel {
        @SerializedName("contentId")
        private String contentId;

        @SerializedName("complaintAccountId")
        private String complaintAccountId;

        @SerializedName("complaintAccountName")
        private String complaintAccountName;

        @SerializedName("contentTitle")
        private String contentTitle;

        public String getComplaintAccountId() {
            return complaintAccountId;
        }

        public String getComplaintAccountName() {
            return complaintAccountName;
        }

        public String getContentId() {
            return contentId;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setComplaintAccountId(String complaintAccountId) {
            this.complaintAccountId = complaintAccountId;
        }

        public void setComplaintAccountName(String complaintAccountName) {
            this.complaintAccountName = complaintAccountName;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }
    }
}
