// Stand-in for the media engine's transform filter (TransformFilter) that a camera's filter chain
// starts with; the engine is not rebuilt. It draws its input through its texture matrix unchanged.
package unnamed;

public class TransformFilter extends BaseGlFilter {
    public TransformFilter(boolean isOes) {
        super(GlUtils.buildFragmentShader("void main() {\n    gl_FragColor = texture2D(tex, tc);\n}\n",
            isOes ? GlUtils.TextureFormat.OES : GlUtils.TextureFormat.RGBA));
    }
}
