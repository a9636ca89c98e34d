/*
 * Implements PrivacyApi by fetching privacy, service and user-improvement-plan metadata from the
 * server, caching the results in the "mjet_preferences" store, and recording and uploading the
 * user's signing decision. Each public Observable method wraps a private fetch chain in
 * Observable.create. That chain looks up the server from ServerRepository, or the login tokens
 * from LoginInfoCache, sends an HttpClient request, parses the JSON reply and pushes the result
 * into the emitter. Shared state lives in preferences: parseLatestVersion and saveTVLatestHtml
 * write privacy_not_sign_version, sign copies it to privacy_version, and isSignLatest compares the
 * two. A version fetch must therefore run before sign, or an empty version is recorded.
 */
package unnamed;

import android.app.Application;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.hwmbiz.login.api.PrivacyApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the Application and the language state; both are read by every preference access and every
 * language-dependent header or key.
 */
public class PrivacyStatementManager implements PrivacyApi {
    private static final String TAG = "dp5";
    /**
     * These defaults are read once when the class loads, so later changes to ServerConfig are not
     * seen by the URL getters.
     */
    private static final String defaultUserImprovePlanUrl = AppContext.ServerConfig.getInstance().getUserImprovementPlanUrl();
    private static final String defaultPrivacyUrlCh = AppContext.ServerConfig.getInstance().getPrivacyUrlCn();
    private static final String defaultPrivacyUrlEn = AppContext.ServerConfig.getInstance().getPrivacyUrlEn();
    private static final String defaultServiceUrlCh = AppContext.ServerConfig.getInstance().getServiceUrlCn();
    private static final String defaultServiceUrlEn = AppContext.ServerConfig.getInstance().getServiceUrlEn();
    /**
     * Set by refreshLanguageType; each public URL getter refreshes it first, so it follows the
     * current locale at call time.
     */
    private boolean isChinese;
    /**
     * Cache of the privacy_not_sign_version preference, reloaded by sign, refuseSign and
     * isSignLatest before use; despite the name, sign stores it as the signed version.
     */
    private String notSignPrivacyVersion;
    private Application application;
    /**
     * Used for the Accept-Language header and the reported language of sign events; it is only as
     * fresh as the last refreshLanguageType call.
     */
    private EmptyResult.Language languageType;
    /**
     * Both directories are fixed in the constructor from the system language tag, so a language
     * change after construction keeps writing into the old tag's folder.
     */
    private String privacyDir;
    private String agreementDir;

    public PrivacyStatementManager(Application application) {
        this.application = application;
        // Must run before anything reads languageType, which would otherwise stay null until the
        // first URL getter call.
        refreshLanguageType();

        // Example layout: workPath/privacy/<tag>, where the tag comes from LanguageUtil at
        // construction time.
        privacyDir = FileUtil.getWorkPath(this.application) + File.separator + "privacy" + File.separator + LanguageUtil.getSystemLanguageTag(this.application);
        agreementDir = FileUtil.getWorkPath(this.application) + File.separator + "agreement" + File.separator + LanguageUtil.getSystemLanguageTag(this.application);
    }

    /**
     * Returns a SHA-256 hex digest of a device identifier, which is sent as X-Request-ID and as
     * the deviceId of sign requests. When the latest version is signed the Android ID is hashed;
     * otherwise the CloudLink random ID is. Calling isSignLatest also reloads
     * notSignPrivacyVersion as a side effect.
     */
    private String buildSignVersionToken(){
        return FileUtil.sha256Hex(((isSignLatest() ? DeviceUtils.getAndroidId(application) : DeviceUtils.getCloudLinkRandomId(application)).getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Used inside a flatMap, so a request is built for each LoginSetting that ServerRepository
     * emits; privacy_type is fixed at 0 and the platform is MEETING_PLATFORM.
     */
    private static ObservableSource<String> buildSmartRoomsPrivacyRequest(String language, LoginSetting loginSetting) {
        String url = String.format("https://%s:%s/v1/cts/device/tms/privacystatements", loginSetting.getServerHost(), loginSetting.getServerPort());
        // The casts keep the builder type across chained addHeader/addParam calls; the request is
        // sent only when the returned Observable is subscribed.
        return ((DownloadRequest3) ((DownloadRequest3) ((DownloadRequest3) HttpClient.get(url).addHeader("Accept-Language", language)).addParam("privacy_type", 0)).addParam("platform_type", "MEETING_PLATFORM")).toObservable();
    }

    private void refreshLanguageType() {
        // Matches only the exact locale string of Locale.SIMPLIFIED_CHINESE ("zh_CN"); for example
        // zh_TW or en_US both give English.
        isChinese = LanguageUtil.getSelectedLocale(AppContextUtils.getContext()).toString().equals(Locale.SIMPLIFIED_CHINESE.toString());
        languageType = isChinese ? EmptyResult.Language.Chinese : EmptyResult.Language.English;
    }

    /**
     * Error convention for this chain: failures come out as an EmptyResult carrying the message
     * via onNext, not as onError, so subscribers must inspect the result.
     */
    private void fetchLatestVersion(ObservableEmitter emitter){
        // observeOn moves the LoginSetting callback onto the reporter's worker scheduler before
        // the HTTP request is started.
        ServerRepository.getInstance(application).observe()
                .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(setting -> {
                            handleLatestVersionSetting(emitter, setting);
                        },
                        error -> emitErrorInfo(emitter,error));
    }

    /**
     * Wraps the throwable's text into an EmptyResult instead of terminating the stream.
     */
    private void emitErrorInfo(ObservableEmitter emitter, Throwable error) {
        emitter.onNext(new EmptyResult(error.toString()));
    }

    /**
     * A null setting produces an EmptyResult error value; a present one always requests
     * MOBILE_PRIVACY_STATEMENT.
     */
    private void handleLatestVersionSetting(ObservableEmitter emitter, LoginSetting setting) {
        if(setting != null){
            requestLatestVersion(emitter, setting.getServerHost(), setting.getServerPort(),PrivacyType.MOBILE_PRIVACY_STATEMENT);
        }else {
            ErrorLogHelper.logError(TAG, "loginSetting is null");
            emitter.onNext(new EmptyResult("loginSetting is null"));
        }
    }

    /**
     * Shared by getLatestVersion and getLatestVersionSmartRooms. An empty host or null type emits
     * an EmptyResult at once and sends nothing.
     */
    private void requestLatestVersion(ObservableEmitter emitter, String serverAddress, String serverPort, PrivacyType privacyType) {
        if (TextUtils.isEmpty(serverAddress) || privacyType == null) {
            ErrorLogHelper.logWarning(TAG, "[httpGetLatestVersion] return serverAddress isEmpty or privacyType is null ");
            emitter.onNext(new EmptyResult("serverAddress isEmpty or privacyType is null "));
        } else {
            // In SDK debug mode a different path segment is used; the query parameter and parsing
            // are the same either way.
            String url = SdkConfig.isDebugMode() ? "https://%s:%s/v1/usg/pms/privacy/latestversion" : "https://%s:%s/v1/usg/acs/privacy/latestversion";
            String httpUrl = String.format(Locale.ENGLISH, url, serverAddress, serverPort);
            ErrorLogHelper.logError(TAG, "[httpGetLatestVersion] start privacyType: " + privacyType +
                    " ,url: " + StringHelper.maskUrl(httpUrl));
            // An exception thrown inside parseLatestVersion is routed by RxJava's subscriber to
            // the error consumer, so a malformed body also arrives as an EmptyResult from
            // emitErrorInfo.
            HttpClient.get(httpUrl)
                    .addParam("privacyType", privacyType.getValue())
                    .toObservable()
                    .subscribe(result -> {
                                parseLatestVersion(emitter, result);
                            },
                            throwable -> emitErrorInfo(emitter, throwable));
        }
    }

    /**
     * Parses the reply into EmptyResult, caches seven of its fields, then emits it. Preferences
     * are written before onNext, so subscribers reading the getters in their callback see the new
     * values.
     */
    private void parseLatestVersion(ObservableEmitter emitter, String result) throws JSONException {
        ErrorLogHelper.logError(TAG, "[httpGetLatestVersion] get response ");
        JSONObject jsonObject = new JSONObject(result);
        EmptyResult emptyResult = new EmptyResult(jsonObject);

        // These keys are exactly the ones read by getServiceUrl, getPrivacyUrl and
        // getPrivacyChangeUrl; privacy_not_sign_version is the value sign later promotes to
        // privacy_version.
        PreferenceUtil.putString("mjet_preferences", "service_url_ch", emptyResult.getServiceUrlCh(),application);
        PreferenceUtil.putString("mjet_preferences", "service_url_en", emptyResult.getServiceUrlEn(),application);
        PreferenceUtil.putString("mjet_preferences", "privacy_url_ch", emptyResult.getPrivacyUrlCh(),application);
        PreferenceUtil.putString("mjet_preferences", "privacy_url_en", emptyResult.getPrivacyUrlEn(),application);
        PreferenceUtil.putString("mjet_preferences", "privacy_not_sign_version", emptyResult.getNotSignPrivacyVersion(),application);
        PreferenceUtil.putString("mjet_preferences", "PRIVACY_CHANGE_URL", emptyResult.getChangeUrl(), application);
        PreferenceUtil.putString("mjet_preferences", "PRIVACY_CHANGE_URL_EN", emptyResult.getChangeUrlEn(), application);

        // No onComplete follows, so the returned Observable stays open after this value.
        emitter.onNext(emptyResult);
    }

    /**
     * Same as fetchLatestVersion, but the caller picks the privacy type.
     */
    private void fetchLatestVersionSmartRooms(PrivacyType privacyType, ObservableEmitter emitter){
        ServerRepository.getInstance(AppContextUtils.getApplication()).observe()
                .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(setting -> {
                            // Calls the three-argument overload, which has no null check on
                            // setting, unlike the two-argument one used by fetchLatestVersion.
                            handleLatestVersionSetting(emitter, privacyType, setting);
                        },
                        error -> emitErrorResult(emitter,error));
    }

    /**
     * Same EmptyResult-via-onNext convention as emitErrorInfo.
     */
    private static void emitErrorResult(ObservableEmitter emitter, Throwable error) {
        emitter.onNext(new EmptyResult(error.toString()));
    }

    private void handleLatestVersionSetting(ObservableEmitter emitter, PrivacyType privacyType, LoginSetting setting) {
        requestLatestVersion(emitter, setting.getServerHost(), setting.getServerPort(),privacyType);
    }

    /**
     * Unlike the privacy-version chains, this chain reports every failure through onError,
     * including a missing setting or host.
     */
    private void fetchOnlineImprovePlanVersion(ObservableEmitter emitter) {
        ServerRepository.getInstance(application).observe()
                .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(setting -> {
                            handleOnlineImprovePlanSetting(emitter, setting);
                        },
                        error -> emitError(emitter,error));
    }

    private void emitError(ObservableEmitter emitter, Throwable error) {
        emitter.onError(error);
    }

    /**
     * A null setting terminates the stream with a Throwable carrying the message.
     */
    private void handleOnlineImprovePlanSetting(ObservableEmitter emitter, LoginSetting setting) {
        if(setting != null){
            requestOnlineImprovePlanVersion(emitter, setting.getServerHost(), setting.getServerPort());
        }else {
            ErrorLogHelper.logError(TAG, "loginSetting is null");
            emitter.onError(new Throwable("loginSetting is null"));
        }
    }

    /**
     * Needs two tokens from LoginInfoCache in sequence: the auth token first, then flatMap to the
     * JWT token. It then sends an authenticated GET for the mobile user-improvement-plan type.
     */
    private void requestOnlineImprovePlanVersion(ObservableEmitter emitter, String serverAddress, String serverPort) {
        if (TextUtils.isEmpty(serverAddress)) {
            ErrorLogHelper.logWarning(TAG, "[httpGetOnlineUserImprovePlanVersion] return serverAddress isEmpty");
            emitter.onError(new Throwable("serverAddress isEmpty"));
        } else {
            // [0]: auth token, [1]: JWT token
            String[] jwtHelp = new String[2];
            // The array lets the flatMap lambda pass the auth token to the later subscribe lambda,
            // since captured locals must be effectively final.
            LoginInfoCache loginInfoCache = LoginInfoCache.getInstance(application);
            // Each JWT token emitted after an auth token triggers a new request, so several token
            // emissions mean several requests into the same emitter.
            loginInfoCache.observeLoginToken()
                    .flatMap(authToken -> {
                        jwtHelp[0] = authToken;
                        return loginInfoCache.observeJwtToken();
                    })
                    .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .subscribe(jwtToken -> {
                                jwtHelp[1] = jwtToken;
                                String url = String.format(Locale.ENGLISH, "https://%s:%s/v1/usg/acs/privacy/online/latestversion",
                                        serverAddress, serverPort);
                                ErrorLogHelper.logError(TAG, "[httpGetOnlineUserImprovePlanVersion]  ,serverAddress: " + StringHelper.maskUrl(serverAddress) +
                                        " ,serverPort: " + serverPort);
                                // Both token headers are required by this endpoint; the query
                                // parameter name is privacy_type here but privacyType in the
                                // offline version request.
                                HttpClient.get(url)
                                        .addHeader("X-Auth-Token", jwtHelp[0])
                                        .addHeader("X-JWT-Authorization", jwtHelp[1])
                                        .addParam("privacy_type", PrivacyType.MOBILE_USER_IMPROVEMENT_PLAN.getValue())
                                        .toObservable()
                                        .subscribe(result -> {
                                                    parseOnlineImprovePlanVersion(emitter, result);
                                                },
                                                throwable -> emitOnlineImprovePlanError(emitter, throwable));
                            },
                            throwable -> emitOnlineRequestError(emitter, throwable));
        }
    }

    private void emitOnlineImprovePlanError(ObservableEmitter emitter, Throwable throwable) {
        emitter.onError(throwable);
    }

    /**
     * Unlike parseUserImprovePlanVersion, this one also caches the signed version returned by the
     * online endpoint.
     */
    private void parseOnlineImprovePlanVersion(ObservableEmitter emitter, String result) throws JSONException {
        ErrorLogHelper.logError(TAG, "[httpGetOnlineUserImprovePlanVersion] get response");
        JSONObject jsonObject = new JSONObject(result);
        UserImprovePlanInfo userImprovePlanInfo = new UserImprovePlanInfo(jsonObject);

        PreferenceUtil.putString("mjet_preferences", "USER_IMPROVEMENT_PLAN_LATEST_VERSION",
                userImprovePlanInfo.getVersion(), application);
        // Only this online path writes USER_IMPROVEMENT_PLAN_SIGNED_VERSION.
        PreferenceUtil.putString("mjet_preferences", "USER_IMPROVEMENT_PLAN_SIGNED_VERSION",
                userImprovePlanInfo.getSignedVersion(), application);
        PreferenceUtil.putString("mjet_preferences", "USER_IMPROVEMENT_PLAN_URL",
                userImprovePlanInfo.getUrl(), application);
        PreferenceUtil.putString("mjet_preferences", "USER_IMPROVEMENT_PLAN_URL_EN",
                userImprovePlanInfo.getUrlEn(), application);
        emitter.onNext(userImprovePlanInfo);
    }

    /**
     * Covers failures from either token lookup; a failure of the HTTP call itself goes through
     * emitOnlineImprovePlanError.
     */
    private void emitOnlineRequestError(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logError(TAG, "[httpGetUserImprovePlanVersion] throwable : " + throwable.toString());
        emitter.onError(throwable);
    }

    /**
     * Mixed convention: a null setting becomes a UserImprovePlanInfo error value via onNext, while
     * subscription errors go to onError.
     */
    private void handleUserImprovePlanSetting(ObservableEmitter emitter, LoginSetting setting) {
        if (setting != null) {
            requestUserImprovePlanVersion(emitter, setting.getServerHost(), setting.getServerPort());
        } else {
            ErrorLogHelper.logError(TAG, "loginSetting is null");
            emitter.onNext(new UserImprovePlanInfo("loginSetting is null"));
        }
    }

    /**
     * Unauthenticated counterpart of fetchOnlineImprovePlanVersion; it uses the same path as the
     * release latest-version request, whatever the debug mode.
     */
    private void fetchUserImprovePlanVersion(ObservableEmitter emitter) {
        ServerRepository.getInstance(application).observe()
                .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(setting -> {
                            handleUserImprovePlanSetting(emitter, setting);
                        },
                        error -> emitUserImprovePlanError(emitter, error));
    }

    private void emitUserImprovePlanError(ObservableEmitter emitter, Throwable throwable) {
        emitter.onError(throwable);
    }

    /**
     * An empty host emits a UserImprovePlanInfo holding the message instead of an error.
     */
    private void requestUserImprovePlanVersion(ObservableEmitter emitter, String serverAddress, String serverPort) {
        if (TextUtils.isEmpty(serverAddress)) {
            ErrorLogHelper.logWarning(TAG, "[httpGetUserImprovePlanVersion] return serverAddress isEmpty");
            emitter.onNext(new UserImprovePlanInfo("serverAddress isEmpty"));
        } else {
            String url = String.format(Locale.ENGLISH, "https://%s:%s/v1/usg/acs/privacy/latestversion",
                    serverAddress, serverPort);
            ErrorLogHelper.logError(TAG, "[httpGetUserImprovePlanVersion]  ,serverAddress: " + StringHelper.maskUrl(serverAddress) +
                    " ,serverPort: " + serverPort);
            HttpClient.get(url)
                    .addParam("privacyType", PrivacyType.MOBILE_USER_IMPROVEMENT_PLAN.getValue())
                    .toObservable()
                    .subscribe(result -> {
                                parseUserImprovePlanVersion(emitter, result);
                            },
                            throwable -> emitUserImprovePlanRequestError(emitter,throwable));
        }
    }

    /**
     * Caches three fields; the signed-version key is left as it was.
     */
    private void parseUserImprovePlanVersion(ObservableEmitter emitter, String result) throws JSONException {
        ErrorLogHelper.logError(TAG, "[httpGetUserImprovePlanVersion] get response");
        JSONObject jsonObject = new JSONObject(result);
        UserImprovePlanInfo userImprovePlanInfo = new UserImprovePlanInfo(jsonObject);

        // These keys are shared with parseOnlineImprovePlanVersion; whichever response arrives
        // last wins.
        PreferenceUtil.putString("mjet_preferences", "USER_IMPROVEMENT_PLAN_LATEST_VERSION",
                userImprovePlanInfo.getVersion(),application);
        PreferenceUtil.putString("mjet_preferences", "USER_IMPROVEMENT_PLAN_URL",
                userImprovePlanInfo.getUrl(),application);
        PreferenceUtil.putString("mjet_preferences", "USER_IMPROVEMENT_PLAN_URL_EN",
                userImprovePlanInfo.getUrlEn(),application);
        emitter.onNext(userImprovePlanInfo);
    }

    /**
     * Terminates the stream for HTTP failures and for JSON errors thrown by
     * parseUserImprovePlanVersion.
     */
    private void emitUserImprovePlanRequestError(ObservableEmitter emitter, Throwable throwable) {
        emitter.onError(throwable);

    }

    /**
     * Missing keys become "" through optString. Unparseable JSON is logged and passed to the
     * emitter as onError.
     */
    private static void parseDevicePrivacyUrls(ObservableEmitter emitter, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String version = jsonObject.optString("version");
            String privacyStatementZhUrl = jsonObject.optString("privacy_statement_zh_url");
            String privacyStatementEnUrl = jsonObject.optString("privacy_statement_en_url");
            String protocolStatementZhUrl = jsonObject.optString("protocol_statement_zh_url");
            String protocolStatementEnUrl = jsonObject.optString("protocol_statement_en_url");
            // Emits once with the five fields in response order and never completes.
            emitter.onNext(new PrivacyStatementUrls(version, privacyStatementZhUrl,
                    privacyStatementEnUrl, protocolStatementZhUrl, protocolStatementEnUrl));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "JSONException");
            emitter.onError(e);
        }
    }

    /**
     * Builds the device privacy URL request from the server setting and, for SMARTROOMS devices,
     * adds the meeting platform. When loginSetting is null, nothing is emitted.
     */
    private void requestDevicePrivacy(String deviceModel, DeviceType3 deviceType, ObservableEmitter emitter, LoginSetting loginSetting) {
        if(loginSetting != null){
            String url = String.format(Locale.ENGLISH, "https://%s:%s/v1/cts/device/tms/privacystatements/url",
                    loginSetting.getServerHost(), loginSetting.getServerPort());
            ErrorLogHelper.logError(TAG, "[getDevicePrivacy]  ,serverAddress: " + StringHelper.maskUrl(loginSetting.getServerHost()) +
                    " ,serverPort: " + loginSetting.getServerPort());
            // X-Request-ID carries the hashed device token, so it depends on the sign state at the
            // moment of the call.
            HttpClient request = (DownloadRequest3) ((DownloadRequest3) ((DownloadRequest3) HttpClient.get(url).addHeader("X-Request-ID", buildSignVersionToken())).addParam("privacy_type", 0)).addParam("device_model", deviceModel);
            // Any other device type leaves platform_type out of the query.
            if (deviceType == DeviceType3.SMARTROOMS) {
                request.addParam("platform_type", "MEETING_PLATFORM");
            }
            // Parse errors are handled inside parseDevicePrivacyUrls; transport errors go straight
            // to onError.
            request.toObservable().subscribe(result -> {
                            parseDevicePrivacyUrls(emitter, result);
                        },
                        throwable -> emitter.onError(throwable));
            }
    }

    private static void logDevicePrivacyError(Throwable throwable){
        ErrorLogHelper.logWarning(TAG, "[getDevicePrivacy] error:" + throwable.toString());
    }

    /**
     * There is no observeOn here, unlike the other fetch methods, so requestDevicePrivacy runs on
     * whatever thread ServerRepository emits on.
     */
    private void fetchDevicePrivacy(String deviceModel, DeviceType3 deviceType, ObservableEmitter emitter) {
        ServerRepository.getInstance(AppContextUtils.getApplication())
                .observe()
                .subscribe(setting -> {
                            requestDevicePrivacy(deviceModel, deviceType, emitter, setting);
                        },
                        throwable -> {
                            logDevicePrivacyError(throwable);
                            emitter.onError(throwable);
                        });
    }

    /**
     * The flatMap chains the server lookup and the content request into one stream, so an error in
     * either, or in parsing, reaches emitter.onError through the single error consumer.
     */
    private void fetchSmartRoomsPrivacyContent(String language, ObservableEmitter emitter) {
        ServerRepository.getInstance(AppContextUtils.getApplication()).observe().flatMap(setting -> buildSmartRoomsPrivacyRequest(language, setting)).subscribe(result -> {
                    parseSmartRoomsContent(emitter, result);
                },
                emitter::onError);
    }

    /**
     * Uses getString, so a missing "version" or "content" key throws JSONException, which becomes
     * onError; the content is Base64-decoded before it is emitted.
     */
    private static void parseSmartRoomsContent(ObservableEmitter emitter, String result) throws JSONException {
        JSONObject jSONObject = new JSONObject(result);
        PrivacyContent privacyContent = new PrivacyContent();
        privacyContent.setVersion(jSONObject.getString("version"));
        privacyContent.setContent(Base64Utils.decodeBase64String(jSONObject.getString("content")));
        emitter.onNext(privacyContent);
        // The only place in this class that completes an emitter; every other chain leaves its
        // Observable open after emitting.
        emitter.onComplete();
    }

    /**
     * Unlike the other requests, this one takes its host and port from ServerConfig rather than
     * ServerRepository, and sends the current system language tag on every call.
     */
    private void requestTVLatestHtmlPath(PrivacyType privacyType, ObservableEmitter emitter) {
        HttpClient request = (DownloadRequest3) HttpClient.get(String.format(Locale.ENGLISH, "https://%s:%s/v1/usg/acs/privacy/latestcontent", AppContext.ServerConfig.getInstance().getServerAddress(), AppContext.ServerConfig.getInstance().getServerPort()))
                .addParam("privacyType", privacyType.getValue());
        // The language tag is read per request, but the target directory was fixed in the
        // constructor, so the two can differ after a language change.
        request.addParam("langType", LanguageUtil.getSystemLanguageTag(application));
        request.toObservable().subscribe(result -> {
                    saveTVLatestHtml(privacyType, emitter, result);
                },
                throwable -> emitTVHtmlError(emitter, throwable));
    }

    /**
     * Writes the decoded HTML to a fixed file name and emits the absolute path.
     * TV_PRIVACY_STATEMENT goes to the privacy directory; every other type goes to the agreement
     * directory, overwriting the previous file.
     */
    private void saveTVLatestHtml(PrivacyType privacyType, ObservableEmitter emitter, String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        String version = jsonObject.optString("version");
        String content = jsonObject.optString("content");
        ErrorLogHelper.logError(TAG, "[getTVLatestHtmlPath] get response. version:" + version);
        String agreemenPath = null;
        // Example: type TV_PRIVACY_STATEMENT gives privacyDir/privacy_statement.html; any other
        // type gives agreementDir/user_agreement.html.
        if (privacyType == PrivacyType.TV_PRIVACY_STATEMENT) {
            ErrorLogHelper.logError(TAG, "[getTVLatestHtmlPath] createDirResult:" + FileUtil.ensureDir(privacyDir));
            FileUtil.writeFile(privacyDir, "privacy_statement.html", Base64Utils.decodeBase64String(content));
            agreemenPath = privacyDir + File.separator + "privacy_statement.html";
            emitter.onNext(agreemenPath);
        } else {
            ErrorLogHelper.logError(TAG, "[getTVLatestHtmlPath] createDirResult:" + FileUtil.ensureDir(agreementDir));
            FileUtil.writeFile(agreementDir, "user_agreement.html", Base64Utils.decodeBase64String(content));
            agreemenPath = agreementDir + File.separator + "user_agreement.html";
            emitter.onNext(agreemenPath);
        }
        // Runs after onNext for both branches, so it stores the fetched version as the one sign
        // will promote next, whether the file was a privacy statement or an agreement.
        PreferenceUtil.putString("mjet_preferences", "privacy_not_sign_version", version, application);
    }

    private void emitTVHtmlError(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[getTVLatestHtmlPath] error:" + throwable.toString());
        emitter.onError(throwable);
    }

    /**
     * Returns the cached improvement-plan URL for the current language. The caller's defaultUrl is
     * replaced by the configured default, so the fallback is always that value.
     */
    @Override
    public String getUserImprovePlanUrl(String defaultUrl) {
        refreshLanguageType();
        String key = isChinese ? "USER_IMPROVEMENT_PLAN_URL" : "USER_IMPROVEMENT_PLAN_URL_EN";
        defaultUrl = defaultUserImprovePlanUrl;
        String url =  PreferenceUtil.getString("mjet_preferences", key, defaultUrl, application);
        // Covers both a stored value that StringHelper rejects and the stored default itself being
        // rejected; either way the configured default is returned.
        if(StringHelper.isInvalid(url)){
            return defaultUrl;
        }else {
            return url;
        }
    }

    /**
     * Falls back to the language-matched configured default only when the caller passes an empty
     * default. Example: Chinese locale, nothing cached: returns the caller's default, or
     * defaultPrivacyUrlCh if that was empty.
     */
    @Override
    public String getPrivacyUrl(String defaultUrl) {
        refreshLanguageType();
        if(TextUtils.isEmpty(defaultUrl)){
            defaultUrl = isChinese ? defaultPrivacyUrlCh : defaultPrivacyUrlEn;
        }
        String privacyKey = isChinese ? "privacy_url_ch" : "privacy_url_en";
        String url = PreferenceUtil.getString("mjet_preferences", privacyKey,
                defaultUrl, application);

        if(StringHelper.isInvalid(url)){
            return defaultUrl;
        }else {
            return url;
        }
    }

    /**
     * Same lookup as getPrivacyUrl, using the service-URL keys written by parseLatestVersion.
     */
    @Override
    public String getServiceUrl(String defaultUrl) {
        refreshLanguageType();
        if(TextUtils.isEmpty(defaultUrl)){
            defaultUrl = isChinese ? defaultServiceUrlCh : defaultServiceUrlEn;
        }
        String privacyKey = isChinese ? "service_url_ch" : "service_url_en";
        String url = PreferenceUtil.getString("mjet_preferences", privacyKey,
                defaultUrl, application);
        if(StringHelper.isInvalid(url)){
            return defaultUrl;
        }else {
            return url;
        }
    }

    /**
     * The change-URL keys default to the privacy-statement URLs, not to any change-specific
     * default.
     */
    @Override
    public String getPrivacyChangeUrl(String defaultUrl) {
        refreshLanguageType();
        if(TextUtils.isEmpty(defaultUrl)){
            defaultUrl = isChinese ? defaultPrivacyUrlCh : defaultPrivacyUrlEn;
        }
        String privacyKey = isChinese ? "PRIVACY_CHANGE_URL" : "PRIVACY_CHANGE_URL_EN";
        String url = PreferenceUtil.getString("mjet_preferences", privacyKey,
                defaultUrl, application);
        if(StringHelper.isInvalid(url)){
            return defaultUrl;
        }else {
            return url;
        }
    }

    /**
     * Work starts separately for each subscriber, since Observable.create runs its lambda on every
     * subscription.
     */
    @Override
    public Observable getSmartRoomsPrivacyContent(String language) {
        return Observable.create(emitter -> {
            fetchSmartRoomsPrivacyContent(language, emitter);
        });
    }

    /**
     * Starts the privacy-version chain when subscribed; results and failures both arrive as
     * EmptyResult values through onNext.
     */
    @Override
    public Observable getLatestVersion() {
        return Observable.create(emitter -> {
            fetchLatestVersion(emitter);
        });
    }

    @Override
    public Observable getLatestVersionSmartRooms(PrivacyType privacyType) {
        return Observable.create(emitter -> {
            fetchLatestVersionSmartRooms(privacyType,emitter);
        });
    }

    /**
     * Marks the last fetched version as signed, resets the upload flag so uploadSignVersion will
     * send it, and stores the device's Android ID. The upload is fire-and-forget, and the event is
     * reported before it finishes.
     */
    @Override
    public void sign(boolean isUpload, PrivacyType privacyType) {
        notSignPrivacyVersion = PreferenceUtil.getString("mjet_preferences", "privacy_not_sign_version", "", application);
        ErrorLogHelper.logError(TAG, "sign needUpload: " + isUpload+ " notSignPrivacyVersion: " + notSignPrivacyVersion);
        // 设置正式签署版本号
        PreferenceUtil.putString("mjet_preferences", "privacy_version", notSignPrivacyVersion, application);
        // 设置是否签署
        PreferenceUtil.putBoolean("mjet_preferences", "privacy_is_sign", true, application);
        // Clearing the flag here is what lets uploadSignVersion pass its already-uploaded check
        // for the newly signed version.
        PreferenceUtil.putBoolean("mjet_preferences", "PRIVACY_IS_UPLOAD", false, application);

        // 隐私协议签署时保存当前的android id
        PreferenceUtil.putString("mjet_preferences",
                "android_id", Settings.Secure.getString(
                        AppContextUtils.getApplication().getContentResolver(), "android_id"), application);

        ErrorLogHelper.logError(TAG, "SignPrivacyVersion:" + notSignPrivacyVersion);
        // uploadSignVersion reads privacy_version, which was set just above, so an empty fetched
        // version makes it emit "" without sending anything.
        if (isUpload) {
            uploadSignVersion(notSignPrivacyVersion, true, privacyType).subscribe(res -> logUploadSucceeded(res),
                    throwable -> logUploadFailed(throwable));
        } else {
            ErrorLogHelper.logError(TAG, "not need Upload");
        }
        UtReporter.getInstance().reportEvent("ut_event_sign_finished");
    }

    /**
     * Clears the signed state and the upload flag. The stored pending version is still passed to
     * the upload with acceptSign false.
     */
    @Override
    public void refuseSign(boolean isUpload, PrivacyType privacyType) {
        ErrorLogHelper.logError(TAG, "sign refuse");
        PreferenceUtil.putBoolean("mjet_preferences", "PRIVACY_IS_UPLOAD", false, application);
        PreferenceUtil.putBoolean("mjet_preferences", "privacy_is_sign", false, application);
        // Because privacy_version is cleared here, the uploadSignVersion call below finds it empty
        // and emits "" without a request.
        PreferenceUtil.putString("mjet_preferences", "privacy_version", "", application);
        notSignPrivacyVersion = PreferenceUtil.getString("mjet_preferences", "privacy_not_sign_version", "", application);
        if (isUpload) {
            uploadSignVersion(notSignPrivacyVersion, false, privacyType).subscribe(res -> logUploadSuccess(res),
                    throwable -> logUploadFailure(throwable));
        } else {
            ErrorLogHelper.logError(TAG, "not need Upload");
        }
    }

    private static void logUploadFailure(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[uploadSignVersion] failed: " + throwable.toString());
    }

    private static void logUploadSuccess(String res) {
        ErrorLogHelper.logError(TAG, "[uploadSignVersion] success.");
    }

    private static void logUploadFailed(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[uploadSignVersion] failed: " + throwable.toString());
    }

    private static void logUploadSucceeded(String res) {
        ErrorLogHelper.logError(TAG, "[uploadSignVersion] success.");
    }

    /**
     * Sends the sign result only when a signed version is stored and it has not yet been uploaded;
     * otherwise it returns an Observable that just emits "". Example: privacy_version "3" with
     * PRIVACY_IS_UPLOAD false sends a request; "" or a true flag does not.
     */
    @Override
    public Observable<String> uploadSignVersion(String version, boolean signResult, PrivacyType privacyType) {
        String signPrivacyVersion = PreferenceUtil.getString("mjet_preferences", "privacy_version",
                "", application);
        boolean isUpload = PreferenceUtil.getBoolean("mjet_preferences", "PRIVACY_IS_UPLOAD",
                false, application);
        ErrorLogHelper.logError(TAG, "[uploadSignVersion] signVersion" + signPrivacyVersion);
        ErrorLogHelper.logError(TAG, "[uploadSignVersion] uploadVersion" + version);
        ErrorLogHelper.logError(TAG, "[uploadSignVersion] isUpload:" + isUpload);
        // The check reads preferences when this method is called, not when the Observable is
        // subscribed.
        if (TextUtils.isEmpty(signPrivacyVersion) || isUpload) {
            return Observable.create(emitter -> emitEmptyString(emitter));
        } else {
            return createUploadObservable(version, signResult, privacyType);
        }
    }

    /**
     * Only non-improvement-plan uploads set PRIVACY_IS_UPLOAD, which makes later uploadSignVersion
     * calls skip the request; improvement-plan joins only report an event.
     */
    private void onUploadSucceeded(PrivacyType privacyType, boolean isSignVersion, String version,
                                   ObservableEmitter emitter, String result) {
        ErrorLogHelper.logError(TAG, "[uploadSignVersion] succeed. privacyType \uff1a" + privacyType);
        if (privacyType != PrivacyType.MOBILE_USER_IMPROVEMENT_PLAN) {
            if (result != null) {
                // A null body leaves the flag false, so the next uploadSignVersion call tries
                // again.
                PreferenceUtil.putBoolean("mjet_preferences", "PRIVACY_IS_UPLOAD", true, application);
            }
            UtReporter.getInstance().reportEvent("ut_event_sign_result", isSignVersion, version, languageType.getLanguage(), "success");
        } else {
            UtReporter.getInstance().reportEvent(isSignVersion ? 1 : 0, "ut_event_user_experience_join");
        }
        emitter.onNext(result);
    }

    /**
     * Improvement-plan failures are not reported as events but still terminate the stream.
     */
    private void onUploadFailed(PrivacyType privacyType, boolean isSignVersion, String version,
                                ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logError(TAG, "[uploadSignVersion] fail privacyType \uff1a" + privacyType + " " + throwable.toString());
        if (privacyType != PrivacyType.MOBILE_USER_IMPROVEMENT_PLAN) {
            UtReporter.getInstance().reportEvent("ut_event_sign_result", isSignVersion, version, languageType.getLanguage(), "fail");
        }
        emitter.onError(throwable);
    }

    private static void emitEmptyString(ObservableEmitter emitter) {
        emitter.onNext("");
    }

    private void postSignRequest(String apiFormat,
                                 String deviceId,
                                 String version,
                                 boolean signVersion,
                                 PrivacyType privacyType,
                                 ObservableEmitter emitter,
                                 LoginInfoModel accountInfo) throws JSONException {
        // The port string is parsed with Integer.valueOf to fill the %d; a non-numeric port throws
        // there, and the enclosing subscriber turns that into emitter.onError.
        String url = String.format(Locale.ENGLISH, apiFormat, accountInfo.getServerUri(),
                Integer.valueOf(accountInfo.getServerPort()));
        ErrorLogHelper.logError(TAG, "[privacy] url " + StringHelper.maskUrl(url));
        // The same hashed deviceId is sent in the body and as X-Request-ID; Accept-Language uses
        // languageType, which depends on the last refreshLanguageType call.
        HttpClient.post(url)
                .setBody(
                        new JSONObject()
                                .put("deviceId", deviceId)
                                .put("version", version)
                                .put("acceptSign", signVersion)
                                .put("privacyType", privacyType.getValue())
                                .toString()
                )
                .addHeader("X-Auth-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization",
                        accountInfo.getJwtToken())
                .addHeader("X-Request-ID", deviceId)
                .addHeader("Accept-Language", languageType.getLanguage())
                .addHeader("Content-Type", "application/json")
                .addHeader("User-Agent", "welink-mobile")
                .toObservable()
                .subscribe(result -> {
                            onUploadSucceeded(privacyType, signVersion, version, emitter, result);
                        },
                        throwable -> onUploadFailed(privacyType, signVersion, version, emitter, throwable));
    }


    /**
     * Computes the device token and the endpoint when called, not when subscribed, so the token
     * reflects isSignLatest at this moment; the HTTP call happens per subscription.
     */
    private Observable createUploadObservable(String version, boolean flag, PrivacyType privacyType) {
        String deviceId = buildSignVersionToken();
        // Debug mode selects a different path segment; %d requires an integer port.
        String apiFormat = SdkConfig.isDebugMode() ? "https://%s:%d/v1/usg/pms/privacy/sign" : "https://%s:%d/v1/usg/acs/privacy/sign";

        return Observable.create(emitter -> {
            fetchSignSettings(apiFormat, deviceId, version, flag, privacyType, emitter);
        });
    }

    /**
     * Waits for the current LoginInfoModel to get the server and tokens; each emitted model
     * triggers one sign POST.
     */
    private void fetchSignSettings(String apiFormat, String deviceId, String version, boolean flag,
                                   PrivacyType privacyType, ObservableEmitter emitter) {
        LoginInfoCache.getInstance(application).observe()
                .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(accountInfo -> {
                    postSignRequest(apiFormat, deviceId, version, flag, privacyType, emitter, accountInfo);
                }, error -> emitter.onError(error));
    }

    /**
     * Emits the local path of the freshly written HTML file; the version it carries becomes the
     * pending sign version.
     */
    @Override
    public Observable getTVLatestHtmlPath(PrivacyType privacyType) {
        ErrorLogHelper.logError(TAG, "[getTVLatestHtmlPath] start. privacyType:" + privacyType);
        return Observable.create(emitter -> {
            requestTVLatestHtmlPath(privacyType, emitter);
        });
    }

    /**
     * Emits a PrivacyStatementUrls built from the device URL endpoint; JSON or transport failures
     * terminate with onError.
     */
    @Override
    public Observable getDevicePrivacy(DeviceType3 deviceType, String deviceModel) {
        return Observable.create(emitter -> {
            fetchDevicePrivacy(deviceModel, deviceType, emitter);
        });
    }

    /**
     * Reflects only the last sign or refuseSign call, not whether the signed version is current.
     */
    @Override
    public boolean isSign() {
        return PreferenceUtil.getBoolean("mjet_preferences", "privacy_is_sign",
                false, application);
    }

    /**
     * True only when a signed version exists and equals the latest fetched one. Example:
     * privacy_version "2" and privacy_not_sign_version "2" gives true; an empty privacy_version or
     * a newer fetched "3" gives false.
     */
    @Override
    public boolean isSignLatest() {
        // Also refreshes the notSignPrivacyVersion field, which callers of buildSignVersionToken
        // reach as a side effect.
        notSignPrivacyVersion = PreferenceUtil.getString("mjet_preferences",
                "privacy_not_sign_version", "", application);
        String signVersion = PreferenceUtil.getString("mjet_preferences",
                "privacy_version", "", application);
        return !TextUtils.isEmpty(signVersion) && signVersion.equals(notSignPrivacyVersion);

    }

    /**
     * Goes straight to the upload without uploadSignVersion's stored-version and upload-flag
     * checks, so every call sends a request.
     */
    @Override
    public Observable joinUserImprovePlan(String version, boolean signResult, PrivacyType privacyType) {
        return createUploadObservable(version, signResult, privacyType);
    }

    /**
     * Unauthenticated variant; the null setting and empty host cases come back as
     * UserImprovePlanInfo values rather than errors.
     */
    @Override
    public Observable getUserImprovePlanVersion() {
        return Observable.create(emitter -> {
            fetchUserImprovePlanVersion(emitter);
        });
    }

    /**
     * Needs a logged-in session for both tokens; every failure, including a missing server
     * setting, ends the stream with onError.
     */
    @Override
    public Observable getOnlineUserImprovePlanVersion() {
        return Observable.create(emitter -> {
            fetchOnlineImprovePlanVersion(emitter);
        });
    }
}
