/*
 * Opens a web controller page in ControllerActivity, and recognises deep links that ask for it.
 * goToControllerPage queries the cached login setting asynchronously. When the setting arrives, it
 * builds an HTTPS URL from the server address and port, the app language, the nonce and code, and
 * optional device-binding fields, then starts the activity with that URL. Errors from the query go
 * to ErrorLogger. isControllerUrl checks an incoming link for a fixed prefix and a
 * supportController=true query parameter.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.huawei.hwmconf.presentation.view.activity.ControllerActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public final class ControllerUtils {
    private static final String TAG = "ControllerUtils";

    private ControllerUtils() {};

    public static final ControllerUtils instance = new ControllerUtils();

    /**
     * The uuid travels as the code query parameter, which is why its null check names it code.
     * Nothing is launched until the login-setting query emits, and the URL is built inside that
     * callback.
     */
    public static final void goToControllerPage(String nonce, String uuid,
                                               boolean bindDevice, boolean callAfterBind) {
        Intrinsics.checkNotNullParameter(nonce, "nonce");
        Intrinsics.checkNotNullParameter(uuid, "code");

        LoginSettingCache.getInstance(AppContextUtils.getApplication()).queryLoginSetting().subscribe(
                new Consumer() {
                    @Override
                    public final void accept(Object loginSetting) {
                        handleLoginSetting((LoginSetting)loginSetting);
                    }

                    public final void handleLoginSetting(LoginSetting setting) {
                        ControllerUtils instance = ControllerUtils.instance;
                        Intrinsics.checkNotNull(setting);
                        String uri =
                                ControllerUtils.buildControllerUrl(instance, setting, nonce, uuid,
                                        bindDevice, callAfterBind);
                        ErrorLogHelper.logDebug(getTag(), " [goRouteControllerH5Page] uri " + StringHelper.maskUrl(uri));
                        // ControllerActivity gets the built URL in the URL extra and
                        // HARD_TERMINAL_ACTION set to false; the intent is started from the
                        // context returned by AppContextUtils.
                        Intent intent = new Intent(AppContextUtils.getContext(), ControllerActivity.class);

                        intent.putExtra("URL", uri);
                        intent.putExtra("HARD_TERMINAL_ACTION", false);

                        AppContextUtils.getContext().startActivity(intent);
                    }
                },
                ErrorLogger.INSTANCE);
    }

    /**
     * Static bridge that forwards to the private buildUrl of the given instance, so the anonymous
     * callback can reach it.
     */
    public static final String buildControllerUrl(ControllerUtils $this, LoginSetting setting,
                                                  String nonce, String uuid, boolean bindDevice,
                                                  boolean callAfterBind) {
        return $this.buildUrl(setting, nonce, uuid, bindDevice, callAfterBind);
    }

    private final String buildUrl(LoginSetting setting, String nonce, String uuid,
                                  boolean bindDevice, boolean callAfterBind) {
        String appLanguage =
                LanguageUtil.getLanguage2(
                        AppContextUtils.getApplication());

        Intrinsics.checkNotNullExpressionValue(appLanguage, "getLanguage(...)");
        String lowerCase = appLanguage.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Any language whose lower-cased code starts with zh maps to zh-CN, and every other
        // language maps to en-US; for example fr gives en-US.
        String lang = StringsKt.startsWith(lowerCase, "zh", false) ? "zh-CN" : "en-US";

        String url = "https://" + setting.getServerAddress() + ":" + setting.getServerPort() + (
                "/hcp/#/controller/auth?language=" + lang + "&nonce=" + nonce
                        + "&code=" + uuid);

        String androidId = DeviceUtils.getAndroidId(AppContextUtils.getApplication());
        Intrinsics.checkNotNullExpressionValue(androidId, "getAndroidId(...)");
        byte[] androidIdBytes = androidId.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(androidIdBytes, "getBytes(...)");
        // The device id sent is computed by FileUtil.sha256Hex from the UTF-8 bytes of the Android
        // id. It is computed on every call but appended only when bindDevice is true.
        String deviceId = FileUtil.sha256Hex(androidIdBytes);

        if (bindDevice) {
            String deviceName =
                    DeviceUtils.getDeviceName(AppContextUtils.getApplication());
            url = url + ("&deviceName=" + deviceName + "&deviceId=" + deviceId);
        }

        // forceBind=true is added last and does not depend on bindDevice, so callAfterBind alone
        // adds it to a URL that has no device fields.
        return callAfterBind ? url + "&forceBind=true" : url;
    }

    /**
     * Returns true only when url is non-null, starts with the synergism pairCode prefix
     * (case-sensitive), and has a supportController parameter equal to the exact string true.
     * TRUE, any other value or a missing parameter gives false.
     */
    public static final boolean isControllerUrl(String url) {
        if (url != null && StringsKt.startsWith(url,
                "cloudlink://welinksoftclient/h5page?page=synergism&pairCode=", false)) {
            Uri uri0 = Uri.parse(url);

            if (uri0 == null) {
                ErrorLogHelper.logWarning(TAG, " isControllerUrl uri is null ");
                return false;
            }

            String controller = UriUtils.getQueryParameter(uri0, "supportController");
            if (Intrinsics.areEqual("true", controller)) {
                return true;
            }
        }

        return false;
    }

    public static final String getTag() {
        return TAG;
    }

}
