/*
 * Describes one conference participant as a mutable bean of status flags, identities and language
 * channels. Most values are stored as given. Camera state, role and participant status arrive as
 * objects and are kept only as the int from their getIndex(), so their getters return ints that
 * cannot be handed straight back to the setters. The no-argument constructor leaves ints at 0 and
 * strings null. The all-fields constructor assigns every field except isRoleSwitch.
 */
package com.huawei.conflogic;

public class HwmParticipantInfo {
    private String participantId;
    private int isSelf;
    private int isBroadcast;//是否被广播
    private int m;
    private String number;
    private int handState;//举手状态
    /**
     * Holds HwmParticipantStatus.getIndex(), not the status object; role and cameraState hold
     * indices the same way.
     */
    private int state;//参会者状态
    private int role;//参会者角色
    private int t;
    private int isDeaf;
    private int mediaType;//媒体类型
    private int isAnonymous;//是否为匿名参会者
    private int isMute;//是否静音
    private String name;//参会者名称
    private int userId;//用户id
    private int clientDeviceType;//客户端设备类型
    private String orgId;//参会者所在机构ID
    private String accountId;//用户账号id
    private int cameraState;//摄像头状态
    private int share;//是否有共享
    private String thirdAccount;//第三方账号
    private int isInterpreter;//是否为同声传译
    private int interpreterState;//传译员状态
    private int hasConfirm;//是否已确认
    /**
     * firstLanguage, secondLanguage, listenChannel and speakChannel are raw ints set without any
     * range check.
     */
    private int firstLanguage;//第一语言
    private int secondLanguage;//第二语言
    private int listenChannel;
    private int speakChannel;
    private int isCohost;
    private int isSetCohost;
    private String clientCapabilities;
    /**
     * Not a constructor parameter, so after the all-fields constructor it stays 0 until
     * setIsRoleSwitch runs.
     */
    private int isRoleSwitch;
    private int localRecordState;
    private int hasLocalRecordPrivildge;

    public String getAccountId() {
        return accountId;
    }

    public int getCameraState() {
        return cameraState;
    }

    public String getClientCapabilities() {
        return clientCapabilities;
    }

    public int getClientDeviceType() {
        return clientDeviceType;
    }

    public int getFirstLanguage() {
        return firstLanguage;
    }

    public int getHandState() {
        return handState;
    }

    public int getHasConfirm() {
        return hasConfirm;
    }

    public int getHasLocalRecordPrivildge() {
        return hasLocalRecordPrivildge;
    }

    public int getInterpreterState() {
        return interpreterState;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public int getIsBroadcast() {
        return isBroadcast;
    }

    public int getIsCohost() {
        return isCohost;
    }

    public int getIsDeaf() {
        return isDeaf;
    }

    public int getIsInterpreter() {
        return isInterpreter;
    }

    public int getIsMute() {
        return isMute;
    }

    public int getIsRoleSwitch() {
        return isRoleSwitch;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public int getIsSetCohost() {
        return isSetCohost;
    }

    public int getListenChannel() {
        return listenChannel;
    }

    public int getLocalRecordState() {
        return localRecordState;
    }

    public int getM() {
        return m;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getParticipantId() {
        return participantId;
    }

    public int getRole() {
        return role;
    }

    public int getSecondLanguage() {
        return secondLanguage;
    }

    public int getShare() {
        return share;
    }

    public int getSpeakChannel() {
        return speakChannel;
    }

    public int getState() {
        return state;
    }

    public int getT() {
        return t;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public int getUserId() {
        return userId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Stores only the index, and a null argument throws NullPointerException from getIndex().
     * Because getCameraState returns the int, copying camera state between two instances needs the
     * HwmParticipantCameraState object, not the getter's value.
     */
    public void setCameraState(HwmParticipantCameraState cameraState) {
        this.cameraState = cameraState.getIndex();
    }

    public void setClientCapabilities(String clientCapabilities) {
        this.clientCapabilities = clientCapabilities;
    }

    public void setClientDeviceType(int clientDeviceType) {
        this.clientDeviceType = clientDeviceType;
    }

    public void setFirstLanguage(int firstLanguage) {
        this.firstLanguage = firstLanguage;
    }

    public void setHandState(int handState) {
        this.handState = handState;
    }

    public void setHasConfirm(int hasConfirm) {
        this.hasConfirm = hasConfirm;
    }

    public void setHasLocalRecordPrivildge(int hasLocalRecordPrivildge) {
        this.hasLocalRecordPrivildge = hasLocalRecordPrivildge;
    }

    public void setInterpreterState(int interpreterState) {
        this.interpreterState = interpreterState;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setIsBroadcast(int isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public void setIsCohost(int isCohost) {
        this.isCohost = isCohost;
    }

    public void setIsDeaf(int isDeaf) {
        this.isDeaf = isDeaf;
    }

    public void setIsInterpreter(int isInterpreter) {
        this.isInterpreter = isInterpreter;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public void setIsRoleSwitch(int isRoleSwitch) {
        this.isRoleSwitch = isRoleSwitch;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public void setIsSetCohost(int isSetCohost) {
        this.isSetCohost = isSetCohost;
    }

    public void setListenChannel(int listenChannel) {
        this.listenChannel = listenChannel;
    }

    public void setLocalRecordState(int localRecordState) {
        this.localRecordState = localRecordState;
    }

    public void setM(int m) {
        this.m = m;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    /**
     * Same index-only storage as the camera state; the int read back from getRole has no setter
     * that accepts it.
     */
    public void setRole(HwmConfRole role) {
        this.role = role.getIndex();
    }

    public void setSecondLanguage(int secondLanguage) {
        this.secondLanguage = secondLanguage;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setSpeakChannel(int speakChannel) {
        this.speakChannel = speakChannel;
    }

    /**
     * Both this setter and the constructor convert the status to its index, so the stored value is
     * the same whichever path set it.
     */
    public void setState(HwmParticipantStatus state) {
        this.state = state.getIndex();
    }

    public void setT(int t) {
        this.t = t;
    }

    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }

    /**
     * userId is an int, kept apart from the String accountId and thirdAccount; nothing here links
     * the three.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Leaves every int at 0 and every String null, so the three index fields hold 0 without any
     * object having been given.
     */
    public HwmParticipantInfo() {
    }

    /**
     * Parameter order differs from field order: orgId and accountId come first, isSelf precedes
     * participantId, and hasConfirm precedes interpreterState. Positional callers must follow this
     * signature. The state, role and cameraState arguments must be non-null because getIndex() is
     * called on each.
     */
    public HwmParticipantInfo(String orgId, String accountId, int isSelf, String participantId, int isBroadcast, int m, String number, int handState, HwmParticipantStatus state, HwmConfRole role, int t, int isDeaf, int mediaType, int isAnonymous, int isMute, String name, int userId, int clientDeviceType, HwmParticipantCameraState cameraState, int share, String thirdAccount, int isInterpreter, int hasConfirm, int interpreterState, int firstLanguage, int secondLanguage, int listenChannel, int speakChannel, int isCohost, int isSetCohost, String clientCapabilities, int localRecordState, int hasLocalRecordPrivildge) {
        this.isSelf = isSelf;
        this.participantId = participantId;
        this.isBroadcast = isBroadcast;
        this.m = m;
        this.number = number;
        this.handState = handState;
        // The status and role objects are not kept; only their indices remain after construction.
        this.state = state.getIndex();
        this.role = role.getIndex();
        this.t = t;
        this.isDeaf = isDeaf;
        this.mediaType = mediaType;
        this.isAnonymous = isAnonymous;
        this.isMute = isMute;
        this.name = name;
        this.userId = userId;
        this.clientDeviceType = clientDeviceType;
        this.orgId = orgId;
        this.accountId = accountId;
        this.cameraState = cameraState.getIndex();
        this.share = share;
        this.thirdAccount = thirdAccount;
        this.isInterpreter = isInterpreter;
        this.interpreterState = interpreterState;
        this.hasConfirm = hasConfirm;
        this.firstLanguage = firstLanguage;
        this.secondLanguage = secondLanguage;
        this.listenChannel = listenChannel;
        this.speakChannel = speakChannel;
        this.isCohost = isCohost;
        this.isSetCohost = isSetCohost;
        this.clientCapabilities = clientCapabilities;
        // The final two parameters land here; isRoleSwitch, declared between clientCapabilities
        // and localRecordState, is left at its default.
        this.localRecordState = localRecordState;
        this.hasLocalRecordPrivildge = hasLocalRecordPrivildge;
    }
}
