// Stand-in for androidx.lifecycle's ViewModel (obfuscated J_2): a holder of UI state that is
// cleared once when its owner goes away.
package androidx.lifecycle;

public abstract class J_2 {
    public boolean cleared;

    public void onCleared() {
    }

    public final void clear() {
        cleared = true;
        onCleared();
    }
}
