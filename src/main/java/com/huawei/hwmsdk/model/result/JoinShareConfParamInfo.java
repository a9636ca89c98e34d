/*
 * Groups conference, server, user and codec values in a plain mutable record. Each private field
 * has one getter that returns it and one setter that stores the argument unchanged and returns the
 * same object, so calls can be chained, as in new
 * JoinShareConfParamInfo().setConfId(id).setCallId(3). No method checks a value, converts it, or
 * ties one field to another. Calls need no order, and a field that is never set reads as its Java
 * default: null for strings and enums, 0 for ints.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.EncodeVersionType;
import com.huawei.hwmsdk.enums.FirewallModeType;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and every instance
 * starts with all fields at their defaults until setters fill them.
 */
public class JoinShareConfParamInfo {
    /**
     * 会议ID
     */
    private String confId;

    /**
     * 接入码
     */
    private String accessCode;

    /**
     * 与会者角色
     */
    private int userRole;

    /**
     * Undocumented int that is carried through as is; it reads 0 until setNumberM is called.
     */
    private int numberM;

    /**
     * Undocumented int that is carried through as is; it reads 0 until setNumberT is called.
     */
    private int numberT;

    /**
     * 最大码率
     */
    private int maxEncBitRate;

    /**
     * 最大解码率
     */
    private int maxDecBitRate;

    /**
     * 服务器地址
     */
    private String serverAddr;

    /**
     * 服务器TCP端口
     */
    private String serverTcpPort;

    /**
     * 服务器UDP端口
     */
    private String serverUdpPort;

    /**
     * 服务器融合TCP端口
     */
    private String serverTcpPortConvergent;

    /**
     * 服务器融合UDP端口
     */
    private String serverUdpPortConvergent;

    /**
     * SBC地址
     */
    private String sbcAddress;

    /**
     * STG地址
     */
    private String stgAddress;

    /**
     * 站点ID
     */
    private String siteId;

    /**
     * 站点URL
     */
    private String siteUrl;

    /**
     * 加密KEY
     */
    private String cryptKey;

    /**
     * Stored verbatim, like cryptKey: nothing here transforms, masks or clears it, so it stays in
     * the object as long as the object lives.
     */
    private String hostKey;

    /**
     * Kept as a single int with no decoding in this class; it is 0 until set.
     */
    private int mmrTcpConfigInfo;

    /**
     * 防火墙模式
     */
    private FirewallModeType firewallMode;

    /**
     * 加密方式
     */
    private EncodeVersionType encodeVerType;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * Plain string kept apart from userId and userName; no method derives one of these from
     * another.
     */
    private String userInfo;

    /**
     * 与会者名称
     */
    private String userName;

    /**
     * 会议短码
     */
    private String shortConfName;

    /**
     * 绑定号码
     */
    private String bindNumber;

    /**
     * Held as a whole int; no code here reads or sets individual values inside it, and it defaults
     * to 0.
     */
    private int option;

    /**
     * 数据编码版本
     */
    private int dataCodecVer;

    /**
     * 通话ID
     */
    private int callId;

    /**
     * 部分保密会议号
     */
    private String partSecureConfNum;

    /**
     * 用户URI
     */
    private String userUri;

    /**
     * Getters return the field itself, so a caller sees exactly what the last setter stored, or
     * the default if no setter ran.
     */
    public String getAccessCode() {
        return accessCode;
    }

    public String getBindNumber() {
        return bindNumber;
    }

    public int getCallId() {
        return callId;
    }

    public String getConfId() {
        return confId;
    }

    public String getCryptKey() {
        return cryptKey;
    }

    public int getDataCodecVer() {
        return dataCodecVer;
    }

    public EncodeVersionType getEncodeVerType() {
        return encodeVerType;
    }

    public FirewallModeType getFirewallMode() {
        return firewallMode;
    }

    public String getHostKey() {
        return hostKey;
    }

    public int getMaxDecBitRate() {
        return maxDecBitRate;
    }

    public int getMaxEncBitRate() {
        return maxEncBitRate;
    }

    public int getMmrTcpConfigInfo() {
        return mmrTcpConfigInfo;
    }

    public int getNumberM() {
        return numberM;
    }

    public int getNumberT() {
        return numberT;
    }

    public int getOption() {
        return option;
    }

    public String getPartSecureConfNum() {
        return partSecureConfNum;
    }

    public String getSbcAddress() {
        return sbcAddress;
    }

    public String getServerAddr() {
        return serverAddr;
    }

    /**
     * Ports are kept as strings, and nothing here parses them, so an empty or non-numeric value is
     * held without error and only fails wherever it is later read as a number.
     */
    public String getServerTcpPort() {
        return serverTcpPort;
    }

    public String getServerTcpPortConvergent() {
        return serverTcpPortConvergent;
    }

    public String getServerUdpPort() {
        return serverUdpPort;
    }

    public String getServerUdpPortConvergent() {
        return serverUdpPortConvergent;
    }

    public String getShortConfName() {
        return shortConfName;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getStgAddress() {
        return stgAddress;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserRole() {
        return userRole;
    }

    public String getUserUri() {
        return userUri;
    }

    /**
     * Each setter overwrites its field every time it is called, accepts null or any int (negatives
     * included), and returns this so calls chain; if a field is set twice, only the last value is
     * kept.
     */
    public JoinShareConfParamInfo setAccessCode(String accessCode) {
        this.accessCode = accessCode;
        return this;
    }

    public JoinShareConfParamInfo setBindNumber(String bindNumber) {
        this.bindNumber = bindNumber;
        return this;
    }

    public JoinShareConfParamInfo setCallId(int callId) {
        this.callId = callId;
        return this;
    }

    public JoinShareConfParamInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public JoinShareConfParamInfo setCryptKey(String cryptKey) {
        this.cryptKey = cryptKey;
        return this;
    }

    public JoinShareConfParamInfo setDataCodecVer(int dataCodecVer) {
        this.dataCodecVer = dataCodecVer;
        return this;
    }

    /**
     * Accepts null, which then reads back as null from getEncodeVerType, the same as when the
     * setter is never called.
     */
    public JoinShareConfParamInfo setEncodeVerType(EncodeVersionType encodeVerType) {
        this.encodeVerType = encodeVerType;
        return this;
    }

    public JoinShareConfParamInfo setFirewallMode(FirewallModeType firewallMode) {
        this.firewallMode = firewallMode;
        return this;
    }

    public JoinShareConfParamInfo setHostKey(String hostKey) {
        this.hostKey = hostKey;
        return this;
    }

    public JoinShareConfParamInfo setMaxDecBitRate(int maxDecBitRate) {
        this.maxDecBitRate = maxDecBitRate;
        return this;
    }

    /**
     * No range check applies, so 0 or a negative bitrate is stored as given; any limits must be
     * enforced by whoever reads the value.
     */
    public JoinShareConfParamInfo setMaxEncBitRate(int maxEncBitRate) {
        this.maxEncBitRate = maxEncBitRate;
        return this;
    }

    public JoinShareConfParamInfo setMmrTcpConfigInfo(int mmrTcpConfigInfo) {
        this.mmrTcpConfigInfo = mmrTcpConfigInfo;
        return this;
    }

    public JoinShareConfParamInfo setNumberM(int numberM) {
        this.numberM = numberM;
        return this;
    }

    public JoinShareConfParamInfo setNumberT(int numberT) {
        this.numberT = numberT;
        return this;
    }

    public JoinShareConfParamInfo setOption(int option) {
        this.option = option;
        return this;
    }

    public JoinShareConfParamInfo setPartSecureConfNum(String partSecureConfNum) {
        this.partSecureConfNum = partSecureConfNum;
        return this;
    }

    public JoinShareConfParamInfo setSbcAddress(String sbcAddress) {
        this.sbcAddress = sbcAddress;
        return this;
    }

    public JoinShareConfParamInfo setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
        return this;
    }

    public JoinShareConfParamInfo setServerTcpPort(String serverTcpPort) {
        this.serverTcpPort = serverTcpPort;
        return this;
    }

    public JoinShareConfParamInfo setServerTcpPortConvergent(String serverTcpPortConvergent) {
        this.serverTcpPortConvergent = serverTcpPortConvergent;
        return this;
    }

    public JoinShareConfParamInfo setServerUdpPort(String serverUdpPort) {
        this.serverUdpPort = serverUdpPort;
        return this;
    }

    public JoinShareConfParamInfo setServerUdpPortConvergent(String serverUdpPortConvergent) {
        this.serverUdpPortConvergent = serverUdpPortConvergent;
        return this;
    }

    public JoinShareConfParamInfo setShortConfName(String shortConfName) {
        this.shortConfName = shortConfName;
        return this;
    }

    public JoinShareConfParamInfo setSiteId(String siteId) {
        this.siteId = siteId;
        return this;
    }

    public JoinShareConfParamInfo setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
        return this;
    }

    public JoinShareConfParamInfo setStgAddress(String stgAddress) {
        this.stgAddress = stgAddress;
        return this;
    }

    public JoinShareConfParamInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public JoinShareConfParamInfo setUserInfo(String userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public JoinShareConfParamInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public JoinShareConfParamInfo setUserRole(int userRole) {
        this.userRole = userRole;
        return this;
    }

    public JoinShareConfParamInfo setUserUri(String userUri) {
        this.userUri = userUri;
        return this;
    }
}
