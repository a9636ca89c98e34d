/*
 * A mutable holder for a corporation's configuration: names, feature flags, numeric settings,
 * enum-typed modes and a list of common configs, each in its own private field. Callers fill an
 * instance through setters that each assign one field and return the same object, so calls can be
 * chained. Other code then reads the values back through the matching getters. No setter checks
 * its input or relates it to another field, and no method is synchronized. Fields never set keep
 * Java defaults: false for booleans, 0 for ints, null for strings, enums and the list.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AdminType;
import com.huawei.hwmsdk.enums.ConfigRenderMode;
import com.huawei.hwmsdk.enums.ConfigServerCodecType;
import com.huawei.hwmsdk.enums.PncType;
import com.huawei.hwmsdk.enums.UserType;
import com.huawei.hwmsdk.enums.VideoQualityType;
import com.huawei.hwmsdk.model.result.CommonConfig;

import java.util.List;

/**
 * 企业的灰度属性
 */
public class CorpConfigParam {
    /**
     * Null until setCorpName is called, and setCorpName also stores null if given null, so readers
     * of getCorpName must allow for it.
     */
    private String corpName;

    private String managePortalAddr;

    private boolean supportWaitingRoom;

    private boolean supportVad;

    /**
     * The accessors keep the leading "is" in their names (getIsSMSEnable / setIsSMSEnable), so no
     * accessor named isSMSEnable exists. The same pattern applies to isCorpEnableInvitation and
     * isDisplayShiMoDocument.
     */
    private boolean isSMSEnable;

    private boolean isCorpEnableInvitation;

    /**
     * Stored as given; setMaxBitrateValue does not reject zero or negative numbers, and an unset
     * instance reports 0.
     */
    private int maxBitrateValue;

    private boolean allowGuestStartConf;

    /**
     * Held apart from allowGuestStartConf and never checked against it, so a non-zero time can sit
     * beside a false flag; code that reads both decides how they combine.
     */
    private int allowGuestStartConfTime;

    private boolean corpDisableAddressBook;

    private boolean corpEnableGuide;

    private int messageDisplayTime;

    private boolean hasRecordPerm;

    private boolean supportMultiShare;

    private boolean corpEnableIntelligentAssistant;

    /**
     * forceWatermark and corpEnableWatermark are two separate flags with separate setters; this
     * class never derives one from the other, so both must be set when both matter.
     */
    private boolean forceWatermark;

    private boolean corpEnableWatermark;

    private String pstnNumber;

    /**
     * Enum-typed settings such as this one, videoQuality, adminType, userType,
     * configServerCodecType and pncTypeDataConf start as null rather than any enum constant, and
     * their getters return null until set.
     */
    private ConfigRenderMode configRenderMode;

    private boolean supportController;

    private boolean corpDisableConfSchedule;

    private VideoQualityType videoQuality;

    private boolean corpEnableSummary;

    private boolean corpEnableForbidScreenShots;

    /**
     * vmrPkgCount and vmrPkgUsedCount are independent ints; nothing here keeps the used count at
     * or below the count, and both default to 0.
     */
    private int vmrPkgCount;

    private String sensitiveWord;

    /**
     * Holds whatever List reference setCommonConfigs received, not a copy, so later changes to
     * that list by its owner show through getCommonConfigs; null when never set.
     */
    private List<CommonConfig> commonConfigs;

    private AdminType adminType;

    private int vmrPkgUsedCount;

    private boolean enableHighResolution;

    private boolean enableNewP2P;

    private UserType userType;

    private int configNumber;

    private boolean supportCollaborateCapability;

    private boolean enableProjection;

    private boolean enablePstn;

    private boolean isDisplayShiMoDocument;

    /**
     * dataDotFeq, qosDotFeq and mediaDotFeq are plain ints, stored without range checks and 0 when
     * unset.
     */
    private int dataDotFeq;

    private int qosDotFeq;

    private boolean meetingSDKDotSwitch;

    private int mediaDotFeq;

    private boolean corpEnableDataGuardAudio;

    private boolean corpEnableDataGuardVideo;

    private boolean enableShowAddressBookStructure;

    private boolean enableAiConfRecord;

    private boolean corpDisableRoomsRecord;

    private boolean enableShiMoDocsApplication;

    private boolean enableEnvCheck;

    private boolean enableDetectMaxBWE;

    private boolean enableCmccMeetingSpecial;

    private ConfigServerCodecType configServerCodecType;

    private boolean enableArAssist;

    private boolean enableLiteMode;

    /**
     * Kept as one String even though the name says list; this class does no splitting or parsing,
     * so any structure inside the text is handled by whoever reads it.
     */
    private String customDomainList;

    private boolean enableClientRecordInHdCloud;

    /**
     * Plain int, stored unchecked, 0 until set.
     */
    private int qosDotCap;

    private boolean allDotSwitch;

    private boolean barrageSwitch;

    /**
     * Kept as a raw int rather than an enum, so any value, including ones with no meaning to
     * readers, is accepted and returned unchanged.
     */
    private int shareProgrameType;

    private boolean enableRequestAnnotation;

    private PncType pncTypeDataConf;

    private boolean enableConfNss;

    private boolean enableSuperResolution;

    /**
     * Every getter in this class returns its field exactly as last stored, with no defaulting,
     * copying or conversion.
     */
    public AdminType getAdminType() {
        return adminType;
    }

    /**
     * Boolean getters here use the get prefix (getAllDotSwitch, not isAllDotSwitch), which matters
     * to any code that finds accessors by name.
     */
    public boolean getAllDotSwitch() {
        return allDotSwitch;
    }

    public boolean getAllowGuestStartConf() {
        return allowGuestStartConf;
    }

    public int getAllowGuestStartConfTime() {
        return allowGuestStartConfTime;
    }

    public boolean getBarrageSwitch() {
        return barrageSwitch;
    }

    /**
     * Returns the stored reference itself; changing the returned list changes the list this object
     * holds.
     */
    public List<CommonConfig> getCommonConfigs() {
        return commonConfigs;
    }

    public int getConfigNumber() {
        return configNumber;
    }

    public ConfigRenderMode getConfigRenderMode() {
        return configRenderMode;
    }

    public ConfigServerCodecType getConfigServerCodecType() {
        return configServerCodecType;
    }

    public boolean getCorpDisableAddressBook() {
        return corpDisableAddressBook;
    }

    public boolean getCorpDisableConfSchedule() {
        return corpDisableConfSchedule;
    }

    public boolean getCorpDisableRoomsRecord() {
        return corpDisableRoomsRecord;
    }

    public boolean getCorpEnableDataGuardAudio() {
        return corpEnableDataGuardAudio;
    }

    public boolean getCorpEnableDataGuardVideo() {
        return corpEnableDataGuardVideo;
    }

    public boolean getCorpEnableForbidScreenShots() {
        return corpEnableForbidScreenShots;
    }

    public boolean getCorpEnableGuide() {
        return corpEnableGuide;
    }

    public boolean getCorpEnableIntelligentAssistant() {
        return corpEnableIntelligentAssistant;
    }

    public boolean getCorpEnableSummary() {
        return corpEnableSummary;
    }

    public boolean getCorpEnableWatermark() {
        return corpEnableWatermark;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getCustomDomainList() {
        return customDomainList;
    }

    public int getDataDotFeq() {
        return dataDotFeq;
    }

    public boolean getEnableAiConfRecord() {
        return enableAiConfRecord;
    }

    public boolean getEnableArAssist() {
        return enableArAssist;
    }

    public boolean getEnableClientRecordInHdCloud() {
        return enableClientRecordInHdCloud;
    }

    public boolean getEnableCmccMeetingSpecial() {
        return enableCmccMeetingSpecial;
    }

    public boolean getEnableConfNss() {
        return enableConfNss;
    }

    public boolean getEnableDetectMaxBWE() {
        return enableDetectMaxBWE;
    }

    public boolean getEnableEnvCheck() {
        return enableEnvCheck;
    }

    public boolean getEnableHighResolution() {
        return enableHighResolution;
    }

    public boolean getEnableLiteMode() {
        return enableLiteMode;
    }

    public boolean getEnableNewP2P() {
        return enableNewP2P;
    }

    public boolean getEnableProjection() {
        return enableProjection;
    }

    public boolean getEnablePstn() {
        return enablePstn;
    }

    public boolean getEnableRequestAnnotation() {
        return enableRequestAnnotation;
    }

    public boolean getEnableShiMoDocsApplication() {
        return enableShiMoDocsApplication;
    }

    public boolean getEnableShowAddressBookStructure() {
        return enableShowAddressBookStructure;
    }

    public boolean getEnableSuperResolution() {
        return enableSuperResolution;
    }

    public boolean getForceWatermark() {
        return forceWatermark;
    }

    public boolean getHasRecordPerm() {
        return hasRecordPerm;
    }

    public boolean getIsCorpEnableInvitation() {
        return isCorpEnableInvitation;
    }

    public boolean getIsDisplayShiMoDocument() {
        return isDisplayShiMoDocument;
    }

    public boolean getIsSMSEnable() {
        return isSMSEnable;
    }

    public String getManagePortalAddr() {
        return managePortalAddr;
    }

    public int getMaxBitrateValue() {
        return maxBitrateValue;
    }

    public int getMediaDotFeq() {
        return mediaDotFeq;
    }

    public boolean getMeetingSDKDotSwitch() {
        return meetingSDKDotSwitch;
    }

    public int getMessageDisplayTime() {
        return messageDisplayTime;
    }

    public PncType getPncTypeDataConf() {
        return pncTypeDataConf;
    }

    public String getPstnNumber() {
        return pstnNumber;
    }

    public int getQosDotCap() {
        return qosDotCap;
    }

    public int getQosDotFeq() {
        return qosDotFeq;
    }

    public String getSensitiveWord() {
        return sensitiveWord;
    }

    public int getShareProgrameType() {
        return shareProgrameType;
    }

    public boolean getSupportCollaborateCapability() {
        return supportCollaborateCapability;
    }

    public boolean getSupportController() {
        return supportController;
    }

    public boolean getSupportMultiShare() {
        return supportMultiShare;
    }

    public boolean getSupportVad() {
        return supportVad;
    }

    public boolean getSupportWaitingRoom() {
        return supportWaitingRoom;
    }

    public UserType getUserType() {
        return userType;
    }

    public VideoQualityType getVideoQuality() {
        return videoQuality;
    }

    public int getVmrPkgCount() {
        return vmrPkgCount;
    }

    public int getVmrPkgUsedCount() {
        return vmrPkgUsedCount;
    }

    /**
     * Each setter assigns one field and returns this. For example, new
     * CorpConfigParam().setCorpName("A").setSupportVad(true) yields one instance whose corpName is
     * "A" and supportVad is true, with every other field still at its default.
     */
    public CorpConfigParam setAdminType(AdminType adminType) {
        this.adminType = adminType;
        return this;
    }

    public CorpConfigParam setAllDotSwitch(boolean allDotSwitch) {
        this.allDotSwitch = allDotSwitch;
        return this;
    }

    public CorpConfigParam setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
        return this;
    }

    public CorpConfigParam setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
        return this;
    }

    public CorpConfigParam setBarrageSwitch(boolean barrageSwitch) {
        this.barrageSwitch = barrageSwitch;
        return this;
    }

    /**
     * Keeps the caller's list reference, so the caller and this object share one list; passing
     * null clears the field.
     */
    public CorpConfigParam setCommonConfigs(List<CommonConfig> commonConfigs) {
        this.commonConfigs = commonConfigs;
        return this;
    }

    public CorpConfigParam setConfigNumber(int configNumber) {
        this.configNumber = configNumber;
        return this;
    }

    public CorpConfigParam setConfigRenderMode(ConfigRenderMode configRenderMode) {
        this.configRenderMode = configRenderMode;
        return this;
    }

    public CorpConfigParam setConfigServerCodecType(ConfigServerCodecType configServerCodecType) {
        this.configServerCodecType = configServerCodecType;
        return this;
    }

    public CorpConfigParam setCorpDisableAddressBook(boolean corpDisableAddressBook) {
        this.corpDisableAddressBook = corpDisableAddressBook;
        return this;
    }

    public CorpConfigParam setCorpDisableConfSchedule(boolean corpDisableConfSchedule) {
        this.corpDisableConfSchedule = corpDisableConfSchedule;
        return this;
    }

    public CorpConfigParam setCorpDisableRoomsRecord(boolean corpDisableRoomsRecord) {
        this.corpDisableRoomsRecord = corpDisableRoomsRecord;
        return this;
    }

    public CorpConfigParam setCorpEnableDataGuardAudio(boolean corpEnableDataGuardAudio) {
        this.corpEnableDataGuardAudio = corpEnableDataGuardAudio;
        return this;
    }

    public CorpConfigParam setCorpEnableDataGuardVideo(boolean corpEnableDataGuardVideo) {
        this.corpEnableDataGuardVideo = corpEnableDataGuardVideo;
        return this;
    }

    public CorpConfigParam setCorpEnableForbidScreenShots(boolean corpEnableForbidScreenShots) {
        this.corpEnableForbidScreenShots = corpEnableForbidScreenShots;
        return this;
    }

    public CorpConfigParam setCorpEnableGuide(boolean corpEnableGuide) {
        this.corpEnableGuide = corpEnableGuide;
        return this;
    }

    public CorpConfigParam setCorpEnableIntelligentAssistant(boolean corpEnableIntelligentAssistant) {
        this.corpEnableIntelligentAssistant = corpEnableIntelligentAssistant;
        return this;
    }

    public CorpConfigParam setCorpEnableSummary(boolean corpEnableSummary) {
        this.corpEnableSummary = corpEnableSummary;
        return this;
    }

    public CorpConfigParam setCorpEnableWatermark(boolean corpEnableWatermark) {
        this.corpEnableWatermark = corpEnableWatermark;
        return this;
    }

    /**
     * Accepts any String, null or empty included, with no trimming.
     */
    public CorpConfigParam setCorpName(String corpName) {
        this.corpName = corpName;
        return this;
    }

    public CorpConfigParam setCustomDomainList(String customDomainList) {
        this.customDomainList = customDomainList;
        return this;
    }

    public CorpConfigParam setDataDotFeq(int dataDotFeq) {
        this.dataDotFeq = dataDotFeq;
        return this;
    }

    public CorpConfigParam setEnableAiConfRecord(boolean enableAiConfRecord) {
        this.enableAiConfRecord = enableAiConfRecord;
        return this;
    }

    public CorpConfigParam setEnableArAssist(boolean enableArAssist) {
        this.enableArAssist = enableArAssist;
        return this;
    }

    public CorpConfigParam setEnableClientRecordInHdCloud(boolean enableClientRecordInHdCloud) {
        this.enableClientRecordInHdCloud = enableClientRecordInHdCloud;
        return this;
    }

    public CorpConfigParam setEnableCmccMeetingSpecial(boolean enableCmccMeetingSpecial) {
        this.enableCmccMeetingSpecial = enableCmccMeetingSpecial;
        return this;
    }

    public CorpConfigParam setEnableConfNss(boolean enableConfNss) {
        this.enableConfNss = enableConfNss;
        return this;
    }

    public CorpConfigParam setEnableDetectMaxBWE(boolean enableDetectMaxBWE) {
        this.enableDetectMaxBWE = enableDetectMaxBWE;
        return this;
    }

    public CorpConfigParam setEnableEnvCheck(boolean enableEnvCheck) {
        this.enableEnvCheck = enableEnvCheck;
        return this;
    }

    public CorpConfigParam setEnableHighResolution(boolean enableHighResolution) {
        this.enableHighResolution = enableHighResolution;
        return this;
    }

    public CorpConfigParam setEnableLiteMode(boolean enableLiteMode) {
        this.enableLiteMode = enableLiteMode;
        return this;
    }

    public CorpConfigParam setEnableNewP2P(boolean enableNewP2P) {
        this.enableNewP2P = enableNewP2P;
        return this;
    }

    public CorpConfigParam setEnableProjection(boolean enableProjection) {
        this.enableProjection = enableProjection;
        return this;
    }

    public CorpConfigParam setEnablePstn(boolean enablePstn) {
        this.enablePstn = enablePstn;
        return this;
    }

    public CorpConfigParam setEnableRequestAnnotation(boolean enableRequestAnnotation) {
        this.enableRequestAnnotation = enableRequestAnnotation;
        return this;
    }

    public CorpConfigParam setEnableShiMoDocsApplication(boolean enableShiMoDocsApplication) {
        this.enableShiMoDocsApplication = enableShiMoDocsApplication;
        return this;
    }

    public CorpConfigParam setEnableShowAddressBookStructure(boolean enableShowAddressBookStructure) {
        this.enableShowAddressBookStructure = enableShowAddressBookStructure;
        return this;
    }

    public CorpConfigParam setEnableSuperResolution(boolean enableSuperResolution) {
        this.enableSuperResolution = enableSuperResolution;
        return this;
    }

    public CorpConfigParam setForceWatermark(boolean forceWatermark) {
        this.forceWatermark = forceWatermark;
        return this;
    }

    public CorpConfigParam setHasRecordPerm(boolean hasRecordPerm) {
        this.hasRecordPerm = hasRecordPerm;
        return this;
    }

    public CorpConfigParam setIsCorpEnableInvitation(boolean isCorpEnableInvitation) {
        this.isCorpEnableInvitation = isCorpEnableInvitation;
        return this;
    }

    public CorpConfigParam setIsDisplayShiMoDocument(boolean isDisplayShiMoDocument) {
        this.isDisplayShiMoDocument = isDisplayShiMoDocument;
        return this;
    }

    /**
     * The setter name carries the "is" prefix to match getIsSMSEnable.
     */
    public CorpConfigParam setIsSMSEnable(boolean isSMSEnable) {
        this.isSMSEnable = isSMSEnable;
        return this;
    }

    public CorpConfigParam setManagePortalAddr(String managePortalAddr) {
        this.managePortalAddr = managePortalAddr;
        return this;
    }

    /**
     * No bound is applied: setMaxBitrateValue(-1) stores -1, and getMaxBitrateValue returns -1.
     */
    public CorpConfigParam setMaxBitrateValue(int maxBitrateValue) {
        this.maxBitrateValue = maxBitrateValue;
        return this;
    }

    public CorpConfigParam setMediaDotFeq(int mediaDotFeq) {
        this.mediaDotFeq = mediaDotFeq;
        return this;
    }

    public CorpConfigParam setMeetingSDKDotSwitch(boolean meetingSDKDotSwitch) {
        this.meetingSDKDotSwitch = meetingSDKDotSwitch;
        return this;
    }

    public CorpConfigParam setMessageDisplayTime(int messageDisplayTime) {
        this.messageDisplayTime = messageDisplayTime;
        return this;
    }

    /**
     * Null is stored as given and later returned by getPncTypeDataConf.
     */
    public CorpConfigParam setPncTypeDataConf(PncType pncTypeDataConf) {
        this.pncTypeDataConf = pncTypeDataConf;
        return this;
    }

    public CorpConfigParam setPstnNumber(String pstnNumber) {
        this.pstnNumber = pstnNumber;
        return this;
    }

    public CorpConfigParam setQosDotCap(int qosDotCap) {
        this.qosDotCap = qosDotCap;
        return this;
    }

    public CorpConfigParam setQosDotFeq(int qosDotFeq) {
        this.qosDotFeq = qosDotFeq;
        return this;
    }

    public CorpConfigParam setSensitiveWord(String sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
        return this;
    }

    /**
     * Any int is accepted, and the same number comes back from getShareProgrameType.
     */
    public CorpConfigParam setShareProgrameType(int shareProgrameType) {
        this.shareProgrameType = shareProgrameType;
        return this;
    }

    public CorpConfigParam setSupportCollaborateCapability(boolean supportCollaborateCapability) {
        this.supportCollaborateCapability = supportCollaborateCapability;
        return this;
    }

    public CorpConfigParam setSupportController(boolean supportController) {
        this.supportController = supportController;
        return this;
    }

    public CorpConfigParam setSupportMultiShare(boolean supportMultiShare) {
        this.supportMultiShare = supportMultiShare;
        return this;
    }

    public CorpConfigParam setSupportVad(boolean supportVad) {
        this.supportVad = supportVad;
        return this;
    }

    public CorpConfigParam setSupportWaitingRoom(boolean supportWaitingRoom) {
        this.supportWaitingRoom = supportWaitingRoom;
        return this;
    }

    public CorpConfigParam setUserType(UserType userType) {
        this.userType = userType;
        return this;
    }

    public CorpConfigParam setVideoQuality(VideoQualityType videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public CorpConfigParam setVmrPkgCount(int vmrPkgCount) {
        this.vmrPkgCount = vmrPkgCount;
        return this;
    }

    /**
     * Not checked against vmrPkgCount; for example, setVmrPkgCount(2).setVmrPkgUsedCount(5) stores
     * both values unchanged.
     */
    public CorpConfigParam setVmrPkgUsedCount(int vmrPkgUsedCount) {
        this.vmrPkgUsedCount = vmrPkgUsedCount;
        return this;
    }
}
