/*
 * Smooths the luma plane of an NV21 frame on the GPU and applies the result only where a pixel's
 * chroma falls inside a region of a 256x256 lookup map. onInit resolves the shader's uniforms,
 * uploads the tone, brightness and blur-step values, and builds and uploads the lookup map.
 * renderToTexture then passes the Y texture, the chroma texture and that map to renderFrame. The
 * shader blurs luma with a weighted 25-tap kernel, derives a sharpened high-pass term, blends
 * several tone curves and adds a brightness offset. It then mixes the result back with the
 * original luma by a skin weight averaged from the map over a 5x5 neighbourhood. Values changed
 * through setSkinLevels reach the GPU only on the next onInit.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Inherits the width and height used for the blur step, and the renderFrame call that draws with
 * this shader.
 */
public class BeautySkinFilter extends BaseGlFilter {
    /**
     * Built on the first onInit and kept afterwards, so later onInit calls upload the same bytes
     * again without rebuilding them.
     */
    private ByteBuffer lookupBuffer = null;
    /**
     * Holds -1 until the first upload; after that it holds the id returned by
     * GlUtils2.uploadTexture, which is passed back on each later onInit.
     */
    private int lookupTexture = -1;
    /**
     * Only read by onInit through uploadParams, together with smoothStrength; no method here
     * assigns either one after construction.
     */
    private float skinTone = 0.47f;
    private float smoothStrength = 0.2f;
    /**
     * The default 0.5 gives a brightness uniform of (0.5 - 0.5) * 0.6 = 0; setSkinLevels replaces
     * it with a value mapped from its second argument.
     */
    private float brightnessLevel = 0.5f;
    /**
     * Scales the spacing of the main luma blur taps through uploadStepOffset; larger values sample
     * farther from each pixel.
     */
    private float blurRadius = 0.5f;
    /**
     * Resolved by onInit; uploadParams, uploadStepOffset and setBrightnessUniform write through
     * these, so they are only meaningful after onInit has run for this program.
     */
    private int paramsLocation;
    private int brightnessLocation;
    private int stepOffsetLocation;


    public BeautySkinFilter() {
        // The shader string is a static constant, so it is initialised before any instance exists
        // and can be handed to the superclass here.
        super(fragmentShaderCode);
    }

    /**
     * Fills the vec4 params uniform. r = 1 - 0.6*intensity is the exponent that turns luma into
     * the shader's alpha, g = 1 - 0.3*intensity is the exponent applied to the smoothed luma, and
     * b weights the final mix toward the third blend; a repeats b.
     */
    private void uploadParams(float intensity, float toneValue) {
        // With the default toneValue 0.47 this is 0.47*0.3 + 0.1 = 0.241. The default intensity
        // 0.2 gives r = 0.88 and g = 0.94.
        float blendFactor = toneValue * 0.3f + 0.1f;
        float[] values = new float[]{
                1f - 0.6f * intensity, 1f - 0.3f * intensity, blendFactor, blendFactor
        };
        // The count is 1 because params is a single vec4; glUniform4fv reads its four floats from
        // the wrapped array.
        GLES20.glUniform4fv(paramsLocation, 1, FloatBuffer.wrap(values));
    }

    /**
     * Converts blurRadius into the per-axis texture-space step used by the luma blur taps, from
     * the width and height.
     */
    private void uploadStepOffset(float width, float height) {
        // Example: the default blurRadius 0.5 with a width of 1080 gives 0.5*4/1080 ≈ 0.00185 per
        // step, so the outermost main taps at 10 steps land about 0.0185 away in texture space,
        // roughly 20 pixels. A zero width or height gives an infinite or NaN step rather than an
        // exception.
        float[] values =
                {this.blurRadius * 4.0f / width, this.blurRadius * 4.0f / height};
        GLES20.glUniform2fv(this.stepOffsetLocation, 1, FloatBuffer.wrap(values));
    }

    @Override
    public void onInit(ShaderProgram program) {
        // glUniform calls write to the program currently in use, so every upload in this method
        // depends on this program being bound while onInit runs. EllipseMap is tied to texture
        // unit 2 here, so the lookup texture has to be on that unit when drawing.
        int ellipseMapLocation = program.getUniformLocation("EllipseMap");
        GLES20.glUniform1i(ellipseMapLocation, 2);
        // Locations are looked up before the three upload calls below because those calls write
        // through these fields.
        paramsLocation = program.getUniformLocation("params");
        brightnessLocation = program.getUniformLocation("brightness");
        stepOffsetLocation = program.getUniformLocation("singleStepOffset");
        uploadParams(smoothStrength, skinTone);
        setBrightnessUniform(brightnessLevel);
        // Uses the inherited width and height, so the blur step follows the size in effect when
        // onInit is called.
        uploadStepOffset(width, height);

        // Only the first call builds the map. allocateDirect returns a zero-filled buffer, so
        // every cell outside the copied block stays 0, and any chroma pair that indexes there gets
        // a skin weight of 0 in the shader.
        if (lookupBuffer == null) {
            lookupBuffer = ByteBuffer.allocateDirect(256 * 256);
            // put(index, value) below is an absolute put and does not move the position, so the
            // buffer is still at 0 when it is uploaded.
            lookupBuffer.position(0);
            // Copy the 61-column lookup block into rows 126..184, columns 83..143 of a 256x256 map
            int srcRow = 0;
            // 59 rows (126..184) times 61 columns gives 3599 source values, read row by row with a
            // stride of 61.
            for (int row = 126; row <= 184; row++, srcRow++) {
                int srcCol = 0;
                for (int col = 83; col <= 143; col++, srcCol++) {
                    // Example: row 127, col 85 gives srcRow 1 and srcCol 2, so srcIndex 63 is
                    // stored at 127*256 + 85 = 32597.
                    int srcIndex = 61 * srcRow + srcCol;
                    int index = row * 256 + col;
                    // The narrowing cast keeps only the low 8 bits of each source value.
                    byte value = (byte) GlUtils2.lookupData[srcIndex];
                    lookupBuffer.put(index, value);
                }
            }
        }
        // GL_LUMINANCE stores one channel per texel, which the shader reads as .r of EllipseMap.
        // The current id is handed in, and the returned id replaces it for the next call.
        lookupTexture = GlUtils2.uploadTexture(lookupBuffer, 256, 256, GLES20.GL_LUMINANCE, lookupTexture);
    }

    @Override
    public int[] renderToTexture(int[] textures, FrameBuffer2 framebuffer) {
        // The caller must supply at least two textures, with Y at index 0 and chroma at index 1; a
        // shorter array throws ArrayIndexOutOfBoundsException. The lookup map always goes third,
        // matching the third sampler EllipseMap.
        int[] currentTextures = {
                textures[0],
                textures[1], lookupTexture
        };
        // The shader writes the filtered luma to red, and vu_tex's alpha and red channels to green
        // and blue, so chroma passes through this pass unchanged.
        return renderFrame(currentTextures, framebuffer, TextureType.NV21);
    }

    /**
     * Only stores the values; neither reaches the shader until onInit runs again and calls
     * uploadStepOffset and setBrightnessUniform.
     */
    public void setSkinLevels(float blurRadius, float brightnessLevel) {
        this.blurRadius = blurRadius;
        // Linear mapping: 0 gives 0.35, 1 gives 0.45 and 1.5 gives 0.5. setBrightnessUniform later
        // turns 0.35 into (0.35 - 0.5) * 0.6 = -0.09 and 0.5 into 0.
        this.brightnessLevel = brightnessLevel * 0.1f + 0.35f;
    }

    /**
     * Unlike setSkinLevels, this writes to the GPU at once, so brightnessLocation must already be
     * resolved and the program must be in use. The shader adds the result to the blended luma
     * before the skin mix; an input of 1.0 adds 0.3, and 0 subtracts 0.3.
     */
    public void setBrightnessUniform(float brightness) {
        GLES20.glUniform1f(brightnessLocation, (brightness + -0.5f) * 0.6f);
    }


    /**
     * main blurs y_tex with weight 22 for the centre, 1 for 12 far taps, 2 for 8 middle taps and 3
     * for 4 near taps, a total of 62, hence the divide by 62. highPass = centre - blur + 0.5 is
     * passed through hardLight five times, which pushes it toward 0 or 1: 0.6 becomes 0.68, then
     * 0.795. BlurSkinCenter ignores singleStepOffset, steps by 1/1080 and 1/1920, indexes
     * EllipseMap by vu_tex's alpha and red, and averages 25 samples. The final luma is
     * filtered*skin + original*(1 - skin), so a skin weight of 0 leaves luma unchanged.
     */
    private final static String fragmentShaderCode =
            "precision highp float;\n" +
                    "varying highp vec2 tc;\n" +
                    "\n" +
                    "uniform sampler2D y_tex;\n" +
                    "uniform sampler2D vu_tex;\n" +
                    "uniform sampler2D EllipseMap;\n" +
                    "\n" +
                    "uniform highp vec2 singleStepOffset;\n" +
                    "uniform highp vec4 params;\n" +
                    "uniform highp float brightness;\n" +
                    "const highp vec3 W = vec3(0.299, 0.587, 0.114);\n" +
                    "highp vec2 blurCoordinates[24];\n" +
                    "\n" +
                    "highp float hardLight(highp float color) {\n" +
                    "    if (color <= 0.5)\n" +
                    "        color = color * color * 2.0;\n" +
                    "    else\n" +
                    "        color = 1.0 - ((1.0 - color)*(1.0 - color) * 2.0);\n" +
                    "    return color;\n" +
                    "}\n" +
                    "float BlurSkinCenter() \n" +
                    "{ \n" +
                    "    float mWidth = 1080.0; \n" +
                    "    float mHeight = 1920.0; \n" +
                    "    float mul_x = 1.0 / mWidth; \n" +
                    "    float mul_y = 1.0 / mHeight;\n" +
                    "    vec2 pStepOffset = vec2(mul_x, mul_y); \n" +
                    "    float cTempu,cTempv;\n" +
                    "    cTempu = texture2D(vu_tex, tc).a;\n" +
                    "    cTempv = texture2D(vu_tex, tc).r; \n" +
                    "    float centralColor = texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    blurCoordinates[0] = tc + pStepOffset * vec2(-1.0, 1.0); \n" +
                    "    blurCoordinates[1] = tc + pStepOffset * vec2(0.0,  1.0); \n" +
                    "    blurCoordinates[2] = tc + pStepOffset * vec2(1.0,  1.0); \n" +
                    "    blurCoordinates[3] = tc + pStepOffset * vec2(-1.0, 0.0); \n" +
                    "    blurCoordinates[4] = tc + pStepOffset * vec2(1.0,  0.0); \n" +
                    "    blurCoordinates[5] = tc + pStepOffset * vec2(-1.0,-1.0); \n" +
                    "    blurCoordinates[6] = tc + pStepOffset * vec2(0.0, -1.0); \n" +
                    "    blurCoordinates[7] = tc + pStepOffset * vec2(1.0, -1.0); \n" +
                    "    blurCoordinates[8] = tc + pStepOffset * vec2(-2.0, 2.0); \n" +
                    "    blurCoordinates[9] = tc + pStepOffset * vec2(-1.0, 2.0); \n" +
                    "    blurCoordinates[10] = tc + pStepOffset * vec2(0.0, 2.0); \n" +
                    "    blurCoordinates[11] = tc + pStepOffset * vec2(1.0, 2.0); \n" +
                    "    blurCoordinates[12] = tc + pStepOffset * vec2(2.0, 2.0); \n" +
                    "    blurCoordinates[13] = tc + pStepOffset * vec2(-2.0, -2.0); \n" +
                    "    blurCoordinates[14] = tc + pStepOffset * vec2(-1.0,  -2.0); \n" +
                    "    blurCoordinates[15] = tc + pStepOffset * vec2(0.0, -2.0); \n" +
                    "    blurCoordinates[16] = tc + pStepOffset * vec2(1.0, -2.0); \n" +
                    "    blurCoordinates[17] = tc + pStepOffset * vec2(2.0, -2.0); \n" +
                    "    blurCoordinates[18] = tc + pStepOffset * vec2(2.0, -1.0); \n" +
                    "    blurCoordinates[19] = tc + pStepOffset * vec2(-2.0, -1.0); \n" +
                    "    blurCoordinates[20] = tc + pStepOffset * vec2(2.0, 1.0); \n" +
                    "    blurCoordinates[21] = tc + pStepOffset * vec2(-2.0, 1.0); \n" +
                    "    blurCoordinates[22] = tc + pStepOffset * vec2(2.0, 0.0); \n" +
                    "    blurCoordinates[23] = tc + pStepOffset * vec2(-2.0, 0.0); \n" +
                    "    float sampleColor = centralColor ; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[0]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[0]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[1]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[1]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[2]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[2]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[3]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[3]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[4]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[4]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[5]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[5]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[6]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[6]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[7]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[7]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[8]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[8]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[9]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[9]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[10]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[10]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[11]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[11]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[12]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[12]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[13]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[13]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[14]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[14]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[15]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[15]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[16]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[16]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[17]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[17]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[18]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[18]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[19]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[19]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[20]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[20]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[21]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[21]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[22]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[22]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    cTempu = texture2D(vu_tex, blurCoordinates[23]).a; \n" +
                    "    cTempv = texture2D(vu_tex, blurCoordinates[23]).r; \n" +
                    "    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
                    "    sampleColor = sampleColor / 25.0; \n" +
                    "    return sampleColor;\n" +
                    "}    \n" +
                    "\n" +
                    "void main(){\n" +
                    "    highp float centralColor = texture2D(y_tex, tc).r;\n" +
                    "    blurCoordinates[0] = tc.xy + singleStepOffset * vec2(0.0, -10.0);\n" +
                    "    blurCoordinates[1] = tc.xy + singleStepOffset * vec2(0.0, 10.0);\n" +
                    "    blurCoordinates[2] = tc.xy + singleStepOffset * vec2(-10.0, 0.0);\n" +
                    "    blurCoordinates[3] = tc.xy + singleStepOffset * vec2(10.0, 0.0);\n" +
                    "    blurCoordinates[4] = tc.xy + singleStepOffset * vec2(5.0, -8.0);\n" +
                    "    blurCoordinates[5] = tc.xy + singleStepOffset * vec2(5.0, 8.0);\n" +
                    "    blurCoordinates[6] = tc.xy + singleStepOffset * vec2(-5.0, 8.0);\n" +
                    "    blurCoordinates[7] = tc.xy + singleStepOffset * vec2(-5.0, -8.0);\n" +
                    "    blurCoordinates[8] = tc.xy + singleStepOffset * vec2(8.0, -5.0);\n" +
                    "    blurCoordinates[9] = tc.xy + singleStepOffset * vec2(8.0, 5.0);\n" +
                    "    blurCoordinates[10] = tc.xy + singleStepOffset * vec2(-8.0, 5.0);\n" +
                    "    blurCoordinates[11] = tc.xy + singleStepOffset * vec2(-8.0, -5.0);\n" +
                    "    blurCoordinates[12] = tc.xy + singleStepOffset * vec2(0.0, -6.0);\n" +
                    "    blurCoordinates[13] = tc.xy + singleStepOffset * vec2(0.0, 6.0);\n" +
                    "    blurCoordinates[14] = tc.xy + singleStepOffset * vec2(6.0, 0.0);\n" +
                    "    blurCoordinates[15] = tc.xy + singleStepOffset * vec2(-6.0, 0.0);\n" +
                    "    blurCoordinates[16] = tc.xy + singleStepOffset * vec2(-4.0, -4.0);\n" +
                    "    blurCoordinates[17] = tc.xy + singleStepOffset * vec2(-4.0, 4.0);\n" +
                    "    blurCoordinates[18] = tc.xy + singleStepOffset * vec2(4.0, -4.0);\n" +
                    "    blurCoordinates[19] = tc.xy + singleStepOffset * vec2(4.0, 4.0);\n" +
                    "    blurCoordinates[20] = tc.xy + singleStepOffset * vec2(-2.0, -2.0);\n" +
                    "    blurCoordinates[21] = tc.xy + singleStepOffset * vec2(-2.0, 2.0);\n" +
                    "    blurCoordinates[22] = tc.xy + singleStepOffset * vec2(2.0, -2.0);\n" +
                    "    blurCoordinates[23] = tc.xy + singleStepOffset * vec2(2.0, 2.0);\n" +
                    "\n" +
                    "    highp float sampleColor = centralColor * 22.0;               \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[0]).r;       \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[1]).r;       \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[2]).r;       \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[3]).r;       \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[4]).r;       \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[5]).r;       \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[6]).r;       \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[7]).r;       \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[8]).r;       \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[9]).r;       \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[10]).r;      \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[11]).r;      \n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[12]).r * 2.0;\n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[13]).r * 2.0;\n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[14]).r * 2.0;\n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[15]).r * 2.0;\n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[16]).r * 2.0;\n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[17]).r * 2.0;\n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[18]).r * 2.0;\n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[19]).r * 2.0;\n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[20]).r * 3.0;\n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[21]).r * 3.0;\n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[22]).r * 3.0;\n" +
                    "    sampleColor += texture2D(y_tex, blurCoordinates[23]).r * 3.0;\n" +
                    "\n" +
                    "    sampleColor = sampleColor / 62.0; \n" +
                    "\n" +
                    "    highp float highPass = centralColor - sampleColor + 0.5; \n" +
                    "\n" +
                    "    for (int i = 0; i < 5; i++) { \n" +
                    "        highPass = hardLight(highPass); \n" +
                    "    }\n" +
                    "\n" +
                    "    highp float alpha = pow(centralColor, params.r); \n" +
                    "\n" +
                    "    highp float smoothColor = centralColor + (centralColor-highPass)*alpha*0.1;\n" +
                    "\n" +
                    "    smoothColor = clamp(pow(smoothColor, params.g), 0.0, 1.0);\n" +
                    "\n" +
                    "    highp float lvse = 1.0-(1.0-smoothColor)*(1.0-centralColor);\n" +
                    "    highp float bianliang = max(smoothColor, centralColor);\n" +
                    "    highp float rouguang = 2.0*centralColor*smoothColor + centralColor*centralColor - 2.0*centralColor*centralColor*smoothColor; \n" +
                    "\n" +
                    "    gl_FragColor.r = mix(centralColor, lvse, alpha);\n" +
                    "    gl_FragColor.r = mix(gl_FragColor.r, bianliang, alpha);\n" +
                    "    gl_FragColor.r = mix(gl_FragColor.r, rouguang, params.b);\n" +
                    "\n" +
                    "    gl_FragColor.r = gl_FragColor.r + brightness;\n" +
                    "    float skin = BlurSkinCenter();\n" +
                    "    gl_FragColor.r = (gl_FragColor.r * skin + centralColor * (1.0 - skin));\n" +
                    "    gl_FragColor = vec4(gl_FragColor.r,texture2D(vu_tex, tc).ar,1.0);\n" +
                    "}";

}
