/*
 * Static entry points that connect native engine code with Java helpers. Factory methods build
 * capture, device-info, render and codec objects, and the codec checks query support by MIME type.
 * The remaining methods pass frames, textures and GL calls on to a bridge implementation. That
 * implementation is chosen by the shared static jniType, which setJniType accepts only as 0 or 1,
 * and getBridgeImpl builds and caches one instance per type in arrImpl. Each forwarder looks up
 * the implementation at call time, so changing the type redirects later calls while the earlier
 * instance stays cached.
 */
package com.huawei.videoengine;

import android.content.Context;
import android.view.SurfaceView;

import com.huawei.videoengine.b.Camera1DeviceInfo;
import com.huawei.videoengine.b.CameraCaptureFactory;
import com.huawei.videoengine.b.DeviceInfoFactory;
import com.huawei.videoengine.c.CodecSupport;
import com.huawei.videoengine.c.HardwareDecoder;
import com.huawei.videoengine.c.MediaEncoderImpl;
import com.huawei.videoengine.c.SoftwareDecoder;
import com.huawei.videoengine.f.CpuInfo;
import com.huawei.videoengine.render.NoGlesRenderer;
import com.huawei.videoengine.render.VideoRenderGLESImpl;

import java.nio.ByteBuffer;
import unnamed.ErrorLogHelper;

public class JNIBridge {
    private static final String TAG = "hme_engine_java[JNIBridge]";

    /**
     * Indexed by jniType, so the order must match the values 0 and 1; it is used only in the log
     * message of setJniType.
     */
    private static final String JNITypeStr[] = {"RTC", "MCU"};

    private static int jniType = 0;
    /**
     * One slot per type, index 0 for type 0 and index 1 for type 1, filled on first use and never
     * cleared.
     */
    private static JNIBridgeImpl[] arrImpl = new JNIBridgeImpl[2];

    /**
     * Returns the cached implementation for the current jniType, creating it on first use. Since
     * setJniType only ever stores 0 or 1, one of the two branches always matches and the result is
     * not null.
     */
    public static JNIBridgeImpl getBridgeImpl() {
        JNIBridgeImpl impl = null;

        if (jniType == 0) {
            if (arrImpl[0] == null) {
                arrImpl[0] = new JNIRtcImpl();
            }
            impl = arrImpl[0];
        }
        if (jniType == 1) {
            if (arrImpl[1] == null) {
                arrImpl[1] = new JNIMeetingImpl();
            }
            impl = arrImpl[1];
        }
        return impl;
    }

    // 0: RTC, 1: MCU
    public static void setJniType(int type) {
        // Out-of-range values are only logged and leave the current type unchanged; for example,
        // setJniType(2) keeps the type at 0. This check also keeps the JNITypeStr lookup below in
        // bounds.
        if (type != 0 && type != 1) {
            ErrorLogHelper.logError(TAG, "setJniType:" + type);
        } else {
            ErrorLogHelper.logInfo(TAG, "setJniType:" + type + " " + JNITypeStr[type]);
            jniType = type;
        }
    }

    public static int getJniType() {
        return jniType;
    }

    public static int getNumberOfCPUCores() {
        return CpuInfo.coreCount();
    }

    public static int getNumAvailableCores() {
        return CpuInfo.availableCores();
    }

    public static VideoCapture createCaptureCamera2(long nativeId) {
        return CameraCaptureFactory.create(nativeId);
    }

    public static int createOpenGLNative( long nativeObject, int windows, int whandle) {
        return getBridgeImpl().createOpenGLNative( nativeObject, windows, whandle);
    }

    public static void drawNative(long nativeObject) {
        getBridgeImpl().drawNative(nativeObject);
    }

    public static void freeGlNative(long nativeObject) {
        getBridgeImpl().freeGlNative(nativeObject);
    }

    public static void setSurface(long nativeObject, Object surface) {
        getBridgeImpl().setSurface(nativeObject, surface);
    }

    /**
     * True only when the object is an instance of this package's GLES renderer view; a null or any
     * other object gives false.
     */
    public static boolean useOpenGL2( Object surface) {
        return VideoRenderGLESImpl.class.isInstance(surface);
    }

    public static VideoRenderNoGLES createRenderNoGLES(SurfaceView surface) {
        return new NoGlesRenderer(surface);
    }

    public static MediaCodecDecoder createMediaCodecDecoder(int mode) {

        // Mode 1 selects the hardware decoder; every other value, including 0 or a negative one,
        // gets the software decoder.
        if (mode == 1) {
            return new HardwareDecoder();
        } else {
            return new SoftwareDecoder();
        }
    }

    public static MediaCodecEncoder createMediaCodecEncoder() {
        return new MediaEncoderImpl();
    }

    public static void setDecodedSize(long nativeObject, int width, int height) {
        getBridgeImpl().setDecodedSize(nativeObject, width, height);
    }

    public static void provideDecodedYUV(long nativeObject, int width, int height, int stride, int addr) {
        getBridgeImpl().provideDecodedYUV( nativeObject,  width,  height,  stride,  addr);
    }

    public static void provideDecodeTexture( long nativeObject, long tex, int tickcount) {
        getBridgeImpl().provideDecodeTexture( nativeObject, tex,  tickcount);
    }

    public static void provideEncodedStream( long nativeObject, int width, int height, int addr, boolean i_frame) {
        getBridgeImpl().provideEncodedStream( nativeObject, width, height, addr,  i_frame);
    }

    /**
     * Each of the four support checks asks CodecSupport about one direction, decoder or encoder,
     * and one MIME type, AVC or HEVC.
     */
    public static boolean isAVCDecoderSupported() {
        return CodecSupport.isSupported(CodecSupport.CodecDirection.DECODER, "video/avc");
    }

    public static boolean isAVCEncoderSupported() {
        return CodecSupport.isSupported(CodecSupport.CodecDirection.ENCODER, "video/avc");
    }

    public static boolean isHEVCDecoderSupported() {
        return CodecSupport.isSupported(CodecSupport.CodecDirection.DECODER, "video/hevc");
    }

    public static boolean isHEVCEncoderSupported() {
        return CodecSupport.isSupported(CodecSupport.CodecDirection.ENCODER, "video/hevc");
    }

    public static void glReadPixels(int x, int y, int width, int height, int format, int type) {
        getBridgeImpl().glReadPixels(x, y, width, height, format, type);
    }

    public static VideoCaptureDeviceInfo createCaptureDeviceInfo(int api, Context context) {
        return DeviceInfoFactory.create(api, context);
    }

    /**
     * Unlike createCaptureDeviceInfo, this ignores the api argument and always builds the
     * Camera1-based info.
     */
    public static VideoCaptureDeviceInfo createCaptureDeviceInfo2(int api, Context context) {
        return new Camera1DeviceInfo(context);
    }

    public static void deleteVideoCature(VideoCapture captureDevice) {
            captureDevice.destroyCapture();
    }

    /**
     * Carries the three planes of a camera frame as separate buffers, each with its own row and
     * pixel stride, and passes them unchanged to the bridge implementation along with the capture
     * object handle.
     */
    public static void provideCamera2Frame(int width, int height, ByteBuffer yRobuffer,
            int yRowstride, int yPixstride, ByteBuffer uRobuffer, int uRowstride, int uPixstride, ByteBuffer vRobuffer, int vRowstride,
            int vPixstride, long captureObject) {
        getBridgeImpl().provideCamera2Frame(width, height, yRobuffer,
                yRowstride, yPixstride, uRobuffer, uRowstride, uPixstride, vRobuffer, vRowstride,
                vPixstride, captureObject);
    }

    public static void msgSendCamera2(int w, long ct) {
        getBridgeImpl().msgSendCamera2( w, ct);
    }

    public static void provideCameraTexture(long surface, int texture, int texWidth, int texHeight, int tickcount, long captureObject) {
        getBridgeImpl().provideCameraTexture( surface,  texture,  texWidth,  texHeight,  tickcount, captureObject);
    }

    public static void provideCameraFrame(byte[] data, int len, int rotation,
            long observerPtr) {
        getBridgeImpl().provideCameraFrame(data, len, rotation, observerPtr);
    }
    public static void provideCameraFrameBuffer( ByteBuffer data, int len, int rotation,
                                                            long captureObject) {
        getBridgeImpl().provideCameraFrameBuffer(data, len, rotation, captureObject);
    }

}
