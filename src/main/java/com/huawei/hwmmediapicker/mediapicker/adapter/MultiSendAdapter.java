/*
 * Pages a list of media items in a ViewPager. An item whose duration is above zero becomes a video
 * page run by a nested VideoPlayer; any other item becomes a picture page, shown in a plain
 * ImageView for GIFs and in a zoomable view otherwise. instantiateItem builds each page and stores
 * its zoom view or player in a map keyed by page position, and destroyItem removes that entry and
 * frees the player or the bitmap. All taps on pages and zoom views go to the one listener given to
 * setClickListener. Each VideoPlayer creates its MediaPlayer when its surface appears, then plays
 * or pauses on taps, audio focus changes and surface loss.
 */
package com.huawei.hwmmediapicker.mediapicker.adapter;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.huawei.hwmmediapicker.mediapicker.ui.PictureScanActivity;
import com.huawei.hwmmediapicker.mediapicker.ui.ZoomImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import unnamed.ArrayMapFactory;
import unnamed.DrawableResourceIds2;
import unnamed.ErrorLogHelper;
import unnamed.FileUtil;
import unnamed.DisplayUtils;
import unnamed.HwmconfDrawableIds;
import unnamed.ImageFormatUtil;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.ImageRequestOptions;
import unnamed.ItemProvider2;
import unnamed.MediaItem;
import unnamed.TimeFormatUtil;
import unnamed.ViewIds3;

/**
 * Also serves as an ItemProvider2, so getItem hands out the zoom view of a live picture page.
 */
public class MultiSendAdapter extends PagerAdapter implements ItemProvider2 {
    /**
     * Raw list of MediaItem, read by page position. Its size is the page count, and the
     * constructor guarantees it is never null.
     */
    private List mediaItems;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private Activity activity;
    /**
     * Position to ZoomImageView for picture pages the pager currently holds, including GIF pages
     * whose zoom view is hidden.
     */
    private Map pictureViews = null;
    /**
     * Position to VideoPlayer for video pages the pager currently holds; entries are removed in
     * destroyItem after the player is released.
     */
    private Map videoPlayers = null;
    private ImageLoader imageLoader = new ImageLoader2();

    /**
     * One instance of each forwarder is shared by every page. Both read clickListener at tap time,
     * so a listener set after pages exist still receives the taps.
     */
    private ZoomSingleClickListener singleClickListener = new ZoomSingleClickListener();
    private ItemClickListener itemClickListener = new ItemClickListener();

    /**
     * A null list is swapped for an empty one here, so getCount returns 0 instead of failing.
     */
    public MultiSendAdapter(Activity activity, List<MediaItem> mediaItems) {
        ErrorLogHelper.logError("", "MultiSendAdapter prepare");
        if (mediaItems == null) {
            mediaItems = new ArrayList<>();
        }

        inflater = LayoutInflater.from(activity);
        pictureViews = ArrayMapFactory.newMap();
        videoPlayers = ArrayMapFactory.newMap();
        this.activity = activity;
        this.mediaItems = mediaItems;
    }

    @Override
    public ZoomImageView getItem(int position) {
        // Returns null for a video page or a position the pager has not instantiated, since only
        // live picture pages are in the map.
        return (ZoomImageView)pictureViews.get(position);
    }

    public MediaItem getMediaItem(int position) {
        // Any exception from the list, such as an index out of range, is swallowed and turned into
        // a null result.
        try {
            return (MediaItem) mediaItems.get(position);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {
        // Uses the same duration test as instantiateItem, so the teardown always matches the kind
        // of page that was built.
        if (getMediaItem(position).getDuration() > 0) {
            Date start = new Date(System.currentTimeMillis());
            // The player is released on the main thread before the page is removed. The log
            // reports the time both take.
            releaseVideoPlayer(position);
            container.removeView((View) object);
            Date end = new Date(System.currentTimeMillis());
            ErrorLogHelper.logError("", "destroyItem video =" + (end.getTime() - start.getTime()));

        } else {
            // Picture branch: the map entry goes first, so getItem stops returning a view that is
            // leaving the pager.
            pictureViews.remove(position);
            View view = ((View) object);
            container.removeView(view);
            PictureHolder holder = (PictureHolder) view.getTag(ViewIds3.hwmconf_holderKey);
            // Drops the zoom view's reference to the decoded image once the page is gone. A view
            // with no drawable, or a drawable with no bitmap, is left unchanged.
            BitmapDrawable bmpDrawable = (BitmapDrawable) holder.zoomImageView.getDrawable();
            if (bmpDrawable != null && bmpDrawable.getBitmap() != null) {
                holder.zoomImageView.setImageBitmap(null);
            }
        }
    }

    private void releaseVideoPlayer(final int position) {
        // A position with no recorded player does nothing, so a repeated release is harmless.
        VideoPlayer temp = (VideoPlayer) videoPlayers.get(position);
        if (temp != null) {
            temp.release();
            videoPlayers.remove(position);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private class ZoomSingleClickListener implements ZoomImageView.SingleClickListener {
        @Override
        public void onSingleClick(View v) {
            if (MultiSendAdapter.this.clickListener != null) {
                MultiSendAdapter.this.clickListener.onClick(v);
            }
        }
        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (MultiSendAdapter.this.clickListener != null) {
                MultiSendAdapter.this.clickListener.onClick(v);
            }
        }
    }


    /**
     * Null for picture pages and for video pages that are not currently instantiated.
     */
    public VideoPlayer getVideoPlayer(int position) {
        return (VideoPlayer) videoPlayers.get(position);
    }

    @Override
    public int getCount() {
        return mediaItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PictureHolder holder;

        // The page kind rests only on the item's duration: any value above zero gives a video
        // page.
        MediaItem mediaItem = getMediaItem(position);

        if (mediaItem.getDuration() > 0) {
            ErrorLogHelper.logError("", "instantiateItem video");
            View view = inflater.inflate(R.layout.hwmconf_mediapicker_video_player, container, false);
            VideoViewHolder videoHolder = new VideoViewHolder(view);
            // The timing covers only the VideoPlayer constructor, which wires views and starts a
            // thumbnail load. The MediaPlayer itself is built later, when the surface is created.
            Date start = new Date(System.currentTimeMillis());
            VideoPlayer videoPlayer = new VideoPlayer(videoHolder, activity, mediaItem.getFilePath());
            Date end = new Date(System.currentTimeMillis());
            long diff = end.getTime() - start.getTime();
            videoPlayers.put(position, videoPlayer);
            ErrorLogHelper.logError("", "setVideoView null ==" + diff);
            container.addView(view);

            return view;
        } else {
            View view = inflater.inflate(R.layout.hwmconf_mediapicker_picture_scan, container, false);
            holder = new PictureHolder();
            view.setTag(ViewIds3.hwmconf_holderKey, holder);
            holder.imageView = (ImageView) view.findViewById(ViewIds3.glide_iv);
            holder.zoomImageView = (ZoomImageView) view.findViewById(ViewIds3.zoom_iv);
            // The zoom view's id becomes the page position, so a click listener receiving this
            // view can read the page index from getId().
            holder.zoomImageView.setId(position);
            // Zoom is limited to between 0.3 and 8 times.
            holder.zoomImageView.setMaxScaleMultiple(8);
            holder.zoomImageView.setMinScaleMultiple(0.3f);
            pictureViews.put(position, holder.zoomImageView);
            String imgUrl = mediaItem.getFilePath();

            // GIFs go to the plain ImageView with the zoom view hidden and its single click
            // cleared, so taps on them reach clickListener only through the page's own click
            // listener.
            if (ImageFormatUtil.isGif(imgUrl)) {
                holder.zoomImageView.setVisibility(View.GONE);
                holder.zoomImageView.setSingleClick(null);
                holder.imageView.setVisibility(View.VISIBLE);
                imageLoader.displayUrl(activity, imgUrl, holder.imageView, 0);
            } else {
                holder.imageView.setVisibility(View.GONE);
                holder.zoomImageView.setVisibility(View.VISIBLE);
                holder.zoomImageView.setSingleClick(singleClickListener);
                imageLoader.displayUrl(activity, imgUrl, holder.zoomImageView, 0);
            }

            // Taps on the page outside the zoom view are forwarded too.
            view.setOnClickListener(this.itemClickListener);
            container.addView(view);
            return view;
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // the position-keyed maps are refilled under the current positions.
        return POSITION_NONE;
    }

    private static class PictureHolder {
        public ImageView imageView;
        public ZoomImageView zoomImageView;
    }

    /**
     * Looks up the video controls once from the inflated layout. VideoPlayer copies these
     * references in its constructor.
     */
    private static class VideoViewHolder {
        private ImageView playerStartImage;
        private Button playButton;
        private ImageView bigPlayImage;
        private SurfaceView surfaceView;
        private TextView videoSizeText;
        private ProgressBar seekBar;
        private RelativeLayout seekBarLayout;
        private TextView currentTimeText;
        private TextView totalTimeText;

        public VideoViewHolder(View view) {
            playerStartImage = (ImageView) view.findViewById(ViewIds3.rlPlayerStart);
            playButton = (Button) view.findViewById(ViewIds3.btn_play);
            bigPlayImage = (ImageView) view.findViewById(ViewIds3.play_btn_big);
            surfaceView = (SurfaceView) view.findViewById(ViewIds3.svPlayer);
            videoSizeText = (TextView) view.findViewById(ViewIds3.videoSize);
            seekBar = (ProgressBar) view.findViewById(ViewIds3.sbVideo);
            seekBarLayout = (RelativeLayout) view.findViewById(ViewIds3.rlSeekBar);
            currentTimeText = (TextView) view.findViewById(ViewIds3.tvCurrTime);
            totalTimeText = (TextView) view.findViewById(ViewIds3.tvTotalTime);
        }
    }

    /**
     * Owns one MediaPlayer bound to a SurfaceView, plus the play buttons, thumbnail, seek bar and
     * time labels of one video page. It must be built on a thread with a Looper, since its Handler
     * binds to the creating thread.
     */
    public static class VideoPlayer {
        private Button playButton;
        private ImageView bigPlayImage;
        private SurfaceHolder surfaceHolder;
        private SurfaceView surfaceView;
        private TextView videoSizeText;
        private MediaPlayer mediaPlayer = null;
        private ProgressBar seekBar;
        private RelativeLayout seekBarLayout;
        private TextView currentTimeText;
        private TextView totalTimeText;
        private ImageView playerStartImage;
        /**
         * Only written through setDurationText, which keeps it at no less than 1000 ms.
         */
        private int durationMs = 1000;

        private String filePath = "";
        private Activity activity = null;
        /**
         * prepared is set by onPrepared; completed runs from completion until the next play;
         * playing records whether play last started the video; resumeOnFocus marks a resume
         * pending after focus loss.
         */
        private boolean prepared;
        private boolean completed;
        private boolean playing;
        /**
         * True between surfaceDestroyed and the next surfaceCreated, which uses it to keep the
         * existing player instead of building a new one.
         */
        private boolean surfaceDestroyed = false;
        private boolean resumeOnFocus;

        public VideoPlayer(VideoViewHolder holder, Activity activity, String path) {
            this.playerStartImage = holder.playerStartImage;
            this.playButton = holder.playButton;
            this.bigPlayImage = holder.bigPlayImage;
            this.surfaceView = holder.surfaceView;
            this.videoSizeText = holder.videoSizeText;
            this.seekBar = holder.seekBar;
            this.seekBarLayout = holder.seekBarLayout;
            this.currentTimeText = holder.currentTimeText;
            this.totalTimeText = holder.totalTimeText;
            this.activity = activity;
            this.filePath = path;
            // The listener fields are written below this constructor, but instance field
            // initializers run before the constructor body, so setupViews registers non-null
            // listeners.
            setupViews();
        }

        private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                ErrorLogHelper.logError("", "player prepare onPrepared...");
                // The label and the seek bar maximum both use the player's duration in
                // milliseconds, so getCurrentPosition values can be fed straight into the bar.
                setDurationText(VideoPlayer.this.mediaPlayer.getDuration());
                seekBar.setMax(mediaPlayer.getDuration());
                prepared = true;
                resumeOnFocus = false;
            }
        };

        /**
         * Message 8 refreshes the seek bar and current time and reschedules itself; message 80
         * starts playback.
         */
        private Handler progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 8:
                        if (mediaPlayer != null && !completed) {
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            seekBar.setProgress(currentPosition);
                            currentTimeText.setText(formatTime(currentPosition));
                            // Reschedules only while playing with more than a second left. For
                            // example, duration 5000 and position 4200 leave 800, so the loop
                            // stops and the completion listener resets the bar.
                            if (mediaPlayer.isPlaying() && mediaPlayer.getDuration() - currentPosition > 1000) {
                                scheduleProgressUpdate(1000);
                            }
                        }
                        break;
                    case 80:
                        play();
                        break;
                    default:
                        break;
                }
            }
        };

        private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int focusChange) {
                // -2 is AudioManager.AUDIOFOCUS_LOSS_TRANSIENT. Whether the video was playing is
                // saved before pausing, and a true flag makes pause keep the focus request
                // registered so the gain can arrive.
                if (focusChange == -2) {
                    resumeOnFocus = playing;
                    pause();
                } else {
                    // 1 is AUDIOFOCUS_GAIN; playback restarts only if a resume was recorded, and
                    // the flag is then cleared.
                    if (focusChange == 1) {
                        if (resumeOnFocus) {
                            play();
                            resumeOnFocus = false;
                        }
                    } else {
                        // -1 is AUDIOFOCUS_LOSS. The flag is set from the playing state that pause
                        // leaves behind.
                        if (focusChange == -1) {
                            pause();
                            resumeOnFocus = !playing;
                        }
                    }
                }
            }
        };

        private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ErrorLogHelper.logError("", "player onCompletion...");
                // A completed player is rebuilt by the next surfaceCreated, while a tap on play
                // restarts the existing one.
                completed = true;
                playing = false;
                if (activity != null) {
                    ((PictureScanActivity) activity).setBottomVisible(true);
                }

                if (VideoPlayer.this.mediaPlayer != null) {
                    seekBar.setProgress(0);
                }
                playerStartImage.setVisibility(View.VISIBLE);
                bigPlayImage.setVisibility(View.VISIBLE);
                // Restores the stopped look: thumbnail and large play icon visible, small button
                // showing play, clock at zero and focus given up.
                playButton.setBackgroundResource(DrawableResourceIds2.hwmconf_mediapicker_icon_video_play_select);

                currentTimeText.setText(formatTime(0));
                progressHandler.removeMessages(96);
                releaseAudioFocus();
                resumeOnFocus = false;
            }
        };

        private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false from an error listener makes MediaPlayer call the completion
                // listener next, so an error also leaves the page in its stopped state.
                return onVideoError(mp, what, extra);
            }
        };

        private void setupViews() {
            this.playButton.setOnClickListener(this.clickListener);
            this.bigPlayImage.setOnClickListener(this.clickListener);
            this.surfaceView.setOnClickListener(this.clickListener);
            this.surfaceHolder = this.surfaceView.getHolder();
            this.surfaceHolder.addCallback(this.surfaceCallback);
            this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // The thumbnail is drawn over the surface until play hides it. Failures are only
            // logged, leaving the placeholder.
            loadThumbnail();
        }

        private void setDurationText(int duration) {
            // Clips shorter than a second are shown and stored as 1000 ms; for example, 400
            // becomes 1000.
            if (duration < 1000) {
                duration = 1000;
            }

            this.durationMs = duration;
            String totaltime = formatTime(duration);
            totalTimeText.setText(totaltime);
        }

        private void releasePlayer() {
            // Stop runs only when playing, then reset and release. An IllegalStateException part
            // way leaves the field non-null and is only logged.
            if (this.mediaPlayer != null) {
                try {
                    if (this.mediaPlayer.isPlaying()) {
                        this.mediaPlayer.stop();
                    }
                    this.mediaPlayer.reset();
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                } catch (IllegalStateException e) {
                    ErrorLogHelper.logWarning("", e.toString());
                }
            }
        }

        private boolean onVideoError(MediaPlayer mp, int what, int extra) {
            ErrorLogHelper.logError("", "what = " + what + "/extra = " + extra);
            return false;
        }

        private String formatTime(int time) {
            return TimeFormatUtil.formatTime(time, "mm:ss");
        }

        private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                ErrorLogHelper.logError("", "format = " + format + "width = " + width + "/height = " + height);
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // Nothing is built while the activity is finishing.
                    if (activity.isFinishing()) {
                        ErrorLogHelper.logError("", "activity is finishing, will not continue.");
                        return;
                    }
                    // A new player is built on the first creation (surfaceDestroyed still false),
                    // when none exists, or after completion. Only a surface recreated mid-video
                    // reuses the existing player and its position.
                    if (mediaPlayer == null || !surfaceDestroyed || completed) {
                        ErrorLogHelper.logError("", "init");
                        initPlayer();
                    }

                    // The new surface must be attached each time, because the old one was
                    // destroyed.
                    mediaPlayer.setDisplay(holder);

                    // Resumes only when the surface comes back and the player had moved past 100
                    // ms, so a video never started stays paused.
                    if (surfaceDestroyed && mediaPlayer.getCurrentPosition() > 100) {
                        play();
                    }
                    surfaceDestroyed = false;
                } catch (Exception e) {
                    ErrorLogHelper.logWarning("", e.toString());
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                ErrorLogHelper.logError("", "destroy");
                // Pausing here gives up focus unless a resume is pending. Clearing resumeOnFocus
                // afterwards stops a later focus gain from restarting a video that has no surface.
                surfaceDestroyed = true;
                pause();
                resumeOnFocus = false;
            }
        };

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // play_btn_big, btn_play and the surface all toggle play and pause. A manual toggle
                // cancels any pending resume after focus loss.
                if (id == ViewIds3.play_btn_big || id == ViewIds3.btn_play) {
                    if (playing) {
                        pause();
                    } else {
                        play();
                    }
                    resumeOnFocus = false;
                } else if (id == ViewIds3.svPlayer) {
                    if (playing) {
                        pause();
                    } else {
                        play();
                    }
                    resumeOnFocus = false;
                }
            }
        };

        private void initPlayer() {
            // If the file cannot be opened, the old player is left untouched and the failure is
            // only logged.
            File file = FileUtil.getFile(this.filePath);
            try (FileInputStream fis = new FileInputStream(file)) {
                // The previous player is released only after the file has opened.
                releasePlayer();
                mediaPlayer = new MediaPlayer();
                // Each size report resizes the surface to the video's aspect ratio.
                this.mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> onVideoSizeChanged(mp, width, height));
                // Shows the duration held so far (1000 on a first init) until onPrepared replaces
                // it with the real one.
                setDurationText(durationMs);
                this.mediaPlayer.setOnPreparedListener(preparedListener);
                this.mediaPlayer.setOnCompletionListener(completionListener);
                this.mediaPlayer.setOnErrorListener(errorListener);
                this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // MediaPlayer allows the descriptor to be closed once setDataSource returns, so
                // closing fis at the end of the try is fine.
                this.mediaPlayer.setDataSource(fis.getFD());
                // prepare is synchronous and blocks the calling thread, here the surface callback
                // on the main thread, until the file is ready.
                this.mediaPlayer.prepare();

                // Start followed at once by pause leaves the player paused at the start. The
                // playing flag stays false, so the controls still show play.
                this.mediaPlayer.start();
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                }
            } catch (FileNotFoundException e) {
                ErrorLogHelper.logWarning("", e.toString());
            } catch (IOException e) {
                ErrorLogHelper.logWarning("", e.toString());
            }
        }

        private void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            ErrorLogHelper.logError("", "width = " + width + "/height = " + height);
            // MediaPlayer reports zero width or height when the size is unknown or there is no
            // video track, so no resize is done then.
            if (width != 0 && height != 0) {
                adjustSurfaceSize(width, height);
            } else {
                ErrorLogHelper.logError("", "invalid video width(" + width + ") or height(" + height + ")");
            }
        }

        private void loadThumbnail() {
            try {
                File thumb = new File(this.filePath);
                com.bumptech.glide.Glide.with(activity).load(thumb).transition(ImageRequestOptions.create())
                        .apply(new com.bumptech.glide.request.RequestOptions().placeholder(HwmconfDrawableIds.hwmconf_mediapicker_circle_video_default)).into(playerStartImage);
            } catch (Exception e) {
                ErrorLogHelper.logError("", e.toString());
            }
        }

        private boolean requestAudioFocus() {
            AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            int result = am.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
            ErrorLogHelper.logError("", "result = " + result);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }

        private void releaseAudioFocus() {
            AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(this.audioFocusListener);
        }

        /**
         * Sizes the surface to fit the screen while keeping the video's aspect ratio, then centers
         * it.
         */
        private void adjustSurfaceSize(int width, int height) {
            if (width == 0) {
                ErrorLogHelper.logWarning("", "height = " + height);
                return;
            }

            WindowManager wm = activity.getWindowManager();
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int screenW = dm.widthPixels;
            int screenH = dm.heightPixels;
            ErrorLogHelper.logError("", "dm.widthPixels = " + dm.widthPixels + "dm.heightPixels = " + dm.heightPixels);
            // Downscales by the larger ratio. For example, 1920x1080 on a 1080x2340 screen gives
            // ratios 1.78 and 0.46, so the surface is 1080x608 after rounding up.
            if (width > screenW || height > screenH) {
                float max = Math.max((float) width / (float) screenW, (float) height / (float) screenH);
                width = (int) Math.ceil((float) width / max);
                height = (int) Math.ceil((float) height / max);
            } else if (screenW < screenH) {
                float scale = Math.min((float) screenW / (float) width, (float) screenH / (float) height);
                width = (int) (width * scale);
                height = (int) (height * scale);
            } else {
                // On a landscape or square screen the height is filled instead, unless the width
                // would then exceed the screen. For example,
                // 640x480 on a 2340x1080 screen gives a scale of 2.25 and a 1440x1080 surface.
                float scale = Math.min((float) screenH / (float) height, (float) screenW / (float) width);
                height = (int) (height * scale);
                width = (int) (width * scale);
            }

            // The surface keeps the screen on while it is shown.
            this.surfaceHolder.setKeepScreenOn(true);
            RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(width, height);
            videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.surfaceView.setLayoutParams(videoParams);
        }

        /**
         * Public so that a caller holding the player from getVideoPlayer can pause it.
         */
        public void pause() {
            try {
                // Does nothing unless the video is actually playing. Audio focus is given up
                // before pausing unless a resume on focus gain is pending. activity must be a
                // PictureScanActivity.
                if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                    if (!resumeOnFocus) {
                        releaseAudioFocus();
                    }
                    this.mediaPlayer.pause();
                    playButton.setBackgroundResource(DrawableResourceIds2.hwmconf_mediapicker_icon_video_play_select);
                    bigPlayImage.setVisibility(View.VISIBLE);
                    bigPlayImage.setVisibility(View.VISIBLE);
                    playerStartImage.setVisibility(View.VISIBLE);
                    // Undoes the keepScreenOn call made in play.
                    DisplayUtils.releaseScreenOn(activity);
                    playing = false;
                    ((PictureScanActivity) activity).setBottomVisible(true);
                }
            } catch (Exception e) {
                ErrorLogHelper.logWarning("", e.toString());
            }
        }

        /**
         * Acts only when a player exists and is not playing. An unprepared player is rebuilt
         * first, which replaces mediaPlayer.
         */
        private void play() {
            try {
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    if (!prepared) {
                        initPlayer();
                    }

                    // Focus is requested on every start, and the result does not stop playback.
                    requestAudioFocus();
                    mediaPlayer.start();
                    // A zero delay refreshes the seek bar at once, then the handler repeats every
                    // second.
                    scheduleProgressUpdate(0);
                    playing = true;
                    completed = false;
                    playerStartImage.setVisibility(View.GONE);
                    bigPlayImage.setVisibility(View.GONE);
                    playButton.setBackgroundResource(DrawableResourceIds2.hwmconf_mediapicker_icon_video_pause_select);
                    ((PictureScanActivity) activity).setBottomVisible(false);
                    DisplayUtils.keepScreenOn(activity);
                }
            } catch (Exception e) {
                ErrorLogHelper.logWarning("", e.toString());
            }
        }

        private void scheduleProgressUpdate(int updateTimeMillis) {
            // The message is obtained first and pending ones removed after, so exactly one
            // progress update stays queued. The removal cannot affect msg, which is not yet
            // queued.
            Message msg = progressHandler.obtainMessage(8);
            progressHandler.removeMessages(8);
            progressHandler.sendMessageDelayed(msg, updateTimeMillis);
        }

        /**
         * Frees the MediaPlayer. The adapter calls this on the main thread in destroyItem.
         */
        public void release() {
            releasePlayer();
        }
    }
}
