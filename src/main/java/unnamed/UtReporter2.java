/*
 * Builds usage-tracking events and passes them to the utils API from PrivateSdkApi, one
 * UtilSpecialParam per event: an event id from MonitorEventType, a category label in arg1, detail
 * labels in arg2 or arg3, and a JSON string in args. Most report methods fill these fields and
 * call addUtEvent, while a few call addUtEventWithIndex with an index key. Device and app details
 * go out through reportPublicParams, which runs only while userTrackAllowed is true; reportFlush
 * sets that flag from the privacy statement state before calling it. Static tenantId, channelId
 * and appName feed those public details, and getInstance keeps one shared object. Events tied to a
 * meeting pass their JSON through appendConfInfo, which adds the meeting id and role only while a
 * conference is running.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmfoundation.hook.model.Api;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.UrlInfo;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报使用数据信息
 *
 */
public class UtReporter2 extends NoOpTracker {
    /**
     * Label that reportJsonEvent puts in arg2. It is an instance field, so changing it affects
     * only this object.
     */
    String bookConfEventName = "bookConf";
    /**
     * Tag passed to every ErrorLogHelper call in this class, so all of its log lines can be
     * filtered together.
     */
    private static final String logTag = "iz6";

    /**
     * Filled once by getInstance under the class lock. Later calls return this same object even
     * when they pass a different Application.
     */
    private static volatile UtReporter2 instance;

    /**
     * 是否允许UT上报
     */
    private boolean userTrackAllowed = true;

    /**
     * Used for display metrics, the device id and the channel id lookup; other steps read the
     * application from AppContextUtils instead.
     */
    private Application application;

    /**
     * 当前用户所属的租户
     * 默认为空,后期在设置。
     */
    private static String tenantId = "";

    /**
     * 此参数用于区分APP来自哪一个通道
     */
    private static String channelId = "";


    public volatile List pendingEvents;
    /**
     * Sent as the appId of the public parameters. The value is shared by all instances and changes
     * only when setAppName receives a non-empty name.
     */
    private static  String appName = "YOUR_APP_ID";
    //UT开放接口列表
    private static final Set utOpenApiNames = new HashSet() {
        {
            // The set is filled once by an instance initializer of an anonymous HashSet.
            // isOpenApiReportable checks the text after the first underscore of an api name
            // against it, so only these actions get a Start event from reportApi.
            add(OpenApiAction.LOGIN.getOpenApiName());
            add(OpenApiAction.LOGIN_BY_APPID.getOpenApiName());
            add(OpenApiAction.CREATE_CONF.getOpenApiName());
            add(OpenApiAction.JOIN_CONF.getOpenApiName());
            add(OpenApiAction.SHOW_MEETING_WINDOW.getOpenApiName());
            add(OpenApiAction.SET_GUARANTEED_IP_ADDR.getOpenApiName());
            add(OpenApiAction.SET_GLOBAL_GUARANTEED_IP_ADDR.getOpenApiName());
            add(OpenApiAction.SET_PARTICIPANT_AVATAR_STYLE.getOpenApiName());
            add(OpenApiAction.ACCEPT_CONF.getOpenApiName());
            add(OpenApiAction.REJECT_CONF.getOpenApiName());
        }
    };
    /**
     * Stays true after the first logPublicParams call. Later calls skip the detailed dump, but
     * setPublicParam is still sent on each reportPublicParams run.
     */
    private boolean publicParamsReported = false;

    /**
     * Consumer for the values emitted in observeAutoCollectLogUser. Each value is logged, wrapped
     * as the upload switch of a fresh UtilsCustomParam, and passed to setCustomParam, so the
     * latest emission wins.
     */
    private static void applyUploadSwitch(Boolean isCollectTrackData) {
        ErrorLogHelper.logError(logTag, "is collect track data:" + isCollectTrackData);
        UtilsCustomParam loggingInfo = new UtilsCustomParam();
        loggingInfo.setUploadSwitch(isCollectTrackData);
        PrivateSdkApi.getUtilsApi().setCustomParam(loggingInfo);
    }


    /**
     * Error consumer for the same subscription. Only the throwable's toString is logged, so the
     * stack trace is not kept.
     */
    private static void logTrackError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, throwable.toString());
    }

    /**
     * Construction also resolves the channel id and writes it to the shared static field, and it
     * may write that id to preferences. Each new instance therefore overwrites channelId for all
     * instances.
     */
    public UtReporter2(Application application) {
        this.application = application;
        pendingEvents = new ArrayList();
        channelId = resolveChannelId(application);
    }

    /**
     * Logs the public parameters once per object. The first call flips publicParamsReported and
     * writes the full dump; later calls log a single line and return. It is called inside the
     * synchronized block of reportPublicParams, which keeps the flag check and its update
     * together.
     */
    private void logPublicParams(UtilsPublicParam utPublicArgs) {
        if (!publicParamsReported) {
            publicParamsReported = true;
        } else {
            ErrorLogHelper.logError(logTag, "update public param done.");
            return;
        }
        String model = Build.DEVICE;
        String trademark = Build.MANUFACTURER;
        // getSystemService can return null. In that case both memory strings stay empty and only
        // an error line is logged.
        ActivityManager am = (ActivityManager) AppContextUtils.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        String totalMem =  "";
        String threshold = "";
        if (am != null) {
            am.getMemoryInfo(mi);
             // formatFileSize turns the raw byte counts from MemoryInfo into a readable size with
             // a unit for the log. These values are only logged and are not put into the public
             // parameters.
             totalMem = Formatter.formatFileSize(AppContextUtils.getApplication(), mi.totalMem);
             threshold = Formatter.formatFileSize(AppContextUtils.getApplication(), mi.threshold);
        }else {
            ErrorLogHelper.logError(logTag, "invalid activityManager.");
        }

        // The density is read here only for the log; reportPublicParams does not send it.
        int dpi = application.getResources().getDisplayMetrics().densityDpi;
        ErrorLogHelper.logError(logTag, "------------public param------------");
        ErrorLogHelper.logError(logTag, "version:" + utPublicArgs.getVersion());
        ErrorLogHelper.logError(logTag, "targetSdkVersion:" + UtReporter.getTargetSdkVersion());
        ErrorLogHelper.logError(logTag, "OS:" + utPublicArgs.getOsName());
        ErrorLogHelper.logError(logTag, "OSVersion:" + utPublicArgs.getOsVersion());
        ErrorLogHelper.logError(logTag, "cpu:" + utPublicArgs.getCpu());
        ErrorLogHelper.logError(logTag, "totalMem :" + totalMem);
        ErrorLogHelper.logError(logTag, "threshold :" + threshold);
        // The device id is masked through StringHelper.maskGeneric before logging, while the other
        // fields are logged as they are.
        ErrorLogHelper.logError(logTag, "deviceId:" + StringHelper.maskGeneric(utPublicArgs.getDeviceId()));
        ErrorLogHelper.logError(logTag, "brand:" + utPublicArgs.getBrand());
        ErrorLogHelper.logError(logTag, "deviceModel:" + utPublicArgs.getDeviceModel());
        ErrorLogHelper.logError(logTag, "resolution:" + utPublicArgs.getResolution());
        ErrorLogHelper.logError(logTag, "dpi:" + dpi);
        ErrorLogHelper.logError(logTag, "language:" + utPublicArgs.getLanguage());
        ErrorLogHelper.logError(logTag, "buildTime:2026-09-30 11:20:18");
        ErrorLogHelper.logError(logTag, "device:" + model);
        ErrorLogHelper.logError(logTag, "manufacturer:" + trademark);
        ErrorLogHelper.logError(logTag, "channelId:" + utPublicArgs.getChannelId());
        ErrorLogHelper.logError(logTag, "carrier:" + utPublicArgs.getCarrier());
        ErrorLogHelper.logError(logTag, "access:" + utPublicArgs.getAccess());
        ErrorLogHelper.logError(logTag, "accessSubtype:" + utPublicArgs.getAccessSubtype());
        ErrorLogHelper.logError(logTag, "------------public param------------");
    }

    /**
     * confInfo
     * 提取JSONObject中的confInfo的获取方法
     *
     * @param jsonObject jsonObject
     * @return JSONObject
     */
    private JSONObject appendConfInfo(JSONObject jsonObject) {
        // Outside a conference the input is returned untouched, even when it is null. For example,
        // reportStop passes null, gets null back, and sends its event without args.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            return jsonObject;
        }

        // Inside a conference a null input is replaced by a new object, so the meeting fields
        // always have a place to go.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        String confId = "";
        String subConfID = "";
        String confIdKey = "confId";
        String subConfIDKey = "subConfID";
        // 区分主子会议
        if (ConfModeHelper.getConfMode() == ConfMode.MODE_BREAK_OUT_CONF) {
            // In breakout mode the main meeting's id becomes confId, and the meeting subject
            // becomes subConfID. When the breakout info or its main info is missing, confId stays
            // empty and only a warning is logged.
            ConfInfoInBreakoutConf dynamicBreakoutConfInfo = BreakoutConfUiState.getInstance().getBreakoutConfInfo();
            if (dynamicBreakoutConfInfo != null && dynamicBreakoutConfInfo.getMainConfInfo() != null) {
                confId = dynamicBreakoutConfInfo.getMainConfInfo().getConfID();
            } else {
                ErrorLogHelper.logWarning(logTag, "DynamicBreakoutConfInfo null or main info null");
            }
            subConfID = ConfUIConfig.getInstance().getMeetingSubject();
        } else {
            // Outside breakout mode the current page title wins, and the meeting subject is used
            // only when the title is empty. For example, an empty title with the subject "Weekly"
            // gives confId "Weekly".
            confId = TextUtils.isEmpty(ConfUIConfig.getInstance().getCurrentPageTitle())
                    ? ConfUIConfig.getInstance().getMeetingSubject() : ConfUIConfig.getInstance().getCurrentPageTitle();
        }

        try {
            // A confId the caller already put is kept. subConfID is written whenever it is
            // non-empty and replaces any earlier value, and role is added only when it is absent.
            if (!jsonObject.has(confIdKey)) {
                jsonObject.put(confIdKey, confId);
            }
            if (!TextUtils.isEmpty(subConfID)) {
                jsonObject.put(subConfIDKey, subConfID);
            }
            if (!jsonObject.has("role")) {
                jsonObject.put("role", String.valueOf(ConfUIConfig.getInstance().getRole()));
            }
        } catch (JSONException e) {
            // On a JSON failure the object is still returned, holding whatever keys were put
            // before the failure.
            ErrorLogHelper.logWarning(logTag, "[track failed, jsonObject is null] ");
        }
        return jsonObject;
    }

    /**
     * Sends device and app details. When tracking was turned off but the privacy statement is
     * signed, the flag is turned back on first, so only an unsigned statement together with a
     * false flag stops the report.
     */
    private void reportPublicParams() {
        if (!userTrackAllowed && SiteConfig.getPrivacyApi().isSign()) {
            userTrackAllowed = true;
        }
        ErrorLogHelper.logError(logTag, "isAllowUT:" + userTrackAllowed);

        if (!userTrackAllowed) {
            ErrorLogHelper.logFatal(logTag, "refuse to addPublicParamsUserTrack:" + SiteConfig.getPrivacyApi().isSign());
            return;
        }

        // Locks on the class so that calls from reportFlush and reportClose on different threads
        // do not interleave building the parameters and updating the logging flag.
        synchronized (UtReporter2.class) {
            String appVersion = AppVersionUtil.getVersionName(AppContextUtils.getApplication());
            String version = "";

            String appId = AppContextUtils.getApplication().getPackageName();
            // The package name is compared without regard to case. A match sends the app's own
            // version name as version; any other package sends the fixed literal below, while
            // appVersion always carries the real version name.
            if (appId.equalsIgnoreCase("com.example.meetingclient")) {
                version = appVersion;
            } else {
                version = "120.9.3";
            }

            // Only the digest from getHashedDeviceId is sent, not the raw random id.
            String deviceId = getHashedDeviceId(application);
            String brand = android.os.Build.BRAND;
            String model = android.os.Build.MODEL;

            //分辨率
            DisplayMetrics dm = application.getResources().getDisplayMetrics();
            // Formatted as width*height in pixels, for example "1080*2340". The order follows the
            // display metrics at call time, so it can change with orientation.
            String resolution = dm.widthPixels + "*" + dm.heightPixels;

            String language = LanguageUtil.getLanguage2(application);

            String osVersion = android.os.Build.VERSION.RELEASE;

            String carrier = "";
            String access = "No Connection";
            String accessSubtype = "No Connection";
            // The array is read by index: 0 is the carrier, 1 the access type and 2 the access
            // subtype. A null result keeps the defaults, an empty carrier and "No Connection" for
            // both access values, and logs a hint about the network-state permission.
            String[] currentNetInfo = DeviceUtils.getCurrentNetInfo(application);
            if (currentNetInfo != null) {
                carrier = currentNetInfo[0];
                access = currentNetInfo[1];
                accessSubtype = currentNetInfo[2];
            } else {
                ErrorLogHelper.logError(logTag, "can not get currentNetInfo, please check android.permission.ACCESS_NETWORK_STATE" + " in Manifest and user granted the permission");
            }

            UtilsPublicParam publicParam = new UtilsPublicParam();
            publicParam.setVersion(version);
            publicParam.setAppVersion(appVersion);
            publicParam.setDeviceId(deviceId);
            publicParam.setBrand(brand);
            publicParam.setDeviceModel(model);
            publicParam.setCpu(getHardwareModel());
            publicParam.setResolution(resolution);
            publicParam.setAppId(appName);
            publicParam.setLanguage(language);
            publicParam.setOsName(UtReporter.getOsName());

            // On an OS named harmony, case-insensitively, the value combines both versions: for
            // example, a harmony version "4.0" and release "12" give "4.0(12)". Other systems send
            // the release alone.
            String osV = "harmony".equalsIgnoreCase(UtReporter.getOsName())
                    ? HarmonyVersionUtil.getHarmonyVersion() + "(" + osVersion + ")" : osVersion;
            publicParam.setOsVersion(osV);
            publicParam.setCarrier(carrier);
            publicParam.setAccess(access);
            publicParam.setAccessSubtype(accessSubtype);

            // Tenant and channel are set only when non-empty. setTenantId must therefore run
            // before this call for the tenant to be included; otherwise only an error is logged.
            if (!TextUtils.isEmpty(tenantId)) {
                publicParam.setTenantId(tenantId);
            } else {
                ErrorLogHelper.logError(logTag, "tenantId null");
            }
            if (!TextUtils.isEmpty(channelId)) {
                publicParam.setChannelId(channelId);
            } else {
                ErrorLogHelper.logError(logTag, "channelId null");
            }
            // The parameters are handed over before logging, so a failure while logging cannot
            // stop the send.
            PrivateSdkApi.getUtilsApi().setPublicParam(publicParam);
            logPublicParams(publicParam);
        }
    }

    /**
     * Sends the result of an open API call. The name after the first underscore goes into arg2:
     * "BizOpenApi_join" gives "join". A name with no underscore gives index 0 and keeps the whole
     * name, and a trailing underscore gives an empty string.
     */
    private void reportOpenApiResult(Api api, String resultCode, String errorDescription) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(MonitorEventType.OPEN_API.getEventId());
        String apiName = api.getApiName();

        int index = apiName.indexOf("_") + 1;
        String openApiName = "";
        if (index < apiName.length()) {
            openApiName = apiName.substring(index);
        }
        param.setArg1("ut_event_open_api");
        param.setArg2(openApiName);
        JSONObject argsJson = new JSONObject();
        try {
            // The literal "success" is sent as "0", and any other code is sent as given.
            // resultCode must be non-null because equals is called on it.
            resultCode = resultCode.equals("success") ? "0" : resultCode;
            argsJson.put("errorCode", resultCode);
            argsJson.put("errorMsg", errorDescription);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTOpenApi] failed ");
        }
        param.setArgs(argsJson.toString());
        // The event is indexed by the full api name, prefix included, not by the shortened one.
        PrivateSdkApi.getUtilsApi().addUtEventWithIndex(apiName, param);
    }

    /**
     * Cuts the name at the first "Activity", or, when there is none, at the first "Fragment". For
     * example, "LoginActivity" gives "Login" and "SettingsFragment" gives "Settings". A name
     * starting with "Activity" gives an empty string, and the name must be non-null.
     */
    private String stripComponentSuffix(String pageName) {
        if (pageName.contains("Activity")) {
            return pageName.substring(0, pageName.indexOf("Activity"));
        }
        if (pageName.contains("Fragment")) {
            return pageName.substring(0, pageName.indexOf("Fragment"));
        }
        return pageName;
    }

    /**
     * Builds an action-counter event shared by reportArrayEvent and reportVarargEvent. An empty
     * event name or action key leaves arg2 or arg3 unset instead of sending an empty label.
     */
    private UtilSpecialParam buildActionCounterParam(String eventName, String actionKey, String[] customArgs) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.ACTION_COUNTER.getEventId());
        params.setArg1("ut_event_action_counter");
        if (!TextUtils.isEmpty(eventName)) {
            params.setArg2(eventName);
        }
        if (!TextUtils.isEmpty(actionKey)) {
            params.setArg3(actionKey);
        }
        JSONObject customArgsObj = new JSONObject();
        if (customArgs != null) {
            try {
                int i = 0;
                // Only three custom args are kept, as customArg1 to customArg3. For
                // {"a","b","c","d"} the loop writes a, b and c, then logs and stops at index 3. A
                // null array gives "{}". A null element removes its key, because org.json's put
                // with null removes the mapping.
                while (i < customArgs.length) {
                    if (i > 2) {
                        ErrorLogHelper.logError(logTag, "customArgs exceed allowed count");
                        break;
                    }
                    customArgsObj.put("customArg" + (i + 1), customArgs[i]);
                    i++;
                }
            } catch (JSONException e) {
                ErrorLogHelper.logWarning(logTag, "[addUTActionCounter] failed ");
            }
        }
        params.setArgs(customArgsObj.toString());
        return params;
    }

    /**
     * Chooses the channel id from manifest meta-data and the stored preference. Empty meta-data
     * gives "uiSdk", which is stored. An empty stored value takes the meta-data value and stores
     * it. A meta-data value other than "universal" replaces the stored one. Meta-data "universal"
     * keeps what was stored, so stored "abc" with meta-data "universal" returns "abc".
     */
    private static String resolveChannelId(Context application) {
        String newChannelId = MetaDataReader.getMetaData(application, "CHANNEL_ID");
        String oldChannelId = PreferenceUtil.getString("mjet_preferences", "CHANNEL_ID", "", application);
        if (TextUtils.isEmpty(newChannelId)) {
            ErrorLogHelper.logError(logTag, "[getChannelId] uiSdk.");
            newChannelId = "uiSdk";
            PreferenceUtil.putString("mjet_preferences", "CHANNEL_ID", newChannelId, application);
        } else if (TextUtils.isEmpty(oldChannelId)) {
            ErrorLogHelper.logError(logTag, "[getChannelId] first install. save channel id from meta data.");
            PreferenceUtil.putString("mjet_preferences", "CHANNEL_ID", newChannelId, application);
        } else if (!newChannelId.equals("universal")) {
            ErrorLogHelper.logError(logTag, "[getChannelId] Overwrite the installation. change the channel id.");
            PreferenceUtil.putString("mjet_preferences", "CHANNEL_ID", newChannelId, application);
        } else {
            ErrorLogHelper.logError(logTag, "[getChannelId] Overwrite the installation. The channel ID remains unchanged.");
            newChannelId = oldChannelId;
        }
        return newChannelId;
    }

    /**
     * Synchronized lazy creation. Only the first caller's Application is used, and later arguments
     * are ignored.
     */
    public static synchronized UtReporter2 getInstance(Application application) {
        if (null == instance) {
            instance = new UtReporter2(application);
        }
        return instance;
    }





    /**
     * 获取芯片型号
     *
     * @return 芯片型号
     */
    private String getHardwareModel() {
        // Prefers ro.soc.model and falls back to ro.board.platform when the first is empty.
        // getSystemProperty returns the empty default on failure, so the result is an empty string
        // when both properties are missing.
        String hardwareVersion = "";
        String code = getSystemProperty("ro.soc.model", "");
        if (code == null || TextUtils.isEmpty(code)) {
            code = getSystemProperty("ro.board.platform", "");
            if (code != null) {
                hardwareVersion = code;
            }
        } else {
            hardwareVersion = code;
        }
        return hardwareVersion;
    }

    /**
     * 获取设备唯一标识的摘要
     *
     * @param context 上下文
     * @return 设备标识摘要
     */
    private String getHashedDeviceId(Context context) {
        // The random id is encoded as UTF-8 bytes and handed to FileUtil.sha256Hex, and that
        // method's string is returned. The same id therefore always yields the same value.
        String uniqueId = DeviceUtils.getCloudLinkRandomId(context);
        byte[] uniqueIdBytes = uniqueId.getBytes(StandardCharsets.UTF_8);
        return FileUtil.sha256Hex(uniqueIdBytes);
    }

    /**
     * Calls the static get(String, String) of android.os.SystemProperties by reflection. Because
     * the method is static, the class object passed as the receiver is ignored. Any failure, such
     * as a missing class or method, is logged and the default is returned.
     */
    private static String getSystemProperty(String label, String defValue) {
        String SystemPropertiesProxyByte = "android.os.SystemProperties";
        String Get = "get";
        String value = defValue;
        try {
            Class<?> systemPropertiesProxyByte = Class.forName(SystemPropertiesProxyByte);
            Method get = systemPropertiesProxyByte.getMethod(Get, String.class, String.class);
            value = (String) get.invoke(systemPropertiesProxyByte, label, defValue);
        } catch (Exception error) {
            ErrorLogHelper.logWarning(logTag, error.toString());
        }
        return value;
    }

    /**
     * Both conditions must hold: the full name starts with one of the two prefixes, and the short
     * name is in utOpenApiNames. Any other name returns false.
     */
    private boolean isOpenApiReportable(String apiName, String openApiName) {
        if (apiName.startsWith("CloudLinkOpenApi") || apiName.startsWith("BizOpenApi")) {
            return utOpenApiNames.contains(openApiName);
        }
        return false;
    }


    /**
     * Static so that reportEnd can pass it as a method reference. If building the JSON fails, args
     * stays unset but the event is still sent.
     */
    private static void reportDevicePerformance() {
        ErrorLogHelper.logError(logTag, " enter addUTDevicePerformanceLevel ");
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_common_device_performance_level");
        JSONObject argsJson = new JSONObject();
        try {
            argsJson.put("deviceLevel", DeviceInfoUtil.getDeviceLevel(AppContextUtils.getApplication()));
            argsJson.put("ram", DeviceInfoUtil.getTotalRam(AppContextUtils.getApplication()));
            argsJson.put("cpuCoreNumber", DeviceInfoUtil.getCpuCoreNumber());
            argsJson.put("cpuMaxFreq", DeviceInfoUtil.getCpuMaxFreq());
            argsJson.put("cpuName", DeviceInfoUtil.getCpuName());
            params.setArgs(argsJson.toString());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTDevicePerformanceLever] failed: " + e.toString());
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportCallError(String messageType, String errCode, String errMsg) {
        // The three values are chained under result, errorCode and errorMsg, in parameter order.
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.BIZ_API.getEventId());
        params.setArg1("ut_event_biz_api");
        params.setArg2("ut_event_invite_hard_terminal");
        JSONObject argsJson = new JSONObject();
        try {
            argsJson.put("result", messageType).put("errorCode", errCode).put("errorMsg", errMsg);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTInviteHardTerminal] failed ");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportMuteChange(boolean signed) {
        // signed becomes status 1 and unsigned becomes 0. The arg labels are fixed, so only status
        // varies between calls.
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_common_user_click");
        params.setArg2("SsoLogin");
        params.setArg3("ut_event_sso_login_sign_privacy");
        JSONObject args = new JSONObject();
        try {
            args.put("status", signed ? 1 : 0);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTUpdateExternalInviteeList] failed, JSONException");
        }
        params.setArgs(args.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportShareEvent(String sharePageName, String errCode, String errMsg) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.FUNTION_INTERRUPT.getEventId());
        params.setArg1("ut_event_function_interrupt");
        params.setArg2(sharePageName);
        JSONObject argsJson = new JSONObject();
        try {
            // The message goes under errMsg here, unlike the errorMsg key used by the API events.
            argsJson.put("errorCode", errCode);
            argsJson.put("errMsg", errMsg);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTFuncInterrupt] failed ");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    /**
     * An empty or null name is ignored, so the app id cannot be cleared back to its default. The
     * field is static and affects the next reportPublicParams run.
     */
    public void setAppName(String name) {
        if (!TextUtils.isEmpty(name))
        {
            appName = name;
        }
    }

    @Override
    public void reportVideoStat(String sharingUserAccount, int status, int type, int errCode) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_common_data_conf_state");
        // arg2 carries status as text. In the JSON, status is written under type and type under
        // status, and sharingUserAccount goes under confId.
        params.setArg2(String.valueOf(status));

        UrlInfo signalInfo = PrivateSdkApi.getServerUrlApi().getMsUrlInfo();
        UrlInfo sbcInfo = PrivateSdkApi.getServerUrlApi().getSbcUrlInfo();
        String signalIp = signalInfo != null ? signalInfo.getUrl().split(":")[0] : "";
        String sbcIp = sbcInfo != null ? sbcInfo.getUrl().split(":")[0] : "";
        AttendeeInfo sharingUserInfo = NativeSDK.getConfShareApi().getSharingUserInfo();

        String sharerUuid = "";
        // Starts as the unknown device type's value and stays there when no one is sharing or the
        // sharer's device type is null.
        int invalid = ClientDeviceType.CLIENT_DEVICE_UNKNOWN.getValue();
        if (sharingUserInfo != null) {
            sharerUuid = sharingUserInfo.getUserUuid();
            ClientDeviceType clientDeviceType = sharingUserInfo.getClientDeviceType();
            invalid = clientDeviceType != null ? clientDeviceType.getValue() : ClientDeviceType.CLIENT_DEVICE_UNKNOWN
                    .getValue();
        }
        JSONObject argsJson = new JSONObject();
        try {
            argsJson.put("confId", sharingUserAccount).put("type", status).put("status", type)
                    .put("errorCode", errCode).put("msIP", signalIp).put("sbcIP", sbcIp).put("sharerUuid", sharerUuid)
                    .put("clientType", invalid);
            ErrorLogHelper.logError(logTag, " addUTDataConfState " + argsJson);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTDataConfState] failed ");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    /**
     * A false value can still be turned back to true by reportPublicParams when the privacy
     * statement is signed.
     */
    public void setUserTrackAllowed(boolean value) {
        this.userTrackAllowed = value;
    }

    @Override
    public void reportApiCall(Api api, String resultCode, String errorDescription) {
        // The short name comes after the first underscore, as in reportOpenApiResult. It is needed
        // here only for non-open APIs.
        String apiName = api.getApiName();
        int index = apiName.indexOf("_") + 1;
        String actualApi = "";
        if (index < apiName.length()) {
            actualApi = apiName.substring(index);
        }
        // Names with an open API prefix are reported through reportOpenApiResult and never reach
        // the business event below.
        if (apiName.startsWith("CloudLinkOpenApi") || api.getApiName().startsWith("BizOpenApi")) {
            reportOpenApiResult(api, resultCode, errorDescription);
            return;
        }

        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.BIZ_API.getEventId());
        params.setArg1("ut_event_biz_api");
        // Only the exact short names login and logout are swapped for fixed labels. For example,
        // "Svc_login" gives arg2 "ut_event_common_login", while "Svc_join" gives "join".
        if (actualApi.equals("login")) {
            params.setArg2("ut_event_common_login");
        } else if (actualApi.equals("logout")) {
            params.setArg2("ut_event_common_logout");
        } else {
            params.setArg2(actualApi);
        }
        JSONObject argsJson = new JSONObject();
        try {
            // As in the open API path, "success" becomes "0"; resultCode must be non-null.
            resultCode = resultCode.equals("success") ? "0" : resultCode;
            argsJson.put("errorCode", resultCode);
            argsJson.put("errorMsg", errorDescription);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTBizApi] failed ");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEventWithIndex(apiName, params);
    }

    /**
     * Empty input is ignored, so the tenant cannot be cleared once set. Because the value is
     * static, it is shared by all instances.
     */
    public void setTenantId(String tenantId) {
        if (!TextUtils.isEmpty(tenantId)) {
            UtReporter2.tenantId = tenantId;
        }
    }

    /**
     * Subscribes to the auto-collect flag on UtReporter's background scheduler. Each emitted
     * Boolean goes to applyUploadSwitch and each error to logTrackError.
     */
    public void observeAutoCollectLogUser() {
        SiteConfig.getDbSettingsUpdater().isAutoCollectLogUser()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(UtReporter2::applyUploadSwitch, UtReporter2::logTrackError);
    }

    @Override
    public void reportPermissions(String confId, boolean subject, boolean isRecurringConf, boolean startTime,
                                  boolean duration, boolean invitePolicy, boolean admitPolicy, boolean numberOfPeople) {
        String featureKey = "ut_event_edit_conf_info";
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1(featureKey);

        try {
            // The seven booleans are written in parameter order under the keys on the following
            // lines, and confId is written as given. A JSON failure leaves args unset, but the
            // event is still sent.
            params.setArgs(new JSONObject().put("confId", confId)
                    .put("confSubjectChanged", subject)
                    .put("startTimeChanged", isRecurringConf)
                    .put("mediaTypeChanged", startTime)
                    .put("confLenChanged", duration)
                    .put("recordTypeChanged", invitePolicy)
                    .put("iscallInRestrictionChanged", admitPolicy)
                    .put("attendeeCountChanged", numberOfPeople)
                    .toString());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTEditConfInfo] failed ");
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportDocEvent(String buttonId, String type) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.BIZ_API.getEventId());
        params.setArg1("ut_event_biz_api");
        params.setArg2("ut_event_common_remove_attendees");
        JSONObject argsJson = new JSONObject();
        try {
            // buttonId goes under displayName and type under result.
            argsJson.put("displayName", buttonId);
            argsJson.put("result", type);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTRemoveAttendees] failed ");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportRateStat(int watchResLevel, int streamCount, int supportMaterial) {
        String eventID = "ut_event_ui_max_resolution_watch";
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1(eventID);
        // Starts from appendConfInfo, so inside a conference the confId and role keys come first.
        JSONObject argsJson = appendConfInfo(new JSONObject());
        try {
            // watchResLevel is written under both watch_res and pic_size, and res_enhance and
            // local_record are fixed at 0. Because the catch takes any Exception, a failure in the
            // config getters is logged as well.
            argsJson.put("watch_res", watchResLevel);
            argsJson.put("cpu_level", ConfUIConfig.getInstance().getCpuLevel());
            argsJson.put("video_HD", ConfUIConfig.getInstance().isSignalingReady() ? 1 : 0);
            argsJson.put("pic_size", watchResLevel);
            argsJson.put("res_config", ConfUIConfig.getInstance().isTalkbackActive() ? 1 : 0);
            argsJson.put("watch_num", streamCount);
            argsJson.put("res_enhance", 0);
            argsJson.put("local_record", 0);
            argsJson.put("view_mode", supportMaterial);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(logTag, "[addUTMaxResolutionWatch] failed");
        }
        params.setArgs(argsJson.toString());

        // The last args string sent is kept as the alias name in ConfUIConfig. An identical string
        // is not sent again; any change, such as a new stream count, is stored and sent. The first
        // report, when the stored value is empty, is always sent.
        String exArgs = ConfUIConfig.getInstance().getAliasName();
        String nowArgs = params.getArgs();
        if (!TextUtils.isEmpty(exArgs)) {
            if (exArgs.equals(nowArgs)) {
                return;
            } else {
                ConfUIConfig.getInstance().setAliasName(nowArgs);
            }
        } else {
            ConfUIConfig.getInstance().setAliasName(nowArgs);
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportDuration(long callTime, long curTime) {
        String actionName = "ut_event_join_anonymous_time_taken";
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1(actionName);
        JSONObject argsJson = new JSONObject();
        try {
            // callTime is written under UISDK and curTime under APP, both unchanged.
            argsJson.put("UISDK", callTime);
            argsJson.put("APP", curTime);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTAnonymousJoinConfTimeTaken] failed");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportCameraState(int isFront, int isRotation, boolean isSmallWindow) {
        String actionName = "ut_event_set_camera_orient";
        ErrorLogHelper.logError(logTag, "addUTSetCameraOrient");
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.BIZ_API.getEventId());
        params.setArg1("ut_event_biz_api");
        params.setArg2(actionName);
        JSONObject argsJson = new JSONObject();
        try {
            // isFront goes under orient and isRotation under direction as given. Only the boolean
            // is turned into 1 or 0.
            argsJson.put("orient", isFront);
            argsJson.put("direction", isRotation);
            argsJson.put("isLocked", isSmallWindow ? 1 : 0);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTSendMsg] failed: " + e.toString());
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    /**
     * Counter event with no args, since only the occurrence is counted.
     */
    public void reportMultiWindowUsed() {
        String actionName = "ut_event_multi_window_used";
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.ACTION_COUNTER.getEventId());
        params.setArg1("ut_event_action_counter");
        params.setArg2(actionName);
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportStop() {
        UtilSpecialParam utilSpecialParams = new UtilSpecialParam();
        utilSpecialParams.setEventId(MonitorEventType.UI.getEventId());
        utilSpecialParams.setArg1("ut_event_projection");
        utilSpecialParams.setArg2("ut_event_common_projection_stop");
        // Outside a conference this is null, so the event is sent without args. Inside one, the
        // args hold only the meeting fields.
        JSONObject jsonObj = appendConfInfo(null);
        if (jsonObj != null) {
            utilSpecialParams.setArgs(jsonObj.toString());
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(utilSpecialParams);

    }

    @Override
    public void reportMeetingInfo(String confId, String mode, String content, String type, String message) {
        String actionName = "ut_event_common_share_detail";
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1(actionName);
        JSONObject argsJson = new JSONObject();
        try {
            // Each parameter is written as given under the key on its line: confId under confType,
            // mode under confRole, content under sharePage, type under shareType and message under
            // shareTo.
            argsJson.put("confType", confId);
            argsJson.put("confRole", mode);
            argsJson.put("sharePage", content);
            argsJson.put("shareType", type);
            argsJson.put("shareTo", message);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTConfShare] failed ");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportRecordInfo(String groupId, String userId, String message, String messageId, String fileId,
                                 String time, String filePath, String conversationType) {
        String commonSendMsg = "ut_event_common_send_message";
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.BIZ_API.getEventId());
        params.setArg1("ut_event_biz_api");
        params.setArg2(commonSendMsg);
        JSONObject argsJson = new JSONObject();
        try {
            // Parameters are written in order under the keys on the following lines; for example,
            // userId goes under confId and time under errorCode.
            argsJson.put("groupId", groupId);
            argsJson.put("confId", userId);
            argsJson.put("msgId", message);
            argsJson.put("confImType", messageId);
            argsJson.put("length", fileId);
            argsJson.put("errorCode", time);
            argsJson.put("errorMsg", filePath);
            argsJson.put("result", conversationType);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTSendMsg] failed ");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportJsonEvent(JSONObject json) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.BIZ_API.getEventId());
        params.setArg1("ut_event_biz_api");
        params.setArg2(bookConfEventName);
        try {
            // A null json throws inside the try. The catch logs it and the event is still sent
            // without args, indexed by the fixed book-conference key.
            params.setArgs(json.toString());
            ErrorLogHelper.logWarning(logTag, "[addUTCommonBookConf] argsJson " + json);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(logTag, "[addUTCommonBookConf] failed ");
        }
        PrivateSdkApi.getUtilsApi().addUtEventWithIndex("ut_index_common_book_conf", params);
    }

    @Override
    public void reportArrayEvent(String title, String content, String... values) {
        // Up to three values become custom args, and later ones are dropped with a log line.
        UtilSpecialParam params = buildActionCounterParam(title, content, values);
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportError(String resultCode) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_projection");
        params.setArg2("ut_event_common_projection_start_conf");
        JSONObject argsJson = null;
        try {
            // errorCode is put first. Inside a conference appendConfInfo then adds the meeting
            // keys without replacing errorCode.
            argsJson = new JSONObject()
                    .put("errorCode", resultCode);
            argsJson = appendConfInfo(argsJson);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, e.toString());
        }
        if (argsJson != null) {
            params.setArgs(argsJson.toString());
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportNetworkEvent(String eventId, String remoteId) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_live_webinar");
        params.setArg2(eventId);
        JSONObject argsJson = null;
        try {
            // remoteId must be JSON object text. For example, "{\"a\":1}" parses and gains the
            // meeting keys inside a conference, while invalid text leaves argsJson null and sends
            // the event without args.
            argsJson = new JSONObject(remoteId);
            argsJson = appendConfInfo(argsJson);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "addUTLiveWebinar" + e);
        }
        if (argsJson != null) {
            params.setArgs(argsJson.toString());
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportIntEvent(String cancelType, int confType) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_common_cancel_conf");
        try {
            // cancelType is sent under confId and confType under confState. A JSON failure leaves
            // args unset.
            params.setArgs(new JSONObject().put("confId", cancelType).
                    put("confState", confType).toString());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTCancelConf] failed " );
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportTextEvent(String moduleName, String taskStatue) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_audit_task");
        params.setArg2("Image");
        params.setArg3(moduleName);
        // The status text goes into args as it is, not wrapped in a JSON object like the other
        // events.
        params.setArgs(taskStatue);
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportFlagEvent(String confId, boolean isSchedule, boolean isUnlicensed, boolean isLicensed,
                                String confName) {
        String eventID = "ut_event_common_ui_start_call";
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1(eventID);
        JSONObject argsJson = new JSONObject();
        try {
            // The conference number is masked before it is sent, and the three booleans become 1
            // or 0.
            argsJson.put("calleeNumber", StringHelper.maskGeneric(confId));
            argsJson.put("isVideo", isSchedule ? 1 : 0);
            argsJson.put("isHardTerminal", isUnlicensed ? 1 : 0);
            argsJson.put("isSipNumber", isLicensed ? 1 : 0);
            argsJson.put("numberType", confName);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTCommonUIStartCall] failed, JSONException");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportFullStat(String poolCode, int corePoolSize, int occupySize, int capacity, int isRejected,
                               long threadUsedCount, String workQueueInfo) {
        String eventID = "ut_event_thread_pool_alarm";
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1(eventID);
        params.setArg2(poolCode);
        JSONObject argsJson = new JSONObject();
        try {
            // Values are written in parameter order: occupySize goes under maxPoolSize, capacity
            // under poolSize, isRejected under queueSize and threadUsedCount under executeTime.
            argsJson.put("corePoolSize", corePoolSize);
            argsJson.put("maxPoolSize", occupySize);
            argsJson.put("poolSize", capacity);
            argsJson.put("queueSize", isRejected);
            argsJson.put("executeTime", threadUsedCount);
            argsJson.put("trace", workQueueInfo);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTThreadPoolAlarm] failed, JSONException");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportSessionStat(int uplinkNetworkOk, String level, String uplinkAddress, int signalNetworkOK,
                                  int signalNetworkStatus, int mediaNetworkOK, int mediaNetworkStatus, int code) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_common_network_detect_result");
        JSONObject argsJson = new JSONObject();
        try {
            // Values are written in parameter order under the keys on the following lines. args is
            // set inside the try, so a JSON failure sends the event without args.
            argsJson.put("entrance", uplinkNetworkOk);
            argsJson.put("confId", level);
            argsJson.put("result", uplinkAddress);
            argsJson.put("current_level", signalNetworkOK);
            argsJson.put("average_delay", signalNetworkStatus);
            argsJson.put("max_delay", mediaNetworkOK);
            argsJson.put("min_delay", mediaNetworkStatus);
            argsJson.put("discard", code);
            params.setArgs(argsJson.toString());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTNetworkDetect] failed ");
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportBoolEvent(boolean showConfList, String isCreate) {
        String actionName = "ut_event_common_user_click";
        ErrorLogHelper.logError(logTag, "addUTMultiShareState");
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1(actionName);
        // The caller's text becomes arg2, with a fixed arg3, and showConfList becomes status 1 or
        // 0.
        params.setArg2(isCreate);
        params.setArg3("multi_share_status");
        JSONObject argsJson = new JSONObject();
        try {
            argsJson.put("status", showConfList ? 1 : 0);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTMultiShareState] failed: " + e);
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportJsonDetail(String featureFlag, String eventType, JSONObject args) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.BIZ_API.getEventId());
        params.setArg1("ut_event_biz_api");
        params.setArg2(featureFlag);
        params.setArg3(eventType);

        JSONObject argsJson = null;
        // args can be null. Outside a conference it stays null and the event goes out without
        // args; inside one the caller's object gains confId and role when absent.
        argsJson = appendConfInfo(args);
        if (argsJson != null) {
            params.setArgs(argsJson.toString());
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(params);

    }

    @Override
    public void reportFlush() {
        // Tracking is allowed only when the latest privacy statement is signed. When it is not,
        // the flag is cleared and no public parameters are sent. A later reportPublicParams call,
        // such as one from reportClose, can still turn the flag back on if an earlier statement is
        // signed.
        if (SiteConfig.getPrivacyApi().isSignLatest()) {
            ErrorLogHelper.logError(logTag, "latest statement is signed");
            userTrackAllowed = true;
            reportPublicParams();
        } else {
            userTrackAllowed = false;
            ErrorLogHelper.logFatal(logTag, "is not sign latest privacy Statement.");
        }
    }

    @Override
    public void reportDeviceInfo(String groupId, String draw, String layoutIndex, String uplinkSeq, String taskId,
                                 String message, String filePath) {
        String deviceHistoryMessageKey = "ut_event_common_query_history_message";
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.BIZ_API.getEventId());
        params.setArg1("ut_event_biz_api");
        params.setArg2(deviceHistoryMessageKey);
        JSONObject argsJson = new JSONObject();
        try {
            // Parameters are written in order under the keys on the following lines; for example,
            // draw goes under confId and uplinkSeq under count.
            argsJson.put("groupId", groupId);
            argsJson.put("confId", draw);
            argsJson.put("confImType", layoutIndex);
            argsJson.put("count", uplinkSeq);
            argsJson.put("errorCode", taskId);
            argsJson.put("errorMsg", message);
            argsJson.put("result", filePath);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTQueryHistoryMsg] failed ");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportException(int code, boolean showLoginByP10, String stackPolicy, boolean currentInConf,
                                String srcPageName, Throwable exception, long tokenExpireTime, String user) {

    }

    @Override
    public void reportVarargEvent(String featureFlag, String eventType, String tags, String... values) {
        // Same builder as reportArrayEvent, but indexed by featureFlag through
        // addUtEventWithIndex.
        UtilSpecialParam params = buildActionCounterParam(eventType, tags, values);
        PrivateSdkApi.getUtilsApi().addUtEventWithIndex(featureFlag, params);
    }

    @Override
    public void reportKeyValue(String crashTime, String message) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_common_lifecycle");
        JSONObject argsJson = new JSONObject();
        try {
            // Marks a crash lifecycle event. crashTime is sent as errorMessage and message as
            // crashVersion. reportLauncherStart sends the opposite flags.
            argsJson.put("isCrash", 1);
            argsJson.put("isLauncher", 0);
            argsJson.put("errorMessage", crashTime);
            argsJson.put("crashVersion", message);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTCrash] failed ");
        }
        ErrorLogHelper.logError(logTag, "addUTCrash " + argsJson.toString());
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportApi(Api api) {
        String apiName = api.getApiName();

        // Only the short name after the first underscore decides eligibility. For example,
        // "CloudLinkOpenApi_x" yields "x", and if "x" is in the set, arg2 becomes "xStart".
        int index = apiName.indexOf("_") + 1;
        String openApiName = "";
        if (index < apiName.length()) {
            openApiName = apiName.substring(index);
        }
        if (isOpenApiReportable(apiName, openApiName)) {
            UtilSpecialParam params = new UtilSpecialParam();
            params.setEventId(MonitorEventType.OPEN_API.getEventId());
            params.setArg1("ut_event_open_api");
            params.setArg2(openApiName + "Start");
            // Only the two login actions attach targetSdkVersion. Other reportable actions leave
            // args unset.
            if (OpenApiAction.LOGIN.getOpenApiName().equals(openApiName) || OpenApiAction.LOGIN_BY_APPID.getOpenApiName()
                    .equals(openApiName)) {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("targetSdkVersion", UtReporter.getTargetSdkVersion());
                } catch (JSONException e) {
                    ErrorLogHelper.logWarning(logTag, "[addUTOpenApi] failed, JSONException ");
                }
                params.setArgs(jsonObj.toString());
            }
            PrivateSdkApi.getUtilsApi().addUtEvent(params);
        } else {
            // Calls that are not reportable are logged with both names and produce no event.
            ErrorLogHelper.logError(logTag, "[addUTOpenApi] no need ut:" + apiName + ";" + openApiName);
        }
    }

    @Override
    public void reportEventWithCode(String isGuaranteedIp, int isSetUserGuaranteedIp, String guaranteedIp, String key) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_common_join_conf");
        // The speaker state and the network flags are read when the event is built, not when the
        // join happened.
        int isSpeakOff = CallConfig2.isSpeakerOff() ? 1 : 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContextUtils.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // confType is "1" when the media mode equals the VIDEO float window type and "0"
            // otherwise, and the proxy and VPN flags are sent as "1"/"0" strings. The event is
            // indexed by the fixed join key.
            params.setArgs(new JSONObject().put("confId", isGuaranteedIp)
                    .put("type", isSetUserGuaranteedIp)
                    .put("isSpeakOff", isSpeakOff)
                    .put("errorCode", guaranteedIp)
                    .put("errorMsg", key)
                    .put("confType", ConfUIConfig.getInstance().getConfMediaMode() == ConfErrorCodes.FloatWindowType.VIDEO ? "1" : "0")
                    .put("isProxy", NetworkUtils2.isProxyEnabled() ? "1" : "0")
                    .put("isVPN", NetworkUtils2.isVpnConnected(connectivityManager) ? "1" : "0")
                    .put("webViewUAVersion", ConfUiManager.getWebViewVersionInfo().getVersionName())
                    .toString());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTCommonJoinConf] failed ");
        }
        PrivateSdkApi.getUtilsApi().addUtEventWithIndex("ut_index_common_join_conf", params);
    }

    @Override
    public void reportObjectEvent(String fragmentName, String featureFlag, JSONObject confInfo) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_common_user_click");
        // The page name drops its Activity or Fragment suffix; fragmentName must be non-null. An
        // empty featureFlag leaves arg3 unset.
        params.setArg2(stripComponentSuffix(fragmentName));
        if (!TextUtils.isEmpty(featureFlag)) {
            params.setArg3(featureFlag);
        }
        JSONObject argsJson = null;

        // confInfo can be null; the same null rules as reportJsonDetail apply.
        argsJson = appendConfInfo(confInfo);
        if (argsJson != null) {
            params.setArgs(argsJson.toString());
        }
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportSwitch(boolean signed) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_common_user_click");
        params.setArg2("SsoLogin");
        params.setArg3("ut_event_sso_login_continue_sign_privacy");
        JSONObject args = new JSONObject();
        try {
            // Same shape as reportMuteChange but with a different arg3 label; signed becomes
            // status 1.
            args.put("status", signed ? 1 : 0);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTSSOLoginContinueSignPrivacy] failed, JSONException");
        }
        params.setArgs(args.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportSingle(String invalidUrl) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.BIZ_API.getEventId());
        params.setArg1("ut_event_biz_api");
        params.setArg2("ut_event_invalid_url");
        // The URL goes into arg3 as plain text, and no args are sent.
        params.setArg3(invalidUrl);
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportToggle(String micStatus, boolean set) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_feature_current_status");
        params.setArg2("disconnect_audio");
        params.setArg3(micStatus);
        JSONObject args = new JSONObject();
        try {
            // The flag is inverted: set true sends status 0, and false sends 1.
            args.put("status", set ? 0 : 1);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTAudioStatus] failed, JSONException");
        }
        params.setArgs(args.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    public void reportLauncherStart() {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_common_lifecycle");
        JSONObject argsJson = new JSONObject();
        try {
            // Launch counterpart of reportKeyValue, with isCrash 0 and isLauncher 1 and no message
            // fields.
            argsJson.put("isCrash", 0);
            argsJson.put("isLauncher", 1);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTCrash] failed ");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportIndexToggle(int resultCode, boolean flag) {

        // Only the SDK's not-in-conference code is reported; any other result code sends nothing.
        // The code goes in customArg1 and the flag as "1"/"0" in customArg2.
        if (resultCode == SDKERR.SDK_CONF_NOT_IN_CONF.getValue()) {
            UtilSpecialParam params = new UtilSpecialParam();
            params.setEventId(MonitorEventType.ACTION_COUNTER.getEventId());
            params.setArg1("ut_event_action_counter");
            params.setArg2("ut_event_leave_conf_fail");
            try {
                params.setArgs(new JSONObject().put("customArg1", resultCode).put("customArg2", flag ? "1" : "0").toString());
            } catch (JSONException e) {
                ErrorLogHelper.logWarning(logTag, "[addUTLeaveConf] failed" );
            }
            PrivateSdkApi.getUtilsApi().addUtEvent(params);
        }
    }

    @Override
    public void reportId(String result) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.BIZ_API.getEventId());
        params.setArg1("ut_event_biz_api");
        params.setArg2("ut_event_join_data_conf");
        JSONObject argsJson = new JSONObject();
        try {
            argsJson.put("result", result);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTJoinDataConf] failed ");
        }
        params.setArgs(argsJson.toString());
        // Indexed by the fixed join-data key, with the result string as the only arg.
        PrivateSdkApi.getUtilsApi().addUtEventWithIndex("ut_index_join_data_conf", params);
    }

    public void reportPhoneCallState(int state) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.UI.getEventId());
        params.setArg1("ut_event_common_phone");
        params.setArg2("ut_event_phone_call_state");
        JSONObject args = new JSONObject();
        try {
            // The state number is sent unchanged under status.
            args.put("status", state);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTPhoneCallState] failed, JSONException");
        }
        params.setArgs(args.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportClose() {
        // Sends public parameters without checking the latest statement first. Only the flag rule
        // inside reportPublicParams gates it.
        reportPublicParams();
    }

    @Override
    public void reportLayoutStat(int chooseHistory, int sharedFileBlankRate, String recent, String supportVPU,
                                 boolean provide, boolean isPCAlloc, int localInviteeCount, int longInterval) {
        String actionName = "ut_event_choose_virtual_model_file";
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.ACTION_COUNTER.getEventId());
        params.setArg1("ut_event_action_counter");
        params.setArg2(actionName);
        JSONObject args = new JSONObject();
        try {
            // Values are written in parameter order under the keys on the following lines, and the
            // two booleans become 1 or 0.
            args.put("algoAbility", chooseHistory);
            args.put("cpuLevel", sharedFileBlankRate);
            args.put("modelName", recent);
            args.put("modelVersion", supportVPU);
            args.put("usingHuaweiModel", provide ? 1 : 0);
            args.put("isSupportSpecialDeviceConfig", isPCAlloc ? 1 : 0);
            args.put("specialDeviceCpuLevel", localInviteeCount);
            args.put("originCpuLevel", longInterval);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTChooseVirtualModelFile] failed, JSONException");
        }
        params.setArgs(args.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportNamedInt(String methodName, int what) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.OPEN_API.getEventId());
        params.setArg1("ut_event_open_api");
        // The method name is sent as arg2 and the int under param1.
        params.setArg2(methodName);
        JSONObject argsJson = new JSONObject();
        try {
            argsJson.put("param1", what);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTOpenApi] failed ");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);

    }

    @Override
    public void reportCount(int count) {
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.BIZ_API.getEventId());
        params.setArg1("ut_event_biz_api");
        params.setArg2("update_external_invitee_list");
        JSONObject args = new JSONObject();
        try {
            // Only the count is sent, under count.
            args.put("count", count);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTUpdateExternalInviteeList] failed, JSONException");
        }
        params.setArgs(args.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportPair(int audioRoutingId, int audioRoutingType) {
        // A negative routing id only logs a warning and sends nothing. Zero and above are reported
        // with the routing type.
        if (audioRoutingId < 0) {
            ErrorLogHelper.logWarning(logTag, "audioOutput < 0");
            return;
        }
        ErrorLogHelper.logError(logTag, "addUTAudioRouterInfo");
        UtilSpecialParam params = new UtilSpecialParam();
        params.setEventId(MonitorEventType.BIZ_API.getEventId());
        params.setArg1("ut_event_biz_api");
        params.setArg2("ut_event_audio_router_info");
        JSONObject argsJson = new JSONObject();
        try {
            argsJson.put("audioOutput", audioRoutingId);
            argsJson.put("actionType", audioRoutingType);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[addUTAudioRouterInfo] failed ");
        }
        params.setArgs(argsJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(params);
    }

    @Override
    public void reportEnd() {
        // Hands the static device-performance report to UtReporter's start, so when and on which
        // thread it runs depends on that method.
        UtReporter.getInstance().start(UtReporter2::reportDevicePerformance);
    }
}
