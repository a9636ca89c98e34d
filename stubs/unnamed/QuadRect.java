// Stand-in for the media engine's quad geometry (QuadRect), part of the engine's GL renderer, which
// is not rebuilt here: one full-rectangle quad as two triangles in a strip.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class QuadRect {
    public enum Shape { FULL_RECTANGLE }

    private static final int COORDS = 2;

    private final FloatBuffer vertexBuffer = floats(new float[] {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});

    private final FloatBuffer texCoordBuffer = floats(new float[] {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});

    public QuadRect(Shape shape) {
    }

    private static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public FloatBuffer getTexCoordBuffer() {
        return texCoordBuffer;
    }

    public int getVertexCount() {
        return vertexBuffer.capacity() / COORDS;
    }

    public int getVertexStride() {
        return COORDS * 4;
    }

    public int getTexCoordStride() {
        return COORDS * 4;
    }

    public int getTexCoordCount() {
        return COORDS;
    }
}
