package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DeviceChipInfo {

    /**
     * Despite the field names, every value comes from a ServerConfig getter, read once when the
     * class initializes. model and hardwareId use the same getter.
     */
    public static final String brand = ServerConfig.Companion.getInstance().getServerAddressIdeahub();

    public static final String model = ServerConfig.Companion.getInstance().getIdeahubActivationAddress();

    public static final String hardwareId = ServerConfig.Companion.getInstance().getIdeahubActivationAddress();

    public static final String platform = ServerConfig.Companion.getInstance().getPriceAddressCn();

    public static final String boardName = ServerConfig.Companion.getInstance().getPriceAddressEn();

    public static final String socName = ServerConfig.Companion.getInstance().getBuyFlexusAddressCn();

    public static final String socVendor = ServerConfig.Companion.getInstance().getBuyFlexusAddressEn();

    public static final String cpuArch = ServerConfig.Companion.getInstance().getVmrUsermanualAddressCn();

    public static final String gpuModel = ServerConfig.Companion.getInstance().getVmrUsermanualAddressEn();

    public static final String romVersion = ServerConfig.Companion.getInstance().getExperienceConfVideoAddressCn();

    public static final String kernelVersion = ServerConfig.Companion.getInstance().getExperienceConfVideoAddressEn();

    public static final String displayName = ServerConfig.Companion.getInstance().getSmartroomsActivationAddress();

    public static final String buildId = ServerConfig.Companion.getInstance().getGlobalSmartroomsActivationAddress();

    public static final String serialNumber = ServerConfig.Companion.getInstance().getThirdPartyDataShareUrl();

    public static final String productName = ServerConfig.Companion.getInstance().getLiveWebinarAddress();

    public static final String deviceCodename = ServerConfig.Companion.getInstance().getThirdPartySdkUrl();

    public static final String hostName = ServerConfig.Companion.getInstance().getPersonalDataShareUrl();

    // Kirin chip names
    public static List KIRIN_SOC_MODELS = new ArrayList() {
        {
            add("vendor Kirin990");
            add("vendor Kirin9000");
            add("vendor Kirin9000E");
            add("Hisilicon Kirin990");
            add("Hisilicon Kirin9000");
            add("Hisilicon Kirin9000E");
        }
    };


    /**
     * These three lists are public, mutable and start empty here.
     */
    public static List vendorSocsFirst = new ArrayList();

    public static List vendorSocsSecond = new ArrayList();

    public static List vendorSocsThird = new ArrayList();

    /**
     * Also read from ServerConfig at class initialization, after the lists above.
     */
    public static final String fingerprint = ServerConfig.Companion.getInstance().getConfNssAddress();

}
