/*
 * Declares the operations of an open API: booking, editing and cancelling conferences, pairing and
 * controller-slider requests, audio, video and sharing settings, attendee and permission handling,
 * and conference state queries. It extends UnClearableApi. Methods report outcomes in one of three
 * ways: a returned SDKERR, a FailureCallback, or an SdkCallback whose type argument names the
 * result type, with Void when only completion is signalled. Several conference-management methods
 * are marked deprecated, and two are annotated @HookDisable.
 */
package com.huawei.hwmbiz;

import android.app.Activity;

import com.huawei.hwmfoundation.hook.annotation.HookDisable;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.PermissionPoint;
import com.huawei.hwmsdk.enums.PermissionScope;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.model.param.ModifySubCycleConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;
import com.huawei.hwmsdk.model.result.CheckControllerSliderResult;
import com.huawei.hwmsdk.model.result.DeployInfo;
import com.huawei.hwmsdk.model.result.DeviceExtensionInfo;
import com.huawei.hwmsdk.model.result.GuaranteedIpAddress;
import com.huawei.hwmsdk.model.result.RawAudioFrameSubscribeInfo;
import com.huawei.hwmsdk.model.result.RequestControllerSliderResult;
import com.huawei.hwmsdk.model.result.RequestPairResult;
import com.huawei.hwmsdk.model.result.VoicePrompts;

import java.util.List;

import unnamed.AcceptConfRequest;
import unnamed.AttendeeAnswer;
import unnamed.AttendeeModel;
import unnamed.AttendeeRecord;
import unnamed.AvatarTheme;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.BookCycleConfParam;
import unnamed.ControllerSliderParam;
import unnamed.ConfInfoBase;
import unnamed.ConferenceInfo;
import unnamed.CycleEditParam;
import unnamed.FailureCallback;
import unnamed.FeatureType;
import unnamed.ImageFrame;
import unnamed.ControllerSliderRequest;
import unnamed.PairRequest;
import unnamed.LocalMirrorType;
import unnamed.VirtualBgDefaultParam;

public interface IBizOpenApi extends UnClearableApi {
    /**
     * Marked deprecated. It returns nothing, so the caller learns the outcome only through
     * failureCallback, as with the other FailureCallback methods here.
     */
    @Deprecated
    void bookConf(BookConfParam bookConfParam, FailureCallback failureCallback);

    @Deprecated
    void bookCycleConf(BookCycleConfParam bookCycleConfParam, FailureCallback failureCallback);

    @Deprecated
    void cancelConf(String confUuid, FailureCallback failureCallback);

    @Deprecated
    void cancelCycleConf(String confUuid, FailureCallback failureCallback);

    /**
     * Unlike the neighbouring cancel methods, this one takes two ids and reports through
     * SdkCallback<Void>, which signals completion without a value.
     */
    @Deprecated
    void cancelSubCycleConf(String confId, String subConfId, SdkCallback<Void> sdkCallback);

    @Deprecated
    void changeVmrInfo(ModifyVmrParam modifyVmrParam, FailureCallback failureCallback);

    /**
     * The check result arrives typed as CheckControllerSliderResult. requestControllerSlider has
     * its own ControllerSliderRequest argument and its own result type.
     */
    void checkControllerSlider(ControllerSliderParam checkControllerSliderParam, SdkCallback<CheckControllerSliderResult> sdkCallback);

    @Deprecated
    void editConf(ConfInfoBase confInfoBase, FailureCallback failureCallback);

    @Deprecated
    void editCycleConf(CycleEditParam editCycleConfParam, FailureCallback failureCallback);

    @Deprecated
    void editSubCycleConf(ModifySubCycleConfParam modifySubCycleConfParam, SdkCallback<Void> sdkCallback);

    /**
     * Returns nothing and takes no callback, so no outcome reaches the caller.
     */
    void enableFeature(FeatureType featureType, boolean enable);

    /**
     * Plain accessors such as this one and getErrorMessage return their value directly rather than
     * through a callback.
     */
    String getAccessToken();

    String getErrorMessage(int i);

    void getSsoAuthInfo(String state, FailureCallback failureCallback);

    @Deprecated
    void getVmrInfoList(FailureCallback failureCallback);

    @Deprecated
    void getVmrList(FailureCallback failureCallback);

    boolean hasBookConfSmsPermission();

    void requestControllerSlider(ControllerSliderRequest requestControllerSliderParam, SdkCallback<RequestControllerSliderResult> sdkCallback);

    void requestPair(PairRequest requestPairParam, SdkCallback<RequestPairResult> sdkCallback);

    void setMeetingCustomInfo(String customInfoParam, SdkCallback<Void> sdkCallback);

    /**
     * Setters that return SDKERR, like this one and setVerifyMode, give their status in the return
     * value, so each caller must check it.
     */
    SDKERR setParticipantAvatarStyle(AvatarTheme avatarTheme);

    void showToolBar(boolean isShow);

    void uploadSelfAvatar(String file, FailureCallback failureCallback);

    LoginState getLoginState();

    @Deprecated
    void getConfDetail(String confID, FailureCallback failureCallback);

    /**
     * Returns the list synchronously with no callback, unlike getConfDetail just above it.
     */
    @Deprecated
    List<ConferenceInfo> getConfList();

    Activity getActivityByName(String simpleName);

    List<TargetLanguageType> getSubtitleSupportLanguage();

    void setVirtualBackgroundDefaultImages(VirtualBgDefaultParam virtualBgDefaultParam);

    void setDeviceExtensionInfo(DeviceExtensionInfo deviceExtensionInfo);

    void getDeviceResource(FailureCallback failureCallback);

    void addAttendee(List<AttendeeModel> list, FailureCallback failureCallback);

    void saveSharingViewSnapshot(String savePath, FailureCallback failureCallback);

    void stopShare(String uuid);

    SDKERR setVerifyMode(VerifyMode verifyMode);

    void setDeployInfo(DeployInfo deployInfo);

    /**
     * Both display-mode arguments share one type, so swapping them still compiles. Callers must
     * keep the declared order.
     */
    void modifyRenderMode(VideoWndDisplayMode videoWndDisplayMode, VideoWndDisplayMode videoWindDisplayMode, FailureCallback failureCallback);

    void setAllowMeetingUt(boolean isAllowMeetingUt);

    SDKERR setDisconnectAudioConfig(boolean isDisconnectAudio);

    SDKERR setAudioRawDataOutputConfig(RawAudioFrameSubscribeInfo rawAudioFrameSubscribeInfo);

    SDKERR setAudioConnectState(boolean isAudioConnect);

    /**
     * Takes a single String. setGlobalGuaranteedIpAddresses takes a List<GuaranteedIpAddress>
     * instead. Both report status as SDKERR.
     */
    SDKERR setGuaranteedIpAddresses(String addresses);

    SDKERR setGlobalGuaranteedIpAddresses(List<GuaranteedIpAddress> list);

    SDKERR disableVoicePrompts(VoicePrompts voicePrompts);

    @HookDisable
    void pushExternalVideoFrame(ImageFrame imageFrame, FailureCallback failureCallback);

    @HookDisable
    @Deprecated
    void sendRawMessageToAll(byte[] bArr, FailureCallback failureCallback);

    /**
     * Takes three loose arguments, two ints and a boolean. They must be passed in the declared
     * order phoneState, direction, isCapture, because swapping the ints still compiles.
     */
    void setCameraOrient(int phoneState, int direction, boolean isCapture);

    void setLocalVideoMirrorType(LocalMirrorType videoMirrorType);

    void updateExternalInviteeList(List<AttendeeRecord> list);

    AudioState getAudioState();

    boolean getSelfHasAudioRecordPermission();

    boolean getSelfShareState();

    /**
     * acceptConf and rejectConf both use SdkCallback<Void>, which signals completion without a
     * value.
     */
    void acceptConf(AcceptConfRequest acceptConfParam, SdkCallback<Void> sdkCallback);

    void audioRecordGrantAttendee(AttendeeModel attendeeModel, boolean permission, SdkCallback<Void> sdkCallback);

    /**
     * This method and requestAudioRecordPermission return a PermissionPoint through the callback.
     * audioRecordGrantAttendee and setAudioRecordPermission complete with Void.
     */
    void answerAudioRecordPermissionRequest(AttendeeAnswer attendeeAnswer, SdkCallback<PermissionPoint> sdkCallback);

    List<AttendeeModel> getAttendeeList();

    List<AttendeeModel> getAudienceList();

    void requestAudioRecordPermission(SdkCallback<PermissionPoint> sdkCallback);

    /**
     * The callback carries a Boolean, while getWaitingRoomOpened reads the flag synchronously.
     */
    void openWaitingRoom(boolean isOpen, SdkCallback<Boolean> sdkCallback);

    void rejectConf(SdkCallback<Void> sdkCallback);

    void applyHostRole(String hostPassword, SdkCallback<Void> sdkCallback);

    boolean getWaitingRoomOpened();

    boolean isSelfChairMan();

    String getPairCode();

    void setShareScreenPermission(boolean isShowShareView);

    void setAudioRecordPermission(PermissionScope permissionScope, SdkCallback<Void> sdkCallback);

    /**
     * These getConf queries return conference state directly, as booleans or enum values, with no
     * callback.
     */
    boolean getConfIsSupportSubtitle();

    ForbiddenScreenShotsEnableType getConfForbiddenScreenShotsEnable();

    WaterMarkEnableType getConfWaterMarkEnable();

    boolean getConfIsLocked();
}
