/*
 * Builds a GL program from a shared vertex shader and one of three fragment shaders, then draws
 * textured triangle strips with it. The constructor compiles the program for the chosen
 * ProgramType and caches attribute and uniform locations, which draw and drawI420 then reuse on
 * every call. draw samples one texture on unit 0, while drawI420 binds separate Y, U and V
 * textures to units 0, 1 and 2 and relies on the U and V locations that only the I420 type looks
 * up. The constructor and every later call need the same EGL context current on the calling
 * thread, and release deletes the program when drawing is finished.
 */
package com.huawei.videoengine;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;

/**
 * GL program and supporting functions for textured 2D shapes.
 */
public class Texture2dProgram {
    /**
     * Tag attached to every log line written by this class.
     */
    private static final String TAG = "hme_engine_java_OpenGL";

    // Simple vertex shader, used for all programs.
    private static final String VERTEX_SHADER =
            "uniform mat4 MvpMatrix;\n" +
                    "uniform mat4 TexMatrix;\n" +
                    "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" +
                    "varying vec2 TextureCoord;\n" +
                    "void main() {\n" +
                    "    gl_Position = MvpMatrix * aPosition;\n" +
                    "    TextureCoord = (TexMatrix * aTextureCoord).xy;\n" +
                    "}\n";

    // Simple fragment shader for use with "normal" 2D textures.
    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
                    "varying vec2 TextureCoord;\n" +
                    "uniform sampler2D sTextureDefault;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(sTextureDefault, TextureCoord);\n" +
                    "}\n";

    // Simple fragment shader for use with external textures.
    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "varying vec2 TextureCoord;\n" +
                    "uniform samplerExternalOES sTextureDefault;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(sTextureDefault, TextureCoord);\n" +
                    "}\n";

    // Fragment shader converting separate Y, U and V planes to RGB.
    private static final String FRAGMENT_SHADER_I420 =
            "precision mediump float;\n" +
                    "varying vec2 TextureCoord;\n" +
                    "uniform sampler2D sTextureDefault;\n" +
                    "uniform sampler2D sTextureU;\n" +
                    "uniform sampler2D sTextureV;\n" +
                    "    void main(void)                         \n" +
                    "    {                                        \n" +
                    "          float nx,ny,r,g,b,y,u,v;            \n" +
                    "          mediump vec4 txl,ux,vx;                \n" +
                    "          nx=TextureCoord[0];                    \n" +
                    "          ny=TextureCoord[1];                    \n" +
                    "          y=texture2D(sTextureDefault,vec2(nx,ny)).r;    \n" +
                    "          u=texture2D(sTextureU,vec2(nx,ny)).r;    \n" +
                    "          v=texture2D(sTextureV,vec2(nx,ny)).r;    \n" +
                    "                                            \n" +
                    "          y=1.1643*(y-0.0625);                \n" +
                    "          u=u-0.5;                            \n" +
                    "          v=v-0.5;                            \n" +
                    "                                            \n" +
                    "          r=y+1.5958*v;                        \n" +
                    "          g=y-0.39173*u-0.81290*v;            \n" +
                    "          b=y+2.017*u;                        \n" +
                    "         gl_FragColor=vec4(r,g,b,1.0);        \n" +
                    "    }  \n";


    private static final float[] YUV_TO_RGB_TRANSFORM_MAT3 = {
            1f, 1f, 1f,
            -0.001f, -0.3441f, 1.772f,
            1.402f, -0.7141f, 0.001f
    };


    /**
     * Set once in the constructor; it picks the texture target and decides whether the U and V
     * sampler locations are looked up.
     */
    private ProgramType mProgType;

    // Handles to the GL program and various components of it.
    private int mProgHandle;
    /**
     * The vertex shader applies MvpMatrix to each position and TexMatrix to each texture
     * coordinate, keeping only .xy of the result.
     */
    private int muMvpMatrixLoc;
    private int muTexMatrixLoc;
    /**
     * Main sampler in every shader; in the I420 shader it reads the Y plane.
     */
    private int msTextureDefaultLoc;
    /**
     * Assigned only for TEXTURE_I420; for the other types they keep the default 0.
     */
    private int msTextureULoc;
    private int msTextureVLoc;


    /**
     * Attribute slots fed from the caller's FloatBuffers in draw and drawI420.
     */
    private int maPositionLoc;
    private int maTextureCoordLoc;

    /**
     * Used for every bind and parameter call: GL_TEXTURE_EXTERNAL_OES for TEXTURE_EXT, and
     * GL_TEXTURE_2D otherwise, including each I420 plane.
     */
    private int mTexTarget;

    /**
     * Prepares the program in the current EGL context.
     */
    public Texture2dProgram(ProgramType programType) {
        mProgType = programType;
        switch (programType) {
            case TEXTURE_2D:
                mTexTarget = GLES20.GL_TEXTURE_2D;
                mProgHandle = GlUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER_2D);
                break;
            case TEXTURE_EXT:
                mTexTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
                mProgHandle = GlUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER_EXT);
                break;
            case TEXTURE_I420:
                mTexTarget = GLES20.GL_TEXTURE_2D;
                mProgHandle = GlUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER_I420);
                break;
            // This return leaves mProgHandle and every location at 0.
            default:
                Log.e(TAG, "Unhandled type " + programType);
                return;
        }
        // A zero handle means creation failed; returning here skips the location lookups, so the
        // object keeps handle 0.
        if (mProgHandle == 0) {
            Log.e(TAG, "Unable to create program");
            return;
        }
        Log.d(TAG, "Created program " + mProgHandle + " (" + programType + ")");

        // get locations of attributes and uniforms

        maPositionLoc = GLES20.glGetAttribLocation(mProgHandle, "aPosition");
        GlUtil.checkLocation(maPositionLoc, "aPosition");
        maTextureCoordLoc = GLES20.glGetAttribLocation(mProgHandle, "aTextureCoord");
        GlUtil.checkLocation(maTextureCoordLoc, "aTextureCoord");
        muMvpMatrixLoc = GLES20.glGetUniformLocation(mProgHandle, "MvpMatrix");
        GlUtil.checkLocation(muMvpMatrixLoc, "MvpMatrix");
        muTexMatrixLoc = GLES20.glGetUniformLocation(mProgHandle, "TexMatrix");
        GlUtil.checkLocation(muTexMatrixLoc, "TexMatrix");
        msTextureDefaultLoc = GLES20.glGetUniformLocation(mProgHandle, "sTextureDefault");
        GlUtil.checkLocation(msTextureDefaultLoc, "sTextureDefault");
        // Only the I420 fragment shader declares sTextureU and sTextureV, so the lookup is limited
        // to that type, and these two locations are not passed to checkLocation.
        if (mProgType == ProgramType.TEXTURE_I420) {
            msTextureULoc = GLES20.glGetUniformLocation(mProgHandle, "sTextureU");
            msTextureVLoc = GLES20.glGetUniformLocation(mProgHandle, "sTextureV");
        }
    }

    /**
     * Configures the texture.
     *
     * @return A new texture ID.
     */
    public int createTextureObject() {
        // Creates one texture name, binds it to this program's target and sets its sampling state;
        // the new texture is left bound when the method returns.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GlUtil.checkGlError("glGenTextures");

        int texId = textures[0];
        // The texture must be bound first, because the glTexParameter calls below act on whatever
        // texture is bound to mTexTarget.
        GLES20.glBindTexture(mTexTarget, texId);
        GlUtil.checkGlError("glBindTexture " + texId);

        // Linear filtering with no mipmaps and clamp-to-edge wrapping. External OES textures
        // accept only clamp-to-edge wrapping, so these settings work for every program type.
        GLES20.glTexParameterf(mTexTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(mTexTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(mTexTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(mTexTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("glTexParameter");

        return texId;
    }

    /**
     * Deletes the given texture.
     */
    public void deleteTextureObject(int id) {
        // glDeleteTextures takes an array, so the single id is wrapped in a one-element array.
        int[] textures = new int[1];
        textures[0] = id;
        GLES20.glDeleteTextures(1, textures, 0);
        GlUtil.checkGlError("glDeleteTextures " + id);
    }

    /**
     * Renders a rectangular array of vertices to the currently-bound framebuffer.
     */
    public void draw(float[] mvpMatrix,
                     FloatBuffer vertexBuffer, int firstVertex, int vertexCount,
                     int coordsPerVertex, int vertexStride, float[] texMatrix, FloatBuffer texBuffer,
                     int textureId, int texStride) {
        // Single-texture path for TEXTURE_2D and TEXTURE_EXT; textureId must be a texture of this
        // program's target.
        GLES20.glUseProgram(mProgHandle);
        GlUtil.checkGlError("glUseProgram");

        // The texture goes on unit 0, and the sampler uniform is set to 0 to match that unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GlUtil.checkGlError("glActiveTexture");
        GLES20.glBindTexture(mTexTarget, textureId);
        GlUtil.checkGlError("glBindTexture");
        GLES20.glUniform1i(msTextureDefaultLoc, 0);
        GlUtil.checkGlError("glUniform1i");

        // With transpose false, each matrix is read as 16 floats in column-major order starting at
        // offset 0.
        GLES20.glUniformMatrix4fv(muMvpMatrixLoc, 1, false, mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glUniformMatrix4fv(muTexMatrixLoc, 1, false, texMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        GLES20.glEnableVertexAttribArray(maPositionLoc);
        GlUtil.checkGlError("glEnableVertexAttribArray");

        // vertexStride is in bytes. For example, coordsPerVertex 2 with tightly packed floats
        // gives a stride of 8.
        GLES20.glVertexAttribPointer(maPositionLoc, coordsPerVertex,
                GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");

        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
        GlUtil.checkGlError("glEnableVertexAttribArray");

        // Texture coordinates are always read as two floats per vertex, with texStride as their
        // byte stride.
        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2,
                GLES20.GL_FLOAT, false, texStride, texBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");

        // As a strip, four vertices starting at firstVertex form a rectangle made of two
        // triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);
        // A draw error is logged rather than thrown, so the unbinding below still runs.
        try {
            GlUtil.checkGlError("glDrawArrays");
        } catch (RuntimeException e) {
            Log.e(TAG, "draw error");
        }

        // Done -- disable vertex array, texture, and program.
        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        GLES20.glBindTexture(mTexTarget, 0);
        GLES20.glUseProgram(0);
    }

    /**
     * Works only with a TEXTURE_I420 program, since only that type looks up the U and V sampler
     * locations. Each of the three GL_TEXTURE_2D plane textures is bound to its own unit, and the
     * fragment shader combines them into RGB.
     */
    public void drawI420(float[] mvpMatrix,
                         FloatBuffer vertexBuffer, int firstVertex, int vertexCount,
                         int coordsPerVertex, int vertexStride, float[] texMatrix, FloatBuffer texBuffer,
                         int textureIdy, int textureIdu, int textureIdv, int texStride) {
        GLES20.glUseProgram(mProgHandle);
        GlUtil.checkGlError("glUseProgram");

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GlUtil.checkGlError("glActiveTexture");
        GLES20.glBindTexture(mTexTarget, textureIdy);
        GlUtil.checkGlError("glBindTexture");
        GLES20.glUniform1i(msTextureDefaultLoc, 0);
        GlUtil.checkGlError("glUniform1i");

        // Unit 1 holds the U plane, and sTextureU is pointed at that unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 1);
        GlUtil.checkGlError("glActiveTexture");
        GLES20.glBindTexture(mTexTarget, textureIdu);
        GlUtil.checkGlError("glBindTexture");
        GLES20.glUniform1i(msTextureULoc, 1);
        GlUtil.checkGlError("glUniform1iU");

        // Unit 2 holds the V plane, and sTextureV is pointed at that unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 2);
        GlUtil.checkGlError("glActiveTexture");
        GLES20.glBindTexture(mTexTarget, textureIdv);
        GlUtil.checkGlError("glBindTexture");
        GLES20.glUniform1i(msTextureVLoc, 2);
        GlUtil.checkGlError("glUniform1iV");


        // From here on the steps match draw: matrices, vertex attributes, strip draw, then
        // cleanup.
        GLES20.glUniformMatrix4fv(muMvpMatrixLoc, 1, false, mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glUniformMatrix4fv(muTexMatrixLoc, 1, false, texMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        GLES20.glEnableVertexAttribArray(maPositionLoc);
        GlUtil.checkGlError("glEnableVertexAttribArray");

        GLES20.glVertexAttribPointer(maPositionLoc, coordsPerVertex,
                GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");

        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
        GlUtil.checkGlError("glEnableVertexAttribArray");

        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2,
                GLES20.GL_FLOAT, false, texStride, texBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);
        try {
            GlUtil.checkGlError("glDrawArrays");
        } catch (RuntimeException e) {
            Log.e(TAG, "draw error");
        }

        // Done -- disable vertex array, texture, and program.
        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        // Unit 2 is still active at this point, so this unbinds only the V texture; units 0 and 1
        // keep their textures.
        GLES20.glBindTexture(mTexTarget, 0);
        GLES20.glUseProgram(0);
    }

    /**
     * Returns the program type.
     */
    public ProgramType getProgramType() {
        return mProgType;
    }

    /**
     * Releases the program.
     */
    public void release() {
        // Must run with the creating context current. The handle is then set to -1, so it no
        // longer refers to the deleted program.
        Log.d(TAG, "release program " + mProgHandle);
        GLES20.glDeleteProgram(mProgHandle);
        mProgHandle = -1;
    }

    /**
     * Chooses the fragment shader: plain 2D texture, external OES texture, or three-plane I420.
     */
    public enum ProgramType {TEXTURE_2D, TEXTURE_EXT, TEXTURE_I420}
}
