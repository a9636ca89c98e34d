package unnamed;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Whether a web page's certificate error may be passed over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaCertificateUtilsTest {
    @Test
    public void certificateIsCheckedBeforeTheLoginSettingIsRead() {
        AppContextUtils.setApplication(RuntimeEnvironment.getApplication());

        // As the HTTP client and the SDK's verify mode do with no login setting yet: the check is on.
        assertFalse(CaCertificateUtils.shouldIgnoreCaCertificate());
    }
}
