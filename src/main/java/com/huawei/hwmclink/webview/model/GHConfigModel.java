/*
 * Serializable bag of settings for a hybrid web page: the URL to load, title and colour strings,
 * mini-program identifiers, a parameter map, a JavaScript interface object, and boolean switches
 * for the title bar, status bar, progress bar, orientation, screen-on and opening in an external
 * browser. The hosting activity either receives a whole instance through Java serialization in an
 * Intent or builds one through the setters, then reads the getters to configure its window and
 * WebView. Five setters (navigator colour, page title, request URL, mini-program id and title
 * colour) ignore strings that StringHelper.isInvalid rejects, so an earlier value or the default
 * survives. The public constants are key names for these settings.
 */
package com.huawei.hwmclink.webview.model;

import java.io.Serializable;
import java.util.Map;

import unnamed.BaseModel;
import unnamed.StringHelper;

/**
 * 混合页面的配置
 */
public class GHConfigModel extends BaseModel implements Serializable {
    /**
     * Key names only, not values; the hosting activity reads several Intent extras under the same
     * literal strings, for example "requestUrl", "pageTitle", "needLogin", "smartProgramID" and
     * "inBrowser".
     */
    public static final String SERVICE_TYPE      = "serviceType";

    public static final String SMART_PROGRAM_ID  = "smartProgramID";

    public static final String LEVEL             = "level";

    public static final String PAGE_TITLE        = "pageTitle";

    public static final String TITLE_COLOR       = "titleColor";

    public static final String NAVIGATOR_COLOR   = "navigatorColor";

    public static final String NEED_LOGIN        = "needLogin";

    public static final String COMPANY           = "company";

    public static final String IN_BROWSER        = "inBrowser";

    public static final String REQUEST_URL       = "requestUrl";

    public static final String REQUEST_ID        = "requestId";

    public static final String SMART_PROGRAM_VERSION = "smartProgramVersion";

    public static final String SMART_PROGRAM_PATH = "smartProgramPath";

    public static final String SMART_PROGRAM_SIGH = "smartProgramSign";

    public static final String SMART_PROGRAM_TITLE = "smartProgramTitle";

    public static final String OPEN_THIRD_URL_IN_EXTERNAL = "isOpenThirdUrlInExternal";

    public static final String SHOW_TITLE        = "showTitle";

    /**
     * The model crosses Intents via serialization, so instances written with one value of this id
     * cannot be read back by a class declaring another.
     */
    private static final long serialVersionUID   = -4653710992873120889L;

    private String serviceType;

    private String level;

    private String navigatorColor;

    private String pageTitle;

    private String needLogin;

    /**
     * Defaults to a blank-page URL instead of null; since setRequestURL skips invalid input, a
     * no-arg model that never receives a valid URL still holds this value.
     */
    private String requestURL = "about:blank";

    /**
     * Defaults: title, status bar, progress bar and immersion bar start enabled, and every other
     * switch below starts off until a setter turns it on.
     */
    private boolean isShowTitle = true;

    private boolean isWebViewTop = false;

    private boolean isShowStatusBar = true;

    private boolean isShowProgressBar = true;

    private boolean isPreventScreenShot = false;

    private boolean isImmersionBar = true;

    private boolean isLandscapeOnPad = false;

    private boolean isKeepScreenOn = false;

    private boolean isLauncher = false;

    private boolean isOpenUrlInBrowser = false;

    /**
     * Parsed from the launching Intent's "requestId" extra; it stays 0 when that extra is missing
     * or not a decimal integer.
     */
    private int requestId;

    private String smartProgramID;

    private String smartProgramVersion;

    private String company;

    private String smartProgramPath;

    private String smartProgramSign;

    private String smartProgramTitle;

    /**
     * The map is stored as given, not copied, so later changes made by the caller through their
     * reference are visible here.
     */
    private Map<String, String> params;

    private String titleColor;

    /**
     * The hosting activity stores its JsBridge here and later registers whatever this holds with
     * the WebView under the name "webView".
     */
    private Object javascriptInterface;

    public GHConfigModel() {
    }

    public GHConfigModel(String requestURL) {
        // Assigns directly, bypassing the isInvalid check in setRequestURL, so even an invalid
        // string replaces the blank-page default here.
        this.requestURL = requestURL;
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

    public String getTitleColor() {
        return titleColor;
    }

    public boolean isImmersionBar() {
        return isImmersionBar;
    }

    public boolean isKeepScreenOn() {
        return isKeepScreenOn;
    }

    public boolean isLandscapeOnPad() {
        return isLandscapeOnPad;
    }

    public boolean isLauncher() {
        return isLauncher;
    }

    public boolean isOpenUrlInBrowser() {
        return isOpenUrlInBrowser;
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

    public void setCompany(String company) {
        this.company = company;
    }

    public void setImmersionBar(boolean isImmersionBar) {
        this.isImmersionBar = isImmersionBar;
    }

    public void setIsWebViewTop(boolean isWebViewTop) {
        this.isWebViewTop = isWebViewTop;
    }

    public void setJavascriptInterface(Object javascriptInterface) {
        this.javascriptInterface = javascriptInterface;
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        isKeepScreenOn = keepScreenOn;
    }

    public void setLandscapeOnPad(boolean landscapeOnPad) {
        isLandscapeOnPad = landscapeOnPad;
    }

    public void setLauncher(boolean launcher) {
        isLauncher = launcher;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * 设置导航栏颜色，无效值时保留原值
     *
     * @param navigatorColor 导航栏颜色
     */
    public void setNavigatorColor(String navigatorColor) {
        // The field starts as null, so a model whose only navigator colours were invalid still
        // returns null from getNavigatorColor.
        if (StringHelper.isInvalid(navigatorColor)) {
            return;
        }
        this.navigatorColor = navigatorColor;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public void setOpenUrlInBrowser(boolean openUrlInBrowser) {
        isOpenUrlInBrowser = openUrlInBrowser;
    }

    /**
     * 设置标题，无效值时保留原值
     *
     * @param pageTitle 标题
     */
    public void setPageTitle(String pageTitle) {
        // When no valid title was ever stored, the hosting activity's getAppTitle falls back to
        // the base class title.
        if (StringHelper.isInvalid(pageTitle)) {
            return;
        }
        this.pageTitle = pageTitle;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setPreventScreenShot(boolean preventScreenShot) {
        this.isPreventScreenShot = preventScreenShot;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setRequestURL(String requestURL) {
        // An invalid URL keeps the previous one or the blank-page default; the activity re-sets
        // the percent-decoded URL through here, so an invalid decoded result leaves the undecoded
        // one in place.
        if (StringHelper.isInvalid(requestURL)) {
            return;
        }
        this.requestURL = requestURL;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.isShowProgressBar = showProgressBar;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        this.isShowStatusBar = showStatusBar;
    }

    public void setShowTitle(boolean showTitle) {
        this.isShowTitle = showTitle;
    }

    /**
     * 设置小程序id，无效值时保留原值
     *
     * @param smartProgramID 小程序id
     */
    public void setSmartProgramID(String smartProgramID) {
        // The activity later uses this id as the key when removing a TupCallbackRegistry entry on
        // destroy.
        if (StringHelper.isInvalid(smartProgramID)) {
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
     * 设置标题颜色，无效值时保留原值
     *
     * @param titleColor 标题颜色
     */
    public void setTitleColor(String titleColor) {
        // As with the navigator colour, the field starts null and only valid strings ever replace
        // it.
        if (StringHelper.isInvalid(titleColor)) {
            return;
        }
        this.titleColor = titleColor;
    }

    @Override
    public String toString() {
        // Prints a subset of the state: params, the mini-program title, the JavaScript interface
        // and most boolean switches are left out, and requestId is wrapped in quotes although it
        // is an int.
        return "GHConfigModel{" + "requestURL='" + requestURL + '\'' + ", requestId='" + requestId + '\'' + ", smartProgramID='"
            + smartProgramID + '\'' + ", smartProgramVersion='" + smartProgramVersion + '\'' + ", smartProgramPath='" + smartProgramPath
            + '\'' + ", smartProgramSign='" + smartProgramSign + '\'' + ", pageTitle='" + pageTitle + '\'' + ", titleColor='" + titleColor
            + '\'' + ", navigatorColor='" + navigatorColor + '\'' + ", isShowTitle=" + isShowTitle + ", isShowStatusBar=" + isShowStatusBar
            + ", isShowProgressBar=" + isShowProgressBar + ", needLogin='" + needLogin + '\'' + ", serviceType='" + serviceType + '\''
            + ", company='" + company + '\'' + ", level='" + level + '\'' + '}';
    }
}
