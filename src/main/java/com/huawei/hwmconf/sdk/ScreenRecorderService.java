/*
 * Captures the device screen through a MediaProjection into a virtual display backed by RGBA
 * ImageReaders, turns each frame into a pixel array and hands it to the share data source, and can
 * also capture other apps' playback audio as share mix data. startShare puts the service in the
 * foreground and starts the projection. A dedicated "screenshare" looper thread then creates the
 * virtual display and receives every image and display callback. There, frames are throttled to
 * the configured frame rate, and the last dropped frame is redrawn after one second. Frame
 * processing holds the read side of the ScreenShareManager state lock and teardown holds the write
 * side. Audio is read on its own HandlerThread in a self-reposting loop, and stopShare or
 * onDestroy stops audio before releasing the projection.
 */
package com.huawei.hwmconf.sdk;

import android.app.Activity;
import android.app.Notification;
import android.app.Notification.Builder;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.VirtualDisplay;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.Image;
import android.media.Image.Plane;
import android.media.ImageReader;
import android.media.ImageReader.OnImageAvailableListener;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareAudioState;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.SharingInfo;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AudioCaptureConfigBuilder;
import unnamed.AudioRecordingState;
import unnamed.CallConfig2;
import unnamed.ChannelFactory;
import unnamed.DataSourceFactory;
import unnamed.AppContextUtils;
import unnamed.BitmapUtils;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FrameRateConfig;
import unnamed.LanguageChangeEvent;
import unnamed.MainThreadHandler;
import unnamed.MediaProjectionEvent;
import unnamed.NotificationHelper;
import unnamed.PendingIntentInfo;
import unnamed.PermissionChecker3;
import unnamed.PhoneCallStateListener;
import unnamed.PhoneStatePermissionUtils;
import unnamed.PrivateSdkApi;
import unnamed.Router;
import unnamed.ShareAudioEvent;
import unnamed.ShareController;
import unnamed.ShareStateUtil;
import unnamed.UtReporter;

/**
 * Bound service: clients reach it through LocalBinder and drive it with startShare, stopShare and
 * setAudioShareState, while START_NOT_STICKY keeps the system from restarting it on its own.
 */
public class ScreenRecorderService extends Service {
    private static final String TAG = ScreenRecorderService.class.getSimpleName();

    /**
     * Set to true when the recorder is released and to false when a new one starts; it is also the
     * monitor that keeps a capture-thread read and stopAudioCapture's release of the same
     * AudioRecord from overlapping.
     */
    private final AtomicBoolean audioStopped = new AtomicBoolean();

    /**
     * Registered on both readers with processImageHandler, so it runs on the screenshare looper
     * thread.
     */
    private class ImageAvailableListener implements OnImageAvailableListener {
        private ImageAvailableListener() {
            ErrorLogHelper.logError(TAG, "image availablelister init");
        }

        @Override
        public void onImageAvailable(ImageReader reader) {
            ErrorLogHelper.logInfo(TAG, " onImageAvailable start. ");
            Image image = null;
            // The read lock is held for the whole callback so releaseProjection, which takes the
            // write lock, cannot close readers or the projection mid-frame; it is released in
            // finally on every path.
            screenConfig.getStateLock().readLock().lock();
            try {
                if (reader != null && screenConfig.isScreenSharing) {
                    // Drops the frame held for delayed redraw, because a newer frame is about to
                    // be read and the held image occupies one of the reader's five slots.
                    destroyDiscardImage();
                    // acquireLatestImage skips older queued frames and returns null when none is
                    // ready.
                    image = reader.acquireLatestImage();
                    if (image != null) {
                        // A size mismatch means the screen orientation changed since this reader
                        // was chosen, so the frame is thrown away and the display is moved to the
                        // other reader.
                        boolean isSizeChanged = screenConfig.isBufferSizeChanged(reader.getWidth(), reader
                                .getHeight());
                        if (!isSizeChanged) {
                            processImage(image, true);
                            // the image is either closed or kept as the discard image for delayed processing
                            image = null;
                            // Only the first frame after a projection start is timed;
                            // handleProjectionStopped compares against it.
                            if (firstFrameTime <= 0) {
                                ErrorLogHelper.logError(TAG, " onImageAvailable hasGotFirstFrame ");
                                firstFrameTime = System.currentTimeMillis();
                            }
                            return;
                        } else {
                            // On Android 14+ this swaps the surface in place; otherwise it
                            // releases the display and VirtualDisplayCallback.onStopped recreates
                            // it.
                            resizeVirtualDisplay();
                            ErrorLogHelper
                                    .logError(TAG, "screenRotated, reCreateVirtualDisplay. mReloadingVirtualDisplay: "
                                            + isReloadingVirtualDisplay);
                            image.close();
                        }
                    }
                } else {
                    ErrorLogHelper
                            .logWarning(TAG, "onImageAvailable: imageReader is null or mIsScreenSharing is false ");
                }
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, " onImageAvailable error " + e);
            } finally {
                // Closes the image on any path where it was not handed to processImage, including
                // when processImage throws before closing it.
                destroyImage(image);
                ErrorLogHelper.logInfo(TAG, " onImageAvailable end. ");
                screenConfig.getStateLock().readLock().unlock();
            }
        }
    }

    private class VirtualDisplayCallback extends VirtualDisplay.Callback {
        private VirtualDisplayCallback() {
            ErrorLogHelper.logError(TAG, "virtualDisplay init");
        }

        public void onPaused() {

        }

        public void onResumed() {

        }

        /**
         * Acts only on a stop caused by resizeVirtualDisplay, which sets the flag; it clears the
         * flag and builds a new display whose reader matches the new size, while other stops leave
         * everything as is.
         */
        public void onStopped() {
            ErrorLogHelper.logError(TAG, " onStopped: " + isReloadingVirtualDisplay);
            if (isReloadingVirtualDisplay) {
                isReloadingVirtualDisplay = false;
                createVirtualDisplay();
            }
        }
    }

    /**
     * Keeps reading by reposting CONTINUOUS to itself after every message, and stops only when
     * stopAudioCapture or setAudioShareState removes its messages and quits its thread.
     */
    private class AudioCaptureHandler extends Handler {
        private int readErrorCount = 0;

        public AudioCaptureHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // audioBufferSize holds 10 ms of 16-bit mono PCM from initAudioRecord; while it is
            // still 0 the array is empty and the read counts as a failure.
            int length = audioBufferSize;
            byte[] audioData = new byte[length];
            // Shares the audioStopped monitor with stopAudioCapture, so the recorder cannot be
            // released between the null/state checks and the read.
            synchronized (audioStopped) {
                if (audioRecord != null && !audioStopped.get()
                        && audioRecord.getState() == AudioRecord.STATE_INITIALIZED && isInAudioShare) {
                    int ret = audioRecord.read(audioData, 0, length);
                    if (ret > 0) {
                        PrivateSdkApi.getDeviceMgrApi().sendShareAudioMixData2(audioData, ret);
                    } else {
                        // Logs the first failure and then one in every 50: the counter is reset to
                        // 0 when logging and incremented to 1 right after, so the next log is 49
                        // failures later.
                        if (readErrorCount % 50 == 0) {
                            ErrorLogHelper.logWarning(getTag(), "read error result: " + ret);
                            readErrorCount = 0;
                        }
                        readErrorCount++;
                    }
                }
            }
            // Reposted whether or not data was read; when a read happens, the blocking AudioRecord
            // read paces the loop.
            sendEmptyMessage(CONTINUOUS);
        }
    }

    /**
     * Redraws the last throttled frame once frames stop arriving, so the final screen state still
     * reaches the share even if it was dropped by the frame-rate limit.
     */
    private class ProcessImageHandler extends Handler {
        public ProcessImageHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message msg) {
            if (msg.what == WHAT_PROCESS_IMAGE) {
                ErrorLogHelper.logError(getTag(), " ProcessImageHandler handleMessage discardImage : " + discardImage);
                if (discardImage != null) {
                    try {
                        // Passes false so this delayed frame skips the frame-rate check and is
                        // always drawn.
                        processImage(discardImage, false);
                    } catch (RuntimeException e) {
                        ErrorLogHelper.logWarning(getTag(), "  ProcessImageHandler handleMessage error : " + e);
                    } finally {
                        // Clears the field in every case, including when processImage threw before
                        // closing the image.
                        destroyDiscardImage();
                    }
                }
            }
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy; outside auxiliary mode it ignores
     * notifications, because there setAudioShareState and initShareAudio drive audio capture.
     */
    private final PrivateConfShareNotifyCallback shareNotifyCallback = new PrivateConfShareNotifyCallback() {

        public void onShareAudioNotify(SDKERR result, ShareAudioState shareAudioState) {
            if (!isAuxiliaryMode()) {
                ErrorLogHelper.logError(getTag(), " onShareAudioNotify not aux returned ");
                return;
            }

            ErrorLogHelper.logError(getTag(),
                    " onShareAudioNotify result : " + result + " , shareAudioState : " + shareAudioState);
            // True only for SDKERR_SUCCESS together with SHARE_AUDIO_OPEN; any error or closed
            // state sets it to false without releasing an existing recorder.
            isInAudioShare = result == SDKERR.SDKERR_SUCCESS && shareAudioState == ShareAudioState.SHARE_AUDIO_OPEN;
            if (isInAudioShare) {
                // Uses the rate stored by initShareAudio's onSuccess, which in auxiliary mode
                // skips creating the recorder and leaves that to this notification; a rate of 0
                // falls back to 16000 inside initAudioRecord.
                initAudioRecord(audioSampleRate);
            }
            EventBus.getDefault().post(new ShareAudioEvent(isInAudioShare, result));
        }
    };

    /**
     * Looper thread that owns processImageHandler; releaseProjectionLocked ends it by quitting
     * that handler's looper.
     */
    class ScreenShareThread extends Thread {
        ScreenShareThread(String name) {
            ErrorLogHelper.logError(getTag(), "screen share thread init");
            setName(name);
        }

        public void run() {
            Looper.prepare();
            // The handler must exist before createVirtualDisplay, because the readers and the
            // display register their callbacks on it.
            processImageHandler = new ProcessImageHandler(Looper.myLooper());
            createVirtualDisplay();
            Looper.loop();
        }
    }

    /**
     * Fallback foreground notification used when no notification callback is configured; on
     * Android 8+ it first creates the "ScreenCapture" channel that the builder refers to.
     */
    private Notification createNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Builder builder = new Builder(getApplicationContext());
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            NotificationChannel channel = ChannelFactory
                    .createChannel("ScreenCapture", "Foreground Service Notification", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Channel description");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            builder.setChannelId("ScreenCapture");
        }
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setOnlyAlertOnce(true);
        return builder.build();
    }

    /**
     * CONTINUOUS goes to AudioCaptureHandler and WHAT_PROCESS_IMAGE to ProcessImageHandler, so the
     * two values never meet on one handler.
     */
    private static final int CONTINUOUS = 1;
    private static final int WHAT_PROCESS_IMAGE = 1001;

    private ImageAvailableListener imageListener;
    private VirtualDisplayCallback displayCallback;

    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    /**
     * Set by startShare and stopShare and read only by the language-change handler; the frame
     * listener checks screenConfig.isScreenSharing, a different flag.
     */
    private boolean isScreenSharing;
    private ImageReader primaryImageReader;
    /**
     * Has the primary reader's width and height swapped, so each orientation already has a reader
     * of the right size.
     */
    private ImageReader rotatedImageReader;
    private VirtualDisplay virtualDisplay;
    private volatile Handler processImageHandler;
    /**
     * The most recent frame dropped by the throttle, waiting for the one-second redraw; at most
     * one is held, and it is closed through the synchronized destroy methods.
     */
    private volatile Image discardImage;
    private ScreenShareManager screenConfig;
    /**
     * Set only when resizeVirtualDisplay releases the display, telling onStopped to recreate it.
     */
    private boolean isReloadingVirtualDisplay = false;
    /**
     * Time of the last frame let through by isFrameThrottled; reset to 0 on release so the first
     * frame of the next share is never throttled.
     */
    private long lastFrameTime = 0;
    private PhoneCallStateListener phoneStateMonitor;
    private int audioSampleRate;
    private AudioRecord audioRecord;
    private int audioBufferSize = 0;
    private AudioCaptureHandler audioCaptureHandler;
    private HandlerThread audioCaptureThread;
    private boolean isInAudioShare = false;
    /**
     * 0 until the first frame of a projection arrives; volatile because the projection stop
     * callback reads it.
     */
    private volatile long firstFrameTime;

    /**
     * Order matters: the SDK mixing and sending are stopped before the recorder is released under
     * the lock, and only then is the capture loop torn down. Each object is null-checked, so
     * repeated calls skip the parts already released.
     */
    private void stopAudioCapture() {
        if (!isAudioCaptureSupported()) {
            ErrorLogHelper.logError(TAG, "isSupportAudioCaptureApi false");
            return;
        }
        ErrorLogHelper.logError(TAG, "stop capture audio");
        isInAudioShare = false;
        PrivateSdkApi.getDeviceMgrApi().stopAudioMix2();
        PrivateSdkApi.getDeviceMgrApi().enableSendShareAudioMixData2(false);
        synchronized (audioStopped) {
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                    audioRecord.release();
                } catch (IllegalStateException e) {
                    ErrorLogHelper.logWarning(TAG, "stop audioRecord error:" + e.toString());
                }

                // Set even when stop or release threw, so the capture loop never reads from this
                // recorder again.
                audioStopped.set(true);
                audioRecord = null;
            }
        }

        if (audioCaptureHandler != null) {
            audioCaptureHandler.removeMessages(CONTINUOUS);
            audioCaptureHandler = null;
        }

        if (audioCaptureThread != null) {
            audioCaptureThread.quit();
            audioCaptureThread = null;
        }
    }

    /**
     * Returned from onBind; hands in-process clients the service instance itself.
     */
    public class LocalBinder extends Binder {
        public ScreenRecorderService getService() {
            return ScreenRecorderService.this;
        }
    }

    /**
     * Keeps the current pair when either reader matches the refreshed buffer size; for example,
     * after rotation 1080x2340 becomes 2340x1080 and matches the rotated reader. Otherwise it
     * closes both and creates a new pair.
     */
    private void prepareImageReaders() {
        screenConfig.refreshScreenMetrics();
        if (primaryImageReader != null && rotatedImageReader != null) {
            if (screenConfig.bufferWidth == primaryImageReader.getWidth() && screenConfig.bufferHeight == primaryImageReader
                    .getHeight()) {
                return;
            } else if (screenConfig.bufferWidth == rotatedImageReader.getWidth() && screenConfig.bufferHeight == rotatedImageReader
                    .getHeight()) {
                return;
            }
            primaryImageReader.close();
            rotatedImageReader.close();
            primaryImageReader = null;
            rotatedImageReader = null;
        }
        if (primaryImageReader == null) {
            primaryImageReader = ImageReader
                    .newInstance(screenConfig.bufferWidth, screenConfig.bufferHeight, PixelFormat.RGBA_8888, 5);
            primaryImageReader.setOnImageAvailableListener(imageListener, processImageHandler);
        }
        if (rotatedImageReader == null) {
            rotatedImageReader = ImageReader
                    .newInstance(screenConfig.bufferHeight, screenConfig.bufferWidth, PixelFormat.RGBA_8888, 5);
            rotatedImageReader.setOnImageAvailableListener(imageListener, processImageHandler);
        }
    }

    private void createVirtualDisplay() {
        if (mediaProjection == null) {
            ErrorLogHelper.logWarning(TAG, " mMediaProjection is null ");
            return;
        }
        prepareImageReaders();
        try {
            // The readers differ only by swapped dimensions, so comparing widths picks the one
            // matching the current orientation; with a square buffer the primary reader is used.
            if (primaryImageReader.getWidth() == screenConfig.bufferWidth) {
                virtualDisplay = mediaProjection
                        .createVirtualDisplay("ScreenSharing", screenConfig.bufferWidth, screenConfig.bufferHeight, screenConfig.densityDpi,
                                8, primaryImageReader.getSurface(), displayCallback, processImageHandler);
            } else {
                virtualDisplay = mediaProjection
                        .createVirtualDisplay("ScreenSharing", screenConfig.bufferWidth, screenConfig.bufferHeight, screenConfig.densityDpi,
                                8, rotatedImageReader.getSurface(), displayCallback, processImageHandler);
            }
            // On versions above Android 14 a null display ends the share through the SDK; on older
            // versions virtualDisplay just stays null.
            if (virtualDisplay == null) {
                if (VERSION.SDK_INT > VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    NativeSDK.getConfShareApi().stopShare();
                }
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, " createVirtualDisplay error. " + e.toString());
        }
    }

    /**
     * Synchronized on the service like destroyImage, so the listener and the delayed-frame handler
     * cannot close the same held image at the same time.
     */
    private synchronized void destroyDiscardImage() {
        ErrorLogHelper.logInfo(TAG, " destroyDiscardImage discardImage : " + discardImage);
        destroyImage(discardImage);
        discardImage = null;
    }

    private synchronized void destroyImage(Image image) {
        if (image != null) {
            ErrorLogHelper.logInfo(TAG, " destroyImage image : " + image);
            try {
                image.close();
            } catch (RuntimeException e) {
                ErrorLogHelper.logError(TAG, " destroyImage error : " + e);
            }
        }
    }

    /**
     * Replaces any held frame and restarts the one-second timer. At 10 fps, a frame drawn at t=0
     * and one throttled at t=50 ms sets the timer for t=1050. A new frame at t=120 destroys the
     * held one at the start of onImageAvailable and is drawn, and the pending message later finds
     * nothing. If no frame follows, the t=50 frame is drawn at t=1050.
     */
    private void handleDiscardImage(Image image) {
        if (processImageHandler == null) {
            ErrorLogHelper.logWarning(TAG, " handleDiscardImage processImageHandler is not ready ");
            // Without the handler no redraw can be scheduled, so the frame is closed at once.
            image.close();
            return;
        }
        ErrorLogHelper.logInfo(TAG, " handleDiscardImage image : " + image);
        processImageHandler.removeMessages(WHAT_PROCESS_IMAGE);
        destroyDiscardImage();
        discardImage = image;
        processImageHandler.sendEmptyMessageDelayed(WHAT_PROCESS_IMAGE, 1000); // 1s
    }

    /**
     * Ends the share only if the SDK reports an active screen share and the first frame arrived at
     * least 200 ms ago; for example, a stop 150 ms after the first frame, or before any frame, is
     * only logged.
     */
    private void handleProjectionStopped() {
        boolean isSharingScreen = false;
        SharingInfo sharingInfo = NativeSDK.getConfShareApi().getSharingInfo();
        if (sharingInfo != null && sharingInfo.getIsSharing() && sharingInfo.getShareType() == ShareType.SHARE_TYPE_SCREEN) {
            isSharingScreen = true;
        }

        long durationAfterFirstFrameGot = 0L;
        if (firstFrameTime > 0) {
            durationAfterFirstFrameGot = System.currentTimeMillis() - firstFrameTime;
        }
        ErrorLogHelper
                .logError(TAG, " handleMediaProjectionStopped isScreenSharing : " + isSharingScreen + " , durationAfterFirstFrameGot" +
                        " : " + durationAfterFirstFrameGot);
        if (isSharingScreen && durationAfterFirstFrameGot >= 200) {
            reportProjectionLost(durationAfterFirstFrameGot);
            NativeSDK.getConfShareApi().stopShare();
            // Posted sticky so a subscriber that registers later still receives the loss.
            EventBus.getDefault().postSticky(new MediaProjectionEvent(0));
        }
    }

    /**
     * The parameter shadows the field, so the 16000 fallback changes only this call, not
     * audioSampleRate.
     */
    private void initAudioRecord(int audioSampleRate) {
        if (!isAudioCaptureSupported()) {
            return;
        }
        if (audioSampleRate == 0) {
            ErrorLogHelper.logFatal(TAG, "audioSampleRate is 0 , use default value");
            audioSampleRate = 16000;
        }
        if (mediaProjection == null) {
            ErrorLogHelper.logFatal(TAG, "mMediaProjection is null");
            return;
        }
        // Sample rate / 100 samples times 2 bytes: 16000 Hz gives 320 bytes and 44100 Hz gives
        // 441*2 = 882 bytes, with integer division dropping any remainder.
        audioBufferSize = audioSampleRate / 100 * 2;
        // Captures other apps' playback with usage media, unknown or game, through the same
        // projection, which is why a missing projection aborts above.
        AudioPlaybackCaptureConfiguration.Builder audioCaptureConfigBuilder = AudioCaptureConfigBuilder.newBuilder(mediaProjection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA).addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                .addMatchingUsage(AudioAttributes.USAGE_GAME);
        AudioPlaybackCaptureConfiguration config = audioCaptureConfigBuilder.build();
        AudioFormat audioFormat = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRate(audioSampleRate).setChannelMask(AudioFormat.CHANNEL_IN_MONO).build();
        int minBufferSize = AudioRecord.getMinBufferSize(audioSampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        try {
            // The recorder's internal buffer is set to twice the reported minimum.
            audioRecord = new AudioRecord.Builder().setAudioFormat(audioFormat)
                    .setBufferSizeInBytes(minBufferSize * 2)
                    .setAudioPlaybackCaptureConfig(config).build();
            audioStopped.set(false);
            // The shared recording flag is true only around the startRecording call.
            AudioRecordingState.getInstance().setRecording(true);
            audioRecord.startRecording();
            AudioRecordingState.getInstance().setRecording(false);
            PrivateSdkApi.getDeviceMgrApi().enableSendShareAudioMixData2(true);
            ErrorLogHelper.logError(TAG, "init audioRecord ok");
        } catch (UnsupportedOperationException | IllegalStateException e) {
            ErrorLogHelper.logWarning(TAG, "init audioRecord error : " + e.toString());
        }
    }

    /**
     * In auxiliary mode, turning audio off releases the recorder. Outside it, audio is only ever
     * started, and only when no recorder exists.
     */
    private void initOrClearShareAudio(boolean isShare) {
        if (isAuxiliaryMode()) {
            ErrorLogHelper.logError(TAG, " initOrClearShareAudio aux isInAudioShare : " + isShare);
            if (isShare) {
                if (audioRecord == null) {
                    initShareAudio();
                }
            } else {
                if (audioRecord != null) {
                    stopAudioCapture();
                }
            }
        } else {
            ErrorLogHelper.logError(TAG, " initOrClearShareAudio not aux isInAudioShare : " + isShare);
            if (audioRecord == null) {
                initShareAudio();
            }
        }
    }

    private boolean isAuxiliaryMode() {
        return DataConfSDK.getPrivateDataConfApi().isAuxDataConf();
    }

    /**
     * With a frame rate of 15 the interval is 1000/15 = 66 ms: a frame 40 ms after the last
     * accepted one is throttled and lastFrameTime stays, while one at 70 ms passes and becomes the
     * new reference. A zero or negative gap passes.
     */
    private boolean isFrameThrottled() {
        long curTime = Calendar.getInstance().getTimeInMillis();
        if (curTime - lastFrameTime > 0 && curTime - lastFrameTime < 1000 / FrameRateConfig.getFrameRate()) {
            return true;
        }
        lastFrameTime = curTime;
        return false;
    }

    private boolean isAudioCaptureSupported() {
        return VERSION.SDK_INT >= VERSION_CODES.Q;
    }

    /**
     * Runs on the main thread when the projection could not be obtained: it reports the failure,
     * ends the share and posts a sticky event.
     */
    private static void onProjectionNull() {
        ErrorLogHelper.logWarning(TAG, " mMediaProjection is null ");
        UtReporter.getInstance().reportEvent("ut_event_get_media_projection", null, "False");
        NativeSDK.getConfShareApi().stopShare();
        EventBus.getDefault().postSticky(new MediaProjectionEvent(1));
    }

    /**
     * Every image passed in is either closed here or kept as the delayed frame; if conversion
     * throws, the caller's finally closes it. Frame-rate throttling applies only when
     * isLimitFrameRate is true, and while annotating, frames are dropped.
     */
    private void processImage(Image image, boolean isLimitFrameRate) {
        ErrorLogHelper.logInfo(TAG, "processImage start.");
        if (image == null) {
            ErrorLogHelper.logWarning(TAG, " processImage image is null");
            return;
        }

        if (isLimitFrameRate && isFrameThrottled()) {
            handleDiscardImage(image);
            return;
        }

        if (ScreenShareManager.getInstance().isAnnotating()) {
            image.close();
            return;
        }

        Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // rowStride includes end-of-row padding. For example, width 1080 at 4 bytes per pixel
        // needs 4320 bytes, so a rowStride of 4352 leaves 32 bytes, which is 8 extra pixels. The
        // temporary bitmap is therefore 1088 wide and the buffer copy fills it exactly.
        int rowPadding = rowStride - pixelStride * screenConfig.bufferWidth;
        ErrorLogHelper.logInfo(TAG, "createBitmap.");
        Bitmap bitmap = Bitmap.createBitmap(screenConfig.bufferWidth + rowPadding / pixelStride,
                screenConfig.bufferHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        // Crops away the padding columns, leaving exactly bufferWidth x bufferHeight.
        Bitmap realBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenConfig.bufferWidth, screenConfig.bufferHeight);

        final int outputWidth = realBitmap.getWidth();
        final int outputHeight = realBitmap.getHeight();
        int[] outputPixels = BitmapUtils.getPixelArray(realBitmap);
        final int outputBufferSize = outputWidth * outputHeight;
        if (outputBufferSize == 0) {
            ErrorLogHelper
                    .logWarning(TAG, "[processImage] bitmap width: " + outputWidth + " height: " + outputHeight);
        }
        // The viewport is sent only when the output size changes and is non-zero. bufferCount
        // keeps the pixel stride, so 4 bytes becomes 32 bits per pixel below.
        if (screenConfig.currentBufferWidth != outputWidth || screenConfig.currentBufferHeight != outputHeight) {
            if (outputBufferSize != 0) {
                screenConfig.currentBufferWidth = outputWidth;
                screenConfig.currentBufferHeight = outputHeight;
                screenConfig.bufferCount = pixelStride;
                ErrorLogHelper.logError(TAG, "resolution changed, set new res to conf module.");
                ErrorLogHelper.logError(TAG, "imageRes: " + outputWidth + "*" + outputHeight);
                ErrorLogHelper.logError(TAG, "screenRes: " + screenConfig.bufferWidth + "*" + screenConfig.bufferHeight);
                ShareController dataSource = DataSourceFactory.getDataSource();
                dataSource.setViewport(screenConfig.currentBufferWidth, screenConfig.currentBufferHeight,
                        screenConfig.bufferCount * 8, 1);
            }
        }
        ShareController dataSource = DataSourceFactory.getDataSource();
        dataSource.drawPixels(outputPixels, screenConfig.currentBufferWidth, screenConfig.currentBufferHeight,
                screenConfig.bufferCount * 8, 0, 0);
        ErrorLogHelper.logInfo(TAG, "asViewUpdateData success.");
        // realBitmap is recycled only after its pixels were copied out into outputPixels.
        realBitmap.recycle();
        image.close();
        ErrorLogHelper.logInfo(TAG, "processImage end.");
    }

    /**
     * On Android 14+ with both readers present it points the display at the reader matching the
     * new width and resizes in place. Otherwise it releases the display with the reload flag set,
     * so onStopped builds a new one.
     */
    private void resizeVirtualDisplay() {
        if (virtualDisplay != null) {
            if (VERSION.SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (primaryImageReader != null && rotatedImageReader != null) {
                    if (primaryImageReader.getWidth() == screenConfig.bufferWidth) {
                        virtualDisplay.setSurface(primaryImageReader.getSurface());
                        virtualDisplay.resize(screenConfig.bufferWidth, screenConfig.bufferHeight,
                                screenConfig.densityDpi);
                    } else {
                        virtualDisplay.setSurface(rotatedImageReader.getSurface());
                        virtualDisplay.resize(screenConfig.bufferWidth, screenConfig.bufferHeight,
                                screenConfig.densityDpi);
                    }
                    return;
                }
            }
            isReloadingVirtualDisplay = true;
            virtualDisplay.release();
            virtualDisplay = null;
        }

    }

    /**
     * The listener object is reused across calls; it is registered only when the telephony service
     * exists and the phone-state permission check passes.
     */
    private void registerPhoneStateListener(Context context) {
        ErrorLogHelper.logError(TAG, "registerPhoneStatListener");
        if (phoneStateMonitor == null) {
            phoneStateMonitor = new PhoneCallStateListener();
        }
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && PhoneStatePermissionUtils.canListenPhoneState(this)) {
            tm.listen(phoneStateMonitor, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * The caller must hold the write lock. The display goes before the projection, and pending
     * delayed frames are removed before the looper quits. Readers are closed only after nothing
     * can deliver to them, and all per-share timing is reset for the next start.
     */
    private void releaseProjectionLocked() {
        ErrorLogHelper.logError(TAG, " enter releaseProjectionLocked ");
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        if (processImageHandler != null) {
            processImageHandler.removeMessages(WHAT_PROCESS_IMAGE);
            // quitSafely lets already-due messages finish and then lets ScreenShareThread.run
            // return.
            processImageHandler.getLooper().quitSafely();
            processImageHandler = null;
        }

        if (primaryImageReader != null) {
            primaryImageReader.close();
            primaryImageReader = null;
        }
        if (rotatedImageReader != null) {
            rotatedImageReader.close();
            rotatedImageReader = null;
        }
        projectionManager = null;
        lastFrameTime = 0;
        destroyDiscardImage();
        screenConfig.setAnnotating(false);
        firstFrameTime = 0;
    }

    /**
     * Notification ID 120 is shared by both notification paths, so a later call replaces the
     * earlier notification. The foreground service type is passed only when both the target SDK
     * and the device are Android 14+, and failures are logged so the service keeps running.
     */
    private void startForegroundInner(Notification notification) {
        try {
            if (UtReporter.getTargetSdkVersion() >= VERSION_CODES.UPSIDE_DOWN_CAKE && VERSION.SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(120, notification, ShareStateUtil.getScreenRecorderServiceType());
            } else {
                startForeground(120, notification);
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "startForegroundInner Exception: " + e);
        }
    }

    /**
     * Needs screenConfig.projectionIntent from an earlier permission grant. It builds fresh
     * listener and callback objects for each share, and the virtual display is created
     * asynchronously on the new screenshare thread.
     */
    private void startProjectionLocked() {
        ErrorLogHelper.logError(TAG, " enter startProjectionLocked");
        imageListener = new ImageAvailableListener();
        displayCallback = new VirtualDisplayCallback();

        projectionManager = (MediaProjectionManager) (AppContextUtils.getApplication()
                .getSystemService(Context.MEDIA_PROJECTION_SERVICE));
        if (projectionManager != null) {
            mediaProjection = projectionManager
                    .getMediaProjection(Activity.RESULT_OK, screenConfig.projectionIntent);
            if (mediaProjection == null) {
                // Returns before the thread starts, so no display or readers exist for this
                // attempt.
                MainThreadHandler.getInstance().post(() -> onProjectionNull());
                return;
            }
            mediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    handleProjectionStopped();
                }
            }, null);

            new ScreenShareThread("screenshare").start();
            // Resumes audio capture when audio share was already switched on before this
            // projection existed.
            if (isInAudioShare) {
                initShareAudio();
            }
            if (UtReporter.getTargetSdkVersion() >= VERSION_CODES.UPSIDE_DOWN_CAKE && VERSION.SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // the projection intent is not used again on Android 14 and later
                screenConfig.projectionIntent = null;
            }
        }
    }

    private void unregisterPhoneStateListener() {
        ErrorLogHelper.logError(TAG, "unregisterPhoneStatListener");
        if (phoneStateMonitor != null) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && PhoneStatePermissionUtils.canListenPhoneState(this)) {
                tm.listen(phoneStateMonitor, PhoneStateListener.LISTEN_NONE);
            }
            phoneStateMonitor = null;
        }
    }

    /**
     * Used by the inner classes and anonymous callbacks for logging.
     */
    static String getTag() {
        return TAG;
    }

    private static void reportProjectionLost(long time) {
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo == null) {
            return;
        }
        UtReporter.getInstance()
                .reportEvent("ut_event_media_projection_lost", null, confBaseInfo.getConfId(), confBaseInfo.getVmrConfId(),
                        String.valueOf(time));
    }

    /**
     * Without a configured callback it uses the fallback notification. With a callback, an
     * unresolved activity name or a null PendingIntentInfo returns without calling
     * startForeground.
     */
    public void showShareNotification() {
        ErrorLogHelper.logError(TAG, "Screen Record createNotification start " + System.currentTimeMillis());
        if (CallConfig2.getCallback() == null) {
            ErrorLogHelper.logError(TAG, " createNotification getScreenShareNotificationHandle is null ");
            startForegroundInner(createNotification());
            return;
        }
        String activityName = Router.getInstance().getActivityPackageName("cloudlink://hwmeeting/conf?action=inmeeting");
        ErrorLogHelper.logError(TAG, "activity Name : " + activityName);
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        try {
            PendingIntentInfo pendingIntentInfo = CallConfig2.getCallback().getSource();
            if (pendingIntentInfo == null) {
                ErrorLogHelper.logWarning(TAG, "Screen Record createNotification message is null");
                return;
            }
            Intent intent = new Intent(this, Class.forName(activityName));
            Builder notificationCompat = new Builder(getApplicationContext());
            notificationCompat.setContentTitle(pendingIntentInfo.getTitle());
            notificationCompat.setContentText(pendingIntentInfo.getContent());
            int androidOVersionCode = VERSION_CODES.O;
            // The immutable pending intent reopens the resolved activity; request code 1 with
            // FLAG_UPDATE_CURRENT reuses the same intent on each rebuild.
            PendingIntent pendingIntent = PendingIntent
                    .getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationCompat.setContentIntent(pendingIntent);
            notificationCompat.setWhen(System.currentTimeMillis());
            notificationCompat.setSmallIcon(pendingIntentInfo.getIconRes());
            notificationCompat.setPriority(Notification.PRIORITY_HIGH);
            notificationCompat.setCategory(Notification.CATEGORY_CALL);
            if (VERSION.SDK_INT >= androidOVersionCode) {
                notificationCompat.setChannelId(NotificationHelper.defaultChannelId);
            }
            Notification notification = notificationCompat.build();
            // Replaces the builder's defaults with sound only.
            notification.defaults = Notification.DEFAULT_SOUND;
            startForegroundInner(notification);
        } catch (ClassNotFoundException e) {
            ErrorLogHelper.logWarning(TAG, " create notification error " + e.toString());
        }

    }

    /**
     * Asynchronous: the SDK reports the mix sample rate in onSuccess. Outside auxiliary mode the
     * recorder is created right there; in auxiliary mode creation waits for onShareAudioNotify.
     */
    public void initShareAudio() {
        if (isAudioCaptureSupported()) {
            if (!PermissionChecker3
                    .hasPermissionsSafe(AppContextUtils.getApplication(), "AUDIO_PERMISSION")) {
                ErrorLogHelper.logError(TAG, "initShareAudio failed， has no Permission With RECORD_AUDIO");
                return;
            }
            PrivateSdkApi.getDeviceMgrApi().startAudioMix2(new SdkCallback<Integer>() {
                @Override
                public void onSuccess(Integer audioRate) {
                    ErrorLogHelper.logError(getTag(), "startAudioMix onSuccess " + audioRate);
                    audioSampleRate = audioRate;
                    if (!isAuxiliaryMode()) {
                        initAudioRecord(audioRate);
                    }
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    ErrorLogHelper.logWarning(getTag(), "startAudioMix onFailed" + (sdkerr != null ?
                            sdkerr.getValue() + sdkerr.getDescription() :
                            ""));
                    // Reset to 0 so a later initAudioRecord falls back to 16000.
                    audioSampleRate = 0;
                }
            });
        }
    }

    public boolean isInAudioShare() {
        return isInAudioShare;
    }

    /**
     * An unchanged state returns at once. Otherwise the capture thread is rebuilt each time, and
     * when audio is on the loop starts even though the recorder may still be pending from the
     * asynchronous initShareAudio; its guard skips reads until the recorder exists.
     */
    public void setAudioShareState(boolean isShare) {
        if (isInAudioShare == isShare) {
            ErrorLogHelper.logFatal(TAG, "isInAudioShare not change");
            return;
        }
        initOrClearShareAudio(isShare);
        isInAudioShare = isShare;
        if (audioCaptureHandler != null) {
            audioCaptureHandler.removeMessages(CONTINUOUS);
            audioCaptureHandler = null;
        }

        if (audioCaptureThread != null) {
            audioCaptureThread.quit();
            audioCaptureThread = null;
        }
        if (isShare) {
            audioCaptureThread = new HandlerThread("AudioCaptureManager");
            audioCaptureThread.start();
            audioCaptureHandler = new AudioCaptureHandler(audioCaptureThread.getLooper());
            audioCaptureHandler.sendEmptyMessage(CONTINUOUS);
        }
        PrivateSdkApi.getDeviceMgrApi().enableSendShareAudioMixData2(isShare);
    }

    /**
     * The notification is shown first so the service is already in the foreground when the
     * projection is requested.
     */
    public void startShare() {
        showShareNotification();
        isScreenSharing = true;
        startProjectionLocked();
    }

    /**
     * Audio capture is stopped before the projection that feeds it is released.
     */
    public void stopShare() {
        stopAudioCapture();
        releaseProjection();
        isScreenSharing = false;
    }

    /**
     * Taking the write lock waits for any onImageAvailable still holding the read lock.
     */
    private void releaseProjection() {
        screenConfig.getStateLock().writeLock().lock();
        try {
            releaseProjectionLocked();
        } finally {
            screenConfig.getStateLock().writeLock().unlock();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        ErrorLogHelper.logError(TAG, " start onBind ");
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ErrorLogHelper.logError(TAG, "onCreate");
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            showShareNotification();
        }
        // The callback is added before any share starts so audio notifications are not missed.
        PrivateSdkApi.getConfShareApi().addNotifyCallback(shareNotifyCallback);
        screenConfig = ScreenShareManager.getInstance();
        // Registration depends on the same check as unregistration in onDestroy.
        if (CallConfig2.getCallback() != null) {
            EventBus.getDefault().register(this);
        }
        registerPhoneStateListener(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        PrivateSdkApi.getConfShareApi().removeNotifyCallback(shareNotifyCallback);
        stopAudioCapture();
        // Passing true also removes the notification.
        stopForeground(true);

        releaseProjection();

        unregisterPhoneStateListener();
        super.onDestroy();
        if (CallConfig2.getCallback() != null) {
            EventBus.getDefault().unregister(this);
        }
        ErrorLogHelper.logError(TAG, "onDestroy");
    }

    /**
     * Sticky, so the latest language change is delivered on registration. The notification is
     * rebuilt 500 ms later, and isScreenSharing is checked again in case the share ended during
     * the delay.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLanguageChangeEvent(LanguageChangeEvent languageChangeEvent) {
        if (CallConfig2.getCallback() == null) {
            return;
        }
        if (!isScreenSharing) {
            return;
        }
        MainThreadHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isScreenSharing) {
                    showShareNotification();
                } else {
                    ErrorLogHelper
                            .logError(getTag(), "no need to rebuild share notification since share end after delay");
                }
            }
        }, 500L);
    }
}
