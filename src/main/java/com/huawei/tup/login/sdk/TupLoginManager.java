/*
 * Wraps a command-driven service behind one shared manager. Each operation builds a request
 * object, serializes it to JSON and passes the string to CallCMD on the service held by jsonIf. It
 * then parses the reply into a TUPCommonResponse and returns its result code, with 0 treated as
 * success. loginInit must run before any command, because it sets jsonIf and registers the notify
 * callback with the service. Certificate path, verify mode and log settings live in fields that
 * loginInit reads, so they are set before it runs.
 */
package com.huawei.tup.login.sdk;

import android.content.Context;
import android.util.Log;

import com.huawei.tup.TUPCommonResponse;
import com.huawei.tup.TUPInterfaceService;
import com.huawei.tup.login.LoginActive;
import com.huawei.tup.login.LoginApplyLicense;
import com.huawei.tup.login.LoginAuthServerInfo;
import com.huawei.tup.login.LoginAuthorize;
import com.huawei.tup.login.LoginAuthorizeParam;
import com.huawei.tup.login.LoginBuildStgTunnel;
import com.huawei.tup.login.LoginChangePwdParam;
import com.huawei.tup.login.LoginChangeRegisterPassword;
import com.huawei.tup.login.LoginConfInfo;
import com.huawei.tup.login.LoginDestoryStgTunnel;
import com.huawei.tup.login.LoginDetectServer;
import com.huawei.tup.login.LoginFirewallDetect;
import com.huawei.tup.login.LoginGetCorpResource;
import com.huawei.tup.login.LoginGetLicenseType;
import com.huawei.tup.login.LoginGetMediaXVersion;
import com.huawei.tup.login.LoginGetMediaXVersionParam;
import com.huawei.tup.login.LoginGetMediaxAccessAddr;
import com.huawei.tup.login.LoginGetMediaxAccessAddrParam;
import com.huawei.tup.login.LoginGetMemberCorp;
import com.huawei.tup.login.LoginGetNonce;
import com.huawei.tup.login.LoginGetPairInfo;
import com.huawei.tup.login.LoginGetPairInfoParam;
import com.huawei.tup.login.LoginGetSiteInfo;
import com.huawei.tup.login.LoginGetSiteInfoParam;
import com.huawei.tup.login.LoginGetTempuserinfoFromConfinfo;
import com.huawei.tup.login.LoginGetTempuserinfoFromRandom;
import com.huawei.tup.login.LoginInit;
import com.huawei.tup.login.LoginInitParam;
import com.huawei.tup.login.LoginLicenseManageParam;
import com.huawei.tup.login.LoginLogLevel;
import com.huawei.tup.login.LoginLogSetParams;
import com.huawei.tup.login.LoginLogStart;
import com.huawei.tup.login.LoginLogout;
import com.huawei.tup.login.LoginProxyParam;
import com.huawei.tup.login.LoginRandomInfo;
import com.huawei.tup.login.LoginRefreshToken;
import com.huawei.tup.login.LoginReleaseLicense;
import com.huawei.tup.login.LoginSearchServer;
import com.huawei.tup.login.LoginServerInfo;
import com.huawei.tup.login.LoginSetInitParam;
import com.huawei.tup.login.LoginSetLicenseManagerParam;
import com.huawei.tup.login.LoginSetProxy;
import com.huawei.tup.login.LoginStgParam;
import com.huawei.tup.login.LoginSubscribeConfig;
import com.huawei.tup.login.LoginUninit;
import com.huawei.tup.login.LoginVerifyMode;

/**
 * Keeps the notify target and the settings consumed at init time. Apart from the field accessors,
 * every method makes synchronous CallCMD round trips and reads only the result code from each
 * reply.
 */
public class TupLoginManager {
    private Context context;
    private TupLoginNotify notify;
    /**
     * Null until loginInit runs. Each command method except setLogParam dereferences it without a
     * check, so calling one of them earlier throws NullPointerException.
     */
    private LoginAdaptJsonInterface jsonIf;
    /**
     * Shared instance, created by the first call to getIns(notify, context).
     */
    private static TupLoginManager Ins;
    /**
     * These four log settings feed loginInit's log-start request. If setLogParam never ran, a null
     * level and path and zero size and count are what get serialized.
     */
    private LoginLogLevel log_level;
    private int   maxsize_kb;
    private int file_count;
    private String log_path;
    /**
     * Read only by loginInit when it builds the init request, so changing it after init does not
     * resend anything.
     */
    private String certPath;
    private LoginVerifyMode verifyMode;

    /**
     * Only stores its arguments. No command is sent here, and jsonIf stays null until loginInit.
     */
    public TupLoginManager(TupLoginNotify notify, Context context){
        this.context = context;
        this.notify = notify;
    }
    /**
     * Creates the instance lazily; synchronized so that concurrent first calls still produce one
     * instance. Later calls ignore their arguments, so a different notify passed afterwards is
     * never registered.
     */
    public static synchronized TupLoginManager getIns(TupLoginNotify notify, Context context){
        if (null == Ins){
            Ins = new TupLoginManager(notify, context);
        }
        return Ins;
    }
    /**
     * Package-level accessor that returns null until the public getIns has been called at least
     * once.
     */
    static synchronized TupLoginManager getIns(){
        return Ins;
    }

    /**
     * Wraps the caller's parameters in a set-init-param request and returns the service's result
     * code unchanged.
     */
    public int setInitParam(LoginInitParam initParam){
        LoginSetInitParam param = new LoginSetInitParam(initParam);
        String req = jsonIf.getIfGson().toJson(param);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }

    public String getCertPath() {
        return certPath;
    }

    public void setCertPath(String certPath) {
        this.certPath = certPath;
    }

    public LoginVerifyMode getVerifyMode() {
        return verifyMode;
    }

    public void setVerifyMode(LoginVerifyMode verifyMode) {
        this.verifyMode = verifyMode;
    }

    /**
     * Always stores the values, so a later loginInit starts logging with them. Once jsonIf exists,
     * it also pushes them to the service as a set-params request.
     */
    public void setLogParam(LoginLogLevel level, int maxsize_kb, int file_count, String log_path) {
        this.log_level = level;
        this.maxsize_kb = maxsize_kb;
        this.file_count = file_count;
        this.log_path = log_path;

        // Before loginInit there is no service to send to, so the call only records the values for
        // the log-start step.
        if (jsonIf != null) {
            LoginLogSetParams logLevel = new LoginLogSetParams(this.log_path, this.file_count, this.log_level, this.maxsize_kb);
            String req = jsonIf.getIfGson().toJson(logLevel);
            String jsonString = jsonIf.getIfService().CallCMD(req);
            TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
            // A non-zero reply is logged but not returned, so callers of this void method cannot
            // detect the failure.
            if(cmdResponse.getResult() != 0) {
                Log.e("huawei sdk", "Login update log params is failed. result = " + cmdResponse.getResult());
            }
        }
    }

    /**
     * Runs two commands in order: start logging, then init. It returns the result of the first one
     * that fails, or the init result when both succeed.
     */
    public int loginInit(TUPInterfaceService tupInterfaceService)
    {
        // Points the shared callback adapter at this manager's notify target before registering
        // that adapter with the service.
        LoginCallBackAdapt.getLoginNotifyIns().setLoginNotify(notify);
        tupInterfaceService.setLoginCallback(LoginCallBackAdapt.getLoginNotifyIns());
        // From here on, every command method goes through this wrapper for the given service.
        this.jsonIf = LoginAdaptJsonInterface.getIns(tupInterfaceService);
        // Uses whatever setLogParam stored earlier; these fields are not refreshed from anywhere
        // else.
        LoginLogStart startLog = new LoginLogStart(this.log_path,this.file_count,this.log_level,this.maxsize_kb);
        String requestStartLog = jsonIf.getIfGson().toJson(startLog);
        String jsonStringStringLog = jsonIf.getIfService().CallCMD(requestStartLog);
        TUPCommonResponse cmdResponseLog = jsonIf.getIfGson().fromJson(jsonStringStringLog, TUPCommonResponse.class);
        // If log start fails, the init command is never sent. For example, a log-start reply with
        // result 5 makes the method return 5 without initializing.
        if(cmdResponseLog.getResult() != 0)
        {
            Log.e("huawei sdk", "Login start log is failed. result = " + cmdResponseLog.getResult());
            return cmdResponseLog.getResult();
        }
        else{
            // Uses the certificate path and verify mode set before this call; either may be null
            // if its setter was never used.
            LoginInit init = new LoginInit(certPath, verifyMode);
            String req = jsonIf.getIfGson().toJson(init);
            String jsonStringInit = jsonIf.getIfService().CallCMD(req);
            TUPCommonResponse cmdResponseInit = jsonIf.getIfGson().fromJson(jsonStringInit, TUPCommonResponse.class);
            if(cmdResponseInit.getResult() != 0)
            {
                Log.e("huawei sdk", "Login init is failed. result = " + cmdResponseInit.getResult());
            }
            return cmdResponseInit.getResult();
        }
    }
    /**
     * Leaves jsonIf set, so the command methods still reach the service after uninit.
     */
    public int loginUninit()
    {
        LoginUninit init = new LoginUninit();
        String req = jsonIf.getIfGson().toJson(init);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Sends the server info as a subscribe-config request and returns its result code.
     */
    public int subscribeConfig(LoginServerInfo serverInfo)
    {
        LoginSubscribeConfig config = new LoginSubscribeConfig(serverInfo);
        String req = jsonIf.getIfGson().toJson(config);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    public int changeRegisterPassword(LoginChangePwdParam changePwdParam)
    {
        LoginChangeRegisterPassword param = new LoginChangeRegisterPassword(changePwdParam);
        String req = jsonIf.getIfGson().toJson(param);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Each license method sends a single request and returns only its result code.
     */
    public int setLicenseManageParam(LoginLicenseManageParam licenseManageParam)
    {
        LoginSetLicenseManagerParam param = new LoginSetLicenseManagerParam(licenseManageParam);
        String req = jsonIf.getIfGson().toJson(param);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * The int returned is the reply's result code. No license-type field is read from the reply
     * here.
     */
    public int getLicenseType()
    {
        LoginGetLicenseType licenseType = new LoginGetLicenseType();
        String req = jsonIf.getIfGson().toJson(licenseType);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    public int applyLicense()
    {
        LoginApplyLicense licenseType = new LoginApplyLicense();
        String req = jsonIf.getIfGson().toJson(licenseType);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    public int releaseLicense()
    {
        LoginReleaseLicense licenseType = new LoginReleaseLicense();
        String req = jsonIf.getIfGson().toJson(licenseType);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Sends the server info with a fixed second argument of 0 in the activation request.
     */
    public int active(LoginServerInfo audService)
    {
        LoginActive active = new LoginActive(audService, 0);
        String req = jsonIf.getIfGson().toJson(active);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * The local is named active but holds a search-server request built from the auth server info.
     */
    public int searchServer(LoginAuthServerInfo audService)
    {
        LoginSearchServer active = new LoginSearchServer(audService);
        String req = jsonIf.getIfGson().toJson(active);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * The caller's parameter object is changed in place before it is wrapped.
     */
    public int authorize(LoginAuthorizeParam authorizeParam)
    {
        // A null ticket is replaced with an empty string, so the serialized request carries a
        // string value instead of null.
        if (authorizeParam.getUserTiket() == null) {
            authorizeParam.setUserTiket("");
        }

        LoginAuthorize authorize = new LoginAuthorize(authorizeParam);
        String req = jsonIf.getIfGson().toJson(authorize);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    public int refreshToken()
    {
        LoginRefreshToken token = new LoginRefreshToken();
        String req = jsonIf.getIfGson().toJson(token);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Passes the type string through as given; it is not checked against any set of values here.
     */
    public int getNonce(String type)
    {
        LoginGetNonce nonce = new LoginGetNonce(type);
        String req = jsonIf.getIfGson().toJson(nonce);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }

    /**
     * Sends a firewall-detect request for the given server and returns only its result code.
     */
    public int firewallDetect(LoginDetectServer detectServer)
    {
        LoginFirewallDetect firewallDetect = new LoginFirewallDetect(detectServer);
        String req = jsonIf.getIfGson().toJson(firewallDetect);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Builds a tunnel from the given parameters; destoryStgTunnel below sends the matching
     * teardown request, which takes no arguments.
     */
    public int buildStgTunnel(LoginStgParam stgParam)
    {
        LoginBuildStgTunnel buildTunnel = new LoginBuildStgTunnel(stgParam);
        String req = jsonIf.getIfGson().toJson(buildTunnel);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Sends a destroy request with no parameters.
     */
    public int destoryStgTunnel()
    {
        LoginDestoryStgTunnel destroyTunnel = new LoginDestoryStgTunnel();
        String req = jsonIf.getIfGson().toJson(destroyTunnel);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Wraps the proxy parameters in a set-proxy request; the manager keeps no copy of the proxy
     * settings.
     */
    public int setProxy(LoginProxyParam proxyParam)
    {
        LoginSetProxy proxy = new LoginSetProxy(proxyParam);
        String req = jsonIf.getIfGson().toJson(proxy);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * The site info reply is parsed only for its result code; other reply fields are not read
     * here.
     */
    public int getSiteInfo(LoginGetSiteInfoParam siteInfoParam)
    {
        LoginGetSiteInfo siteInfo = new LoginGetSiteInfo(siteInfoParam);
        String req = jsonIf.getIfGson().toJson(siteInfo);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Same request-and-result pattern, wrapping the version query parameters.
     */
    public int getMediaXVersion(LoginGetMediaXVersionParam mediaXVersionParam)
    {
        LoginGetMediaXVersion mediaXVersion = new LoginGetMediaXVersion(mediaXVersionParam);
        String req = jsonIf.getIfGson().toJson(mediaXVersion);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Requests temporary user info derived from conference info; only the result code comes back.
     */
    public int getTempuserinfoFromConfinfo(LoginConfInfo confInfo)
    {
        LoginGetTempuserinfoFromConfinfo tempUserInfo = new LoginGetTempuserinfoFromConfinfo(confInfo);
        String req = jsonIf.getIfGson().toJson(tempUserInfo);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Same pattern as the conference-info variant, but keyed by the random info object.
     */
    public int getTempuserinfoFromRandom(LoginRandomInfo randomInfo)
    {
        LoginGetTempuserinfoFromRandom getTempUserInfo = new LoginGetTempuserinfoFromRandom(randomInfo);
        String req = jsonIf.getIfGson().toJson(getTempUserInfo);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Sends the pair-info parameters and returns the result code.
     */
    public int getPairInfo(LoginGetPairInfoParam pairInfoParam)
    {
        LoginGetPairInfo pairInfo = new LoginGetPairInfo(pairInfoParam);
        String req = jsonIf.getIfGson().toJson(pairInfo);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Requests the access address using the given parameters; only the result code is returned.
     */
    public int getMediaxAccessAddr(LoginGetMediaxAccessAddrParam mediaxAccessAddrParam)
    {
        LoginGetMediaxAccessAddr mediaxAccessAddr = new LoginGetMediaxAccessAddr(mediaxAccessAddrParam);
        String req = jsonIf.getIfGson().toJson(mediaxAccessAddr);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Sends a logout request with no parameters. It does not clear jsonIf or the stored settings.
     */
    public int loginLogout()
    {
        LoginLogout getLogout = new LoginLogout();
        String req = jsonIf.getIfGson().toJson(getLogout);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Requests corporate resources with no parameters; only the result code is returned.
     */
    public int getCorpResource()
    {
        LoginGetCorpResource getCorpRes = new LoginGetCorpResource();
        String req = jsonIf.getIfGson().toJson(getCorpRes);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
    /**
     * Requests member corporation info with no parameters, using the same serialize, CallCMD and
     * parse steps as the other commands.
     */
    public int getMemberCorp()
    {
        LoginGetMemberCorp memberCorp = new LoginGetMemberCorp();
        String req = jsonIf.getIfGson().toJson(memberCorp);
        String jsonString = jsonIf.getIfService().CallCMD(req);
        TUPCommonResponse cmdResponse = jsonIf.getIfGson().fromJson(jsonString, TUPCommonResponse.class);
        return cmdResponse.getResult();
    }
}
