/*
 * Describes an incoming conference invitation: which conference it is, who invited and who
 * scheduled it, its media and server type, and local details such as the handle, camera state and
 * own number. It is a plain mutable value. Every setter assigns its argument unchanged and returns
 * this, so the fields can be filled in one chained expression. Nothing validates or links fields,
 * so any reference may be null and any primitive may be 0 or false if the producer skips it.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfCreateMode;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;

public class ConfIncomingInfo {

    /**
     * confId, vmrConfId and number are three separate strings. None is derived from another, and
     * setting one leaves the others as they were.
     */
    private String confId;       /**< 会议号 */

    private String inviteName;   /**< 邀请人名字 */

    private String inviteUserId; /**< 邀请人用户号码 */

    private String inviteCorpId;  /**< 邀请人公司号 */

    /**
     * The Chinese and English aliases are independent fields. A reader choosing a display name
     * must handle either one, or inviteName, being null.
     */
    private String inviteAliasCN; /**< 邀请人中文名号*/

    private String inviteAliasEN; /**< 邀请人英文名号 */

    private String inviteExtendedField; /**< 邀请人扩展信息 */

    private ConfMediaType confMediaType; /**< 会议媒体类型 */

    /**
     * An int copied as given. It is also 0 when never set, so a 0 read here cannot tell "unset"
     * apart from a real handle of 0.
     */
    private int confHandle;      /**< 会议句柄 */

    private String vmrConfId;  /**< VMR会议号 */

    private String subject;      /**< 会议主题 */

    private String schedulerName;     /**< 预约人名字 */

    private String schedulerAliasCN;  /**< 预约中文名号 */

    /**
     * Stored as a raw int rather than an enum, so no set of allowed values is enforced here.
     */
    private int cameraState;     /**< 摄像头开关状态 */

    /**
     * May be null if the producer never set a creation mode.
     */
    private ConfCreateMode immediatelyConfStartMode; /**< 创建即时会议模式 */

    /**
     * Reads false both for a conference that is not point-to-point and when the flag was never
     * set.
     */
    private boolean isP2PConf;    /**< 是否为点对点会议 */

    private ConfServerType confServerType; /**< 会议服务器类型 */

    private String number;       /**< 本端号码 */

    /**
     * Separate from inviteUserId. Setting one does not fill the other.
     */
    private String thirdUserId;  /**< 第三方用户ID */

    /**
     * These scheduler fields are declared apart from schedulerName and schedulerAliasCN but work
     * the same way: each has its own getter and setter and no link to the others.
     */
    private String schedulerAliasEN;       /**< 预约英文名 */

    private String schedulerExtendedField; /**< 预约人扩展信息 */

    public int getCameraState() {
        return cameraState;
    }

    public int getConfHandle() {
        return confHandle;
    }

    public String getConfId() {
        return confId;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public ConfCreateMode getImmediatelyConfStartMode() {
        return immediatelyConfStartMode;
    }

    public String getInviteAliasCN() {
        return inviteAliasCN;
    }

    public String getInviteAliasEN() {
        return inviteAliasEN;
    }

    public String getInviteCorpId() {
        return inviteCorpId;
    }

    public String getInviteExtendedField() {
        return inviteExtendedField;
    }

    public String getInviteName() {
        return inviteName;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public boolean getIsP2PConf() {
        return isP2PConf;
    }

    public String getNumber() {
        return number;
    }

    public String getSchedulerAliasCN() {
        return schedulerAliasCN;
    }

    public String getSchedulerAliasEN() {
        return schedulerAliasEN;
    }

    public String getSchedulerExtendedField() {
        return schedulerExtendedField;
    }

    public String getSchedulerName() {
        return schedulerName;
    }

    public String getSubject() {
        return subject;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    /**
     * Each setter touches exactly one field, so the order of calls in a chain does not change the
     * result. Only the last call for a given field wins.
     */
    public ConfIncomingInfo setCameraState(int cameraState) {
        this.cameraState = cameraState;
        return this;
    }

    public ConfIncomingInfo setConfHandle(int confHandle) {
        this.confHandle = confHandle;
        return this;
    }

    public ConfIncomingInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ConfIncomingInfo setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfIncomingInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfIncomingInfo setImmediatelyConfStartMode(ConfCreateMode immediatelyConfStartMode) {
        this.immediatelyConfStartMode = immediatelyConfStartMode;
        return this;
    }

    public ConfIncomingInfo setInviteAliasCN(String inviteAliasCN) {
        this.inviteAliasCN = inviteAliasCN;
        return this;
    }

    public ConfIncomingInfo setInviteAliasEN(String inviteAliasEN) {
        this.inviteAliasEN = inviteAliasEN;
        return this;
    }

    public ConfIncomingInfo setInviteCorpId(String inviteCorpId) {
        this.inviteCorpId = inviteCorpId;
        return this;
    }

    public ConfIncomingInfo setInviteExtendedField(String inviteExtendedField) {
        this.inviteExtendedField = inviteExtendedField;
        return this;
    }

    public ConfIncomingInfo setInviteName(String inviteName) {
        this.inviteName = inviteName;
        return this;
    }

    public ConfIncomingInfo setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
        return this;
    }

    /**
     * The parameter drops the is prefix while the field and accessors keep it.
     */
    public ConfIncomingInfo setIsP2PConf(boolean p2PConf) {
        isP2PConf = p2PConf;
        return this;
    }

    public ConfIncomingInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public ConfIncomingInfo setSchedulerAliasCN(String schedulerAliasCN) {
        this.schedulerAliasCN = schedulerAliasCN;
        return this;
    }

    public ConfIncomingInfo setSchedulerAliasEN(String schedulerAliasEN) {
        this.schedulerAliasEN = schedulerAliasEN;
        return this;
    }

    public ConfIncomingInfo setSchedulerExtendedField(String schedulerExtendedField) {
        this.schedulerExtendedField = schedulerExtendedField;
        return this;
    }

    public ConfIncomingInfo setSchedulerName(String schedulerName) {
        this.schedulerName = schedulerName;
        return this;
    }

    public ConfIncomingInfo setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ConfIncomingInfo setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    public ConfIncomingInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }
}
