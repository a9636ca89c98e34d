// Stand-in for the media engine's GL checks and buffers (GlErrorChecker), part of the engine's GL
// renderer, which is not rebuilt here. No GL call is made, so there is no GL error to report.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlErrorChecker {
    public static void checkGlError(String op) {
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(coords).position(0);
        return buffer;
    }

    public static float[] getIdentityMatrix() {
        return GlUtils.identityMatrix();
    }

    public static float[] defaultMatrix() {
        return GlUtils.identityMatrix();
    }
}
