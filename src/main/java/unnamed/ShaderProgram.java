/*
 * Compiles a vertex and fragment shader pair from GLSL source and links them into one GLES 2.0
 * program, then exposes location lookups and use() for drawing. create does all the work in the
 * constructor, which stops at the first failed compile and leaves programId at 0. After a
 * successful link the shader objects are deleted, because the program keeps the linked code.
 * release frees whatever handles remain and sets them to 0. Every GL call needs a current GL
 * context on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * shader
 */
public class ShaderProgram {

    private int programId;

    private int vertexShader;

    private int fragmentShader;

    private ShaderProgram(String vertexShaderStr, String fragmentShaderStr) {
        vertexShader = compileShader(vertexShaderStr, GLES20.GL_VERTEX_SHADER);
        // A failed vertex compile stops here, and no program is created.
        if (vertexShader == 0) {
            return;
        }

        fragmentShader = compileShader(fragmentShaderStr, GLES20.GL_FRAGMENT_SHADER);
        // If the fragment shader fails, the compiled vertex shader stays in vertexShader until
        // release deletes it.
        if (fragmentShader == 0) {
            return;
        }

        programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(programId, vertexShader);
        GLES20.glAttachShader(programId, fragmentShader);
        linkProgram();
    }

    public static ShaderProgram create(String vertexShaderStr, String fragmentShaderStr) {
        return new ShaderProgram(vertexShaderStr, fragmentShaderStr);
    }

    private boolean linkProgram() {
        int[] link = new int[1];
        GLES20.glLinkProgram(programId);
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, link, 0);
        // On link failure the info log is written, and both shaders stay attached and stored, so
        // release deletes them later.
        if (link[0] <= 0) {
            ActivityLogger.error("hme_engine_java[P]", "Linking program Failed:" + GLES20.glGetProgramInfoLog(programId));
            return false;
        }
        // Deleting an attached shader only flags it; GL frees it once the program is deleted.
        if (vertexShader != 0) {
            GLES20.glDeleteShader(vertexShader);
            vertexShader = 0;
        }
        if (fragmentShader != 0) {
            GLES20.glDeleteShader(fragmentShader);
            fragmentShader = 0;
        }
        return true;
    }

    private int compileShader(String shaderStr, int type) {
        int[] compiled = new int[1];
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, shaderStr);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // A status of 0 means the compile failed. The shader object is deleted and 0 is returned,
        // which the constructor checks.
        if (compiled[0] == 0) {
            ActivityLogger.error("hme_engine_java[P]", "load shader failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public void release() {
        // Each handle is set to 0 after it is deleted, so repeated release calls skip work already
        // done.
        if (vertexShader != 0) {
            GLES20.glDeleteShader(vertexShader);
            vertexShader = 0;
        }
        if (fragmentShader != 0) {
            GLES20.glDeleteShader(fragmentShader);
            fragmentShader = 0;
        }
        if (programId > 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
    }

    public int getAttribLocation(String name) {
        // Returns -1 when the name is not an active attribute of the program.
        return GLES20.glGetAttribLocation(programId, name);
    }

    public int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(programId, name);
    }

    public void use() {
        GLES20.glUseProgram(programId);
    }
}
