/*
 * Holds the settings for booking a conference as a plain mutable bean with no behaviour beyond
 * storing values. Callers fill it either through the 25-argument constructor or through the
 * no-argument constructor followed by setters, then read it back through getters. Several settings
 * (conference type, user type, language, Mediax conference type, encryption mode) are accepted as
 * enum objects but stored only as the int returned by their getIndex(), so the getters hand back
 * that int rather than the enum. The attendee list and the extra-config object are kept by
 * reference, not copied.
 */
package com.huawei.conflogic;

import java.util.List;

public class HwmBookConfInfo
{
    private String subject;
    
    /**
     * Set from HwmConfType.getIndex(); for example, an enum constant whose getIndex() returns 2
     * makes getConfType() return 2.
     */
    private int confType;
    
    private int userType;
    
    /**
     * Plain int set directly, unlike its neighbours confType and userType, which come from enums.
     */
    private int mediaType;
    
    private int language;
    
    private String timeZone;
    
    private String guestPwd;
    
    private String audiencePwd;
    
    private int confLen;
    
    private String startTime;
    
    private int recordType;
    
    private int recordAuxStream;
    
    private int multiStreamFlag;
    
    /**
     * Kept separately from the attendee list; nothing here checks that it matches attendee.size().
     */
    private int numOfAttendee;
    
    /**
     * The same list object passed in is returned by getAttendee(), so later changes to that list
     * show through this bean.
     */
    private List<HwmAttendeeInfo> attendee;
    
    private int size;
    
    private int mediaxConfType;
    
    private int confEncryptMode;
    
    private int noPassword;
    
    private int isAutoRecord;
    
    private int callInRestrictionType;
    
    private HwmExtraConfigInfo exConfigInfo;
    
    /**
     * vmrFlag, vmrId and vmrIdType are stored independently; no rule here ties the flag to whether
     * an id is present.
     */
    private int vmrFlag;
    
    private String vmrId;
    
    private int vmrIdType;
    
    /**
     * Leaves every int at 0 and every reference null until a setter runs.
     */
    public HwmBookConfInfo()
    {
    }
    
    public List<HwmAttendeeInfo> getAttendee()
    {
        return attendee;
    }
    
    public String getAudiencePwd()
    {
        return audiencePwd;
    }
    
    public int getCallInRestrictionType()
    {
        return callInRestrictionType;
    }
    
    public int getConfEncryptMode()
    {
        return confEncryptMode;
    }
    
    public int getConfLen()
    {
        return confLen;
    }
    
    public int getConfType()
    {
        return confType;
    }
    
    public HwmExtraConfigInfo getExConfigInfo()
    {
        return exConfigInfo;
    }
    
    public String getGuestPwd()
    {
        return guestPwd;
    }
    
    public int getIsAutoRecord()
    {
        return isAutoRecord;
    }
    
    public int getLanguage()
    {
        return language;
    }
    
    public int getMediaType()
    {
        return mediaType;
    }
    
    public int getMediaxConfType()
    {
        return mediaxConfType;
    }
    
    public int getMultiStreamFlag()
    {
        return multiStreamFlag;
    }
    
    public int getNoPassword()
    {
        return noPassword;
    }
    
    public int getNumOfAttendee()
    {
        return numOfAttendee;
    }
    
    public int getRecordAuxStream()
    {
        return recordAuxStream;
    }
    
    public int getRecordType()
    {
        return recordType;
    }
    
    public int getSize()
    {
        return size;
    }
    
    public String getStartTime()
    {
        return startTime;
    }
    
    public String getSubject()
    {
        return subject;
    }
    
    public String getTimeZone()
    {
        return timeZone;
    }
    
    public int getUserType()
    {
        return userType;
    }
    
    public int getVmrFlag()
    {
        return vmrFlag;
    }
    
    public String getVmrId()
    {
        return vmrId;
    }
    
    public int getVmrIdType()
    {
        return vmrIdType;
    }
    
    public void setAttendee(List<HwmAttendeeInfo> attendee)
    {
        this.attendee = attendee;
    }
    
    public void setAudiencePwd(String audiencePwd)
    {
        this.audiencePwd = audiencePwd;
    }
    
    public void setCallInRestrictionType(int callInRestrictionType)
    {
        this.callInRestrictionType = callInRestrictionType;
    }
    
    /**
     * Requires a non-null argument, since getIndex() is called on it; a null throws
     * NullPointerException and leaves the previous value unchanged.
     */
    public void setConfEncryptMode(HwmEncryptMode confEncryptMode)
    {
        this.confEncryptMode = confEncryptMode.getIndex();
    }
    
    public void setConfLen(int confLen)
    {
        this.confLen = confLen;
    }
    
    /**
     * Same enum-to-index conversion as setConfEncryptMode, with the same non-null requirement.
     */
    public void setConfType(HwmConfType confType)
    {
        this.confType = confType.getIndex();
    }
    
    public void setExConfigInfo(HwmExtraConfigInfo exConfigInfo)
    {
        this.exConfigInfo = exConfigInfo;
    }
    
    public void setGuestPwd(String guestPwd)
    {
        this.guestPwd = guestPwd;
    }
    
    public void setIsAutoRecord(int isAutoRecord)
    {
        this.isAutoRecord = isAutoRecord;
    }
    
    /**
     * Stores only the index, so getLanguage() cannot return the HwmLanguageType itself.
     */
    public void setLanguage(HwmLanguageType language)
    {
        this.language = language.getIndex();
    }
    
    public void setMediaType(int mediaType)
    {
        this.mediaType = mediaType;
    }
    
    public void setMediaxConfType(HwmMediaxConfType mediaxConfType)
    {
        this.mediaxConfType = mediaxConfType.getIndex();
    }
    
    public void setMultiStreamFlag(int multiStreamFlag)
    {
        this.multiStreamFlag = multiStreamFlag;
    }
    
    public void setNoPassword(int noPassword)
    {
        this.noPassword = noPassword;
    }
    
    public void setNumOfAttendee(int numOfAttendee)
    {
        this.numOfAttendee = numOfAttendee;
    }
    
    public void setRecordAuxStream(int recordAuxStream)
    {
        this.recordAuxStream = recordAuxStream;
    }
    
    public void setRecordType(int recordType)
    {
        this.recordType = recordType;
    }
    
    public void setSize(int size)
    {
        this.size = size;
    }
    
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }
    
    public void setSubject(String subject)
    {
        this.subject = subject;
    }
    
    public void setTimeZone(String timeZone)
    {
        this.timeZone = timeZone;
    }
    
    /**
     * Stores the index of HwmConfUserType; passing null throws before the field is touched.
     */
    public void setUserType(HwmConfUserType userType)
    {
        this.userType = userType.getIndex();
    }
    
    public void setVmrFlag(int vmrFlag)
    {
        this.vmrFlag = vmrFlag;
    }
    
    public void setVmrId(String vmrId)
    {
        this.vmrId = vmrId;
    }
    
    public void setVmrIdType(int vmrIdType)
    {
        this.vmrIdType = vmrIdType;
    }
    
    /**
     * The parameters come in a different order from the fields, so match arguments by name rather
     * than by position. The HwmLanguageType, HwmConfType, HwmMediaxConfType, HwmConfUserType and
     * HwmEncryptMode arguments must all be non-null, because each is converted with getIndex().
     */
    public HwmBookConfInfo(int numofAttendee, List<HwmAttendeeInfo> attendee, int recordAuxStream, int recordType,
        HwmLanguageType language, int confLen, HwmConfType confType, int mediaType, HwmMediaxConfType mediaxConfType,
        HwmExtraConfigInfo excofigInfo, HwmConfUserType userType, int multiStreamFlag, String startTime,
        HwmEncryptMode confEncryptmode, int noPassword, String timeZone, String subject, int vmrFlag, String vmrId,
        int size, int callInRestrictionType, int isAutoRecord, int vmrIdType, String guestPwd, String audiencePwd)
    {
        this.numOfAttendee = numofAttendee;
        this.attendee = attendee;
        this.recordAuxStream = recordAuxStream;
        this.recordType = recordType;
        // If language is null, the NullPointerException is raised here, after the first four
        // fields are already assigned on an object that is then never returned.
        this.language = language.getIndex();
        this.confLen = confLen;
        this.confType = confType.getIndex();
        this.mediaType = mediaType;
        this.mediaxConfType = mediaxConfType.getIndex();
        this.exConfigInfo = excofigInfo;
        this.userType = userType.getIndex();
        this.multiStreamFlag = multiStreamFlag;
        this.startTime = startTime;
        this.confEncryptMode = confEncryptmode.getIndex();
        this.noPassword = noPassword;
        this.timeZone = timeZone;
        this.subject = subject;
        this.vmrFlag = vmrFlag;
        this.vmrId = vmrId;
        this.size = size;
        this.callInRestrictionType = callInRestrictionType;
        this.isAutoRecord = isAutoRecord;
        this.vmrIdType = vmrIdType;
        this.guestPwd = guestPwd;
        this.audiencePwd = audiencePwd;
    }
}
