/*
 * Shows a video with Android MediaPlayer inside a RelativeLayout that has a close button, a play
 * button and a surface that pauses playback when tapped. playUrl records the URL and runs doPlay
 * on a sub-thread scheduler. doPlay resets the player, or creates one, and sets its data source,
 * then posts preparePlayer to the main thread. preparePlayer calls prepareAsync and arms a 10 s
 * prepare timeout. When the player is prepared, seekAndStart seeks to the position cached in
 * PlaybackCache, then either pauses (prepare mode) or starts and polls progress every 20 ms. Every
 * state change reaches the listener through setStateAndReport, stopping releases the player on the
 * sub-thread, and volume follows the conference speaker state while the view is attached.
 */
package com.huawei.hwmconf.presentation.view.component.experienceconf;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfMessageHandler;
import unnamed.DensityUtil;
import unnamed.ErrorLogHelper;
import unnamed.LabeledFlag2;
import unnamed.MainThreadHandler;
import unnamed.PlaybackCache;
import unnamed.StringHelper;
import unnamed.UtReporter;
import unnamed.ViewIds;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class VideoPlayerView extends RelativeLayout implements View.OnClickListener {

    /**
     * Callbacks for the listener set through setVideoPlayerStateListener. onError2 receives either
     * MediaPlayer what/extra codes or the view's own codes: -1,-1 for an empty URL or a load
     * failure, and -99999999,0 for a prepare timeout.
     */
    public interface PlayerStateListener {

        void onStateChanged(PlayState state);

        void onError2(int what, int extra, String msg);

        void onPlayFinished();

        void onMenuReport(MenuType menuType);
    }

    public enum PlayState {
        STATE_IDLE(-1, "idle state"),
        STATE_PREPARING(0, "preparing state"),
        STATE_PLAYING(1, "playing state"),
        STATE_PAUSE(2, "pause state"),
        STATE_STOP(3, "stop state"),
        STATE_CLOSE(4, "close state");

        private int value;

        private String description;

        PlayState(int value, String description) {
            this.value = value;
            this.description = description;
        }

        /**
         * Linear search over all constants; a value with no match, such as 5, returns null.
         */
        public static PlayState enumOf(int value) {
            for (PlayState state : values()) {
                if (state.value == value) {
                    return state;
                }
            }

            return null;
        }

        public String getDescription() {
            return description;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Passed to the listener by reportMenu before onClick carries out the matching action.
     */
    public enum MenuType {
        MENU_PAUSE(0, "pause menu"),
        MENU_PLAY(1, "play menu"),
        MENU_CLOSE(2, "close menu");

        private int value;

        private String description;

        MenuType(int value, String description) {
            this.value = value;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public int getValue() {
            return value;
        }
    }

    private static final String TAG = "VideoPlayerView";

    private SurfaceView mSurfaceView;
    /**
     * Volatile because doPlay and releasePlayer write it on the sub-thread scheduler while the
     * main thread reads it.
     */
    private volatile MediaPlayer mMediaPlayer;
    /**
     * Changed only through setStateAndReport, so the listener hears about every transition.
     */
    private PlayState mState = PlayState.STATE_IDLE;
    /**
     * Height-to-width ratio. Any value at or below 0 means unset, and onMeasure then uses the
     * video size or the default.
     */
    private float mCustomAspectRatio = -1;
    private PlayerStateListener stateListener;
    private String mUrl;

    /**
     * 12 dp in pixels, subtracted twice from each measured dimension in onMeasure.
     */
    private int mMarginSize;

    /**
     * doPlay passes this to setLooping, and it also enables the early finish detection in
     * progressTask.
     */
    private boolean mLoopPlay = true;
    private int backgroundResId;

    private View mCloseButton;
    private View mPlayButton;
    private boolean isSurfaceCreated;
    /**
     * Set by play (false) and prepare (true), and read by seekAndStart to choose between pausing
     * and starting.
     */
    private boolean isPrepareOnly;

    /**
     * Last position sampled by progressTask, compared with the next sample to see whether playback
     * moved.
     */
    private int mCurrentPosition;

    /**
     * True from the prepared callback until a reset or an error. releasePlayer uses it to choose
     * stop() or reset() before release.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Main-looper handler for both timeouts and the progress poll; onDetachedFromWindow clears
     * everything pending on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int coverId;
    private ImageView coverView;

    /**
     * Posted 10 s after buffering starts and removed when buffering ends. On expiry it stops
     * playback and shows the play button, which getLoadingView returns.
     */
    private Runnable loadingTimeoutTask = () -> {
        ErrorLogHelper.logError(TAG, "loading timeout");
        stop();
        getLoadingView().setVisibility(View.VISIBLE);
    };

    /**
     * Posted by preparePlayer and removed when seekAndStart runs or when doPlay starts another
     * load.
     */
    private Runnable prepareTimeoutTask = () -> {
        ErrorLogHelper.logError(TAG, "prepare timeout");
        reportError(-99999999, 0, "prepare timeout");
    };

    /**
     * Re-posts itself every 20 ms whether or not a player exists, so polling continues until
     * pausePlayback, releasePlayer or detach removes it. While playing it saves the position under
     * the current URL so a later play resumes there.
     */
    private Runnable progressTask = () -> {
        if (getMediaPlayer() != null && getCurrentState() == PlayState.STATE_PLAYING) {
            int pos = getMediaPlayer().getCurrentPosition();
            PlaybackCache.getInstance().savePosition(getUrl(), pos);
            // A looping MediaPlayer does not call onCompletion, so the end of each loop is
            // detected here. Example: duration 5000, previous sample 4960, pos 4985 gives a move
            // of 25 > 10 and 15 ms left < 20, so onPlayFinished fires.
            if (isLoopPlay() && Math.abs(getCurrentPosition2() - pos) > 10 &&
                    getMediaPlayer().getDuration() - pos < 20) {
                if (getStateListener() != null) {
                    ErrorLogHelper.logInfo(TAG, "play finished " + String.valueOf(pos));
                    getStateListener().onPlayFinished();
                }
            }
            ErrorLogHelper.logInfo(TAG, "play pos " + String.valueOf(pos));
            setCurrentPosition(pos);
        }
        getPlayerHandler().postDelayed(getProgressTask(), 20);
    };

    /**
     * Sets the player volume to 1.0 or 0 whenever the conference speaker toggles. It is registered
     * on attach and removed on detach.
     */
    private ConfDeviceNotifyCallback speakCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onSpeakStateChanged(boolean isSpeakerOn) {
            float volume = isSpeakerOn ? 1.0f : 0;
            ErrorLogHelper.logError(TAG, "onSpeakStateChanged " + isSpeakerOn);
            if (getMediaPlayer() != null) {
                getMediaPlayer().setVolume(volume, volume);
            }
        }
    };


    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.hwmconf_video_player_layout, this);
        initViews();
    }

    /**
     * During construction coverId is still 0, so the cover starts hidden until setVideoCoverResId
     * shows it.
     */
    private void initViews() {
        mMarginSize = DensityUtil.dpToPx(12.0F);
        mCloseButton = findViewById(ViewIds.video_player_close_btn);
        mCloseButton.setOnClickListener(this);
        mPlayButton = findViewById(ViewIds.video_play_btn);
        mPlayButton.setOnClickListener(this);
        mSurfaceView = findViewById(ViewIds.surface_view);
        mSurfaceView.setOnClickListener(this);
        coverView = findViewById(ViewIds.video_cover_view);
        if (coverId != 0) {
            coverView.setImageResource(coverId);
            coverView.setVisibility(View.VISIBLE);
        } else {
            coverView.setVisibility(View.GONE);
        }
        initSurfaceCallback();
    }

    /**
     * The k check avoids registering this view twice with EventBus.getDefault() when it is attached again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(speakCallback);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Each click reports its menu type first. Close releases the player and hides the view, play
     * resumes or restarts playback, and a tap on the surface pauses.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.video_player_close_btn) {
            reportMenu(MenuType.MENU_CLOSE);
            closeAndHide();
        } else if (viewId == ViewIds.video_play_btn) {
            reportMenu(MenuType.MENU_PLAY);
            resumePlayback();
        } else if (viewId == ViewIds.surface_view) {
            reportMenu(MenuType.MENU_PAUSE);
            pausePlayback();
        }
    }

    /**
     * The release runs asynchronously, so the view is hidden before the player is actually freed.
     */
    private void closeAndHide() {
        closePlayer();
        mSurfaceView.setVisibility(GONE);
        setVisibility(GONE);
    }


    private void closePlayer() {
        stopPlayback();
        setStateAndReport(PlayState.STATE_CLOSE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping all pending callbacks stops the timeouts and the progress poll from running
        // against a detached view.
        handler.removeCallbacksAndMessages(null);
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(speakCallback);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ratio priority: the custom ratio if above 0, otherwise the video's height/width,
        // otherwise 1.8213333 when no player exists.
        float ratio = (mCustomAspectRatio > 0) ? mCustomAspectRatio
                : (mMediaPlayer != null) ? getRatioByVideoRect() : 1.8213333F;

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec) - mMarginSize * 2;
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec) - mMarginSize * 2;

        // Padding centres a box of this ratio inside the area left after margins. Example: area
        // 1000x600 with ratio 0.5625 is below 0.6, so vertical padding = (600 - 562.5) / 2 = 18.
        // With ratio 1.82 the horizontal padding is (1000 - 600 / 1.82) / 2, about 335.
        if (ratio > (parentHeight * 1.0f / parentWidth)) {
            int paddingPx = (int) ((parentWidth - parentHeight / ratio) / 2f);
            setPadding(paddingPx, 0, paddingPx, 0);
        } else {
            int paddingPx = (int) ((parentHeight - parentWidth * ratio) / 2f);
            setPadding(0, paddingPx, 0, paddingPx);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float getRatioByVideoRect() {
        float ratio;
        int width = mMediaPlayer.getVideoWidth();
        int height = mMediaPlayer.getVideoHeight();
        // Video size is 0 until the player knows the dimensions, so the default ratio is used
        // until then.
        if (width > 0 && height > 0) {
            ratio = (height * 1.0f / width);
        } else {
            ratio = 1.8213333F;
        }
        return ratio;
    }

    /**
     * Kept so stopPlayback can restore this background after the first rendered frame cleared it.
     */
    public void setBackgroundImg(@DrawableRes int resId) {
        backgroundResId = resId;
        mSurfaceView.setBackgroundResource(resId);
    }

    public void setCustomAspectRatio(float ratio) {
        mCustomAspectRatio = ratio;
    }

    public void setLoopPlay(boolean looping) {
        this.mLoopPlay = looping;
    }

    @TimeConsume
    public void setVideoCoverResId(@DrawableRes int resId) {
        coverId = resId;
        coverView.setImageResource(resId);
        coverView.setVisibility(View.VISIBLE);
    }

    public void setVideoPlayerStateListener(PlayerStateListener listener) {
        stateListener = listener;
    }

    /**
     * Delivered on the main thread. It acts only when the event is enabled and its label equals
     * the current URL, and only while preparing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFileDownLoadState(LabeledFlag2 progress) {
        if (progress != null
                && progress.isEnabled()
                && Objects.equals(progress.getLabel(), mUrl)) {
            resetIfPreparing();
        }
    }

    public void play(String url) {
        isPrepareOnly = false;
        playUrl(url);
    }

    /**
     * Seeds the cache so seekAndStart seeks to timeMs after preparation.
     */
    public void playFromPosition(String url, int timeMs) {
        ErrorLogHelper.logError(TAG, "play position " + timeMs);
        PlaybackCache.getInstance().savePosition(url, timeMs);
        play(url);
    }

    /**
     * Loads and seeks like play, but leaves the player paused with the play button visible.
     */
    public void prepare(String url) {
        isPrepareOnly = true;
        playUrl(url);
    }

    public void prepareFromPosition(String url, int timeMs) {
        ErrorLogHelper.logError(TAG, "prepare position " + timeMs);
        PlaybackCache.getInstance().savePosition(url, timeMs);
        prepare(url);
    }

    /**
     * Only the cache entry changes; the player position stays where it is until the next seek.
     */
    public void resetProgress() {
        PlaybackCache.getInstance().savePosition(mUrl, 0);
    }

    public PlayState getPlayState() {
        return mState;
    }

    public void stop() {
        stopPlayback();
        setStateAndReport(PlayState.STATE_STOP);
    }

    public void playUrl(final String url) {
        // A null or empty URL reports -1,-1 and leaves mUrl and the current player untouched.
        if (TextUtils.isEmpty(url)) {
            reportError(-1, -1, "url null");
            return;
        }
        int length = url.length();
        // Logs only the last 8 characters of longer URLs and masks shorter ones.
        if (length > 8) {
            ErrorLogHelper.logError(TAG, "play url " + url.substring(length - 8));
        } else {
            ErrorLogHelper.logError(TAG, "play url " + StringHelper.maskGeneric(url));
        }
        mUrl = url;
        // The emitted "" only moves doPlay onto the sub-thread scheduler. Any error is logged and
        // reported as -1,-1 on the main thread.
        Observable.just("")
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe((s) -> doPlay(url, s), (e) -> {
                    logPlayError(e);
                    MainThreadHandler.getInstance().post(() -> reportError(-1, -1, e.getMessage()));
                });
    }

    private static void logPlayError(final Throwable e) {
        ErrorLogHelper.logWarning(TAG, "doPlay failed" + e.getMessage());
    }

    /**
     * Prepared callback. It marks the player as started and cancels the prepare timeout before
     * seeking. On API 26+, SEEK_CLOSEST seeks to the exact frame rather than the nearest sync
     * frame.
     */
    private void seekAndStart(String url, MediaPlayer mediaPlayer) {
        started.set(true);
        handler.removeCallbacks(prepareTimeoutTask);
        int ms = PlaybackCache.getInstance().getPosition(url);
        ErrorLogHelper.logInfo(TAG, "seek to " + ms);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(ms, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo(ms);
        }
        if (isPrepareOnly) {
            setStateAndReport(PlayState.STATE_PAUSE);
            mPlayButton.setVisibility(View.VISIBLE);
        } else {
            mediaPlayer.start();
            // Removing before posting keeps a single progress loop running even if one was already
            // scheduled.
            handler.removeCallbacks(progressTask);
            handler.postDelayed(progressTask, 20);
            setStateAndReport(PlayState.STATE_PLAYING);
        }
    }

    /**
     * Without a player this does nothing; it does not check the current state before pausing.
     */
    public void pausePlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            setStateAndReport(PlayState.STATE_PAUSE);
            mPlayButton.setVisibility(View.VISIBLE);
            handler.removeCallbacks(progressTask);
        }
    }

    /**
     * A missing player is only logged. From STOP it reloads mUrl from scratch, resuming at the
     * cached position. From PAUSE it restarts in place. Every other state is ignored.
     */
    public void resumePlayback() {
        if (mMediaPlayer == null) {
            ErrorLogHelper.logError(TAG, "player not init");
        }
        if (mState == PlayState.STATE_STOP) {
            play(mUrl);
            mPlayButton.setVisibility(View.INVISIBLE);
        } else if (mMediaPlayer != null && mState == PlayState.STATE_PAUSE) {
            mMediaPlayer.start();
            setStateAndReport(PlayState.STATE_PLAYING);
            handler.removeCallbacks(progressTask);
            handler.postDelayed(progressTask, 20);
            mPlayButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Synchronized with releasePlayer, so a reset and a release never interleave on the same
     * instance. reset() returns a reused player to idle so setDataSource is allowed.
     */
    private synchronized void doPlay(final String url, final String s) {
        if (mMediaPlayer == null) {
            initMediaPlayer();
        }
        handler.removeCallbacks(prepareTimeoutTask);
        mMediaPlayer.reset();
        started.set(false);
        mMediaPlayer.setLooping(mLoopPlay);
        // If no surface exists yet, surfaceCreated attaches it once the surface appears.
        if (isSurfaceCreated) {
            mMediaPlayer.setSurface(mSurfaceView.getHolder().getSurface());
        }
        Uri uri = PlaybackCache.getInstance().toUri(url);
        try {
            mMediaPlayer.setDataSource(getContext(), uri);
        } catch (final IOException e) {
            ErrorLogHelper.logWarning(TAG, "doPlay failed " + e.getMessage());
            MainThreadHandler.getInstance().post(() -> onDataSourceError(e));
            return;
        }
        // Preparation continues on the main thread, where the listener and view updates run.
        MainThreadHandler.getInstance().post(() -> onDataSourceSet(url));
    }

    private void onDataSourceSet(String url) {
        preparePlayer(url);
    }

    /**
     * After a bad source the whole view is hidden, and the error is reported as -1,-1.
     */
    private void onDataSourceError(IOException e) {
        started.set(false);
        reportError(-1, -1, e.getMessage());
        this.setVisibility(GONE);
        mSurfaceView.setVisibility(GONE);
    }

    /**
     * The listeners are attached once per player instance. After releasePlayer nulls the field,
     * the next doPlay builds a new player with fresh listeners.
     */
    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                getStartedFlag().set(false);
                notifyPlayerError(VideoPlayerView.this, what, extra, "player error happened with what " + String.valueOf(what) + " extra " + String.valueOf(extra));
                // Returning true marks the error as handled, so MediaPlayer does not follow it
                // with onCompletion.
                return true;
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (getStateListener() != null) {
                    getStateListener().onPlayFinished();
                }
            }
        });
        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering start arms the 10 s loading timeout and buffering end cancels it. The
                // first rendered frame hides the play button only while playing, and clears the
                // surface background so the video shows.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    getPlayerHandler().postDelayed(getLoadingTimeoutTask(), 10000);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    getPlayerHandler().removeCallbacks(getLoadingTimeoutTask());
                } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    if (getCurrentState() == PlayState.STATE_PLAYING) {
                        getLoadingView().setVisibility(GONE);
                    }
                    getSurfaceView().setBackground(null);
                }
                return true;
            }
        });
        initPlayerVolume();
    }

    /**
     * 初始化SurfaceView 回调
     */
    private void initSurfaceCallback() {

        // surfaceCreated attaches the surface to an existing player. Otherwise doPlay attaches it
        // using the flag. surfaceDestroyed only clears the flag.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                ErrorLogHelper.logError(TAG, "surfaceCreated");
                isSurfaceCreated = true;
                if (getMediaPlayer() != null) {
                    getMediaPlayer().setSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                ErrorLogHelper.logError(TAG, "surfaceChanged " + width + " * " + height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                ErrorLogHelper.logError(TAG, "surfaceDestroyed");
                isSurfaceCreated = false;
            }
        });
        mSurfaceView.setZOrderMediaOverlay(true);
    }

    /**
     * Reads the speaker state once when the player is created; speakCallback applies later
     * changes.
     */
    private void initPlayerVolume() {
        boolean isSpeakerOn = NativeSDK.getDeviceMgrApi().getSpeakState();
        float volume = isSpeakerOn ? 1.0f : 0;
        ErrorLogHelper.logError(TAG, "initPlayerVolume " + volume);
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    private void preparePlayer(String url) {
        // If the player was released between doPlay and this post, the method returns without
        // changing state or arming the timeout.
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnPreparedListener(mediaPlayer -> seekAndStart(url, mediaPlayer));
        } else {
            return;
        }
        setStateAndReport(PlayState.STATE_PREPARING);
        mMediaPlayer.prepareAsync();
        // The 10 s deadline reports -99999999 unless seekAndStart or a new doPlay removes it
        // first.
        handler.postDelayed(prepareTimeoutTask, 10000);
        this.setVisibility(VISIBLE);
        mSurfaceView.setVisibility(VISIBLE);
        mSurfaceView.setZOrderMediaOverlay(true);
    }

    private void reportError(int errCode, int bizErrCode, String errorMsg) {
        ErrorLogHelper.logError(TAG, "errorReport: " + errCode + " " + bizErrCode + " " + errorMsg);
        if (stateListener != null) {
            stateListener.onError2(errCode, bizErrCode, errorMsg);
        }
    }

    private void reportMenu(MenuType type) {
        ErrorLogHelper.logError(TAG, "menuReport: " + type);
        if (stateListener != null) {
            stateListener.onMenuReport(type);
        }
    }

    private void setStateAndReport(PlayState state) {
        // mState is set before the listener runs, so getPlayState inside the callback returns the
        // new state.
        mState = state;
        ErrorLogHelper.logError(TAG, "stateReport: " + state);
        if (stateListener != null) {
            stateListener.onStateChanged(mState);
        }
    }

    /**
     * The background is restored at once on the calling thread, but the release is asynchronous.
     * mMediaPlayer may therefore still be non-null briefly after stop() or close report their
     * state.
     */
    private void stopPlayback() {
        // restore background image setted by setBackgroundImg
        mSurfaceView.setBackgroundResource(backgroundResId);
        Observable.just("")
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe((s) -> releasePlayer(s), (e) -> onStopError(e));
    }

    /**
     * Clearing the reference lets the next doPlay create a fresh player even though release
     * failed.
     */
    private void onStopError(final Throwable e) {
        ErrorLogHelper.logError(TAG, "stopPlay " + String.valueOf(e));
        Runnable task = () -> clearPlayerRef();
        ConfMessageHandler.getInstance().post(task);
    }

    /**
     * Runs on the sub-thread scheduler. stop() is only used once playback has started; before that
     * the player is reset. The field is cleared before release; the progress task is removed on
     * ConfMessageHandler.
     */
    private synchronized void releasePlayer(String s) {
        MediaPlayer player = mMediaPlayer;
        if (player != null) {
            mMediaPlayer = null;
            if (started.get()) {
                player.stop();
            } else {
                player.reset();
            }
            player.release();
            Runnable task = () -> handler.removeCallbacks(progressTask);
            ConfMessageHandler.getInstance().post(task);
        }
    }

    private void clearPlayerRef() {
        mMediaPlayer = null;
        handler.removeCallbacks(progressTask);
    }

    /**
     * Runs on the sub-thread. It returns the player to idle, clears started, then reloads mUrl
     * through playUrl on the main thread.
     */
    private void resetPlayer(final String url) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            started.set(false);
            MainThreadHandler.getInstance().post(() -> VideoPlayerView.this.replay());
        }
    }

    private static void logResetError(final Throwable e) {
        ErrorLogHelper.logWarning(TAG, "resetPlay " + e.getMessage());
    }

    private void resetIfPreparing() {
        // In every other state the download event is ignored, so a playing or paused video is
        // never interrupted.
        if (mState == PlayState.STATE_PREPARING) {
            Observable.just("")
                    .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .subscribe((s) -> resetPlayer(s), VideoPlayerView::logResetError);
        }
    }

    private void replay() {
        playUrl(mUrl);
    }

    private void notifyPlayerError(VideoPlayerView videoPlayerView, int what, int extra, String s) {
        videoPlayerView.reportError(what, extra, s);
    }

    private boolean isLoopPlay() {
        return mLoopPlay;
    }

    private int getCurrentPosition2() {
        return mCurrentPosition;
    }

    private PlayerStateListener getStateListener() {
        return stateListener;
    }

    private Runnable getLoadingTimeoutTask() {
        return loadingTimeoutTask;
    }

    private View getLoadingView() {
        return mPlayButton;
    }

    private MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    private Handler getPlayerHandler() {
        return handler;
    }

    private PlayState getCurrentState() {
        return mState;
    }

    private SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    private Runnable getProgressTask() {
        return progressTask;
    }

    private AtomicBoolean getStartedFlag() {
        return started;
    }

    private void setCurrentPosition(int pos) {
        mCurrentPosition = pos;
    }

    private String getUrl() {
        return mUrl;
    }
}
