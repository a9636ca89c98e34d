package unnamed;

import android.app.Application;
import android.net.Uri;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.UserType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.DeployInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pre-login settings kept in the local database (module 80, sys config): server address and
 * port, the CA check switch and the proxy. Flags are stored as "1" or "0", every value as text.
 */
public class LoginSetting {
    private static final String TAG = "LoginSetting";

    /** Until an address and a port are saved, those of the app's server setting, as every reader builds an address with them. */
    private String serverAddress = AppContext.ServerConfig.getInstance().getServerAddress();
    private String serverPort = AppContext.ServerConfig.getInstance().getServerPort();
    private String caCertCheck = "";
    private String supportProxy = "";
    private String proxyAddress = "";
    private String proxyPort = "";
    private String proxyAccount = "";
    private String authServerAddr = "";
    private String authServerPort = "";
    private String confServerAddr = "";
    private String confServerPort = "";
    private String caCertInfo;
    private String loginType;
    private String sharerName = "";
    private String nssHost = "";

    /**
     * Builds a setting from the "_sysconfiglist" entries ({"strkey":..., "strvalue":...}) read back
     * for each setting key; keys that are absent stay empty.
     */
    public static LoginSetting parseLoginSetting(JSONArray entries, Application application) {
        LoginSetting setting = new LoginSetting();
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry == null) {
                continue;
            }
            setting.apply(entry.optString("strkey"), entry.optString("strvalue"));
        }
        ErrorLogHelper.logError(TAG, "parsed " + (entries == null ? 0 : entries.length()) + " settings");
        return setting;
    }

    private void apply(String key, String value) {
        switch (key) {
            case "serverAddress":
                serverAddress = value;
                break;
            case "serverPort":
                serverPort = value;
                break;
            case "isSupportCACertCheck":
                caCertCheck = value;
                break;
            case "isSupportProxy":
                supportProxy = value;
                break;
            case "proxyAddress":
                proxyAddress = value;
                break;
            case "proxyPort":
                proxyPort = value;
                break;
            case "proxyAccount":
                proxyAccount = value;
                break;
            case "caCertInfo":
                caCertInfo = value;
                break;
            case "loginType":
                loginType = value;
                break;
            case "sharerName":
                sharerName = value;
                break;
            case "nssHost":
                nssHost = value;
                break;
            default:
                break;
        }
    }

    /**
     * The China site's server, from the app's server properties.
     */
    public static String getChinaServerAddress() {
        return AppContext.ServerConfig.getInstance().getServerAddress();
    }

    /**
     * The international site's server, from the app's server properties.
     */
    public static String getInternationalServerAddress() {
        return AppContext.ServerConfig.getInstance().getServerAddressAp();
    }

    public static String getDefaultServerAddress() {
        return getInternationalServerAddress();
    }

    /**
     * Puts a newly saved server address into the setting kept in memory.
     */
    public static void setServerAddress(String address) {
        LoginSetting current = LoginSettingCache.getInstance(AppContextUtils.getApplication()).getLoginSetting();
        if (current != null && address != null) {
            current.serverAddress = address;
        }
    }

    /**
     * Saves the server address and port of a deploy info as the login setting.
     */
    public static void saveDeployInfo(DeployInfo info) {
        ServerInfo server = info.getServerInfo();
        if (server == null) {
            return;
        }
        try {
            JSONArray args = new JSONArray()
                    .put(new JSONObject().put("key", "serverAddress").put("value", server.getServerAddr()))
                    .put(new JSONObject().put("key", "serverPort").put("value", String.valueOf(server.getServerPort())));
            LoginSettingCache.getInstance(AppContextUtils.getApplication()).saveLoginSettings(args);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "save deploy info failed: " + e);
        }
    }

    /**
     * The setting last read from the database, or null before the first read.
     */
    public static LoginSetting getCurrent() {
        return LoginSettingCache.getInstance(AppContextUtils.getApplication()).getLoginSetting();
    }

    /**
     * Whether the setting has been read from the database since the start.
     */
    public static boolean isLoaded() {
        return LoginSettingCache.getInstance(AppContextUtils.getApplication()).getLoginSetting() != null;
    }

    /**
     * Whether the app runs in sink mode, which ignores the private anonymous-logout notification.
     * Nothing in the app turns it on, so it stays off.
     */
    public static boolean isSinkMode() {
        return false;
    }

    /**
     * Whether the signed-in user's own details come from the login info rather than the
     * corporate directory: so for a registered (non-corporate) user, who may not query it.
     */
    public static boolean shouldUseLoginInfo() {
        CorpConfigParam corpConfig = NativeSDK.getLoginApi().getCorpConfigInfo();
        return corpConfig != null && corpConfig.getUserType() == UserType.USER_TYPE_REGISTERED;
    }

    /**
     * The servers that the last login reported, kept beside the setting until the next login.
     */
    public void setAuthServerAddr(String authServerAddr) {
        this.authServerAddr = authServerAddr;
    }

    public void setAuthServerPort(String authServerPort) {
        this.authServerPort = authServerPort;
    }

    public void setConfServerAddr(String confServerAddr) {
        this.confServerAddr = confServerAddr;
    }

    public void setConfServerPort(String confServerPort) {
        this.confServerPort = confServerPort;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    /**
     * The host part of the server address, which may also be written as a URL.
     */
    public String getServerHost() {
        if (serverAddress.contains("://")) {
            String host = Uri.parse(serverAddress).getHost();
            return host == null ? "" : host;
        }
        return serverAddress;
    }

    public String getServerPort() {
        return serverPort;
    }

    public String getCaCertCheck() {
        return caCertCheck;
    }

    /**
     * The CA certificate the server check uses, and the login type; null when not stored.
     */
    public String getCaCertInfo() {
        return caCertInfo;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getSharerName() {
        return sharerName;
    }

    public String getSupportProxy() {
        return supportProxy;
    }

    public String getProxyAddress() {
        return proxyAddress;
    }

    public String getProxyPort() {
        return proxyPort;
    }

    /**
     * The satisfaction survey server's host; survey pages of other hosts are not opened.
     */
    public String getNssHost() {
        return nssHost;
    }

    public String getProxyAccount() {
        return proxyAccount;
    }
}
