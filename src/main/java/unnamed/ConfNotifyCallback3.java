/*
 * Receives conference-manager notifications from the meeting SDK and turns them into app-side
 * state. A point-to-point call record is copied field by field into a ConnectionConfig and passed
 * to the metrics sink of the UI SDK config, when one is set. A site notification saves the
 * reported server address through the login settings cache on a sub-thread scheduler. When that
 * save emits, the address is written into LoginSetting and the UI SDK config; a failed save is
 * only logged.
 */
package unnamed;

import com.huawei.hwmsdk.callback.simple.PrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CallBasicMemberInfo;
import com.huawei.hwmsdk.model.result.P2PConfRecordInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfNotifyCallback3 extends PrivateConfMgrNotifyCallback {
    private static final String TAG = "th2";
    /**
     * Success path of the save subscription: the static LoginSetting value is set from the
     * notified address, while the UI config is set from the address held by the emitted settings
     * object.
     */
    private static void saveServerAddress(String serverAddress, LoginSetting loginSetting) {
        ErrorLogHelper.logError(TAG, "set Server address:" + loginSetting.getServerAddress());
        LoginSetting.setServerAddress(serverAddress);
        UiSdkInitializer.getConfig().setServerAddress(loginSetting.getServerAddress());
    }

    /**
     * Error path of the save subscription; the failure is only logged, so LoginSetting and the
     * config keep their previous address.
     */
    private static void onError2(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }


    /**
     * p2p通话记录通知
     *
     * @param sdkerr     错误码
     * @param strDesc    错误码描述
     * @param cInfoInfo 会议记录信息
     */
    @Override
    public void onP2PConfRecordNotify(SDKERR sdkerr, String strDesc, P2PConfRecordInfo cInfoInfo) {
        ErrorLogHelper.logError(TAG, "onP2PConfRecordNotify : result = " + sdkerr.getValue() + ", reasonDesc = " + strDesc);
        // Caller and callee are copied into new CallBasicMemberInfo objects; when either is
        // missing on the SDK record, an empty member object is stored rather than null.
        ConnectionConfig record = new ConnectionConfig();
        CallBasicMemberInfo caller = new CallBasicMemberInfo();
        if (cInfoInfo.getCallerInfo() != null) {
            caller.setName(cInfoInfo.getCallerInfo().getName());
            caller.setNumber(cInfoInfo.getCallerInfo().getNumber());
            caller.setThirdAccount(cInfoInfo.getCallerInfo().getThirdAccount());
            caller.setExtendedField(cInfoInfo.getCallerInfo().getExtendedField());
            caller.setUuid(cInfoInfo.getCallerInfo().getUuid());
            caller.setCorpId(cInfoInfo.getCallerInfo().getCorpId());
        }
        // The caller goes into the record's listener slot and the callee into its callback slot.
        record.setListener(caller);
        CallBasicMemberInfo callee = new CallBasicMemberInfo();
        if (cInfoInfo.getCalleeInfo() != null) {
            callee.setName(cInfoInfo.getCalleeInfo().getName());
            callee.setNumber(cInfoInfo.getCalleeInfo().getNumber());
            callee.setThirdAccount(cInfoInfo.getCalleeInfo().getThirdAccount());
            callee.setExtendedField(cInfoInfo.getCalleeInfo().getExtendedField());
            callee.setUuid(cInfoInfo.getCalleeInfo().getUuid());
            callee.setCorpId(cInfoInfo.getCalleeInfo().getCorpId());
        }
        record.setCallback(callee);
        // Any call type other than AUDIO is recorded as video.
        record.setState(cInfoInfo.getCallType() == CallType.AUDIO ? ConfAudioVideoType.CONF_AUDIO : ConfAudioVideoType.CONF_VIDEO);
        // The four time values are spread over these setters: start time to startTime, start
        // timestamp to endTime, end time to timeout and end timestamp to delay, so readers of the
        // record must use this mapping.
        record.setStartTime(cInfoInfo.getStartTime());
        record.setEndTime(cInfoInfo.getStartTimeStamp());
        record.setTimeout(cInfoInfo.getEndTime());
        record.setDelay(cInfoInfo.getEndTimeStamp());
        // The call-out flag goes to active and the established flag to enabled.
        record.setActive(cInfoInfo.getIsCallOut());
        record.setEnabled(cInfoInfo.getIsCallEstablished());
        // The SDK result code and its description travel in count and tag.
        record.setCount(sdkerr.getValue());
        record.setTag(sdkerr.getDescription());
        // With no config or no metrics sink, the record is dropped after a warning.
        if (UiSdkInitializer.getConfig() != null && UiSdkInitializer.getConfig().getMetricsSink() != null) {
            UiSdkInitializer.getConfig().getMetricsSink().onConfRecord(record);
        } else {
            ErrorLogHelper.logWarning(TAG, "onP2PConfRecordNotify: HWMSdk.getSdkConfig() get Exception !");
        }
    }


    /**
     * 站点通知
     */
    @Override
    public void onSiteInfoNotify(SDKERR sdkerr, String serverInfo, String serverAddress) {
        ErrorLogHelper.logError(TAG, serverInfo + serverAddress);
        JSONArray args;
        try {
            // The address is wrapped as a one-entry key/value JSON array, the form passed to
            // saveLoginSettings here.
            args = new JSONArray()
                    .put(new JSONObject().put("key", "serverAddress").put("value", serverAddress));
            // LoginSetting and the config are updated only in the success callback, when the save
            // emits. A JSONException can only come from building the array above, in which case
            // nothing is saved.
            LoginSettingCache.getInstance(AppContextUtils.getApplication()).saveLoginSettings(args).subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .subscribe(loginSetting -> saveServerAddress(serverAddress, loginSetting),
                            error -> onError2(error));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "get Exception ");
        }
        // The remote-error check only adds a log line, and it runs whether or not the save was
        // started.
        if (RemoteErrorChecker.isRemoteError(sdkerr.getValue())) {
            ErrorLogHelper.logError(TAG, "onSiteInfoNotify show remote error message");
        }
    }
}
