package sources;

import prefs.Prefs;

/**
 * A binder over a preferences backend (SingleFactory kind 7, which nothing builds).
 */
public final class Binder {
    public final Prefs backend;

    public Binder(Prefs backend) {
        this.backend = backend;
    }
}
