/*
 * Plays the incoming-conference ring and vibration through a lazily created singleton.
 * playAppSetting first narrows the caller's ring and vibrate flags by the system ringer mode.
 * playCallRing then plays either the system default ringtone by URI or a bundled raw sound found
 * through rawResourceMap. Playback runs on a single-thread executor against one shared
 * MediaPlayer, guarded by the instance lock. stopAll cancels vibration, releases the player and
 * focus, shuts the executor down and closes the descriptors of queued tasks, and the next
 * getExecutor call builds a fresh executor.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioIOType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class CallRingtonePlayer
{

    private static final String TAG = "yz4";

    /**
     * Created on the first getInstance call under the class lock and never cleared afterwards.
     */
    private static CallRingtonePlayer instance = null;

    private final AudioManager audioManager;

    private Context context;

    /**
     * Null until getExecutor runs. releasePlayer shuts it down and sets it to null, so the next
     * playback gets a new single-thread executor.
     */
    private ExecutorService executor;

    /**
     * Shared by URI playback and RingtonePlaybackTask and reused through reset(). Every access
     * holds this instance's lock, and releasePlayer releases it.
     */
    private MediaPlayer player;

    private Vibrator vibrator;

    /**
     * Maps the resource names that callers pass to playRawResource to raw resource ids.
     */
    private static Map rawResourceMap = new HashMap();

    static
    {
        rawResourceMap.put("conf_in.wav", R.raw.conf_in);
        rawResourceMap.put("conf_ring.wav", R.raw.conf_ring);
    }

    /**
     * Focus changes are ignored, so losing focus does not pause or stop the ring.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new NoOpAudioFocusListener();

    /**
     * Takes the application context from AppContextUtils and looks up the audio and vibrator
     * services once.
     */
    private CallRingtonePlayer()
    {
        context = AppContextUtils.getApplication();
        audioManager = (AudioManager)context.getSystemService("audio");
        vibrator = (Vibrator)context.getSystemService("vibrator");
    }

    /**
     * Creates the executor lazily under the class lock, so queued playback runs one task at a time
     * in the order it was submitted.
     */
    private ExecutorService getExecutor()
    {
        synchronized (CallRingtonePlayer.class)
        {
            if (executor == null)
            {
                executor = Executors.newSingleThreadExecutor();
            }
        }
        return executor;
    }

    public static CallRingtonePlayer getInstance()
    {
        synchronized (CallRingtonePlayer.class)
        {
            if (instance == null)
            {
                instance = new CallRingtonePlayer();
            }
            return instance;
        }
    }

    /**
     * Runs on the executor thread. It plays the URI in a loop on the shared player after asking
     * for focus on the ring stream; failures in setDataSource, in prepare or from a player in the
     * wrong state are logged and the ring is skipped.
     */
    private void playUri(Context context, Uri uri)
    {
        try
        {
            // Failure to get focus is ignored and playback goes ahead.
            requestFocus(AudioManager.STREAM_RING);
            synchronized (this)
            {
                if (player == null)
                {
                    player = new MediaPlayer();
                }
                // reset() puts a reused player back to idle, so setDataSource is allowed after an
                // earlier playback.
                player.reset();
                player.setDataSource(context, uri);
                player.prepare();
                player.setLooping(true);
                player.start();
            }
        }
        catch (IllegalStateException|IOException e)
        {
            ErrorLogHelper.logWarning(TAG, e.toString());
        }
    }

    /**
     * Starts vibration for conf_in sounds even when ring is false. Only when ring is set does it
     * open the raw resource and queue a task; a resource that is not found leaves a null
     * descriptor, which the task ignores.
     */
    private void playRawResource(boolean ring, boolean vibrate, String resourceName, boolean looping, boolean focus, int streamType)
    {
        if ((vibrate) && (resourceName.contains("conf_in")))
        {
            AudioAttributes vibrationAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(4).build();
            // The pattern alternates off and on durations in milliseconds. Repeat index 0 loops
            // the whole pattern until vibrator.cancel() in stopAll.
            vibrator.vibrate(new long[]{0L, 600L, 200L, 600L, 600L}, 0, vibrationAttributes);
        }

        if (ring)
        {
            // no incoming-call ring while the device is in vibrate mode
            if ((audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) && (resourceName.contains("conf_in")))
            {
                return;
            }
            AssetFileDescriptor afd = null;
            try
            {
                afd = context.getResources().openRawResourceFd(((Integer)rawResourceMap.get(resourceName)).intValue());
            }
            catch (Resources.NotFoundException e)
            {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
            // If a sound is playing, this releases it and shuts down the old executor, and
            // getExecutor then builds a new one for this task.
            stopPlaying();
            RingtonePlaybackTask task = new RingtonePlaybackTask(afd, looping, focus, streamType);
            try
            {
                getExecutor().execute(task);
            }
            catch (RejectedExecutionException e)
            {
                ErrorLogHelper.logWarning(TAG, e.toString());
                // A rejected task never runs its finally block, so its descriptor is closed here
                // instead.
                task.closeDescriptor();
            }
        }
    }

    /**
     * Moves the blocking prepare() off the caller's thread and onto the executor.
     */
    private synchronized void playUriAsync(Context context, Uri uri)
    {
        getExecutor().execute(() -> playUri(context, uri));
    }

    /**
     * Abandons focus, releases the player, shuts the executor down and closes the descriptors of
     * tasks that never ran. Queued URI lambdas are simply dropped, because they hold no
     * descriptor.
     */
    private synchronized void releasePlayer()
    {
        abandonFocus();
        if (player != null)
        {
            player.release();
            player = null;
        }
        for (Runnable pending : getExecutor().shutdownNow())
        {
            if (pending instanceof RingtonePlaybackTask)
            {
                ((RingtonePlaybackTask)pending).closeDescriptor();
            }
        }
        executor = null;
    }

    /**
     * Falls back to 2 (RINGER_MODE_NORMAL) when there is no audio manager.
     */
    public int getRingerMode()
    {
        int nRet = 2;
        if (audioManager != null) {
            nRet = audioManager.getRingerMode();
        }
        ErrorLogHelper.logError(TAG, " system setting: " + nRet);
        return nRet;
    }

    public void enableLocalAudio2()
    {
        ErrorLogHelper.logError(TAG, "handleAudioPermissionOnGrant enableLocalAudio set true.");
        NativeSDK.getDeviceMgrApi().enableLocalAudio(AudioIOType.AUDIO_IO_TYPE_DUPLEX, true);
    }

    /**
     * A player in an illegal state reports false instead of throwing.
     */
    public synchronized boolean isPlaying()
    {
        if (player == null) {
            return false;
        }
        try
        {
            return player.isPlaying();
        }
        catch (IllegalStateException e)
        {
            ErrorLogHelper.logWarning(TAG, e.toString());
        }
        return false;
    }

    /**
     * Example: in vibrate mode, the input (true, true) becomes (false, true); in silent mode it
     * becomes (false, false).
     */
    public RingSettings resolveSettings(boolean shouldRing, boolean shouldVibrate)
    {
        int ringerMode = getRingerMode();
        switch (ringerMode)
        {
            case AudioManager.RINGER_MODE_VIBRATE: 
                shouldRing = false;
                break;
            case AudioManager.RINGER_MODE_SILENT: 
                shouldVibrate = false;
                shouldRing = false;
        }
        // In normal mode both flags pass through unchanged.
        return new RingSettings(shouldRing, shouldVibrate);
    }

    /**
     * Acts only while the player reports that it is playing. Otherwise vibration, focus and the
     * executor are left as they are.
     */
    public void stopPlaying()
    {
        if (isPlaying())
        {
            stopAll();
        }
    }

    /**
     * With defaultRing set, the system ringtone plays only when ring is true, and a null default
     * URI plays nothing. Otherwise the raw resource path runs with focus on stream 2, STREAM_RING.
     */
    public void playCallRing(boolean ring, boolean vibrate, boolean defaultRing, String resourceName, boolean looping)
    {
        if (ring)
        {
            stopPlaying();
        }
        ErrorLogHelper.logError(TAG, "play call ring isRing:" + ring + ", isVibrate:" + vibrate);
        if (defaultRing)
        {
            if (ring)
            {
                // On this path the vibrate flag is not used.
                Uri defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
                if (defaultRingtoneUri != null)
                {
                    playUriAsync(context, defaultRingtoneUri);
                }
            }
        }
        else {
            playRawResource(ring, vibrate, resourceName, looping, true, 2);
        }
    }

    /**
     * Example: the app setting (true, true) in vibrate mode becomes (false, true), so conf_in
     * vibrates in a loop with no sound.
     */
    public void playAppSetting(boolean ring, boolean vibrate)
    {
        ErrorLogHelper.logError(TAG, " app setting: " + ring + ", " + vibrate);
        RingSettings settings = resolveSettings(ring, vibrate);
        playCallRing(settings.shouldRing, settings.shouldVibrate, false, "conf_in.wav", true);
    }

    /**
     * Returns true only when the system grants the abandon request.
     */
    public boolean abandonFocus()
    {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.abandonAudioFocus(focusListener);
    }

    /**
     * Asks for transient exclusive focus on the given stream and returns true only when the
     * request is granted.
     */
    public boolean requestFocus(int stream)
    {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(focusListener, stream, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
    }

    /**
     * Cancels vibration first, then releases the player, focus and executor.
     */
    public void stopAll()
    {
        if (vibrator != null)
        {
            vibrator.cancel();
        }
        releasePlayer();
    }

    /**
     * The pair of final flags that resolveSettings returns.
     */
    public static class RingSettings
    {
        public final boolean shouldRing;
        public final boolean shouldVibrate;

        public RingSettings(boolean ring, boolean vibrate)
        {
            this.shouldRing = ring;
            this.shouldVibrate = vibrate;
        }
    }

    /**
     * Plays one raw-resource sound on the executor thread. It owns the AssetFileDescriptor and
     * closes it after run or when the task is discarded.
     */
    private class RingtonePlaybackTask implements Runnable
    {
        private AssetFileDescriptor assetFileDescriptor;
        private boolean mLooping;

        private boolean hasFocus;

        private int mStream;

        public RingtonePlaybackTask(AssetFileDescriptor afd, boolean looping, boolean focus, int streamType)
        {
            assetFileDescriptor = afd;
            mLooping = looping;
            hasFocus = focus;
            mStream = streamType;
        }

        /**
         * Does nothing when the resource could not be opened. Focus is requested only when
         * hasFocus is set and the stream is not the notification stream, and finally closes the
         * descriptor whether playback started or failed.
         */
        public synchronized void run()
        {
            if (assetFileDescriptor == null) {
                return;
            }
            try
            {
                if (hasFocus)
                {
                    // The notification stream plays without requesting focus.
                    if (AudioManager.STREAM_NOTIFICATION != mStream) {
                        requestFocus(mStream);
                    }
                }
                synchronized (CallRingtonePlayer.this)
                {
                    if (player == null) {
                        player = new MediaPlayer();
                    }
                    player.reset();
                    // Only the voice-call and ring streams set a stream type, after reset() and
                    // before prepare(); other streams keep the player's default.
                    if (mStream == AudioManager.STREAM_VOICE_CALL)
                    {
                        ErrorLogHelper.logError(TAG, "debug info STREAM_VOICE_CALL set stream type");
                        player.setAudioStreamType(mStream);
                    }
                    if (mStream == AudioManager.STREAM_RING)
                    {
                        // The normal mode is set before ringing on the ring stream.
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                        player.setAudioStreamType(mStream);
                    }
                    // Uses the descriptor's offset and length because the raw resource is a region
                    // inside the package file.
                    player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());

                    player.prepare();
                    player.setLooping(mLooping);
                    player.start();
                }
            }
            catch (IllegalArgumentException|IllegalStateException|IOException e)
            {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
            finally
            {
                closeDescriptor();
            }
        }

        /**
         * Sets the field to null after closing, so later calls from run or from a shutdown drain
         * do nothing.
         */
        private void closeDescriptor()
        {
            if (assetFileDescriptor == null) {
                return;
            }
            try
            {
                assetFileDescriptor.close();
            }
            catch (IOException e)
            {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
            assetFileDescriptor = null;
        }
    }

    /**
     * A focus listener that ignores every change.
     */
    static class NoOpAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public void onAudioFocusChange(int focusChange) {
        }
    }
}
