/*
 * One ContentObserver class serves three kinds of target, selected by kind. Kind 0 requeries a
 * CursorBackedAdapter's cursor, and kind 1 raises an AtomicBoolean held in a ChangeFlag. Any other
 * kind clears owner.t and runs owner.c on a G1_2 owner. The adapter constructor posts callbacks
 * through a Handler on the constructing thread's looper, while the general constructor passes no
 * handler.
 */
package app.cursor;

import messaging.ChangeFlag;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import java.util.Objects;

import com.google.android.gms.internal.measurement.G1_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CursorChangeObserver extends ContentObserver {

    public final Object target;
    public final int kind;

    /**
     * Only used for kind 0. new Handler() needs a Looper on the current thread, so this
     * constructor must run on a thread that has one.
     */
    public CursorChangeObserver(final CursorBackedAdapter adapter) {
        super(new Handler());
        this.kind = 0;
        this.target = adapter;
    }

    public CursorChangeObserver(final Object o, final int kind) {
        super(null);
        this.kind = kind;
        this.target = o;
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.kind) {
            default:
                return super.deliverSelfNotifications();
            case 0:
                return true;
        }
    }

    @Override
    public final void onChange(final boolean b) {
        switch (this.kind) {
            default:
                final G1_2 owner = (G1_2) this.target;
                // Clearing t and running c both happen while holding owner.s, so the two steps
                // happen together under that lock.
                synchronized (owner.s) {
                    owner.t = null;
                    owner.c.run();
                }
                synchronized (owner) {
                    for (final Object next : owner.u) {
                        Objects.requireNonNull(next);
                        throw null;
                    }
                }
                break;
            case 1:
                ((AtomicBoolean) ((ChangeFlag) this.target).flag).set(true);
                break;
            case 0:
                final CursorBackedAdapter cursorBackedAdapter = (CursorBackedAdapter) this.target;
                // Requery happens only when auto-requery is on and the cursor exists and is open.
                // Requery's boolean result becomes dataValid, so a failed requery marks the
                // adapter's data invalid.
                if (cursorBackedAdapter.autoRequery && cursorBackedAdapter.cursor != null && !cursorBackedAdapter.cursor.isClosed()) {
                    cursorBackedAdapter.dataValid = cursorBackedAdapter.cursor.requery();
                    break;
                }
                break;
        }
    }
}
