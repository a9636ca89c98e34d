/*
 * Records a set of capability flags plus one string, resolve, as a mutable bean that is filled
 * through chained setters and read through matching getIs getters. Every flag is a primitive
 * boolean, so a flag that no setter touched reads false and cannot be told apart from one
 * explicitly set to false, while resolve reads null until it is set. Each setter writes exactly
 * one field and returns this, so the order of calls has no effect on the result. No method reads
 * one flag to decide another, so a combination such as waiting-room chat on with waiting room off
 * is stored exactly as given.
 */
package com.huawei.hwmsdk.model.result;

public class SupportCapability {

    /**
     * First of the boolean fields; like the rest, it starts false and is changed only by its own
     * setter.
     */
    private boolean isSupportBreakoutConf;

    private boolean isSupportSwitchGuestAudience;

    private boolean isSupportInviteSharing;

    private boolean isSupportInviteOpenCamera;

    private boolean isSupportInviteTurnOnMicrophone;

    /**
     * The only non-boolean field: a reference that getResolve returns as is, null on a fresh
     * instance, and that setResolve can set back to null.
     */
    private String resolve;

    private boolean isSupportForbiddenMobileViewShare;

    private boolean isSupportRequestLocalRecordAbility;

    private boolean isSupportParticipantCarouselByServer;

    private boolean isSupportClientLocalRecording;

    /**
     * isSupportRequestCloudRecord, isSupportRequestLocalRecordAbility and
     * isSupportClientLocalRecording are three unrelated fields as far as this class goes; none of
     * them is derived from another.
     */
    private boolean isSupportRequestCloudRecord;

    private boolean isSupportAudienceInterpret;

    private boolean isSupportGuestWaiting;

    private boolean isSupportCohosts;

    private boolean isSupportMmrInterpret;

    private boolean isSupportRequestAnnotation;

    private boolean isSupportConfIM;

    private boolean isSupportPrivateChat;

    /**
     * isSupportForbidScreenShot and isSupportEnableForbidScreenShotInConf further down are stored
     * separately, so a reader that checks one must not assume the value of the other.
     */
    private boolean isSupportForbidScreenShot;

    private boolean isSupportCustomErrorCode;

    private boolean isSupportVoiceCtrlParticipantView;

    /**
     * isSupportWaitingRoom and isSupportWaitingRoomChat below are separate fields; setting one
     * leaves the other unchanged.
     */
    private boolean isSupportWaitingRoom;

    private boolean isSupportWaitingRoomChat;

    private boolean isSupportModifyCustomInfoInConf;

    /**
     * The audio and video variants are independent flags, each with its own getter and setter
     * pair.
     */
    private boolean isSupportDataGuardAudio;

    private boolean isSupportDataGuardVideo;

    private boolean isSupportParticipantView;

    private boolean isSupportP2pForPstnNotPlayedLocalRingback;

    private boolean isSupportIvrPlay;

    private boolean isSupportEnableWaterMarkInConf;

    private boolean isSupportEnableForbidScreenShotInConf;

    private boolean isSupportThirdAudioRecordControl;

    /**
     * Last boolean in this block; the remaining flag, isSupportChairmanCloseCamera, is declared at
     * the end of the class after the setters, so a search of this block alone misses it.
     */
    private boolean isSupportIntelligentVoiceAssistant;

    /**
     * The getters are ordered alphabetically by method name rather than in field order, and each
     * one only returns its field with no side effects, so they can be called any number of times.
     */
    public boolean getIsSupportAudienceInterpret() {
        return isSupportAudienceInterpret;
    }

    public boolean getIsSupportBreakoutConf() {
        return isSupportBreakoutConf;
    }

    /**
     * Reads isSupportChairmanCloseCamera, which is declared at the bottom of the class; Java lets
     * methods use a field declared later, so its position has no effect, and it reads false until
     * its setter runs.
     */
    public boolean getIsSupportChairmanCloseCamera() {
        return isSupportChairmanCloseCamera;
    }

    public boolean getIsSupportClientLocalRecording() {
        return isSupportClientLocalRecording;
    }

    public boolean getIsSupportCohosts() {
        return isSupportCohosts;
    }

    public boolean getIsSupportConfIM() {
        return isSupportConfIM;
    }

    public boolean getIsSupportCustomErrorCode() {
        return isSupportCustomErrorCode;
    }

    public boolean getIsSupportDataGuardAudio() {
        return isSupportDataGuardAudio;
    }

    public boolean getIsSupportDataGuardVideo() {
        return isSupportDataGuardVideo;
    }

    public boolean getIsSupportEnableForbidScreenShotInConf() {
        return isSupportEnableForbidScreenShotInConf;
    }

    public boolean getIsSupportEnableWaterMarkInConf() {
        return isSupportEnableWaterMarkInConf;
    }

    public boolean getIsSupportForbidScreenShot() {
        return isSupportForbidScreenShot;
    }

    public boolean getIsSupportForbiddenMobileViewShare() {
        return isSupportForbiddenMobileViewShare;
    }

    public boolean getIsSupportGuestWaiting() {
        return isSupportGuestWaiting;
    }

    public boolean getIsSupportIntelligentVoiceAssistant() {
        return isSupportIntelligentVoiceAssistant;
    }

    public boolean getIsSupportInviteOpenCamera() {
        return isSupportInviteOpenCamera;
    }

    public boolean getIsSupportInviteSharing() {
        return isSupportInviteSharing;
    }

    public boolean getIsSupportInviteTurnOnMicrophone() {
        return isSupportInviteTurnOnMicrophone;
    }

    public boolean getIsSupportIvrPlay() {
        return isSupportIvrPlay;
    }

    public boolean getIsSupportMmrInterpret() {
        return isSupportMmrInterpret;
    }

    public boolean getIsSupportModifyCustomInfoInConf() {
        return isSupportModifyCustomInfoInConf;
    }

    public boolean getIsSupportP2pForPstnNotPlayedLocalRingback() {
        return isSupportP2pForPstnNotPlayedLocalRingback;
    }

    public boolean getIsSupportParticipantCarouselByServer() {
        return isSupportParticipantCarouselByServer;
    }

    public boolean getIsSupportParticipantView() {
        return isSupportParticipantView;
    }

    public boolean getIsSupportPrivateChat() {
        return isSupportPrivateChat;
    }

    public boolean getIsSupportRequestAnnotation() {
        return isSupportRequestAnnotation;
    }

    public boolean getIsSupportRequestCloudRecord() {
        return isSupportRequestCloudRecord;
    }

    public boolean getIsSupportRequestLocalRecordAbility() {
        return isSupportRequestLocalRecordAbility;
    }

    public boolean getIsSupportSwitchGuestAudience() {
        return isSupportSwitchGuestAudience;
    }

    public boolean getIsSupportThirdAudioRecordControl() {
        return isSupportThirdAudioRecordControl;
    }

    public boolean getIsSupportVoiceCtrlParticipantView() {
        return isSupportVoiceCtrlParticipantView;
    }

    /**
     * Returns only the waiting-room flag; it does not look at isSupportWaitingRoomChat or
     * isSupportGuestWaiting.
     */
    public boolean getIsSupportWaitingRoom() {
        return isSupportWaitingRoom;
    }

    public boolean getIsSupportWaitingRoomChat() {
        return isSupportWaitingRoomChat;
    }

    /**
     * Returns the stored reference, so a caller gets whatever string was last passed to
     * setResolve, or null if none was.
     */
    public String getResolve() {
        return resolve;
    }

    /**
     * The setters follow the same alphabetical order as the getters, and each assigns its argument
     * and returns this; for example, new
     * SupportCapability().setIsSupportWaitingRoom(true).setIsSupportWaitingRoomChat(true) yields
     * an object whose two waiting-room getters return true while every other flag getter returns
     * false.
     */
    public SupportCapability setIsSupportAudienceInterpret(boolean isSupportAudienceInterpret) {
        this.isSupportAudienceInterpret = isSupportAudienceInterpret;
        return this;
    }

    public SupportCapability setIsSupportBreakoutConf(boolean isSupportBreakoutConf) {
        this.isSupportBreakoutConf = isSupportBreakoutConf;
        return this;
    }

    public SupportCapability setIsSupportChairmanCloseCamera(boolean isSupportChairmanCloseCamera) {
        this.isSupportChairmanCloseCamera = isSupportChairmanCloseCamera;
        return this;
    }

    public SupportCapability setIsSupportClientLocalRecording(boolean isSupportClientLocalRecording) {
        this.isSupportClientLocalRecording = isSupportClientLocalRecording;
        return this;
    }

    public SupportCapability setIsSupportCohosts(boolean isSupportCohosts) {
        this.isSupportCohosts = isSupportCohosts;
        return this;
    }

    public SupportCapability setIsSupportConfIM(boolean isSupportConfIM) {
        this.isSupportConfIM = isSupportConfIM;
        return this;
    }

    public SupportCapability setIsSupportCustomErrorCode(boolean isSupportCustomErrorCode) {
        this.isSupportCustomErrorCode = isSupportCustomErrorCode;
        return this;
    }

    public SupportCapability setIsSupportDataGuardAudio(boolean isSupportDataGuardAudio) {
        this.isSupportDataGuardAudio = isSupportDataGuardAudio;
        return this;
    }

    public SupportCapability setIsSupportDataGuardVideo(boolean isSupportDataGuardVideo) {
        this.isSupportDataGuardVideo = isSupportDataGuardVideo;
        return this;
    }

    public SupportCapability setIsSupportEnableForbidScreenShotInConf(boolean isSupportEnableForbidScreenShotInConf) {
        this.isSupportEnableForbidScreenShotInConf = isSupportEnableForbidScreenShotInConf;
        return this;
    }

    public SupportCapability setIsSupportEnableWaterMarkInConf(boolean isSupportEnableWaterMarkInConf) {
        this.isSupportEnableWaterMarkInConf = isSupportEnableWaterMarkInConf;
        return this;
    }

    public SupportCapability setIsSupportForbidScreenShot(boolean isSupportForbidScreenShot) {
        this.isSupportForbidScreenShot = isSupportForbidScreenShot;
        return this;
    }

    public SupportCapability setIsSupportForbiddenMobileViewShare(boolean isSupportForbiddenMobileViewShare) {
        this.isSupportForbiddenMobileViewShare = isSupportForbiddenMobileViewShare;
        return this;
    }

    public SupportCapability setIsSupportGuestWaiting(boolean isSupportGuestWaiting) {
        this.isSupportGuestWaiting = isSupportGuestWaiting;
        return this;
    }

    public SupportCapability setIsSupportIntelligentVoiceAssistant(boolean isSupportIntelligentVoiceAssistant) {
        this.isSupportIntelligentVoiceAssistant = isSupportIntelligentVoiceAssistant;
        return this;
    }

    public SupportCapability setIsSupportInviteOpenCamera(boolean isSupportInviteOpenCamera) {
        this.isSupportInviteOpenCamera = isSupportInviteOpenCamera;
        return this;
    }

    public SupportCapability setIsSupportInviteSharing(boolean isSupportInviteSharing) {
        this.isSupportInviteSharing = isSupportInviteSharing;
        return this;
    }

    public SupportCapability setIsSupportInviteTurnOnMicrophone(boolean isSupportInviteTurnOnMicrophone) {
        this.isSupportInviteTurnOnMicrophone = isSupportInviteTurnOnMicrophone;
        return this;
    }

    public SupportCapability setIsSupportIvrPlay(boolean isSupportIvrPlay) {
        this.isSupportIvrPlay = isSupportIvrPlay;
        return this;
    }

    public SupportCapability setIsSupportMmrInterpret(boolean isSupportMmrInterpret) {
        this.isSupportMmrInterpret = isSupportMmrInterpret;
        return this;
    }

    public SupportCapability setIsSupportModifyCustomInfoInConf(boolean isSupportModifyCustomInfoInConf) {
        this.isSupportModifyCustomInfoInConf = isSupportModifyCustomInfoInConf;
        return this;
    }

    /**
     * The parameter list is split over two lines only for width; the body is the same single
     * assignment and return as in every other setter.
     */
    public SupportCapability setIsSupportP2pForPstnNotPlayedLocalRingback(
        boolean isSupportP2pForPstnNotPlayedLocalRingback) {
        this.isSupportP2pForPstnNotPlayedLocalRingback = isSupportP2pForPstnNotPlayedLocalRingback;
        return this;
    }

    public SupportCapability setIsSupportParticipantCarouselByServer(boolean isSupportParticipantCarouselByServer) {
        this.isSupportParticipantCarouselByServer = isSupportParticipantCarouselByServer;
        return this;
    }

    public SupportCapability setIsSupportParticipantView(boolean isSupportParticipantView) {
        this.isSupportParticipantView = isSupportParticipantView;
        return this;
    }

    public SupportCapability setIsSupportPrivateChat(boolean isSupportPrivateChat) {
        this.isSupportPrivateChat = isSupportPrivateChat;
        return this;
    }

    public SupportCapability setIsSupportRequestAnnotation(boolean isSupportRequestAnnotation) {
        this.isSupportRequestAnnotation = isSupportRequestAnnotation;
        return this;
    }

    public SupportCapability setIsSupportRequestCloudRecord(boolean isSupportRequestCloudRecord) {
        this.isSupportRequestCloudRecord = isSupportRequestCloudRecord;
        return this;
    }

    public SupportCapability setIsSupportRequestLocalRecordAbility(boolean isSupportRequestLocalRecordAbility) {
        this.isSupportRequestLocalRecordAbility = isSupportRequestLocalRecordAbility;
        return this;
    }

    public SupportCapability setIsSupportSwitchGuestAudience(boolean isSupportSwitchGuestAudience) {
        this.isSupportSwitchGuestAudience = isSupportSwitchGuestAudience;
        return this;
    }

    public SupportCapability setIsSupportThirdAudioRecordControl(boolean isSupportThirdAudioRecordControl) {
        this.isSupportThirdAudioRecordControl = isSupportThirdAudioRecordControl;
        return this;
    }

    public SupportCapability setIsSupportVoiceCtrlParticipantView(boolean isSupportVoiceCtrlParticipantView) {
        this.isSupportVoiceCtrlParticipantView = isSupportVoiceCtrlParticipantView;
        return this;
    }

    public SupportCapability setIsSupportWaitingRoom(boolean isSupportWaitingRoom) {
        this.isSupportWaitingRoom = isSupportWaitingRoom;
        return this;
    }

    public SupportCapability setIsSupportWaitingRoomChat(boolean isSupportWaitingRoomChat) {
        this.isSupportWaitingRoomChat = isSupportWaitingRoomChat;
        return this;
    }

    /**
     * Accepts null or any string without checks; unlike the boolean flags, this value can be
     * cleared back to its unset state.
     */
    public SupportCapability setResolve(String resolve) {
        this.resolve = resolve;
        return this;
    }

    /**
     * 主持人是否可以关闭参会者摄像头
     */
    private boolean isSupportChairmanCloseCamera;
}
