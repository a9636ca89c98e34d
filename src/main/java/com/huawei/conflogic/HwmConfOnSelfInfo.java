/*
 * A mutable bean that describes one conference participant's identity, role, language channels and
 * speaking state. Unlike the notify payloads here, it doesn't extend HwmConfNotifyBase, and it
 * keeps its fields private behind paired getters and setters. It has no constructor, so a new
 * instance starts with every int at 0 and every String null, and a reader cannot tell an unset
 * field from a real zero. Setters store what they are given without checks, so any int is
 * accepted, and so is null for any String.
 */
package com.huawei.conflogic;

/**
 * 会议参会人信息
 * */
public class HwmConfOnSelfInfo {
    /**
     * Several identifiers sit side by side: the String participantId, the int userId, and the
     * Strings accountId and rtcUserId. Each has its own setter, so nothing keeps them consistent
     * with one another.
     */
    private String participantId;
    private int userId;
    private String number;
    private String name;
    private String accountId;
    private String rtcUserId;
    private int role;                    //角色
    private int isAnonymous;            //是否匿名
    private int isInterpreter;            //是否是同声传译人员
    private int isCohost;                 //是否是联席主持人人员
    private int interpreterState;        //同声传译通道状态
    /**
     * The channel and language fields are plain ints with no range check, so any value a caller
     * sets is stored and returned unchanged.
     */
    private int listenChannel;
    private int speakChannel;
    private int firstLanguage;
    private int secondLanguage;
    private String orgId;
    private int speakable;                //参会者是否可以取麦
    private int handState;                //举手状态
    private int hasConfirm;
    private int isMute;                    //是否静音
    /**
     * Like every is-prefixed field here, this is an int rather than a boolean, so its encoding
     * rests entirely on the code that sets it.
     */
    private int isRoleSwitch;

    /**
     * Accessors come in two runs: all getters sorted by field name, then all setters in the same
     * order. A new field's accessors belong in both runs.
     */
    public String getAccountId() {
        return accountId;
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

    public int getInterpreterState() {
        return interpreterState;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public int getIsCohost() {
        return isCohost;
    }

    public int getIsInterpreter() {
        return isInterpreter;
    }

    /**
     * This is named getIsMute rather than isMute because the field is an int, and the same pattern
     * holds for every is-prefixed field.
     */
    public int getIsMute() {
        return isMute;
    }

    public int getIsRoleSwitch() {
        return isRoleSwitch;
    }

    public int getListenChannel() {
        return listenChannel;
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

    public String getRtcUserId() {
        return rtcUserId;
    }

    public int getSecondLanguage() {
        return secondLanguage;
    }

    public int getSpeakChannel() {
        return speakChannel;
    }

    public int getSpeakable() {
        return speakable;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Setters replace the field with the argument as given, so a null String is stored and later
     * returned by its getter.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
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

    public void setInterpreterState(int interpreterState) {
        this.interpreterState = interpreterState;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setIsCohost(int isCohost) {
        this.isCohost = isCohost;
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

    public void setListenChannel(int listenChannel) {
        this.listenChannel = listenChannel;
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

    public void setRole(int role) {
        this.role = role;
    }

    public void setRtcUserId(String rtcUserId) {
        this.rtcUserId = rtcUserId;
    }

    public void setSecondLanguage(int secondLanguage) {
        this.secondLanguage = secondLanguage;
    }

    public void setSpeakChannel(int speakChannel) {
        this.speakChannel = speakChannel;
    }

    public void setSpeakable(int speakable) {
        this.speakable = speakable;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
