/*
 * Holds the full parameter set for a conference: access code and bound number, call and conference
 * ids, a crypt key, codec and encode versions, firewall mode, host key, bit-rate limits, server,
 * SBC, STG and site addresses, and user identity and role. It has no logic of its own. Every field
 * is written by a setter that returns this, so the object can be filled in one chain, and each
 * getter returns its field unchanged. Unset ints read as 0, and unset strings and enums as null.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.EncodeVersionType;
import com.huawei.hwmsdk.enums.FirewallModeType;

/**
 * 会议大参数信息
 *
 */
public class ConfBigParamInfo {
    /**
     * 加入会议的用户接入码
     */
    private String accessCode;
    /**
     * 加入会议绑定用户的号码
     */
    private String bindNumber;
    /**
     * 呼叫Id
     */
    private int callId;
    /**
     * 会议Id
     */
    private String confId;
    /**
     * 加密密钥
     */
    private String cryptKey;
    /**
     * 编码版本
     */
    private int dataCodecVer;
    /**
     * 编码版本类型
     */
    private EncodeVersionType encodeVerType;
    /**
     * 防火墙模式
     */
    private FirewallModeType firewallMode;
    /**
     * 主持人key
     */
    private String hostKey;
    /**
     * 最大解码码率
     */
    private int maxDecBitRate;
    /**
     * 最大编码码率
     */
    private int maxEncBitRate;
    /**
     * M号
     */
    private int numberM;
    /**
     * T号
     */
    private int numberT;
    /**
     * 控制选项
     */
    private int option;
    /**
     * 部分保密会议号码
     */
    private String partSecureConfNum;
    /**
     * Sbc信令地址
     */
    private String sbcAddress;
    /**
     * 会议服务器地址
     */
    private String serverAddr;
    /**
     * 短会议号
     */
    private String shortConfName;
    /**
     * 站点ID
     */
    private String siteId;
    /**
     * 站点地址
     */
    private String siteUrl;
    /**
     * Stg信令地址
     */
    private String stgAddress;
    /**
     * 用户Id
     */
    private String userId;
    /**
     * 用户数据
     */
    private String userInfo;
    /**
     * 会议用户名
     */
    private String userName;
    /**
     * 用户角色
     */
    private int userRole;
    /**
     * 会议用户Uri
     */
    private String userUri;

    public String getAccessCode() {
        return this.accessCode;
    }

    public String getBindNumber() {
        return this.bindNumber;
    }

    /**
     * callId is an int while confId is a String. They are stored separately, and setting one never
     * affects the other.
     */
    public int getCallId() {
        return this.callId;
    }

    public String getConfId() {
        return this.confId;
    }

    /**
     * Returns the key string exactly as stored. This class holds no other copy of it.
     */
    public String getCryptKey() {
        return this.cryptKey;
    }

    /**
     * dataCodecVer is a plain int, separate from the EncodeVersionType returned by
     * getEncodeVerType, and nothing here keeps the two consistent.
     */
    public int getDataCodecVer() {
        return this.dataCodecVer;
    }

    public EncodeVersionType getEncodeVerType() {
        return this.encodeVerType;
    }

    public FirewallModeType getFirewallMode() {
        return this.firewallMode;
    }

    public String getHostKey() {
        return this.hostKey;
    }

    /**
     * The decode and encode limits are independent. No check ensures either is non-negative or
     * that one bounds the other.
     */
    public int getMaxDecBitRate() {
        return this.maxDecBitRate;
    }

    public int getMaxEncBitRate() {
        return this.maxEncBitRate;
    }

    /**
     * numberM and numberT are returned as stored ints, and this class gives them no further
     * meaning.
     */
    public int getNumberM() {
        return this.numberM;
    }

    public int getNumberT() {
        return this.numberT;
    }

    /**
     * Returned as the raw int set by setOption. This class decodes nothing from it.
     */
    public int getOption() {
        return this.option;
    }

    public String getPartSecureConfNum() {
        return this.partSecureConfNum;
    }

    /**
     * SBC, STG and server addresses are separate strings. Each getter returns only its own field,
     * with no fallback to another address when that field is null.
     */
    public String getSbcAddress() {
        return this.sbcAddress;
    }

    public String getServerAddr() {
        return this.serverAddr;
    }

    /**
     * shortConfName is stored apart from confId, and setting either one leaves the other as it
     * was.
     */
    public String getShortConfName() {
        return this.shortConfName;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public String getSiteUrl() {
        return this.siteUrl;
    }

    public String getStgAddress() {
        return this.stgAddress;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserInfo() {
        return this.userInfo;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * The role is a raw int, not an enum like firewallMode, so any value set is returned,
     * including the default of 0.
     */
    public int getUserRole() {
        return this.userRole;
    }

    public String getUserUri() {
        return this.userUri;
    }

    /**
     * Setters return this, so a caller can write new
     * ConfBigParamInfo().setConfId(id).setCallId(1).setUserRole(0) in one expression.
     */
    public ConfBigParamInfo setAccessCode(String accessCode) {
        this.accessCode = accessCode;

        return this;
    }

    public ConfBigParamInfo setBindNumber(String bindNumber) {
        this.bindNumber = bindNumber;

        return this;
    }

    public ConfBigParamInfo setCallId(int callId) {
        this.callId = callId;

        return this;
    }

    public ConfBigParamInfo setConfId(String confId) {
        this.confId = confId;

        return this;
    }

    public ConfBigParamInfo setCryptKey(String cryptKey) {
        this.cryptKey = cryptKey;

        return this;
    }

    public ConfBigParamInfo setDataCodecVer(int dataCodecVer) {
        this.dataCodecVer = dataCodecVer;

        return this;
    }

    public ConfBigParamInfo setEncodeVerType(EncodeVersionType encodeVerType) {
        this.encodeVerType = encodeVerType;

        return this;
    }

    /**
     * A null FirewallModeType is accepted and stored, so readers of getFirewallMode must handle
     * null.
     */
    public ConfBigParamInfo setFirewallMode(FirewallModeType firewallMode) {
        this.firewallMode = firewallMode;

        return this;
    }

    public ConfBigParamInfo setHostKey(String hostKey) {
        this.hostKey = hostKey;

        return this;
    }

    public ConfBigParamInfo setMaxDecBitRate(int maxDecBitRate) {
        this.maxDecBitRate = maxDecBitRate;

        return this;
    }

    public ConfBigParamInfo setMaxEncBitRate(int maxEncBitRate) {
        this.maxEncBitRate = maxEncBitRate;

        return this;
    }

    public ConfBigParamInfo setNumberM(int numberM) {
        this.numberM = numberM;

        return this;
    }

    public ConfBigParamInfo setNumberT(int numberT) {
        this.numberT = numberT;

        return this;
    }

    public ConfBigParamInfo setOption(int option) {
        this.option = option;

        return this;
    }

    public ConfBigParamInfo setPartSecureConfNum(String partSecureConfNum) {
        this.partSecureConfNum = partSecureConfNum;

        return this;
    }

    public ConfBigParamInfo setSbcAddress(String sbcAddress) {
        this.sbcAddress = sbcAddress;

        return this;
    }

    public ConfBigParamInfo setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;

        return this;
    }

    public ConfBigParamInfo setShortConfName(String shortConfName) {
        this.shortConfName = shortConfName;

        return this;
    }

    public ConfBigParamInfo setSiteId(String siteId) {
        this.siteId = siteId;

        return this;
    }

    public ConfBigParamInfo setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;

        return this;
    }

    public ConfBigParamInfo setStgAddress(String stgAddress) {
        this.stgAddress = stgAddress;

        return this;
    }

    public ConfBigParamInfo setUserId(String userId) {
        this.userId = userId;

        return this;
    }

    public ConfBigParamInfo setUserInfo(String userInfo) {
        this.userInfo = userInfo;

        return this;
    }

    public ConfBigParamInfo setUserName(String userName) {
        this.userName = userName;

        return this;
    }

    public ConfBigParamInfo setUserRole(int userRole) {
        this.userRole = userRole;

        return this;
    }

    /**
     * userUri is kept separately from userId and userName, and no setter derives one from another.
     */
    public ConfBigParamInfo setUserUri(String userUri) {
        this.userUri = userUri;

        return this;
    }
}
