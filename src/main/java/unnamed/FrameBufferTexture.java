package unnamed;

import android.opengl.GLES20;

/**
 * Offscreen target made of one RGBA color texture and one depth texture attached to a single
 * framebuffer. Every method needs a current GL context on the calling thread.
 */
public class FrameBufferTexture {
    private int height;
    private boolean mipmap;
    private int framebuffer;
    private int width;
    private int[] textures;

    public FrameBufferTexture(int width2, int height2, boolean mipmap2) {
        this.width = width2;
        this.height = height2;
        this.mipmap = mipmap2;
        int[] framebuffers = new int[1];
        // Index 0 is the color texture returned by getTextureId; index 1 is the depth texture.
        // destroy deletes both.
        this.textures = new int[2];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GlErrorChecker.checkGlError("EglFrameBufferTexture2D glGenFramebuffers");
        GLES20.glGenTextures(2, this.textures, 0);
        GlErrorChecker.checkGlError("EglFrameBufferTexture2D glGenTextures");
        GLES20.glBindTexture(3553, this.textures[0]);
        GlErrorChecker.checkGlError("EglFrameBuffer glBindTexture");
        // Null data allocates storage only, so contents are undefined until something is rendered
        // into it.
        GLES20.glTexImage2D(3553, 0, 6408, width2, height2, 0, 6408, 5121, null);
        GlErrorChecker.checkGlError("EglFrameBuffer color glTexImage2D");
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        if (this.mipmap) {
            // Trilinear minification only samples correctly once generateMipmap has run after
            // rendering.
            GLES20.glTexParameterf(3553, 10241, 9987.0f);
        } else {
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
        }
        // Both axes clamp to edge, which GLES 2.0 requires for non-power-of-two sizes.
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GlErrorChecker.checkGlError("EglFrameBuffer glTexParameterf");
        GLES20.glBindTexture(3553, this.textures[1]);
        GlErrorChecker.checkGlError("EglFrameBuffer glBindTexture");
        // Depth is stored as 16-bit unsigned shorts.
        GLES20.glTexImage2D(3553, 0, 6402, width2, height2, 0, 6402, 5123, null);
        GlErrorChecker.checkGlError("EglFrameBuffer depth glTexImage2D");
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        if (this.mipmap) {
            GLES20.glTexParameterf(3553, 10241, 9987.0f);
        } else {
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
        }
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GlErrorChecker.checkGlError("EglFrameBuffer glTexParameterf");
        GLES20.glBindFramebuffer(36160, framebuffers[0]);
        GlErrorChecker.checkGlError("EglFrameBuffer glBindFramebuffer");
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textures[0], 0);
        GlErrorChecker.checkGlError("EglFrameBuffer glFramebufferTexture2D");
        GLES20.glFramebufferTexture2D(36160, 36096, 3553, this.textures[1], 0);
        GlErrorChecker.checkGlError("EglFrameBuffer glFramebufferTexture2D");
        // An incomplete framebuffer is only logged; construction still succeeds.
        int status = GLES20.glCheckFramebufferStatus(36160);
        if (status != 36053) {
            ActivityLogger.info("EglFrameBuffer", "glCheckFramebufferStatus 0x" + Integer.toHexString(status));
        }
        // Leaves framebuffer and texture bindings at 0, not at whatever was bound before.
        GLES20.glBindFramebuffer(36160, 0);
        GlErrorChecker.checkGlError("EglFrameBuffer glBindFramebuffer");
        GLES20.glBindTexture(3553, 0);
        GlErrorChecker.checkGlError("EglFrameBuffer glBindTexture");
        this.framebuffer = framebuffers[0];
    }

    public void bind() {
        GLES20.glBindFramebuffer(36160, this.framebuffer);
        GlErrorChecker.checkGlError("bind glBindFramebuffer");
    }

    public void destroy() {
        GLES20.glDeleteTextures(2, this.textures, 0);
        GlErrorChecker.checkGlError("destroy glDeleteTextures");
        // Only the framebuffer id is kept, so it is wrapped in a new array for the delete call.
        GLES20.glDeleteFramebuffers(1, new int[]{this.framebuffer}, 0);
        GlErrorChecker.checkGlError("destroy glDeleteFramebuffers");
    }

    public void generateMipmap() {
        GLES20.glBindTexture(3553, this.textures[0]);
        GlErrorChecker.checkGlError("generateMipmap glBindTexture");
        // Requests the highest quality mipmaps; only the color texture gets a mipmap chain.
        GLES20.glHint(33170, 4354);
        GlErrorChecker.checkGlError("generateMipmap glHint");
        GLES20.glGenerateMipmap(3553);
        GlErrorChecker.checkGlError("generateMipmap glBindTexture");
    }

    public int getTextureId() {
        return this.textures[0];
    }

    public void resize(int width2, int height2) {
        // Storage is reallocated in place only when the size changes. Texture ids stay the same,
        // so the framebuffer attachments need no rebinding. Old contents and mipmaps are lost, so
        // render again and call generateMipmap afterwards.
        if (this.width != width2 || this.height != height2) {
            this.width = width2;
            this.height = height2;
            GLES20.glBindTexture(3553, this.textures[0]);
            GlErrorChecker.checkGlError("resize glBindTexture");
            GLES20.glTexImage2D(3553, 0, 6408, width2, height2, 0, 6408, 5121, null);
            GlErrorChecker.checkGlError("resize glTexImage2D");
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            if (this.mipmap) {
                GLES20.glTexParameterf(3553, 10241, 9987.0f);
            } else {
                GLES20.glTexParameterf(3553, 10241, 9729.0f);
            }
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GlErrorChecker.checkGlError("resize glTexParameterf");
            GLES20.glBindTexture(3553, this.textures[1]);
            GlErrorChecker.checkGlError("EglFrameBuffer glBindTexture");
            GLES20.glTexImage2D(3553, 0, 6402, width2, height2, 0, 6402, 5123, null);
            GlErrorChecker.checkGlError("EglFrameBuffer depth glTexImage2D");
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            if (this.mipmap) {
                GLES20.glTexParameterf(3553, 10241, 9987.0f);
            } else {
                GLES20.glTexParameterf(3553, 10241, 9729.0f);
            }
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GlErrorChecker.checkGlError("EglFrameBuffer glTexParameterf");
            GLES20.glBindTexture(3553, 0);
            GlErrorChecker.checkGlError("resize glBindTexture");
        }
    }

    public void unbind() {
        GLES20.glBindFramebuffer(36160, 0);
        GlErrorChecker.checkGlError("unbind glBindFramebuffer");
    }
}
