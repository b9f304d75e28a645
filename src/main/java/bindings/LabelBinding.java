package bindings;

import java.lang.ref.WeakReference;

/**
 * A label whose font colour follows a colour preference (ViewRunnable 9); the label is held
 * weakly, so a dropped label is not kept alive.
 */
public final class LabelBinding {
    public final WeakReference labelRef;

    public LabelBinding(WeakReference labelRef) {
        this.labelRef = labelRef;
    }
}
