/*
 * Loads a list of timed frames from an XML resource, returns the list through a callback posted to
 * the main looper, and plays it on an ImageView by sending delayed messages to one shared handler.
 * load hands loadFrames to UtReporter. loadFrames turns each "item" tag into a Frame with
 * parseFrame, reads each referenced raw resource fully with readStream, then creates the handler
 * and posts the callback. startAnimation and handleMessage both go through showFrame, which
 * displays one frame and schedules the next index after that frame's duration, wrapping to 0.
 * showFrame does nothing until a load has created the handler.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 从 XML 资源加载帧图片，并在 ImageView 上循环播放
 */
public class AnimationFrameLoader {
    /**
     * Log tag used for every warning this class writes.
     */
    public static final String TAG = "wc2";

    /**
     * Created by ensureHandler when the first load finishes, and shared by every animation this
     * instance plays. While it is null, showFrame returns at once, so nothing can be shown before
     * a load has completed.
     */
    private Handler handler;

    /**
     * Creates the main-looper handler once. handleMessage advances through the frames list that
     * each message carries.
     */
    private void ensureHandler(@NonNull final Context context) {
        // The lock makes the null check and the assignment one step, so two loads finishing
        // together cannot each create a separate handler.
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(context.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        // Frame messages use code 291, and any other code is ignored. stop removes
                        // messages by this same code.
                        if (msg.what == 291) {
                            int index = msg.arg1;
                            // showFrame packs obj as {imageView, frames} and puts the index it
                            // just showed in arg1.
                            Object[] target = (Object[]) msg.obj;
                            ImageView imageView = (ImageView) target[0];
                            List current = (List) target[1];

                            // With three frames and index 2 just shown, index becomes 3, which
                            // equals size, so playback wraps to frame 0. A smaller index simply
                            // moves on by one.
                            index++;
                            // 继续动画
                            if (index < current.size()) {
                                showFrame(current, imageView, index);
                            } else {
                                // 从第一帧继续动画
                                showFrame(current, imageView, 0);
                            }
                        }
                    }
                };
            }
        }
    }

    /**
     * A null callback is skipped, so load may be called without one. The list is passed even when
     * it is empty.
     */
    private static void notifyCallback(FrameListCallback loadCallback, List frames) {
        if (loadCallback != null) {
            loadCallback.onLoaded(frames);
        }
    }

    private void loadFramesAsync(final int resId,
                                 @NonNull final Context context,
                                 final FrameListCallback loadCallback) {
        // The job captures context, resId and callback. UtReporter decides where it runs, and load
        // returns without waiting for it.
        Runnable job = () -> loadFrames(context, resId, loadCallback);

        UtReporter.getInstance().start(job);
    }

    /**
     * Builds frames in document order. If an IOException or XmlPullParserException occurs, it logs
     * a warning and keeps the frames parsed before the error. The callback is still posted,
     * possibly with an empty list.
     */
    private void loadFrames(Context context, int resId, FrameListCallback loadCallback) {
        final List frames = new ArrayList();

        try {
            XmlResourceParser parser = context.getResources().getXml(resId);

            try {
                // 跟随节点树扫描
                int type = parser.getEventType();
                // Every parser event is visited. Only START_TAG events named "item" become frames,
                // at any nesting depth, and all other tags are passed over.
                while (type != XmlPullParser.END_DOCUMENT) {
                    final String localName;

                    // 找到子节点
                    if (type == XmlPullParser.START_TAG) {
                        localName = parser.getName();

                        if (localName.equals("item")) {
                            Frame frame = parseFrame(context, parser);
                            frames.add(frame);
                        }
                    }

                    type = parser.next();
                }
            } finally {
                // Closing in finally releases the parser even when parsing throws.
                if (parser != null) {
                    parser.close();
                }
            }
        } catch (IOException | XmlPullParserException e) {
            ErrorLogHelper.logWarning(TAG, "Exception");
        }

        // The handler is created after parsing, so the post below and any later showFrame call
        // both have a main-looper handler to use.
        ensureHandler(context);

        // 在 UI 线程回调
        Runnable notify = () -> notifyCallback(loadCallback, frames);
        // Posting to the main looper makes onLoaded run on the main thread, whichever thread ran
        // the job.
        handler.post(notify);
    }

    private Frame parseFrame(@NonNull Context context,
                             @NonNull XmlResourceParser parser) throws IOException {
        // data stays null if the item has no drawable attribute. duration stays 1000 if it has no
        // duration attribute.
        byte[] data = null;
        int duration = 1000;

        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals("drawable")) {
                String attributeName = parser.getAttributeValue(i);
                int id = StringHelper.parseInt(attributeName.substring(1));
                // try-with-resources closes the raw stream; readStream itself leaves it open.
                try (InputStream is = context.getResources().openRawResource(id)) {
                    data = readStream(is);
                }
            } else {
                if (parser.getAttributeName(i).equals("duration")) {
                    // getAttributeIntValue falls back to 1000 when the value cannot be read as an
                    // int.
                    duration = parser.getAttributeIntValue(i, 1000);
                }
            }
        }

        Frame frame3 = new Frame();
        frame3.data = data;
        frame3.duration = duration;

        return frame3;
    }

    /**
     * 在后台线程加载 XML 中的帧资源，加载完成后在主线程回调
     *
     * @param resId       资源 id
     * @param loadCallback 帧加载回调
     */
    public void load(int resId,
                     @NonNull Context context,
                     FrameListCallback loadCallback) {
        loadFramesAsync(resId, context, loadCallback);
    }

    /**
     * 启动指定帧图片的动画
     */
    public void startAnimation(@NonNull List frames,
                               @NonNull ImageView imageView) {
        // Always starts at index 0, and frames must not be empty because index 0 is read
        // unconditionally. Each call starts its own message chain, so call stop first to replace a
        // running animation.
        showFrame(frames, imageView, 0);
    }

    private void showFrame(final List frames,
                           final ImageView imageView,
                           final int index) {
        if (handler == null) {
            return;
        }

        // index must be within frames. handleMessage keeps it in range by wrapping to 0.
        Frame frame = (Frame) frames.get(index);

        try {
            // When the image cannot be built and an IllegalArgumentException is thrown, it is
            // logged and the next frame is still scheduled, so one bad frame does not end the
            // loop.
            Drawable drawable = new BitmapDrawable(imageView.getResources(), BitmapFactory.decodeByteArray(frame.data, 0, frame.data.length));
            imageView.setImageDrawable(drawable);
        } catch (IllegalArgumentException ex) {
            ErrorLogHelper.logWarning(TAG, "animateRawManually failed:" + ex);
        }

        // Message.obtain takes a message from the platform's pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = 291;
        msg.arg1 = index;
        msg.obj = new Object[]{imageView, frames};

        // The delay is this frame's own duration, so that is how long the frame stays on screen
        // before handleMessage shows the next one.
        handler.sendMessageDelayed(msg, frame.duration);
    }

    /**
     * 停止动画
     */
    public void stop() {
        // Removes every pending code-291 message on the shared handler, which stops all animations
        // of this loader. Each view keeps the image last shown.
        if (handler != null) {
            handler.removeMessages(291);
        }
    }

    /**
     * One frame: the encoded image bytes, decoded only when shown, plus the display time.
     */
    public static class Frame {
        /**
         * 单帧图片
         */
        byte[] data;
        /**
         * 帧显示时长，毫秒为单位
         */
        int duration;
    }

    /**
     * Called on the main thread with the parsed Frame list, which may be empty.
     */
    public interface FrameListCallback {
        void onLoaded(List frames);
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1. The caller owns and closes
     * inputStream. Any error is logged and then rethrown unchanged.
     */
    public byte[] readStream(InputStream inputStream) throws IOException {
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            int readLen;
            byte[] buffer = new byte[1024 * 8];

            while (-1 != (readLen = inputStream.read(buffer))) {
                outputStream.write(buffer, 0, readLen);
            }

            return outputStream.toByteArray();
        } catch (Throwable e) {
            ErrorLogHelper.logWarning(TAG, e.toString());
            throw e;
        }
    }

    /**
     * {@link #showFrame(List, ImageView, int)}
     */
    static void advanceFrame(@NonNull AnimationFrameLoader loader,
                             final List frames,
                             final ImageView imageView,
                             final int index) {
        // Static entry point that forwards to the private showFrame of the given loader.
        loader.showFrame(frames, imageView, index);
    }
}
