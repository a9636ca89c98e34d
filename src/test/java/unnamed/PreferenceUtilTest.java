package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Settings written through PreferenceUtil are what the next read of mjet_preferences finds, as the
 * launcher reads the auto-login flag and the privacy version; a removed one reads as its default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceUtilTest {
    private static final String FILE = "mjet_preferences";

    @Test
    public void storedSettingsReadBackAndRemovedOnesGiveTheDefault() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.putBoolean(FILE, "is_auto_login", true, app);
        PreferenceUtil.putString(FILE, "privacy_version", "20191015", app);
        PreferenceUtil.putInt(FILE, "subtitles_language", 2, app);
        PreferenceUtil.putLong(FILE, "last_check", 42L, app);

        assertTrue(PreferenceUtil.getBoolean(FILE, "is_auto_login", false, app));
        assertEquals("20191015", PreferenceUtil.getString(FILE, "privacy_version", "", app));
        assertEquals(2, PreferenceUtil.getInt(FILE, "subtitles_language", 0, app));
        assertEquals(42L, PreferenceUtil.getLong(FILE, "last_check", 0L, app));
        SharedPreferences raw = app.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        assertTrue(raw.getBoolean("is_auto_login", false));

        PreferenceUtil.remove(FILE, "is_auto_login", app);
        assertFalse(PreferenceUtil.getBoolean(FILE, "is_auto_login", false, app));
        assertEquals("", PreferenceUtil.getString(FILE, "never_set", "", app));
    }

    @Test
    public void getOrPutStringKeepsTheFirstStoredValue() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("id-1", PreferenceUtil.getOrPutString(FILE, "android_id", "id-1", app));
        assertEquals("id-1", PreferenceUtil.getOrPutString(FILE, "android_id", "id-2", app));
    }
}
