/*
 * Serializable bean of int switches that is read as a Gson model, with one field mapped to a
 * different JSON key. Most switches start at 0, but enableMmrInterpret and enableAudienceInterpret
 * start at 1, so a JSON object that omits them leaves them on. The first group has getters and
 * setters. The second group has getters only, so after construction it changes through
 * deserialization alone. Getters return the raw int, and callers decide what a nonzero value
 * means.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeatureSwitches implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible; changing it makes Java deserialization of older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1927684757707682731L;

    /** 证书是否已撤销 */
    private int certRevoked = 0;

    /**
     * Each switch is a plain int rather than a boolean, and nothing here limits it to 0 or 1.
     */
    private int disableLocalVo = 0;

    private int disableShowAnnotatorName = 0;

    /**
     * Gson reads and writes this field under the key enableMmrInterpret_v2, not the field name;
     * because the class has an implicit no-argument constructor, a JSON object without that key
     * keeps the initializer value of 1.
     */
    @SerializedName("enableMmrInterpret_v2")
    private int enableMmrInterpret = 1;

    /**
     * Defaults to 1 like enableMmrInterpret, so absent data means enabled for both.
     */
    private int enableAudienceInterpret = 1;

    /** 服务端合图开关 */
    private int enableServerMultiPicV2 = 0;

    /** Whether a host may ask an attendee to open the camera. */
    private int inviteOpenCamera = 0;

    /** Whether a host may turn an attendee's camera off. */
    private int forceCloseCamera = 0;

    /**
     * Read back through isDisable360Vrbk and isDisableHMEVrbk, which return this int rather than a
     * boolean despite their is prefix.
     */
    private int disable360Vrbk = 0;
    private int disableHMEVrbk = 0;

    public int getCertRevoked() {
        return certRevoked;
    }

    public int getDisableLocalVo() {
        return disableLocalVo;
    }

    public int getDisableShowAnnotatorName() {
        return disableShowAnnotatorName;
    }

    public int getInviteOpenCamera() {
        return inviteOpenCamera;
    }

    public int getForceCloseCamera() {
        return forceCloseCamera;
    }

    public int getEnableAudienceInterpret() {
        return enableAudienceInterpret;
    }

    public int getEnableMmrInterpret() {
        return enableMmrInterpret;
    }

    public int getEnableServerMultiPicV2() {
        return enableServerMultiPicV2;
    }

    public int isDisable360Vrbk() {
        return disable360Vrbk;
    }

    public int isDisableHMEVrbk() {
        return disableHMEVrbk;
    }

    public void setCertRevoked(int certRevoked) {
        this.certRevoked = certRevoked;
    }

    public void setDisable360Vrbk(int disable360Vrbk) {
        this.disable360Vrbk = disable360Vrbk;
    }

    public void setDisableHMEVrbk(int disableHMEVrbk) {
        this.disableHMEVrbk = disableHMEVrbk;
    }

    public void setDisableLocalVo(int disableLocalVo) {
        this.disableLocalVo = disableLocalVo;
    }

    public void setDisableShowAnnotatorName(int disableShowAnnotatorName) {
        this.disableShowAnnotatorName = disableShowAnnotatorName;
    }

    public void setEnableAudienceInterpret(int enableAudienceInterpret) {
        this.enableAudienceInterpret = enableAudienceInterpret;
    }

    public void setEnableMmrInterpret(int enableMmrInterpret) {
        this.enableMmrInterpret = enableMmrInterpret;
    }

    /**
     * Unlike the other setters this one returns this, so calls can be chained, e.g. new
     * FeatureSwitches().setEnableServerMultiPicV2(1).setCertRevoked(0) is not possible because
     * setCertRevoked returns void, but further calls on the returned object before it are.
     */
    public FeatureSwitches setEnableServerMultiPicV2(int enableServerMultiPicV2) {
        this.enableServerMultiPicV2 = enableServerMultiPicV2;
        return this;
    }

    // Switches the meeting screens read; 0 unless the server sets them.
    private int disableLive;
    /**
     * None of the fields from disableLive on has a setter, so code can only read them once an
     * instance exists.
     */
    private int uploadKeyLogSwitch;
    private int confMicrophoneState;
    private int confCameraState;
    private int sharingLocked;
    private int ideahubActivationSwitch;
    private int autoUpgradeSwitch;
    /**
     * Held as an int like the on/off switches; no range is checked when it is read.
     */
    private int pictureRatio;
    private int enableHighResolution;
    private int closeNoiseReductionSwitch;
    private int disableAutoMute;
    private int guestWaitingFeatureSwitch;
    private int disablePreemptShare;
    private int enableDeviceController;
    private int disableWaitingRoomChat;
    private int disableLocalPoorNetworkTip;
    private int disableRemotePoorNetworkTip;
    private int complaintDisable;

    public int getDisableLive() {
        return disableLive;
    }

    public int getUploadKeyLogSwitch() {
        return uploadKeyLogSwitch;
    }

    public int getConfMicrophoneState() {
        return confMicrophoneState;
    }

    public int getConfCameraState() {
        return confCameraState;
    }

    public int getSharingLocked() {
        return sharingLocked;
    }

    public int getIdeahubActivationSwitch() {
        return ideahubActivationSwitch;
    }

    public int getAutoUpgradeSwitch() {
        return autoUpgradeSwitch;
    }

    public int getPictureRatio() {
        return pictureRatio;
    }

    public int getEnableHighResolution() {
        return enableHighResolution;
    }

    public int getCloseNoiseReductionSwitch() {
        return closeNoiseReductionSwitch;
    }

    public int getDisableAutoMute() {
        return disableAutoMute;
    }

    public int getGuestWaitingFeatureSwitch() {
        return guestWaitingFeatureSwitch;
    }

    public int getDisablePreemptShare() {
        return disablePreemptShare;
    }

    public int getEnableDeviceController() {
        return enableDeviceController;
    }

    public int getDisableWaitingRoomChat() {
        return disableWaitingRoomChat;
    }

    public int getDisableLocalPoorNetworkTip() {
        return disableLocalPoorNetworkTip;
    }

    public int getDisableRemotePoorNetworkTip() {
        return disableRemotePoorNetworkTip;
    }

    public int getComplaintDisable() {
        return complaintDisable;
    }
}
