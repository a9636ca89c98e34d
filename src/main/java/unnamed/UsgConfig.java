package unnamed;

import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * The meeting configuration the server hands over at login (the "configuration" JSON), read by
 * Gson: addresses, business limits, dynamic resources, switches and the server's own error texts.
 */
public class UsgConfig implements Serializable {
    private static final long serialVersionUID = 3318820714365120817L;

    private UrlConfig addressConfig;
    private BizConfig bizConfig;
    private ResourceConfig dynamicResConfig;
    private FeatureSwitches switchConfig;
    /** [{errorCode, messageCn, messageEn}], sent as an array or as its text */
    private JsonElement errorConfig;

    public UrlConfig getAddressConfig() {
        return addressConfig == null ? new UrlConfig() : addressConfig;
    }

    public BizConfig getBizConfig() {
        return bizConfig == null ? new BizConfig() : bizConfig;
    }

    public ResourceConfig getDynamicResConfig() {
        return dynamicResConfig;
    }

    public FeatureSwitches getSwitchConfig() {
        return switchConfig == null ? new FeatureSwitches() : switchConfig;
    }

    public void setSwitchConfig(FeatureSwitches switchConfig) {
        this.switchConfig = switchConfig;
    }

    /**
     * The error list as JSON array text, or null when the server sent none.
     */
    public String getErrorConfig() {
        if (errorConfig == null || errorConfig.isJsonNull()) {
            return null;
        }
        return errorConfig.isJsonPrimitive() ? errorConfig.getAsString() : errorConfig.toString();
    }
}
