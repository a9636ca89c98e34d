/*
 * Reads RGBA pixels out of a framebuffer in one of two ways: synchronously into one reused direct
 * ByteBuffer, or through a ring of three pixel pack buffers. The constructor sizes and allocates
 * the pack buffers at once, so it and the read methods need a current GL context on the calling
 * thread. readPixelsAsync queues a read into one buffer and maps the buffer written on the
 * previous call, so its data lags one call. unmapBuffer ends that mapping once the caller has used
 * the data, and release deletes the buffers and zeroes the size.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLES30;

import com.huawei.media.video.JNIBridge;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/* ============================================================
 *  功能说明 : pixel buffer , 优化readpixel 耗时
 *============================================================*/
public class GLPixelBuffer
{
    private final static String TAG = "hme_engine_java[PB]";
    private static final int ASYNC_NUM_SUPPORTED = 3;

    //Pixel buffer
    private int mWidth;
    private int mHeight;
    private int mPboBufferCnt = ASYNC_NUM_SUPPORTED;
    private int[] mPboBufferIds;

    private int mPboIndex = 0;
    private boolean firstFrame = true;
    private int mStrideInBytes = 0;
    private int mBufferByteSize;
    private ByteBuffer mReadBuffer = null;



    public GLPixelBuffer(int width, int height)
    {

        this.mWidth = width;
        this.mHeight = height;
        this.mBufferByteSize = 0;
        ErrorLogHelper.logInfo(TAG, "GLPixelBuffer.w:" + width + ",h:" + height);

        allocateBuffers();
    }

    /**
     * pboBufferCnt
     */
    private void allocateBuffers()
    {
        //每行字节数按128字节对齐，buffer size 为对齐后的行字节数乘以高度。
        this.mStrideInBytes = (mWidth * 4 + 127)&~127;
        // Example: width 100 gives 400 bytes, plus 127 is 527, masked down to a 512-byte stride;
        // the size is that stride times the height.
        this.mBufferByteSize = this.mStrideInBytes * this.mHeight;
        this.mPboBufferIds = new int[mPboBufferCnt];
        GLES20.glGenBuffers(mPboBufferCnt, mPboBufferIds, 0);
        for (int i = 0; i < this.mPboBufferCnt; i++)
        {
            GLES20.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, mPboBufferIds[i]);
            GLES20.glBufferData(GLES30.GL_PIXEL_PACK_BUFFER, mBufferByteSize,
                         null, GLES30.GL_STATIC_READ);
        }
        GLES20.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
    }

    private void clearBuffers()
    {

        if (mPboBufferIds != null)
        {
            GLES20.glDeleteBuffers(mPboBufferIds.length, mPboBufferIds, 0);
            mPboBufferIds = null;
        }
    }

    public void release()
    {
        this.clearBuffers();
        mReadBuffer = null;
        mPboBufferIds = null;
        mPboBufferCnt = 0;
        mWidth = 0;
        mHeight = 0;
    }

    public int getHeight()
    {
        return mHeight;
    }

    public int getWidth()
    {
        return mWidth;
    }

    /**
     * readPixelsToBuffer
     *
     * @param framebuffer framebuffer
     * @param x           x
     * @param y           y
     * @param width       width
     * @param height      height
     *
     * @return 读取到的像素数据
     */
    public Buffer readPixelsToBuffer(int framebuffer, int x, int y, int width, int height)
    {
        //初始化一次，只用创建一次。
        if(mReadBuffer == null) {
            // Sized from the constructor's width and height, not from the arguments, and without
            // row padding, so the requested area must fit within it.
            mReadBuffer = ByteBuffer.allocateDirect(mWidth *mHeight  * 4);
        } else {
            mReadBuffer.clear();
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glReadPixels(x, y, width, height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, mReadBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return mReadBuffer ;
    }

    /**
     * 释放
     */

    public void unmapBuffer(){

        // Unmaps whichever pack buffer is bound, which is the one readPixelsAsync left bound, then
        // unbinds it.
        GLES30.glUnmapBuffer(GLES30.GL_PIXEL_PACK_BUFFER);

        GLES20.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
    }
    public ByteBuffer readPixelsAsync(int framebuffer, int x, int y, int width, int height)
    {

        // Ring of three: with mPboIndex 4 the read goes to buffer 1, and buffer 0, filled on the
        // previous call, is mapped.
        int readPboIdx = mPboIndex % ASYNC_NUM_SUPPORTED;
        int processPboIdx = (mPboIndex + ASYNC_NUM_SUPPORTED - 1) % ASYNC_NUM_SUPPORTED;
        mPboIndex++;

        //向 GL_PIXEL_PACK_BUFFER 写入
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, mPboBufferIds[readPboIdx]);
        // With a pack buffer bound, the read targets that buffer instead of client memory, so it
        // can return before the data arrives.
        JNIBridge.glReadPixels(x, y, width, height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        //第一帧还没有可映射的上一帧数据。
        if (this.firstFrame == true)
        {
            GLES20.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
            this.firstFrame = false;
            return null;
        }
        GLES20.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, mPboBufferIds[processPboIdx]);
        // Maps the whole padded buffer for reading; the returned view is valid only until
        // unmapBuffer.
        return (ByteBuffer) GLES30.glMapBufferRange(GLES30.GL_PIXEL_PACK_BUFFER, 0, this.mBufferByteSize, GLES30.GL_MAP_READ_BIT);
    }

}
