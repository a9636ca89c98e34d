/*
 * Wraps an OpenGL ES 2.0 offscreen render target: one framebuffer with an RGBA color texture and a
 * same-sized depth texture attached. The constructor allocates and attaches both textures, then
 * restores the framebuffer and texture bindings to 0. bind and unbind switch drawing to and from
 * this target, getTextureId exposes the color texture for sampling, resize reallocates both
 * textures, and destroy frees all three GL objects. Every GL call is followed by a GlErrorChecker
 * check, and each one needs the creating EGL context to be current on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

public class FrameBufferTexture {
    private int height;
    private boolean mipmap;
    private int framebuffer;
    private int width;
    /**
     * Index 0 holds the color texture name and index 1 the depth texture name; destroy deletes
     * both in one call.
     */
    private int[] textures;

    public FrameBufferTexture(int width, int height, boolean mipmap) {
        this.width = width;
        this.height = height;
        this.mipmap = mipmap;
        int[] framebuffers = new int[1];
        this.textures = new int[2];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GlErrorChecker.checkGlError("EglFrameBufferTexture2D glGenFramebuffers");
        GLES20.glGenTextures(2, this.textures, 0);
        GlErrorChecker.checkGlError("EglFrameBufferTexture2D glGenTextures");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[0]);
        GlErrorChecker.checkGlError("EglFrameBuffer glBindTexture");
        // Allocates storage only, with null data, so the texture contents are undefined until
        // something is rendered into the framebuffer.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GlErrorChecker.checkGlError("EglFrameBuffer color glTexImage2D");
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // With mipmap set, the minification filter samples mipmap levels, so the color texture is
        // not complete for sampling until generateMipmap has built those levels after rendering.
        if (this.mipmap) {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        } else {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        }
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlErrorChecker.checkGlError("EglFrameBuffer glTexParameterf");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[1]);
        GlErrorChecker.checkGlError("EglFrameBuffer glBindTexture");
        // The depth storage uses 16-bit unsigned shorts and takes the same width and height as the
        // color texture, so both attachments match in size.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_DEPTH_COMPONENT, width, height, 0, GLES20.GL_DEPTH_COMPONENT, GLES20.GL_UNSIGNED_SHORT, null);
        GlErrorChecker.checkGlError("EglFrameBuffer depth glTexImage2D");
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        if (this.mipmap) {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        } else {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        }
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlErrorChecker.checkGlError("EglFrameBuffer glTexParameterf");
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GlErrorChecker.checkGlError("EglFrameBuffer glBindFramebuffer");
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.textures[0], 0);
        GlErrorChecker.checkGlError("EglFrameBuffer glFramebufferTexture2D");
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_TEXTURE_2D, this.textures[1], 0);
        GlErrorChecker.checkGlError("EglFrameBuffer glFramebufferTexture2D");
        // An incomplete framebuffer is only logged as a hex status code; construction still
        // finishes and the object is usable as far as this class is concerned.
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            ActivityLogger.info("EglFrameBuffer", "glCheckFramebufferStatus 0x" + Integer.toHexString(status));
        }
        // Unbinding here leaves the default framebuffer active, so creating this object does not
        // redirect the caller's drawing.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlErrorChecker.checkGlError("EglFrameBuffer glBindFramebuffer");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GlErrorChecker.checkGlError("EglFrameBuffer glBindTexture");
        // The framebuffer name is stored only after setup; bind and destroy both read this field.
        this.framebuffer = framebuffers[0];
    }

    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffer);
        GlErrorChecker.checkGlError("bind glBindFramebuffer");
    }

    /**
     * Deletes the GL objects but keeps the stored names, so the instance must not be bound,
     * resized or sampled after this call.
     */
    public void destroy() {
        GLES20.glDeleteTextures(2, this.textures, 0);
        GlErrorChecker.checkGlError("destroy glDeleteTextures");
        GLES20.glDeleteFramebuffers(1, new int[]{this.framebuffer}, 0);
        GlErrorChecker.checkGlError("destroy glDeleteFramebuffers");
    }

    /**
     * Builds mipmaps for the color texture only and leaves it bound to GL_TEXTURE_2D afterwards.
     * Call it after rendering into the framebuffer so the levels come from the finished image.
     */
    public void generateMipmap() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[0]);
        GlErrorChecker.checkGlError("generateMipmap glBindTexture");
        GLES20.glHint(GLES20.GL_GENERATE_MIPMAP_HINT, GLES20.GL_NICEST);
        GlErrorChecker.checkGlError("generateMipmap glHint");
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        GlErrorChecker.checkGlError("generateMipmap glBindTexture");
    }

    public int getTextureId() {
        return this.textures[0];
    }

    /**
     * Does nothing when the size is unchanged; for example, resize(1280, 720) on a 1280x720 buffer
     * issues no GL calls. Otherwise both textures get fresh, undefined storage, so earlier content
     * is lost. The framebuffer keeps the same texture names attached, which is why no
     * re-attachment happens here.
     */
    public void resize(int width, int height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[0]);
            GlErrorChecker.checkGlError("resize glBindTexture");
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GlErrorChecker.checkGlError("resize glTexImage2D");
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            if (this.mipmap) {
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
            } else {
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            }
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GlErrorChecker.checkGlError("resize glTexParameterf");
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[1]);
            GlErrorChecker.checkGlError("EglFrameBuffer glBindTexture");
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_DEPTH_COMPONENT, width, height, 0, GLES20.GL_DEPTH_COMPONENT, GLES20.GL_UNSIGNED_SHORT, null);
            GlErrorChecker.checkGlError("EglFrameBuffer depth glTexImage2D");
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            if (this.mipmap) {
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
            } else {
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            }
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GlErrorChecker.checkGlError("EglFrameBuffer glTexParameterf");
            // Restores texture binding 0, just as the constructor does.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GlErrorChecker.checkGlError("resize glBindTexture");
        }
    }

    public void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlErrorChecker.checkGlError("unbind glBindFramebuffer");
    }
}
