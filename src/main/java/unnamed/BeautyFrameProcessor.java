/*
 * Runs a GL beauty pass over camera frames and hands the result back as a byte array of width ×
 * height × 3/2 bytes. processYuvFrame either forwards the frame untouched or queues a task that
 * uploads the luma bytes and the following chroma bytes as two textures. That task then runs them
 * through a FilterChain of BeautySkinFilter then YuvToRgbFilter, which is given this object as its
 * callback. processFrame reads the last filter's output into yuvBuffer and passes it to the
 * listener. createFilters sizes every buffer from width and height, destroyFilters frees them, and
 * a lock-guarded counter limits how many upload tasks can wait.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BeautyFrameProcessor extends BeautyEffect implements GlFilterCallback {

    private boolean asyncEnabled = false;
    private byte[] yuvBuffer; // 临时数据保存

    /**
     * These are the texture names for the luma and chroma planes, with -1 meaning none yet. Each
     * upload passes the current id into loadTexture and stores the id it returns.
     */
    private int[] textureIds = new int[]{-1, -1};
    private ByteBuffer uvBuffer = null;
    private GLPixelBuffer pixelReader = null;

    private BeautifiedFrameListener outputListener = null;

    private BeautySkinFilter beautyParams = null;


    private final Object lock = new Object();
    /**
     * Counts upload tasks queued but not finished and is changed only under lock. processYuvFrame
     * drops frames while it is above 2.
     */
    private Integer pendingFrames = 0;

    private long errorCount = 0;

    /**
     * createFilters clears this when GL_VERSION reports ES 2, which moves processFrame from
     * readPixelsAsync to the blocking readPixelsToBuffer path.
     */
    private boolean useGl3 = true;

    public BeautyFrameProcessor() {
        setFilterCallback(this);
    }

    @Override
    public void createFilters() {
        if (beautyParams == null) {
            beautyParams = new BeautySkinFilter();
        }

        ActivityLogger.info("hme_engine_java[BP]", "onCreateFilters w:" + width + ",h:" + height);
        filterChain = new FilterChain(width, height);
        filterChain.addFilter(beautyParams);
        filterChain.addFilter(new YuvToRgbFilter());
        filterChain.setCallback(this);

        pixelReader = new GLPixelBuffer(width, height);

        // The buffers are sized from the current size. For 640×480, yuvBuffer is 460800 bytes and
        // the direct uvBuffer is 153600 bytes.
        yuvBuffer = new byte[width * height * 3 / 2];
        uvBuffer = ByteBuffer.allocateDirect(width * height / 2);

        errorCount = 0;

        if (GLES20.glGetString(GLES20.GL_VERSION).contains("OpenGL ES 2")) {
            ActivityLogger.info("hme_engine_java[BP]", "onCreateFilters not support opengl 3.");
            useGl3 = false;
        }
    }

    @Override
    public void processFrame(int textureId, int target) {
        BaseGlFilter curFilter = filterChain.getLastFilter();
        ByteBuffer buffer;
        boolean usingMapBuffer = false;
        // On the GL3 path the buffer is a mapping that has to be released with unmapBuffer, so
        // every exit below unmaps first.
        if (useGl3) {
            // opengl 3
            buffer = pixelReader.readPixelsAsync(textureId, 0, 0, curFilter.getWidthValue(), curFilter.getHeightAlias());
            usingMapBuffer = true;
        } else {
            //openGl2
            buffer = (ByteBuffer) pixelReader.readPixelsToBuffer(textureId, 0, 0, curFilter.getWidthValue(), curFilter.getHeightAlias());
        }
        if (buffer != null && yuvBuffer != null) {
            // The expected count is width × height × 3/2, so 1280×720 gives 1382400. Any mismatch
            // with yuvBuffer.length drops the frame instead of copying part of it.
            int outsize = curFilter.getWidthAlias() * curFilter.getHeightValue() * 3 / 2;
            if (outsize != yuvBuffer.length) {
                if (usingMapBuffer) {
                    pixelReader.unmapBuffer();
                }
                return;
            }
            // A failed copy is counted in errorCount, which destroyFilters logs, and the frame is
            // dropped.
            try {
                buffer.get(yuvBuffer, 0, outsize);
            } catch (Exception ex) {
                errorCount++;
                ActivityLogger.error("hme_engine_java[BP]", "get buffer err, errcount " + errorCount);
                if (usingMapBuffer) {
                    pixelReader.unmapBuffer();
                }
                return;
            }
            // Frames are still read and copied while paused or released; only delivery to the
            // listener is skipped.
            if (!isReleased() && outputListener != null && !isPaused()) {
                outputListener.onOutputBeautifiedFrame(yuvBuffer, outsize, 0);
            }
            setFrameAvailable(false);
        }
        if (usingMapBuffer) {
            pixelReader.unmapBuffer();
        }
    }

    @Override
    public void resetFilters() {
        ActivityLogger.info("hme_engine_java[BP]", "onResettingFilters");
        // Rebuilds the textures, chain, reader and buffers at the current width and height.
        destroyFilters();
        createFilters();
    }

    @Override
    public void destroyFilters() {
        ActivityLogger.info("hme_engine_java[BP]", "onDestroyFilters" + errorCount);
        // A texture is deleted only if it was created. Resetting both ids to -1 makes the next
        // upload start from no texture.
        if (textureIds[0] >= 0) {
            GLES20.glDeleteTextures(1, textureIds, 0);
        }
        if (textureIds[1] >= 0) {
            GLES20.glDeleteTextures(1, textureIds, 1);
        }
        textureIds[0] = -1;
        textureIds[1] = -1;
        if (filterChain != null) {
            filterChain.release();
            filterChain = null;
        }
        pixelReader = null;
        yuvBuffer = null;
        uvBuffer = null;
    }

    public void setAsyncEnabled(boolean enabled) {
        asyncEnabled = enabled;
        if (beautyParams == null) {
            beautyParams = new BeautySkinFilter();
        }
        if (asyncEnabled != enabled) {
            synchronized (lock) {
                pendingFrames = 0;
            }
        }
    }

    /**
     * beautyParams is created here if missing, and createFilters reuses an existing instance, so
     * skin levels set before createFilters are kept.
     */
    public void setBeautyParams(boolean isNeedBeauty, float whiteAlpha,float grindAlpha) {
        asyncEnabled = isNeedBeauty;
        if (beautyParams == null) {
            beautyParams = new BeautySkinFilter();
        }
        beautyParams.setSkinLevels(whiteAlpha, grindAlpha);
        if (asyncEnabled != isNeedBeauty) {
            synchronized (lock) {
                pendingFrames = 0;
            }
        }
    }

    /**
     * frame 需要处理的全部YUV数据
     */
    public void processYuvFrame(final byte[] frame, final int ysize) {
        // With beauty off, the caller's own array is forwarded with format 12, and its length
        // argument is ysize as given.
        if (!asyncEnabled) {
            if (outputListener != null) {
                outputListener.onOutputBeautifiedFrame(frame, ysize, 12);
            }
        } else {
            synchronized (lock) {
                // Once more than two tasks are pending the frame is dropped, so at most three
                // uploads are outstanding: counts 0, 1 and 2 still increment.
                if (pendingFrames > 2) {
                    return;
                }
                pendingFrames++;
            }
            // ByteBuffer.wrap shares the array, so the task reads frame only when it runs; the
            // caller's array must stay unchanged until then.
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    //将I420的YUV数据拷贝到着色器的Y纹理上去
                    ByteBuffer buffer = ByteBuffer.wrap(frame);
                    ((Buffer) buffer).position(0);
                    textureIds[0] = GlUtils2.loadTexture(buffer, width, height, GLES20.GL_LUMINANCE, textureIds[0]);

                    // This copies the width × height / 2 bytes after the luma plane. The
                    // position(0) that follows rewinds the buffer so the upload reads from the
                    // start. It also lets the next frame's put begin at 0 instead of overflowing
                    // the full buffer.
                    uvBuffer.put(frame, width * height, width * height / 2);
                    ((Buffer) uvBuffer).position(0);
                    // Chroma goes up as a half-width, half-height two-channel texture, so each
                    // texel holds two consecutive chroma bytes.
                    textureIds[1] = GlUtils2.loadTexture(uvBuffer, width / 2, height / 2, GLES20.GL_LUMINANCE_ALPHA, textureIds[1]);

                    int[] textureInput = new int[] {textureIds[0], textureIds[1]};
                    filterChain.process(textureInput);

                    synchronized (lock) {
                        // The counter is decremented only after the chain has run, so the limit
                        // counts frames in flight, not just frames waiting.
                        pendingFrames--;
                    }
                }
            });
        }
    }

    public void setOutputListener(BeautifiedFrameListener listener) {
        outputListener = listener;
    }

    /**
     * On the beauty path data is yuvBuffer, which is refilled by the next frame; with beauty off
     * it is the caller's own frame.
     */
    public interface BeautifiedFrameListener {
        /**
         * 出口的YUV数据+分辨率
         * @param data
         * @param length
         * @param encodedFormat  普通视频12
         */
        void onOutputBeautifiedFrame(byte[] data, int length, int encodedFormat);
    }
}
