package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for an R8-merged helper class placed in the billing library's package. The engine's
 * member h is the pawn push of a color on the 12-wide board: one rank up for color 0, down for 1;
 * b and c are the dependency-injection null check; e opens a named preferences file.
 */
public final class s0_2 {

    private s0_2() {
    }

    public static int h(int color) {
        return color == 0 ? 12 : -12;
    }

    /** The null check of a provider method's result (util.BitMask.checkNotNull): the value, or NullPointerException. */
    public static Object b(Object value) {
        return util.BitMask.checkNotNull(value);
    }

    public static Object c(Object value) {
        return b(value);
    }

    /** The app's preferences file of the given name (libGDX Preferences), for any platform holder. */
    public static com.badlogic.gdx.Preferences e(Object platform, String name) {
        return com.badlogic.gdx.Gdx.app.getPreferences(name);
    }
}
