/*
 * Carries the details of an incoming conference invitation (handle, number, video flag, subject,
 * conference id, group URI and server type) as a mutable bean. Values come in through the
 * seven-argument constructor or the setters and are read back unchanged through the getters. No
 * conversion or validation happens here.
 */
package com.huawei.conflogic;

public class HwmConfIncomingInfo
{
    /**
     * Plain int handle passed through unchanged; this class never assigns it a meaning.
     */
    private int confHandle;
    
    private String number;
    
    /**
     * Stored as an int rather than a boolean, so any value the caller supplies is kept as given.
     */
    private int isVideo;
    
    private String subject;
    
    private String confId;
    
    private String groupUri;
    
    // 会议服务器类型
    private int confServerType;
    
    public HwmConfIncomingInfo()
    {
    }
    
    public int getConfHandle()
    {
        return confHandle;
    }
    
    public int getConfServerType()
    {
        return confServerType;
    }
    
    /**
     * The accessors for confId and groupUri are named getConfid/setConfid and
     * getGroupuri/setGroupuri, so code that finds accessors by property name sees "confid" and
     * "groupuri", not the field names.
     */
    public String getConfid()
    {
        return confId;
    }
    
    public String getGroupuri()
    {
        return groupUri;
    }
    
    public int getIsVideo()
    {
        return isVideo;
    }
    
    public String getNumber()
    {
        return number;
    }
    
    public String getSubject()
    {
        return subject;
    }
    
    public void setConfHandle(int confHandle)
    {
        this.confHandle = confHandle;
    }
    
    public void setConfServerType(int confServerType)
    {
        this.confServerType = confServerType;
    }
    
    public void setConfid(String confId)
    {
        this.confId = confId;
    }
    
    public void setGroupuri(String groupUri)
    {
        this.groupUri = groupUri;
    }
    
    public void setIsVideo(int isVideo)
    {
        this.isVideo = isVideo;
    }
    
    public void setNumber(String number)
    {
        this.number = number;
    }
    
    public void setSubject(String subject)
    {
        this.subject = subject;
    }
    
    /**
     * The constructor's groupuri parameter is stored in the groupUri field.
     */
    public HwmConfIncomingInfo(int confHandle, String number, int isVideo, String subject, String confId,
        String groupuri, int confServerType)
    {
        this.confHandle = confHandle;
        this.number = number;
        this.isVideo = isVideo;
        this.subject = subject;
        this.confId = confId;
        this.groupUri = groupuri;
        this.confServerType = confServerType;
    }
    
}
