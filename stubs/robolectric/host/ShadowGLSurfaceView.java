// GPU stand-in: a Robolectric shadow of android.opengl.GLSurfaceView. No GL thread runs under Robolectric,
// so this does that thread's part on the main looper: a frame task every 16 ms that, once the view is
// attached and sized, calls the renderer's onSurfaceCreated once, onSurfaceChanged when the size changes,
// the queued events and then onDrawFrame.
package host;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowSurfaceView {
    // A GL10 that answers a GL ES 2.0 version and nothing else.
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class},
            (proxy, method, args) -> answer(method.getReturnType()));

    @RealObject
    private GLSurfaceView view;
    private GLSurfaceView.Renderer renderer;
    private final ArrayList<Runnable> events = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean created;
    private boolean requested;
    private boolean paused;
    private int width;
    private int height;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!paused) {
                frame();
            }
            handler.postDelayed(this, 16);
        }
    };

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        if (this.renderer == null) {
            handler.postDelayed(frameTask, 16);
        }
        this.renderer = renderer;
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    @Implementation
    protected int getRenderMode() {
        return renderMode;
    }

    @Implementation
    protected void requestRender() {
        requested = true;
    }

    // The GL thread would take the event at once; libGDX's pause waits on the main thread for it,
    // so the frame that answers it runs here.
    @Implementation
    protected void queueEvent(Runnable event) {
        events.add(event);
        frame();
    }

    @Implementation
    protected void onPause() {
        paused = true;
    }

    @Implementation
    protected void onResume() {
        paused = false;
    }

    private static Object answer(Class<?> type) {
        if (type == String.class) {
            return "OpenGL ES 2.0";
        }
        if (type == boolean.class) {
            return false;
        }
        return type == int.class ? (Object) 0 : null;
    }

    private void frame() {
        if (renderer == null) {
            return;
        }
        if (!created) {
            // Before the view is attached and sized there is no surface (libGDX reads its insets).
            if (!view.isAttachedToWindow() || view.getWidth() == 0 || view.getHeight() == 0) {
                return;
            }
            created = true;
            renderer.onSurfaceCreated(GL, new EGLConfig() {});
        }
        if (view.getWidth() != width || view.getHeight() != height) {
            width = view.getWidth();
            height = view.getHeight();
            renderer.onSurfaceChanged(GL, width, height);
        }
        ArrayList<Runnable> queued = new ArrayList<>(events);
        events.clear();
        for (Runnable event : queued) {
            event.run();
        }
        if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY || requested) {
            requested = false;
            renderer.onDrawFrame(GL);
        }
    }
}
