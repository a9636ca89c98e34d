/*
 * Read-only record describing one conference in a conference list: its identity and subject, its
 * scheduling times, its media and server type, its state, the caller's own role, per-role
 * passwords and join URIs, an access number, a size and cycle details. Every field is private with
 * a plain getter and no setter, so a new instance holds nulls, zeros and false. Boolean flags use
 * getIs-prefixed getters rather than isX. Instances appear as elements of the list held by
 * ConfListInfo.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.ConfState;
import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.param.SubCycleConfParam;

import java.util.List;

/**
 * Conf list item.
 */
public class ConfListItem {
    /**
     * Start and end appear twice, as startTimeStamp/endTimeStamp and as startTime/endTime; the
     * pairs are separate fields, and nothing here derives one from the other.
     */
    private long startTimeStamp;

    private boolean isExperienceConf;

    private long endTimeStamp;

    private ConfMediaType mediaType;

    private boolean isWebinar;

    private String scheduserName;

    private String confSubject;

    private ConferenceType conferenceType;

    private ConfState confStateType;

    private String confId;

    /**
     * Host, guest and audience each get their own password and join URI field, read through
     * matching getters.
     */
    private String hostPwd;

    private String guestPwd;

    private String vmrConfId;

    private String audiencePwd;

    private long startTime;

    private long endTime;

    private String hostJoinUri;

    private String guestJoinUri;

    private int size;

    private String accessNumber;

    /**
     * Cycle settings are split into one CycleConfParam and a list of SubCycleConfParam entries.
     */
    private CycleConfParam cycleParam;

    private List<SubCycleConfParam> subConfParam;

    private ConfServerType confServerType;

    private ConfRole selfConfRole;

    private String audienceJoinUri;

    public String getAccessNumber() {
        return accessNumber;
    }

    public String getAudienceJoinUri() {
        return audienceJoinUri;
    }

    public String getAudiencePwd() {
        return audiencePwd;
    }

    public String getConfId() {
        return confId;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public ConfState getConfStateType() {
        return confStateType;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public ConferenceType getConferenceType() {
        return conferenceType;
    }

    public CycleConfParam getCycleParam() {
        return cycleParam;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public String getHostJoinUri() {
        return hostJoinUri;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public boolean getIsExperienceConf() {
        return isExperienceConf;
    }

    public boolean getIsWebinar() {
        return isWebinar;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public ConfRole getSelfConfRole() {
        return selfConfRole;
    }

    public int getSize() {
        return size;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by later
     * calls.
     */
    public List<SubCycleConfParam> getSubConfParam() {
        return subConfParam;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }
}
