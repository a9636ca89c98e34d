/*
 * Builds the report parameters for the page and records the page's submit result.
 * buildComplainInfo gathers the current conference id, an app id from asset properties and a
 * hashed device id, adds the account from setAccountInfo, and returns them as ComplainAddInfo
 * JSON. handleSubmitResult parses the page's reply, reports a success event with reason type,
 * account id and conference id, then refreshes the collected report data. setAccountInfo must run
 * before buildComplainInfo for the account fields to be filled.
 */
package com.huawei.cloudlink.cbgreport;

import com.huawei.hwmbiz.collectiondata.CollectionDataHelper;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import unnamed.AppContextUtils;
import unnamed.AssetPropertyReader;
import unnamed.ConfigProvider;
import unnamed.DeviceUtils;
import unnamed.FileUtil;
import unnamed.GsonUtils;
import unnamed.MeetingInviteController;
import unnamed.UtReporter;

public class ComplainPresenter extends MeetingInviteController {
    /**
     * Set only by buildComplainInfo, so it is null until then and keeps its previous value when no
     * meeting info is available.
     */
    private String conferenceId;

    private String accountId;

    private String accountName;

    public ComplainPresenter(ConfigProvider provider) {
        super(provider);
    }

    /**
     * Always returns true, turning on the screenshot policy the base controller applies.
     */
    @Override
    protected boolean shouldApplyScreenShotPolicy() {
        return true;
    }

    /**
     * 处理js回传的投诉提交结果
     *
     * @param jsonString 投诉结果json
     */
    public void handleSubmitResult(String jsonString) {
        ComplainJsCallback callback = GsonUtils.fromJson(jsonString, ComplainJsCallback.class);

        // When parsing gives null no event is sent, but the refresh below still runs.
        if (callback != null) {
            UtReporter.getReportListener().reportArrayEvent("ut_event_complain_submit_success", null,
                    callback.getComplainReasonType(), accountId, conferenceId);
        }
        CollectionDataHelper.refreshReportComplaints();
    }

    public String buildComplainInfo() {
        ConfBaseInfo confDetailInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confDetailInfo != null) {
            conferenceId = confDetailInfo.getConfId();
        }
        String appId = AssetPropertyReader.readAssetProperty(AppContextUtils.getApplication(), "localConfig.properties",
            "CBG_REPORT_APP_ID");
        // The Android ID bytes pass through FileUtil.sha256Hex, so the raw id is not put into the
        // JSON.
        String deviceId = FileUtil.sha256Hex(DeviceUtils.getAndroidId(AppContextUtils.getApplication())
            .getBytes());
        // 构建参数
        ComplainAddInfo complainAddInfo = new ComplainAddInfo();
        complainAddInfo.setAppId(appId);

        // Scene and sub-scene ids are fixed strings, the same for every report from this screen.
        complainAddInfo.setSceneId("2");
        complainAddInfo.setSubSceneId("4");
        complainAddInfo.setDeviceId(deviceId);
        ComplainAddInfo.AdditionalContext additionalContext = new ComplainAddInfo.AdditionalContext();
        additionalContext.setContentId(conferenceId);
        // The content title is always sent empty; only the id identifies the conference.
        additionalContext.setContentTitle("");
        additionalContext.setComplaintAccountId(accountId);
        additionalContext.setComplaintAccountName(accountName);
        complainAddInfo.setAdditionalContext(additionalContext);
        return GsonUtils.toJson(complainAddInfo);
    }

    public void setAccountInfo(String accountName, String accountId) {
        this.accountName = accountName;
        this.accountId = accountId;
    }
}
