package util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Small static helpers the wiring, the reactive parts and the board views share; the reactive
 * ones hand on to RxJava.
 */
public final class BitMask {

    private BitMask() {
    }

    /** A provided dependency must not be null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** An error no observer can take any more goes to RxJava's global handler. */
    public static void report(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** Rethrows errors that must not be swallowed (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /** Places the actor so that its centre is at (x, y). */
    public static void setPosition(Actor actor, float x, float y) {
        actor.setPosition(x, y, Align.center);
    }
}
