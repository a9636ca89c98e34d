/*
 * Holds the settings for one hybrid web page: the URL to load, title and colour choices,
 * visibility flags, smart program identity and request data, plus the locale and status bar
 * height. GalaxyHybridActivity deserializes or builds it from the launching intent, fills in the
 * JavaScript interface, status bar height and locale, then registers the model itself with the
 * WebView under the name "webView". The @JavascriptInterface methods are what page script can
 * call: reading request id, locale and status bar height, getting a sequence number, and
 * forwarding commands to TupManager. Several setters ignore empty input, so defaults and earlier
 * values survive.
 */
package com.huawei.hwmclink.jsbridge.model;

import android.webkit.JavascriptInterface;

import unnamed.BaseModel;
import lib.base.foundation.util.StringUtil;
import unnamed.DensityUtil;

import com.huawei.cloudlink.tup.TupManager;
import com.huawei.cloudlink.tup.model.SnoGenerator;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;

public class GHConfigModel extends BaseModel implements Serializable {
    /**
     * Intent extra keys; GalaxyHybridActivity reads the page settings under these names when no
     * serialized model is passed.
     */
    public static final String COMPANY = "company";

    public static final String LEVEL = "level";

    public static final String NEED_LOGIN = "needLogin";

    public static final String NAVIGATOR_COLOR = "navigatorColor";

    public static final String PAGE_TITLE = "pageTitle";

    public static final String REQUEST_ID = "requestId";

    public static final String REQUEST_URL = "requestUrl";

    public static final String SERVICE_TYPE = "serviceType";

    public static final String SHOW_TITLE = "showTitle";

    public static final String SMART_PROGRAM_ID = "smartProgramID";

    public static final String SMART_PROGRAM_PATH = "smartProgramPath";

    public static final String SMART_PROGRAM_SIGH = "smartProgramSign";

    public static final String SMART_PROGRAM_TITLE = "smartProgramTitle";

    public static final String SMART_PROGRAM_VERSION = "smartProgramVersion";

    public static final String TITLE_COLOR = "titleColor";

    /**
     * Fixed serialization id for the model carried in the "config_model" intent extra.
     */
    private static final long serialVersionUID = -4653710992873120889L;

    private static final String TAG = GHConfigModel.class.getSimpleName();

    /**
     * setRequestURL ignores empty values, so this default stays unless a non-empty URL is set or
     * one is passed to the constructor.
     */
    private String requestURL = "about:blank";

    private String smartProgramID;

    private String smartProgramVersion;

    private String smartProgramPath;

    private String smartProgramSign;

    private String smartProgramTitle;

    private String pageTitle;

    private String titleColor;

    private String navigatorColor;

    private boolean isShowTitle = true;

    private boolean isWebViewTop = false;

    private boolean isShowStatusBar = true;

    private boolean isShowProgressBar = true;

    private String needLogin;

    private String serviceType;

    private String company;

    private String level;

    private Locale locale;

    /**
     * Handed to WebView.addJavascriptInterface by the activity, which sets it to this model
     * itself.
     */
    private Object javascriptInterface;

    private Map<String, String> params;

    /**
     * Read by page script through getRequestId; when built from intent extras it is the parsed
     * requestId extra, or 0 if that is missing or not a number.
     */
    private int requestId;

    /**
     * Status bar height
     */
    private int statusBarHeight;


    /**
     * 是否防截屏
     */
    private boolean isPreventScreenShot = false;

    private boolean isLauncher = false;

    public GHConfigModel() {
    }

    /**
     * Assigns the URL as given, without the empty check that setRequestURL applies.
     */
    public GHConfigModel(String url) {
        this.requestURL = url;
    }

    /**
     * Lets page script obtain a number from SnoGenerator.generate().
     */
    @JavascriptInterface
    public int buildSno() {
        return SnoGenerator.generate();
    }

    public String getCompany() {
        return company;
    }

    public Object getJavascriptInterface() {
        return javascriptInterface;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Maps the stored locale to one of two values by the prefix of its text form: "zh_CN" gives
     * "zh_CN", "en_GB" gives "en_US", and "fr_FR" or a bare "zh" with no country also give
     * "en_US". setLocale must have run first, as the activity does while building the model.
     */
    @JavascriptInterface
    public String getLocale() {
        if (locale.toString().startsWith("zh_")) {
            return Locale.SIMPLIFIED_CHINESE.toString();
        } else if (locale.toString().startsWith("en_")) {
            return Locale.US.toString();
        }

        // Any other language falls back to English
        return Locale.US.toString();
    }

    public String getNavigatorColor() {
        return navigatorColor;
    }

    public String getNeedLogin() {
        return needLogin;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @JavascriptInterface
    public int getRequestId() {
        return requestId;
    }

    public String getRequestURL() {
        return requestURL;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSmartProgramID() {
        return smartProgramID;
    }

    public String getSmartProgramPath() {
        return smartProgramPath;
    }

    public String getSmartProgramSign() {
        return smartProgramSign;
    }

    public String getSmartProgramTitle() {
        return smartProgramTitle;
    }

    public String getSmartProgramVersion() {
        return smartProgramVersion;
    }

    /**
     * Holds the value already converted by setStatusBarHeight, not the raw height passed to it.
     */
    @JavascriptInterface
    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public boolean isLauncher() {
        return isLauncher;
    }

    public boolean isPreventScreenShot() {
        return isPreventScreenShot;
    }

    public boolean isShowProgressBar() {
        return isShowProgressBar;
    }

    public boolean isShowStatusBar() {
        return isShowStatusBar;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public boolean isWebViewTop() {
        return isWebViewTop;
    }

    /**
     * Parses a JSON command from page script and forwards it to TupManager with this model's
     * smartProgramID. For {"cmdKey":5,"cmd":{"cmd":3,"sno":7}} it calls sendCmd(3, 7,
     * smartProgramID, 5, the inner object's text). Missing cmdKey, cmd or sno numbers become 0
     * through optInt, while a missing inner "cmd" object or invalid JSON throws JSONException,
     * which is logged and nothing is sent.
     */
    @JavascriptInterface
    public void sendCmd(String cmd) {
        try {
            JSONObject data = new JSONObject(cmd);
            int cmdKey = data.optInt("cmdKey");
            JSONObject userCmd = data.getJSONObject("cmd");
            int cmdType = userCmd.optInt("cmd");
            int sno = userCmd.optInt("sno");
            TupManager.getInstance().sendCmd(cmdType, sno, smartProgramID, cmdKey, userCmd.toString());
        } catch (JSONException e) {
            ErrorLogHelper.logError(TAG, "[sendCmd] " + e.toString());
        }
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setIsWebViewTop(boolean isWebViewTop) {
        this.isWebViewTop = isWebViewTop;
    }

    public void setJavascriptInterface(Object javascriptInterface) {
        this.javascriptInterface = javascriptInterface;
    }

    public void setLauncher(boolean launcher) {
        isLauncher = launcher;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setNavigatorColor(String navigatorColor) {
        // When StringUtil.isEmpty reports the value empty the call is ignored and the earlier
        // colour stays; setPageTitle, setRequestURL, setSmartProgramID and setTitleColor follow
        // the same rule.
        if (StringUtil.isEmpty(navigatorColor)) {
            return;
        }
        this.navigatorColor = navigatorColor;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public void setPageTitle(String pageTitle) {
        if (StringUtil.isEmpty(pageTitle)) {
            return;
        }
        this.pageTitle = pageTitle;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setPreventScreenShot(boolean preventScreenShot) {
        isPreventScreenShot = preventScreenShot;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setRequestURL(String requestURL) {
        if (StringUtil.isEmpty(requestURL)) {
            return;
        }
        this.requestURL = requestURL;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        isShowProgressBar = showProgressBar;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        isShowStatusBar = showStatusBar;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public void setSmartProgramID(String smartProgramID) {
        // Ignoring empty ids matters because the activity treats a non-empty smartProgramID as the
        // switch for pooled WebViews, TUP callback registration and the back-click handshake.
        if (StringUtil.isEmpty(smartProgramID)) {
            return;
        }
        this.smartProgramID = smartProgramID;
    }

    public void setSmartProgramPath(String smartProgramPath) {
        this.smartProgramPath = smartProgramPath;
    }

    public void setSmartProgramSign(String smartProgramSign) {
        this.smartProgramSign = smartProgramSign;
    }

    public void setSmartProgramTitle(String smartProgramTitle) {
        this.smartProgramTitle = smartProgramTitle;
    }

    public void setSmartProgramVersion(String smartProgramVersion) {
        this.smartProgramVersion = smartProgramVersion;
    }

    /**
     * Set the status bar height information
     *
     * @param height height
     */

    public void setStatusBarHeight(int height) {
        // Stores the result of DensityUtil.pxToDp for the given height, cast to int so any
        // fraction is dropped.
        this.statusBarHeight = (int) DensityUtil.pxToDp(height);
    }

    public void setTitleColor(String titleColor) {
        if (StringUtil.isEmpty(titleColor)) {
            return;
        }
        this.titleColor = titleColor;
    }

    @Override
    public String toString() {
        // Debug text of part of the fields; locale, params, status bar height and the JavaScript
        // interface are among those left out.
        return "GHConfigModel{"
                + "requestURL='" + requestURL + '\''
                + ", requestId='" + requestId + '\''
                + ", smartProgramID='" + smartProgramID + '\''
                + ", smartProgramVersion='" + smartProgramVersion + '\''
                + ", smartProgramPath='" + smartProgramPath + '\''
                + ", smartProgramSign='" + smartProgramSign + '\''
                + ", pageTitle='" + pageTitle + '\''
                + ", titleColor='" + titleColor + '\''
                + ", navigatorColor='" + navigatorColor + '\''
                + ", isShowTitle=" + isShowTitle
                + ", isShowStatusBar=" + isShowStatusBar
                + ", isShowProgressBar=" + isShowProgressBar
                + ", needLogin='" + needLogin + '\''
                + ", serviceType='" + serviceType + '\''
                + ", company='" + company + '\''
                + ", level='" + level + '\''
                + '}';
    }
}
