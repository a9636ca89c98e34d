/*
 * Describes an existing conference as a mutable bean: identifiers, passwords and tokens, URIs,
 * media and type flags, SVC labels and the server type. It is filled either by the 17-argument
 * constructor or by setters after the no-argument constructor, and each getter returns its field
 * unchanged. All numeric settings are plain ints taken as given; unlike the booking bean, there is
 * no enum-to-index conversion here. The SVC label list is stored and returned by reference.
 */
package com.huawei.conflogic;

import java.util.List;

public class HwmConfInfo
{
    /**
     * Int flag stored as given; no value range is enforced.
     */
    private int isSvcConf;
    
    private String password;
    
    private String dataConfUri;
    
    private String dataRandom;
    
    /**
     * Plain int here, whereas HwmBookConfInfo.setConfType takes an HwmConfType and stores its
     * index.
     */
    private int confType;
    
    private String subject;
    
    private int mediaType;
    
    private String vmrId;
    
    private String groupUri;
    
    private String tmpToken;
    
    private String accessNumber;
    
    /**
     * Stored independently of svcLable; nothing here derives it from svcLable.size() or checks
     * that the two agree.
     */
    private int svcLableCount;
    
    private String confId;
    
    private int isVideoConf;
    
    /**
     * Holds boxed Integer values, so the list may contain nulls if the caller puts them there.
     */
    private List<Integer> svcLable;
    
    private String confUri;
    
    // 会议服务器类型
    private int confServerType;
    
    /**
     * Leaves the ints at 0 and every String and the list null.
     */
    public HwmConfInfo()
    {
    }
    
    public String getAccessNumber()
    {
        return accessNumber;
    }
    
    public String getConfId()
    {
        return confId;
    }
    
    public int getConfServerType()
    {
        return confServerType;
    }
    
    public int getConfType()
    {
        return confType;
    }
    
    public String getConfUri()
    {
        return confUri;
    }
    
    public String getDataConfUri()
    {
        return dataConfUri;
    }
    
    public String getDataRandom()
    {
        return dataRandom;
    }
    
    public String getGroupUri()
    {
        return groupUri;
    }
    
    public int getIsSvcConf()
    {
        return isSvcConf;
    }
    
    public int getIsVideoConf()
    {
        return isVideoConf;
    }
    
    public int getMediaType()
    {
        return mediaType;
    }
    
    public String getPassword()
    {
        return password;
    }
    
    public String getSubject()
    {
        return subject;
    }
    
    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's state
     * too.
     */
    public List<Integer> getSvcLable()
    {
        return svcLable;
    }
    
    public int getSvcLableCount()
    {
        return svcLableCount;
    }
    
    public String getTmpToken()
    {
        return tmpToken;
    }
    
    public String getVmrId()
    {
        return vmrId;
    }
    
    public void setAccessNumber(String accessNumber)
    {
        this.accessNumber = accessNumber;
    }
    
    public void setConfId(String confId)
    {
        this.confId = confId;
    }
    
    public void setConfServerType(int confServerType)
    {
        this.confServerType = confServerType;
    }
    
    public void setConfType(int confType)
    {
        this.confType = confType;
    }
    
    public void setConfUri(String confUri)
    {
        this.confUri = confUri;
    }
    
    public void setDataConfUri(String dataConfUri)
    {
        this.dataConfUri = dataConfUri;
    }
    
    public void setDataRandom(String dataRandom)
    {
        this.dataRandom = dataRandom;
    }
    
    public void setGroupUri(String groupUri)
    {
        this.groupUri = groupUri;
    }
    
    public void setIsSvcConf(int isSvcConf)
    {
        this.isSvcConf = isSvcConf;
    }
    
    public void setIsVideoConf(int isVideoConf)
    {
        this.isVideoConf = isVideoConf;
    }
    
    public void setMediaType(int mediaType)
    {
        this.mediaType = mediaType;
    }
    
    public void setPassword(String password)
    {
        this.password = password;
    }
    
    public void setSubject(String subject)
    {
        this.subject = subject;
    }
    
    /**
     * Keeps the caller's list instance; a later change to that list is visible through
     * getSvcLable().
     */
    public void setSvcLable(List<Integer> svcLable)
    {
        this.svcLable = svcLable;
    }
    
    public void setSvcLableCount(int svcLableCount)
    {
        this.svcLableCount = svcLableCount;
    }
    
    public void setTmpToken(String tmpToken)
    {
        this.tmpToken = tmpToken;
    }
    
    public void setVmrId(String vmrId)
    {
        this.vmrId = vmrId;
    }
    
    /**
     * The parameters follow the field declaration order, so positional arguments line up with the
     * fields listed above. No argument is checked, and null Strings or a null list are stored as
     * they are.
     */
    public HwmConfInfo(int isSvcConf, String password, String dataConfUri, String dataRandom, int confType,
        String subject, int mediaType, String vmrId, String groupUri, String tmpToken, String accessNumber,
        int svcLableCount, String confId, int isVideoConf, List<Integer> svcLable, String confUri, int confServerType)
    {
        this.isSvcConf = isSvcConf;
        this.password = password;
        this.dataConfUri = dataConfUri;
        this.dataRandom = dataRandom;
        this.confType = confType;
        this.subject = subject;
        this.mediaType = mediaType;
        this.vmrId = vmrId;
        this.groupUri = groupUri;
        this.tmpToken = tmpToken;
        this.accessNumber = accessNumber;
        this.svcLableCount = svcLableCount;
        this.confId = confId;
        this.isVideoConf = isVideoConf;
        this.svcLable = svcLable;
        this.confUri = confUri;
        this.confServerType = confServerType;
    }
}
