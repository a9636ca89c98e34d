package unnamed;

/**
 * The HarmonyOS version of the device, from its system property; "" elsewhere.
 */
public class HarmonyVersionUtil {
    public static String getHarmonyVersion() {
        return SystemPropertiesUtil.getSystemProperty("hw_sc.build.platform.version");
    }
}
