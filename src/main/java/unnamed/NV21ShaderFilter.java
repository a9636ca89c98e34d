/*
 * GL filter that renders NV21 frames. Its fragment shader writes the y_tex red sample and the
 * vu_tex alpha and red samples into the output RGB channels, and GlUtils builds the full NV21
 * shader around it. Rendering is left to the base class renderFrame with the NV21 texture type.
 */
package unnamed;

public class NV21ShaderFilter extends BaseGlFilter {
    private static String fragmentShader = "void main() {\n" +
            "    gl_FragColor = vec4(texture2D(y_tex, tc).r, texture2D(vu_tex, tc).ar, 1.0);" +
            "}\n";

    /**
     * 初始化 NV21 滤镜的基类。
     */
    public NV21ShaderFilter() {
        super(GlUtils.buildFragmentShader(fragmentShader, GlUtils.TextureFormat.NV21));
    }

    @Override
    public void onInit(ShaderProgram sp) {
        // 空
    }

    @Override
    public void onDraw(ShaderProgram sp, float[] aTextureMatrix, int texture, int aTextureSrcCrop, int aTextureLocation, int texel, int width, int height) {
        // 空
    }

    @Override
    public int[] renderToTexture(int[] aTexture, FrameBuffer2 frameBuffer) {
        return renderFrame(aTexture, frameBuffer, BaseGlFilter.TextureType.NV21);
    }
}
