package com.huawei.media.video;

import android.content.Context;
import android.opengl.EGLContext;
import android.view.SurfaceView;

import com.huawei.media.video.capture.VideoCaptureDevInfoCamera2Impl;
import com.huawei.media.video.codec.MediaCodecDecoderImpl;
import com.huawei.media.video.codec.MediaCodecDecoderTextureImpl;
import com.huawei.media.video.codec.MediaCodecEncoderImpl;
import com.huawei.media.video.codec.MediaCodecUtils;
import com.huawei.media.video.render.VideoRenderGLESImpl;

import java.nio.ByteBuffer;

import unnamed.CaptureDeviceInfoFactory;
import unnamed.CpuUtils;
import unnamed.NoGlesRenderer;
import unnamed.VideoCaptureFactory;

/**
 * Provide a bridge for the native to invoke the official specification API or other systems.
 */
public class JNIBridge {
    private static final String TAG = "hme_engine_java[JNIBridge]";

    /**
     * camera2
     *
     * @param ptr native ptr
     * @return {@link VideoCapture}
     */
    public static VideoCapture createCaptureCamera2(long ptr) {
        // The native pointer is passed through unchanged; the factory picks the capture
        // implementation that binds to it.
        return VideoCaptureFactory.createCaptureByInstance(ptr);
    }

    /**
     * Provides the create dev info entry interface for JNI.
     *
     * @param nApiVersion API version
     * @param context     context
     * @return {@link VideoCaptureDeviceInfo}
     */
    public static VideoCaptureDeviceInfo createCaptureDeviceInfo(int nApiVersion, Context context) {
        // Both the API version and the context go to the factory, which chooses the device-info
        // implementation.
        return CaptureDeviceInfoFactory.createDeviceInfo(nApiVersion, context);
    }

    /**
     * camera2
     *
     * @param nApiVersion API version
     * @param context     context
     * @return {@link VideoCaptureDeviceInfo}
     */
    public static VideoCaptureDeviceInfo createCaptureDeviceInfo2(int nApiVersion, Context context) {
        // The API version is not consulted here; this always returns the Camera2 device info,
        // whatever value the native side passes.
        return new VideoCaptureDevInfoCamera2Impl(context);
    }

    /**
     * Use OpenGL2.0.
     *
     * @param renderer renderer
     * @return bool
     */
    public static boolean useOpenGL2(Object renderer) {
        // isInstance is false for null and for any object that is not a VideoRenderGLESImpl or a
        // subclass of it, so a null renderer reports no OpenGL 2 support.
        return VideoRenderGLESImpl.class.isInstance(renderer);
    }

    /**
     * Creates a non openGL render.
     *
     * @param view view
     * @return created renderer
     */
    public static VideoRenderNoGLES createRenderNoGLES(SurfaceView view) {
        // A new renderer is built on every call; the caller owns it.
        return new NoGlesRenderer(view);
    }

    /**
     * Delete the capture.
     *
     * @param videoCapture capture
     */
    public static void deleteVideoCature(VideoCapture videoCapture) {
        // A null capture throws NullPointerException here. The result code from destroyCapture is
        // discarded.
        videoCapture.destroyCapture();
    }

    /**
     * Get the number of CPU configurations.
     *
     * @return The number of CPU configurations
     */
    public static int getNumberOfCPUCores() {
        // This is the total core count; getNumAvailableCores may report fewer when cores are
        // offline.
        return CpuUtils.getNumberOfCores();
    }

    /**
     * Obtain the available CPU cores.
     *
     * @return the number of available CPU cores
     */
    public static int getNumAvailableCores() {
        return CpuUtils.getAvailableCores();
    }

    /**
     * Whether HEVC decoding is supported.
     *
     * @return true if decoding is supported; otherwise, false is returned.
     */
    public static boolean isHEVCDecoderSupported() {
        // "video/hevc" is the MediaCodec MIME type for H.265; the check covers decoders only.
        return MediaCodecUtils.isCodecSupported(MediaCodecUtils.CodecType.DECODER,
            "video/hevc");
    }

    /**
     * Obtains a decoder instance by using MediaCodec.
     *
     * @param nDecodeTarget Decodes the destination type; 1 selects the texture decoder.
     * @return decoder instance
     */
    public static MediaCodecDecoder createMediaCodecDecoder(
        int nDecodeTarget) {
        // Only the exact value 1 selects the texture decoder. Any other value, including 0 and
        // negatives, falls through to the buffer-based decoder.
        if (nDecodeTarget == 1) {
            return new MediaCodecDecoderTextureImpl();
        }
        return new MediaCodecDecoderImpl();
    }

    /**
     * Whether to decode the AVC.
     *
     * @return true if decoding is supported; otherwise, false is returned.
     */
    public static boolean isAVCDecoderSupported() {
        // "video/avc" is the MediaCodec MIME type for H.264.
        return MediaCodecUtils.isCodecSupported(MediaCodecUtils.CodecType.DECODER,
            "video/avc");
    }

    /**
     * Whether HEVC encoding is supported.
     *
     * @return true if encoding is supported; otherwise, false is returned.
     */
    public static boolean isHEVCEncoderSupported() {
        // Encoder support is checked separately from decoder support, because a device can have
        // one without the other.
        return MediaCodecUtils.isCodecSupported(MediaCodecUtils.CodecType.ENCODER,
            "video/hevc");
    }

    /**
     * Whether AVC encoding is supported.
     *
     * @return true if encoding is supported; otherwise, false is returned.
     */
    public static boolean isAVCEncoderSupported() {
        return MediaCodecUtils.isCodecSupported(MediaCodecUtils.CodecType.ENCODER,
            "video/avc");
    }

    /**
     * Obtains an encoder instance.
     *
     * @return encoder instance
     */
    public static MediaCodecEncoder createMediaCodecEncoder() {
        // A new encoder is created on every call, and nothing here shares or reuses it.
        return new MediaCodecEncoderImpl();
    }

    /**
     * Transfers the planes of a YUV frame to the native layer.
     *
     * @param width          width
     * @param height         height
     * @param dataY          Y plane
     * @param rowStrideY     row stride of the Y plane
     * @param pixelStrideY   pixel stride of the Y plane
     * @param dataU          U plane
     * @param rowStrideU     row stride of the U plane
     * @param pixelStrideU   pixel stride of the U plane
     * @param dataV          V plane
     * @param rowStrideV     row stride of the V plane
     * @param pixelStrideV   pixel stride of the V plane
     * @param target         native target
     */
    public static native void provideCamera2Frame(int width, int height, ByteBuffer dataY, int rowStrideY,
                                                  int pixelStrideY, ByteBuffer dataU, int rowStrideU,
                                                  int pixelStrideU, ByteBuffer dataV, int rowStrideV,
                                                  int pixelStrideV, long target);

    /**
     * Pass the encoded stream to the native layer.
     *
     * @param size      size
     * @param width     width
     * @param height    height
     * @param format    format
     * @param data      ByteBuffer
     * @param dataLen   dataSize
     * @param rotation  rotation
     * @param target    native target
     * @param textureId textureId
     */
    public static native void provideCamera2EncodedFrame(int size, int width, int height, int format,
                                                         ByteBuffer data, int dataLen, int rotation,
                                                         long target, int textureId);

    /**
     * Transfers the texture data to the native layer.
     *
     * @param eglContext         Egl Context
     * @param dataIn             Texture id
     * @param dataInTransformed  whether the texture is transformed
     * @param previewWidth       PreviewWidth
     * @param previewHeight      PreviewHeight
     * @param rotation           rotation
     * @param callback           native callback
     */
    public static native void provideCamera2Texture(EGLContext eglContext, int dataIn,
                                                    boolean dataInTransformed, int previewWidth,
                                                    int previewHeight, int rotation, long callback);

    /**
     * The native side binds these methods by class name, method name and signature. Renaming them,
     * moving the package or changing a parameter type breaks that binding at run time.
     */
    public static native void provideCamera2YuvFrame(int dataInLen, int textureId, int previewWidth, byte[] dataIn,
                                                       long cameraTargetInstance);

    /**
     * Pass values of errCode to the native layer.
     *
     * @param errCode         errCode
     * @param captureInstance native capture instance
     * @param message         message
     * @param msgLength       message_length
     */
    public static native void notifyCapFail(int errCode, long captureInstance, String message,
                                            int msgLength);

    public static native void msgSendCamera2(int msgId, long jniCallback);

    /**
     * This is a native method of this class with its own signature, not the GLES20 method of the
     * same name.
     */
    public static native void glReadPixels(int width, int height, int videoWidth, int videoHeight, int h264dataLen,
                                           int frame);

    /**
     * Monitor the change of the internal camera.
     *
     * @param textureFlag       textureFlag
     * @param deviceId          deviceId
     * @param errCode           errCode
     * @param jniCallbakAddress jniCallbackAddress
     */
    public static native void notifyDeviceChanged(String textureFlag, String deviceId, int errCode,
                                                  long jniCallbakAddress);

    /**
     * Transfers the frame data to the native layer.
     *
     * @param dataIn               Array of original data
     * @param width                width
     * @param height               height
     * @param cameraTargetInstance native target
     */
    public static native void provideCameraFrame(byte[] dataIn, int width, int height,
                                                 long cameraTargetInstance);

    /**
     * Release the native OpenGL resources.
     *
     * @param nativeContext nativeContext
     */
    public static native void freeGlNative(long nativeContext);

    /**
     * Create the native OpenGL context.
     *
     * @param nativeContext  native pointer
     * @param pixelsStructID fb id
     * @param flag           flag
     * @return native result code
     */
    public static native int createOpenGLNative(long nativeContext, int pixelsStructID, int flag);

    /**
     * Draw through the native layer.
     *
     * @param nativeContext native pointer
     */
    public static native void drawNative(long nativeContext);

    /**
     * Pass the encoded binary stream to the native layer.
     *
     * @param rtnInstance native pointer
     * @param buffer      buffer
     * @param size        size
     * @param length      length
     * @param timestamp   timestamp
     * @param streamType  stream type flag
     */
    public static native void provideEncodedStream(long rtnInstance, int buffer, int size, int length,
                                                   long timestamp, boolean streamType);

    /**
     * Pass the image size to the native layer.
     *
     * @param rtnInstance native pointer
     * @param width       image width
     * @param height      image height
     */
    public static native void setDecodedSize(long rtnInstance, int width, int height);

    /**
     * Pass the set surface to the native layer.
     *
     * @param rtnInstance native pointer
     * @param surface     surface
     */
    public static native void setSurface(long rtnInstance, Object surface);

    /**
     * Pass the frame buffer to the native layer.
     *
     * @param dataIn               frame data
     * @param width                width
     * @param height               height
     * @param cameraTargetInstance native target
     */
    public static native void provideCameraFrameBuffer(ByteBuffer dataIn, int width, int height,
                                                       long cameraTargetInstance);

    /**
     * Send the camera texture to the native layer.
     *
     * @param eglContext           Egl Context
     * @param dataIn               texture id
     * @param dataInTransformed    whether the texture is transformed
     * @param previewWidth         PreviewWidth
     * @param previewHeight        PreviewHeight
     * @param rotation             rotation
     * @param cameraTargetInstance native target
     */
    public static native void provideCameraTexture(EGLContext eglContext, int dataIn,
                                                   boolean dataInTransformed, int previewWidth, int previewHeight,
                                                   int rotation, long cameraTargetInstance);

    /**
     * Transfers the decoded YUV data to the native layer.
     *
     * @param nativeContext native pointer
     * @param width         width
     * @param height        height
     * @param format        format
     * @param dataIn        dataIn
     * @param offset        offset
     */
    public static native void provideDecodedYUV(long nativeContext, int width, int height, int format,
                                                long dataIn, int offset);

    /**
     * Pass the decoded texture to the native layer.
     *
     * @param eglContext  Egl Context
     * @param rtnInstance native pointer
     * @param textureID   textureID
     */
    public static native void provideDecodeTexture(EGLContext eglContext, long rtnInstance, int textureID);
}
