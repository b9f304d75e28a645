// Stand-in for androidx.lifecycle.LifecycleEventObserver (androidx is not served here): is told each
// lifecycle event of its owner.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
