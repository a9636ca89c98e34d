/*
 * Handles the login settings that arrive for a satisfaction survey URL, and opens that URL only if
 * its host matches the NSS host in those settings. On a match it refreshes survey data, opens the
 * page through a cloudlink launcher deep link with the URL encoded as requestUrl, and records the
 * open event. On a mismatch, or when the URL cannot be parsed, it reports a failed feedback result
 * with the reason host invalid.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.collectiondata.CollectionDataHelper;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.MalformedURLException;
import java.net.URL;
import kotlin.jvm.internal.Intrinsics;

final class LoginSettingConsumer implements Consumer {
    final String confUrl;
    final SatisfactionPopupHandler popupHandler;

    LoginSettingConsumer(String confUrl, SatisfactionPopupHandler popupHandler) {
        this.confUrl = confUrl;
        this.popupHandler = popupHandler;
    }

    public final void handleLoginSetting(@NonNull LoginSetting t) {
        Intrinsics.checkNotNullParameter(t, "loginSetting");
        String nssDns = t.getNssHost();

        try {
            URL webUrl = new URL(this.confUrl);
            String urlHost = webUrl.getHost();
            Intrinsics.checkNotNullExpressionValue(urlHost, "getHost(...)");
            // TextUtils.equals is null-safe, so a null NSS host never matches a parsed host and
            // takes the mismatch branch.
            if (TextUtils.equals(nssDns, urlHost)) {
                CollectionDataHelper.refreshSatisfactionSurvey();
                ErrorLogHelper.logError("SatisfactionPopupWindowHandle", " [openSatisfactionH5PageSafe] uri is " + StringHelper.maskUrl(this.confUrl));
                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Satisfaction&requestUrl=" + Uri.encode(this.confUrl));
                SatisfactionPopupHandler.openSatisfactionPageHelper(this.popupHandler);
            } else {
                ErrorLogHelper.logWarning("SatisfactionPopupWindowHandle", "invalid nss Host: " + urlHost + " not equals " + nssDns);
                ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(AppContextUtils.getApplication().getString(R.string.hwmconf_feedback_toast_success)).show();
                SatisfactionPopupHandler.reportFeedbackResult(this.popupHandler, false, "host invalid");
            }
        } catch (MalformedURLException e) {
            SatisfactionPopupHandler.reportFeedbackResult(this.popupHandler, false, "host invalid");
            ErrorLogHelper.logWarning("SatisfactionPopupWindowHandle", "openSatisfactionH5PageSafe failed " + e);
        }

    }

    public void accept(Object t) {
        handleLoginSetting((LoginSetting) t);
    }
}
