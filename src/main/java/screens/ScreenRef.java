package screens;

import java.lang.ref.WeakReference;

/**
 * A weak reference to a widget, so that restyling and panel callbacks registered for it do not
 * keep a discarded screen alive.
 */
public final class ScreenRef {
    public final WeakReference reference;

    public ScreenRef(Object target) {
        this.reference = new WeakReference(target);
    }
}
