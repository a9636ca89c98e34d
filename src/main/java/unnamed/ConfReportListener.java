/*
 * Declares a void callback contract for reporting events and statistics: camera, video, sharing,
 * chat, layout, permissions, join, recording, errors, sessions and device data, plus generic forms
 * such as single strings, key-value pairs, int codes, JSON objects and varargs. It holds no state
 * and imposes no call order. Because every method returns void, an implementation cannot report
 * success or failure back to the caller.
 */
package unnamed;

import com.huawei.hwmfoundation.hook.model.Api;

import org.json.JSONObject;

public interface ConfReportListener {
    void reportNetworkEvent(String eventName, String eventType);

    void reportCameraState(int cameraId, int state, boolean status);

    void reportVideoStat(String statId, int width, int height, int frameRate);

    void reportShareEvent(String eventName, String docId, String shareType);

    void reportChatMessage(String chatAction, String chatTarget);

    void reportLayoutChange(int layoutType, int streamCount, boolean isChanged);

    void reportMuteChange(boolean isAllMuted);

    /**
     * Seven booleans follow the id in a fixed order; they are positional, so swapping two of them
     * still compiles and reports the wrong permission.
     */
    void reportPermissions(String confId, boolean screenShare, boolean docShare, boolean appShare, boolean fileShare, boolean chat, boolean privateChat,
            boolean annoation);

    void reportJoinInfo(String confId, String accessCode, String ip, String port, String deviceInfo, String callType);

    void reportInviteResult(String inviteId, String accountId, String result);

    void reportLoginEvent(String loginType, String loginId);

    void reportDocEvent(String docAction, String docId);

    void reportPollEvent(String pollAction, String pollType, int pollCount);

    void reportUserInfo(String userName, String accessCode);

    void reportCallError(String errorType, String errorCode, String errorMessage);

    void reportMeetingInfo(String meetingId, String accessCode, String totalMinutes, String userCount, String subject);

    void reportRecordInfo(String recordId, String recordType, String status, String duration, String size, String filePathStr, String accountId, String accessCode);

    void reportError(String errorMessage);

    void reportRateStat(int rate, int rtt, int jitter);

    /**
     * Takes the Api model type together with the HTTP method and URL as plain strings; reportApi
     * below takes only the Api.
     */
    void reportApiCall(Api apiName, String httpMethod, String url);

    void reportDuration(long start, long end);

    void reportStop();

    void reportRefresh();

    void reportSessionStat(int eventType, String eventId, String accountId, int sessionType, int accountType, int sessionValue, int deviceId, int eventData);

    void reportClose();

    void reportJsonEvent(JSONObject eventJson);

    void reportTextEvent(String eventType, String message);

    void reportTripleEvent(String eventType, String eventId, String message);

    void reportJsonDetail(String detailType, String detailId, JSONObject detailObj);

    /**
     * The record, lock, start and allow flags arrive as ints rather than booleans, followed by a
     * long timestamp and an attendee id.
     */
    void reportFullStat(String confId, int isRecord, int isLock, int isStart, int isAllow, long timestamp, String attendeeId);

    void reportFlush();

    /**
     * Mixes an int code, two booleans, three strings, a Throwable and a long; every argument is
     * positional, so adjacent booleans or strings can be swapped without a compile error.
     */
    void reportException(int exCode, boolean isRecoverable, String exMessage, boolean logMsg, String nativeMsg, Throwable throwable, long content_length, String exMsg2);

    void reportKeyValue(String key, String value);

    void reportBoolEvent(boolean eventValue, String eventMessage);

    void reportLayoutStat(int layout, int userCount, String bucketId, String subType, boolean result, boolean period, int descent, int committed);

    void reportMessage(String message);

    void reportCodeEvent(int times, String code);

    void reportCount(int userCount);

    void reportApi(Api api);

    /**
     * Twelve positional arguments in a mix of strings, a long duration and five ints, in that
     * order.
     */
    void reportCallSummary(String accountId, String eventid, String eventtype, long duration, String deviceId, String orientation, String deviceModel, String osVersion, int osType,
            int networkType, int appVersion, int appType);

    /**
     * When called with no trailing strings, the implementation receives an empty array for value.
     */
    void reportArrayEvent(String type, String tag, String... value);

    void reportEventWithCode(String event, int code, String name, String message);

    /**
     * One value slot always precedes the varargs, so at least one value position is passed even
     * when values is empty.
     */
    void reportVarargEvent(String type, String tag, String value, String... values);

    void reportFlagEvent(String event, boolean on, boolean ios, boolean android, String caller);

    void reportDeviceInfo(String deviceId, String imei, String constructor, String accountId, String sessionId, String content, String timestamp);

    void reportQuadEvent(String n1, String n2, String content1, String content2);

    void reportSingle(String single);

    void reportSimpleEvent(String eventType, String message);

    void reportIntEvent(String code, int msgid);

    void reportObjectEvent(String eventType, String messageType, JSONObject message);

    void reportStateWithReason(boolean isNeedExitAnnotate, String eventType, String eventMessage, String bucketId);

    void reportNamedInt(String type, int Tag);

    void reportNamedCount(String name, int count);

    void reportPair(int status, int code);

    void reportIndexToggle(int index, boolean isToggle);

    void reportToggle(String name, boolean status);

    void reportPairEvent(String eventType, String tag, int eventId);

    void reportTag(String content);

    void reportSwitch(boolean isLocalVideoState);

    void reportId(String eventId);

    void reportName(String name);

    void reportEnd();
}
