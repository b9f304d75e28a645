// Stand-in for androidx.lifecycle.LifecycleOwner (androidx is not served here): what has a lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
