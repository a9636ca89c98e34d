package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An error for which the server's configuration gives a message shows that message, in the
 * chosen language, instead of the app's own; a new configuration replaces the old one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteErrorCheckerTest {

    @Test
    public void serverMessagesReplaceTheAppsOwnByCode() {
        Application application = RuntimeEnvironment.getApplication();
        AppContextUtils.setApplication(application);
        application.getSharedPreferences("mjet_preferences", Context.MODE_PRIVATE).edit()
                .putString("selected_language", "en_US").commit();

        RemoteErrorChecker.checkErrorConfig(
                "[{\"errorCode\":90000001,\"messageCn\":\"会议已锁定\",\"messageEn\":\"Meeting locked\"}]");
        assertTrue(RemoteErrorChecker.isRemoteError(90000001));
        assertFalse(RemoteErrorChecker.isRemoteError(90000002));
        assertEquals("Meeting locked",
                RemoteErrorChecker.getCustomMessage(RemoteErrorChecker.getCustomErrorInfo(90000001)));

        RemoteErrorChecker.checkErrorConfig("not json");
        assertFalse(RemoteErrorChecker.isRemoteError(90000001));
    }
}
