// GPU stand-in: a Robolectric shadow of android.opengl.GLES20. The GPU is a device and Robolectric's
// GL answers nothing, so this one answers as a working driver would for what libGDX asks: ids counting up,
// shaders that compile and programs that link, a location for each uniform and attribute name, a version.
package host;

import android.opengl.GLES20;

import java.nio.IntBuffer;
import java.util.HashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Answers GLES20 calls from static state shared by every call: one counter gives ids to all
 * shaders, programs, buffers, textures, framebuffers and renderbuffers.
 */
@Implements(GLES20.class)
public class ShadowGLES20 {
    private static int nextId = 1;
    private static final HashMap<String, Integer> locations = new HashMap<>();

    private static void fill(int n, IntBuffer ids) {
        for (int i = 0; i < n; i++) {
            ids.put(ids.position() + i, nextId++);
        }
    }

    private static void fill(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) {
            ids[offset + i] = nextId++;
        }
    }

    // Compile and link status answer 1; every other query (active uniforms, attributes, log length) 0.
    private static int status(int pname) {
        return pname == GLES20.GL_COMPILE_STATUS || pname == GLES20.GL_LINK_STATUS ? 1 : 0;
    }

    private static int location(String kind, int program, String name) {
        String key = kind + program + ":" + name;
        Integer location = locations.get(key);
        if (location == null) {
            // Unlike real GL, which gives -1 for an unknown name, each new key gets the map's
            // size: u_proj in program 5 gets 0, a_pos 1, then u_proj in program 6 gets 2.
            location = locations.size();
            locations.put(key, location);
        }
        return location;
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return nextId++;
    }

    @Implementation
    protected static int glCreateProgram() {
        return nextId++;
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), status(pname));
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
        params[offset] = status(pname);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), status(pname));
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
        params[offset] = status(pname);
    }

    @Implementation
    protected static String glGetShaderInfoLog(int shader) {
        return "";
    }

    @Implementation
    protected static String glGetProgramInfoLog(int program) {
        return "";
    }

    @Implementation
    protected static String glGetString(int name) {
        // Same answer for every name, unlike real GL.
        return "OpenGL ES 2.0";
    }

    @Implementation
    protected static int glGetUniformLocation(int program, String name) {
        return location("u", program, name);
    }

    @Implementation
    protected static int glGetAttribLocation(int program, String name) {
        return location("a", program, name);
    }

    @Implementation
    protected static int glCheckFramebufferStatus(int target) {
        return GLES20.GL_FRAMEBUFFER_COMPLETE;
    }

    @Implementation
    protected static void glGenBuffers(int n, IntBuffer buffers) {
        fill(n, buffers);
    }

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        fill(n, buffers, offset);
    }

    @Implementation
    protected static void glGenTextures(int n, IntBuffer textures) {
        fill(n, textures);
    }

    @Implementation
    protected static void glGenTextures(int n, int[] textures, int offset) {
        fill(n, textures, offset);
    }

    @Implementation
    protected static void glGenFramebuffers(int n, IntBuffer framebuffers) {
        fill(n, framebuffers);
    }

    @Implementation
    protected static void glGenFramebuffers(int n, int[] framebuffers, int offset) {
        fill(n, framebuffers, offset);
    }

    @Implementation
    protected static void glGenRenderbuffers(int n, IntBuffer renderbuffers) {
        fill(n, renderbuffers);
    }

    @Implementation
    protected static void glGenRenderbuffers(int n, int[] renderbuffers, int offset) {
        fill(n, renderbuffers, offset);
    }
}
