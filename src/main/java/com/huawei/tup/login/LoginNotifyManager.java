/*
 * Turns numeric login notifications plus JSON payloads into typed result objects and passes each
 * one to a single LoginNotifyCallback. The constructor stores the callback, and OnCallback masks
 * the id, parses the payload with Gson into the class chosen for that id, then calls the matching
 * callback method on the same thread. No state is shared between calls apart from the callback
 * reference.
 */
package com.huawei.tup.login;

import android.util.Log;

import com.google.gson.Gson;

public class LoginNotifyManager {
    /**
     * Set once in the constructor and never reassigned here. It must be non-null before any
     * recognised id arrives, or the call at the end of each case throws NullPointerException.
     */
    private LoginNotifyCallback callback;

    public LoginNotifyManager(LoginNotifyCallback callback) {
        this.callback = callback;
    }

    /**
     * notifyId selects the result class and callback method, and notifyContent is the JSON text
     * for that class. Each recognised id leads to exactly one callback call, and unrecognised ids
     * lead to none.
     */
    public void OnCallback(int notifyId, String notifyContent)
    {
        // A fresh Gson instance is built on every notification, so nothing parsed earlier carries
        // into later calls.
        Gson gson = new Gson();
        // Only the low 12 bits of the id are used, so anything above bit 11 is ignored. For
        // example, 0x1020 & 0xfff gives 0x020, which is 32, and 0x2001 & 0xfff gives 1. Ids 0x0006
        // and 0x5006 therefore both reach case 6.
        int notify = notifyId&0xfff;
        // The masked value is logged rather than the raw id, with no separator, so id 0x1020 logs
        // as "notify32".
        Log.i("TupService","notify" + notify);
        // Case order in the source does not matter, because each label matches one masked value
        // and every branch ends in break.
        switch (notify)
        {
            case 32:
                // Gson maps the JSON fields onto the result class by name. Malformed JSON throws
                // JsonSyntaxException out of OnCallback before the callback runs, and a null
                // notifyContent makes fromJson return null, which is then passed on unchanged.
                LoginOnGetMediaxAccessAddrResult loginOnGetMediaxAccessAddrResult = (LoginOnGetMediaxAccessAddrResult) gson.fromJson(notifyContent, LoginOnGetMediaxAccessAddrResult.class);
                this.callback.onGetMediaxAccessAddrResult(loginOnGetMediaxAccessAddrResult);
                break;
            // Same parse-then-dispatch pattern as case 32: the masked id picks the target class,
            // and the parsed object goes straight to the callback method of the same name.
            case 1:
                LoginOnPasswordChangeResult loginOnPasswordChangeResult = (LoginOnPasswordChangeResult) gson.fromJson(notifyContent, LoginOnPasswordChangeResult.class);
                this.callback.onPasswordChangeResult(loginOnPasswordChangeResult);
                break;
            case 6:
                LoginOnActiveResult loginOnActiveResult = (LoginOnActiveResult) gson.fromJson(notifyContent, LoginOnActiveResult.class);
                this.callback.onActiveResult(loginOnActiveResult);
                break;
            case 8:
                LoginOnSearchServerResult loginOnSearchServerResult = (LoginOnSearchServerResult) gson.fromJson(notifyContent, LoginOnSearchServerResult.class);
                this.callback.onSearchServerResult(loginOnSearchServerResult);
                break;
             case 7:
                LoginOnConfigQueryResult loginOnConfigQueryResult = (LoginOnConfigQueryResult) gson.fromJson(notifyContent, LoginOnConfigQueryResult.class);
                this.callback.onConfigQueryResult(loginOnConfigQueryResult);
                break;
            case 9:
                LoginOnAuthorizeResult loginOnAuthorizeResult = (LoginOnAuthorizeResult) gson.fromJson(notifyContent, LoginOnAuthorizeResult.class);
                this.callback.onAuthorizeResult(loginOnAuthorizeResult);
                break;
            case 10:
                LoginOnUportalAuthorizeResult loginOnUportalAuthorizeResult = (LoginOnUportalAuthorizeResult) gson.fromJson(notifyContent, LoginOnUportalAuthorizeResult.class);
                this.callback.onUportalAuthorizeResult(loginOnUportalAuthorizeResult);
                break;
            case 11:
                LoginOnRefreshTokenResult loginOnRefreshTokenResult = (LoginOnRefreshTokenResult) gson.fromJson(notifyContent, LoginOnRefreshTokenResult.class);
                this.callback.onRefreshTokenResult(loginOnRefreshTokenResult);
                break;
            case 12:
                LoginOnGetNonceResult loginOnGetNonceResult = (LoginOnGetNonceResult) gson.fromJson(notifyContent, LoginOnGetNonceResult.class);
                this.callback.onGetNonceResult(loginOnGetNonceResult);
                break;
            case 14:
                LoginOnSmcAuthorizeResult loginOnSmcAuthorizeResult = (LoginOnSmcAuthorizeResult) gson.fromJson(notifyContent, LoginOnSmcAuthorizeResult.class);
                this.callback.onSmcAuthorizeResult(loginOnSmcAuthorizeResult);
                break;
            // Ids 15 through 19 cover firewall detection and tunnel events, each with its own
            // result type.
            case 15:
                LoginOnFirewallDetectResult loginOnFirewallDetectResult = (LoginOnFirewallDetectResult) gson.fromJson(notifyContent, LoginOnFirewallDetectResult.class);
                this.callback.onFirewallDetectResult(loginOnFirewallDetectResult);
                break;
            case 16:
                LoginOnStgTunnelBuildResult loginOnStgTunnelBuildResult = (LoginOnStgTunnelBuildResult) gson.fromJson(notifyContent, LoginOnStgTunnelBuildResult.class);
                this.callback.onStgTunnelBuildResult(loginOnStgTunnelBuildResult);
                break;
            case 17:
                LoginOnStgDestoryTunnelResult loginOnStgDestoryTunnelResult = (LoginOnStgDestoryTunnelResult) gson.fromJson(notifyContent, LoginOnStgDestoryTunnelResult.class);
                this.callback.onStgDestoryTunnelResult(loginOnStgDestoryTunnelResult);
                break;
            case 18:
                LoginOnStgStunnelDisconnected loginOnStgStunnelDisconnected = (LoginOnStgStunnelDisconnected) gson.fromJson(notifyContent, LoginOnStgStunnelDisconnected.class);
                this.callback.onStgStunnelDisconnected(loginOnStgStunnelDisconnected);
                break;
            case 19:
                LoginOnMainSiteIsValid loginOnMainSiteIsValid = (LoginOnMainSiteIsValid) gson.fromJson(notifyContent, LoginOnMainSiteIsValid.class);
                this.callback.onMainSiteIsValid(loginOnMainSiteIsValid);
                break;
            // Ids 2 to 5 are the license notifications. Id 5 maps to release and id 4 to
            // refresh-failed, so the source order here does not follow the numbers.
            case 2:
                LoginOnGetLicenseTypeResult loginOnGetLicenseTypeResult = (LoginOnGetLicenseTypeResult) gson.fromJson(notifyContent, LoginOnGetLicenseTypeResult.class);
                this.callback.onGetLicenseTypeResult(loginOnGetLicenseTypeResult);
                break;
            case 3:
                LoginOnApplyLicenseResult loginOnApplyLicenseResult = (LoginOnApplyLicenseResult) gson.fromJson(notifyContent, LoginOnApplyLicenseResult.class);
                this.callback.onApplyLicenseResult(loginOnApplyLicenseResult);
                break;
            case 5:
                LoginOnReleaseLicenseResult loginOnReleaseLicenseResult = (LoginOnReleaseLicenseResult) gson.fromJson(notifyContent, LoginOnReleaseLicenseResult.class);
                this.callback.onReleaseLicenseResult(loginOnReleaseLicenseResult);
                break;
            case 4:
                LoginOnRefreshLicenseFailed loginOnRefreshLicenseFailed = (LoginOnRefreshLicenseFailed) gson.fromJson(notifyContent, LoginOnRefreshLicenseFailed.class);
                this.callback.onRefreshLicenseFailed(loginOnRefreshLicenseFailed);
                break;
            case 23:
                LoginOnGetSiteInfoResult loginOnGetSiteInfoResult = (LoginOnGetSiteInfoResult) gson.fromJson(notifyContent, LoginOnGetSiteInfoResult.class);
                this.callback.onGetSiteInfoResult(loginOnGetSiteInfoResult);
                break;
            case 24:
                LoginOnGetMediaXVersionResult loginOnGetMediaXVersionResult = (LoginOnGetMediaXVersionResult) gson.fromJson(notifyContent, LoginOnGetMediaXVersionResult.class);
                this.callback.onGetMediaXVersionResult(loginOnGetMediaXVersionResult);
                break;
            case 26:
                LoginOnGetTempuserResult loginOnGetTempuserResult = (LoginOnGetTempuserResult) gson.fromJson(notifyContent, LoginOnGetTempuserResult.class);
                this.callback.onGetTempuserResult(loginOnGetTempuserResult);
                break;
            case 28:
                LoginOnGetPairInfoResult loginOnGetPairInfoResult = (LoginOnGetPairInfoResult) gson.fromJson(notifyContent, LoginOnGetPairInfoResult.class);
                this.callback.onGetPairInfoResult(loginOnGetPairInfoResult);
                break;
            // 38, 42 and 44 each end in break like the other cases
            case 38:
                // From this case on, the callback methods start with a capital O, such as
                // OnCurrentDnsResult. These are separate interface methods from the lower-case
                // ones used above.
                LoginOnCurrentDnsResult loginOnCurrentDnsResult = (LoginOnCurrentDnsResult) gson.fromJson(notifyContent, LoginOnCurrentDnsResult.class);
                this.callback.OnCurrentDnsResult(loginOnCurrentDnsResult);
                break;
            case 42:
                LoginOnLogoutResult loginOnLogoutResult = (LoginOnLogoutResult) gson.fromJson(notifyContent, LoginOnLogoutResult.class);
                this.callback.OnLogoutResult(loginOnLogoutResult);
                break;
            case 44:
                LoginOnGetCorpResourceResult loginOnGetCorpResourceResult = (LoginOnGetCorpResourceResult) gson.fromJson(notifyContent, LoginOnGetCorpResourceResult.class);
                this.callback.OnGetCorpResourceResult(loginOnGetCorpResourceResult);
                break;
            // Id 48 is the highest value handled. With the 0xfff mask, a raw id of 0x1030 also
            // lands here, since 0x030 is 48.
            case 48:
                LoginOnGetMemberCorpResult loginOnGetMemberCorpResult = (LoginOnGetMemberCorpResult) gson.fromJson(notifyContent, LoginOnGetMemberCorpResult.class);
                this.callback.OnGetMemberCorpResult(loginOnGetMemberCorpResult);
                break;
            // Masked ids with no case, such as 13, 20 or 0, are dropped silently: their payload is
            // never parsed and the callback is not called, so only the log line above records
            // them.
            default:
                break;
        }

    }
}
