/*
 * Joins a conference from query parameters. doJoinConf reads the conference ID, enter code, name
 * and the mic and camera flags through getQueryParam, copies them into a PasswordSettings, and
 * starts the join through JoinConfHandler with the callback from getJoinCallback. The login-result
 * path and the first-login path both lead to startJoinConfAction.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JoinConfPageAction extends JoinConfBase {
    public static final Companion Companion;
    private static final String TAG;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
        // TAG holds the class's simple name and is returned as the log tag.
        TAG = JoinConfPageAction.class.getSimpleName();
    }

    @Override
    public String getLogTag() {
        String str = TAG;
        Intrinsics.checkNotNullExpressionValue(str, "TAG");
        return str;
    }

    @Override
    public void doJoinConf() {
        String confId = getQueryParam("conf_id");
        String enterCode = getQueryParam("enter_code");
        String nickname = getQueryParam("name");
        // Boolean.parseBoolean gives true only for 'true' in any letter case, so a null or any
        // other value gives false.
        boolean openMic = Boolean.parseBoolean(getQueryParam("open_mic"));
        boolean openCamera = Boolean.parseBoolean(getQueryParam("open_camera"));
        PasswordSettings passwordSettings = new PasswordSettings();
        passwordSettings.setNickname(nickname);
        passwordSettings.setConfId(confId);
        passwordSettings.setPassword(enterCode);
        passwordSettings.setCameraOn(openCamera);
        passwordSettings.setMicOn(openMic);
        new JoinConfHandler(passwordSettings, getJoinCallback()).onUserClickJoin();
    }

    @Override
    public void onLoginResult(boolean success) {
        // This runs whether or not login succeeded, because the success flag is not read.
        startJoinConfAction();
    }

    @Override
    public void startJoinConfOnFirstLogin() {
        startJoinConfAction();
    }
}
