package standin.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;

import java.lang.reflect.Proxy;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone system's screen-capture service, which Robolectric lacks: the result of
 * the system's capture dialog that the user allowed gives the app a projection (its virtual display
 * is kept by Robolectric's display manager, and no pixels are captured); a refused one gives none.
 * Named in src/test/resources/robolectric.properties.
 */
@Implements(MediaProjectionManager.class)
public class ShadowScreenCapture {
    @Implementation
    protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
        if (resultCode != Activity.RESULT_OK || resultData == null) {
            return null;
        }
        Binder token = new Binder();
        IMediaProjection granted = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(token, args);
                    }
                    Class<?> type = method.getReturnType();
                    // valid, and may project audio and video; the display flags are taken as asked
                    return method.getName().equals("asBinder") ? token : type == boolean.class ? Boolean.TRUE
                            : type == int.class ? (args == null ? 0 : args[0]) : null;
                });
        Context context = RuntimeEnvironment.getApplication();
        return new MediaProjection(context, granted, context.getSystemService(DisplayManager.class));
    }
}
