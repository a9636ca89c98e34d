/*
 * Collects what a conference creation returns: ids, subject, role, media and server types,
 * passwords, a join URI, start and end times in both string and long form, and cycle conference
 * parameters with a list of sub-cycle entries. Every field is set through a setter that assigns
 * its argument and returns this, so one chained expression can fill the object. No setter checks
 * or derives another field. Strings and objects start null, numbers start at 0, and the flag
 * starts false.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.param.SubCycleConfParam;

import java.util.List;

public class CreateConfResult {
    private String accessNumber;
    /**
     * An int count that starts at 0 and is not checked against any limit.
     */
    private int concurrentParticipants;
    /**
     * confId and vmrConfId are separate strings; setting one never touches the other.
     */
    private String confId;
    private ConfMediaType confMediaType;
    private ConfRole confRole;
    private ConfServerType confServerType;
    private String confSubject;
    /**
     * Holds one CycleConfParam object by reference alongside the sub-cycle list; nothing here
     * links the two.
     */
    private CycleConfParam cycleConfParam;
    /**
     * endTime and endTimeStamp store the end in two forms, independently. setEndTime does not
     * update endTimeStamp, or the reverse, so a producer must set both.
     */
    private String endTime;
    private long endTimeStamp;
    private String guestJoinUri;
    /**
     * guestPwd and hostPwd are plain strings returned exactly as set.
     */
    private String guestPwd;
    private String hostPwd;
    /**
     * Starts false, so if the producer never calls setIsP2PConf, the result reports a non-P2P
     * conference.
     */
    private boolean isP2PConf;
    private String schedUserName;
    /**
     * As with the end time, startTime and startTimeStamp are separate fields, kept in step only by
     * whoever fills them.
     */
    private String startTime;
    private long startTimeStamp;
    /**
     * The list reference is kept as given, and subCycleConfSize is a separate int. A reader should
     * not assume the count equals the list's size unless the producer set both from the same data.
     */
    private List<SubCycleConfParam> subCycleConfParam;
    private int subCycleConfSize;
    private String vmrConfId;

    public String getAccessNumber() {
        return this.accessNumber;
    }

    public int getConcurrentParticipants() {
        return this.concurrentParticipants;
    }

    public String getConfId() {
        return this.confId;
    }

    public ConfMediaType getConfMediaType() {
        return this.confMediaType;
    }

    public ConfRole getConfRole() {
        return this.confRole;
    }

    public ConfServerType getConfServerType() {
        return this.confServerType;
    }

    public String getConfSubject() {
        return this.confSubject;
    }

    public CycleConfParam getCycleConfParam() {
        return this.cycleConfParam;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public long getEndTimeStamp() {
        return this.endTimeStamp;
    }

    public String getGuestJoinUri() {
        return this.guestJoinUri;
    }

    public String getGuestPwd() {
        return this.guestPwd;
    }

    public String getHostPwd() {
        return this.hostPwd;
    }

    public boolean getIsP2PConf() {
        return this.isP2PConf;
    }

    public String getSchedUserName() {
        return this.schedUserName;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public long getStartTimeStamp() {
        return this.startTimeStamp;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object.
     */
    public List<SubCycleConfParam> getSubCycleConfParam() {
        return this.subCycleConfParam;
    }

    public int getSubCycleConfSize() {
        return this.subCycleConfSize;
    }

    public String getVmrConfId() {
        return this.vmrConfId;
    }

    public CreateConfResult setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public CreateConfResult setConcurrentParticipants(int concurrentParticipants) {
        this.concurrentParticipants = concurrentParticipants;
        return this;
    }

    public CreateConfResult setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public CreateConfResult setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public CreateConfResult setConfRole(ConfRole confRole) {
        this.confRole = confRole;
        return this;
    }

    public CreateConfResult setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public CreateConfResult setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public CreateConfResult setCycleConfParam(CycleConfParam cycleConfParam) {
        this.cycleConfParam = cycleConfParam;
        return this;
    }

    public CreateConfResult setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public CreateConfResult setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
        return this;
    }

    public CreateConfResult setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public CreateConfResult setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public CreateConfResult setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public CreateConfResult setIsP2PConf(boolean isP2PConf) {
        this.isP2PConf = isP2PConf;
        return this;
    }

    public CreateConfResult setSchedUserName(String schedUserName) {
        this.schedUserName = schedUserName;
        return this;
    }

    public CreateConfResult setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public CreateConfResult setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }

    public CreateConfResult setSubCycleConfParam(List<SubCycleConfParam> subCycleConfParam) {
        this.subCycleConfParam = subCycleConfParam;
        return this;
    }

    public CreateConfResult setSubCycleConfSize(int subCycleConfSize) {
        this.subCycleConfSize = subCycleConfSize;
        return this;
    }

    public CreateConfResult setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }
}
