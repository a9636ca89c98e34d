/*
 * Reports usage telemetry: most methods fill a UtilSpecialParam with a MonitorEventType event id,
 * a category in arg1, an event name in arg2 and a JSON string in args, then pass it to
 * PrivateSdkApi.getUtilsApi(). A JSONException is logged and the event is still sent; where
 * setArgs sits inside the try it goes out without args, otherwise with the keys put before the
 * failure. reportSimpleEvent instead buffers calls per event name in requestRecords and reports
 * only bursts. getInstance4 lazily creates a shared instance.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmsdk.model.param.UtilSpecialParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UtEventReporter2 extends UtReporter2 {
    /**
     * Created lazily by getInstance4; volatile so the published reference is seen across threads,
     * while creation itself is guarded by that synchronized method.
     */
    private static volatile UtEventReporter2 instance2 = null;
    private static final String TAG = "ko2";
    /**
     * Maps each event name passed to reportSimpleEvent to the FileEntry records kept for its burst
     * detection.
     */
    private Map requestRecords = new HashMap();

    /**
     * 上报IdeaHub激活结果
     *
     * @param result   操作结果
     * @param errorMsg 错误信息
     */
    @Override
    public void reportUserInfo(String result, String errorMsg) {
        // result and errorMsg are added only when non-empty, since TextUtils.isEmpty is true for
        // both null and "", so with both missing the args are "{}".
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_ideahub_activation");
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(result)) {
                jsonObject.put("result", result);
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                jsonObject.put("errorMsg", errorMsg);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTIdeaHubActivation] failed: " + e.toString());
        }
        // setArgs follows the try, so even after a failed put the event still carries the keys
        // already added.
        bean.setArgs(jsonObject.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 上报动作计数事件
     */
    @Override
    public void reportJoinInfo(String confState, String confMediaType, String isAsCode, String isVideoConf, String isAutoJoinConf, String confImType) {
        // Uses the action-counter event id rather than the business-API one, and arg2 carries
        // confState directly instead of a fixed event name.
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.ACTION_COUNTER.getEventId());
        bean.setArg1("ut_event_action_counter");
        bean.setArg2(confState);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customArg1", confMediaType);
            jsonObject.put("customArg2", isAsCode);
            jsonObject.put("customArg3", isAutoJoinConf);
            jsonObject.put("confImType", isVideoConf);
            jsonObject.put("broadcast", confImType);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTActionCounter] failed: " + e.toString());
        }
        bean.setArgs(jsonObject.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 白板列表信息
     *
     * @param ugId    数量
     * @param spaceId 总数
     * @param id      是否成功
     */
    @Override
    public void reportLayoutChange(int ugId, int spaceId, boolean id) {
        // The boolean goes under result as the text "success" or "fail", next to the two integer
        // counts.
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_common_meetingspace_whiteboard_list");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("count", ugId);
            jsonObject.put("totalCount", spaceId);
            jsonObject.put("result", id ? "success" : "fail");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTMeetingSpaceDownloadInfo] failed: " + e.toString());
        }
        bean.setArgs(jsonObject.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 保存会议文件
     *
     * @param result   结果
     * @param errorMsg 错误信息
     */
    @Override
    public void reportChatMessage(String result, String errorMsg) {
        // Same shape as reportUserInfo: empty or null strings are left out, and only the arg2
        // event name and the warning tag differ.
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_save_meeting_file");
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(result)) {
                jsonObject.put("result", result);
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                jsonObject.put("errorMsg", errorMsg);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTSaveMeetingFile] failed: " + e.toString());
        }
        bean.setArgs(jsonObject.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 提交举报结果
     *
     * @param result    结果
     * @param errorCode 错误码
     * @param confId    类别
     */
    @Override
    public void reportInviteResult(String result, String errorCode, String confId) {
        // Building the JSON and setArgs share one try, so if a put fails the event is still sent
        // but with no args at all. org.json's put with a null value removes the key, so null
        // arguments simply do not appear.
        ErrorLogHelper.logError(TAG, "addUTSubmitReportResult");
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_report");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("category", confId);
            bean.setArgs(jsonObject.toString());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTSubmitReportResult] failed: " + e.toString());
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 打开会议文件
     *
     * @param result   结果
     * @param errorMsg 错误信息
     */
    @Override
    public void reportLoginEvent(String result, String errorMsg) {
        // Identical in structure to reportChatMessage; only the arg2 event name and the logged tag
        // differ.
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_open_meeting_file");
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(result)) {
                jsonObject.put("result", result);
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                jsonObject.put("errorMsg", errorMsg);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTOpenMeetingFile] failed: " + e.toString());
        }
        bean.setArgs(jsonObject.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * SSO认证模式的结果上报
     *
     * @param result           结果
     * @param verificationMode 认证模式
     * @param errorCode        错误码
     */
    @Override
    public void reportPollEvent(String result, String verificationMode, int errorCode) {
        // errorCode is stored as a JSON number while result and verificationMode stay strings; as
        // in reportInviteResult, a failed put leaves args unset.
        ErrorLogHelper.logError(TAG, "addUTSsoVerificationResult");
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_sso_verification_mode");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            jsonObject.put("verificationMode", verificationMode);
            jsonObject.put("errorCode", errorCode);
            bean.setArgs(jsonObject.toString());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTSsoVerificationResult] failed: " + e.toString());
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 上报隐私协议签署信息
     *
     * @param status         是否同意签署
     * @param errorCode      版本
     * @param strDiscription 语言类型
     * @param result         结果
     */
    @Override
    public void reportStateWithReason(boolean status, String errorCode, String strDiscription, String result) {
        // status is encoded as 1 or 0 under isAcceptSign, the same 1/0 style used for booleans in
        // reportException.
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_common_upload_privacy_sign");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isAcceptSign", status ? 1 : 0);
            jsonObject.put("version", errorCode);
            jsonObject.put("languageType", strDiscription);
            jsonObject.put("result", result);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTUploadPrivacySign] failed: " + e.toString());
        }
        bean.setArgs(jsonObject.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 发送事件
     *
     * @param event  事件
     * @param result 结果
     */
    @Override
    public void reportSimpleEvent(String event, String result) {
        // Sends one http-request action-counter report when an event name piles up more than five
        // records; the records for each name live in requestRecords, and the list is stored back
        // at the end even when it was newly created here.
        long nowTime = System.currentTimeMillis();
        List<FileEntry> records;
        if (requestRecords.containsKey(event)) {
            records = (List<FileEntry>) requestRecords.get(event);
        } else {
            records = new ArrayList<>();
        }
        int i = 0;
        // Removes head records whose getSize() value is more than 2000 ms behind now; the loop
        // halts at the first record that is not, or once its counter i reaches the shrinking list
        // size.
        while (i < records.size()) {
            // 2s 以前的数据丢弃
            if ((nowTime - records.get(0).getSize()) > 2 * 1000) {
                records.remove(0);
            } else {
                break;
            }
            i++;
        }
        // 添加本次事件记录
        records.add(new FileEntry(nowTime, event, result));
        // The sixth record triggers the report: six calls at 0, 300, 600, 900, 1200 and 1500 ms
        // drop nothing, reach size 6 on the last call, send one event built from all six texts and
        // empty the list, so a seventh call starts counting again from one.
        if (records.size() > 5) {
            // 记录的最后一条数据与第一条数据的时间段小于 2s 发送事件
            UtilSpecialParam bean = new UtilSpecialParam();
            bean.setEventId(MonitorEventType.ACTION_COUNTER.getEventId());
            bean.setArg1("ut_event_action_counter");
            bean.setArg2("ut_event_http_request");
            // The event name goes into arg3, which no other method in this class sets.
            bean.setArg3(event);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("customArg1", buildStackTrace(records));
            } catch (JSONException e) {
                ErrorLogHelper.logWarning(TAG, "[addUTHttpRequest] failed: " + e.toString());
            }
            bean.setArgs(jsonObject.toString());
            PrivateSdkApi.getUtilsApi().addUtEvent(bean);
            // Clearing after sending restarts the count; the emptied list is still put back into
            // requestRecords below.
            records.clear();
        } else {
            ErrorLogHelper.logInfo(TAG, "do nothing");
        }
        requestRecords.put(event, records);
    }

    private String buildStackTrace(List<FileEntry> records) {
        // Splits each record's getPath() text on "\n\t", keeps only the pieces between the first
        // and the last, drops any that mention io.reactivex.rxjava3 or java.util.concurrent and
        // joins the rest with no separator. For example "a\n\tb\n\tc\n\td" yields "bc", and text
        // with fewer than three pieces adds nothing.
        StringBuilder stringBuilder = new StringBuilder();
        for (int st = 0; st < records.size(); st++) {
            String[] entries = records.get(st).getPath().split("\n\t");
            for (int i = 1; i < entries.length - 1; i++) {
                if (!(entries[i].contains("io.reactivex.rxjava3")
                        || entries[i].contains("java.util.concurrent"))) {
                    stringBuilder.append(entries[i]);
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 发送投票状态
     *
     * @param sync   群组id
     * @param pTopic 会议id
     * @param ids    投票状态
     */
    @Override
    public void reportTripleEvent(String sync, String pTopic, String ids) {
        // The three strings go in under groudId, confId and voteState as passed; setArgs runs
        // after the try, so a failed put still sends the keys added before it.
        ErrorLogHelper.logError(TAG, "addUIVoteState");
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_common_receive_vote_state");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groudId", sync);
            jsonObject.put("confId", pTopic);
            jsonObject.put("voteState", ids);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTSendMsg] failed: " + e.toString());
        }
        bean.setArgs(jsonObject.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 自动登录结果
     *
     * @param result 结果
     */
    @Override
    public void reportTag(String result) {
        // Sent through addUtEventWithIndex with the ut_index_auto_login index instead of
        // addUtEvent; args stay unset if the put fails.
        ErrorLogHelper.logError(TAG, "addUTAutoLoginResult");
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_auto_login");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            bean.setArgs(jsonObject.toString());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTAutoLoginResult] failed: " + e.toString());
        }
        PrivateSdkApi.getUtilsApi().addUtEventWithIndex("ut_index_auto_login", bean);
    }

    /**
     * 会议控制结果
     *
     * @param result    结果
     * @param keyword   关键字
     * @param errorCode 错误码
     */
    @Override
    public void reportPairEvent(String result, String keyword, int errorCode) {
        // put returns the same JSONObject, so the first call both creates and fills it; errorCode
        // is stored as a number.
        ErrorLogHelper.logError(TAG, "addUTEvvoVexResult");
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_belteRex_ctrl");
        try {
            JSONObject jsonObject = new JSONObject().put("result", result);
            jsonObject.put("keyword", keyword);
            jsonObject.put("errorCode", errorCode);
            bean.setArgs(jsonObject.toString());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTEvvoVexResult] failed: " + e.toString());
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 发送反馈信息
     *
     * @param index          反馈类型
     * @param giftType       是否上传日志
     * @param type           反馈内容，超过20个字符时截断
     * @param isCheckPattern 是否带图片
     * @param contentType    手机号
     * @param cannonResult   异常信息
     * @param id             日志大小
     * @param confId         obs地址
     */
    @Override
    public void reportException(int index, boolean giftType, String type, boolean isCheckPattern, String contentType, Throwable cannonResult, long id, String confId) {
        // Uses the UI event id with arg1 ut_event_common_feedback and no arg2, and is sent with
        // the ut_index_feedback index rather than through addUtEvent.
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.UI.getEventId());
        bean.setArg1("ut_event_common_feedback");
        int replySelect = 20;
        // Text longer than 20 characters is cut to its first 20, so a 25-character string keeps
        // characters 0 to 19; null or short text passes unchanged.
        if (!TextUtils.isEmpty(type) && type.length() > replySelect) {
            type = type.substring(0, replySelect);
        }
        int errorCode = ServerException.getStatusCodeFromThrowable(cannonResult);
        // A null Throwable gives an empty errorMsg; otherwise Throwable.toString() supplies the
        // class name plus any message.
        String errorMsg = cannonResult == null ? "" : cannonResult.toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", index);
            // Booleans are stored as 1 or 0, and the phone value goes through
            // StringHelper.maskGeneric before it is stored.
            jsonObject.put("isUploadLog", giftType ? 1 : 0);
            jsonObject.put("logSize", id);
            jsonObject.put("content", type);
            jsonObject.put("hasPicture", isCheckPattern ? 1 : 0);
            jsonObject.put("phone", StringHelper.maskGeneric(contentType));
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("obsUrl", confId);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTSubmitFeedback] failed: " + e.toString());
        }
        bean.setArgs(jsonObject.toString());
        PrivateSdkApi.getUtilsApi().addUtEventWithIndex("ut_index_feedback", bean);
        ErrorLogHelper.logError(TAG, "addUTSubmitFeedback finish.");
    }

    /**
     * 升级包校验结果
     *
     * @param result                   校验结果
     * @param apkMsg                   耗时
     * @param originMsg                下载地址
     * @param apkFileLength            包大小
     * @param apkPackageName           远端包名
     * @param originPackageName        本地包名
     * @param apkVersion               远端版本
     * @param originVersion            本地版本
     * @param remoteTargetSdkVersion   远端包的 targetSdkVersion
     * @param localTargetSdkVersion    本地包的 targetSdkVersion
     * @param selfMinSdkVersion        远端包的 minSdkVersion
     * @param originMinSdkVersionCode  本地包的 minSdkVersion
     */
    @Override
    public void reportCallSummary(String result, String apkMsg,
                                  String originMsg, long apkFileLength,
                                  String apkPackageName, String originPackageName,
                                  String apkVersion, String originVersion,
                                  int remoteTargetSdkVersion, int localTargetSdkVersion,
                                  int selfMinSdkVersion, int originMinSdkVersionCode) {
        // The chained puts build the JSON in one statement, since each put returns the same
        // object; a failure part way keeps the keys put before it, which are still sent because
        // setArgs follows the try.
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.UI.getEventId());
        bean.setArg1("ut_event_common_upgrade");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", result).put("spendTime", apkMsg).put("downloadUrl", originMsg).put("fileSize", apkFileLength)
                    .put("apk_packagename", apkPackageName).put("origin_packagename", originPackageName).put("apk_version", apkVersion)
                    .put("origin_version", originVersion).put("apk_targetSdkVersion", remoteTargetSdkVersion)
                    .put("origin_targetSdkVersion", localTargetSdkVersion).put("apk_minSdkVersion", selfMinSdkVersion)
                    .put("origin_minSdkVersion", originMinSdkVersionCode);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTUpgradeVerify] failed: " + e.toString());
        }
        bean.setArgs(jsonObject.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 带状态的业务事件
     *
     * @param result    状态
     * @param eventDesc 事件名
     */
    @Override
    public void reportCodeEvent(int result, String eventDesc) {
        // The caller supplies the arg2 event name, and only the int status goes into the JSON.
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2(eventDesc);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", result);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTBizApiWithStatus] failed: " + e.toString());
        }
        bean.setArgs(jsonObject.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 启动事件
     *
     * @param userName 事件参数
     */
    @Override
    public void reportName(String userName) {
        ErrorLogHelper.logError(TAG, "addUTLauncher");
        // No JSON here: userName is sent as arg2 under the UI event id and arg1
        // ut_event_common_launcher, with args never set.
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.UI.getEventId());
        bean.setArg1("ut_event_common_launcher");
        bean.setArg2(userName);
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 绑定手机号结果上报
     *
     * @param result    结果
     * @param errorCode 错误码
     */
    @Override
    public void reportNamedCount(String result, int errorCode) {
        ErrorLogHelper.logError(TAG, "addUTWeChatBindPhone");
        // result and an int errorCode form the JSON; a failed put sends the event without args.
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_wechat_bind_phone");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            jsonObject.put("errorCode", errorCode);
            bean.setArgs(jsonObject.toString());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTWeChatBindPhone] failed: " + e.toString());
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 会议空间下载信息
     *
     * @param name    名称
     * @param version 大小
     * @param result  时间
     * @param time    结果
     */
    @Override
    public void reportQuadEvent(String name, String version, String result, String time) {
        // The four strings are written under name, size, time and result in argument order, with
        // setArgs after the try.
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_common_meetingspace_download_info");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("size", version);
            jsonObject.put("time", result);
            jsonObject.put("result", time);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTMeetingSpaceDownloadInfo] failed: " + e.toString());
        }
        bean.setArgs(jsonObject.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 上报内存总量
     * @param receiver 上报参数
     */
    @Override
    public void reportMessage(String receiver) {
        // The receiver string becomes args verbatim, without being wrapped in a JSONObject.
        UtilSpecialParam bean = new UtilSpecialParam();
        bean.setEventId(MonitorEventType.BIZ_API.getEventId());
        bean.setArg1("ut_event_biz_api");
        bean.setArg2("ut_event_total_memory");
        bean.setArgs(receiver);
        PrivateSdkApi.getUtilsApi().addUtEvent(bean);
    }

    /**
     * 用于存放应用启动时间
     */
    public enum LaunchTimeHolder {
        /**
         * Enum singleton, so INSTANCE is created once when the enum class initializes and shared
         * by all callers.
         */
        INSTANCE;

        /**
         * Public and mutable, so it can be written directly as well as through the setter; it
         * stays 0 until set, with no synchronization around access.
         */
        public long launchStartTimeStamp;

        public long getLaunchStartTimeStamp() {
            return launchStartTimeStamp;
        }

        public void setLaunchStartTimeStamp(long launchStartTimeStamp) {
            this.launchStartTimeStamp = launchStartTimeStamp;
        }
    }

    /**
     * Synchronized lazy creation: the first call builds the instance from its Application, and
     * later calls return that instance and ignore their argument.
     */
    public static synchronized UtEventReporter2 getInstance4(Application application) {
        if (instance2 == null) {
            instance2 = new UtEventReporter2(application);
        }
        return instance2;
    }

    /**
     * Public, so callers can still build separate instances besides the shared one from
     * getInstance4.
     */
    public UtEventReporter2(Application application) {
        super(application);
    }
}
