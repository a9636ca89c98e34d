/*
 * Declares the conference-control contract: creating, booking, joining, accepting, leaving or
 * ending a conference, then managing attendees, chairman rights, muting, hand raising, share
 * locking, recording and VMR settings while it runs. Actions are asynchronous and report through a
 * ResultCallback whose type argument varies per method (Integer, Boolean, Void or a model object).
 * Getters such as getConfInfo, getConfStatus and the participant lists return current state
 * directly. ConfListener objects added through addListener receive conference events.
 */
package com.huawei.hwmconf.sdk;

import com.huawei.common.callback.ResultCallback;
import com.huawei.conflogic.HwmAddAttendeeInfo;
import com.huawei.conflogic.HwmAnonymousConfInfo;
import com.huawei.conflogic.HwmAudienceInfo;
import com.huawei.conflogic.HwmChangeVmrInfo;
import com.huawei.conflogic.HwmConfOnCheckNeedSliderAuthNotify;
import com.huawei.conflogic.HwmCreateConfInfo;
import com.huawei.conflogic.HwmDeviceState;
import com.huawei.conflogic.HwmDialogStreamInfo;
import com.huawei.conflogic.HwmJoinConfByIdParam;
import com.huawei.conflogic.HwmLinkConfInfo;
import com.huawei.conflogic.HwmOneKeyEnterConfParamEx;
import com.huawei.conflogic.HwmParticipantInfo;
import com.huawei.conflogic.HwmRtcDialogStreamInfo;
import com.huawei.conflogic.HwmSpeakerInfo;
import com.huawei.conflogic.HwmVmrInfo;
import com.huawei.hwmbiz.login.model.ServerType;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfDetail;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfEditInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfJoinResult;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfRole;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfSummary;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrItem;
import com.huawei.hwmfoundation.hook.annotation.HookDisable;

import java.util.List;

public interface ConfApi {
    void createConf(HwmCreateConfInfo confInfo, ResultCallback<ConfInfo> callback);

    /**
     * The seven join entry points that follow differ only in how the conference is identified:
     * one-key parameters, link, verification code, anonymous info or ID. Every one completes with
     * a ConfJoinResult rather than a plain code.
     */
    void joinConfOneKey(HwmOneKeyEnterConfParamEx joinConfOneKeyParam, ResultCallback<ConfJoinResult> callback);

    void joinConfByLink(HwmLinkConfInfo linkConfInfo, ResultCallback<ConfJoinResult> callback);

    void joinAnonymousConfByVerifyCode(String verifyCode, ResultCallback<ConfJoinResult> callback);

    void anonymousEnterConfWithConfId(HwmAnonymousConfInfo info, ResultCallback<ConfJoinResult> callback);

    void anonymousJoinConf(HwmAnonymousConfInfo info, ResultCallback<ConfJoinResult> callback);

    void joinConfById(HwmJoinConfByIdParam joinConfByIdParam, ResultCallback<ConfJoinResult> callback);

    void linkJoinConf(HwmLinkConfInfo info, ResultCallback<ConfJoinResult> callback);

    /**
     * endConf takes no mode argument, whereas leaveConf below is parameterised by an int
     * leaveMode; both report an Integer result.
     */
    void endConf(ResultCallback<Integer> callback);

    void leaveConf(int leaveMode, ResultCallback<Integer> callback);

    void cancelConf(String confId, ResultCallback<Integer> callback);

    void addListener(ConfListener listener);

    void removeListener(ConfListener listener);

    ConfInfo getConfInfo();

    int getConfStatus();

    /**
     * These are three separate lists: every participant, only the online ones, and the audience,
     * which uses its own HwmAudienceInfo type. getOnlineAttendeeCount and getAudienceCount are
     * separate calls, so nothing in this contract ties them to the list sizes.
     */
    List<HwmParticipantInfo> getAllParticipants();

    List<HwmParticipantInfo> getOnlineParticipants();

    List<HwmAudienceInfo> getAudienceList();

    void acceptConf(boolean isVideoConf, HwmDeviceState deviceState, ResultCallback<Integer> callback);

    void rejectConf(ResultCallback<Integer> callback);

    boolean isConfInComing();

    @HookDisable
    ConfType getConfType();

    @HookDisable
    ConfRole getConfRole();

    boolean isChairMan();

    @HookDisable
    long getConfStartTime();

    void lockConf(int lockOption, ResultCallback<Integer> callback);

    /**
     * Unlike muteAttendee, this method, broadcastAttendee and muteMessage deliver a Boolean, so
     * implementations and callers must match each method's own callback type.
     */
    void muteConf(boolean isMute, boolean isForce, ResultCallback<Boolean> callback);

    boolean isAllMute();


    void allowAttendeeUnMute(boolean allow, ResultCallback<Integer> callback);

    void broadcastAttendee(int userId, boolean broadcast, ResultCallback<Boolean> callback);

    int getBroadcastUserId();

    /**
     * The attendee actions here and transferChairman identify people by int userId, the same kind
     * of value that getSelfUserId and getBroadcastUserId return. recallAttendee and
     * getSelfParticipantId use a String participant ID instead.
     */
    void muteAttendee(int userId, boolean mute, ResultCallback<Integer> callback);

    void hangupAttendee(int userId, ResultCallback<Integer> callback);

    void addAttendee(HwmAddAttendeeInfo info, ResultCallback<Integer> callback);

    void removeAttendee(int userId, ResultCallback<Integer> callback);

    boolean isSelfConfMute();

    /**
     * Returns nothing and takes no callback, so the caller gets no completion signal for the page
     * selection.
     */
    void chooseVideoPageForWatch(int atts, int videoNum, int onePage, int twoPage, int threePage);

    /**
     * Both slider calls deliver the same HwmConfOnCheckNeedSliderAuthNotify.Param.
     * checkNeedSliderAuth needs the conference ID and access code, while refreshSlider needs
     * neither.
     */
    void refreshSlider(ResultCallback<HwmConfOnCheckNeedSliderAuthNotify.Param> callback);

    void checkNeedSliderAuth(String confId, String accessCode, ResultCallback<HwmConfOnCheckNeedSliderAuthNotify.Param> resultCallback);

    boolean isHasRecordPermission();

    int getOnlineAttendeeCount();

    List<ConfSummary> getConfList();

    int getAudienceCount();

    void muteMessage(boolean isMute, ResultCallback<Boolean> callback);

    @HookDisable
    boolean isMessageMute();

    void operateAIConfRecord(int operate, ResultCallback<Integer> callback);

    void editConf(ConfEditInfo info, ResultCallback<Integer> callback);

    int getLeaveMode();

    /**
     * request chairman
     *
     * @param password pwd of chairman
     * @param callback callback
     */
    void requestChairman(String password, ResultCallback<Integer> callback);

    void releaseChairman(ResultCallback<Integer> callback);

    void transferChairman(int targetUserId, ResultCallback<Integer> callback);

    /**
     * Completion carries Void, so success is signalled only by the callback firing, with no value.
     */
    void raiseHand(int operate, boolean ifPass, ResultCallback<Void> callback);

    boolean isHandsUp();

    void lockShare(int operate, ResultCallback<Integer> callback);

    boolean isShareLocked();

    List<HwmSpeakerInfo> getSpeakers();

    int getHandsUpCount();

    String getHandsUpParticipant();

    @Deprecated
    void recallAttendee(String participantId, ResultCallback<Integer> callback);

    int getSelfUserId();

    void getConfDetail(String confId, ResultCallback<ConfDetail> callback);

    void getVmrList(ResultCallback<List<VmrItem>> callback);

    String getSelfNumber();

    String getSelfOrgId();

    void changeAttendeeNickName(String newName, ResultCallback<Integer> callback);

    /**
     * getQos and getRtcQos below deliver different stream types, HwmDialogStreamInfo and
     * HwmRtcDialogStreamInfo.
     */
    void getQos(ResultCallback<HwmDialogStreamInfo> callback);

    boolean isConfExist();

    boolean isConfConnected();

    ServerType getConfServerType();

    String getGroupUri();

    int getOnlineVideoParticipantCount();

    String getSelfParticipantId();

    void requestVerifyCode(int buttonType, int expireSeconds, ResultCallback<Integer> callback);

    boolean hasChairMan();

    HwmVmrInfo getVmrInfo();

    boolean isAllowUnMute();

    void changeVmrInfo(HwmChangeVmrInfo hwmChangeVmrInfo, ResultCallback<Integer> callback);

    void getRtcQos(ResultCallback<HwmRtcDialogStreamInfo> callback);

    boolean isSupportHardTerminal();

    @HookDisable
    boolean isVideoConf();

    void recordControl(boolean control, ResultCallback<Integer> callback);

    boolean hasCorpPstn();

    @HookDisable
    boolean isSvcConf();

    /**
     * Like createConf, delivers a ConfInfo, but starts from a BookConfInfo model instead of an
     * HwmCreateConfInfo.
     */
    void bookConf(BookConfInfo confInfo, ResultCallback<ConfInfo> callback);

    boolean isBroadcast();

    @HookDisable
    long getConfImGroupId();

    /**
     * Synchronous: the int result comes back directly instead of through a callback.
     */
    int setHighResolutionFirst(boolean isHighResolution);
}
