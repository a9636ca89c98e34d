/*
 * Holds serializable URL and text settings, each returned through a getter that decides what an
 * unset field reads as. Some getters turn null into an empty string and some into a field of
 * DeviceChipInfo. The controller help, eShare download and smart customer service getters return
 * null unchanged. Setters store the value as given, so setting null brings back the getter's
 * fallback, while an empty string is returned as is.
 */
package unnamed;

import java.io.Serializable;

/**
 * URL / 字符串 的配置类。
 * 部分字段为空时返回默认地址，部分返回空字符串或 null。
 */
public class UrlConfig implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after compatible class changes, instead of
     * relying on a computed id.
     */
    private static final long serialVersionUID = 6541197676845637878L;

    private String priceAddressCN;
    private String priceAddressEN;
    private String activationApplyAddr;
    private String internetAddress;
    private String middleAddress;
    private String chineseHelpUrl;
    private String otherLanguagesHelpUrl;
    private String controllerHelpUrlCN;
    private String controllerHelpUrlEN;
    private String feedbackToOpsAddress;
    private String smartRoomsActivationAddressCN;
    private String smartRoomsActivationAddressINT;
    private String ideahubActivationAddressCN;
    private String ideahubActivationAddressINT;
    private String vmrUserManualAddressCN;
    private String vmrUserManualAddressEN;
    private String upgradeFlexusAddressCN;
    private String upgradeFlexusAddressEN;
    private String castHelpUrl;
    private String confNssAddress;
    private String personalDataShare;
    private String thirdPartyDataShare;
    private String thirdPartySDK;
    private String eShareSupportAppDownloadUrl;
    private String mobileExperienceMeetingUrlCN;
    private String mobileExperienceMeetingUrlEN;
    private String smartCustomerServiceUrlCN;
    private String smartCustomerServiceUrlEN;
    private String liveWebinarAddress;

    /**
     * Null reads as an empty string; the same rule holds for chineseHelpUrl, feedbackToOpsAddress,
     * internetAddress, middleAddress and otherLanguagesHelpUrl.
     */
    public String getActivationApplyAddr() {
        return activationApplyAddr == null ? "" : activationApplyAddr;
    }

    /**
     * Null reads as DeviceChipInfo.brand. Each getter with a DeviceChipInfo fallback reads its own
     * distinct field, so, for example, a null castHelpUrl and a null confNssAddress read brand and
     * fingerprint.
     */
    public String getCastHelpUrl() {
        return castHelpUrl == null ? DeviceChipInfo.brand : castHelpUrl;
    }

    public String getChineseHelpUrl() {
        return chineseHelpUrl == null ? "" : chineseHelpUrl;
    }

    public String getConfNssAddress() {
        return confNssAddress == null ? DeviceChipInfo.fingerprint : confNssAddress;
    }

    /**
     * Returns null when unset, as do getControllerHelpUrlEN, getEShareSupportAppDownloadUrl and
     * both smart customer service getters, so callers must handle null.
     */
    public String getControllerHelpUrlCN() {
        return controllerHelpUrlCN;
    }

    public String getControllerHelpUrlEN() {
        return controllerHelpUrlEN;
    }

    public String getEShareSupportAppDownloadUrl() {
        return eShareSupportAppDownloadUrl;
    }

    /**
     * Reads mobileExperienceMeetingUrlCN, which setMobileExperienceMeetingUrlCN writes; no setter
     * carries this getter's name.
     */
    public String getExperienceConfVideoUrlCN() {
        return mobileExperienceMeetingUrlCN == null ? DeviceChipInfo.romVersion : mobileExperienceMeetingUrlCN;
    }

    /**
     * The EN counterpart reads mobileExperienceMeetingUrlEN and falls back to
     * DeviceChipInfo.kernelVersion.
     */
    public String getExperienceConfVideoUrlEN() {
        return mobileExperienceMeetingUrlEN == null ? DeviceChipInfo.kernelVersion : mobileExperienceMeetingUrlEN;
    }

    public String getFeedbackToOpsAddress() {
        return feedbackToOpsAddress == null ? "" : feedbackToOpsAddress;
    }

    /**
     * The CN and INT variants fall back to different fields, model and hardwareId; the smart rooms
     * pair uses displayName and buildId.
     */
    public String getIdeahubActivationAddressCN() {
        return ideahubActivationAddressCN == null ? DeviceChipInfo.model : ideahubActivationAddressCN;
    }

    public String getIdeahubActivationAddressINT() {
        return ideahubActivationAddressINT == null ? DeviceChipInfo.hardwareId : ideahubActivationAddressINT;
    }

    public String getInternetAddress() {
        return internetAddress == null ? "" : internetAddress;
    }

    /**
     * Example: unset, this gives DeviceChipInfo.productName; after setLiveWebinarAddress("") it
     * gives an empty string, because only null triggers the fallback.
     */
    public String getLiveWebinarAddress() {
        return liveWebinarAddress == null ? DeviceChipInfo.productName : liveWebinarAddress;
    }

    public String getMiddleAddress() {
        return middleAddress == null ? "" : middleAddress;
    }

    public String getOtherLanguagesHelpUrl() {
        return otherLanguagesHelpUrl == null ? "" : otherLanguagesHelpUrl;
    }

    /**
     * The data-sharing getters fall back to hostName, serialNumber and deviceCodename for
     * personalDataShare, thirdPartyDataShare and thirdPartySDK.
     */
    public String getPersonalDataShare() {
        return personalDataShare == null ? DeviceChipInfo.hostName : personalDataShare;
    }

    /**
     * The price pair falls back to platform and boardName, the Flexus pair to socName and
     * socVendor, and the user manual pair to cpuArch and gpuModel.
     */
    public String getPriceAddressCN() {
        return priceAddressCN == null ? DeviceChipInfo.platform : priceAddressCN;
    }

    public String getPriceAddressEN() {
        return priceAddressEN == null ? DeviceChipInfo.boardName : priceAddressEN;
    }

    public String getSmartCustomerServiceUrlCN() {
        return smartCustomerServiceUrlCN;
    }

    public String getSmartCustomerServiceUrlEN() {
        return smartCustomerServiceUrlEN;
    }

    public String getSmartRoomsActivationAddressCN() {
        return smartRoomsActivationAddressCN == null ? DeviceChipInfo.displayName : smartRoomsActivationAddressCN;
    }

    public String getSmartRoomsActivationAddressINT() {
        return smartRoomsActivationAddressINT == null ? DeviceChipInfo.buildId : smartRoomsActivationAddressINT;
    }

    public String getThirdPartyDataShare() {
        return thirdPartyDataShare == null ? DeviceChipInfo.serialNumber : thirdPartyDataShare;
    }

    public String getThirdPartySDK() {
        return thirdPartySDK == null ? DeviceChipInfo.deviceCodename : thirdPartySDK;
    }

    public String getUpgradeFlexusAddressCN() {
        return upgradeFlexusAddressCN == null ? DeviceChipInfo.socName : upgradeFlexusAddressCN;
    }

    public String getUpgradeFlexusAddressEN() {
        return upgradeFlexusAddressEN == null ? DeviceChipInfo.socVendor : upgradeFlexusAddressEN;
    }

    public String getVmrUserManualAddressCN() {
        return vmrUserManualAddressCN == null ? DeviceChipInfo.cpuArch : vmrUserManualAddressCN;
    }

    public String getVmrUserManualAddressEN() {
        return vmrUserManualAddressEN == null ? DeviceChipInfo.gpuModel : vmrUserManualAddressEN;
    }

    // ===== setter 部分 =====

    public void setCastHelpUrl(String url) { this.castHelpUrl = url; }
    public void setChineseHelpUrl(String url) { this.chineseHelpUrl = url; }
    public void setConfNssAddress(String url) { this.confNssAddress = url; }
    public void setControllerHelpUrlCN(String url) { this.controllerHelpUrlCN = url; }
    public void setControllerHelpUrlEN(String url) { this.controllerHelpUrlEN = url; }
    /**
     * The only setter that returns this, so it alone can be chained.
     */
    public UrlConfig setEShareSupportAppDownloadUrl(String url) {
        this.eShareSupportAppDownloadUrl = url;
        return this;
    }
    public void setFeedbackToOpsAddress(String url) { this.feedbackToOpsAddress = url; }
    public void setIdeahubActivationAddressCN(String url) { this.ideahubActivationAddressCN = url; }
    public void setIdeahubActivationAddressINT(String url) { this.ideahubActivationAddressINT = url; }
    public void setInternetAddress(String url) { this.internetAddress = url; }
    public void setLiveWebinarAddress(String url) { this.liveWebinarAddress = url; }
    public void setMiddleAddress(String url) { this.middleAddress = url; }
    public void setMobileExperienceMeetingUrlCN(String url) { this.mobileExperienceMeetingUrlCN = url; }
    public void setMobileExperienceMeetingUrlEN(String url) { this.mobileExperienceMeetingUrlEN = url; }
    public void setOtherLanguagesHelpUrl(String url) { this.otherLanguagesHelpUrl = url; }
    public void setPersonalDataShare(String url) { this.personalDataShare = url; }
    /**
     * No check is made on input: null is stored as is and restores the getter's fallback.
     */
    public void setPriceAddressCN(String url) { this.priceAddressCN = url; }
    public void setPriceAddressEN(String url) { this.priceAddressEN = url; }
    public void setSmartCustomerServiceUrlCN(String url) { this.smartCustomerServiceUrlCN = url; }
    public void setSmartCustomerServiceUrlEN(String url) { this.smartCustomerServiceUrlEN = url; }
    public void setSmartRoomsActivationAddressCN(String url) { this.smartRoomsActivationAddressCN = url; }
    public void setSmartRoomsActivationAddressINT(String url) { this.smartRoomsActivationAddressINT = url; }
    public void setThirdPartyDataShare(String url) { this.thirdPartyDataShare = url; }
    public void setThirdPartySDK(String url) { this.thirdPartySDK = url; }
    public void setUpgradeFlexusAddressCN(String url) { this.upgradeFlexusAddressCN = url; }
    public void setUpgradeFlexusAddressEN(String url) { this.upgradeFlexusAddressEN = url; }
    public void setVmrUserManualAddressCN(String url) { this.vmrUserManualAddressCN = url; }
    public void setVmrUserManualAddressEN(String url) { this.vmrUserManualAddressEN = url; }
}
