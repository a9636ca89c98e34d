/*
 * Collects Android-side capability and codec switches covering camera choice, hardware codec mode
 * and forcing, H265, encoded streams, HdSvc, pair server and meeting audio sharing capture. All
 * eleven fields are independent; each has a getter and a chaining setter that returns this, and
 * none is validated. Unset booleans read false, customMainCameraId reads 0, and the two enum
 * fields read null.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AndroidAppIdeaHubCodeTableType;
import com.huawei.hwmsdk.enums.HardCodecMode;

public class AndroidAppAbilityPrivate {
    /**
     * customMainCameraId is a plain int with no range check; its default 0 cannot be told apart
     * from an explicit 0 without other state.
     */
    private int customMainCameraId;
    private boolean enableCamera2;
    private HardCodecMode hardCodecMode;
    /**
     * ideaHubCodeTableType stays null until set, so a reader needs a null check before switching
     * on it, or the switch throws NullPointerException.
     */
    private AndroidAppIdeaHubCodeTableType ideaHubCodeTableType;
    /**
     * isCustomCameraSelectionEnabled and customMainCameraId are stored separately; setting the ID
     * does not turn the flag on.
     */
    private boolean isCustomCameraSelectionEnabled;
    private boolean isH265Disabled;
    /**
     * isHardCodecForced and hardCodecMode are separate fields; nothing here makes one follow the
     * other.
     */
    private boolean isHardCodecForced;
    private boolean isMeetingAudioSharingCaptureDisabled;
    private boolean supportEncodedStream;
    private boolean supportHdSvc;
    private boolean supportPairServer;

    public int getCustomMainCameraId() {
        return this.customMainCameraId;
    }

    public boolean getEnableCamera2() {
        return this.enableCamera2;
    }

    public HardCodecMode getHardCodecMode() {
        return this.hardCodecMode;
    }

    public AndroidAppIdeaHubCodeTableType getIdeaHubCodeTableType() {
        return this.ideaHubCodeTableType;
    }

    /**
     * Boolean getters keep the is prefix inside the get name, as in getIsH265Disabled, so callers
     * look for get rather than is accessors.
     */
    public boolean getIsCustomCameraSelectionEnabled() {
        return this.isCustomCameraSelectionEnabled;
    }

    public boolean getIsH265Disabled() {
        return this.isH265Disabled;
    }

    public boolean getIsHardCodecForced() {
        return this.isHardCodecForced;
    }

    public boolean getIsMeetingAudioSharingCaptureDisabled() {
        return this.isMeetingAudioSharingCaptureDisabled;
    }

    public boolean getSupportEncodedStream() {
        return this.supportEncodedStream;
    }

    public boolean getSupportHdSvc() {
        return this.supportHdSvc;
    }

    public boolean getSupportPairServer() {
        return this.supportPairServer;
    }

    public AndroidAppAbilityPrivate setCustomMainCameraId(int customMainCameraId) {
        this.customMainCameraId = customMainCameraId;
        return this;
    }

    public AndroidAppAbilityPrivate setEnableCamera2(boolean enableCamera2) {
        this.enableCamera2 = enableCamera2;
        return this;
    }

    public AndroidAppAbilityPrivate setHardCodecMode(HardCodecMode hardCodecMode) {
        this.hardCodecMode = hardCodecMode;
        return this;
    }

    public AndroidAppAbilityPrivate setIdeaHubCodeTableType(AndroidAppIdeaHubCodeTableType ideaHubCodeTableType) {
        this.ideaHubCodeTableType = ideaHubCodeTableType;
        return this;
    }

    public AndroidAppAbilityPrivate setIsCustomCameraSelectionEnabled(boolean isCustomCameraSelectionEnabled) {
        this.isCustomCameraSelectionEnabled = isCustomCameraSelectionEnabled;
        return this;
    }

    public AndroidAppAbilityPrivate setIsH265Disabled(boolean isH265Disabled) {
        this.isH265Disabled = isH265Disabled;
        return this;
    }

    public AndroidAppAbilityPrivate setIsHardCodecForced(boolean isHardCodecForced) {
        this.isHardCodecForced = isHardCodecForced;
        return this;
    }

    /**
     * Like the other setters, returns this, so for example
     * setEnableCamera2(true).setSupportHdSvc(false) changes two fields on one object.
     */
    public AndroidAppAbilityPrivate setIsMeetingAudioSharingCaptureDisabled(boolean isMeetingAudioSharingCaptureDisabled) {
        this.isMeetingAudioSharingCaptureDisabled = isMeetingAudioSharingCaptureDisabled;
        return this;
    }

    public AndroidAppAbilityPrivate setSupportEncodedStream(boolean supportEncodedStream) {
        this.supportEncodedStream = supportEncodedStream;
        return this;
    }

    public AndroidAppAbilityPrivate setSupportHdSvc(boolean supportHdSvc) {
        this.supportHdSvc = supportHdSvc;
        return this;
    }

    public AndroidAppAbilityPrivate setSupportPairServer(boolean supportPairServer) {
        this.supportPairServer = supportPairServer;
        return this;
    }
}
