package unnamed;

import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;

/**
 * Starts the configuration of an audio playback capture over a screen share's media projection
 * (Android 10 and later).
 */
public final class AudioCaptureConfigBuilder {
    private AudioCaptureConfigBuilder() {
    }

    public static AudioPlaybackCaptureConfiguration.Builder newBuilder(MediaProjection mediaProjection) {
        return new AudioPlaybackCaptureConfiguration.Builder(mediaProjection);
    }
}
