/*
 * Holds the details of one conference and builds them from the SDK's ConfListItem results.
 * fromItems maps a list by calling fromItem for each non-null item. fromItem copies the fields
 * through the setters, converting media type, webinar flag, server type and own role into this
 * class's representations.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfState;
import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.result.ConfListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConferenceInfo {

    public void setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
    }

    public void setAudienceJoinUri(String audienceJoinUri) {
        this.audienceJoinUri = audienceJoinUri;
    }

    public void setAudiencePwd(String audiencePwd) {
        this.audiencePwd = audiencePwd;
    }

    public void setHostJoinUri(String hostJoinUri) {
        this.hostJoinUri = hostJoinUri;
    }

    public void setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public void setSelfConfRole(ParticipantRole selfConfRole) {
        this.selfConfRole = selfConfRole;
    }

    public void setConfStateType(ConfState confStateType) {
        this.confStateType = confStateType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setConferenceType(ConferenceType conferenceType) {
        this.conferenceType = conferenceType;
    }

    public void setCycleParam(CycleConfParam cycleParam) {
        this.cycleParam = cycleParam;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    public void setWebinar(int webinar) {
        this.webinar = webinar;
    }

    public void setConfServerType(AvType confServerType) {
        this.confServerType = confServerType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public void setSubConfParam(List subConfParam) {
        this.subConfParam = subConfParam;
    }

    public void setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    /**
     * 视讯号
     */
    private String vmrConfId;
    /**
     * 会议ID
     */
    private String confId;
    /**
     * 会议主题
     */
    private String subject;
    /**
     * 主持人密码
     */
    private String hostPwd;
    /**
     * 与会者密码
     */
    private String guestPwd;
    /**
     * 会议开始时间
     */
    private long startTime;
    /**
     * 会议开始时间戳
     */
    private long startTimeStamp;
    /**
     * 会议结束时间
     */
    private long endTime;
    /**
     * 会议结束时间戳
     */
    private long endTimeStamp;
    /**
     * 媒体类型
     */
    private int mediaType;
    /**
     * 预约人
     */
    private String scheduserName;
    /**
     * 主持人入会链接
     */
    private String hostJoinUri;
    /**
     * 与会者入会链接
     */
    private String guestJoinUri;
    /**
     * 最大容量
     */
    private int size;
    /**
     * 是否网络研讨会
     */
    private int webinar;
    /**
     * 接入号
     */
    private String accessNumber;
    /**
     * 会议类型
     */
    private ConferenceType conferenceType;
    /**
     * 周期会议参数
     */
    private CycleConfParam cycleParam;
    /**
     * 当前用户在会议中的角色
     */
    private ParticipantRole selfConfRole = ParticipantRole.ATTENDEE;
    /**
     * 分会场参数
     */
    private List subConfParam;
    /**
     * 会议服务器类型
     */
    private AvType confServerType = AvType.AV_TYPE_UNDEFINED;

    /**
     * 旁听入会链接
     */
    private String audienceJoinUri;
    /**
     * 旁听密码
     */
    private String audiencePwd;
    /**
     * 会议状态
     */
    private ConfState confStateType;

    /**
     * 旁听人数
     */
    private int audienceCount;

    /**
     * Sets the conference type to CONF_TYPE_COMMON. With the field initialisers, a fresh instance
     * has role ATTENDEE and server type AV_TYPE_UNDEFINED, and audienceCount stays 0 until
     * setAudienceCount is called, since fromItem never sets it.
     */
    public ConferenceInfo() {
        this.conferenceType = ConferenceType.CONF_TYPE_COMMON;
    }

    /**
     * Returns an immutable empty list for null or empty input; otherwise a new ArrayList in input
     * order with null items skipped, so the result can be shorter than the input.
     */
    public static List<ConferenceInfo> fromItems(List<ConfListItem> items) {
        if (items == null || items.isEmpty()) {
            return Collections.emptyList();
        }

        List<ConferenceInfo> conferenceInfos = new ArrayList<>();
        for (ConfListItem item : items) {
            if (item == null) {
                continue;
            }

            conferenceInfos.add(fromItem(item));
        }

        return conferenceInfos;
    }

    /**
     * Returns null for a null item; strings, the cycle parameter and the sub-conference list are
     * passed straight to the setters without conversion.
     */
    public static ConferenceInfo fromItem(final ConfListItem item) {
        if (item == null) {
            return null;
        }
        ConferenceInfo c = new ConferenceInfo();
        c.setConfId(item.getConfId());
        c.setVmrConfId(item.getVmrConfId());
        c.setSubject(item.getConfSubject());
        c.setHostPwd(item.getHostPwd());
        c.setGuestPwd(item.getGuestPwd());
        c.setAudiencePwd(item.getAudiencePwd());

        // Each time and its timestamp counterpart are copied as separate fields; this class never
        // derives one from the other.
        c.setStartTime(item.getStartTime());
        c.setStartTimeStamp(item.getStartTimeStamp());
        c.setEndTime(item.getEndTime());
        c.setEndTimeStamp(item.getEndTimeStamp());

        // Video media maps to 21 and every other media type to 17.
        c.setMediaType(item.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO ? 21 : 17);
        c.setScheduserName(item.getScheduserName());

        c.setHostJoinUri(item.getHostJoinUri());
        c.setGuestJoinUri(item.getGuestJoinUri());

        c.setSize(item.getSize());
        // The boolean webinar flag is stored as 1 for true and 0 for false.
        c.setWebinar(item.getIsWebinar() ? 1 : 0);
        c.setAccessNumber(item.getAccessNumber());
        c.setConferenceType(item.getConferenceType());
        c.setCycleParam(item.getCycleParam());
        c.setSubConfParam(item.getSubConfParam());
        // Server type and own role are converted by passing the SDK enum's getValue() integer to
        // AvType.valueOf and ParticipantRole.valueOf, so the result depends on those integer
        // values lining up between the enum sets.
        c.setConfServerType(AvType.valueOf(item.getConfServerType().getValue()));
        c.setSelfConfRole(ParticipantRole.valueOf(item.getSelfConfRole().getValue()));
        c.setAudienceJoinUri(item.getAudienceJoinUri());
        c.setConfStateType(item.getConfStateType());
        return c;
    }
}
