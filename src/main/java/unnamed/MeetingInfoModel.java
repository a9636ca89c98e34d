/*
 * Mutable holder for one meeting's details: text fields, flags, start and end times, a type, a
 * recurrence value and a sort order. Each getter and setter reads or writes its field directly,
 * with no validation and no copying. So a Timestamp passed to setStartTime is still shared with
 * the caller, and later changes to it show through. setSecure is the only setter that returns the
 * model, so it is the only one that can begin a chain.
 */
package unnamed;

import java.sql.Timestamp;

public class MeetingInfoModel {
    /**
     * Null until setDisplayName is called. Because it is a CharSequence, it can hold styled text
     * as well as a plain String.
     */
    private CharSequence displayName = null;

    /**
     * Like displayName, this stays null until set.
     */
    private CharSequence description = null;

    private String title;

    private String location;

    private String password;

    /**
     * This boolean and every other boolean flag default to false until their setters are called.
     */
    private boolean locked;

    private boolean autoJoin;

    private boolean secure;

    private boolean muted;

    private String remark;

    private boolean enabled;

    private boolean allDay;

    /**
     * startTime and endTime both start as null, so code that calls getStartTime or getEndTime must
     * handle a meeting with no times set.
     */
    private Timestamp startTime = null;

    private Timestamp endTime = null;

    private boolean hidden;

    private ChatMessageType2 meetingType;

    private String hostName;

    private String subject;

    private AttendeeIdentityInfo recurrence;

    /**
     * Defaults to 0 until setSortOrder is called.
     */
    private int sortOrder;

    public String getLocation() {
        return this.location;
    }

    public CharSequence getDescription() {
        return this.description;
    }

    public String getHostName() {
        return this.hostName;
    }

    public ChatMessageType2 getMeetingType() {
        return this.meetingType;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getPassword() {
        return this.password;
    }

    public AttendeeIdentityInfo getRecurrence() {
        return this.recurrence;
    }

    public CharSequence getDisplayName() {
        return this.displayName;
    }

    public Timestamp getEndTime() {
        return this.endTime;
    }

    public String getTitle() {
        return this.title;
    }

    public Timestamp getStartTime() {
        return this.startTime;
    }

    public boolean isAllDay() {
        return this.allDay;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isAutoJoin() {
        return this.autoJoin;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setAutoJoin(boolean autoJoin) {
        this.autoJoin = autoJoin;
    }

    public void setMeetingType(ChatMessageType2 meetingType) {
        this.meetingType = meetingType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setRecurrence(AttendeeIdentityInfo recurrence) {
        this.recurrence = recurrence;
    }

    public void setDisplayName(CharSequence displayName) {
        this.displayName = displayName;
    }

    /**
     * Nothing checks endTime against startTime, so an end before the start, or a null end, is
     * accepted.
     */
    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns this, so a caller can write new MeetingInfoModel().setSecure(true) and keep the
     * model in one expression. The other setters return void and cannot continue the chain.
     */
    public MeetingInfoModel setSecure(boolean secure) {
        this.secure = secure;
        return this;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}
