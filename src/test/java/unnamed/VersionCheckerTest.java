package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The router rebuilds its route map from the dex only when VersionChecker reports a new app
 * version, and reads the saved map otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionCheckerTest {

    @Test
    public void versionCountsAsChangedUntilSavedAndAgainAfterAnUpgrade() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(VersionChecker.hasVersionChanged(null));

        assertTrue(VersionChecker.hasVersionChanged(context));
        VersionChecker.saveVersion(context);
        assertFalse(VersionChecker.hasVersionChanged(context));

        // The stored version is an older one, as after an upgrade.
        context.getSharedPreferences("SP_VERSION", Activity.MODE_PRIVATE).edit()
                .putInt("LAST_VERSION_CODE", 0).commit();
        assertTrue(VersionChecker.hasVersionChanged(context));
    }
}
