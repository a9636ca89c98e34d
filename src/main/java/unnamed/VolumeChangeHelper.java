/*
 * Reports volume and mute changes of one audio stream to a single listener. It registers a
 * broadcast receiver for the system volume-changed and stream-mute-changed broadcasts. The stream
 * type defaults to STREAM_MUSIC and can be switched with setStreamType, and the receiver ignores
 * broadcasts for other streams. Volume values are read from AudioManager when needed rather than
 * taken from the broadcast. registerListener must be paired with unregisterListener, because the
 * receiver stays registered with the context until then.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

/**
 * 媒体音量变化监听
 * 获取系统媒体音量
 *
 */
public class VolumeChangeHelper {
    private final Context context;

    private VolumeListener listener;

    private VolumeReceiver receiver;

    private AudioManager audioManager;

    // 默认是媒体音量
    private int streamType = AudioManager.STREAM_MUSIC;

    /**
     * A null context leaves audioManager null, so getVolume and getMinVolume return 0.
     */
    public VolumeChangeHelper(Context context) {
        this.context = context;
        if (context != null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    public int getMinVolume() {
        int minValue = 0;
        // getStreamMinVolume exists only from API 28, so older devices report 0.
        if (audioManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            minValue = audioManager.getStreamMinVolume(streamType);
        }
        return minValue;
    }

    public int getVolume() {
        if (audioManager != null) {
            return audioManager.getStreamVolume(streamType);
        }
        return 0;
    }

    public void registerListener(VolumeListener newListener) {
        // A null listener is ignored, and any earlier registration stays in place.
        if (newListener == null) {
            return;
        }
        this.listener = newListener;

        receiver = new VolumeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        filter.addAction("android.media.STREAM_MUTE_CHANGED_ACTION");
        context.registerReceiver(receiver, filter);
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void unregisterListener() {
        // Unregisters only when a listener is set, since the receiver is created only by a
        // registerListener call with a non-null listener. Clearing listener makes any broadcast
        // that arrives later return early.
        if (context != null && listener != null) {
            context.unregisterReceiver(receiver);
        }
        listener = null;
    }

    public interface VolumeListener {
        /**
         * 音量变化回调通知
         *
         * @param volume int
         */
        void onVolumeChanged(int volume);

        /**
         * 音量静音做变化回调通知
         *
         * @param muted boolean
         */
        void onVolumeMuted(boolean muted);
    }

    /**
     * Inner, non-static class, so it reads the outer listener and streamType fields at the moment
     * each broadcast arrives.
     */
    class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener == null) {
                ErrorLogHelper.logFatal("VolumeChangeHelper", "VolumeBroadCastReceiver unregisterListener!");
                return;
            }
            if (intent == null) {
                ErrorLogHelper.logWarning("VolumeChangeHelper", "VolumeBroadCastReceiver intent is null !");
                return;
            }
            ErrorLogHelper.logError("VolumeChangeHelper", "BroadCastReceiver:" + intent.getAction());
            if (isActionMatch(intent, "android.media.VOLUME_CHANGED_ACTION")) {
                int volume = getVolume();
                ErrorLogHelper.logError("VolumeChangeHelper", "VolumeBroadCastReceiver onVolumeChange:" + volume);
                if (listener != null) {
                    listener.onVolumeChanged(volume);
                }
            } else if (isActionMatch(intent, "android.media.STREAM_MUTE_CHANGED_ACTION")) {
                // If the mute extra is missing, the default of true reports the stream as muted.
                boolean mute = intent.getBooleanExtra("android.media.EXTRA_STREAM_VOLUME_MUTED", true);
                ErrorLogHelper.logError("VolumeChangeHelper", "VolumeBroadCastReceiver onVolumeMuted:" + mute);
                if (listener != null) {
                    listener.onVolumeMuted(mute);
                }
            }
        }

        /**
         * Matches only when the action equals the expected one and the broadcast's stream-type
         * extra equals the current streamType. A missing extra reads as -1.
         */
        private boolean isActionMatch(Intent intent, String action) {
            if (intent.getAction() == null) {
                return false;
            }
            return intent.getAction().equals(action)
                    && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == streamType;
        }
    }
}
