// Stand-in for the media engine's multi-stream Camera2 capture (Camera2MultiStreamCapture) that
// VideoCaptureFactory makes for the engine's native code; the engine is not rebuilt. It is the
// engine's Camera2 capture with its one preview stream.
package unnamed;

import com.huawei.media.video.capture.Camera2VideoCaptureImpl;

public class Camera2MultiStreamCapture extends Camera2VideoCaptureImpl {
    public Camera2MultiStreamCapture(long instance) {
        super(instance);
    }
}
