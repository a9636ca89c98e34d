/*
 * Hosts a full-screen camera screen that shows the live preview, lets the user take a photo or
 * record a short video, and shows the result for confirmation. Touch gestures and capture-layout
 * buttons are forwarded to a CameraController, and the CameraManager singleton calls back through
 * the CallListener methods to start the preview, show the photo, play the recorded clip and reset
 * the view state. Surface callbacks open and destroy the camera, so the preview can start only
 * after the SurfaceHolder exists. The preview aspect ratio is measured once and then passed to
 * every preview, switch, record and restart call. Playback of the recorded clip is set up on a
 * worker thread and guarded by a lock and a session counter shared with stopVideo.
 */
package com.huawei.hwmcommonui.media.takecamera.view;

import com.huawei.CloudLink.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;
import unnamed.ViewIds2;

import unnamed.HwmconfStringIds;
import com.huawei.foundation.ThreadUtil;
import com.huawei.foundation.utils.DisplayUtil;
import unnamed.FileUtil;
import com.huawei.hwmcommonui.media.takecamera.listener.BackListener;
import com.huawei.hwmcommonui.media.takecamera.listener.CaptureListener;
import com.huawei.hwmcommonui.media.takecamera.listener.ErrorListener;
import com.huawei.hwmcommonui.media.takecamera.listener.HCameraListener;
import com.huawei.hwmcommonui.media.takecamera.listener.TypeListener;
import com.huawei.hwmcommonui.media.takecamera.controller.CameraController;

import java.io.IOException;
import unnamed.ErrorLogHelper;

public class HICameraView extends FrameLayout implements CameraManager.CallListener, SurfaceHolder.Callback,
        FocusCallback {
    private static final String TAG = HICameraView.class.getSimpleName();

    private HCameraListener hCameraListener;

    private VideoView videoPreview;

    private ImageView photoView;

    private View cameraLayout;

    private CaptureLayout captureLayout;

    private FocusView focusView;

    private Bitmap photoBitmap;

    private Bitmap videoCover;

    private String videoPath;

    private CameraController cameraController;

    private Context context;

    private MediaPlayer mediaPlayer;

    /**
     * Height divided by width of the preview, computed on the first measure; 0 means not yet
     * measured.
     */
    private float ratio = 0.0F;

    /**
     * Pinch-distance change in pixels needed before a zoom step is sent; set in initDimensions
     * from the screen width.
     */
    private int zoomStep = 0;

    /**
     * When true, the next two-finger move takes its finger distance as the new baseline instead of
     * zooming.
     */
    private boolean pointerReset = true;

    private float lastDistance = 0.0F;

    private int screenWidth;

    private BackListener backListener;

    private ErrorListener errorListener;

    private int duration;

    private int iconRes;

    /**
     * Bumped by stopVideo; playVideo snapshots it so its background task can tell a stop came in
     * before it ran. Volatile because the snapshot is read outside the lock.
     */
    private volatile int videoSession;

    public HICameraView(Context context) {
        this(context, null);
    }

    public HICameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HICameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Styled attributes must be read before initViews, which passes iconRes and duration to
        // child views; the array is recycled right after.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.hwmconf_CameraView, defStyleAttr, 0);
        ta.getDimensionPixelSize(R.styleable.hwmconf_CameraView_hwmconf_iconMargin, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.0F, getResources().getDisplayMetrics()));
        this.iconRes = ta.getResourceId(R.styleable.hwmconf_CameraView_hwmconf_iconSrc, R.drawable.ic_camera);
        // Defaults to 10 000 ms when the attribute is absent; handed to captureLayout.setDuration
        // in initViews.
        this.duration = ta.getInteger(R.styleable.hwmconf_CameraView_hwmconf_duration_max, 10 * 1000);
        ta.recycle();
        // initDimensions creates cameraController, which the click and capture listeners
        // registered in initViews call into.
        initDimensions();
        initViews();
    }

    private void initDimensions() {
        this.screenWidth = DisplayUtil.getScreenWidth(this.context);
        // For a 1080 px wide screen this gives (int) 67.5 = 67 px per zoom step.
        this.zoomStep = (int) (this.screenWidth / 16.0F);
        this.cameraController = new CameraController(getContext(), this);
    }

    private void initViews() {
        // Lets FrameLayout's own onDraw run, which a ViewGroup skips by default.
        setWillNotDraw(false);
        View view = LayoutInflater.from(this.context).inflate(R.layout.media_camera_view, this);
        // Pads the title by the status bar height so it sits below the status bar.
        findViewById(ViewIds2.camera_view_title).setPadding(0, DisplayUtil.getStatusBarHeight(getContext()), 0, 0);
        this.videoPreview = view.findViewById(ViewIds2.video_preview);
        this.photoView = view.findViewById(ViewIds2.image_photo);
        this.cameraLayout = view.findViewById(ViewIds2.relative_camera);
        ImageView imageSwitch = view.findViewById(ViewIds2.image_switch);
        imageSwitch.setImageResource(this.iconRes);
        this.captureLayout = view.findViewById(ViewIds2.capture_layout);
        this.captureLayout.setDuration(this.duration);
        this.focusView = view.findViewById(ViewIds2.focus_view);
        View ivBack = view.findViewById(ViewIds2.ic_back);
        // Makes this view receive surfaceCreated and surfaceDestroyed, which open and destroy the
        // camera.
        this.videoPreview.getHolder().addCallback(this);
        ivBack.setOnClickListener(v -> {
            if (this.backListener != null) {
                this.backListener.onBack();
            }
        });
        this.cameraLayout.setOnClickListener(v -> this.cameraController.switchCamera(this.videoPreview.getHolder(), this.ratio));
        this.captureLayout.setCaptureListener(new CaptureListener() {
            @Override
            public void recordStart() {
                // Hides the camera-switch control while recording; recordShort and setViewState
                // show it again.
                HICameraView.this.cameraLayout.setVisibility(INVISIBLE);
                HICameraView.this.cameraController.record(HICameraView.this.videoPreview.getHolder().getSurface(),
                        HICameraView.this.ratio);
            }

            @Override
            public void recordError() {
                if (HICameraView.this.errorListener != null) {
                    HICameraView.this.errorListener.onRecordError();
                }
            }

            @Override
            public void recordShort(long time) {
                HICameraView.this.captureLayout.setTextWithAnimation("\u5f55\u5236\u65f6\u95f4\u8fc7\u77ed");
                HICameraView.this.cameraLayout.setVisibility(VISIBLE);
                // Defers the stop so it runs 1500 - time ms later; with time 600 the stop runs
                // after 900 ms.
                HICameraView.this.postDelayed(() -> HICameraView.this.cameraController
                        .stopRecord(true, time), (long) (1500 - time));
            }

            @Override
            public void recordEnd(long time) {
                HICameraView.this.cameraController.stopRecord(false, time);
            }

            @Override
            public void recordZoom(float f) {
                // Forwards the capture layout's zoom value with a fixed code; pinch zoom in
                // onTouchEvent uses a different code.
                HICameraView.this.cameraController.zoom(f, 144);
            }

            @Override
            public void takePictures() {
                HICameraView.this.cameraLayout.setVisibility(INVISIBLE);
                HICameraView.this.cameraController.capture();
            }
        });
        this.captureLayout.setTypeListener(new TypeListener() {
            @Override
            public void confirm() {
                HICameraView.this.cameraController.confirm();
            }

            @Override
            public void cancel() {
                // Cancel passes the holder and ratio so the controller can work with the live
                // preview surface again.
                HICameraView.this.cameraController.cancel(HICameraView.this.videoPreview.getHolder(),
                        HICameraView.this.ratio);
            }
        });
    }

    /**
     * The player is stopped if it is playing, then released and cleared in any state. A
     * playVideo setup that has not run yet is abandoned.
     */
    public void stopVideo() {
        // Same lock as playVideo's background task, so release cannot interleave with player
        // setup.
        synchronized (this) {
            // Invalidates any playVideo task that has been queued but has not yet taken the lock.
            this.videoSession++;
            if (this.mediaPlayer != null) {
                // stop is called only while playing, but release runs in every state.
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                }
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float height = this.videoPreview.getMeasuredHeight();
        float width = this.videoPreview.getMeasuredWidth();
        // Computed only once, so later measures after adjustLayoutHeight shrinks the preview do
        // not change it; a 1080 x 1920 preview gives 1.777.
        if (this.ratio == 0.0F) {
            this.ratio = height / width;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true below, so this view keeps receiving the rest of each gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getPointerCount() == 1) {
                    // A single-finger press asks the controller to focus at the touch point.
                    focusAt(event.getX(), event.getY());
                }
                if (event.getPointerCount() == 2) {
                    ErrorLogHelper.logDebug(TAG, "ACTION_DOWN = 2");
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    // A one-finger move re-arms the baseline so a later pinch starts fresh.
                    this.pointerReset = true;
                }
                if (event.getPointerCount() == 2) {
                    float point_1_x = event.getX(0);
                    float point_1_y = event.getY(0);
                    float point_2_x = event.getX(1);
                    float point_2_y = event.getY(1);
                    // Euclidean distance between the first two pointers.
                    float result = (float) Math.sqrt(Math.pow((point_1_x - point_2_x), 2)
                            + Math.pow((point_1_y - point_2_y), 2));
                    // The first two-finger move after a reset only records the baseline and never
                    // zooms.
                    if (this.pointerReset) {
                        this.lastDistance = result;
                        this.pointerReset = false;
                    }
                    // Integer division truncates toward zero, so a zoom fires once the distance
                    // changes by at least zoomStep in either direction: with zoomStep 67, +70 or
                    // -70 zooms, +50 does not. The baseline is then re-armed.
                    if ((int) (result - this.lastDistance) / this.zoomStep != 0) {
                        this.cameraController.zoom(result - this.lastDistance,
                                145);
                        this.pointerReset = true;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // Lifting the finger ends the pinch so the next one re-baselines.
                this.pointerReset = true;
                break;

            default:
                break;
        }

        return true;
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        // Kept locally for recordError and also handed to the CameraManager singleton.
        CameraManager.getInstance().setErrorListener(errorListener);
    }

    public void setFeatures(int features) {
        this.captureLayout.setButtonFeatures(features);
    }

    public void setHCameraListener(HCameraListener hCameraListener) {
        this.hCameraListener = hCameraListener;
    }

    public void setMediaQuality(int quality) {
        // Not stored here; only the singleton keeps the quality.
        CameraManager.getInstance().setMediaQuality(quality);
    }

    public void setSaveVideoPath(String path) {
        CameraManager.getInstance().setSaveVideoPath(path);
    }

    public void setTip(String tip) {
        this.captureLayout.setTip(tip);
    }

    public void showTip() {
        this.captureLayout.showTip(HwmconfStringIds.hwmconf_take_pic_or_video);
    }

    private void adjustLayoutHeight(float videoWidth, float videoHeight) {
        // Only landscape clips shrink the preview height to keep their aspect; portrait clips keep
        // the current layout. A 1280 x 720 clip in a 1080 px wide view gives 607 px, centred.
        if (videoWidth > videoHeight) {
            float layoutHeight = videoHeight / videoWidth * getWidth();
            FrameLayout.LayoutParams surface = new FrameLayout.LayoutParams(-1, (int) layoutHeight);
            surface.gravity = 17;
            this.videoPreview.setLayoutParams(surface);
        }
    }

    private void focusAt(final float x, final float y) {
        // The callback hides the focus ring; showing it happens in showFocusView.
        this.cameraController.focus(x, y,
                () -> HICameraView.this.focusView.setVisibility(View.INVISIBLE));
    }

    @Override
    public void startCamera() {
        CameraManager.getInstance().startPreview(this.videoPreview.getHolder(), this.ratio);
    }

    @Override
    public void setViewState(int state) {
        // Whatever the state, the switch control is shown and the capture layout reset after the
        // switch.
        switch (state) {
            case 1:
                this.photoView.setVisibility(View.INVISIBLE);
                break;

            case 2:
                stopVideo();
                // Deletes the clip saved by the last playVideo before restarting the preview.
                FileUtil.deleteFile(this.videoPath);
                this.videoPreview.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                this.cameraController.restart(this.videoPreview.getHolder(), this.ratio);
                break;

            case 3:
                break;

            case 4:
                // Restores the full-size preview that adjustLayoutHeight may have shrunk.
                this.videoPreview.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                break;

            default:
                break;
        }

        this.cameraLayout.setVisibility(VISIBLE);
        this.captureLayout.resetLayout();
    }

    @Override
    public void onCaptureConfirmed(int typeCapture) {
        // Photos deliver the bitmap kept by showPhoto; videos stop playback, restore and restart
        // the preview, then deliver the path and cover kept by playVideo.
        switch (typeCapture) {
            case 1:
                this.photoView.setVisibility(View.INVISIBLE);
                if (this.hCameraListener != null) {
                    this.hCameraListener.captureSuccess(this.photoBitmap);
                }
                break;

            case 2:
                stopVideo();
                this.videoPreview.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                this.cameraController.restart(this.videoPreview.getHolder(), this.ratio);
                if (this.hCameraListener != null) {
                    this.hCameraListener.recordSuccess(this.videoPath, this.videoCover);
                }
                break;

            default:
                break;
        }

        this.captureLayout.resetLayout();
    }

    @Override
    public void showPhoto(Bitmap bitmap, boolean isVertical) {
        if (isVertical) {
            this.photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            this.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        this.photoView.setImageBitmap(bitmap);
        this.photoView.setVisibility(VISIBLE);
        // Kept so onCaptureConfirmed can hand it to the listener.
        this.photoBitmap = bitmap;
        this.captureLayout.showTypeButtons();
        this.captureLayout.startTypeAnimation();
    }

    @Override
    public void playVideo(Bitmap coverBitmap, String videoPath) {
        this.videoPath = videoPath;
        this.videoCover = coverBitmap;
        // Snapshot taken on the calling thread; the task compares it under the lock.
        final int session = this.videoSession;
        ThreadUtil.getInstance().execute(() -> {
            synchronized (HICameraView.this) {
                // A stopVideo call since the snapshot means this setup is abandoned.
                if (session != this.videoSession) {
                    return;
                }
                try {
                    // Reuses an existing player via reset instead of allocating a new one.
                    if (this.mediaPlayer == null) {
                        this.mediaPlayer = new MediaPlayer();
                    } else {
                        this.mediaPlayer.reset();
                    }
                    this.mediaPlayer.setDataSource(videoPath);
                    this.mediaPlayer.setSurface(this.videoPreview.getHolder().getSurface());
                    this.mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Reshapes the preview once the clip's real size is known.
                    this.mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) ->
                            HICameraView.this.adjustLayoutHeight(mp.getVideoWidth(), mp.getVideoHeight()));
                    // prepare below is synchronous; the prepared listener starts looping playback.
                    this.mediaPlayer.setOnPreparedListener(mp -> mp.start());
                    this.mediaPlayer.setLooping(true);
                    this.mediaPlayer.prepare();
                } catch (IOException e) {
                    ErrorLogHelper.logError(TAG, "[playVideo]: " + e.toString());
                }
            }
        });
    }

    @Override
    public boolean showFocusView(float focusX, float focusY) {
        // Taps on or below the top of the capture layout show no focus ring and return false.
        if (focusY > this.captureLayout.getTop()) {
            return false;
        }

        this.focusView.setVisibility(VISIBLE);
        // Clamps the centre so the ring stays on screen and above the capture layout; vertical
        // limits also use the ring's width. With a 120 px ring, a tap at x = 20 is moved to 60.
        if (focusX < this.focusView.getWidth() / 2.0F) {
            focusX = this.focusView.getWidth() / 2.0F;
        }

        if (focusX > this.screenWidth - this.focusView.getWidth() / 2.0F) {
            focusX = this.screenWidth - this.focusView.getWidth() / 2.0F;
        }

        if (focusY < this.focusView.getWidth() / 2.0F) {
            focusY = this.focusView.getWidth() / 2.0F;
        }

        if (focusY > this.captureLayout.getTop() - this.focusView.getWidth() / 2.0F) {
            focusY = this.captureLayout.getTop() - this.focusView.getWidth() / 2.0F;
        }

        this.focusView.setX(focusX - this.focusView.getWidth() / 2.0F);
        this.focusView.setY(focusY - this.focusView.getHeight() / 2.0F);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.focusView, "scaleX", 1.0F, 0.6F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.focusView, "scaleY", 1.0F, 0.6F);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this.focusView, "alpha", 1.0F, 0.4F, 1.0F, 0.4F, 1.0F, 0.4F, 1.0F);
        AnimatorSet set = new AnimatorSet();
        // Shrinks from 1.0 to 0.6 scale, then blinks alpha; each animation lasts 400 ms.
        set.play(scaleX).with(scaleY).before(alpha);
        set.setDuration(400L);
        set.start();
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera off the UI thread, passing this view as the call listener.
        ThreadUtil.getInstance().execute(() -> CameraManager.getInstance().openCamera(HICameraView.this));
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera whenever the preview surface goes away.
        CameraManager.getInstance().destroyCamera();
    }

    public void onPause() {
        // Stops playback, hides the photo and resets controls before pausing the camera manager.
        stopVideo();
        setViewState(1);
        CameraManager.getInstance().pause(this.context);
    }

    public void onResume() {
        // Restores the full-size preview, resumes the manager, then restarts the preview with the
        // measured ratio.
        setViewState(4);
        CameraManager.getInstance().resume(this.context);
        this.cameraController.restart(this.videoPreview.getHolder(), this.ratio);
    }
}
