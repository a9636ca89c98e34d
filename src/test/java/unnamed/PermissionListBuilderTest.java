package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/**
 * Permission management: the page is told which permissions the app holds. On Android 13 and
 * later an image or video grant reports MEDIA first and storage is not reported; the floating
 * window counts only when the caller asks for it and the system allows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionListBuilderTest {
    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        AppContextUtils.setApplication(application);
    }

    @Test
    public void reportsGrantedTypesWithMediaFirstAndNoStorage() {
        shadowOf(application).grantPermissions("android.permission.CAMERA",
            "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowSettings.setCanDrawOverlays(true);

        assertEquals("'MEDIA','CAMERA'", PermissionListBuilder.buildPermissionList(false));
        assertEquals("javascript:onReceiveMPM({type: 'permission', platform: 'Android', list: ['MEDIA','CAMERA','SUSPENDEDWINDOW']})",
            PermissionListBuilder.buildPermissionScript(true));
    }

    @Test
    public void floatingWindowNeedsTheSystemSetting() {
        ShadowSettings.setCanDrawOverlays(false);

        assertEquals("javascript:onReceiveMPM({type: 'permission', platform: 'Android', list: []})",
            PermissionListBuilder.buildPermissionScript(true));
    }
}
