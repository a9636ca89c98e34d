/*
 * Wraps an OpenGL ES 2.0 framebuffer object whose color attachment is an RGBA texture of the given
 * width and height. The constructor either creates both GL objects or leaves both ids at 0.
 * Creating them needs a current GL context on the calling thread. release deletes whichever of the
 * two ids is positive.
 */
package unnamed;

import android.opengl.GLES20;

public class FrameBuffer2 {

    private int height;
    private int width;
    private int framebufferId;
    private int textureId;

    public FrameBuffer2(int width, int height, boolean skipCreate) {
        this.width = width;
        this.height = height;
        if (!skipCreate) {
            this.createFramebuffer();
        } else {
            this.framebufferId = 0;
            this.textureId = 0;
        }
    }

    /**
     * Allocates texture storage with no initial pixels, linear filtering and clamp-to-edge
     * wrapping, then attaches it as color attachment 0. It then unbinds the texture and the
     * framebuffer, so later GL calls do not draw into or change them.
     */
    private void createFramebuffer() {
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.width, this.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        this.textureId = textures[0];
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.textureId, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        this.framebufferId = framebuffers[0];
    }

    public int getFramebufferId() {
        return this.framebufferId;
    }

    public int getHeight() {
        return this.height;
    }

    public int getTextureId() {
        return this.textureId;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * An instance built with skipCreate has both ids at 0, so release makes no GL calls for it.
     */
    public void release() {
        int id = this.framebufferId;
        if (id > 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{id}, 0);
        }
        if (this.textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        }
    }
}
