// GPU stand-in: replaces android-all's com.google.android.gles_jni.GLImpl on the test class path. EGL10's
// constants build an EGLContextImpl, which makes a GLImpl; the real one binds native code that is not here.
package com.google.android.gles_jni;

public class GLImpl {
}
