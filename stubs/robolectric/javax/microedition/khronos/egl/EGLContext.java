// GPU stand-in: replaces android-all's javax.microedition.khronos.egl.EGLContext on the test class path
// (Robolectric can't shadow javax.*). Its EGL is no native driver but answers what libGDX asks: a display
// that initializes and one config with 8 bits a colour and a 16-bit depth buffer.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglChooseConfig":
                        EGLConfig[] configs = (EGLConfig[]) args[2];
                        if (configs != null && configs.length > 0) {
                            configs[0] = new EGLConfig() {};
                        }
                        ((int[]) args[4])[0] = 1;
                        return true;
                    case "eglGetConfigAttrib":
                        int attribute = (Integer) args[2];
                        int[] value = (int[]) args[3];
                        value[0] = attribute == EGL10.EGL_RED_SIZE || attribute == EGL10.EGL_GREEN_SIZE
                                || attribute == EGL10.EGL_BLUE_SIZE || attribute == EGL10.EGL_ALPHA_SIZE ? 8
                                : attribute == EGL10.EGL_DEPTH_SIZE ? 16 : 0;
                        return true;
                    case "eglGetError":
                        return EGL10.EGL_SUCCESS;
                    default:
                        return method.getReturnType() == boolean.class ? (Object) true : null;
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
