/*
 * Exposes in-meeting conference state to Java callers by forwarding every query to the
 * IHwmConfState singleton and converting what it returns. Getters take four shapes: a primitive
 * passed straight through, an int mapped through an enum's enumOf, a JSON string whose named
 * object GsonUtils turns into a model (null when that object is missing or the text is not JSON),
 * and a JSON string whose "result" array becomes a typed list (empty in the same failure cases).
 * Several getters also time the native call and log a warning when it takes more than a second.
 * The constructor registers five native notify wrappers, each built around one of the listener
 * lists. The synchronized add and remove methods change only those lists and do not repeat the
 * native registration.
 */
package com.huawei.hwmsdk;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmsdk.callback.IConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.IVideoInfoNotifyCallback;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.AudioRecordState;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.CloudLiveStatus;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfLiveType;
import com.huawei.hwmsdk.enums.ConfModeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.IntelligentAssistantState;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.QuestionAnswerMode;
import com.huawei.hwmsdk.enums.RecordType;
import com.huawei.hwmsdk.enums.SimultaneousInterpretType;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.jni.IHwmConfState;
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmVideoInfoNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.AudienceWaitingInfo;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;
import com.huawei.hwmsdk.model.result.BasicConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.BreakoutConfAttendeeInfo;
import com.huawei.hwmsdk.model.result.BreakoutConfBasicSetting;
import com.huawei.hwmsdk.model.result.BreakoutSubConfInfo;
import com.huawei.hwmsdk.model.result.BroadcastAuxPicInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;
import com.huawei.hwmsdk.model.result.ConfPermissionMode;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.CustomMultiPicInfo;
import com.huawei.hwmsdk.model.result.DataConfQosInfo;
import com.huawei.hwmsdk.model.result.GuestWaitingBeforeConfInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.InviteOpenCameraInfo;
import com.huawei.hwmsdk.model.result.LayoutConfigRangeInfo;
import com.huawei.hwmsdk.model.result.LiveAddrTypeInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarShareInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.LocalRecordPathInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.NameInfo;
import com.huawei.hwmsdk.model.result.QosStateInfo;
import com.huawei.hwmsdk.model.result.RecordAbility;
import com.huawei.hwmsdk.model.result.RecordTaskInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.SensitiveWordInfo;
import com.huawei.hwmsdk.model.result.ServerMultiPicInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;

/**
 * 功能描述 会中状态
 */
public class IConfState extends SdkApi {

    /**
     * Listeners for conference-state notifications. The list is created at declaration, so it
     * already exists when the constructor builds its notify wrapper. The add method keeps nulls
     * and duplicates out. CopyOnWriteArrayList gives each iteration a stable snapshot, even while
     * another thread adds or removes a listener.
     */
    CopyOnWriteArrayList<IHwmConfStateNotifyCallback> mConfStateNotifyCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Listeners for local-video info. Unlike the conference-state list, this list is assigned
     * inside the constructor, just before the wrapper that receives it is built.
     */
    CopyOnWriteArrayList<IHwmVideoInfoNotifyCallback> mLocalVideoInfoNotifyCallbacks;
    /**
     * Listeners for major-video info. It has the same lifecycle as the local-video list: it is
     * assigned in the constructor and then handed to its own wrapper.
     */
    CopyOnWriteArrayList<IHwmVideoInfoNotifyCallback> mMajorVideoInfoNotifyCallbacks;
    /**
     * Listeners for normal-video info. It is assigned in the constructor before its wrapper is
     * constructed, so it is non-null once the constructor returns.
     */
    CopyOnWriteArrayList<IHwmVideoInfoNotifyCallback> mNormalVideoInfoNotifyCallbacks;
    /**
     * Listeners for share-video info. It is the last of the five channels wired up in the
     * constructor.
     */
    CopyOnWriteArrayList<IHwmVideoInfoNotifyCallback> mShareVideoInfoNotifyCallbacks;

    /**
     * Takes the native pointer for this API object and wires up all five notification channels in
     * one pass. Building a second instance calls the singleton's five setters again, each with a
     * new wrapper.
     */
    public IConfState(long aCPointer) {
        // Java requires the super call first. It hands the pointer to SdkApi, which defines how
        // the pointer is kept.
        super(aCPointer);
        // Builds the conference-state wrapper around the listener list, then passes the native
        // pointer obtained from that wrapper to the singleton.
        IHwmConfState.getInstance().setConfStateNotifyCallback(
                new IConfStateNotifyCallback(mConfStateNotifyCallbacks).getcPointer());
        // Each video list must be created before its wrapper is constructed. Swapping these two
        // steps would hand the wrapper a null list.
        mLocalVideoInfoNotifyCallbacks = new CopyOnWriteArrayList<>();
        // Local-video channel: the wrapper is built on the new list, and its pointer is registered
        // through setLocalVideoInfoNotifyCallback.
        IHwmConfState.getInstance().setLocalVideoInfoNotifyCallback(
                new IVideoInfoNotifyCallback(mLocalVideoInfoNotifyCallbacks).getcPointer());
        // Same create-then-wrap order for the major-video channel.
        mMajorVideoInfoNotifyCallbacks = new CopyOnWriteArrayList<>();
        // Registers the major-video wrapper's pointer with the singleton's major-video setter.
        IHwmConfState.getInstance().setMajorVideoInfoNotifyCallback(
                new IVideoInfoNotifyCallback(mMajorVideoInfoNotifyCallbacks).getcPointer());
        // Normal-video list, created before the wrapper that receives it.
        mNormalVideoInfoNotifyCallbacks = new CopyOnWriteArrayList<>();
        // Registers the normal-video wrapper's pointer through setNormalVideoInfoNotifyCallback.
        IHwmConfState.getInstance().setNormalVideoInfoNotifyCallback(
                new IVideoInfoNotifyCallback(mNormalVideoInfoNotifyCallbacks).getcPointer());
        // Share-video list, the last channel to be set up.
        mShareVideoInfoNotifyCallbacks = new CopyOnWriteArrayList<>();
        // Registers the share-video wrapper's pointer. After this call the singleton's five
        // setters have each received one wrapper from this instance.
        IHwmConfState.getInstance().setShareVideoInfoNotifyCallback(
                new IVideoInfoNotifyCallback(mShareVideoInfoNotifyCallbacks).getcPointer());
    }

    /**
     * 功能描述 添加回调
     *
     * @param iCallback 监听者回调
     */
    public synchronized void addConfStateNotifyCallback(IHwmConfStateNotifyCallback iCallback) {
        // A null listener is ignored, and contains() compares with equals, so adding the same
        // listener twice keeps one entry. The method is synchronized so that the contains check
        // and the add are one step for this object. CopyOnWriteArrayList alone would make each
        // call thread-safe, but not the pair.
        if ((iCallback != null) && !mConfStateNotifyCallbacks.contains(iCallback)) {
            mConfStateNotifyCallbacks.add(iCallback);
        }
    }

    /**
     * 功能描述 添加回调
     *
     * @param iCallback 监听者回调
     */
    public synchronized void addLocalVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback iCallback) {
        // Same null and duplicate filtering as the conference-state list, applied to local-video
        // listeners. Being synchronized on this object, it also excludes the other add and remove
        // methods while it runs.
        if ((iCallback != null) && !mLocalVideoInfoNotifyCallbacks.contains(iCallback)) {
            mLocalVideoInfoNotifyCallbacks.add(iCallback);
        }
    }

    /**
     * 功能描述 添加回调
     *
     * @param iCallback 监听者回调
     */
    public synchronized void addMajorVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback iCallback) {
        // The major-video list is guarded the same way. A listener already present is left in
        // place and not appended a second time.
        if ((iCallback != null) && !mMajorVideoInfoNotifyCallbacks.contains(iCallback)) {
            mMajorVideoInfoNotifyCallbacks.add(iCallback);
        }
    }

    /**
     * 功能描述 添加回调
     *
     * @param iCallback 监听者回调
     */
    public synchronized void addNormalVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback iCallback) {
        // Filters the normal-video list in the same way, so each distinct non-null listener
        // appears at most once when added through this method.
        if ((iCallback != null) && !mNormalVideoInfoNotifyCallbacks.contains(iCallback)) {
            mNormalVideoInfoNotifyCallbacks.add(iCallback);
        }
    }

    /**
     * 功能描述 添加回调
     *
     * @param iCallback 监听者回调
     */
    public synchronized void addShareVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback iCallback) {
        // Share-video registration keeps the same rules: null is rejected, and a listener equal to
        // one already present is skipped.
        if ((iCallback != null) && !mShareVideoInfoNotifyCallbacks.contains(iCallback)) {
            mShareVideoInfoNotifyCallbacks.add(iCallback);
        }
    }

    /**
     * 功能描述 获取所有与会者列表
     *
     * @return 与会者列表，无与会者则返回空列表
     */
    public List<AttendeeInfo> getAllAttendeeList() {
        // The native layer returns the whole attendee list as a JSON string. The entries sit under
        // the key "result".
        String res = IHwmConfState.getInstance().getAllAttendeeList();
        try {
            // Text that is not a JSON object throws JSONException, which the catch below handles.
            JSONObject callResult = new JSONObject(res);
            // optJSONArray returns null instead of throwing when "result" is missing or is not an
            // array. For example, both {} and {"result":{}} take the empty-list branch.
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // the conversion targets List<AttendeeInfo>. The array is written back to text
                // because GsonUtils takes a string.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<AttendeeInfo>>() {
                }.getType());
            } else {
                // Collections.emptyList is immutable. A caller that adds to the result must copy
                // it first, because this branch would throw on add.
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            // A parse failure is logged under the "SDK" tag and then swallowed. The caller gets an
            // empty list and cannot tell a parse error from a meeting with no attendees.
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 根据userId查询与会者
     *
     * @return AttendeeInfo 与会者信息，查询不到返回null
     */
    public AttendeeInfo getAttendeeByUserId(int userId) {
        // userId is forwarded unchanged. This method does no range or existence check; the lookup
        // happens natively.
        String res = IHwmConfState.getInstance().getAttendeeByUserId(userId);
        try {
            JSONObject callResult = new JSONObject(res);
            // optJSONObject is evaluated twice, once for the null test and once for the
            // conversion. A missing or non-object "attendeeInfo" gives null, e.g.
            // {"attendeeInfo":null} returns null.
            AttendeeInfo pinfo = callResult.optJSONObject("attendeeInfo") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("attendeeInfo").toString(), AttendeeInfo.class);
            return pinfo;
        } catch (JSONException e) {
            // Malformed JSON also gives null. So a null result can mean either that no attendee
            // matched or that the reply could not be parsed.
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * 功能描述 获取参会者列表
     *
     * @return 参会者列表，无参会者则返回空列表
     */
    public List<AttendeeInfo> getAttendeeList() {
        // Uses a different native query from getAllAttendeeList but unpacks the reply identically,
        // from "result" into AttendeeInfo elements.
        String res = IHwmConfState.getInstance().getAttendeeList();
        try {
            JSONObject callResult = new JSONObject(res);
            // A reply without a "result" array, such as {"code":0}, gives the empty list rather
            // than null.
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<AttendeeInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            // The exception path mirrors the missing-array path, so both failures look the same to
            // the caller.
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取在分会场中的与会者列表
     *
     * @return 与会者列表，没有则返回空列表
     */
    public List<BreakoutConfAttendeeInfo> getAttendeeListInBreakoutConf() {
        // The elements here are BreakoutConfAttendeeInfo rather than AttendeeInfo, so the
        // TypeToken below names that class.
        String res = IHwmConfState.getInstance().getAttendeeListInBreakoutConf();
        try {
            JSONObject callResult = new JSONObject(res);
            // Same "result" key as the main-meeting lists, even though the element type differs.
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<BreakoutConfAttendeeInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取支持进入分会场的与会者列表
     *
     * @return 与会者列表，查询不到返回空列表
     */
    public List<BreakoutConfAttendeeInfo> getAttendeeListSupportBreakoutConf() {
        // Queries the attendees that can be moved into breakout rooms. The parsing matches the
        // other breakout attendee lists.
        String res = IHwmConfState.getInstance().getAttendeeListSupportBreakoutConf();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // Converted to BreakoutConfAttendeeInfo. A "result" that is present but empty
                // gives whatever empty list GsonUtils returns, not Collections.emptyList.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<BreakoutConfAttendeeInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取分会场开始前的与会者列表
     *
     * @return 与会者列表，查询不到返回空列表
     */
    public List<BreakoutConfAttendeeInfo> getAttendeesListBeforeBreakoutConf() {
        // Queries the attendee list as it stands before breakout rooms start. The reply is decoded
        // from "result" into BreakoutConfAttendeeInfo elements.
        String res = IHwmConfState.getInstance().getAttendeesListBeforeBreakoutConf();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<BreakoutConfAttendeeInfo>>() {
                }.getType());
            } else {
                // Missing array: empty immutable list.
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取观众列表
     *
     * @return 观众列表
     */
    public List<AttendeeInfo> getAudienceList() {
        // Audience members come back as AttendeeInfo, the same model used for ordinary attendees.
        String res = IHwmConfState.getInstance().getAudienceList();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // The TypeToken is written on one line here, but it has the same effect as in the
                // attendee getters.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<AttendeeInfo>>() {}.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取观众列表最大成员数
     *
     * @return 观众列表最大成员数
     */
    public int getAudienceListLimit() {
        // Plain int passthrough. No conversion or bounds check is applied to the limit.
        return IHwmConfState.getInstance().getAudienceListLimit();
    }

    /**
     * 功能描述 获取观众池大小
     *
     * @return 观众池大小信息
     */
    public ShowAudienceSizeInfo getAudienceSizeInfo() {
        // Unlike getConfAudienceSize, which returns a bare int, this getter returns a structured
        // model read from the "showAudienceSizeInfo" object.
        String res = IHwmConfState.getInstance().getAudienceSizeInfo();
        // Starts as null and is returned after the try block. The catch returns null early, so
        // both the missing-key path and the parse-error path give null.
        ShowAudienceSizeInfo showAudienceSizeInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // Only a JSON object under "showAudienceSizeInfo" is converted. Any other value type
            // counts as absent.
            showAudienceSizeInfo = callResult.optJSONObject("showAudienceSizeInfo") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("showAudienceSizeInfo").toString(), ShowAudienceSizeInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return showAudienceSizeInfo;
    }

    /**
     * 功能描述 获取观众等候室信息
     *
     * @return 正在等候的观众信息
     */
    public AudienceWaitingInfo getAudienceWaitingInfo() {
        // Waiting-audience details come back as one JSON object keyed "audienceWaitingInfo".
        String res = IHwmConfState.getInstance().getAudienceWaitingInfo();
        AudienceWaitingInfo audienceWaitingInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // A missing key yields null, leaving the variable at its initial null.
            audienceWaitingInfo = callResult.optJSONObject("audienceWaitingInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("audienceWaitingInfo").toString(), AudienceWaitingInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return audienceWaitingInfo;
    }

    /**
     * 功能描述 获取音频数据
     *
     * @return 音频统计数据
     */
    public List<AudioStatsInfo> getAudioQOSInfo() {
        // Audio statistics form a list, so this getter uses the "result"-array shape rather than a
        // named object.
        String res = IHwmConfState.getInstance().getAudioQOSInfo();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // Each array element becomes one AudioStatsInfo.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<AudioStatsInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取分会场会议信息
     *
     * @return 分会场信息
     */
    public BasicConfInfoInBreakoutConf getBreakoutConfInfo() {
        // Breakout conference info is read from the object named "basicConfInfoInBreakoutConf".
        String res = IHwmConfState.getInstance().getBreakoutConfInfo();
        try {
            JSONObject callResult = new JSONObject(res);
            // The value is built and returned inside the try block, unlike the getters that assign
            // a pre-declared variable. The outcome is the same: null when the object is missing,
            // null on a parse error.
            BasicConfInfoInBreakoutConf pinfo = callResult.optJSONObject("basicConfInfoInBreakoutConf") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("basicConfInfoInBreakoutConf").toString(), BasicConfInfoInBreakoutConf.class);
            return pinfo;
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * 功能描述 获取分会场会议基本设置
     *
     * @return 分会场设置
     */
    public BreakoutConfBasicSetting getBreakoutConfSetting() {
        // Settings come from the "breakoutConfBasicSetting" object.
        String res = IHwmConfState.getInstance().getBreakoutConfSetting();
        try {
            JSONObject callResult = new JSONObject(res);
            // Evaluating optJSONObject twice is harmless here because the JSONObject is local and
            // not changed between the two calls.
            BreakoutConfBasicSetting breakoutConfBasicSetting = callResult.optJSONObject("breakoutConfBasicSetting") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("breakoutConfBasicSetting").toString(), BreakoutConfBasicSetting.class);
            return breakoutConfBasicSetting;
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * 功能描述 获取分会场状态
     *
     * @return 分会场状态
     */
    public BreakoutConfStatus getBreakoutConfState() {
        // enumOf turns the native int into a BreakoutConfStatus. How an unrecognised int is
        // treated is decided inside enumOf.
        return BreakoutConfStatus.enumOf(IHwmConfState.getInstance().getBreakoutConfState());
    }

    /**
     * 功能描述 获取广播上传的图片信息
     *
     * @return 广播上传的图片信息
     */
    public BroadcastAuxPicInfo getBroadcastAuxPicInfo() {
        // The broadcast picture model is read from the "broadcastAuxPicInfo" object.
        String res = IHwmConfState.getInstance().getBroadcastAuxPicInfo();
        BroadcastAuxPicInfo broadcastAuxPicInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // Absence of that object gives null, so callers must null-check before use.
            broadcastAuxPicInfo = callResult.optJSONObject("broadcastAuxPicInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("broadcastAuxPicInfo").toString(), BroadcastAuxPicInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return broadcastAuxPicInfo;
    }

    /**
     * 功能描述 获取聊天权限
     *
     * @return 聊天权限
     */
    public ChatPermission getChatPermission() {
        // Chat permission is carried as an int and mapped through ChatPermission.enumOf.
        return ChatPermission.enumOf(IHwmConfState.getInstance().getChatPermission());
    }

    /**
     * 功能描述 获取计费状态
     *
     * @return 计费状态
     */
    public CommercialStatusType getCommercialStatus() {
        // Wall-clock milliseconds are sampled around the native call for diagnostics only. The
        // result is returned whatever the duration.
        long before = System.currentTimeMillis();

        // The raw int is stored before conversion, so the timed span covers only the native call.
        int result = IHwmConfState.getInstance().getCommercialStatus();

        // Example: before 10000 and after 11500 give spend 1500. That exceeds 1000, so the warning
        // reads "getCommercialStatus spent 1500". A call of exactly 1000 ms is not logged.
        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getCommercialStatus spent " + spend);
        }
        // enumOf runs after the timing, so its cost is not counted toward the threshold.
        return CommercialStatusType.enumOf(result);
    }

    /**
     * 功能描述 获取允许入会的用户类型信息
     *
     * @return 允许入会的用户类型信息
     */
    public ConfAllowJoinUserType getConfAllowJoinUserType() {
        // The allowed-joiner type is an int mapped through ConfAllowJoinUserType.enumOf.
        return ConfAllowJoinUserType.enumOf(IHwmConfState.getInstance().getConfAllowJoinUserType());
    }

    /**
     * 功能描述 获取会议中参会人数
     *
     * @return 会议人数信息，失败返回null
     */
    public AttendeeSizeInfo getConfAttendeeSize() {
        // Attendee counts arrive as the "attendeeSizeInfo" object. The javadoc's "null on failure"
        // covers both a missing object and unparsable text.
        String res = IHwmConfState.getInstance().getConfAttendeeSize();
        AttendeeSizeInfo attendeeSizeInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // A reply such as {"attendeeSizeInfo":{}} still yields a model, with whatever defaults
            // GsonUtils leaves in fields that were not supplied.
            attendeeSizeInfo = callResult.optJSONObject("attendeeSizeInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("attendeeSizeInfo").toString(), AttendeeSizeInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return attendeeSizeInfo;
    }

    /**
     * 功能描述 获取观众池大小
     *
     * @return int 观众池大小
     */
    public int getConfAudienceSize() {
        // A bare int, as opposed to the structured size model returned by getAudienceSizeInfo.
        return IHwmConfState.getInstance().getConfAudienceSize();
    }

    /**
     * 功能描述 获取观众的视频布局
     *
     * @return 观众布局类型
     */
    public AudienceLayoutType getConfAudienceVideoLayout() {
        // The audience layout int is mapped to AudienceLayoutType.
        return AudienceLayoutType.enumOf(IHwmConfState.getInstance().getConfAudienceVideoLayout());
    }

    /**
     * 功能描述 获取会议录音状态
     *
     * @return 录音状态
     */
    public AudioRecordState getConfAudioRecordState() {
        // The audio recording state int is mapped to AudioRecordState.
        return AudioRecordState.enumOf(IHwmConfState.getInstance().getConfAudioRecordState());
    }

    /**
     * 功能描述 获取会议弹幕开关状态
     *
     * @return 弹幕开关状态
     */
    public boolean getConfBarrageSwitch() {
        // The barrage switch is returned as the native boolean, unchanged.
        return IHwmConfState.getInstance().getConfBarrageSwitch();
    }

    /**
     * 功能描述 获取会场广播信息
     *
     * @return 广播信息
     */
    public BroadcastInfo getConfBroadcastInfo() {
        // Broadcast details come from the "broadcastInfo" object.
        String res = IHwmConfState.getInstance().getConfBroadcastInfo();
        BroadcastInfo result = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // If the object is missing, result stays null and is returned after the try block.
            result = callResult.optJSONObject("broadcastInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("broadcastInfo").toString(), BroadcastInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return result;
    }

    /**
     * 功能描述 会议是否正在云直播
     *
     * @return 会议云直播状态
     */
    public CloudLiveStatus getConfCloudLive() {
        // Cloud live status is reported as an enum. Cloud recording, by contrast, returns a full
        // model.
        return CloudLiveStatus.enumOf(IHwmConfState.getInstance().getConfCloudLive());
    }

    /**
     * 功能描述 获取会议是否正在云录制
     *
     * @return 会议云录制状态
     */
    public CloudRecordInfo getConfCloudRecord() {
        // Cloud recording state is a JSON object keyed "cloudRecordInfo", not a plain flag.
        String info = IHwmConfState.getInstance().getConfCloudRecord();
        CloudRecordInfo cloudRecordInfo = null;
        try {
            JSONObject callResult = new JSONObject(info);
            // A non-object value under "cloudRecordInfo" is treated like a missing one and yields
            // null.
            cloudRecordInfo = callResult.optJSONObject("cloudRecordInfo") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("cloudRecordInfo").toString(), CloudRecordInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return cloudRecordInfo;
    }

    /**
     * 功能描述 获取会议连接信息
     *
     * @return 会议连接信息
     */
    public ConfConnectedInfo getConfConnectedInfo() {
        // Connection details are read from the "confConnectedInfo" object. getConfIsConnected
        // gives only the boolean.
        String res = IHwmConfState.getInstance().getConfConnectedInfo();
        ConfConnectedInfo confConnectedInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // null when the key is absent, otherwise a ConfConnectedInfo built by GsonUtils.
            confConnectedInfo = callResult.optJSONObject("confConnectedInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("confConnectedInfo").toString(), ConfConnectedInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return confConnectedInfo;
    }

    /**
     * 功能描述 获取企业是否开启了数据防泄漏音频开关
     *
     * @return 是否开启了数据防泄漏音频开关
     */
    public boolean getConfCorpEnableDataGuardAudio() {
        // Corporate-level data-guard audio flag. It is separate from the meeting-level
        // getConfEnableDataGuardAudio further down.
        return IHwmConfState.getInstance().getConfCorpEnableDataGuardAudio();
    }

    /**
     * 功能描述 获取企业是否开启了数据防泄漏视频开关
     *
     * @return 是否开启了数据防泄漏视频开关
     */
    public boolean getConfCorpEnableDataGuardVideo() {
        // Corporate-level counterpart of the meeting-level data-guard video flag.
        return IHwmConfState.getInstance().getConfCorpEnableDataGuardVideo();
    }

    /**
     * 功能描述 获取强制开启水印的企业是否开启水印
     *
     * @return 是否开启水印
     */
    public boolean getConfCorpForcedEnableWaterMark() {
        // The corporate forced-watermark flag is read directly from native. The meeting's own
        // watermark type comes from getConfWaterMarkEnable.
        return IHwmConfState.getInstance().getConfCorpForcedEnableWaterMark();
    }

    /**
     * 功能描述 获取是否支持企业防录屏开关
     *
     * @return 是否支持企业防录屏开关
     */
    public boolean getConfCorpSupportForbiddenScreenShots() {
        // Corporate support flag for screenshot blocking. Whether blocking is active comes from
        // getConfForbiddenScreenShots.
        return IHwmConfState.getInstance().getConfCorpSupportForbiddenScreenShots();
    }

    /**
     * 功能描述 获取企业会议是否支持水印
     *
     * @return 是否支持水印
     */
    public boolean getConfCorpSupportWaterMark() {
        // Corporate watermark support flag, passed through unchanged.
        return IHwmConfState.getInstance().getConfCorpSupportWaterMark();
    }

    /**
     * 功能描述 获取主持人会控开关是否开启了
     *
     * @return boolean true： 主持人打开 false：主持人关闭
     */
    public boolean getEvvoVexState() {
        // Same slow-call logging as getCommercialStatus, tagged with this method's name, and it
        // returns the native boolean unchanged.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getEvvoVexState();

        // Anything over 1000 ms triggers the warning, e.g. 1001 ms is logged and 1000 ms is not.
        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getEvvoVexState spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 获取会议是否支持取消共享
     *
     * @return 是否支持取消共享
     */
    public boolean getConfEnableCancelShare() {
        // Whether sharing can be cancelled is returned exactly as native reports it.
        return IHwmConfState.getInstance().getConfEnableCancelShare();
    }

    /**
     * 功能描述 获取数据防泄密音频开关
     *
     * @return 数据防泄密音频开关
     */
    public boolean getConfEnableDataGuardAudio() {
        // Meeting-level data-guard audio switch, as opposed to the corporate flag above.
        return IHwmConfState.getInstance().getConfEnableDataGuardAudio();
    }

    /**
     * 功能描述 获取数据防泄密视频开关
     *
     * @return 数据防泄密视频开关
     */
    public boolean getConfEnableDataGuardVideo() {
        // Meeting-level data-guard video switch.
        return IHwmConfState.getInstance().getConfEnableDataGuardVideo();
    }

    /**
     * 功能描述 获取防录屏功能状态
     *
     * @return 防录屏状态
     */
    public boolean getConfForbiddenScreenShots() {
        // Current screenshot-blocking state as a boolean.
        return IHwmConfState.getInstance().getConfForbiddenScreenShots();
    }

    /**
     * 功能描述 获取会议防录屏是否可被开启
     *
     * @return 防录屏可开启状态
     */
    public ForbiddenScreenShotsEnableType getConfForbiddenScreenShotsEnable() {
        // Whether screenshot blocking may be enabled, as an int mapped through
        // ForbiddenScreenShotsEnableType.enumOf.
        return ForbiddenScreenShotsEnableType.enumOf(IHwmConfState.getInstance().getConfForbiddenScreenShotsEnable());
    }

    /**
     * 功能描述 获取会议举手信息
     *
     * @return 会议举手信息
     */
    public ConfHandupInfo getConfHandupInfo() {
        // Hand-raise details come from the "confHandupInfo" object.
        String info = IHwmConfState.getInstance().getConfHandupInfo();
        ConfHandupInfo confHandupInfo = null;
        try {
            JSONObject callResult = new JSONObject(info);
            // A missing object yields null, and the method returns null.
            confHandupInfo = callResult.optJSONObject("confHandupInfo") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("confHandupInfo").toString(), ConfHandupInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return confHandupInfo;
    }

    /**
     * 功能描述 会议是否有协作主持人
     *
     * @return boolean true：会议有协作主持人
     */
    public boolean getConfHasCoHost() {
        // The co-host presence flag is passed straight through.
        return IHwmConfState.getInstance().getConfHasCoHost();
    }

    /**
     * 功能描述 获取当前会议是否有会议主席
     *
     * @return boolean true：存在会议主席 false：不存在会议主席
     */
    public boolean getConfHasHost() {
        // Host presence flag. getConfHost below returns an id without consulting this flag.
        return IHwmConfState.getInstance().getConfHasHost();
    }

    /**
     * 功能描述 会议主席与会者id
     *
     * @return int 会议主席与会者id
     */
    public int getConfHost() {
        // The raw host attendee id is returned. No special value is substituted here when the
        // meeting has no host.
        return IHwmConfState.getInstance().getConfHost();
    }

    /**
     * 功能描述 会议是否全体静音
     *
     * @return true：全体静音。false不是全体静音
     */
    public boolean getConfIsAllMuted() {
        // The all-muted flag is returned directly.
        return IHwmConfState.getInstance().getConfIsAllMuted();
    }

    /**
     * 功能描述 会议是否允许观众入会
     *
     * @return boolean true允许 false不允许
     */
    public boolean getConfIsAllowAudienceJoin() {
        // The audience-join permission flag is returned directly.
        return IHwmConfState.getInstance().getConfIsAllowAudienceJoin();
    }

    /**
     * 功能描述 获取当前会议是否支持改名
     *
     * @return boolean true：支持改名 false：不支持改名
     */
    public boolean getConfIsAllowRename() {
        // Rename permission is timed like the other logged getters. The warning carries the method
        // name and the elapsed milliseconds.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getConfIsAllowRename();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getConfIsAllowRename spent " + spend);
        }
        // The timing does not affect the returned value.
        return usable;
    }

    /**
     * 功能描述 会议是否允许自行解除静音
     *
     * @return true：允许。false不允许
     */
    public boolean getConfIsAllowUnmute() {
        // The self-unmute permission flag is returned directly.
        return IHwmConfState.getInstance().getConfIsAllowUnmute();
    }

    /**
     * 功能描述 查询会议连接状态
     *
     * @return true 会议已连接。false 尚未连接会议
     */
    public boolean getConfIsConnected() {
        // A quick boolean connection check. Full connection details come from
        // getConfConnectedInfo.
        return IHwmConfState.getInstance().getConfIsConnected();
    }

    /**
     * 功能描述 获取当前会议是否开启会议智能助理
     *
     * @return boolean true：会议智能助理已开启 false：会议智能助理未开启
     */
    public boolean getConfIsIntelligentAssistantOpened() {
        // Intelligent-assistant open state, timed and logged when the call exceeds one second.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getConfIsIntelligentAssistantOpened();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getConfIsIntelligentAssistantOpened spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 会议是否已经锁定
     *
     * @return true：已经锁定。false没有锁定
     */
    public boolean getConfIsLocked() {
        // Conference lock flag, passed through.
        return IHwmConfState.getInstance().getConfIsLocked();
    }

    /**
     * 功能描述 获取会议是否开启等候室
     *
     * @return boolean true：开启 false：未开启
     */
    public boolean getConfIsOpenWaitingRoom() {
        // Whether the waiting room is open. Support for a waiting room is queried separately
        // through getConfSupportWaitingRoom.
        return IHwmConfState.getInstance().getConfIsOpenWaitingRoom();
    }

    /**
     * 功能描述 会议是否暂停
     *
     * @return true 会议正在暂停。false 会议未暂停
     */
    public boolean getConfIsPaused() {
        // Pause flag, passed through.
        return IHwmConfState.getInstance().getConfIsPaused();
    }

    /**
     * 功能描述 会议中共享是否已经被锁定
     *
     * @return true：已经锁定。false：尚未锁定
     */
    public boolean getConfIsShareLocked() {
        // Share-lock flag, passed through.
        return IHwmConfState.getInstance().getConfIsShareLocked();
    }

    /**
     * 功能描述 获取同声传译是否已开启
     *
     * @return 是否已开启
     */
    public boolean getConfIsSimuInterpretOpened() {
        // Whether simultaneous interpretation is currently open. Support for it is
        // getConfSupportSimuInterpret.
        return IHwmConfState.getInstance().getConfIsSimuInterpretOpened();
    }

    /**
     * 功能描述 获取当前会议是否支持会议智能助理功能
     *
     * @return boolean true：支持 false：不支持
     */
    public boolean getConfIsSupportIntelligentAssistant() {
        // Support for the intelligent assistant, timed with the same 1000 ms warning rule as the
        // open-state getter above.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getConfIsSupportIntelligentAssistant();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getConfIsSupportIntelligentAssistant spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 是否支持实时字幕识别
     *
     * @return true 支持。false 不支持
     */
    public boolean getConfIsSupportSubtitle() {
        // Subtitle support flag. The language lists come from the two getConfSubtitleLanguage
        // getters.
        return IHwmConfState.getInstance().getConfIsSupportSubtitle();
    }

    /**
     * 功能描述 获取会议正在直播的类型
     *
     * @return 直播类型
     */
    public ConfLiveType getConfLiveType() {
        // The live type int is mapped to ConfLiveType.
        return ConfLiveType.enumOf(IHwmConfState.getInstance().getConfLiveType());
    }

    /**
     * 功能描述 获取会议是否正在本地录制
     *
     * @return 本地录制状态。
     */
    public LocalRecordInfo getConfLocalRecord() {
        // Local recording state is a model read from "localRecordInfo". The recording path is a
        // separate query, getSelfLocalRecord.
        String info = IHwmConfState.getInstance().getConfLocalRecord();
        LocalRecordInfo localRecordInfo = null;
        try {
            JSONObject callResult = new JSONObject(info);
            // null when that object is absent.
            localRecordInfo = callResult.optJSONObject("localRecordInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("localRecordInfo").toString(), LocalRecordInfo.class);

        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return localRecordInfo;
    }

    /**
     * 功能描述 获取会议模式
     *
     * @return 会议模式类型
     */
    public ConfModeType getConfModeType() {
        // The conference mode int is mapped to ConfModeType.
        return ConfModeType.enumOf(IHwmConfState.getInstance().getConfModeType());
    }

    /**
     * 功能描述 获取会议权限显示
     *
     * @return ConfPermissionMode-权限。
     */
    public List<ConfPermissionMode> getConfPermissionMode() {
        // Permission modes come back as a list under "result", even though the name reads like a
        // single value.
        String res = IHwmConfState.getInstance().getConfPermissionMode();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // Each array element becomes one ConfPermissionMode. A missing array gives the
                // immutable empty list.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<ConfPermissionMode>>() {}.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 查询点名信息
     *
     * @return RollCallInfo-点名信息。
     */
    public RollCallInfo getConfRollCallInfo() {
        // Roll-call details come from the "rollCallInfo" object.
        String info = IHwmConfState.getInstance().getConfRollCallInfo();
        RollCallInfo rollCallInfo = null;
        try {
            JSONObject callResult = new JSONObject(info);
            // Absent or non-object "rollCallInfo" yields null.
            rollCallInfo = callResult.optJSONObject("rollCallInfo") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("rollCallInfo").toString(), RollCallInfo.class);

        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return rollCallInfo;
    }

    /**
     * 功能描述 获取同声传译语言通道
     *
     * @return 同声传译语言通道
     */
    public List<ConfLanguageChannelInfo> getConfSimuInterpret() {
        // Interpretation channels use the ConfLanguageChannelInfo element type. The two subtitle
        // language getters below use the same type.
        String res = IHwmConfState.getInstance().getConfSimuInterpret();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // Array elements become ConfLanguageChannelInfo objects.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<ConfLanguageChannelInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取会议支持的字幕目标语言种类
     *
     * @return 语言种类信息
     */
    public List<ConfLanguageChannelInfo> getConfSubtitleLanguageDst() {
        // Subtitle target languages: same element type and parsing as the interpretation channels,
        // but from a different native query.
        String res = IHwmConfState.getInstance().getConfSubtitleLanguageDst();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // A reply like {"result":[]} gives an empty list from GsonUtils. A reply without
                // "result" gives Collections.emptyList.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<ConfLanguageChannelInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取会议支持的字幕源语言种类
     *
     * @return 语言种类信息
     */
    public List<ConfLanguageChannelInfo> getConfSubtitleLanguageSrc() {
        // Subtitle source languages, decoded the same way as the target list.
        String res = IHwmConfState.getInstance().getConfSubtitleLanguageSrc();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<ConfLanguageChannelInfo>>() {
                }.getType());
            } else {
                // Missing array: immutable empty list.
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取会议是否支持联席主持人功能
     *
     * @return boolean true 支持联席主持人功能 false 不支持联席主持人功能
     */
    public boolean getConfSupportCohost() {
        // Co-host support flag. getConfHasCoHost reports whether one is actually present.
        return IHwmConfState.getInstance().getConfSupportCohost();
    }

    /**
     * 功能描述 会议是否支持邀请共享
     *
     * @return true：支持。false：不支持
     */
    public boolean getConfSupportInviteShare() {
        // Invite-to-share support flag.
        return IHwmConfState.getInstance().getConfSupportInviteShare();
    }

    /**
     * 功能描述 获取会议是否支持二次拨号功能
     *
     * @return boolean true：支持 false：不支持
     */
    public boolean getConfSupportSecondaryDialing() {
        // Secondary-dialing support flag.
        return IHwmConfState.getInstance().getConfSupportSecondaryDialing();
    }

    /**
     * 功能描述 获取会议是否支持同声传译
     *
     * @return 是否支持
     */
    public boolean getConfSupportSimuInterpret() {
        // Simultaneous interpretation support flag, as distinct from whether it is open.
        return IHwmConfState.getInstance().getConfSupportSimuInterpret();
    }

    /**
     * 功能描述 查询会议是否支持等候室
     *
     * @return true支持等候室。false不支持
     */
    public boolean getConfSupportWaitingRoom() {
        // Waiting-room support flag.
        return IHwmConfState.getInstance().getConfSupportWaitingRoom();
    }

    /**
     * 功能描述 会议是否支持水印
     *
     * @return true：支持。false：不支持
     */
    public boolean getConfSupportWatermark() {
        // Meeting watermark support flag.
        return IHwmConfState.getInstance().getConfSupportWatermark();
    }

    /**
     * 功能描述 获取VMR会议最大时长
     *
     * @return int VMR会议最大时长。
     */
    public int getConfVmrMaxDuration() {
        // Max duration as a raw int. This method gives no unit and does no conversion.
        return IHwmConfState.getInstance().getConfVmrMaxDuration();
    }

    /**
     * 功能描述 获取会议水印开启类型
     *
     * @return 水印开启类型
     */
    public WaterMarkEnableType getConfWaterMarkEnable() {
        // The watermark enable type int is mapped to WaterMarkEnableType.
        return WaterMarkEnableType.enumOf(IHwmConfState.getInstance().getConfWaterMarkEnable());
    }

    /**
     * 功能描述 获取自定义多画面信息
     *
     * @return 自定义多画面 CustomMultiPicInfo
     */
    public CustomMultiPicInfo getCustomMultiPictureInfo() {
        // Custom multi-picture layout details come from the "customMultiPicInfo" object.
        String res = IHwmConfState.getInstance().getCustomMultiPictureInfo();
        CustomMultiPicInfo customMultiPicInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // null when the object is missing.
            customMultiPicInfo = callResult.optJSONObject("customMultiPicInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("customMultiPicInfo").toString(), CustomMultiPicInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return customMultiPicInfo;
    }

    /**
     * 功能描述 获取数据会议QOS信息
     *
     * @return 数据会议QOS信息
     */
    public DataConfQosInfo getDataConfQOSInfo() {
        // Data-conference QoS is a single model under "dataConfQosInfo". Audio and video QoS come
        // as lists.
        String res = IHwmConfState.getInstance().getDataConfQOSInfo();
        DataConfQosInfo dataConfQosInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // Absent object yields null.
            dataConfQosInfo = callResult.optJSONObject("dataConfQosInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("dataConfQosInfo").toString(), DataConfQosInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return dataConfQosInfo;
    }

    /**
     * 功能描述 获取是否开启允许打开摄像头
     *
     * @return boolean
     */
    public boolean getEnableAllowOpenCamera() {
        // Allow-open-camera flag, timed and logged past one second.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getEnableAllowOpenCamera();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getEnableAllowOpenCamera spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 获取批注动态背景使能情况
     *
     * @return true：动态背景已开启。false：动态背景已关闭
     */
    public boolean getEnableAnnotatorDynamicBackground() {
        // Annotation dynamic-background flag, passed through.
        return IHwmConfState.getInstance().getEnableAnnotatorDynamicBackground();
    }

    /**
     * 功能描述 获取强制关闭摄像头是否开启
     *
     * @return boolean true：已开启 false：未开启
     */
    public boolean getEnableForceCloseCamera() {
        // Force-close-camera flag, timed with the same threshold.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getEnableForceCloseCamera();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getEnableForceCloseCamera spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 查看是否开启了原声开关
     *
     * @return true：开启。false：不开启
     */
    public boolean getEnableOriginVoice() {
        // Same timing pattern, written without blank lines. The log tag names
        // getEnableOriginVoice.
        long before = System.currentTimeMillis();
        boolean enableOriginVoice = IHwmConfState.getInstance().getEnableOriginVoice();
        long spend = System.currentTimeMillis() - before;
        // For example, 2300 ms logs "getEnableOriginVoice spent 2300".
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getEnableOriginVoice spent " + spend);
        }
        return enableOriginVoice;
    }

    /**
     * 功能描述 获取是否请求批注权限
     *
     * @return true：当前处于请求状态，false：当前是未请求状态
     */
    public boolean getEnableRequestAnnotation() {
        // Annotation-request flag, passed through.
        return IHwmConfState.getInstance().getEnableRequestAnnotation();
    }

    /**
     * 功能描述 获取禁止手机观看共享是否开启
     *
     * @return true：已开启。false：已关闭
     */
    public boolean getForbiddenMobileViewShareState() {
        // Mobile share-viewing ban state, timed and logged when slow.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getForbiddenMobileViewShareState();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getForbiddenMobileViewShareState spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 获取会前等候信息
     *
     * @return GuestWaitingBeforeConfInfo
     */
    public GuestWaitingBeforeConfInfo getGuestWaitingBeforeConfInfo() {
        // Pre-meeting guest waiting details come from the "guestWaitingBeforeConfInfo" object.
        String res = IHwmConfState.getInstance().getGuestWaitingBeforeConfInfo();
        GuestWaitingBeforeConfInfo guestWaitingBeforeConfInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // Absent object yields null.
            guestWaitingBeforeConfInfo = callResult.optJSONObject("guestWaitingBeforeConfInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("guestWaitingBeforeConfInfo").toString(), GuestWaitingBeforeConfInfo.class);

        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return guestWaitingBeforeConfInfo;
    }

    /**
     * 功能描述 获取当前会议智能助理状态
     *
     * @return 智能助手打开状态
     */
    public IntelligentAssistantState getIntelligentAssistantState() {
        // The assistant state int is timed, then mapped to IntelligentAssistantState.
        long before = System.currentTimeMillis();

        int result = IHwmConfState.getInstance().getIntelligentAssistantState();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getIntelligentAssistantState spent " + spend);
        }
        // Conversion happens after the timing check, as in the other timed enum getters.
        return IntelligentAssistantState.enumOf(result);
    }

    /**
     * 功能描述 获取打断共享权限
     *
     * @return 打断共享权限
     */
    public InterruptSharePermission getInterruptSharePermission() {
        // The interrupt-share permission int is mapped through InterruptSharePermission.enumOf.
        return InterruptSharePermission.enumOf(IHwmConfState.getInstance().getInterruptSharePermission());
    }

    /**
     * 功能描述 获取邀请开启摄像头信息
     *
     * @return InviteOpenCameraInfo 对象
     */
    public InviteOpenCameraInfo getInviteOpenCameraInfo() {
        // Camera invitation details come from the "inviteOpenCameraInfo" object.
        String res = IHwmConfState.getInstance().getInviteOpenCameraInfo();
        InviteOpenCameraInfo inviteOpenCameraInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // Absent object yields null.
            inviteOpenCameraInfo = callResult.optJSONObject("inviteOpenCameraInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("inviteOpenCameraInfo").toString(), InviteOpenCameraInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return inviteOpenCameraInfo;
    }

    /**
     * 功能描述 获取是否允许打开自己的摄像头
     *
     * @return boolean
     */
    public boolean getIsAllowOpenCamera() {
        // Permission to open one's own camera, timed and logged.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getIsAllowOpenCamera();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getIsAllowOpenCamera spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 查询是否邀请打开麦克风
     *
     * @return boolean
     */
    public boolean getIsInviteOpenMic() {
        // Mic invitation flag, timed and logged.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getIsInviteOpenMic();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getIsInviteOpenMic spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 查询加入会议状态
     *
     * @return 加入会议状态
     */
    public JoinStatusType getJoinStatus() {
        // The join status int is mapped to JoinStatusType.
        return JoinStatusType.enumOf(IHwmConfState.getInstance().getJoinStatus());
    }

    /**
     * 功能描述 获取直播地址类型列表
     *
     * @return 直播地址类型列表
     */
    public List<LiveAddrTypeInfo> getLiveAddrTypeList() {
        // Live address types are a list under "result".
        String res = IHwmConfState.getInstance().getLiveAddrTypeList();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // Each element becomes a LiveAddrTypeInfo.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<LiveAddrTypeInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取会议直播和点播信息
     *
     * @return LiveWebinarInfo 直播和点播信息
     */
    public LiveWebinarInfo getLiveWebinarInfo() {
        // Live and on-demand details come from the "liveWebinarInfo" object.
        String info = IHwmConfState.getInstance().getLiveWebinarInfo();
        LiveWebinarInfo liveWebinarInfo = null;
        try {
            JSONObject callResult = new JSONObject(info);
            // null when the object is missing.
            liveWebinarInfo = callResult.optJSONObject("liveWebinarInfo") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("liveWebinarInfo").toString(), LiveWebinarInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return liveWebinarInfo;
    }

    /**
     * 功能描述 获取直播与点播共享模式
     *
     * @return LiveWebinarShareInfo 直播、点播共享信息
     */
    public LiveWebinarShareInfo getLiveWebinarShareInfo() {
        // Share mode for live and on-demand viewing comes from "liveWebinarShareInfo".
        String info = IHwmConfState.getInstance().getLiveWebinarShareInfo();
        LiveWebinarShareInfo liveWebinarShareInfo = null;
        try {
            JSONObject callResult = new JSONObject(info);
            // Absent object yields null.
            liveWebinarShareInfo = callResult.optJSONObject("liveWebinarShareInfo") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("liveWebinarShareInfo").toString(), LiveWebinarShareInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return liveWebinarShareInfo;
    }

    /**
     * 功能描述 获取本端视频麦克风状态
     *
     * @return AudioState 音频状态对象
     */
    public AudioState getLocalVideoAudioState() {
        // The local-video mic state int is mapped to AudioState, the same enum used by the
        // per-user getVideoAudioStateByUserId.
        return AudioState.enumOf(IHwmConfState.getInstance().getLocalVideoAudioState());
    }

    /**
     * 功能描述 获取本端视频是否使用封面图
     *
     * @return boolean true:是 false：否
     */
    public boolean getLocalVideoIsCoverImage() {
        // Local-video cover-image flag.
        return IHwmConfState.getInstance().getLocalVideoIsCoverImage();
    }

    /**
     * 功能描述 获取本端视频是否举手
     *
     * @return boolean true:是 false：否
     */
    public boolean getLocalVideoIsHandup() {
        // Local-video hand-raise flag. getSelfHandup is a separate native query.
        return IHwmConfState.getInstance().getLocalVideoIsHandup();
    }

    /**
     * 功能描述 获取本端视频是否高亮
     *
     * @return boolean true:是 false：否
     */
    public boolean getLocalVideoIsHighLight() {
        // Local-video highlight flag.
        return IHwmConfState.getInstance().getLocalVideoIsHighLight();
    }

    /**
     * 功能描述 获取本端视频是否在加载中
     *
     * @return boolean true:是 false：否
     */
    public boolean getLocalVideoIsLoading() {
        // Local-video loading flag.
        return IHwmConfState.getInstance().getLocalVideoIsLoading();
    }

    /**
     * 功能描述 获取本端视频是否静音
     *
     * @return boolean true:是 false：否
     */
    public boolean getLocalVideoIsMute() {
        // Local-video mute flag.
        return IHwmConfState.getInstance().getLocalVideoIsMute();
    }

    /**
     * 功能描述 获取本端视频的名字
     *
     * @return NameInfo 本端视频的名字
     */
    public NameInfo getLocalVideoName() {
        // The local-video name uses the "nameInfo" key, as do getSelfName and
        // getVideoNameByUserId.
        String info = IHwmConfState.getInstance().getLocalVideoName();
        NameInfo nameInfo = null;
        try {
            JSONObject callResult = new JSONObject(info);
            // Absent "nameInfo" yields null.
            nameInfo = callResult.optJSONObject("nameInfo") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("nameInfo").toString(), NameInfo.class);

        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return nameInfo;
    }

    /**
     * 功能描述 获取本端视频网络质量
     *
     * @return int 网络质量
     */
    public int getLocalVideoNetQuality() {
        // Local network quality as a raw int. No scale is defined in this method.
        return IHwmConfState.getInstance().getLocalVideoNetQuality();
    }

    /**
     * 功能描述 获取焦点用户ID
     *
     * @return int 焦点用户ID
     */
    public int getMajorVideoUserId() {
        // The major-video user id is returned as a raw int.
        return IHwmConfState.getInstance().getMajorVideoUserId();
    }

    /**
     * 功能描述 获取会议信息
     *
     * @return 会议信息
     */
    public MeetingInfo getMeetingInfo() {
        // Meeting details are read from the "meetingInfo" object.
        String res = IHwmConfState.getInstance().getMeetingInfo();
        MeetingInfo result = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // null when the object is missing.
            result = callResult.optJSONObject("meetingInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("meetingInfo").toString(), MeetingInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return result;
    }

    /**
     * 功能描述 获取已加入分会场的与会者列表
     *
     * @return 已加入分会场的与会者列表
     */
    public List<BreakoutConfAttendeeInfo> getOnlineAttendeeListInBreakoutConf() {
        // Online breakout attendees use the same element type and "result" key as the other
        // breakout attendee lists.
        String res = IHwmConfState.getInstance().getOnlineAttendeeListInBreakoutConf();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // Elements become BreakoutConfAttendeeInfo.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<BreakoutConfAttendeeInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取当前仅开启摄像头成员可见状态
     *
     * @return OnlyOpenCameraShowState 仅开启摄像头可见状态
     */
    public OnlyOpenCameraShowState getOnlyOpenCameraShowState() {
        // The camera-only visibility int is mapped to OnlyOpenCameraShowState.
        return OnlyOpenCameraShowState.enumOf(IHwmConfState.getInstance().getOnlyOpenCameraShowState());
    }

    /**
     * 功能描述 获取QOS
     *
     * @return QOS
     */
    public QosStateInfo getQOSInfo() {
        // Overall QoS state comes from the "qosStateInfo" object.
        String res = IHwmConfState.getInstance().getQOSInfo();
        QosStateInfo qosStateInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // Absent object yields null.
            qosStateInfo = callResult.optJSONObject("qosStateInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("qosStateInfo").toString(), QosStateInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return qosStateInfo;
    }

    /**
     * 功能描述 获取网络质量提示是否开启
     *
     * @return true：开启 false：关闭
     */
    public boolean getQualityPromptEnable() {
        // The network-quality prompt flag is passed through.
        return IHwmConfState.getInstance().getQualityPromptEnable();
    }

    /**
     * 功能描述 获取问答模式
     *
     * @return QuestionAnswerMode-问答模式。
     */
    public QuestionAnswerMode getQuestionAnswerMode() {
        // The Q&A mode int is timed, then mapped through QuestionAnswerMode.enumOf.
        long before = System.currentTimeMillis();

        int result = IHwmConfState.getInstance().getQuestionAnswerMode();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getQuestionAnswerMode spent " + spend);
        }
        return QuestionAnswerMode.enumOf(result);
    }

    /**
     * 功能描述 根据录制类型获取录制能力
     *
     * @param record 录制类型
     * @return RecordAbility 录制能力
     */
    public RecordAbility getRecordAbility(RecordType record) {
        // The RecordType enum itself, not an int, is passed to the native call. The reply is then
        // parsed like the other single-object getters.
        String info = IHwmConfState.getInstance().getRecordAbility(record);
        RecordAbility recordAbility = null;
        try {
            JSONObject callResult = new JSONObject(info);
            // Ability data sits under "recordAbility". A missing object yields null.
            recordAbility = callResult.optJSONObject("recordAbility") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("recordAbility").toString(), RecordAbility.class);

        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return recordAbility;
    }

    /**
     * 功能描述 录制辅流画面占比
     *
     * @return LayoutConfigRangeInfo
     */
    public LayoutConfigRangeInfo getRecordAuxAddVideoPic() {
        // The share-content picture ratio for recording comes from the "layoutConfigRangeInfo"
        // object.
        String res = IHwmConfState.getInstance().getRecordAuxAddVideoPic();
        LayoutConfigRangeInfo layoutConfigRangeInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // null when the object is absent.
            layoutConfigRangeInfo = callResult.optJSONObject("layoutConfigRangeInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("layoutConfigRangeInfo").toString(), LayoutConfigRangeInfo.class);

        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return layoutConfigRangeInfo;
    }

    /**
     * 功能描述 获取录制画面布局能力
     *
     * @return RecordTaskInfo
     */
    public RecordTaskInfo getRecordPictureLayoutAbilities() {
        // Recording layout abilities are returned as a RecordTaskInfo read from "recordTaskInfo".
        String res = IHwmConfState.getInstance().getRecordPictureLayoutAbilities();
        RecordTaskInfo recordTaskInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // Absent object yields null.
            recordTaskInfo = callResult.optJSONObject("recordTaskInfo") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("recordTaskInfo").toString(), RecordTaskInfo.class);

        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return recordTaskInfo;
    }

    /**
     * 功能描述 查询共享内容录制是否开启
     *
     * @return 是否开启 true：已开启 false：已关闭
     */
    public boolean getRecordShareVideo() {
        // The share-content recording flag is passed through.
        return IHwmConfState.getInstance().getRecordShareVideo();
    }

    /**
     * 功能描述 查询自身是否允许发言
     *
     * @return true：允许发言，false：不允许发言
     */
    public boolean getSelfAllowSpeak() {
        // The self speak-permission flag is passed through.
        return IHwmConfState.getInstance().getSelfAllowSpeak();
    }

    /**
     * 功能描述 获取本端在分会场中的信息
     *
     * @return 与会者信息
     */
    public BreakoutConfAttendeeInfo getSelfBreakoutConfInfo() {
        // Own breakout info is one BreakoutConfAttendeeInfo under "breakoutConfAttendeeInfo", the
        // same model the breakout lists hold.
        String res = IHwmConfState.getInstance().getSelfBreakoutConfInfo();
        try {
            JSONObject callResult = new JSONObject(res);
            // Built and returned inside the try block. A missing object gives null.
            BreakoutConfAttendeeInfo breakoutConfAttendeeInfo = callResult.optJSONObject("breakoutConfAttendeeInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("breakoutConfAttendeeInfo").toString(), BreakoutConfAttendeeInfo.class);
            return breakoutConfAttendeeInfo;
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * 功能描述 获取自己是否可转为观众
     *
     * @return boolean
     */
    public boolean getSelfCanSwitchToAudience() {
        // The switch-to-audience flag is passed through.
        return IHwmConfState.getInstance().getSelfCanSwitchToAudience();
    }

    /**
     * 功能描述 获取自己的信息
     *
     * @return 自己的信息
     */
    public SelfConstantInfo getSelfConstantInfo() {
        // Own constant info comes from the "selfConstantInfo" object.
        String res = IHwmConfState.getInstance().getSelfConstantInfo();
        SelfConstantInfo selfConstantInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // Absent object yields null.
            selfConstantInfo = callResult.optJSONObject("selfConstantInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("selfConstantInfo").toString(), SelfConstantInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return selfConstantInfo;
    }

    /**
     * 功能描述 自己是否举手
     *
     * @return boolean true:是 false：否
     */
    public boolean getSelfHandup() {
        // The self hand-raise flag comes from its own native query, separate from
        // getLocalVideoIsHandup.
        return IHwmConfState.getInstance().getSelfHandup();
    }

    /**
     * 功能描述 查询自身是否有云直播权限
     *
     * @return true 有云直播权限。false 无云直播权限
     */
    public boolean getSelfHasCloudLivePermission() {
        // The cloud-live permission flag is passed through.
        return IHwmConfState.getInstance().getSelfHasCloudLivePermission();
    }

    /**
     * 功能描述 查询自身是否有云录制权限
     *
     * @return true 有相应的权限。false 无相应的权限
     */
    public boolean getSelfHasCloudRecordPermission() {
        // The cloud-record permission flag is passed through.
        return IHwmConfState.getInstance().getSelfHasCloudRecordPermission();
    }

    /**
     * 功能描述 查询自身是否有本地录制权限
     *
     * @return true 有相应的权限。false 无相应的权限
     */
    public boolean getSelfHasLocalRecordPermission() {
        // The local-record permission flag is passed through.
        return IHwmConfState.getInstance().getSelfHasLocalRecordPermission();
    }

    /**
     * 功能描述 查询自身是否有找回主持人权限
     *
     * @return true：有该权限。false：无该权限
     */
    public boolean getSelfHasRetrieveHostPermission() {
        // The retrieve-host permission flag is passed through.
        return IHwmConfState.getInstance().getSelfHasRetrieveHostPermission();
    }

    /**
     * 功能描述 获取本方同声传译设置信息
     *
     * @return 本方同声传译设置信息
     */
    public InterpreterInfo getSelfInterpreter() {
        // Own interpretation settings come from the "interpreterInfo" object.
        String res = IHwmConfState.getInstance().getSelfInterpreter();
        InterpreterInfo interpreterInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // Absent object yields null.
            interpreterInfo = callResult.optJSONObject("interpreterInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("interpreterInfo").toString(), InterpreterInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return interpreterInfo;
    }

    /**
     * 功能描述 查询自身是否为匿名登录
     *
     * @return true：匿名登录。false：不是匿名登录
     */
    public boolean getSelfIsAnonymous() {
        // The anonymous-login flag is passed through.
        return IHwmConfState.getInstance().getSelfIsAnonymous();
    }

    /**
     * 功能描述 查询自身是否被邀请共享
     *
     * @return true：被邀请共享。false：未被邀请共享
     */
    public boolean getSelfIsInvitedShare() {
        // The invited-to-share flag is passed through.
        return IHwmConfState.getInstance().getSelfIsInvitedShare();
    }

    /**
     * 功能描述 获取自己的本地录制路径
     *
     * @return 路径信息
     */
    public LocalRecordPathInfo getSelfLocalRecord() {
        // The local recording path is a model under "localRecordPathInfo", separate from the
        // recording state in getConfLocalRecord.
        String res = IHwmConfState.getInstance().getSelfLocalRecord();
        LocalRecordPathInfo localRecordPathInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // null when the object is missing.
            localRecordPathInfo = callResult.optJSONObject("localRecordPathInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("localRecordPathInfo").toString(), LocalRecordPathInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return localRecordPathInfo;
    }

    /**
     * 功能描述 获取自己的名称
     *
     * @return 名称信息
     */
    public NameInfo getSelfName() {
        // The own name is parsed from "nameInfo" into the same NameInfo model as the video-name
        // getters.
        String res = IHwmConfState.getInstance().getSelfName();
        NameInfo nameInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // Absent object yields null.
            nameInfo = callResult.optJSONObject("nameInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("nameInfo").toString(), NameInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return nameInfo;
    }

    /**
     * 功能描述 自己在会议中所担任的角色
     *
     * @return ConfRole
     */
    public ConfRole getSelfRole() {
        // The role int is mapped to ConfRole.
        return ConfRole.enumOf(IHwmConfState.getInstance().getSelfRole());
    }

    /**
     * 功能描述 获取本端共享模式
     *
     * @return 共享模式
     */
    public ConfShareMode getSelfShareMode() {
        // The share mode int is mapped to ConfShareMode.
        return ConfShareMode.enumOf(IHwmConfState.getInstance().getSelfShareMode());
    }

    /**
     * 功能描述 查询自身是否在发起共享
     *
     * @return true 发起共享。false 没有共享
     */
    public boolean getSelfShareState() {
        // The self sharing flag is passed through.
        return IHwmConfState.getInstance().getSelfShareState();
    }

    /**
     * 功能描述 获取当前会议敏感词信息
     *
     * @return 敏感词信息列表
     */
    public List<SensitiveWordInfo> getSensitiveWordInfo() {
        // Sensitive words come as a list under "result".
        String res = IHwmConfState.getInstance().getSensitiveWordInfo();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // Each element becomes a SensitiveWordInfo. A missing array gives the immutable
                // empty list.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<SensitiveWordInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取服务器多画面信息
     *
     * @return 服务器多画面信息
     */
    public ServerMultiPicInfo getServerMultiPictureInfo() {
        // Server-side multi-picture details come from the "serverMultiPicInfo" object.
        String res = IHwmConfState.getInstance().getServerMultiPictureInfo();
        ServerMultiPicInfo serverMultiPicInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // Absent object yields null.
            serverMultiPicInfo = callResult.optJSONObject("serverMultiPicInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("serverMultiPicInfo").toString(), ServerMultiPicInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return serverMultiPicInfo;
    }

    /**
     * 功能描述 获取同声传译类型
     *
     * @return 同声传译类型
     */
    public SimultaneousInterpretType getSimultaneousInterpretationType() {
        // The interpretation type int is mapped to SimultaneousInterpretType.
        return SimultaneousInterpretType.enumOf(IHwmConfState.getInstance().getSimultaneousInterpretationType());
    }

    /**
     * 功能描述 查询会议发言人列表
     *
     * @return ConfSpeaker发言人信息列表
     */
    public List<ConfSpeaker> getSpeakerList() {
        // Speakers are parsed from the "result" array into ConfSpeaker elements.
        String res = IHwmConfState.getInstance().getSpeakerList();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<ConfSpeaker>>() {
                }.getType());
            } else {
                // No array gives an empty immutable list.
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取分会场开始前的分会场列表
     *
     * @return 分会场列表
     */
    public List<BreakoutSubConfInfo> getSubConfListBeforeBreakoutConf() {
        // Breakout rooms planned before breakout starts, as a BreakoutSubConfInfo list.
        String res = IHwmConfState.getInstance().getSubConfListBeforeBreakoutConf();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // Elements become BreakoutSubConfInfo.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<BreakoutSubConfInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取会议中的分会场列表
     *
     * @return 分会场列表
     */
    public List<BreakoutSubConfInfo> getSubConfListInBreakoutConf() {
        // Breakout rooms while breakout runs. The parsing matches the pre-breakout list; only the
        // native query differs.
        String res = IHwmConfState.getInstance().getSubConfListInBreakoutConf();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<BreakoutSubConfInfo>>() {
                }.getType());
            } else {
                // Missing array: immutable empty list.
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取会议摘要状态
     *
     * @return SummaryState 会议摘要状态
     */
    public SummaryState getSummaryState() {
        // The summary state int is timed, then mapped to SummaryState.
        long before = System.currentTimeMillis();

        int result = IHwmConfState.getInstance().getSummaryState();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getSummaryState spent " + spend);
        }
        // Mapped after the timing check.
        return SummaryState.enumOf(result);
    }

    /**
     * 功能描述 获取是否支持会议中音频订阅管控能力
     *
     * @return boolean true 支持音频订阅管控能力 false 不支持音频订阅管控能力
     */
    public boolean getSupportConfAudioSubscribeControl() {
        // The audio subscribe-control support flag is passed through.
        return IHwmConfState.getInstance().getSupportConfAudioSubscribeControl();
    }

    /**
     * 功能描述 是否支持禁止手机观看共享
     *
     * @return true：支持。false：不支持
     */
    public boolean getSupportForbiddenMobileViewShare() {
        // Support for the mobile share-viewing ban, timed and logged past one second.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getSupportForbiddenMobileViewShare();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getSupportForbiddenMobileViewShare spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 是否支持防录屏
     *
     * @return 是否支持防录屏
     */
    public boolean getSupportForbiddenScreenShots() {
        // Screenshot-blocking support, timed with the same 1000 ms rule.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getSupportForbiddenScreenShots();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getSupportForbiddenScreenShots spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 是否支持邀请开启摄像头
     *
     * @return boolean true：支持 false：不支持
     */
    public boolean getSupportInviteCamera() {
        // Camera-invitation support, timed and logged.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getSupportInviteCamera();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getSupportInviteCamera spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 是否支持邀请打开麦克风
     *
     * @return boolean true：支持 false：不支持
     */
    public boolean getSupportInviteMic() {
        // Mic-invitation support, timed and logged.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getSupportInviteMic();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getSupportInviteMic spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 获取会议是否支持摘要
     *
     * @return 会议摘要是否支持
     */
    public boolean getSupportSummary() {
        // Summary support, timed and logged.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getSupportSummary();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getSupportSummary spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 获取会议中的视频与会者列表
     *
     * @return 与会者列表
     */
    public List<AttendeeInfo> getVideoAttendeeList() {
        // Video attendees are parsed from "result" into AttendeeInfo elements.
        String res = IHwmConfState.getInstance().getVideoAttendeeList();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // A single-line TypeToken with the same runtime element type as the other attendee
                // lists.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<AttendeeInfo>>() {}.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取视频麦克风状态
     *
     * @param videoId 与会id
     * @param isShare 是否为共享
     * @return AudioState 音频状态
     */
    public AudioState getVideoAudioStateByUserId(int videoId, boolean isShare) {
        // Both videoId and isShare are forwarded unchanged. The resulting int is mapped to
        // AudioState.
        return AudioState.enumOf(IHwmConfState.getInstance().getVideoAudioStateByUserId(videoId, isShare));
    }

    /**
     * 功能描述 获取当前通话状态
     *
     * @param videoId 与会者ID
     * @return TelCallStatusType
     */
    public TelCallStatusType getVideoCallStatusByUserId(int videoId) {
        // Call status takes only the id, with no share flag. The int is mapped to
        // TelCallStatusType.
        return TelCallStatusType.enumOf(IHwmConfState.getInstance().getVideoCallStatusByUserId(videoId));
    }

    /**
     * 功能描述 获取是否举手
     *
     * @param videoId 与会id
     * @param isShare 是否为共享
     * @return boolean true：是 false：否
     */
    public boolean getVideoIsHandupByUserId(int videoId, boolean isShare) {
        // The per-user hand-raise flag is returned unchanged. The share flag is forwarded with the
        // id.
        return IHwmConfState.getInstance().getVideoIsHandupByUserId(videoId, isShare);
    }

    /**
     * 功能描述 获取是否处于加载状态
     *
     * @param videoId 与会id
     * @param isShare 是否为共享
     * @return boolean true：是 false：否
     */
    public boolean getVideoIsLoadingByUserId(int videoId, boolean isShare) {
        // The per-user loading flag is returned unchanged.
        return IHwmConfState.getInstance().getVideoIsLoadingByUserId(videoId, isShare);
    }

    /**
     * 功能描述 该与会者是否为最大发言者
     *
     * @param videoId 与会id
     * @return boolean true：是 false：否
     */
    public boolean getVideoIsMaxSpeakerByUserId(int videoId) {
        // The max-speaker check takes only the id.
        return IHwmConfState.getInstance().getVideoIsMaxSpeakerByUserId(videoId);
    }

    /**
     * 功能描述 该成员是否静音
     *
     * @param videoId 与会id
     * @param isShare 是否为共享
     * @return boolean true：是 false：否
     */
    public boolean getVideoIsMuteByUserId(int videoId, boolean isShare) {
        // The per-user mute flag is returned unchanged.
        return IHwmConfState.getInstance().getVideoIsMuteByUserId(videoId, isShare);
    }

    /**
     * 功能描述 根据用户ID获取视频与会者名字
     *
     * @param videoId 与会id
     * @param isShare 是否为共享
     * @return NameInfo
     */
    public NameInfo getVideoNameByUserId(int videoId, boolean isShare) {
        // The per-user name is read from "nameInfo", the same key the self and local-video name
        // getters use.
        String info = IHwmConfState.getInstance().getVideoNameByUserId(videoId, isShare);
        NameInfo nameInfo = null;
        try {
            JSONObject callResult = new JSONObject(info);
            // Absent object yields null.
            nameInfo = callResult.optJSONObject("nameInfo") == null ? null
                    : GsonUtils.fromJson(callResult.optJSONObject("nameInfo").toString(), NameInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return nameInfo;
    }

    /**
     * 功能描述 获取远端网络质量
     *
     * @param videoId 与会id
     * @param isShare 是否为共享
     * @return int
     */
    public int getVideoNetQualityByUserId(int videoId, boolean isShare) {
        // Remote network quality as a raw int, with no scale applied here.
        return IHwmConfState.getInstance().getVideoNetQualityByUserId(videoId, isShare);
    }

    /**
     * 功能描述 获取视频数据
     *
     * @return 视频统计数据
     */
    public List<VideoStatsInfo> getVideoQOSInfo() {
        // Video statistics come as a list under "result", mirroring getAudioQOSInfo.
        String res = IHwmConfState.getInstance().getVideoQOSInfo();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // Each element becomes a VideoStatsInfo.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<VideoStatsInfo>>() {}.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取视频与会者流类型
     *
     * @param videoId 与会id
     * @param isShare 是否为共享
     * @return StreamType
     */
    public StreamType getVideoStreamTypeByUserId(int videoId, boolean isShare) {
        // The stream type int is mapped to StreamType.
        return StreamType.enumOf(IHwmConfState.getInstance().getVideoStreamTypeByUserId(videoId, isShare));
    }

    /**
     * 功能描述 获取观看共享是否开启
     *
     * @return true：已开启。false：已关闭
     */
    public boolean getViewShareState() {
        // Share-viewing state, timed and logged when slow.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getViewShareState();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getViewShareState spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 获取虚拟形象驱动状态
     *
     * @return 状态是否开启
     */
    public boolean getVirtualHumanDriveState() {
        // Virtual-human drive state, timed and logged when slow.
        long before = System.currentTimeMillis();

        boolean usable = IHwmConfState.getInstance().getVirtualHumanDriveState();

        long spend = System.currentTimeMillis() - before;
        if (spend > 1000) {
            ErrorLogHelper.logWarning("SDK", "getVirtualHumanDriveState spent " + spend);
        }
        return usable;
    }

    /**
     * 功能描述 获取等候室中与会者的数量
     *
     * @return int 与会者人数
     */
    public int getWaitingAttendeeSize() {
        // The waiting count is a separate native query from getWaitingList. Because each reads
        // state at its own moment, the count and the list size can differ.
        return IHwmConfState.getInstance().getWaitingAttendeeSize();
    }

    /**
     * 功能描述 获取当前等待加入会议的与会者列表
     *
     * @return 与会者列表
     */
    public List<AttendeeInfo> getWaitingList() {
        // Waiting attendees are parsed from "result" into AttendeeInfo elements.
        String res = IHwmConfState.getInstance().getWaitingList();
        try {
            JSONObject callResult = new JSONObject(res);
            JSONArray contactArr = callResult.optJSONArray("result");
            if (contactArr != null) {
                // Same one-line TypeToken as the video attendee list.
                return GsonUtils.fromJson(contactArr.toString(), new TypeToken<List<AttendeeInfo>>() {}.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 功能描述 获取会议等候室信息
     *
     * @return WaitingRoomInfo 等候室信息
     */
    public WaitingRoomInfo getWaitingRoomInfo() {
        // Waiting-room details come from the "waitingRoomInfo" object.
        String res = IHwmConfState.getInstance().getWaitingRoomInfo();
        WaitingRoomInfo waitingRoomInfo = null;
        try {
            JSONObject callResult = new JSONObject(res);
            // null when the object is missing.
            waitingRoomInfo = callResult.optJSONObject("waitingRoomInfo") == null ? null :
                    GsonUtils.fromJson(callResult.optJSONObject("waitingRoomInfo").toString(), WaitingRoomInfo.class);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return waitingRoomInfo;
    }

    /**
     * 功能描述 删除回调
     *
     * @param iCallback 监听者回调
     */
    public synchronized void removeConfStateNotifyCallback(IHwmConfStateNotifyCallback iCallback) {
        // remove compares with equals and deletes the first match. Since the add method blocks
        // duplicates, that match is the single copy it added. A listener that was never added
        // leaves the list unchanged.
        mConfStateNotifyCallbacks.remove(iCallback);
    }

    /**
     * 功能描述 删除回调
     *
     * @param iCallback 监听者回调
     */
    public synchronized void removeLocalVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback iCallback) {
        // Removes from the local-video list under the same lock as the add methods, so a remove
        // cannot interleave with an add's contains-then-add step.
        mLocalVideoInfoNotifyCallbacks.remove(iCallback);
    }

    /**
     * 功能描述 删除回调
     *
     * @param iCallback 监听者回调
     */
    public synchronized void removeMajorVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback iCallback) {
        // Major-video removal. Removing a listener that is absent does nothing.
        mMajorVideoInfoNotifyCallbacks.remove(iCallback);
    }

    /**
     * 功能描述 删除回调
     *
     * @param iCallback 监听者回调
     */
    public synchronized void removeNormalVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback iCallback) {
        // Normal-video removal, synchronized like the rest.
        mNormalVideoInfoNotifyCallbacks.remove(iCallback);
    }

    /**
     * 功能描述 删除回调
     *
     * @param iCallback 监听者回调
     */
    public synchronized void removeShareVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback iCallback) {
        // Share-video removal. The native registration made in the constructor is not touched.
        mShareVideoInfoNotifyCallbacks.remove(iCallback);
    }
}
