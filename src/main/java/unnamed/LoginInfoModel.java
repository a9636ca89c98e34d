/*
 * Holds one session's login details: tokens, account identifiers, auth server address and port,
 * push URL, SIP number and several flags. An instance is built in one of two ways.
 * fromLoginStateInfo copies each field from an SDK LoginPrivateStateInfo. fromSettings and
 * fromSettingsArray read a "_sysconfiglist" JSON array of strkey/strvalue pairs, matching keys
 * against a prefix the caller supplies. getUserUuid scans the same array for the "userUuid" entry
 * only. When parsing fails, the failure is logged and the caller still gets a non-null model
 * holding the constructor defaults.
 */
package unnamed;

import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginInfoModel {
    static final String TAG = "yn4";
    /**
     * The constructor leaves account, userId, userName and thirdAccount null, unlike accessToken,
     * which starts as "".
     */
    private String accessToken = "";
    private String account;
    private boolean bindPhone;
    private boolean callEnable;
    private LoginConfServerType confServerType;
    private String jwtToken;
    /**
     * Neither factory sets this field, so it stays false until setLoggedIn is called.
     */
    private boolean loggedIn;
    private String pushUrl;
    private int serverPort;
    private String serverUri;
    private String sipNumber;
    private String thirdAccount;
    private String userId;
    private String userName;
    private String uuid;
    private boolean freeUser;

    public enum LoginState2 {
        UN_LOGIN,
        LOGIN_ING,
        LOGIN_SUCCESS,
        LOGOUT_ING
    }

    /**
     * These defaults are what callers get when the input is null, empty or unparseable: empty
     * strings, port 0, false flags and the MCU conference server type.
     */
    public LoginInfoModel() {
        this.jwtToken = "";
        this.uuid = "";
        this.callEnable = false;
        this.serverUri = "";
        this.serverPort = 0;
        this.pushUrl = "";
        this.sipNumber = "";
        this.bindPhone = false;
        this.freeUser = false;
        this.confServerType = LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MCU;
    }

    /**
     * Most keys match only with the prefix: for prefix "abc" the port comes from key
     * "abc_serverPort". "userUuid" is the one unprefixed key. The login status goes to the static
     * LoginStatusHolder, not to this instance. Boolean.parseBoolean gives false for any value
     * other than "true" (case ignored).
     */
    private static void applySetting(String prefix, LoginInfoModel loginSetting, String key, String value) {
        if (key.equals(prefix + "_loginStatus")) {
            LoginStatusHolder.setLoginStatus(StringHelper.parseInt(value));
        }
        if (key.equals("userUuid")) {
            loginSetting.uuid = value;
        }
        if (key.equals(prefix + "_isCallEnable")) {
            loginSetting.callEnable = Boolean.parseBoolean(value);
        }
        if (key.equals(prefix + "_serverUri")) {
            loginSetting.serverUri = value;
        }
        if (key.equals(prefix + "_serverPort")) {
            loginSetting.serverPort = StringHelper.parseInt(value);
        }
        if (key.equals(prefix + "_pushUrl")) {
            loginSetting.pushUrl = value;
        }
        if (key.equals(prefix + "_isBindPhone")) {
            loginSetting.bindPhone = Boolean.parseBoolean(value);
        }
    }

    /**
     * Fills loginSetting in place, entry by entry, so when a keyed entry repeats, the later value
     * wins. If a JSONException is thrown partway through, for example by an element that is not an
     * object, the remaining entries are skipped, but the values already applied stay on the model
     * that fromSettingsArray returns.
     */
    private static void applySettings(String prefix, JSONArray jsonArray, LoginInfoModel loginSetting) throws JSONException {
        String valueName;
        String keyName;
        int i = 0;
        while (true) {
            valueName = "strvalue";
            keyName = "strkey";
            if (i >= jsonArray.length()) {
                break;
            }
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // Entries that lack strkey or strvalue, or where either is JSON null, are skipped
            // instead of throwing.
            if (hasKeyValue(jsonObject)) {
                applySetting(prefix, loginSetting, jsonObject.getString(keyName), jsonObject.getString(valueName));
            }
            i++;
        }

    }

    /**
     * Returns null when the result, its param or the list is missing, or when a JSONException is
     * thrown. Returns "" when the list has entries but none is keyed "userUuid". Callers can
     * therefore tell "no list" apart from "no uuid in the list".
     */
    public static String getUserUuid(TupResult tupResult) {
        try {
            // isNull is checked first, so a missing key returns null without an exception. A value
            // that is present but not an array makes getJSONArray throw, and that exception is
            // caught below.
            if (tupResult != null && tupResult.getParam() != null && !tupResult.getParam().isNull("_sysconfiglist")
                        && tupResult.getParam().getJSONArray("_sysconfiglist") != null && tupResult.getParam().getJSONArray("_sysconfiglist").length() > 0) {
                    return findUserUuid(tupResult.getParam().getJSONArray("_sysconfiglist"));
                }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG,"LoginSetting newInstance " + e.toString());
        }
        return null;
    }

    /**
     * Returns the first "userUuid" value it finds. applySettings, by contrast, keeps the last one
     * when the key repeats.
     */
    private static String findUserUuid(JSONArray jsonArray) throws JSONException {
        String key;
        String keyName = "strkey";
        String valueName = "strvalue";
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (hasKeyValue(jsonObject)) {
                    key = jsonObject.getString(keyName);
                    String value = jsonObject.getString(valueName);
                    if ("userUuid".equals(key)) {
                        return value;
                    }
                }
            }
        }
        return  "";
    }

    /**
     * Only checks that both keys exist and are not JSON null; the values themselves are read later
     * with getString.
     */
    private static boolean hasKeyValue(JSONObject jsonObject) {
        if (jsonObject == null || !jsonObject.has("strkey") || jsonObject.isNull("strkey") || !jsonObject.has("strvalue") || jsonObject.isNull("strvalue")) {
            return false;
        }
        return true;
    }

    /**
     * A null argument yields the default model plus a warning. Neither userId nor loggedIn is set
     * from the state info.
     */
    public static LoginInfoModel fromLoginStateInfo(LoginPrivateStateInfo loginPrivateStateInfo) {
        LoginInfoModel info = new LoginInfoModel();
        if(loginPrivateStateInfo != null) {
            info.uuid = loginPrivateStateInfo.getUuid();
            info.freeUser = loginPrivateStateInfo.getIsFreeUser();
            info.accessToken = loginPrivateStateInfo.getAccessToken();
            info.jwtToken = loginPrivateStateInfo.getJwtToken();
            info.pushUrl = loginPrivateStateInfo.getPushServerUrl();
            info.callEnable = loginPrivateStateInfo.getIsCallEnable();
            info.serverUri = loginPrivateStateInfo.getAuthServerAddr();
            info.serverPort = loginPrivateStateInfo.getAuthServerPort();
            info.sipNumber = loginPrivateStateInfo.getSipNumber();
            info.bindPhone = loginPrivateStateInfo.getIsBindPhone();
            info.confServerType = loginPrivateStateInfo.getConfServerType();
            info.account = loginPrivateStateInfo.getAccount();
            info.userName = loginPrivateStateInfo.getUserName();
            info.thirdAccount = loginPrivateStateInfo.getThirdAccount();
        } else {
            ErrorLogHelper.logWarning(TAG,"init LoginInfoModel with null loginStateInfo");
        }

        return info;
    }

    /**
     * A missing, null or empty "_sysconfiglist", or a JSONException while reading it, gives a
     * fresh default model instead of null.
     */
    public static LoginInfoModel fromSettings(String prefix, TupResult tupResult) {
        try {
            if (tupResult == null || tupResult.getParam() == null || tupResult.getParam().isNull("_sysconfiglist") || tupResult.getParam().getJSONArray("_sysconfiglist") == null || tupResult.getParam().getJSONArray("_sysconfiglist").length() <= 0) {
                return new LoginInfoModel();
            }
            return fromSettingsArray(prefix, tupResult.getParam().getJSONArray("_sysconfiglist"));
        } catch (JSONException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("LoginSetting newInstance ");
            sb.append(e.toString());
            ErrorLogHelper.logWarning(TAG,sb.toString());
            return new LoginInfoModel();
        }
    }

    /**
     * A null or empty array returns the defaults untouched. When an exception is caught, the
     * partly filled model is still returned.
     */
    public static LoginInfoModel fromSettingsArray(String prefix, JSONArray jsonArray) {
        LoginInfoModel loginSetting = new LoginInfoModel();
        if (jsonArray != null) {
            try {
                if (jsonArray.length() > 0) {
                    applySettings(prefix, jsonArray, loginSetting);
                }
            } catch (NumberFormatException e) {
                ErrorLogHelper.logWarning(  TAG,"parse failed NumberFormatException : " + e.toString());
            } catch (JSONException e) {
                ErrorLogHelper.logWarning(TAG,"JSONException : " + e.toString());
            }
        }
        return loginSetting;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setServerUri(String serverUri) {
        this.serverUri = serverUri;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public void setSipNumber(String sipNumber) {
        this.sipNumber = sipNumber;
    }

    /**
     * Each call logs the new type at error level.
     */
    public void setConfServerType(LoginConfServerType type) {
        this.confServerType = type;
        ErrorLogHelper.logError(TAG,"setConfServerType type: " +  confServerType);
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setFreeUser(boolean freeUser) {
        this.freeUser = freeUser;
    }

    public String getJwtToken() {
        return this.jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getPushUrl() {
        return this.pushUrl;
    }

    public void setCallEnable(boolean callEnable) {
        this.callEnable = callEnable;
    }

    public String getServerUri() {
        return serverUri;
    }

    public int getServerPort() {
        return this.serverPort;
    }

    public String getSipNumber() {
        return this.sipNumber;
    }

    public String getThirdAccount() {
        return this.thirdAccount;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUuid() {
        return this.uuid;
    }
}
