/*
 * A holder of static string values, each read once from the AppContext.ServerConfig singleton when
 * the class is first loaded. The fields do not follow ServerConfig changes made after that point.
 * It also holds mutable static lists of SoC names: a fixed Kirin list and three vendor lists that
 * start empty. Field names here do not match the getters they read, so go by the getter when
 * changing a value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DeviceChipInfo {

    /**
     * This static initializer runs on the first touch of this class, so ServerConfig must already
     * hold its values by then.
     */
    public static final String brand = AppContext.ServerConfig.getInstance().getServerAddressIdeahub();

    /**
     * model and hardwareId read the same getter, so they always hold the same string.
     */
    public static final String model = AppContext.ServerConfig.getInstance().getIdeahubActivationAddress();

    public static final String hardwareId = AppContext.ServerConfig.getInstance().getIdeahubActivationAddress();

    public static final String platform = AppContext.ServerConfig.getInstance().getPriceAddressCn();

    public static final String boardName = AppContext.ServerConfig.getInstance().getPriceAddressEn();

    public static final String socName = AppContext.ServerConfig.getInstance().getBuyFlexusAddressCn();

    public static final String socVendor = AppContext.ServerConfig.getInstance().getBuyFlexusAddressEn();

    public static final String cpuArch = AppContext.ServerConfig.getInstance().getVmrUsermanualAddressCn();

    public static final String gpuModel = AppContext.ServerConfig.getInstance().getVmrUsermanualAddressEn();

    public static final String romVersion = AppContext.ServerConfig.getInstance().getExperienceConfVideoAddressCn();

    public static final String kernelVersion = AppContext.ServerConfig.getInstance().getExperienceConfVideoAddressEn();

    public static final String displayName = AppContext.ServerConfig.getInstance().getSmartroomsActivationAddress();

    public static final String buildId = AppContext.ServerConfig.getInstance().getGlobalSmartroomsActivationAddress();

    public static final String serialNumber = AppContext.ServerConfig.getInstance().getThirdPartyDataShareUrl();

    public static final String productName = AppContext.ServerConfig.getInstance().getLiveWebinarAddress();

    public static final String deviceCodename = AppContext.ServerConfig.getInstance().getThirdPartySdkUrl();

    public static final String hostName = AppContext.ServerConfig.getInstance().getPersonalDataShareUrl();

    // Kirin chip names
    public static List KIRIN_SOC_MODELS = new ArrayList() {
        {
            // The list is filled by double-brace initialization, which makes an anonymous
            // ArrayList subclass. It holds six strings, three chip names each listed under two
            // prefixes, and any code that looks names up needs these exact spellings.
            add("vendor Kirin990");
            add("vendor Kirin9000");
            add("vendor Kirin9000E");
            add("Hisilicon Kirin990");
            add("Hisilicon Kirin9000");
            add("Hisilicon Kirin9000E");
        }
    };


    /**
     * The field is neither final nor immutable, so any code can replace or edit this list at run
     * time. It starts empty.
     */
    public static List vendorSocsFirst = new ArrayList();

    /**
     * What vendorSocsFirst goes back to when the site sends no projection white list: empty, as it
     * starts.
     */
    public static final List defaultVendorSocs = new ArrayList();

    /**
     * Starts empty and can be replaced or edited at run time, like vendorSocsFirst.
     */
    public static List vendorSocsSecond = new ArrayList();

    public static List vendorSocsThird = new ArrayList();

    /**
     * Like the fields above, this is fixed when the class loads and reads getConfNssAddress.
     */
    public static final String fingerprint = AppContext.ServerConfig.getInstance().getConfNssAddress();

}
