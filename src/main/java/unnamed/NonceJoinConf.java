/*
 * Joins a conference using values from the launch query. A login result, whether it succeeded or
 * failed, and the first-login hook both call startJoinConfAction. doJoinConf reads nonce,
 * server_url, name, conf_id, enter_code, open_camera and open_mic from the query. It packs the
 * user-facing values into PasswordSettings and passes them, with the nonce and server URL, to a
 * JoinConfHandler that proceeds as if the user had pressed join. Companion holds no members.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NonceJoinConf extends JoinConfBase {
    public static final Companion COMPANION = new Companion(null);
    private static final String TAG = NonceJoinConf.class.getSimpleName();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    @Override // unnamed.JoinConfBase
    public String getLogTag() {
        String TAG2 = TAG;
        // Fails fast with the name "TAG" in the message if the static tag were null.
        Intrinsics.checkNotNull(TAG2, "TAG");
        return TAG2;
    }

    @Override // unnamed.JoinConfBase
    public void onLoginResult(boolean isSuccess) {
        startJoinConfAction();
    }

    @Override // unnamed.JoinConfBase
    public void startJoinConfOnFirstLogin() {
        startJoinConfAction();
    }

    @Override // unnamed.JoinConfBase
    public void doJoinConf() {
        String nonce = getQueryParam("nonce");
        String serverUrl = getQueryParam("server_url");
        PasswordSettings inputPassWordData = new PasswordSettings();
        inputPassWordData.setNickname(getQueryParam("name"));
        inputPassWordData.setConfId(getQueryParam("conf_id"));
        inputPassWordData.setPassword(getQueryParam("enter_code"));
        // Boolean.parseBoolean gives true only for "true" in any case, so a missing flag leaves
        // the camera and microphone off.
        inputPassWordData.setCameraOn(Boolean.parseBoolean(getQueryParam("open_camera")));
        inputPassWordData.setMicOn(Boolean.parseBoolean(getQueryParam("open_mic")));
        JoinConfHandler joinConfHandler = new JoinConfHandler(inputPassWordData, nonce, serverUrl, getJoinCallback());
        joinConfHandler.onUserClickJoin();
    }
}
