/*
 * Wraps one IWWAPI instance, created from the app context in the constructor, to check for the
 * WeWork app, register an app id, request an auth code and share a link. authorize copies
 * SessionInfo2 fields into an auth request and sends it; the SDK's reply goes to
 * handleAuthResponse, which passes either the code or the error code to the given callback.
 * shareToWeWork copies ContactInfo fields into a media link message and returns whether sending
 * succeeded.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;
import com.tencent.wework.api.model.WWMediaLink;
import kotlin.jvm.internal.Intrinsics;

public final class WeWorkShareHelper {
    private static final String LOG_TAG = WeWorkShareHelper.class.getSimpleName();

    public static final Companion Companion = new Companion(null);

    private final IWWAPI api;

    public WeWorkShareHelper() {
        IWWAPI iwwapi = WWAPIFactory.createWWAPI(AppContextUtils.getContext());
        Intrinsics.checkNotNullExpressionValue(iwwapi, "createWWAPI(...)");
        api = iwwapi;
        ErrorLogHelper.logError(LOG_TAG, "create weWork API:" + api);
    }

    public final boolean isWeWorkInstalled() {
        // isWWAppInstalled is called twice, so the logged value and the returned value come from
        // separate calls.
        ErrorLogHelper.logError(LOG_TAG, "is weWork app Installed: " + api.isWWAppInstalled());
        return api.isWWAppInstalled();
    }

    public final void authorize(SessionInfo2 authInfo, AuthCodeCallback callback) {
        Intrinsics.checkNotNullParameter(authInfo, "authInfo");
        WWAuthMessage.Req req = new WWAuthMessage.Req();
        // Fields map by position, not by name: summary goes to sch, name to appId, description to
        // agentId and url to state, so callers must fill SessionInfo2 that way.
        req.sch = authInfo.getSummary();
        req.appId = authInfo.getName();
        req.agentId = authInfo.getDescription();
        req.state = authInfo.getUrl();
        api.sendMessage(req, (message) -> handleAuthResponse(callback, message));
    }

    public final boolean registerApp(String appId) {
        boolean result = api.registerApp(appId);
        ErrorLogHelper.logError(LOG_TAG, "register to weWork " + result);
        return result;
    }

    public final boolean shareToWeWork(ContactInfo contactInfo) {
        Intrinsics.checkNotNullParameter(contactInfo, "shareInfo");
        WWMediaLink wWMediaLink = new WWMediaLink();
        // Same positional mapping: company to thumbUrl, job title to webpageUrl, phone to title,
        // email to description, first name to appPkg and last name to appName.
        wWMediaLink.thumbUrl = contactInfo.getCompany();
        wWMediaLink.webpageUrl = contactInfo.getJobTitle();
        wWMediaLink.title = contactInfo.getPhone();
        wWMediaLink.description = contactInfo.getEmail();
        wWMediaLink.appPkg = contactInfo.getFirstName();
        wWMediaLink.appName = contactInfo.getLastName();
        wWMediaLink.appId = contactInfo.getAppId();
        wWMediaLink.agentId = contactInfo.getAgentId();
        return api.sendMessage(wWMediaLink);
    }

    private static final void handleAuthResponse(AuthCodeCallback callback, BaseMessage message) {
        // Replies of any other message type are ignored and the callback is not called.
        if (message instanceof WWAuthMessage.Resp) {
            WWAuthMessage.Resp resp = (WWAuthMessage.Resp) message;
            int errorCode = resp.errCode;
            // An errCode of 0 means success; the code is masked before logging, and a null
            // callback leaves the outcome only in the log.
            if (errorCode == 0) {
                String code = resp.code;
                ErrorLogHelper.logError(LOG_TAG, "queryCode onResponse:" + StringHelper.maskGeneric(code));
                if (callback != null) {
                    callback.onSuccess(code);
                }
            } else {
                ErrorLogHelper.logWarning(LOG_TAG, "queryCode onFailure:" + errorCode);
                if (callback != null) {
                    callback.onFailure(resp.errCode);
                }
            }
        }
    }

    /**
     * Companion holds no members; its public constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
