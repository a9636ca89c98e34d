/*
 * Holds the parameters needed to join a shared conference session, copied from the SDK's
 * JoinShareConfParamInfo by one static factory. The factory maps each source getter to the
 * matching setter one to one, with no conversion or validation. The rest of the class is plain
 * accessors. Ports are kept as the strings the SDK supplies, except mmrTcpPort, which is an int.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;

public class JoinShareParam {
    private String accessCode;
    private String bindNumber;
    private String confId;
    //会议名字
    private String shortConfName;
    /**
     * Copied unchanged from the SDK info, and no format is checked here.
     */
    private String cryptKey;
    private String hostKey;

    /**
     * numberM and numberT are integers copied as they are from the SDK getters of the same names.
     */
    private int numberM;
    private int mmrTcpPort;
    private String partSecureConfNum;

    /**
     * Address fields are stored exactly as the SDK returns them and nothing is parsed or resolved
     * here.
     */
    private String sbcAddress;
    private String serverAddr;
    /**
     * The TCP and UDP ports, in plain and convergent forms, stay as strings, so callers must parse
     * them if they need numbers.
     */
    private String serverTcpPort;
    private String serverTcpPortConvergent;
    private String serverUdpPort;
    private String serverUdpPortConvergent;
    private String siteId;
    private String siteUrl;
    private String stgAddress;
    private int numberT;
    private String userId;
    private String userName;
    /**
     * An integer role code from the SDK, stored without mapping to an enum.
     */
    private int userRole;
    private String userUri;

    /**
     * Expects a non-null source, because the first getter call dereferences it and null throws
     * NullPointerException. confId is written twice with the same source value, and every other
     * field is written once.
     */
    public static JoinShareParam fromJoinShareConfParamInfo
            (JoinShareConfParamInfo confParamInfo) {
        JoinShareParam info = new JoinShareParam();
        info.setConfId(confParamInfo.getConfId());
        info.setNumberM(confParamInfo.getNumberM());
        info.setNumberT(confParamInfo.getNumberT());
        info.setAccessCode(confParamInfo.getAccessCode());
        info.setConfId(confParamInfo.getConfId());
        info.setShortConfName(confParamInfo.getShortConfName());
        info.setCryptKey(confParamInfo.getCryptKey());
        info.setHostKey(confParamInfo.getHostKey());
        info.setPartSecureConfNum(confParamInfo.getPartSecureConfNum());
        info.setSbcAddress(confParamInfo.getSbcAddress());
        info.setServerAddr(confParamInfo.getServerAddr());
        info.setSiteId(confParamInfo.getSiteId());
        info.setSiteUrl(confParamInfo.getSiteUrl());
        info.setStgAddress(confParamInfo.getStgAddress());
        info.setUserId(confParamInfo.getUserId());
        info.setUserName(confParamInfo.getUserName());
        info.setUserRole(confParamInfo.getUserRole());
        info.setUserUri(confParamInfo.getUserUri());
        info.setBindNumber(confParamInfo.getBindNumber());
        info.setServerUdpPortConvergent(confParamInfo.getServerUdpPortConvergent());
        info.setServerUdpPort(confParamInfo.getServerUdpPort());
        info.setServerTcpPortConvergent(confParamInfo.getServerTcpPortConvergent());
        info.setServerTcpPort(confParamInfo.getServerTcpPort());
        // The int port comes from getMmrTcpConfigInfo, the only source getter whose name differs
        // from its target field.
        info.setMmrTcpPort(confParamInfo.getMmrTcpConfigInfo());
        return info;
    }

    /**
     * Accepts any int, with no port range check.
     */
    public void setMmrTcpPort(int mmrTcpPort) {
        this.mmrTcpPort = mmrTcpPort;
    }

    public void setPartSecureConfNum(String partSecureConfNum) {
        this.partSecureConfNum = partSecureConfNum;
    }

    public void setSbcAddress(String sbcAddress) {
        this.sbcAddress = sbcAddress;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }

    /**
     * Port strings are stored as given, so null and empty values pass straight through.
     */
    public void setServerTcpPort(String serverTcpPort) {
        this.serverTcpPort = serverTcpPort;
    }

    public void setServerTcpPortConvergent(String serverTcpPortConvergent) {
        this.serverTcpPortConvergent = serverTcpPortConvergent;
    }

    public void setServerUdpPort(String serverUdpPort) {
        this.serverUdpPort = serverUdpPort;
    }

    public void setServerUdpPortConvergent(String serverUdpPortConvergent) {
        this.serverUdpPortConvergent = serverUdpPortConvergent;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setStgAddress(String stgAddress) {
        this.stgAddress = stgAddress;
    }

    public void setNumberT(int numberT) {
        this.numberT = numberT;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public void setUserUri(String userUri) {
        this.userUri = userUri;
    }

    public String getBindNumber() {
        return bindNumber;
    }

    public String getConfId() {
        return confId;
    }

    public String getShortConfName() {
        return shortConfName;
    }

    public String getCryptKey() {
        return cryptKey;
    }

    public String getHostKey() {
        return hostKey;
    }

    public int getNumberM() {
        return numberM;
    }

    /**
     * Returns the int port, while the other port getters return strings.
     */
    public int getMmrTcpPort() {
        return mmrTcpPort;
    }

    public String getSbcAddress() {
        return sbcAddress;
    }

    public String getServerAddr() {
        return serverAddr;
    }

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

    public String getSiteId() {
        return siteId;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public int getNumberT() {
        return numberT;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserUri() {
        return userUri;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setBindNumber(String bindNumber) {
        this.bindNumber = bindNumber;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setShortConfName(String shortConfName) {
        this.shortConfName = shortConfName;
    }

    public void setCryptKey(String cryptKey) {
        this.cryptKey = cryptKey;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    public void setNumberM(int numberM) {
        this.numberM = numberM;
    }
}
