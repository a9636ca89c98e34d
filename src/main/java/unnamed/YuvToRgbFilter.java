/*
 * Runs a GPU pass that treats the input's red, green and blue channels as Y, U and V and repacks
 * them into planes of four-sample texels. The constructor builds the fragment shader for OES or
 * RGBA input, and setUniforms gives the shader the input width and height. renderFrame draws into
 * the supplied FrameBuffer2 at the packed size, width/4 by height*3/2, and returns that frame
 * buffer's texture. getWidthValue and getHeightAlias report the same packed size, and
 * renderToTexture picks the texture type from the constructor flag.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * 将纹理中的 Y、U、V 分量按平面依次输出，每 4 个像素的同一分量打包成一个 RGBA 像素
 */
public class YuvToRgbFilter extends BaseGlFilter {
    /**
     * Each output texel gets a linear index, yuv4xOffset, in the width/4-wide target. Rows up to
     * 2/3 of its height form the Y plane; the next sixth is U and the last sixth V, each holding
     * width*height/16 texels. A texel gathers four samples one column apart for Y and two apart
     * for U and V, with the row flipped. For example, with an 8×4 input, Y is texels 0–7, U 8–9
     * and V 10–11; texel 1 gives yOffset 5, yX 5, yY 0, and texel 8 gives uOffset 1, uX 2, uY -1.
     */
    private static String YUV_SHADER = "" +
            "const mediump vec4 ycoeff = vec4(0.299, 0.587, 0.114, 0.0);\n" +
            "const mediump vec4 ucoeff = vec4(-0.168736, -0.331264, 0.5, 0.5);\n" +
            "const mediump vec4 vcoeff = vec4(0.5, -0.418688, -0.0813124, 0.5);\n" +
            "uniform float uWidth;\n" +
            "uniform float uHeight;\n" +
            "\n" +
            "vec4 calculateY(float x, float y, float dx)         \n" + // Y转换
            "{ \n" +
            "    vec4 c = vec4(0.0); \n" +
            "    c[0] = texture2D(tex,vec2(x, y)).r; \n" +
            "    c[1] = texture2D(tex,vec2(x+ 1.0 * dx, y)).r;     \n" +
            "    c[2] = texture2D(tex,vec2(x+ 2.0 * dx, y)).r; \n" +
            "    c[3] = texture2D(tex,vec2(x+ 3.0 * dx, y)).r;     \n" +
            "    return c;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "} \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "\n" +
            "vec4 calculateU(float x, float y, float dx) \t\t\t\t\t\t\t\t\t\t\t\t\t             \n" + // U 转换
            "{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "    vec4 c = vec4(0.0);                                                                                     \n" +
            "    c[0] = texture2D(tex,vec2(x, y)).g;\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "    c[1] = texture2D(tex,vec2(x+ 1.0 * dx, y)).g;\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "    c[2] = texture2D(tex,vec2(x+ 2.0 * dx, y)).g;\t\t\t\t\t\t\t\t\t\t\t \n" +
            "    c[3] = texture2D(tex,vec2(x+ 3.0 * dx, y)).g;\t\t\t\t\t\t\t\t\t\t     \n" +
            "    return c;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "} \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "\n" +
            "vec4 calculateV(float x, float y, float dx) \t\t\t\t\t\t\t\t\t\t\t\t\t             \n" + // V转换
            "{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "    vec4 c = vec4(0.0);                                                                                     \n" +
            "    c[0] = texture2D(tex,vec2(x, y)).b;\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "    c[1] = texture2D(tex,vec2(x+ 1.0 * dx, y)).b;\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "    c[2] = texture2D(tex,vec2(x+ 2.0 * dx, y)).b;\t\t\t\t\t\t\t\t\t\t\t \n" +
            "    c[3] = texture2D(tex,vec2(x+ 3.0 * dx, y)).b;\t\t\t\t\t\t\t\t\t\t     \n" +
            "    return c;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "} \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "\n" +
            "void main()\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t     \n" +
            "{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \n" +
            "    float y4xSum = uWidth * uHeight / 4.0;                                                                  \n" +
            "    float u4xSum = y4xSum / 4.0;                                                                 \n" +
            "    float v4xSum = y4xSum / 4.0;                                                                 \n" +
            "    float yuv4xOffset = floor(tc.y * 1.5 * uHeight) * uWidth / 4.0 + floor(tc.x * uWidth / 4.0);    \n" +
            "\n" +
            "    if (tc.y <= (2.0 / 3.0)) {                                                                        \n" +
            "        float yOffset = yuv4xOffset * 4.0 + 1.0;                                                            \n" +
            "        float yX = floor(mod(yOffset, uWidth));                                                             \n" +
            "        float yY = floor(yOffset / uWidth);                                                                 \n" +
            "        gl_FragColor = calculateY(yX / uWidth, 1.0 - yY / uHeight, 1.0 / uWidth);                                 \n" +
            "    }                                                                                                       \n" +
            "    else if(tc.y <= (5.0 / 6.0))                                                                            \n" +
            "    {                                                                                                       \n" +
            "        float uOffset;                                                                                      \n" +
            "        uOffset = (yuv4xOffset - y4xSum)  * 4.0 + 1.0;                                                      \n" +
            "        float uX = floor(mod(uOffset, uWidth / 2.0))*2.0;                                                   \n" +
            "        float uY = floor(uOffset / (uWidth / 2.0))*2.0;                                                     \n" +
            "        uY = uY - 1.0;                                                                                      \n" +
            "        gl_FragColor = calculateU(uX / uWidth, 1.0 - uY / uHeight, 2.0 / uWidth);                     \n" +
            "    }                                                                                                       \n" +
            "    else                                                                                                    \n" +
            "    {                                                                                                       \n" +
            "        float vOffset;                                                                                      \n" +
            "        vOffset = (yuv4xOffset - y4xSum - u4xSum) * 4.0 + 1.0;                                              \n" +
            "        float vX = floor(mod(vOffset, uWidth / 2.0))*2.0;                                                   \n" +
            "        float vY = floor(vOffset / (uWidth / 2.0))*2.0;                                                     \n" +
            "        vY = vY - 1.0;                                                                                      \n" +
            "        gl_FragColor = calculateV(vX / uWidth,  1.0 - vY / uHeight, 2.0 / uWidth);                          \n" +
            "    }                                                                                                       \n" +
            "}                                                                                                           \n";

    /**
     * Fixed at construction; it keeps the texture type in renderToTexture matched to the sampler
     * type of the shader built for it.
     */
    private boolean isOes;

    /**
     * Defaults to RGBA input.
     */
    public YuvToRgbFilter() {
        this(false);
    }

    public YuvToRgbFilter(boolean isOes) {
        // The shader's sampler follows isOes, so OES textures need the true variant.
        super(GlUtils.buildFragmentShader(YUV_SHADER, isOes ? GlUtils.TextureFormat.OES : GlUtils.TextureFormat.RGBA));
        this.isOes = isOes;
        // The texture matrix passed to every draw in renderFrame.
        textureMatrix = GlUtils.createTextureMatrix();
    }

    @Override
    public void prepareDraw(ShaderProgram shaderProgram, float[] matrix, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    }

    @Override
    public void setUniforms(ShaderProgram program) {
        // The shader receives the input frame size, not the packed viewport size, because its
        // offset arithmetic counts source pixels; for example, 1280×720 sets 1280 and 720 while
        // drawing into 320×1080.
        int positionLocation = program.getUniformLocation("uWidth");
        GLES20.glUniform1f(positionLocation, width);
        positionLocation = program.getUniformLocation("uHeight");
        GLES20.glUniform1f(positionLocation, height);
    }

    @Override
    protected int[] renderFrame(int[] inputTextures, FrameBuffer2 frameBuffer, TextureType textureType) {
        // Queued tasks run first, so anything they change applies to this frame.
        runPendingTasks();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getFramebufferId());
        // Clears colour and depth of the bound target before the draw.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (textureType == TextureType.OES) {
            // Both branches use the same viewport and differ only in the sampler call. Integer
            // division truncates, so width 1282 packs to 320 texels across and height 721 to 1081
            // rows.
            renderer.drawOes(inputTextures[0], textureMatrix, width / 4, height * 3 / 2, 0, 0, width / 4, height * 3 / 2);
        } else {
            renderer.drawRgba(inputTextures[0], textureMatrix, width / 4, height * 3 / 2, 0, 0, width / 4, height * 3 / 2);
        }
        // Rebinds the default framebuffer so later GL work does not draw into this target.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // The returned array is the shared outputTexture field, overwritten on each call with the
        // frame buffer's texture id.
        outputTexture[0] = frameBuffer.getTextureId();
        return outputTexture;
    }

    @Override
    public int getHeightAlias() {
        // Height rows for the Y plane plus height/2 for U and V together, for example 720 becomes
        // 1080.
        return height * 3 / 2;
    }

    @Override
    public int getWidthValue() {
        // Four samples per RGBA texel, for example 1280 becomes 320.
        return width / 4;
    }

    @Override
    public int[] renderToTexture(int[] inputTextures, FrameBuffer2 frameBuffer) {
        // Uses the constructor flag rather than inspecting inputTextures, so callers must pass the
        // texture kind this filter was built for.
        return renderFrame(inputTextures, frameBuffer, isOes ? TextureType.OES : TextureType.RGBA);
    }
}
