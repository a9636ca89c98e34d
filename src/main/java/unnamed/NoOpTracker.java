/*
 * Gives every conference report method in ConfReportListener an empty body, so any report sent
 * here is discarded. Nothing is stored, logged or forwarded, and no method throws or returns a
 * value. The class has no fields, so one instance can be shared by any number of callers and
 * called in any order without keeping state between calls.
 */
package unnamed;

import com.huawei.hwmfoundation.hook.model.Api;

import org.json.JSONObject;

public class NoOpTracker implements ConfReportListener {
    @Override
    public void reportMeetingInfo(String meetingId, String subject, String hostMail, String attendee,
            String dialIn) {
    }

    @Override
    public void reportShareEvent(String type, String shareType, String failMsg) {
    }

    @Override
    public void reportJoinInfo(String method, String result, String failMsg, String begin, String signal, String siteDomain) {
    }

    @Override
    public void reportUserInfo(String mail, String serverUrl) {
    }

    @Override
    public void reportRecordInfo(String method, String type, String result, String successMsg, String failMsg,
            String begin, String close, String fileSize) {
    }

    @Override
    public void reportLoginEvent(String username, String loginType) {
    }

    @Override
    public void reportCallError(String serverType, String errorCode, String errorMsg) {
    }

    @Override
    public void reportCallSummary(String meetingId, String hostMail, String hostPhone, long duration, String callMinute, String registerInfo, String dualModel, String forwardInfo, int connType, int totalCount, int speakerCount, int hostCount) {
    }

    @Override
    public void reportNetworkEvent(String eventType, String detail) {
    }

    @Override
    public void reportDocEvent(String type, String caller) {

    }

    @Override
    public void reportVideoStat(String format, int width, int height, int frameRate) {
    }

    @Override
    public void reportRateStat(int incomingAudioRate, int outgoingAudioRate, int incomingAudioLossRate) {

    }

    @Override
    public void reportMuteChange(boolean mute) {

    }

    @Override
    public void reportException(int errorCode, boolean mediaStarted, String vmtServerUrl, boolean wsConnect, String wsUrl, Throwable reason, long mediaConnId, String coreStack) {

    }

    @Override
    public void reportLayoutChange(int layout, int pageSize, boolean paged) {

    }

    @Override
    public void reportChatMessage(String fromUserTerminal, String toUserTerminal) {

    }

    @Override
    public void reportRefresh() {

    }

    @Override
    public void reportJsonEvent(JSONObject json) {

    }

    @Override
    public void reportKeyValue(String key, String value) {

    }

    @Override
    public void reportPollEvent(String callUri, String eventType, int pollId) {

    }

    @Override
    public void reportQuadEvent(String type, String arg1, String arg2, String arg3) {

    }

    @Override
    public void reportFlagEvent(String type, boolean status1, boolean status2, boolean status3, String sender) {

    }

    @Override
    public void reportStop() {

    }

    @Override
    public void reportFlush() {

    }

    @Override
    public void reportTripleEvent(String eventType, String eventId, String message) {

    }

    @Override
    public void reportIntEvent(String type, int count) {

    }

    @Override
    public void reportPair(int a, int b) {

    }

    @Override
    public void reportObjectEvent(String userId, String deviceId, JSONObject data) {

    }

    @Override
    public void reportId(String id) {

    }

    @Override
    public void reportIndexToggle(int index, boolean state) {

    }

    @Override
    public void reportSimpleEvent(String type, String tag) {

    }

    @Override
    public void reportName(String name) {

    }

    @Override
    public void reportClose() {

    }

    @Override
    public void reportToggle(String mode, boolean state) {

    }

    @Override
    public void reportJsonDetail(String id, String type, JSONObject stats) {

    }

    @Override
    public void reportTextEvent(String type, String text) {

    }

    @Override
    public void reportArrayEvent(String type, String error, String... items) {

    }

    @Override
    public void reportError(String meetingId) {
    }

    @Override
    public void reportApi(Api api) {

    }

    @Override
    public void reportApiCall(Api api, String callback, String status) {
    }

    @Override
    public void reportSingle(String event) {

    }

    @Override
    public void reportMessage(String msg) {

    }

    @Override
    public void reportNamedInt(String name, int value) {

    }

    @Override
    public void reportSwitch(boolean on) {

    }

    @Override
    public void reportTag(String tag) {

    }

    @Override
    public void reportInviteResult(String scnLxMonitoringData, String fromServerId, String invitedResult) {

    }

    @Override
    public void reportDuration(long duration, long type) {

    }

    @Override
    public void reportPermissions(String confId, boolean screenShare, boolean docShare, boolean appShare, boolean fileShare, boolean chat,
            boolean privateChat, boolean annotation) {

    }

    @Override
    public void reportNamedCount(String user, int time) {

    }

    @Override
    public void reportCodeEvent(int status, String code) {

    }

    @Override
    public void reportPairEvent(String srvId, String name, int count) {

    }

    @Override
    public void reportEnd() {

    }

    @Override
    public void reportVarargEvent(String reason, String callId, String from, String... others) {

    }

    @Override
    public void reportCount(int cnt) {

    }

    @Override
    public void reportBoolEvent(boolean status, String reason) {

    }

    @Override
    public void reportEventWithCode(String dir, int hresult, String onMode, String offMode) {

    }

    @Override
    public void reportStateWithReason(boolean active, String from, String to, String reason) {

    }

    @Override
    public void reportDeviceInfo(String user, String id, String reason, String status, String name, String device, String params) {

    }

    @Override
    public void reportCameraState(int error, int status, boolean active) {

    }

    @Override
    public void reportLayoutStat(int streamId, int callId, String mediaInfo, String appInfo, boolean hasLandscape, boolean hasPortrait,
            int landscapeCount, int portraitCount) {

    }

    @Override
    public void reportFullStat(String confId, int isRecord, int isLock, int isStart, int isAllow, long timestamp, String attendeeId) {

    }

    @Override
    public void reportSessionStat(int type, String arg1, String arg2, int arg3, int arg4, int arg5, int arg6, int arg7) {

    }

}
