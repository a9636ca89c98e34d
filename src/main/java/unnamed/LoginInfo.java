/*
 * Models one saved login record and converts it to and from JSON. parseLoginInfoList and
 * parseLoginInfo read the "_logininfolist" entry from a TupResult's param object and build records
 * through fromJson, which requires almost every key. toJson writes the same keys back. Both
 * parsers catch JSONException, log it, and return an empty list or null instead of throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginInfo {
    private static final String TAG = "lo4";

    private int id;
    private String displayAccount;
    private String account;
    private String tenantCn;
    private String tenantEn;
    private String thirdAccount;
    private String tenantId;
    private int thirdCertype;
    private String userPwd;
    private String userIv;
    private boolean rememberPwd;
    private boolean autoLogin;
    private String refreshToken;
    private String userRandom;
    private boolean maxhubWorkplace;
    private String timestamp;

    public boolean isMaxhubWorkplace() {
        return maxhubWorkplace;
    }

    /**
     * Setters for displayAccount, the tenant and third-party fields, userPwd, rememberPwd,
     * userRandom, maxhubWorkplace and timestamp are private, so outside code sets those fields
     * only through fromJson. id, account, autoLogin, userIv and refreshToken have public setters.
     */
    private void setMaxhubWorkplace(boolean maxhubWorkplace) {
        this.maxhubWorkplace = maxhubWorkplace;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    private void setRememberPwd(boolean rememberPwd) {
        this.rememberPwd = rememberPwd;
    }

    private void setUserRandom(String userRandom) {
        this.userRandom = userRandom;
    }

    private void setTenantCn(String tenantCn) {
        this.tenantCn = tenantCn;
    }

    private void setTenantEn(String tenantEn) {
        this.tenantEn = tenantEn;
    }

    private void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    private void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }

    private void setThirdCertype(int thirdCertype) {
        this.thirdCertype = thirdCertype;
    }

    private void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Accepts _logininfolist either as an array or as a single object, so a lone record still
     * comes back as a one-element list. A null result, a null param, a missing key or an empty
     * array all give an empty list, never null.
     */
    public static List<LoginInfo> parseLoginInfoList(TupResult result) {
        try {
            if (result == null || result.getParam() == null) {
                return new ArrayList<>();
            }

            List<LoginInfo> loginInfos = new ArrayList<>();
            // optJSONArray returns null when the key is missing or holds something other than an
            // array, which sends control to the single-object fallback.
            JSONArray array = result.getParam().optJSONArray("_logininfolist");
            if (array == null) {
                JSONObject object = result.getParam().optJSONObject("_logininfolist");
                if (object != null) {
                    LoginInfo info = fromJson(object);
                    loginInfos.add(info);
                }
            } else if (array.length() > 0) {
                int length = array.length();

                // A JSONException on any element, such as a missing required key or an element
                // that is not an object, throws away the whole list, including records already
                // parsed, because the catch returns a new empty list.
                for (int i = 0; i <= length - 1; ++i) {
                    LoginInfo info = fromJson(array.getJSONObject(i));
                    loginInfos.add(info);
                }
            }

            return loginInfos;
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "LoginInfo newArray " + e.toString());
            return new ArrayList<>();
        }
    }

    /**
     * Unlike parseLoginInfoList, this accepts only the array form: if the value is a single
     * object, optJSONArray returns null and so does this method.
     */
    public static LoginInfo parseLoginInfo(TupResult result) {
        try {
            if (result == null || result.getParam() == null) {
                return null;
            }

            JSONArray array = result.getParam().optJSONArray("_logininfolist");
            if (array == null) {
                return null;
            }

            int length = array.length();
            LoginInfo info = null;

            // Each pass overwrites info, so the last element wins. For a three-element array,
            // elements 0 and 1 are parsed and thrown away and element 2 is returned; an empty
            // array gives null. A bad earlier element still makes the whole call return null.
            for (int i = 0; i < length; ++i) {
                info = fromJson(array.getJSONObject(i));
            }

            return info;
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "LoginInfo newArray " + e.toString());
            return null;
        }
    }

    /**
     * Every key except useriv is read with a throwing getter, so a missing or wrongly typed key
     * aborts with JSONException instead of leaving a default. A null object returns null rather
     * than throwing.
     */
    public static LoginInfo fromJson(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }

        LoginInfo info = new LoginInfo();
        info.setId(object.getInt("id"));
        info.setDisplayAccount(object.getString("displayaccount"));
        info.setAccount(object.getString("account"));
        info.setTenantCn(object.getString("tenantcn"));
        info.setTenantEn(object.getString("tenanten"));
        info.setThirdAccount(object.getString("thirdaccount"));
        info.setTenantId(object.getString("tenantid"));
        info.setThirdCertype(object.getInt("thirdcertype"));
        info.setUserPwd(object.getString("userpwd"));
        // The flags are stored as ints where exactly 1 means true; 0, 2 or any other int gives
        // false.
        info.setRememberPwd(object.getInt("isrememberpwd") == 1);
        info.setAutoLogin(object.getInt("isautologin") == 1);
        info.setUserRandom(object.getString("userrandom"));
        info.setMaxhubWorkplace(object.getInt("isMaxhubWorkplace") == 1);
        info.setTimestamp(object.getString("timestamp"));
        // useriv is optional, so when it is absent userIv keeps its default of null.
        if (object.has("useriv")) {
            info.setUserIv(object.getString("useriv"));
        }

        info.setRefreshToken(object.getString("refreshToken"));

        return info;
    }

    private void setDisplayAccount(String displayAccount) {
        this.displayAccount = displayAccount;
    }

    private void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    /**
     * Writes the keys that fromJson reads, plus maxhubMiddleEndAddress and setPasswordToken, which
     * are always empty strings. rememberPwd and autoLogin go back out as 1 or 0. A string field
     * that is null, such as an unset userIv, is left out, because JSONObject.put with a null value
     * removes the key instead of storing it.
     */
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try {
            data.put("id", this.getId());
            data.put("displayaccount", this.getDisplayAccount());
            data.put("account", this.getAccount());
            data.put("tenantcn", this.getTenantCn());
            data.put("tenanten", this.getTenantEn());
            data.put("thirdaccount", this.getThirdAccount());
            data.put("tenantid", this.getTenantId());
            data.put("thirdcertype", this.getThirdCertype());
            data.put("userpwd", this.getUserPwd());
            data.put("isrememberpwd", this.isRememberPwd() ? 1 : 0);
            data.put("isautologin", this.isAutoLogin() ? 1 : 0);
            data.put("userrandom", this.getUserRandom());
            data.put("isMaxhubWorkplace", this.isMaxhubWorkplace());
            data.put("timestamp", this.getTimestamp());
            data.put("maxhubMiddleEndAddress", "");
            data.put("setPasswordToken", "");
            data.put("useriv", this.getUserIv());
            data.put("refreshToken", this.getRefreshToken());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[toJsonObject]: " + e.toString());
        }
        return data;
    }

    public String getAccount() {
        return this.account;
    }

    public String getDisplayAccount() {
        return this.displayAccount;
    }

    public String getUserPwd() {
        return this.userPwd;
    }

    public String getUserIv() {
        return this.userIv;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUserIv(String userIv) {
        this.userIv = userIv;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isRememberPwd() {
        return this.rememberPwd;
    }

    public String getUserRandom() {
        return this.userRandom;
    }

    public String getTenantCn() {
        return this.tenantCn;
    }

    public String getTenantEn() {
        return this.tenantEn;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public String getThirdAccount() {
        return this.thirdAccount;
    }

    public int getThirdCertype() {
        return this.thirdCertype;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public boolean isAutoLogin() {
        return this.autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

}
