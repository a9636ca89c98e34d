/*
 * Tests CameraCaptureLauncher with Robolectric and the default EventBus. openCamera builds a plain
 * activity and, if asked, grants the camera and storage permissions. It then opens a launcher in
 * ONLY_CAPTURE mode whose callback records each success as its ImageItem and each failure as its
 * return code. The tests read the started intent from the activity's shadow and post
 * TakePictureEvent objects as the camera screen would.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.huawei.hwmmediapicker.media.takecamera.TakeCameraActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The profile photo from the in-app camera: the launcher opens the camera screen only with
 * the permissions, and hands on the first picture the screen posts, or a failure when it posts
 * none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraCaptureLauncherTest {
    /**
     * Both outcomes go into one list, so one equality check proves both which outcome came and
     * that it came exactly once.
     */
    private final List<Object> results = new ArrayList<>();

    private final FailureCallback<ImageItem> callback = new FailureCallback<ImageItem>() {
        @Override
        public void onSuccess(ImageItem result) {
            results.add(result);
        }

        @Override
        public void onFailed(int retCode, String errorMsg) {
            results.add(retCode);
        }
    };

    private Activity openCamera(boolean granted) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        if (granted) {
            // READ_MEDIA_IMAGES is granted along with the older storage permissions.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES);
        }
        new CameraCaptureLauncher.Builder(activity).setMode(CameraConfig.Mode.ONLY_CAPTURE)
                .setCallback(callback).build().open();
        return activity;
    }

    @Test
    public void picturePostedByCameraScreenReachesCallbackOnce() {
        Activity activity = openCamera(true);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakeCameraActivity.class.getName(), started.getComponent().getClassName());
        // The chosen mode reaches the camera screen as the serializable "cameraMode" extra.
        assertSame(CameraConfig.Mode.ONLY_CAPTURE, started.getSerializableExtra("cameraMode"));

        ImageItem first = new ImageItem("/cache/a.jpg");
        // Two events are posted, yet only the first picture of the first event reaches the
        // callback and the second event adds nothing.
        EventBus.getDefault().post(new TakePictureEvent(List.of(first, new ImageItem("/cache/b.jpg"))));
        EventBus.getDefault().post(new TakePictureEvent(List.of(new ImageItem("/cache/c.jpg"))));

        assertEquals(Collections.singletonList(first), results);
    }

    @Test
    public void noPictureOrNoPermissionFails() {
        Activity activity = openCamera(false);
        // Without permissions no screen is started and the callback fails at once with -3.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Collections.singletonList(-3), results);

        // The -3 from the first launcher is cleared so the next check sees only the second
        // launcher's outcome.
        results.clear();
        openCamera(true);
        // An event with an empty list fails with -2 instead of delivering a picture.
        EventBus.getDefault().post(new TakePictureEvent(new ArrayList<>()));
        assertEquals(Collections.singletonList(-2), results);
    }
}
