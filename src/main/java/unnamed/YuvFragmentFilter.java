/*
 * A GL filter whose fragment shader turns each sampled RGB pixel into YUV. Y, U and V go into the
 * red, green and blue outputs, with alpha 1. The constructor flag picks whether the shader samples
 * an OES external texture or a regular RGBA one, and renderToTexture passes the matching
 * TextureType to renderFrame. The prepare and release hooks do nothing.
 */
package unnamed;

public class YuvFragmentFilter extends BaseGlFilter {

    // RGB 转 YUV 的片元着色器
    private static final String SHADER_SOURCE = "void main() {\n"
        + "  mediump vec4 p = vec4(texture2D(tex, tc).r, texture2D(tex, tc).g, texture2D(tex, tc).b, 1.0);\n"
        + "  const mediump vec4 ycoeff = vec4(0.299, 0.587, 0.114, 0.0);\n"
        + "  const mediump vec4 ucoeff = vec4(-0.168736, -0.331264, 0.5, 0.5);\n"
        + "  const mediump vec4 vcoeff = vec4(0.5, -0.418688, -0.0813124, 0.5);\n"
        + "  gl_FragColor = vec4(dot(p, ycoeff), dot(p, ucoeff), dot(p, vcoeff), 1.0);\n"
        + "}\n";

    private boolean oesTexture;

    public YuvFragmentFilter() {
        this(false);
    }

    public YuvFragmentFilter(boolean isOesTexture) {
        // The same shader body is built for whichever texture format the flag selects.
        super(GlUtils.buildFragmentShader(
            SHADER_SOURCE, isOesTexture ? GlUtils.TextureFormat.OES : GlUtils.TextureFormat.RGBA));
        this.oesTexture = isOesTexture;
    }

    @Override
    public void onPrepareDraw(
        ShaderProgram shaderProgram, float[] textureMatrix,
        int textureWidth, int textureHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    }

    @Override
    public void onRelease(ShaderProgram shaderProgram) {
    }

    @Override
    public int[] renderToTexture(int[] textureIds, FrameBuffer2 fbos) {

        return renderFrame(textureIds, fbos,
            oesTexture ? TextureType.OES : TextureType.RGBA);
    }
}
